/*
 * Carries a device probe's outcome as two independently settable fields, read back through plain
 * getters.
 */
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

/**
 * A probe's answer: the device information, the error, or both.
 */
public class EZProbeDeviceInfoResult {
    private EZProbeDeviceInfo mEZProbeDeviceInfo;
    /**
     * Nothing here keeps the two fields exclusive, and a field never set reads as null, so readers
     * must test both.
     */
    private BaseException mBaseException;

    public EZProbeDeviceInfo getEZProbeDeviceInfo() {
        return mEZProbeDeviceInfo;
    }

    public void setEZProbeDeviceInfo(EZProbeDeviceInfo ezProbeDeviceInfo) {
        mEZProbeDeviceInfo = ezProbeDeviceInfo;
    }

    public BaseException getBaseException() {
        return mBaseException;
    }

    public void setBaseException(BaseException baseException) {
        mBaseException = baseException;
    }
}
