/*
 * Gson fills this from the device detail JSON. Only userName and timeStamp can be changed
 * afterwards; every other field stays as parsed, and a missing key leaves its default of null or
 * 0.
 */
package com.oblatix.opensdk.http.bean;

/**
 * A device as the platform's device detail describes it.
 */
public class DeviceInfoEx {
    private String deviceSerial;
    private String deviceName;
    private String deviceType;
    private int status;
    private int defence;
    private int isEncrypt;
    private String userName;
    private long timeStamp;

    /**
     * Returns the serial, despite the name.
     */
    public String getDeviceID() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getStatus() {
        return status;
    }

    public int getDefence() {
        return defence;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * One of only two setters; the other fields cannot be changed after parsing.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
