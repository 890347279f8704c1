/*
 * Exercises sign-in against a local PlatformServer: token storage and logout, migration of older
 * stored keys, refresh of an expired or rejected token, the sign-in page and the hand-off to the
 * platform app. setUp points the SDK at the server, preloads two error descriptions, drops the
 * auth singleton and runs initSDK. tearDown drains the pools, logs out and releases. resetAuth
 * forces the singleton to be rebuilt from preferences, which is how tests prove what was
 * persisted. Calling drain first keeps queued background writes from landing after a reset or an
 * assertion.
 */
package com.oblatix.opensdk.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.oblatix.opensdk.auth.bean.EZAccessTokenInternal;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.base.JsonUtils;
import com.oblatix.opensdk.base.ThreadPoolUtils;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorInfo;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorMamager;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.oblatix.opensdk.http.bean.EZSDKConfiguration;
import com.videogo.exception.BaseException;
import com.videogo.main.EzvizWebViewActivity;
import com.videogo.openapi.bean.EZAccessToken;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platformstub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private static final String REFRESH = "/oauth/token/refreshToken";
    private static final String CONFIG = "/api/config/info";
    /**
     * Preferences key under which the encrypted token record is kept.
     */
    private static final String ENCRYPTED = "EZAccessToken_JSON_Encrypt";
    private PlatformServer server;
    private Application app;
    /**
     * Filled from auth callbacks and read by the test thread, so it uses a thread-safe list.
     */
    private final List<Object> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Draining first keeps work left over from an earlier test from writing into this test's
        // state.
        drain();
        app = RuntimeEnvironment.getApplication();
        server = PlatformServer.start();
        // The API and auth addresses both point at the local server.
        EZBaseConfig.setServerUrl(server.url(), server.url());
        // No token-less config fetch from initSDK, and no background reports of 400902/110003
        // (each would refresh or ask for auth again).
        EZBaseConfig.setEZSDKConfiguration(new EZSDKConfiguration());
        for (int code : new int[]{400902, 110003}) {
            EZOpenSDKErrorMamager.getMamager().putErrorInfo(code, JsonUtils.fromJson("{\"description\":\"known\"}", EZOpenSDKErrorInfo.class));
        }
        // Reset before initSDK, so the SDK starts from whatever the preferences hold.
        resetAuth();
        EZBaseCore.getInstance().initSDK(app, "app-key");
    }

    @After
    public void tearDown() throws Exception {
        // Draining before logout keeps a queued write from restoring a token after it.
        drain();
        EZAuthImp.getAuthImp().setAuthCallBack(null);
        EZAuthImp.getAuthImp().logout(); // no token or area domain of a stopped server left behind
        EZBaseConfig.setEZSDKConfiguration(null);
        EZBaseCore.getInstance().releaseSDK();
        server.stop();
    }

    private static void resetAuth() throws Exception {
        Field f = EZAuthImp.class.getDeclaredField("authImp");
        f.setAccessible(true);
        f.set(null, null); // the next getAuthImp() reads the stored token again
    }

    /** Waits for work already queued on the SDK's pools (initParams, code exchange). */
    private static void drain() throws Exception {
        // A no-op task returns only after everything queued ahead of it on the single thread has
        // run.
        ThreadPoolUtils.getSingleThreadPool().submit(() -> { }).get(20, TimeUnit.SECONDS);
        CountDownLatch all = new CountDownLatch(5); // 5 = pool size: all five running means the queue is done
        Callable<Boolean> wait = () -> { all.countDown(); return all.await(20, TimeUnit.SECONDS); };
        // invokeAll waits for all five tasks. Each true result means the latch opened within 20
        // seconds.
        for (Future<Boolean> f : ThreadPoolUtils.getFixedThreadPoolRun().invokeAll(Collections.nCopies(5, wait))) assertTrue(f.get());
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. It idles the main looper each time, so posted UI
        // work such as the sign-in callback gets to run.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        fail("timed out: " + what);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("videoGo", Context.MODE_PRIVATE);
    }

    private static EZAccessTokenInternal token() {
        return EZAuthImp.getAuthImp().getEZAccessTokenInternal();
    }

    /**
     * Turns a token JSON issued by the server into the SDK's internal record.
     */
    private static EZAccessTokenInternal record(JsonObject issued) {
        return JsonUtils.fromJson(issued.toString(), EZAccessTokenInternal.class);
    }

    private void listen() {
        EZAuthImp.getAuthImp().setAuthCallBack(new OnAuthCallBack() {
            @Override
            public void onAuthSuccessCallBack(EZAccessToken t) {
                calls.add(t);
            }

            @Override
            public void onNeedAuthAccessToken() {
                calls.add("need");
            }
        });
    }

    @Test
    public void tokenIsStoredEncryptedReadBackAndClearedOnLogout() throws Exception {
        String at = server.issueToken().get("accessToken").getAsString();
        EZAuthImp.getAuthImp().setAccessToken(at);
        // The default is the plain token itself, so this fails both when nothing was stored and
        // when the stored text contains the plain token.
        assertFalse(prefs().getString(ENCRYPTED, at).contains(at));
        // The drain and reset make the next read come from preferences rather than memory.
        drain();
        resetAuth();
        assertEquals(at, token().getAccessToken());
        assertTrue(EZAuthImp.getAuthImp().isLogin());
        assertTrue(EZBaseCore.getInstance().isLogin());

        EZAuthImp.getAuthImp().logout();
        assertFalse(EZAuthImp.getAuthImp().isLogin());
        assertFalse(EZBaseCore.getInstance().isLogin());
        // The new key and both older keys must all be gone.
        for (String k : new String[]{ENCRYPTED, "EZAccessToken_JSON", "accessToken"}) assertFalse(k, prefs().contains(k));
        drain();
        resetAuth();
        assertFalse(EZAuthImp.getAuthImp().isLogin());
    }

    @Test
    public void logoutWhileAnotherThreadReadsTheTokenStaysLoggedOut() throws Exception {
        // 300 rounds give the reader thread many chances to overlap a logout.
        for (int i = 0; i < 300; i++) {
            EZAuthImp.getAuthImp().setAccessToken(server.issueToken().get("accessToken").getAsString());
            AtomicBoolean stop = new AtomicBoolean();
            Thread reader = new Thread(() -> {
                while (!stop.get()) EZBaseCoreCallBack.getAuthCallBack().getAccessToken();
            });
            reader.start();
            EZAuthImp.getAuthImp().logout();
            stop.set(true);
            reader.join();
            // After every round, both the auth singleton and the core must report logged out.
            assertFalse("logout " + i, EZAuthImp.getAuthImp().isLogin() || EZBaseCore.getInstance().isLogin());
        }
    }

    @Test
    public void legacyBareTokenIsMigrated() throws Exception {
        String at = server.issueToken().get("accessToken").getAsString();
        // Older layout: a bare token and an area domain under separate keys.
        prefs().edit().putString("accessToken", at).putString("areaDomain", server.url()).commit();
        resetAuth();
        assertEquals(at, token().getAccessToken());
        assertEquals(server.url(), token().getAreaDomain());
        // Migration removes both old keys and writes the encrypted record instead.
        assertFalse(prefs().contains("accessToken") || prefs().contains("areaDomain"));
        assertTrue(prefs().contains(ENCRYPTED));
    }

    @Test
    public void expiredTokenIsRefreshedAtSignInWithoutCommonParams() throws Exception {
        JsonObject issued = server.issueToken();
        EZAccessTokenInternal old = record(issued);
        // Expiry set one minute in the past.
        old.setExpire(System.currentTimeMillis() - 60000);
        EZAuthImp.getAuthImp().setEZAccessToken(old);
        resetAuth();
        // Only building the singleton is done here, and it alone must start the refresh.
        EZAuthImp.getAuthImp();
        // Waits for exactly one refresh request and a changed access token.
        await("refresh", () -> server.count(REFRESH) == 1 && !old.getAccessToken().equals(token().getAccessToken()));
        assertTrue(token().getExpire() > System.currentTimeMillis());
        assertNotEquals(old.getRefresh_token(), token().getRefresh_token());
        Map<String, String> form = server.lastForm(REFRESH);
        assertEquals(old.getRefresh_token(), form.get("refresh_token"));
        // The form carries the old refresh token but none of the common parameters listed here.
        for (String k : new String[]{"accessToken", "clientType", "featureCode", "sdkVersion", "appKey", "appID", "isContainsCommonParams"})
            assertFalse(k + " in " + form, form.containsKey(k));
        String fresh = token().getAccessToken();
        drain();
        resetAuth();
        // The refreshed token was persisted, not only held in memory.
        assertEquals(fresh, token().getAccessToken());
    }

    @Test
    public void rejectedCallIsRetriedOnceAfterRefreshAndFailedRefreshAsksForAuth() throws Exception {
        JsonObject issued = server.issueToken();
        EZAuthImp.getAuthImp().setEZAccessToken(record(issued));
        // From here, the server refuses the current access token.
        server.revokeAccessToken();
        assertNotNull(OblatixHttpApi.getConfiguration());
        // Two config requests, the refused one and its retry, around a single refresh.
        assertEquals(2, server.count(CONFIG));
        assertEquals(1, server.count(REFRESH));
        assertNotEquals(issued.get("accessToken").getAsString(), token().getAccessToken());

        EZAccessTokenInternal bogus = record(server.issueToken());
        // A refresh token the server never issued makes the refresh fail.
        bogus.setRefresh_token("rt.bogus");
        EZAuthImp.getAuthImp().setEZAccessToken(bogus);
        server.revokeAccessToken();
        listen();
        try {
            OblatixHttpApi.getConfiguration();
            fail("expected 400902");
        } catch (BaseException e) {
            assertEquals(400902, e.getErrorCode());
        }
        assertEquals(3, server.count(CONFIG)); // not retried
        // One more refresh attempt, the failed one.
        assertEquals(2, server.count(REFRESH));
        // The app is asked for auth exactly once, and the token is dropped.
        assertEquals(List.of("need"), calls);
        assertFalse(EZAuthImp.getAuthImp().isLogin());
    }

    /** Opens the sign-in page and hands its client the redirect the page would make. */
    private WebView signIn(String redirectQuery) {
        // Robolectric records the started intent instead of launching it, so it can be read back
        // next.
        EZAuthImp.getAuthImp().openLoginPage();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, EzvizWebViewActivity.class), intent.getComponent());
        assertEquals(0, intent.getIntExtra("com.oblatix.ezopensdk.EXTRA_WEBVIEW_ACTION", -1));
        // setup takes the activity through onCreate, which builds and loads the page URL.
        EzvizWebViewActivity activity = Robolectric.buildActivity(EzvizWebViewActivity.class, intent).setup().get();
        // The WebView is the only child of the content frame, because onCreate sets it as the
        // content view.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/"));
        Uri loaded = Uri.parse(url);
        assertEquals("app-key", loaded.getQueryParameter("client_id"));
        assertEquals("code", loaded.getQueryParameter("response_type"));
        // Calls the client as the page's redirect would. True shows the client took over that URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "/default?" + redirectQuery));
        return webView;
    }

    @Test
    public void signInPageExchangesTheCodeAndTellsTheApp() throws Exception {
        listen();
        WebView webView = signIn("code=abc&state=x");
        // The exchange runs on a pool thread and the callback is posted to the main looper, which
        // await idles.
        await("sign-in callback", () -> !calls.isEmpty());
        assertEquals("abc", server.lastForm("/oauth/code").get("authCode"));
        String given = ((EZAccessToken) calls.get(0)).getAccessToken();
        // The token given to the app is the one now stored. The at. and rt. prefixes are those of
        // tokens the server issues.
        assertTrue(given.startsWith("at.") && given.equals(token().getAccessToken()));
        assertTrue(token().getRefresh_token().startsWith("rt."));
        assertTrue(token().getExpire() > System.currentTimeMillis());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.videogo.action.OAUTH_SUCCESS_ACTION".equals(i.getAction())));
        // The WebView's context is the activity, so its finishing state shows the page was closed.
        await("page closed", ((Activity) webView.getContext())::isFinishing);
        drain();
        int before = server.count(CONFIG);
        assertNotNull(OblatixHttpApi.getConfiguration());
        // A fresh token works at once: one more config call and no refresh.
        assertEquals(before + 1, server.count(CONFIG));
        assertEquals(0, server.count(REFRESH));
    }

    @Test
    public void redirectWithoutCodeStoresNothingAndCloses() throws Exception {
        WebView webView = signIn("error=denied&state=x");
        // finish is called directly from the client. Idling only flushes any other posted
        // main-thread work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Activity) webView.getContext()).isFinishing());
        drain();
        // No exchange request reached the server, and nothing was stored.
        assertEquals(0, server.count("/oauth/code"));
        assertFalse(EZAuthImp.getAuthImp().isLogin());
        assertFalse(prefs().contains(ENCRYPTED));
    }

    @Test
    public void handOffToThePlatformApp() throws Exception {
        // The scheme the helper maps to this platform, used below both for the intent and for the
        // filter.
        String scheme = EZAuthHelper.getHelper().getScheme(EZAuthPlatform.OBLATIX);
        EZAuthImp.getAuthImp().sendAuthReq(app, EZAuthPlatform.OBLATIX);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(scheme, intent.getData().getScheme());
        // The ACTION_VIEW intent carries the app key as client_id.
        assertEquals("app-key", intent.getData().getQueryParameter("client_id"));

        // While no activity claims the scheme, the app counts as not installed.
        assertFalse(EZAuthImp.getAuthImp().isOblatixAppInstalledWithType(app, EZAuthPlatform.OBLATIX));
        var pm = shadowOf(app.getPackageManager());
        ComponentName platformApp = new ComponentName("org.example.app", "org.example.app.Auth");
        pm.addActivityIfNotPresent(platformApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        // A component with a VIEW filter for the scheme is enough for the check to count the app
        // as installed.
        pm.addIntentFilterForActivity(platformApp, filter);
        assertTrue(EZAuthImp.getAuthImp().isOblatixAppInstalledWithType(app, EZAuthPlatform.OBLATIX));
        // Registering one platform's scheme does not make the other platform count as installed.
        assertFalse(EZAuthImp.getAuthImp().isOblatixAppInstalledWithType(app, EZAuthPlatform.OBLATIX_INTERNATIONAL));
    }
}
