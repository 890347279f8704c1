package com.oblatix.opensdk.base.data;

import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.http.bean.DeviceInfoEx;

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
        LruDeviceCache.getInstance().clearDevice();
    }

    /**
     * Does nothing unless P2P is enabled and the player module is present.
     */
    public void startPreConnect() {
        EZBaseCoreCallBack.EZStreamCallBack callBack = EZBaseCoreCallBack.getEZStreamCallBack();
        if (EZBaseConfig.isEnableP2p() && callBack != null) {
            callBack.startPreConnect(EZBaseConfig.getServAddr());
        }
    }

    public void clearPreConnect() {
        EZBaseCoreCallBack.EZStreamCallBack callBack = EZBaseCoreCallBack.getEZStreamCallBack();
        if (EZBaseConfig.isEnableP2p() && callBack != null) {
            callBack.clearPreConnect(EZBaseConfig.getServAddr());
        }
    }
}
