/*
 * Forwards cameras to the shared LruDeviceCache; this manager holds no data of its own.
 */
package com.oblatix.opensdk.base.data;

import com.oblatix.opensdk.http.bean.CameraInfoEx;

/**
 * Cameras fetched from the platform, kept in LruDeviceCache.
 */
public class CameraManager {
    private static final CameraManager mInstance = new CameraManager();

    public static CameraManager getInstance() {
        return mInstance;
    }

    /**
     * Adds the camera to the memory cache only; no disk write is made here.
     */
    public void addAddedCamera(CameraInfoEx cameraInfoEx) {
        LruDeviceCache.getInstance().addCamera(cameraInfoEx);
    }

    public void clearCamera() {
        LruDeviceCache.getInstance().clearCamera();
    }
}
