/*
 * Bridges the core's auth callback interface to the EZAuthImp singleton, reading the current token
 * object on every call rather than caching it. The domain getters report an empty value as null,
 * while the token getter reports it as "". refreshToken and needAuthAccessToken act only when
 * their preconditions hold.
 */
package com.oblatix.opensdk.auth;

import android.text.TextUtils;

import com.oblatix.opensdk.base.EZBaseCoreCallBack;

public class BaseAuthCallBackImp implements EZBaseCoreCallBack.BaseAuthCallBack {
	@Override
	public String getAreaDomain() {
		// The domain is read twice from the singleton, so a token swap between the check and the
		// return can yield the newer value.
		if (!TextUtils.isEmpty(EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAreaDomain())) {
			return EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAreaDomain();
		}
		return null;
	}
	
	@Override
	public String getAuthDomain() {
		if (!TextUtils.isEmpty(EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAreaAuthDomain())) {
			return EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAreaAuthDomain();
		}
		return null;
	}
	
	@Override
	public String getAccessToken() {
		// An empty or null stored token comes back as "", never null.
		return TextUtils.isEmpty(EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAccessToken()) ? "" : EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAccessToken();
	}

	@Override
	public void setAccessToken(String accessToken) {
		EZAuthImp.getAuthImp().setAccessToken(accessToken);
	}

	@Override
	public boolean refreshToken() {
		// A refresh needs both an access token and a refresh token; if either is empty this
		// returns false without any network request.
		if (!TextUtils.isEmpty(EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAccessToken()) && !TextUtils.isEmpty(EZAuthImp.getAuthImp().getEZAccessTokenInternal().getRefresh_token())) {
			return EZAuthImp.getAuthImp().refreshToken();
		}
		return false;
	}

	@Override
	public void needAuthAccessToken() {
		// Without a registered app callback nothing happens and the current token is kept.
		if (EZAuthImp.getAuthImp().getAuthCallBack() != null) {
			EZAuthImp.getAuthImp().logout();
			EZAuthImp.getAuthImp().getAuthCallBack().onNeedAuthAccessToken();
		}
	}
}
