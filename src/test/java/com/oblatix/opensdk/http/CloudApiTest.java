/*
 * Runs OblatixHttpApi and configuration calls against a PlatformServer started for each test,
 * which answers from its classpath data file. setUp points both the API and OAuth URLs at that
 * server, initialises the SDK, and installs the access token the server has just issued. The
 * server refuses any other token with 400902. Expected names, ports and ids come from that data
 * file, and each test stops the server and releases the SDK afterwards.
 */
package com.oblatix.opensdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.oblatix.opensdk.auth.EZAuthImp;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.data.EZInfoManager;
import com.oblatix.opensdk.http.bean.EZRecordFile;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platformstub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = PlatformServer.start();
        EZBaseConfig.setServerUrl(server.url(), server.url());
        EZBaseCore.getInstance().initSDK(RuntimeEnvironment.getApplication(), "app-key");
        // issueToken replaces the server's previous tokens, so the token must be fetched for each
        // new server.
        EZAuthImp.getAuthImp().setAccessToken(server.issueToken().get("accessToken").getAsString());
    }

    @After
    public void tearDown() {
        EZBaseCore.getInstance().releaseSDK();
        server.stop();
    }

    @Test
    public void deviceDetailPlayInfoAndProbe() throws Exception {
        assertEquals("Front Door", OblatixHttpApi.getDeviceInfoEx("C12345678", 1).getDeviceName());
        assertEquals(6500, OblatixHttpApi.getDevicePlayInfo("C12345678").getCasPort());
        EZProbeDeviceInfoResult found = OblatixHttpApi.probeDeviceInfo("D87654321", "OBX-D2");
        assertNull(found.getBaseException());
        assertEquals("Outdoor Camera D2", found.getEZProbeDeviceInfo().getDisplayName());
        // The probe path wraps even a "device does not exist" error inside a result string. The
        // test expects 102000 to be carried in the result object rather than thrown.
        EZProbeDeviceInfoResult missing = OblatixHttpApi.probeDeviceInfo("Z00000000", "1");
        assertEquals(102000, missing.getBaseException().getErrorCode());
        assertNull(missing.getEZProbeDeviceInfo());
    }

    @Test
    public void recordFilesByTimeRangeAndByAlarmId() throws Exception {
        // The range covers 70 minutes. A record type of 0 means the server applies no type filter,
        // so both overlapping files come back, and type 2 leaves one.
        List<EZRecordFile> all = OblatixHttpApi.searchRecordFilesByTime("C12345678", 1, 1705312800000L, 1705317000000L, 0);
        assertEquals(2, all.size());
        List<EZRecordFile> alarms = OblatixHttpApi.searchRecordFilesByTime("C12345678", 1, 1705312800000L, 1705317000000L, 2);
        assertEquals(1, alarms.size());
        assertEquals("ALM-C1-0002", alarms.get(0).getAlarmId());
        // A lookup by alarm id ignores the time range, so ALM-C1-0003 is found even though it
        // starts after the range above.
        assertEquals(1705320000000L, OblatixHttpApi.searchRecordFileByAlarmId("C12345678", 1, "ALM-C1-0003").getStartTime());
    }

    @Test
    public void serverAddressPrefersTheTokensAreaDomain() {
        // The order of precedence the test expects: the token's area domain wins, then a set API
        // URL, then the server URL. The OAuth address stays the server URL throughout. Ports 9 and
        // 8 are only compared and never contacted.
        EZAuthImp.getAuthImp().getEZAccessTokenInternal().setAreaDomain("http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", EZBaseConfig.getServAddr());
        EZAuthImp.getAuthImp().getEZAccessTokenInternal().setAreaDomain(null);
        assertEquals(server.url(), EZBaseConfig.getServAddr());
        EZBaseConfig.setApiUrl("http://127.0.0.1:8");
        assertEquals("http://127.0.0.1:8", EZBaseConfig.getServAddr());
        assertEquals(server.url(), EZBaseConfig.getOAuthServAddr());
    }

    @Test
    public void platformInformation() throws Exception {
        assertEquals("stub-1", EZInfoManager.getInstance().getServerInfoSyn().getServerId());
        assertEquals(true, OblatixHttpApi.getConfiguration().isLogUploadEnable());
        // The server returns as many stream tokens as the form's count asks for, so this expects
        // the SDK to request 100.
        assertEquals(100, OblatixHttpApi.getEZStreamToken().size());
        assertEquals("Europe", OblatixHttpApi.getAreaList().get(1).getName());
    }
}
