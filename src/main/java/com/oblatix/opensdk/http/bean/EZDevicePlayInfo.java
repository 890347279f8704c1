/*
 * Three read-only address and port pairs, for cas, local and net, filled by Gson; a missing port
 * stays 0 and a missing address stays null.
 */
package com.oblatix.opensdk.http.bean;

/**
 * Addresses through which a device's stream is reached.
 */
public class EZDevicePlayInfo {
    private String deviceSerial;
    private String casIp;
    private int casPort;
    private String localIp;
    private int localPort;
    private String netIp;
    private int netPort;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getCasIp() {
        return casIp;
    }

    public int getCasPort() {
        return casPort;
    }

    public String getLocalIp() {
        return localIp;
    }

    public int getLocalPort() {
        return localPort;
    }

    public String getNetIp() {
        return netIp;
    }

    public int getNetPort() {
        return netPort;
    }
}
