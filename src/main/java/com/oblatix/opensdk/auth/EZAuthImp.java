/*
 * Keeps the current access token as a lazily loaded singleton and migrates older stored forms into
 * it. Token changes are persisted to shared preferences. A new or first-seen token clears core
 * cache data and starts background init. That init checks expiry and may refresh the token before
 * it fetches the stream token, error info list and server info. refreshToken serializes refreshes
 * on one lock and shares a finished refresh's result with callers that waited. The remaining
 * methods start web view activities from the application context or delegate to EZAuthHelper.
 */
package com.oblatix.opensdk.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.oblatix.opensdk.auth.bean.EZAccessTokenInternal;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.base.JsonUtils;
import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.base.SharedPreferencesUtils;
import com.oblatix.opensdk.base.ThreadPoolUtils;
import com.oblatix.opensdk.base.Utils;
import com.oblatix.opensdk.base.data.EZInfoManager;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorMamager;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;
import com.videogo.main.EzvizWebViewActivity;
import com.videogo.openapi.bean.EZAccessToken;

import java.util.List;

import org.json.JSONObject;

public class EZAuthImp implements EZAuthAPI {
	private static final String TAG = "EZOAuthImp";

	private static EZAuthAPI mEzOAuth;
	/**
	 * Set once initParams has run for a token that matched the stored one, so repeated
	 * setAccessToken calls with that same token do not start init again.
	 */
	private boolean isInit;
	private static EZAuthImp authImp;
	/**
	 * Token and area domain read from the older plain preference keys during lazy loading.
	 */
	private String mAreaDomainOld;
	private String mAccessTokenOld;

	/**
	 * Creation is guarded by lockObject, so concurrent first calls build a single instance.
	 */
	public static EZAuthImp getAuthImp() {
		synchronized (lockObject) {
			if (authImp == null) {
				authImp = new EZAuthImp();
			}
		}
		return authImp;
	}

	private EZAuthImp() {
		// Must be false before setAccessToken so that a stored non-empty token takes the
		// same-token branch. That branch saves it, sets isInit and runs initParams; the check
		// below then finds isInit already true and does not init a second time.
		isInit = false;
		String accessToken = getEZAccessTokenInternal().getAccessToken();
		setAccessToken(accessToken);
		if (TextUtils.isEmpty(accessToken)) {
			LogUtil.e(TAG, "accessToken is null");
			setEZAccessToken(null);
			EZBaseCore.getInstance().clearCacheData();
		} else {
			if (!TextUtils.isEmpty(accessToken) && !isInit) {
				isInit = true;
				initParams();
			}
		}
	}

	@Override
	public EZAccessToken getEZAccessToken() {
		// Only the access token and expiry are copied to the public bean; an empty token gives
		// null.
		EZAccessToken ezAccessToken = new EZAccessToken();
		if (TextUtils.isEmpty(getEZAccessTokenInternal().getAccessToken())) return null;
		ezAccessToken.setAccessToken(getEZAccessTokenInternal().getAccessToken());
		ezAccessToken.setExpire(getEZAccessTokenInternal().getExpire());
		return ezAccessToken;
	}

	@Override
	public void logout() {
		// An empty token takes setAccessToken's clearing branch, dropping the stored token and
		// core cache.
		setAccessToken("");
	}

	@Override
	public void openChangePasswordPage() {
		LogUtil.i(TAG, "Enter openChangePasswordPage");
		Intent intent = new Intent(EZBaseCore.s_Application, EzvizWebViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION", 4);
		EZBaseCore.s_Application.startActivity(intent);
	}

	@Override
	public void openLoginPageWithAreaId(int areaId) {
		// A flag of -1 makes the two-argument overload fall back to FLAG_ACTIVITY_NEW_TASK.
		openLoginPageWithAreaId(-1, areaId);
	}

	@Override
	public void openLoginPageWithAreaId(int flag, int areaId) {
		LogUtil.i(TAG, "Enter openLoginPageWithAreaId");
		Intent intent = new Intent(EZBaseCore.s_Application, EzvizWebViewActivity.class);
		// NEW_TASK is needed because the activity is started from the application context; a
		// non-negative flag replaces it entirely, since setFlags overwrites rather than adds.
		intent.setFlags(flag < 0 ? Intent.FLAG_ACTIVITY_NEW_TASK : flag);
		intent.putExtra("Param", areaId);
		intent.putExtra("com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION", 0);
		EZBaseCore.s_Application.startActivity(intent);
	}

	@Override
	public void openLoginPage() {
		openLoginPage(-1);
	}

	@Override
	public void openLoginPage(int flag) {
		LogUtil.i(TAG, "Enter openLoginPage");
		Intent intent = new Intent(EZBaseCore.s_Application, EzvizWebViewActivity.class);
		intent.setFlags(flag < 0 ? Intent.FLAG_ACTIVITY_NEW_TASK : flag);
		intent.putExtra("com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION", 0);
		EZBaseCore.s_Application.startActivity(intent);
	}

	@Override
	public void setAccessToken(String accessToken) {
		// Only whether the token is empty is logged, never the token itself.
		LogUtil.d(TAG, "Enter setAccessToken: empty = " + TextUtils.isEmpty(accessToken));
		String aToken = getEZAccessTokenInternal().getAccessToken();
		if (TextUtils.isEmpty(accessToken)) {
			LogUtil.e(TAG, "accessToken is null,logout");
			setEZAccessToken(null);
			EZBaseCore.getInstance().clearCacheData();
		} else {
			// A different token replaces the stored object with one holding only the access token,
			// so refresh token, expiry and domains are dropped. Init then runs regardless of
			// isInit.
			if (!TextUtils.equals(aToken, accessToken)) {
				LogUtil.e(TAG, "accessToken is switch");
				EZAccessTokenInternal ezAccessTokenInternal = new EZAccessTokenInternal();
				ezAccessTokenInternal.setAccessToken(accessToken);
				setEZAccessToken(ezAccessTokenInternal);
				EZBaseCore.getInstance().clearCacheData();
				initParams();
			} else {
				// The same token re-saves and inits only the first time; later identical calls do
				// nothing.
				if (!isInit) {
					getEZAccessTokenInternal().setAccessToken(accessToken);
					SharedPreferencesUtils.saveEZAccesstoken(getEZAccessTokenInternal());
					isInit = true;
					initParams();
				}
			}
		}
	}

	@Override
	public boolean isLogin() {
		return getEZAccessToken() != null && !TextUtils.isEmpty(getEZAccessToken().getAccessToken());
	}

	@Override
	public void setAuthCallBack(OnAuthCallBack callBack) {
		mAuthCallBack = callBack;
	}

	@Override
	public void openCloudPage(String deviceSerial) {
		LogUtil.i(TAG, "Enter openCloudPage");
		// The validation result is only logged; the page is opened whatever it returns.
		int nRet = Utils.localValidatDeviceSerial(deviceSerial);
		if (nRet != 0) {
			LogUtil.i(TAG, "error deviceSerial nRet = " + nRet);
		}
		Intent intent = new Intent(EZBaseCore.s_Application, EzvizWebViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION", 3);
		intent.putExtra("serial", deviceSerial);
		EZBaseCore.s_Application.startActivity(intent);
	}

	public OnAuthCallBack getAuthCallBack() {
		return mAuthCallBack;
	}

	/**
	 * Shares this instance's monitor with the getter. After a null is stored, the next getter call
	 * reloads from preferences or builds an empty token.
	 */
	public synchronized void setEZAccessToken(EZAccessTokenInternal accessTokenInternal) {
		mEZAccesstoken = accessTokenInternal;
		SharedPreferencesUtils.saveEZAccesstoken(accessTokenInternal);
	}

	/**
	 * Lazy load order: plain JSON is parsed and re-saved, then encrypted JSON overrides it in
	 * memory. An older plain token with its area domain overrides both and is saved. Each JSON
	 * branch first calls the removal helpers for the older keys before those keys are read below.
	 */
	public synchronized EZAccessTokenInternal getEZAccessTokenInternal() {
		if (mEZAccesstoken == null) {
			String json = SharedPreferencesUtils.getTokenJson(EZBaseCore.s_Application);
			String jsonEncr = SharedPreferencesUtils.getTokenEncryptJson(EZBaseCore.s_Application);
			EZAccessTokenInternal eToken;
			if (!TextUtils.isEmpty(json)) {
				SharedPreferencesUtils.removeTokenString(EZBaseCore.s_Application);
				SharedPreferencesUtils.removeAreaDomainString(EZBaseCore.s_Application);
				eToken = JsonUtils.fromJson(json, EZAccessTokenInternal.class);
				LogUtil.d(TAG, "json length = " + json.length());
				LogUtil.d(TAG, "mEZAccesstoken empty = " + TextUtils.isEmpty(eToken.getAccessToken()));
				SharedPreferencesUtils.removeTokenNoEncryptJsonString(EZBaseCore.s_Application);
				setEZAccessToken(eToken);
			}
			if (!TextUtils.isEmpty(jsonEncr)) {
				SharedPreferencesUtils.removeTokenString(EZBaseCore.s_Application);
				SharedPreferencesUtils.removeAreaDomainString(EZBaseCore.s_Application);
				SharedPreferencesUtils.removeTokenNoEncryptJsonString(EZBaseCore.s_Application);
				eToken = JsonUtils.fromJson(jsonEncr, EZAccessTokenInternal.class);
				LogUtil.d(TAG, "jsonEncrpt length = " + jsonEncr.length());
				LogUtil.d(TAG, "mEZAccesstoken empty = " + TextUtils.isEmpty(eToken.getAccessToken()));
				// Assigned directly, without calling setEZAccessToken to save it again.
				mEZAccesstoken = eToken;
			}
			mAccessTokenOld = SharedPreferencesUtils.getTokenString(EZBaseCore.s_Application);
			mAreaDomainOld = SharedPreferencesUtils.getAreaDomainString(EZBaseCore.s_Application);
			if (!TextUtils.isEmpty(mAccessTokenOld)) {
				eToken = new EZAccessTokenInternal();
				eToken.setAccessToken(mAccessTokenOld);
				eToken.setAreaDomain(mAreaDomainOld);
				SharedPreferencesUtils.removeTokenString(EZBaseCore.s_Application);
				SharedPreferencesUtils.removeAreaDomainString(EZBaseCore.s_Application);
				setEZAccessToken(eToken);
			}
		}
		// Never returns null; with nothing stored, callers get an unsaved empty token, so chained
		// getters are safe.
		if (mEZAccesstoken == null) {
			mEZAccesstoken = new EZAccessTokenInternal();
		}
		return mEZAccesstoken;
	}

	/**
	 * The single-thread pool runs checkTokenExpire first. An already expired token is refreshed
	 * synchronously there, so the stream token, error list and server info requests start only
	 * after that refresh finishes.
	 */
	private void initParams() {
		ThreadPoolUtils.getSingleThreadPool().submit(new Runnable() {
			@Override
			public void run() {
				checkTokenExpire();
				ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
					@Override
					public void run() {
						if (EZBaseCoreCallBack.getEZStreamCallBack() != null) {
							EZBaseCoreCallBack.getEZStreamCallBack().getEZStreamToken();
						}
					}
				});
				ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
					@Override
					public void run() {
						EZOpenSDKErrorMamager.getMamager().getEZOpenSDKErrorInfoList();
					}
				});
				EZInfoManager.getInstance().getServerInfoSyn();
			}
		});
	}

	/**
	 * Cached token, accessed through the synchronized getter and setter.
	 */
	private EZAccessTokenInternal mEZAccesstoken;
	private OnAuthCallBack mAuthCallBack;

	private Object mWaitObject = new Object();
	private volatile int refreshTokenCount = 0;
	private boolean refreshTokenResult = false;

	/**
	 * Example: callers A and B both read count 0; A refreshes and the count becomes 1; B then gets
	 * the lock, sees 1 and returns A's result.
	 */
	protected boolean refreshToken() {
		// The count of finished refreshes is read outside the lock, so callers that arrive while a
		// refresh is running see it changed once they hold the lock. They then return that
		// refresh's result without a second request.
		int count = refreshTokenCount;
		synchronized (mWaitObject) {
			if (refreshTokenCount != count) {
				return refreshTokenResult;
			}
			// Reset first so that a failed attempt reports false to the callers waiting on it.
			refreshTokenResult = false;
			try {
				JSONObject object = OblatixHttpApi.refreshToken(EZBaseConfig.getOAuthServAddr(),
						getEZAccessTokenInternal().getRefresh_token(), getEZAccessTokenInternal().getOpen_id(),
						getEZAccessTokenInternal().getScope());
				// A null response or a reply with no access token leaves the stored token
				// untouched.
				if (object == null) {
					return false;
				}
				EZAccessTokenInternal newToken = JsonUtils.fromJson(object.toString(), EZAccessTokenInternal.class);
				if (newToken == null || TextUtils.isEmpty(newToken.getAccessToken())) {
					return false;
				}
				// Fields are copied into the existing object, so values the reply does not carry,
				// such as the area domains, survive the refresh.
				getEZAccessTokenInternal().setAccessToken(newToken.getAccessToken());
				getEZAccessTokenInternal().setRefresh_token(newToken.getRefresh_token());
				getEZAccessTokenInternal().setExpire(newToken.getExpire());
				getEZAccessTokenInternal().setOpen_id(newToken.getOpen_id());
				getEZAccessTokenInternal().setScope(newToken.getScope());
				getEZAccessTokenInternal().setState(newToken.getState());
				
				SharedPreferencesUtils.saveEZAccesstoken(getEZAccessTokenInternal());
				refreshTokenResult = true;
				return true;
			} catch (BaseException e) {
				e.printStackTrace();
				return false;
			} finally {
				// a finished refresh, whatever its result, lets callers that waited return
				refreshTokenCount++;
			}
		}
	}

	private void checkTokenExpire() {
		// Milliseconds until expiry; an unset expiry of 0 gives a negative value and counts as
		// expired.
		long diff = getEZAccessTokenInternal().getExpire() - System.currentTimeMillis();
		LogUtil.d(TAG, "Expire = " + getEZAccessTokenInternal().getExpire());
		LogUtil.d(TAG, "currentTimeMillis = " + System.currentTimeMillis());
		LogUtil.d(TAG, "currentTimeMillis - Expire = " + diff);
		if (!TextUtils.isEmpty(getEZAccessTokenInternal().getAccessToken())
				&& !TextUtils.isEmpty(getEZAccessTokenInternal().getRefresh_token())) {
			// Example: expiry two hours ahead gives diff 7,200,000, within the 86,400,000 ms
			// window, so the refresh runs asynchronously. Diff at or below 0 refreshes
			// synchronously on the calling thread.
			if (diff > 0 && diff <= 24 * 60 * 60 * 1000) {
				ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
					@Override
					public void run() {
						refreshToken();
					}
				});

			} else if (diff <= 0) {
				refreshToken();
			}
		}
	}

	/**
	 * Static lock for singleton creation; static initialisation completes before getAuthImp can
	 * run.
	 */
	static Object lockObject = new Object();

	public static final String EZACCESSTOKEN_OBJECT_JSON = "EZAccessToken_JSON";// EZAccessToken对象的json转化字符串
	@Override
	public void sendAuthReq(final Context context, final EZAuthPlatform ezAuthPatform) {
		EZAuthHelper.getHelper().sendAuthReq(context, ezAuthPatform);
	}

	@Override
	public void sendOpenPage(final Context context, final EZAuthSDKOpenPage openPage, final EZAuthPlatform ezAuthPatform) {
		// Pages other than these two are ignored.
		if (openPage == EZAuthSDKOpenPage.OpenPage_DeviceList) {
			EZAuthHelper.getHelper().sendOpenPageDeviceList(context, ezAuthPatform);
		} else if (openPage == EZAuthSDKOpenPage.OpenPage_AlarmList) {
			EZAuthHelper.getHelper().sendOpenPageAlarmList(context, ezAuthPatform);
		}
	}

	@Override
	public boolean isOblatixAppInstalledWithType(Context context, EZAuthPlatform type) {
		// Builds a URI holding only the platform's scheme and reports true when at least one
		// activity resolves it.
		String scheme = EZAuthHelper.getHelper().getScheme(type);
		Uri.Builder uriBuilder = new Uri.Builder();
		uriBuilder.scheme(scheme);
		Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		return !list.isEmpty();
	}
}
