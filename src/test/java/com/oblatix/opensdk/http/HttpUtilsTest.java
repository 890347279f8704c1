/*
 * Exercises HttpUtils.postSynData and EZOpenHttpApi.postAsyn against a MockWebServer that records
 * every request and answers code 200, adding data.ok=1 on /api/user/token. The tests check that
 * bad serials or channels and a missing server address fail before anything is sent, that common
 * parameters are added to the form body, and that each async callback fires. Each test runs
 * between SDK initialisation with the app key and release. request() polls the recorded list by
 * path because other SDK requests may also reach the server.
 */
package com.oblatix.opensdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.videogo.exception.BaseException;
import com.videogo.exception.ErrorCode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled from the server's threads and read by the test thread, hence a concurrent list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<RecordedRequest>();

    @Before
    public void setUp() throws IOException {
        // Answers by path: the SDK's own background requests may reach this server too.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // data.ok=1 lets the test read a value back through the parsed JSON result.
                return new MockResponse().setBody(request.getPath().equals("/api/user/token") ? "{\"code\":200,\"data\":{\"ok\":1}}" : "{\"code\":200}");
            }
        });
        server.start();
        EZBaseCore.getInstance().initSDK(RuntimeEnvironment.getApplication(), "app-key");
        EZBaseConfig.setServerUrl(server.url("").toString().replaceAll("/$", ""), "");
    }

    @After
    public void tearDown() throws IOException {
        EZBaseCore.getInstance().releaseSDK();
        server.shutdown();
    }

    /**
     * Scans up to 100 times, sleeping 50 ms after each scan (about 5 seconds). It returns the
     * first request with exactly this path, or null.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            for (RecordedRequest request : requests) {
                if (request.getPath().equals(path)) {
                    return request;
                }
            }
        }
        return null;
    }

    /**
     * Returns the code of the expected BaseException. fail throws an AssertionError, which is not
     * caught here and so ends the test.
     */
    private static int failCode(String url, Map<String, String> params) {
        try {
            HttpUtils.getInstance().postSynData(url, params);
            fail("expected a BaseException");
        } catch (BaseException e) {
            return e.getErrorCode();
        }
        return 0;
    }

    @Test
    public void badSerialAndChannelAreRefusedBeforeAnyRequest() {
        Map<String, String> params = new HashMap<String, String>();
        // A 5-character serial is expected to be refused as illegal and an empty one as missing.
        // The same map is reused, so the valid 9-character serial stays when channel -1 is checked
        // for 400002.
        params.put("deviceSerial", "C1234");
        assertEquals(ErrorCode.ERROR_EXTRA_SERIALNO_IS_ILLEGAL, failCode("/api/device/detail", params));
        params.put("deviceSerial", "");
        assertEquals(ErrorCode.ERROR_EXTRA_SERIALNO_IS_NULL, failCode("/api/device/detail", params));
        params.put("deviceSerial", "C12345678");
        params.put("channelNo", "-1");
        assertEquals(400002, failCode("/api/lapp/video/by/time", params));
        // None of the three calls may have reached the server.
        for (RecordedRequest request : requests) {
            assertFalse(request.getPath().startsWith("/api/device/detail") || request.getPath().startsWith("/api/lapp"));
        }
    }

    @Test
    public void noServerAddressFailsWith400031() {
        // With both addresses empty, the call is expected to give 400031 without sending anything;
        // null parameters are accepted.
        EZBaseConfig.setServerUrl("", "");
        assertEquals(400031, failCode("/api/device/list", null));
        for (RecordedRequest request : requests) {
            assertFalse(request.getPath().equals("/api/device/list"));
        }
    }

    @Test
    public void postCarriesTheCommonParameters() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("count", "3");
        // '+' and '%' must arrive form-encoded as %2B and %25.
        params.put("name", "a+b%");
        assertEquals(1, HttpUtils.getInstance().postSynData("/api/user/token", params).getJSONObject("data").getInt("ok"));
        String body = request("/api/user/token").getBody().readUtf8();
        // Each entry is matched as a substring of the body; "accessToken=" and "netType=" only
        // require the key to be present, whatever the value.
        for (String key : new String[]{"count=3", "name=a%2Bb%25", "accessToken=", "clientType=13", "featureCode=" + EZBaseCore.getInstance().getTerminalId(),
                "sdkVersion=" + EZBaseCore.VERSION, "appKey=app-key", "appID=" + RuntimeEnvironment.getApplication().getPackageName(), "netType="}) {
            assertTrue(key + " in " + body, body.contains(key));
        }
    }

    @Test
    public void asyncPostReachesOnResponseThenOnFailure() throws Exception {
        assertEquals("{\"code\":200}", postAsyn().get(5, TimeUnit.SECONDS));
        assertTrue(request("/api/device/list").getBody().readUtf8().contains("appKey=app-key"));
        server.shutdown();
        // After shutdown the connection fails, so the callback's IOException should complete the
        // future. The longer timeout leaves room for a connection attempt.
        assertTrue(postAsyn().get(15, TimeUnit.SECONDS) instanceof IOException);
    }

    /**
     * Turns the callback into a future: onResponse completes it with the body text and onFailure
     * with the IOException, so a test can wait with a timeout and check which outcome came.
     */
    private static CompletableFuture<Object> postAsyn() {
        final CompletableFuture<Object> result = new CompletableFuture<Object>();
        EZOpenHttpApi.postAsyn("/api/device/list", new HashMap<String, String>(), new EZOpenHttpApi.EZOpenHttpApiCallback() {
            @Override
            public void onResponse(String content) {
                result.complete(content);
            }

            @Override
            public void onFailure(IOException e) {
                result.complete(e);
            }
        });
        return result;
    }
}
