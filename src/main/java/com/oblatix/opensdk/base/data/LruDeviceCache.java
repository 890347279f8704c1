/*
 * Keeps device and camera info objects in two in-memory LRU maps, and mirrors each added object as
 * UTF-8 JSON in one of two on-disk LRU caches under the app's cache folder. One instance is built
 * when the class loads and is reached through getInstance. Adds write to both memory and disk,
 * while gets and removeDevice touch only memory. loadDiskCache reads the disk copies back into
 * memory, so calling it at start makes earlier adds visible to gets again. The clear methods act
 * on memory or on disk separately.
 */
package com.oblatix.opensdk.base.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.JsonUtils;
import com.oblatix.opensdk.http.bean.CameraInfoEx;
import com.oblatix.opensdk.http.bean.DeviceInfoEx;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.Okio;
import okio.Sink;

public class LruDeviceCache {
    private LruCache<String, CameraInfoEx> mCameraCache;
    private LruCache<String, DeviceInfoEx> mDeviceCache;
    /**
     * Created eagerly when the class is first loaded, so EZBaseCore.s_Application must already be
     * set by then, since the constructor uses it.
     */
    private static LruDeviceCache mInstance = new LruDeviceCache();
    private DiskLruCache mDiskDeviceInfoExCache;
    private DiskLruCache mDiskCameraInfoExCache;

    LruDeviceCache() {
        // Each disk cache holds one value per key (index 0) under app version 1, and evicts least
        // recently used entries past 1 MiB.
        mDiskDeviceInfoExCache = DiskLruCache.create(FileSystem.SYSTEM, getDiskCacheDir(EZBaseCore.s_Application, "device"), 1, 1, 1024 * 1024);
        mDiskCameraInfoExCache = DiskLruCache.create(FileSystem.SYSTEM, getDiskCacheDir(EZBaseCore.s_Application, "camera"), 1, 1, 1024 * 1024);
        // The limit is half the maximum heap in KiB: a 268435456-byte heap gives 262144, so each
        // map takes up to 131072 under LruCache's default size of one per entry.
        int memory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = memory / 2;
        mDeviceCache = new LruCache<>(cacheSize);
        mCameraCache = new LruCache<>(cacheSize);
    }

    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when storage is mounted or not removable, otherwise the
        // internal cache; the path ends in ezopensdk/<uniqueName>, e.g.
        // .../cache/ezopensdk/device.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        String fullPath = cachePath + File.separator + "ezopensdk" + File.separator + uniqueName;
        return new File(fullPath);
    }

    public static LruDeviceCache getInstance() {
        return mInstance;
    }

    public void addDevice(DeviceInfoEx info) {
        if(info == null) {
            return;
        }
        // The memory key keeps the device ID's case, while the disk key below is lowercased, so
        // the two can differ in case.
        mDeviceCache.put(info.getDeviceID(), info);
        try {
            Buffer buffer = new Buffer();
            buffer.writeString(JsonUtils.toJson(info), Charset.forName("utf-8"));
            DiskLruCache.Editor editor = mDiskDeviceInfoExCache.edit(info.getDeviceID().toLowerCase());
            // The sink is closed before commit so the written bytes are complete; flush then
            // pushes the journal record to disk.
            try (Sink sink = editor.newSink(0)) {
                sink.write(buffer, buffer.size());
            }
            editor.commit();
            mDiskDeviceInfoExCache.flush();
        } catch (IOException e) {
            // Failures are only logged, and the memory entry put above stays even when the disk
            // write fails.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCamera(CameraInfoEx info) {
        if(info == null) {
            return;
        }
        StringBuffer builder = new StringBuffer();
        if(!TextUtils.isEmpty(info.getDeviceID())) {
            builder.append(info.getDeviceID());
        }
        // The memory key is "<deviceID>_<channelNo>", e.g. "ABC123_1"; an empty device ID gives
        // "_1".
        builder.append("_").append(info.getChannelNo());
        mCameraCache.put(builder.toString(), info);
        try {
            Buffer buffer = new Buffer();
            buffer.writeString(JsonUtils.toJson(info), Charset.forName("utf-8"));
            // The disk key comes from getDeviceSerialAndCameraNo, not from the memory key built
            // above, in lower case: DiskLruCache takes only keys matching [a-z0-9_-]{1,120}.
            DiskLruCache.Editor editor = mDiskCameraInfoExCache.edit(info.getDeviceSerialAndCameraNo().toLowerCase());
            try (Sink sink = editor.newSink(0)) {
                sink.write(buffer, buffer.size());
            }
            editor.commit();
            mDiskCameraInfoExCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only in the memory cache, using the same "<serial>_<cameraNo>" form that addCamera
     * builds; a miss returns null without reading disk.
     */
    public CameraInfoEx getCamera(String deviceSerial, int cameraNo) {
        if(TextUtils.isEmpty(deviceSerial)) {
            return null;
        }
        StringBuffer builder = new StringBuffer(deviceSerial);
        builder.append("_").append(cameraNo);
        return mCameraCache.get(builder.toString());
    }

    public DeviceInfoEx getDevice(String deviceSerial) {
        if(TextUtils.isEmpty(deviceSerial)) {
            return null;
        }
        return mDeviceCache.get(deviceSerial);
    }

    public void removeDevice(String deviceSerial) {
        if(TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        // Only memory entries are removed; the disk copies remain and come back on the next
        // loadDiskCache.
        mDeviceCache.remove(deviceSerial);
        mCameraCache.remove(deviceSerial);
        // camera entries are keyed as "<deviceSerial>_<channelNo>"
        String cameraPrefix = deviceSerial + "_";
        // Iterating a snapshot copy lets entries be removed from the cache during the loop.
        for (String key : mCameraCache.snapshot().keySet()) {
            if (key.startsWith(cameraPrefix)) {
                mCameraCache.remove(key);
            }
        }
    }

    public void clearDevice() {
        mDeviceCache.evictAll();
    }

    public void clearCamera() {
        mCameraCache.evictAll();
    }

    public void clearDiskDevice() {
        try {
            mDiskDeviceInfoExCache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clearDiskCamera() {
        try {
            mDiskCameraInfoExCache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts every device and camera written to disk back into the memory caches, without writing
     * them again.
     */
    public void loadDiskCache() {
        try {
            Iterator<DiskLruCache.Snapshot> devices = mDiskDeviceInfoExCache.snapshots();
            while (devices.hasNext()) {
                DeviceInfoEx info = JsonUtils.fromJson(readSnapshot(devices.next()), DeviceInfoEx.class);
                // The device is put back under its own ID, so the memory key has whatever case the
                // stored JSON holds, not the lowercased disk key.
                mDeviceCache.put(info.getDeviceID(), info);
            }
            Iterator<DiskLruCache.Snapshot> cameras = mDiskCameraInfoExCache.snapshots();
            while (cameras.hasNext()) {
                CameraInfoEx info = JsonUtils.fromJson(readSnapshot(cameras.next()), CameraInfoEx.class);
                // Cameras loaded here are keyed by getDeviceSerialAndCameraNo, and getCamera finds
                // them only where that value matches its "<serial>_<cameraNo>" form.
                mCameraCache.put(info.getDeviceSerialAndCameraNo(), info);
            }
        } catch (IOException e) {
            // An IOException ends the whole load, and entries put before it stay in memory.
            e.printStackTrace();
        }
    }

    private String readSnapshot(DiskLruCache.Snapshot snapshot) throws IOException {
        try {
            // Closing the snapshot in finally releases its file source whether or not the read
            // succeeds.
            return Okio.buffer(snapshot.getSource(0)).readUtf8();
        } finally {
            snapshot.close();
        }
    }
}
