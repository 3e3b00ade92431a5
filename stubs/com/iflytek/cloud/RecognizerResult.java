package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK's result: the service's JSON text. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
