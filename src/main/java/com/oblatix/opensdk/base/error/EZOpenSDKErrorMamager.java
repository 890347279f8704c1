/*
 * Caches error entries by code in a concurrent map, filled by whole-list fetches and by single
 * entries that ErrorLayer adds. Each fetch passes the time of the last successful one, which is
 * null on the first call.
 */
package com.oblatix.opensdk.base.error;

import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the platform's error list by code; each fetch asks only for what changed since the last
 * successful one.
 */
public class EZOpenSDKErrorMamager {
    private static final EZOpenSDKErrorMamager mMamager = new EZOpenSDKErrorMamager();
    private final Map<Integer, EZOpenSDKErrorInfo> mErrorInfos = new ConcurrentHashMap<>();
    private String mLastFetchTime;

    public static EZOpenSDKErrorMamager getMamager() {
        return mMamager;
    }

    /**
     * A failed fetch keeps what was known before.
     */
    public synchronized List<EZOpenSDKErrorInfo> getEZOpenSDKErrorInfoList() {
        // The time is taken before the request, so entries that change while it runs fall inside
        // the next fetch's window.
        String fetchTime = String.valueOf(System.currentTimeMillis());
        try {
            List<EZOpenSDKErrorInfo> list = OblatixHttpApi.getErrorList(mLastFetchTime);
            if (list != null) {
                for (EZOpenSDKErrorInfo info : list) {
                    // An entry with an existing code replaces the older one.
                    mErrorInfos.put(info.getDetailCode(), info);
                }
                // Advanced only when a list arrived; a thrown BaseException leaves the window as
                // it was.
                mLastFetchTime = fetchTime;
            }
        } catch (BaseException e) {
            e.printStackTrace();
        }
        // A copy, in no defined order, that later updates do not touch.
        return new ArrayList<>(mErrorInfos.values());
    }

    /**
     * Not synchronized; it reads the concurrent map directly and does not wait for a running
     * fetch.
     */
    public EZOpenSDKErrorInfo getErrorInfo(int errorCode) {
        return mErrorInfos.get(errorCode);
    }

    public void putErrorInfo(int errorCode, EZOpenSDKErrorInfo errorInfo) {
        mErrorInfos.put(errorCode, errorInfo);
    }
}
