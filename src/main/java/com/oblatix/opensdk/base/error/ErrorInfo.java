/*
 * Mutable holder for one SDK failure: a module code, a numeric error code, a description and a
 * suggested solution. Each field is set and read through its own getter and setter, which do no
 * checks. An unset code reads as 0 and an unset string reads as null.
 */
package com.oblatix.opensdk.base.error;

/**
 * <p/> sdk错误码，用于解释具体的失败原因
 */
public class ErrorInfo {

    /*模块code*/
    private String moduleCode;

    /*错误码*/
    private int errorCode;

    /*描述*/
    private String description;

    /*解决方案*/
    private String sulution;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSulution() {
        return sulution;
    }

    public void setSulution(String sulution) {
        this.sulution = sulution;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset field prints as 'null' and the code
        // prints bare.
        return "ErrorInfo{" +
                "moduleCode='" + moduleCode + '\'' +
                ", errorCode=" + errorCode +
                ", description='" + description + '\'' +
                ", sulution='" + sulution + '\'' +
                '}';
    }
}
