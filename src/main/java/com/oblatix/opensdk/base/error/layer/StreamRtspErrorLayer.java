/*
 * Turns a raw stream code into a global code by adding it to a base chosen by the code's sign.
 */
package com.oblatix.opensdk.base.error.layer;

/**
 * 非负错误码加rtsp错误码基准，负错误码加tts错误码基准
 */
public class StreamRtspErrorLayer extends ErrorLayer {
    @Override
    public com.oblatix.opensdk.base.error.ErrorInfo getErrorInfo(int errorCode) {
        com.oblatix.opensdk.base.error.ErrorInfo errorInfo = new com.oblatix.opensdk.base.error.ErrorInfo();
        // Negative codes go to the new tts base, so -5 becomes 359995. Codes of 0 or more go to
        // the rtsp base, so 7 becomes 350007.
        if (errorCode < 0) {
            errorInfo.setErrorCode(ErrorDefine.NEW_TTS_ERROR_BASE + errorCode);
        } else {
            errorInfo.setErrorCode(ErrorDefine.RTSP_ERROR_BASE + errorCode);
        }
        // The description is fixed text pointing to the error-code document, whatever the code.
        errorInfo.setDescription(getDescription(errorInfo.getErrorCode()));
        return errorInfo;
    }

    @Override
    public String getDescription(int errorCode) {
        return "请查看错误码文档";
    }
}
