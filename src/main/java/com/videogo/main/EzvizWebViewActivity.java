/*
 * Hosts a JavaScript-enabled WebView that opens one auth server page and turns the sign-in
 * redirect into a stored access token. onCreate builds the URL from the server address, the app
 * key and the intent's action extra, then installs the client. The client watches each navigation.
 * When the last path segment is the redirect name, it either closes the page (no code) or hands
 * the code to a pool thread. That thread exchanges the code and stores the token, then posts to
 * the main thread to broadcast, call the app's auth callback and finish.
 */
package com.videogo.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.oblatix.opensdk.auth.CompatWebViewClient;
import com.oblatix.opensdk.auth.EZAuthImp;
import com.oblatix.opensdk.auth.bean.EZAccessTokenInternal;
import com.oblatix.opensdk.base.Constant;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.JsonUtils;
import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.base.ThreadPoolUtils;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The auth server's pages: sign-in (0), a device's cloud page (3) and change password (4). On
 * sign-in the page sends the browser to the redirect_uri "default" with an auth code, which is
 * exchanged for the token.
 */
public class EzvizWebViewActivity extends Activity {
    private static final String TAG = "EzvizWebViewActivity";
    public static final String EXTRA_WEBVIEW_ACTION = "com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION";
    private static final String REDIRECT_URI = "default";
    private static final String SCOPE = "auth";
    /**
     * A new random value per activity instance, sent both in the authorize URL and in the code
     * exchange, so both requests of one sign-in carry the same state.
     */
    private final String mState = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so that every navigation from the first page on, including the
        // redirect, passes through the client.
        webView.setWebViewClient(new AuthWebViewClient());
        setContentView(webView);
        webView.loadUrl(getPageUrl(getIntent()));
    }

    private String getPageUrl(Intent intent) {
        // A missing extra reads as 0, the sign-in page. Any value other than 0 or 3 falls to the
        // change-password page, since the branch below only tests for 3.
        int action = intent.getIntExtra(EXTRA_WEBVIEW_ACTION, 0);
        Uri.Builder builder = Uri.parse(EZBaseConfig.getOAuthServAddr()).buildUpon();
        builder.appendQueryParameter("client_id", EZBaseCore.s_mAppKey);
        if (action == 0) {
            builder.appendEncodedPath("oauth/authorize");
            builder.appendQueryParameter("response_type", "code");
            builder.appendQueryParameter("redirect_uri", REDIRECT_URI);
            builder.appendQueryParameter("scope", SCOPE);
            builder.appendQueryParameter("state", mState);
            // The area id is added only when the caller put a Param extra. Its int is then read
            // with 0 as the fallback.
            if (intent.hasExtra("Param")) {
                builder.appendQueryParameter("areaId", String.valueOf(intent.getIntExtra("Param", 0)));
            }
        } else {
            builder.appendEncodedPath(action == 3 ? "oauth/cloud" : "oauth/changePassword");
            // These pages are built from the token the auth singleton already holds, so they
            // assume a completed sign-in.
            builder.appendQueryParameter("accessToken", EZAuthImp.getAuthImp().getEZAccessTokenInternal().getAccessToken());
            if (action == 3) {
                builder.appendQueryParameter("deviceSerial", intent.getStringExtra("serial"));
            }
        }
        return builder.build().toString();
    }

    /**
     * Exchanges the code off the main thread; the new token becomes the current one, then the app is
     * told and the page closes.
     */
    private void exchangeAuthCode(final String code) {
        ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
            @Override
            public void run() {
                boolean signedIn = false;
                try {
                    JSONObject data = OblatixHttpApi.OAuthCode(code, SCOPE, mState);
                    // A null response, or a record with an empty access token, leaves signedIn
                    // false: nothing is stored and the page still closes.
                    EZAccessTokenInternal token = data == null ? null : JsonUtils.fromJson(data.toString(), EZAccessTokenInternal.class);
                    if (token != null && !TextUtils.isEmpty(token.getAccessToken())) {
                        // Both the bare access string and the full record are saved, so later
                        // readers of either see the new token.
                        EZAuthImp.getAuthImp().setAccessToken(token.getAccessToken());
                        EZAuthImp.getAuthImp().setEZAccessToken(token);
                        signedIn = true;
                    }
                } catch (BaseException e) {
                    // A failed exchange is only logged. The UI step below still runs with success
                    // false and closes the page.
                    LogUtil.e(TAG, "OAuthCode failed: " + e.getErrorCode());
                }
                // Copied to a final local because the inner Runnable cannot capture signedIn,
                // which is reassigned above.
                final boolean success = signedIn;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            // Limited to this app's package, so only its own receivers get the
                            // success broadcast.
                            sendBroadcast(new Intent(Constant.OAUTH_SUCCESS_ACTION).setPackage(getPackageName()));
                            if (EZAuthImp.getAuthImp().getAuthCallBack() != null) {
                                EZAuthImp.getAuthImp().getAuthCallBack().onAuthSuccessCallBack(EZAuthImp.getAuthImp().getEZAccessToken());
                            }
                        }
                        // Runs on success and failure alike, so the page never stays open once a
                        // code was received.
                        finish();
                    }
                });
            }
        });
    }

    private class AuthWebViewClient extends CompatWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (!REDIRECT_URI.equals(uri.getLastPathSegment())) {
                return false;
            }
            String code = uri.getQueryParameter("code");
            if (TextUtils.isEmpty(code)) {
                // A redirect without a code, e.g. ?error=denied, closes the page with nothing
                // stored and no request made.
                finish();
            } else {
                exchangeAuthCode(code);
            }
            // True stops the WebView from loading the redirect URL itself.
            return true;
        }
    }
}
