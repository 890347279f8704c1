/*
 * Holds a token string and its expire value, read-only after Gson fills it.
 */
package com.oblatix.opensdk.http.bean;

public class EZOpenToken {
    private String token;
    private long expire;

    public String getToken() {
        return token;
    }

    public long getExpire() {
        return expire;
    }
}
