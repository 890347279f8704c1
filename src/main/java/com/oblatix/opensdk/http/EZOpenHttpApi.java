/*
 * Static entry point for asynchronous form posts: postAsyn hands the url and body to the HttpUtils
 * singleton, wrapping the caller's callback in ApiCallback.
 */
package com.oblatix.opensdk.http;

import java.io.IOException;
import java.util.Map;

public class EZOpenHttpApi {


	public EZOpenHttpApi() {
	}


	public static interface EZOpenHttpApiCallback {
		public void onResponse(String content);
		public void onFailure(IOException e);
	}


	public static void postAsyn(String url, Map<String, String> bodyParams,EZOpenHttpApiCallback ezOpenHttpApiCallback) {

		HttpUtils.getInstance().postAsyn(url,bodyParams, new ApiCallback(ezOpenHttpApiCallback));
	}

}
