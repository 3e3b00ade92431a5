package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's error. */
public class SpeechError extends Exception {
    /**
     * Unlike iFlytek's SpeechError, this stub offers no getErrorCode().
     */
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "（错误码：" + errorCode + "）" : getMessage();
    }
}
