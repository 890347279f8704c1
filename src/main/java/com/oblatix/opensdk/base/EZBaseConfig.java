/*
 * Holds process-wide SDK settings in static fields: custom server addresses, a P2P flag and a
 * cached SDK configuration. The address getters prefer domains from the auth callback over the
 * custom ones set here. The configuration is requested from the server until a request succeeds,
 * and is then reused.
 */
package com.oblatix.opensdk.base;

import android.text.TextUtils;

import com.oblatix.opensdk.http.OblatixHttpApi;
import com.oblatix.opensdk.http.bean.EZSDKConfiguration;
import com.videogo.exception.BaseException;

public class EZBaseConfig {

    /**
     * Empty until a setter runs, so the address getters return an empty string before then.
     */
    private static String CUSTOM_SERVER_URL = "";
    private static String CUSTOM_AUTH_SERVER_URL = "";
    private static boolean ENABLE_P2P = false;

    /***
     * 设置自定义服务器地址
     *
     * @param serverUrl 服务器地址
     * @param authUrl   认证服务器地址
     */
    public static void setServerUrl(String serverUrl, String authUrl) {
        CUSTOM_SERVER_URL = serverUrl;
        CUSTOM_AUTH_SERVER_URL = authUrl;
    }

    /**
     * Replaces only the API address and keeps the auth address set earlier.
     */
    public static void setApiUrl(String apiUrl) {
        CUSTOM_SERVER_URL = apiUrl;
    }


    /***
     * 设置P2P是否可用
     *
     * @param isp2p 是否启用P2P
     */
    public static void setEnableP2p(boolean isp2p) {
        ENABLE_P2P = isp2p;
    }

    /***
     * 返回是否激活P2P
     * @return 是否能启用P2P
     */
    public static boolean isEnableP2p() {
        return ENABLE_P2P;
    }

    /**
     * A null or empty area domain from the auth callback falls back to the custom API address.
     */
    public static String getServAddr() {
        String areaDomain = "";
        if (EZBaseCoreCallBack.getAuthCallBack() != null) {
            areaDomain = EZBaseCoreCallBack.getAuthCallBack().getAreaDomain();
        }
        if (TextUtils.isEmpty(areaDomain)) {
            return CUSTOM_SERVER_URL;
        }
        return areaDomain;
    }

    public static String getOAuthServAddr() {
        String authDomain = "";
        if (EZBaseCoreCallBack.getAuthCallBack() != null) {
            authDomain = EZBaseCoreCallBack.getAuthCallBack().getAuthDomain();
        }
        if (TextUtils.isEmpty(authDomain)) {
            return CUSTOM_AUTH_SERVER_URL;
        }
        return authDomain;
    }

    /**
     * Volatile so that a value stored by the background fetch is seen by other threads.
     */
    private static volatile EZSDKConfiguration mEZSDKConfiguration;

    /***
     * 设置SDK相关配置
     * @param ezsdkConfiguration
     */
    public static void setEZSDKConfiguration(EZSDKConfiguration ezsdkConfiguration) {
        mEZSDKConfiguration = ezsdkConfiguration;
    }

    /**
     * Never blocks: on a miss it queues the request on the thread pool and returns null. A later
     * call sees the result, and each miss while the cache is empty queues another request.
     */
    public static EZSDKConfiguration getEZSDKConfigurationSync() {
        if (mEZSDKConfiguration != null) {
            return mEZSDKConfiguration;
        }

        ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mEZSDKConfiguration = OblatixHttpApi.getConfiguration();
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        });

        return null;
    }

    /**
     * Runs the request on the caller's thread and returns null if it fails.
     */
    public static EZSDKConfiguration getEZSDKConfiguration() {
        if (mEZSDKConfiguration != null) {
            return mEZSDKConfiguration;
        }
        try {
            mEZSDKConfiguration = OblatixHttpApi.getConfiguration();
        } catch (BaseException e) {
            e.printStackTrace();
        }
        return mEZSDKConfiguration;
    }
}
