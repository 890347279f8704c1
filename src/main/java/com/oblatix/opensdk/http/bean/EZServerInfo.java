package com.oblatix.opensdk.http.bean;

/**
 * The stream server that the player module is given by EZStreamCallBack.initEZServerInfo.
 */
public class EZServerInfo {
    private String serverAddress;
    private String serverId;
    private int serverPort;
    /**
     * An unset port or timeout reads as 0, the int default.
     */
    private int serverTimeout;

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerId() {
        return serverId;
    }

    public int getServerPort() {
        return serverPort;
    }

    public int getServerTimeout() {
        return serverTimeout;
    }
}
