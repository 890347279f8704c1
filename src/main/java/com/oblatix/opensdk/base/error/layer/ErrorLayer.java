package com.oblatix.opensdk.base.error.layer;

import com.oblatix.opensdk.base.ThreadPoolUtils;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorInfo;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorMamager;
import com.oblatix.opensdk.base.error.ErrorInfo;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;

/**
 * Turns a code into an ErrorInfo, with the description known from the platform's error list.
 */
public class ErrorLayer {

    /**
     * getErrorLayer always builds a plain ErrorLayer, so overrides of this method in subclasses
     * apply only where a subclass is called directly.
     */
    public ErrorInfo getErrorInfo(int errorCode) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setErrorCode(errorCode);
        errorInfo.setDescription(getDescription(errorCode));
        EZOpenSDKErrorInfo known = EZOpenSDKErrorMamager.getMamager().getErrorInfo(errorCode);
        if (known != null) {
            errorInfo.setSulution(known.getSolution());
        }
        return errorInfo;
    }

    /**
     * The description known for that code, "" when none.
     */
    public String getDescription(int errorCode) {
        EZOpenSDKErrorInfo known = EZOpenSDKErrorMamager.getMamager().getErrorInfo(errorCode);
        return known == null || known.getDescription() == null ? "" : known.getDescription();
    }

    /**
     * A code with no known description is reported in the background, unless the operation is
     * OPERATION_NO_REPORT; the platform's answer is kept for later errors with that code.
     */
    public static ErrorInfo getErrorLayer(int operation, final int errorCode) {
        // The cache is read before any report is sent, so the first error with an unknown code has
        // an empty description. Only later errors with that code can see the platform's answer.
        ErrorInfo errorInfo = new ErrorLayer().getErrorInfo(errorCode);
        errorInfo.setModuleCode(String.valueOf(operation));
        if (operation != ErrorDefine.OPERATION_NO_REPORT && errorInfo.getDescription().length() == 0) {
            ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        EZOpenSDKErrorInfo answer = OblatixHttpApi.getErrorInfo(String.valueOf(errorCode));
                        // A null answer stores nothing, so the next error with this code reports
                        // again.
                        if (answer != null) {
                            EZOpenSDKErrorMamager.getMamager().putErrorInfo(errorCode, answer);
                        }
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return errorInfo;
    }
}
