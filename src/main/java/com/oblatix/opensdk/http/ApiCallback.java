package com.oblatix.opensdk.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the body's text of an asynchronous post to the app's callback, or the IOException.
 */
public class ApiCallback implements Callback {
    private final EZOpenHttpApi.EZOpenHttpApiCallback mCallback;

    public ApiCallback(EZOpenHttpApi.EZOpenHttpApiCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mCallback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it. An IOException thrown here goes back to
        // OkHttp, not to mCallback.onFailure.
        mCallback.onResponse(response.body().string());
    }
}
