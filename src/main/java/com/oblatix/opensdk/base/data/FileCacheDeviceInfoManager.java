package com.oblatix.opensdk.base.data;

/**
 * The disk side of LruDeviceCache: cached devices and cameras survive a restart.
 */
public class FileCacheDeviceInfoManager {

    /**
     * Reads the devices and cameras kept on disk back into the memory caches.
     */
    public static void getDeviceCacheDetailInfo() {
        LruDeviceCache.getInstance().loadDiskCache();
    }

    public static void clearDevice() {
        // Disk only. DeviceManager.clearDevice clears memory.
        LruDeviceCache.getInstance().clearDiskDevice();
    }

    public static void clearCamera() {
        LruDeviceCache.getInstance().clearDiskCamera();
    }
}
