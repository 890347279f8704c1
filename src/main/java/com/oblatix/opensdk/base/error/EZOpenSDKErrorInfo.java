package com.oblatix.opensdk.base.error;

/**
 * One entry of the platform's error list, or its answer to an error report.
 */
public class EZOpenSDKErrorInfo {
    /**
     * EZOpenSDKErrorMamager keys each fetched entry by this code, so a later entry with the same
     * code replaces the earlier one.
     */
    private int detailCode;
    private String description;
    private String solution;
    private String moduleCode;

    public int getDetailCode() {
        return detailCode;
    }

    public String getDescription() {
        return description;
    }

    public String getSolution() {
        return solution;
    }

    public String getModuleCode() {
        return moduleCode;
    }
}
