package com.videogo.exception;

import com.oblatix.opensdk.base.error.ErrorInfo;

/**
 * Thrown by every failing call; the code and ErrorInfo come from ErrorLayer.getErrorLayer.
 */
public class BaseException extends Exception {
    private int errorCode;
    private ErrorInfo errorInfo;

    /**
     * The message goes to Exception. errorCode and errorInfo are stored as given, with no check
     * for null.
     */
    public BaseException(String message, int errorCode, ErrorInfo errorInfo) {
        super(message);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
