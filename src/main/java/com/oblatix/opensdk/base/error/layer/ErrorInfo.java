/*
 * Record with the same four error fields as the accessor-based ErrorInfo, exposed as public
 * fields, with an equivalent toString.
 */
package com.oblatix.opensdk.base.error.layer;

public class ErrorInfo {

    /*模块code*/
    public String moduleCode;

    /*错误码*/
    public int errorCode;

    /*描述*/
    public String description;

    /*解决方案*/
    public String sulution;

    public ErrorInfo() {
    }


    @Override
    public String toString() {
        return "ErrorInfo{" +
                "moduleCode='" + moduleCode + '\'' +
                ", errorCode=" + errorCode +
                ", description='" + description + '\'' +
                ", sulution='" + sulution + '\'' +
                '}';
    }
}
