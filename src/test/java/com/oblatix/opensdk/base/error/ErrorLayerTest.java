/*
 * Checks how SDK calls turn server answers into BaseException codes and texts, and when they post
 * error reports. A MockWebServer answers by path and records each request as its path, "?", then
 * the raw form body. setUp starts the server, initialises the SDK and then points its server URL
 * at the mock, and tearDown releases the SDK before shutting the server. Each test drives
 * OblatixHttpApi and then counts recorded report requests with reports().
 */
package com.oblatix.opensdk.base.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.error.layer.StreamRtspErrorLayer;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
public class ErrorLayerTest {
    private static final String REPORT = "/api/sdk/error/report";
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list from the server's threads while the test thread reads it,
     * so the list must tolerate concurrent use.
     */
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading consumes the body, so it is read once and used both for the record and
                // for the 120098 check.
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + "?" + body);
                if (request.getPath().equals("/api/sdk/error/list")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"detailCode\":120099,"
                            + "\"description\":\"Listed text\",\"solution\":\"Check the serial\",\"moduleCode\":\"web\"}]}");
                }
                if (request.getPath().equals(REPORT)) {
                    // Only a report whose body carries detailCode=120098 is answered with the
                    // error 120097. Every other report gets code 200.
                    return new MockResponse().setBody(body.contains("detailCode=120098") ? "{\"code\":120097,\"msg\":\"Report failed\"}" : "{\"code\":200}");
                }
                if (request.getPath().equals("/api/config/info")) {
                    // This gives a body that cannot be parsed as JSON, which the second test
                    // expects to become 400030.
                    return new MockResponse().setBody("not json");
                }
                // Every other path, including the device detail call, gets error 120099 with the
                // message "Server text".
                return new MockResponse().setBody("{\"code\":120099,\"msg\":\"Server text\"}");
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
     * Counts recorded report requests whose body contains "detailCode=" followed by the given
     * code.
     */
    private int reports(String code) {
        int count = 0;
        for (String request : requests) {
            count += request.startsWith(REPORT + "?") && request.contains("detailCode=" + code) ? 1 : 0;
        }
        return count;
    }

    /**
     * The mock answers device detail with 120099, so this returns that exception. Any other
     * exception propagates, and a call that does not throw raises AssertionError.
     */
    private static BaseException deviceDetailError() {
        try {
            OblatixHttpApi.getDeviceInfoEx("C12345678", 1);
        } catch (BaseException e) {
            return e;
        }
        throw new AssertionError("expected a BaseException");
    }

    @Test
    public void unknownCodeIsReportedAndTakesTheListedDescriptionLater() throws Exception {
        BaseException first = deviceDetailError();
        assertEquals(120099, first.getErrorCode());
        assertEquals("Server text", first.getErrorInfo().getDescription());
        assertEquals("1", first.getErrorInfo().getModuleCode());
        // The report may arrive after the call returns, so this polls up to 100 times at 50 ms
        // intervals, about 5 seconds.
        for (int i = 0; i < 100 && reports("120099") == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(reports("120099") >= 1);

        // Loading the error list brings in the listed description and solution for 120099, which
        // the second call is expected to use instead of the server's message.
        EZOpenSDKErrorMamager.getMamager().getEZOpenSDKErrorInfoList();
        BaseException second = deviceDetailError();
        assertEquals(120099, second.getErrorCode());
        assertEquals("Listed text", second.getErrorInfo().getDescription());
        assertEquals("Check the serial", second.getErrorInfo().getSulution());
    }

    @Test
    public void badBodyGives400030AndRefusedConnection400031() throws Exception {
        try {
            OblatixHttpApi.getConfiguration();
            fail();
        } catch (BaseException e) {
            assertEquals(400030, e.getErrorCode());
        }
        // Once the server is down, the same call meets a refused connection and is expected to
        // give 400031.
        server.shutdown();
        try {
            OblatixHttpApi.getConfiguration();
            fail();
        } catch (BaseException e) {
            assertEquals(400031, e.getErrorCode());
        }
    }

    @Test
    public void failureOnTheReportPathStartsNoReport() throws Exception {
        try {
            OblatixHttpApi.getErrorInfo("120098");
            fail();
        } catch (BaseException e) {
            assertEquals(120097, e.getErrorCode());
            assertEquals("-1", e.getErrorInfo().getModuleCode());
        }
        // The test asserts that a report is absent, so there is nothing to poll for; it waits a
        // fixed 500 ms instead.
        Thread.sleep(500);
        assertEquals(0, reports("120097"));
        // The call is expected to report the code it asked about, 120098, exactly once, and never
        // the 120097 that the report request itself failed with.
        assertEquals(1, reports("120098"));
    }

    @Test
    public void streamRtspLayerOffsetsTheTwoRanges() {
        StreamRtspErrorLayer layer = new StreamRtspErrorLayer();
        // The asserts imply that negative codes are offset from 360000 and non-negative ones from
        // 350000: 360000 + (-5) = 359995, and 350000 + 12 = 350012.
        assertEquals(359995, layer.getErrorInfo(-5).getErrorCode());
        assertEquals(350012, layer.getErrorInfo(12).getErrorCode());
        assertTrue(layer.getErrorInfo(12).getDescription().length() > 0);
    }
}
