/*
 * Rebuilds each outgoing form POST through OkHttp: it copies the original fields, drops one
 * control field and, unless that field says otherwise, appends shared client, device and app
 * parameters before passing the request on. The new request keeps the original URL and headers.
 */
package com.oblatix.opensdk.http;

import android.os.Build;
import android.text.TextUtils;

import com.oblatix.opensdk.base.Constant;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.base.Utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求拦截器，统一添加公共参数
 */
public class HttpRequestInterceptor implements Interceptor {
    /**
     * Form field that acts as a switch. It is matched case-insensitively and is never forwarded.
     */
    public static final String IS_CONTAINS_COMMOM_PARAMS = "isContainsCommonParams";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean isContainsCommonParams = true;
        // If the body is not a FormBody (or there is none), this builder stays empty, so the
        // request below goes out as a POST with an empty form.
        FormBody.Builder newBuilder = new FormBody.Builder();
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody body = (FormBody) requestBody;
            for (int i = 0; i < body.size(); i++) {
                if (body.encodedName(i).equalsIgnoreCase(IS_CONTAINS_COMMOM_PARAMS)) {
                    // Only "true" in any letter case enables the extras; any other value disables
                    // them. If the field repeats, the last one wins.
                    isContainsCommonParams = Boolean.parseBoolean(body.encodedValue(i));
                } else {
                    // Names and values are copied still encoded, so they are not encoded twice.
                    newBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
                }
            }
            if (isContainsCommonParams) {
                // The token is sent as an empty string when no auth callback or token is set.
                // add() encodes it and the app name, unlike the other fields below.
                newBuilder.add("accessToken", (EZBaseCoreCallBack.getAuthCallBack() != null && !TextUtils.isEmpty(EZBaseCoreCallBack.getAuthCallBack().getAccessToken())) ? EZBaseCoreCallBack.getAuthCallBack().getAccessToken() : "");
                newBuilder.addEncoded("clientType", String.valueOf(Constant.ANDROID_TYPE));
                newBuilder.addEncoded("featureCode", EZBaseCore.getInstance().getTerminalId());
                newBuilder.addEncoded("osVersion", Build.VERSION.RELEASE);
                newBuilder.addEncoded("netType", EZBaseCore.s_NetType);
                newBuilder.addEncoded("sdkVersion", EZBaseCore.getInstance().getVersion());
                newBuilder.addEncoded("appKey", EZBaseCore.s_mAppKey);
                newBuilder.addEncoded("appID", Utils.getPackageName());
                newBuilder.add("appName", Utils.getAppName());
            }
        }
        // Always sends POST, whatever the original method was.
        Request requestV2 = request.newBuilder()
                .url(request.url().toString())
                .post(newBuilder.build())
                .build();
        return chain.proceed(requestV2);
    }
}
