package com.oblatix.opensdk.base.data;

import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.oblatix.opensdk.http.bean.EZServerInfo;
import com.videogo.exception.BaseException;

/**
 * Keeps the platform's server information and hands it to the player module.
 */
public class EZInfoManager {
    private static final EZInfoManager mInstance = new EZInfoManager();
    /**
     * Volatile, so getServerInfo sees on any thread the value set by a fetch on another thread.
     */
    private volatile EZServerInfo mServerInfo;

    public static EZInfoManager getInstance() {
        return mInstance;
    }

    /**
     * Fetches on the calling thread; a failed fetch keeps the information fetched before.
     */
    public EZServerInfo getServerInfoSyn() {
        try {
            EZServerInfo serverInfo = OblatixHttpApi.getServerInfo();
            if (serverInfo != null) {
                // Stored before the player module is told, so a pre-connect started meanwhile
                // finds it.
                mServerInfo = serverInfo;
                EZBaseCoreCallBack.EZStreamCallBack callBack = EZBaseCoreCallBack.getEZStreamCallBack();
                if (callBack != null) {
                    callBack.initEZServerInfo(serverInfo.getServerAddress(), serverInfo.getServerId(),
                            serverInfo.getServerPort(), serverInfo.getServerTimeout());
                }
            }
        } catch (BaseException e) {
            // Only BaseException is caught. Any other exception reaches the caller.
            e.printStackTrace();
        }
        return mServerInfo;
    }

    /**
     * The information last fetched by getServerInfoSyn, or null before any; makes no request.
     */
    public EZServerInfo getServerInfo() {
        return mServerInfo;
    }
}
