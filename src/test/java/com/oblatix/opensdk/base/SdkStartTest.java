/*
 * Checks what initSDK and releaseSDK set up: the terminal id, the network-change receiver, the P2P
 * pre-connect to the stream server, the device cache on disk, and log routing and upload. setUp
 * starts a local PlatformServer, inits the SDK and signs in with a newly issued token. tearDown
 * releases the SDK and stops the server. broadcastNetwork sets the active network in the
 * Robolectric shadow, sends the connectivity broadcast and idles the main looper, so receivers
 * have run before it returns.
 */
package com.oblatix.opensdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.oblatix.opensdk.auth.EZAuthImp;
import com.oblatix.opensdk.base.data.CameraManager;
import com.oblatix.opensdk.base.data.DeviceManager;
import com.oblatix.opensdk.base.data.EZInfoManager;
import com.oblatix.opensdk.base.data.FileCacheDeviceInfoManager;
import com.oblatix.opensdk.base.data.LruDeviceCache;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.oblatix.opensdk.player.EZStreamCallBackImp;
import com.oblatix.opensdk.xlog.XLogCallBackImp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import platformstub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private static final String SERIAL = "C12345678";
    private PlatformServer server;
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = PlatformServer.start();
        EZBaseConfig.setServerUrl(server.url(), server.url());
        EZBaseCore.getInstance().initSDK(app, "app-key");
        // A token issued by the local server, so authorized calls in the tests succeed.
        EZAuthImp.getAuthImp().setAccessToken(server.issueToken().get("accessToken").getAsString());
    }

    @After
    public void tearDown() {
        EZBaseCore.getInstance().releaseSDK();
        server.stop();
    }

    private void broadcastNetwork(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
        // A device's NetworkInfo carries its type name; the shadow's factory leaves it null.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void terminalIdIsKeptAndNetworkListenerFollowsInitAndRelease() {
        String id = EZBaseCore.getInstance().getTerminalId();
        assertFalse(id == null || id.isEmpty());
        // The id stays the same across calls.
        assertEquals(id, EZBaseCore.getInstance().getTerminalId());

        // Set to a value the broadcast must overwrite, so reading WIFI afterwards proves the
        // receiver ran.
        EZBaseCore.s_NetType = "UNKNOWN";
        broadcastNetwork(true);
        assertEquals("WIFI", EZBaseCore.s_NetType);
        assertTrue(EZBaseCore.isNetConnect);
        broadcastNetwork(false);
        assertFalse(EZBaseCore.isNetConnect);

        EZBaseCore.getInstance().releaseSDK();
        // Release must unregister the network receiver.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getBroadcastReceiver() instanceof EZBaseCore.EZNetworkChangeListener));
        // The flag is still false from the earlier disconnect, and a connected broadcast must not
        // change it now.
        broadcastNetwork(true);
        assertFalse("a released SDK still follows the network", EZBaseCore.isNetConnect);
    }

    private static List<String> preConnects() {
        // calls is a shared static log, so only pre-connect entries are compared.
        return EZStreamCallBackImp.calls.stream().filter(c -> c.contains("PreConnect")).collect(Collectors.toList());
    }

    @Test
    public void newInstallWithP2pStartsAndPreConnectsToTheStreamServer() {
        EZStreamCallBackImp.calls.clear();
        broadcastNetwork(true);
        // With P2P still off, a network change starts no pre-connect.
        assertEquals(0, preConnects().size());
        // A new install: no token stored, no token store made yet.
        app.getSharedPreferences(Constant.VIDEOGO_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        // Dropping the singleton makes the next getAuthImp build it from the cleared preferences.
        ReflectionHelpers.setStaticField(EZAuthImp.class, "authImp", null);
        EZBaseCore.getInstance().enableP2P(true);
        try {
            EZBaseCore.getInstance().initSDK(app, "app-key");
            EZAuthImp.getAuthImp().setAccessToken(server.issueToken().get("accessToken").getAsString());
            // The server info comes from the local server, whose id is "stub-1".
            assertEquals("stub-1", EZInfoManager.getInstance().getServerInfoSyn().getServerId());
            // The stream layer is initialised with the address and id the server returned, plus
            // the other values in this entry.
            assertTrue(EZStreamCallBackImp.calls.contains("initEZServerInfo 127.0.0.1 stub-1 8554 30"));
            EZStreamCallBackImp.calls.clear();
            broadcastNetwork(true);
            EZBaseCore.getInstance().clearCacheData();
            // The reconnect clears, then starts, a pre-connect. clearCacheData clears it again.
            assertEquals(Arrays.asList("clearPreConnect 127.0.0.1", "startPreConnect 127.0.0.1",
                    "clearPreConnect 127.0.0.1"), preConnects());
        } finally {
            // P2P is turned off even after a failure, so other tests start without it.
            EZBaseCore.getInstance().enableP2P(false);
        }
    }

    @Test
    public void deviceCacheSurvivesMemoryClearButNotClearCacheData() throws Exception {
        LruDeviceCache cache = LruDeviceCache.getInstance();
        // Starts from an empty cache.
        EZBaseCore.getInstance().clearCacheData();
        assertNull(cache.getDevice(SERIAL));

        // Fetching device info fills the cache with the device and its camera 1.
        assertEquals(SERIAL, OblatixHttpApi.getDeviceInfoEx(SERIAL, 1).getDeviceID());
        assertEquals("Front Door", cache.getDevice(SERIAL).getDeviceName());
        assertEquals("Front Door 1", cache.getCamera(SERIAL, 1).getCameraName());
        // Each disk write closes the file it wrote.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            cache.addDevice(cache.getDevice(SERIAL));
            cache.addCamera(cache.getCamera(SERIAL, 1));
        }
        // The 100 writes may leave at most 49 more descriptors open, so a leak of one per write
        // fails.
        assertTrue(new File("/proc/self/fd").list().length < open + 50);

        // Clearing the in-memory managers empties the cache, but the disk copy remains and
        // getDeviceCacheDetailInfo loads it back.
        DeviceManager.getInstance().clearDevice();
        CameraManager.getInstance().clearCamera();
        assertNull(cache.getDevice(SERIAL));
        assertNull(cache.getCamera(SERIAL, 1));
        FileCacheDeviceInfoManager.getDeviceCacheDetailInfo();
        assertEquals("Front Door", cache.getDevice(SERIAL).getDeviceName());
        assertEquals("Front Door 1", cache.getCamera(SERIAL, 1).getCameraName());

        // clearCacheData also removes the disk copy, so reloading finds nothing.
        EZBaseCore.getInstance().clearCacheData();
        assertNull(cache.getDevice(SERIAL));
        assertNull(cache.getCamera(SERIAL, 1));
        FileCacheDeviceInfoManager.getDeviceCacheDetailInfo();
        assertNull(cache.getDevice(SERIAL));
        assertNull(cache.getCamera(SERIAL, 1));
    }

    @Test
    public void logsGoToTheAppsLogModuleWhoseFilesAreUploadedAndDeletedAtStart() throws Exception {
        LogUtil.v("SdkStartTest", "routed");
        // LogUtil goes through the app's log module, whose last verbose line reads "tag: message".
        assertEquals("SdkStartTest: routed", XLogCallBackImp.lastVerbose);
        File dir = Files.createTempDirectory("xlog").toFile();
        File a = new File(dir, "a.log");
        File b = new File(dir, "b.xlog");
        Files.write(a.toPath(), "first log\n".getBytes(StandardCharsets.UTF_8));
        // The odd characters check that the upload keeps the file bytes as they are.
        Files.write(b.toPath(), "second log ~?+/".getBytes(StandardCharsets.UTF_8));
        try {
            // Pointing the log module at the temp folder makes initSDK find and upload these two
            // files.
            XLogCallBackImp.logDir = dir.getPath();
            EZBaseCore.getInstance().initSDK(app, "app-key");
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 seconds, since upload and deletion run in the background.
            while ((a.exists() || b.exists() || server.uploadedLogs().size() < 2) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            Map<String, String> logs = server.uploadedLogs();
            assertEquals("first log\n", logs.get("a.log"));
            assertEquals("second log ~?+/", logs.get("b.xlog"));
            assertEquals(2, logs.size());
            assertFalse(a.exists() || b.exists());
        } finally {
            // Reset so initSDK calls in later tests do not scan this folder.
            XLogCallBackImp.logDir = null;
        }
    }
}
