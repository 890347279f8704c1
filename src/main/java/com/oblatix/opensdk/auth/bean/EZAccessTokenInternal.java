/*
 * A mutable holder for one sign-in's token data, which SharedPreferencesUtils turns to JSON with
 * JsonUtils and stores encrypted. Gson maps JSON keys to field names as they stand, which is why
 * snake_case and camelCase are mixed. Renaming a field changes its key, so a value stored under
 * the old name would be read back empty.
 */
package com.oblatix.opensdk.auth.bean;

/**
 * The stored token; field names are those of the auth server's answer. expire is in epoch
 * milliseconds.
 */
public class EZAccessTokenInternal {
    private String accessToken;
    /**
     * Filled only from a JSON key spelled exactly refresh_token.
     */
    private String refresh_token;
    private long expire;
    private String open_id;
    private String scope;
    private String state;
    /**
     * Left null when the answer carries no such key.
     */
    private String areaDomain;
    private String areaAuthDomain;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAreaDomain() {
        return areaDomain;
    }

    public void setAreaDomain(String areaDomain) {
        this.areaDomain = areaDomain;
    }

    public String getAreaAuthDomain() {
        return areaAuthDomain;
    }

    public void setAreaAuthDomain(String areaAuthDomain) {
        this.areaAuthDomain = areaAuthDomain;
    }
}
