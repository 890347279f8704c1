package com.oblatix.opensdk.player;

import com.oblatix.opensdk.base.EZBaseCoreCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test stand-in for the app's player module, found by EZBaseCoreCallBack through its class name.
 * It only records what the SDK hands it.
 */
public class EZStreamCallBackImp implements EZBaseCoreCallBack.EZStreamCallBack {
    /**
     * Static and copy-on-write, because the SDK may call from its own threads while a test reads
     * or clears the list.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    /**
     * These calls are not recorded, since the tests check only server info and pre-connect.
     */
    @Override public void getEZStreamToken() {}
    @Override public void clearEZStreamToken() {}
    @Override public void initEZStream() {}

    @Override
    public void initEZServerInfo(String serverAddress, String serverId, int serverPort, int serverTimeout) {
        calls.add("initEZServerInfo " + serverAddress + " " + serverId + " " + serverPort + " " + serverTimeout);
    }

    @Override
    public void startPreConnect(String serverAddress) {
        calls.add("startPreConnect " + serverAddress);
    }

    @Override
    public void clearPreConnect(String serverAddress) {
        calls.add("clearPreConnect " + serverAddress);
    }
}
