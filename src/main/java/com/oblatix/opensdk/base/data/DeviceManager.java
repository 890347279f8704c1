package com.oblatix.opensdk.base.data;

import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.http.bean.DeviceInfoEx;
import com.oblatix.opensdk.http.bean.EZServerInfo;

/**
 * Devices fetched from the platform, kept in LruDeviceCache, and the player module's
 * pre-connections.
 */
public class DeviceManager {
    private static final DeviceManager mInstance = new DeviceManager();

    public static DeviceManager getInstance() {
        return mInstance;
    }

    public void addDevice(DeviceInfoEx deviceInfoEx) {
        LruDeviceCache.getInstance().addDevice(deviceInfoEx);
    }

    public void clearDevice() {
        // Memory only. FileCacheDeviceInfoManager.clearDevice clears the disk entries.
        LruDeviceCache.getInstance().clearDevice();
    }

    /**
     * Does nothing unless P2P is enabled, the player module is present and EZInfoManager holds
     * the stream server's information, whose address the player module is given.
     */
    public void startPreConnect() {
        EZBaseCoreCallBack.EZStreamCallBack callBack = EZBaseCoreCallBack.getEZStreamCallBack();
        // Makes no request, so this is null until getServerInfoSyn has succeeded once.
        EZServerInfo serverInfo = EZInfoManager.getInstance().getServerInfo();
        if (EZBaseConfig.isEnableP2p() && callBack != null && serverInfo != null) {
            callBack.startPreConnect(serverInfo.getServerAddress());
        }
    }

    public void clearPreConnect() {
        // The same three conditions as startPreConnect, checked again at call time.
        EZBaseCoreCallBack.EZStreamCallBack callBack = EZBaseCoreCallBack.getEZStreamCallBack();
        EZServerInfo serverInfo = EZInfoManager.getInstance().getServerInfo();
        if (EZBaseConfig.isEnableP2p() && callBack != null && serverInfo != null) {
            callBack.clearPreConnect(serverInfo.getServerAddress());
        }
    }
}
