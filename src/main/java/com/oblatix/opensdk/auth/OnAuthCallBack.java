package com.oblatix.opensdk.auth;

import com.videogo.openapi.bean.EZAccessToken;

/**
 * Oblatix - AuthCallBack
 */
public interface OnAuthCallBack {
	/**
	 * 授权后回调接口
	 */
	void onAuthSuccessCallBack(EZAccessToken ezAccesstoken);
	/**
	 * 调用需要授权方法回调接口
	 */
	void onNeedAuthAccessToken();
}
