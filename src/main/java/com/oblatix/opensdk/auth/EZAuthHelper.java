package com.oblatix.opensdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.Utils;

import java.util.UUID;

/**
 * Starts the platform's app through its URI scheme, with the app key as client_id and the package
 * as bundleId.
 */
public class EZAuthHelper {
	/**
	 * Created eagerly and shared; the class has no fields that change, so one instance serves
	 * every caller.
	 */
	private static final EZAuthHelper mHelper = new EZAuthHelper();
	private static final String AUTH_SCOPE = "auth";

	public static EZAuthHelper getHelper() {
		return mHelper;
	}

	public String getScheme(EZAuthPlatform platform) {
		// Only OBLATIX_INTERNATIONAL maps to "oblatixintl"; OBLATIX, and also null, fall to
		// "oblatix".
		return platform == EZAuthPlatform.OBLATIX_INTERNATIONAL ? "oblatixintl" : "oblatix";
	}

	/**
	 * Asks the platform's app to sign in, with a fresh state each time.
	 */
	public void sendAuthReq(Context context, EZAuthPlatform platform) {
		Uri.Builder builder = getUriBuilder(platform, "oauth");
		builder.appendQueryParameter("scope", AUTH_SCOPE);
		// The random state differs on every request.
		builder.appendQueryParameter("state", UUID.randomUUID().toString());
		startPage(context, builder);
	}

	public void sendOpenPageDeviceList(Context context, EZAuthPlatform platform) {
		startPage(context, getUriBuilder(platform, "devicelist"));
	}

	public void sendOpenPageAlarmList(Context context, EZAuthPlatform platform) {
		startPage(context, getUriBuilder(platform, "alarmlist"));
	}

	private Uri.Builder getUriBuilder(EZAuthPlatform platform, String page) {
		Uri.Builder builder = new Uri.Builder().scheme(getScheme(platform)).authority(page);
		// The app key and package name are read at call time, so EZBaseCore.s_Application and
		// s_mAppKey must already be set.
		builder.appendQueryParameter("client_id", EZBaseCore.s_mAppKey);
		builder.appendQueryParameter("bundleId", Utils.getPackageName());
		return builder;
	}

	private void startPage(Context context, Uri.Builder builder) {
		Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
		// NEW_TASK lets a non-Activity context start the page; if no installed app handles the
		// scheme, startActivity throws ActivityNotFoundException to the caller.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
