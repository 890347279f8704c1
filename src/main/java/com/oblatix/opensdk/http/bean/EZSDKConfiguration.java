/*
 * Two read-only flags filled from JSON; a missing key leaves its flag false.
 */
package com.oblatix.opensdk.http.bean;

public class EZSDKConfiguration {
    private boolean p2pEnable;
    private boolean logUploadEnable;

    public boolean isP2pEnable() {
        return p2pEnable;
    }

    public boolean isLogUploadEnable() {
        return logUploadEnable;
    }
}
