/*
 * Drives the native talk, stream, Wi-Fi sound and seed-test libraries through the SDK's Java
 * wrappers under Robolectric. Each test checks what comes back through the callbacks. TalkLog and
 * StreamLog record callbacks into lists that are compared against exact sequences, so any change
 * in event order or count fails a test. Files go to a per-test temporary folder, and the seed test
 * listens on a free local port, so tests do not share state.
 */
package com.dalsabex;

import static org.junit.Assert.*;

import com.dalsabex.TTSClient.TTSClient;
import com.dalsabex.TTSClient.TTSClientCallback;
import com.dalsabex.streamclient.*;
import com.oblatix.opensdk.wificonfig.WifiSoundConfig;
import com.oblatix.utils.NativeApi;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the JNI stand-ins of stubs/native through the SDK's Java classes. */
@RunWith(RobolectricTestRunner.class)
public class NativeStandInTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Records talk callbacks: events as "e<event>", audio as the text received. */
    static class TalkLog implements TTSClientCallback {
        /**
         * Events and audio share one list so the test can check their interleaving, not just their
         * presence.
         */
        final List<String> seen = new ArrayList<>();
        @Override public void onEvent(int id, int event, int errorCode) { seen.add("e" + event); }
        /**
         * Only the first len bytes count. They are decoded with the default charset, which is
         * enough for the ASCII the tests send.
         */
        @Override public void onRecvData(int id, byte[] data, int len) { seen.add(new String(data, 0, len)); }
    }

    /** Records stream packets; DATA bytes are gathered in data. */
    static class StreamLog implements StreamClientCallback {
        final List<String> seen = new ArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] header;
        @Override public void onFnGetSignalProccessResult(long h, int type, int err) { seen.add("result" + type + "/" + err); }
        @Override public void onFnPopRecvData(long h, int type, int len, byte[] p, int headerLen) {
            // Headers and the end marker go into seen. Data bytes go only into data, so seen stays
            // short whatever the file size. Any other type is logged as "type<n>".
            if (type == CLN_STREAM_TYPE_E.CLN_STREAM_TYPE_HEADER) { seen.add("header"); header = Arrays.copyOf(p, len); }
            else if (type == CLN_STREAM_TYPE_E.CLN_STREAM_TYPE_DATA) data.write(p, 0, len);
            else seen.add(type == CLN_STREAM_TYPE_E.CLN_STREAM_TYPE_END ? "end" : "type" + type);
        }
        @Override public void onEventFunc(long h, int event, int streamType) { }
    }

    /** The talk library is loaded by absolute path, the stream library through java.library.path. */
    private static TTSClient talk() {
        // The property is joined with a slash as a directory prefix. If native.dir is unset, the
        // prefix becomes "null/".
        TTSClient.setLoadLibraryAbsPath(System.getProperty("native.dir") + "/");
        TTSClient client = TTSClient.getInstance();
        assertTrue(client.initLib());
        return client;
    }

    @Test public void talkSendsAudioBackAndEnds() {
        TTSClient client = talk();
        TalkLog log = new TalkLog();
        int id = client.createTalk(log);
        assertTrue(id > 0);
        assertEquals(TTSClient.TTS_START_BASE_CODE, client.startTalkEx(id, "127.0.0.1"));
        assertTrue(client.inputAudioData(id, "hello".getBytes(), 5));
        // Offset 2 and length 5 take "world" out of "..world..", as the expected log shows.
        assertTrue(client.inputAudioDataEx(id, "..world..".getBytes(), 2, 5));
        assertTrue(client.stopTalk(id));
        assertTrue(client.destroyTalk(id));
        // One event arrives before the echoed audio and two after it, all before destroyTalk
        // returns, so no waiting is needed.
        assertEquals(Arrays.asList("e1", "hello", "world", "e2", "e3"), log.seen);
    }

    @Test public void streamFromFileUrlDeliversHeaderFileAndEnd() throws Exception {
        byte[] content = new byte[10000];
        // Seed 7 makes the 10000 bytes the same on every run.
        new Random(7).nextBytes(content);
        File file = tmp.newFile("stream.bin");
        Files.write(file.toPath(), content);
        StreamClient client = StreamClient.getInstance();
        StreamLog log = new StreamLog();
        long h = client.creatStreamClient(log);
        assertNotEquals(StreamClient.STREAM_CLN_INVALID_HANDLE, h);
        CLN_STREAM_INFO_S info = new CLN_STREAM_INFO_S();
        info.infoType = CLN_STREAM_INFO_TYPE_E.CLN_STREAM_INFO_TYPE_URL;
        // A file: URL makes the stream client read this local file.
        info.streamUrl = "file:" + file.getAbsolutePath();
        assertEquals(0, client.startStreamProces(h, info));
        // Everything has arrived by the time startStreamProces returns: "result1/0" is result type
        // 1 with error 0, followed by one header and the end marker.
        assertEquals(Arrays.asList("result1/0", "header", "end"), log.seen);
        assertTrue(log.header.length > 0);
        // The data packets, joined in order, must equal the file byte for byte.
        assertArrayEquals(content, log.data.toByteArray());
        assertEquals(0, client.stopStreamProcess(h, 0));
        client.deleteStreamClient(h);
    }

    @Test public void wifiWaveIsWavAndNullIsRefused() throws Exception {
        File a = new File(tmp.getRoot(), "a.wav");
        // Only the RIFF and WAVE tags of the written file are checked below, not its audio.
        assertTrue(WifiSoundConfig.generateWifiConfigWave(a.getPath(), "home", "secret1", 3));
        byte[] wav = Files.readAllBytes(a.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        // A null password is refused with false, even though the same path was written
        // successfully just before.
        assertFalse(WifiSoundConfig.generateWifiConfigWave(a.getPath(), "home", null, 3));
    }

    @Test public void seedTestReportsConnectToListener() throws Exception {
        // Port 0 binds a free port. A bound, listening socket lets the connect complete without
        // accept being called.
        try (ServerSocket server = new ServerSocket(0)) {
            CompletableFuture<long[]> done = new CompletableFuture<>();
            // Returns 0 when the test is started. The outcome arrives later on the callback, so it
            // is handed to a future that the test waits on.
            assertEquals(0, NativeApi.startSeedTest("127.0.0.1", server.getLocalPort(), 1,
                    (result, costMs) -> done.complete(new long[] {result, costMs})));
            long[] got = done.get(10, TimeUnit.SECONDS);
            // A result of 0 is expected for a connect that succeeded, and the reported cost must
            // not be negative.
            assertEquals(0, got[0]);
            assertTrue(got[1] >= 0);
        }
    }
}
