/*
 * Read-only bean of a probed device's model, status code and display name, with no setters.
 */
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
    private String model;
    private int status;
    private String displayName;

    public String getModel() {
        return model;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayName() {
        return displayName;
    }
}
