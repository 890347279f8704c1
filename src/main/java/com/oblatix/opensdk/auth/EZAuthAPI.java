/*
 * Declares the sign-in surface an app uses: reading or setting the access token, checking and
 * ending the login, opening the login, password and cloud pages, and handing sign-in or a page off
 * to the platform's app chosen by EZAuthPlatform.
 */
package com.oblatix.opensdk.auth;

import android.content.Context;

import com.videogo.openapi.bean.EZAccessToken;

/**
 * Sign-in, the access token, and the hand-off to the platform's app.
 */
public interface EZAuthAPI {
	EZAccessToken getEZAccessToken();

	void logout();

	void openChangePasswordPage();

	void openLoginPageWithAreaId(int areaId);

	void openLoginPageWithAreaId(int flag, int areaId);

	void openLoginPage();

	void openLoginPage(int flag);

	void setAccessToken(String accessToken);

	boolean isLogin();

	void setAuthCallBack(OnAuthCallBack callBack);

	void openCloudPage(String deviceSerial);

	void sendAuthReq(Context context, EZAuthPlatform ezAuthPatform);

	void sendOpenPage(Context context, EZAuthSDKOpenPage openPage, EZAuthPlatform ezAuthPatform);

	boolean isOblatixAppInstalledWithType(Context context, EZAuthPlatform type);
}
