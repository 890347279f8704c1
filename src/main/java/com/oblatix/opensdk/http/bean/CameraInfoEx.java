/*
 * One channel of a device, filled by Gson and then read-only; LruDeviceCache keeps it through
 * CameraManager.
 */
package com.oblatix.opensdk.http.bean;

/**
 * One channel of a device.
 */
public class CameraInfoEx {
    private String deviceSerial;
    private int channelNo;
    private String cameraName;
    private int videoLevel;

    /**
     * Returns the serial, despite the name.
     */
    public String getDeviceID() {
        return deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public String getDeviceSerialAndCameraNo() {
        // For example, serial C12345678 and channel 1 give "C12345678_1".
        return deviceSerial + "_" + channelNo;
    }
}
