/*
 * Below Honeycomb, onPageStarted runs shouldOverrideUrlLoading and stops loading when it returns
 * true. Otherwise it forwards to onPageStartedCompat, which subclasses override because
 * onPageStarted is final.
 */
package com.oblatix.opensdk.auth;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CompatWebViewClient extends WebViewClient {

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && shouldOverrideUrlLoading(view, url)) {
		   view.stopLoading();
	  } else {
		   onPageStartedCompat(view, url, favicon);
	  }
    }

    public void onPageStartedCompat(WebView view, String url, Bitmap favicon) {}
}
