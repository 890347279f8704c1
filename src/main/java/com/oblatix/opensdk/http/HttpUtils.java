/*
 * Sends form-encoded POST requests through one shared OkHttp client and turns the server's JSON
 * replies into results or BaseException errors. The public post methods first check any
 * deviceSerial, channelNo and cameraNo parameters locally. They then call a private implementation
 * that joins a base address and path, executes the call, and passes the body to paraCode, which
 * unwraps the payload and maps any non-200 code through ErrorLayer. On an access-token error the
 * public methods ask the registered auth callback to refresh and retry once. Path lists in
 * OblatixHttpApi decide per call whether to refresh tokens, add base parameters, report error
 * codes or parse the result.
 */
package com.oblatix.opensdk.http;

import android.text.TextUtils;

import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.EZBaseCoreCallBack;
import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.base.Utils;
import com.oblatix.opensdk.base.error.ErrorInfo;
import com.oblatix.opensdk.base.error.layer.ErrorDefine;
import com.oblatix.opensdk.base.error.layer.ErrorLayer;
import com.videogo.exception.BaseException;
import com.videogo.exception.ErrorCode;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance; the private constructor builds the shared
 * client at once, so every later getOkHttpClient call returns the same instance.
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    /**
     * Created on first getInstance call while holding sLock, then kept for the life of the
     * process.
     */
    private static HttpUtils instance;

    /**
     * Built once by getOkHttpClient and reused for every request, so all calls share its
     * connection pool, timeouts and interceptors.
     */
    private OkHttpClient mOkHttpClient;
    private OkHttpClient mNoBaseParamOkHttpClient;
    private OkHttpClient mNoRefreshTokenOkHttpClient;
    /**
     * Kept as a field because setCertificates writes the SSL settings into it; it must be assigned
     * before setCertificates runs and before build is called.
     */
    private OkHttpClient.Builder mBuilder;
    private HttpUtils mHttpUtils;
    public static final String STR_NATIVE_PARAM_ERROR = "params error!";
    public static final String NETWORK_EXCEPTION_ERROR_MSG = "IO Error";

    public static final int RESULT_SUSCCEED = 200;
    /**
     * JSON keys read by paraCode: "code" is preferred over "resultCode" and "msg" over
     * "resultDesc" when both exist, and "result" may wrap the object that carries them.
     */
    public static final String RESULT_CODE = "resultCode";
    public static final String CODE = "code";
    public static final String RESULT_DESC = "resultDesc";
    public static final String RESULT_MSG = "msg";
    public static final String RESULT = "result";

    private HttpUtils() {
        getOkHttpClient();
    }

    /**
     * Lazily builds the client; the steps must stay in this order, because OkHttp copies the
     * builder's settings when build is called, so anything set afterwards has no effect.
     */
    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            mBuilder = new OkHttpClient.Builder();
            // Ten seconds for connecting and ten for each read; a stalled server surfaces as an
            // IOException, which the synchronous methods map to the network-exception code.
            mBuilder.readTimeout(10, TimeUnit.SECONDS);
            mBuilder.connectTimeout(10, TimeUnit.SECONDS);
            // Body-level logging is added only when EZBaseCore.LOGGING is on; as a network
            // interceptor it sees the request after the application interceptor below has run.
            if (EZBaseCore.LOGGING) {
                mBuilder.addNetworkInterceptor(logInterceptor);
            }
            // Application interceptor, so it runs once per call, before the network interceptor
            // and before any redirect or retry.
            mBuilder.addInterceptor(new HttpRequestInterceptor());
            setCertificates();
            mOkHttpClient = mBuilder.build();
        }
        return mOkHttpClient;
    }

    /**
     * True unless the path equals an entry of NOTNeedRefreshTokenUrls exactly; the match is by
     * string equality, so a path with an extra query string counts as a different path.
     */
    protected boolean isNeedRefreshToken(String url) {
        return !Arrays.asList(OblatixHttpApi.NOTNeedRefreshTokenUrls).contains(url);
    }

    /**
     * Used only by the three-argument post; excluded paths get a flag entry added to their form
     * body.
     */
    protected boolean isNeedBaseParams(String url) {
        return !Arrays.asList(OblatixHttpApi.NOTNeedBaseParamsUrls).contains(url);
    }

    /**
     * A null or empty path counts as not reporting, so every error built for it uses
     * OPERATION_NO_REPORT.
     */
    protected boolean isNeedReportErrorCode(String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }

        return !Arrays.asList(OblatixHttpApi.NOTNeedReportErrorCodeUrls).contains(url);
    }

    /**
     * A null or empty path also returns false, which makes paraCode hand back the raw body without
     * checking any code.
     */
    protected boolean isNeedParsResult(String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }

        return !Arrays.asList(OblatixHttpApi.NOTNeedParsUrls).contains(url);
    }

    /**
     * Locking on sLock keeps two threads from each creating an instance; sLock is a static field,
     * so it is set up before this method can run.
     */
    public static HttpUtils getInstance(){
        synchronized(sLock) {
            if (instance == null) {
                instance = new HttpUtils();
            }
            return instance;
        }
    }

    /**
     * Reduces a raw response body to the payload string, throwing BaseException on any non-200
     * code. The operation passed to ErrorLayer is OPERATION_INNER or OPERATION_WEB when the url
     * reports error codes, and OPERATION_NO_REPORT when it does not. Unparseable JSON always
     * becomes 400030.
     */
    private String paraCode(String response,String url) throws BaseException {
        String result = null;
        int resultCode = -1;
        String resultDesc = null;
        // Computed before the try block so that the JSON catch below can choose the same
        // operation.
        boolean isReportErrorCode = isNeedReportErrorCode(url);
        try {
            // The whole body is parsed even for paths that skip parsing, so a non-JSON body always
            // ends in the JSON-error exception.
            JSONObject jsonObject = new JSONObject(response);
            result = response;

            // Paths in NOTNeedParsUrls return the raw body at this point, with no code check at
            // all.
            if(!isNeedParsResult(url)){
                return result;
            }

            // When "result" is present its value replaces the body, and codes are read from inside
            // it; for {"result":{"code":200}} the returned string is {"code":200}, while a body
            // without "result" is checked at the top level.
            if (jsonObject.has(RESULT)) {
                result = jsonObject.optString(RESULT);
            }
            // The "result" value must itself be a JSON object; a plain string or number there
            // throws JSONException and takes the catch below.
            JSONObject jsonObjectresult = new JSONObject(result);
            if (jsonObjectresult == null) {
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
            }
            if (jsonObjectresult.has(CODE)) {
                // optInt also accepts a numeric string, so "200" and 200 both count as success.
                resultCode = jsonObjectresult.optInt(CODE);
            } else {
                // With neither key present the code defaults to the JSON-error constant, so a
                // reply such as {"msg":"x"} is treated as malformed rather than as a server error.
                resultCode = jsonObjectresult.optInt(RESULT_CODE, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            }

            if (jsonObjectresult.has(RESULT_MSG)) {
                resultDesc = jsonObjectresult.optString(RESULT_MSG);
            } else {
                // Fallback text names the code, for example "Resp Error:500" for code 500 with no
                // message field.
                resultDesc = jsonObjectresult.optString(RESULT_DESC, "Resp Error:" + resultCode);
            }

            // Any code other than 200 throws, so the method returns normally only for code 200 or
            // for paths that skip parsing.
            if (resultCode != HttpUtils.RESULT_SUSCCEED) {
                if(resultCode == ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR) {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                    throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
                }else {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_WEB : ErrorDefine.OPERATION_NO_REPORT, resultCode);
                    // ErrorLayer's own description wins; the server's text is used only when
                    // ErrorLayer has none for this code.
                    if(errorInfo.getDescription().length() == 0){
                        errorInfo.setDescription(resultDesc);
                    }
                    throw new BaseException(resultDesc, errorInfo.getErrorCode(), errorInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
        // On success this is the "result" string when that key existed, otherwise the full body.
        return result;
    }

    /**
     * Only checks that the body is a JSON object and returns it re-serialised; no code is read and
     * no "result" unwrapping is done.
     */
    private String paraCodeNoParaCode(String response,String url) throws BaseException {
        boolean isReportErrorCode = isNeedReportErrorCode(url);
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
    }


    /**
     * Stricter variant that reads only top-level "resultCode" and "resultDesc". It always reports
     * with OPERATION_INNER or OPERATION_WEB, whatever the url, and returns the body unchanged on
     * success.
     */
    private String paraCodeNoResult(String response) throws BaseException {
        int resultCode = -1;
        String resultDesc = null;
        try {
            JSONObject jsonObjectresult = new JSONObject(response);
            if (jsonObjectresult == null) {
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
            }

            // The "code" and "msg" keys are ignored here; a body holding only "code":200 falls
            // back to the JSON-error constant and throws.
            resultCode = jsonObjectresult.optInt(RESULT_CODE, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            resultDesc = jsonObjectresult.optString(RESULT_DESC, "Resp Error:" + resultCode);
            if (resultCode != HttpUtils.RESULT_SUSCCEED) {
                if(resultCode == ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR) {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                    throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
                }else {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_WEB, resultCode);
                    // As in paraCode, the server text fills in only when ErrorLayer has no
                    // description of its own.
                    if(errorInfo.getDescription().length() == 0){
                        errorInfo.setDescription(resultDesc);
                    }
                    throw new BaseException(resultDesc, errorInfo.getErrorCode(), errorInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            throw new BaseException(HttpUtils.NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
        return response;
    }

    /**
     * 异步的Post请求
     *
     * @param url
     * @param bodyParams post的参数
     * @param callback
     */
    public void postAsyn(String url, Map<String, String> bodyParams, ApiCallback callback) {
        // Unlike the synchronous methods, there is no local parameter check, no token refresh and
        // no paraCode step; the callback receives the raw OkHttp response.
        LogUtil.i(TAG, "postAsyn  url = "+url);
        Request.Builder builder = new Request.Builder();
        // A null map yields an empty form body.
        builder.post(getRequestBody(bodyParams));
        builder.url(EZBaseConfig.getServAddr() + url);

        Call call = getOkHttpClient().newCall(builder.build());
        // Returns at once; OkHttp invokes the callback later on one of its own threads, not the
        // caller's.
        call.enqueue(callback);
    }

    /**
     * 同步的Post请求
     *
     * @param url
     * @param bodyParams
     * @return JSONObject
     */
    public JSONObject postSynData(String url, Map<String, String> bodyParams) throws BaseException {
        // Blocks the calling thread until the reply arrives or a ten-second timeout fires.
        LogUtil.i(TAG, "postSynData  url = "+url);
        // A null map skips every local check and is sent as an empty form.
        if(bodyParams != null) {
            if (bodyParams.containsKey("deviceSerial")) {
                // A non-zero result is itself passed to ErrorLayer as the error code; zero means
                // the serial passed.
                int nRet = Utils.localValidatDeviceSerial(bodyParams.get("deviceSerial"));
                if (nRet != 0) {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, nRet);
                    throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
                }
            }
            if (bodyParams.containsKey("channelNo")) {
                // Negative values such as "-1" are rejected while "0" passes; a non-numeric value
                // throws NumberFormatException, which is not a BaseException and reaches the
                // caller as is.
                if (Integer.parseInt(bodyParams.get("channelNo")) < 0) {
                    LogUtil.i(TAG, "invalid parameters channelNo");
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                    throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
                }
            }
            if (bodyParams.containsKey("cameraNo")) {
                if (Integer.parseInt(bodyParams.get("cameraNo")) < 0) {
                    LogUtil.i(TAG, "invalid parameters cameraNo");
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                    throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
                }
            }
        }

        try {
            return postSynDataImp(url, bodyParams);
        } catch (BaseException e) {
            e.printStackTrace();
            // Retries at most once: if refreshToken returns true the request is repeated and any
            // failure of that retry propagates with no second refresh; if it returns false the
            // callback's needAuthAccessToken is called and the first exception is rethrown.
            if (e.getErrorCode() == ErrorCode.ERROR_TRANSF_ACCESSTOKEN_ERROR && isNeedRefreshToken(url)) {
                if (EZBaseCoreCallBack.getAuthCallBack() != null) {
                    if (EZBaseCoreCallBack.getAuthCallBack().refreshToken()) {
                        return postSynDataImp(url, bodyParams);
                    } else {
                        EZBaseCoreCallBack.getAuthCallBack().needAuthAccessToken();
                    }
                }
            }
            throw e;
        }
    }

    /**
     * 同步的Post请求
     *
     * @param url
     * @param bodyParams
     * @return JSONObject
     */
    public JSONObject postSynData(String baseurl, String url, Map<String, String> bodyParams) throws BaseException {
        // Same flow as the two-argument form but with an explicit base address; here a failed
        // refresh only rethrows, without calling needAuthAccessToken.
        LogUtil.i(TAG, "postSynData  baseurl = "+baseurl +"    url = "+url);
        if (bodyParams.containsKey("deviceSerial")) {
            int nRet = Utils.localValidatDeviceSerial(bodyParams.get("deviceSerial"));
            if (nRet != 0) {
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, nRet);
                throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }
        if (bodyParams.containsKey("channelNo")) {
            if (Integer.parseInt(bodyParams.get("channelNo")) < 0) {
                LogUtil.i(TAG, "invalid parameters channelNo");
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                    throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }
        if (bodyParams.containsKey("cameraNo")) {
            if (Integer.parseInt(bodyParams.get("cameraNo")) < 0) {
                LogUtil.i(TAG, "invalid parameters cameraNo");
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }

        try {
            return postSynDataImp(baseurl, url, bodyParams);
        } catch (BaseException e) {
            e.printStackTrace();
            if (e.getErrorCode() == ErrorCode.ERROR_TRANSF_ACCESSTOKEN_ERROR && isNeedRefreshToken(url)) {
                if (EZBaseCoreCallBack.getAuthCallBack() != null) {
                    if (EZBaseCoreCallBack.getAuthCallBack().refreshToken()) {
                        return postSynDataImp(baseurl, url, bodyParams);
                    }
                }
            }
            throw e;
        }
    }

    private JSONObject postSynDataImp(String url, Map<String, String> bodyParams) throws BaseException {
        LogUtil.i(TAG, "postSynDataImp    url = "+EZBaseConfig.getServAddr() + url);
        // An empty server address fails before any request is built, with the network-exception
        // code and no reporting.
        if(TextUtils.isEmpty(EZBaseConfig.getServAddr())){
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_NETWORK_EXCEPTION);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
        boolean isReportErrorCode = isNeedReportErrorCode(url);
        Request.Builder builder = new Request.Builder();
        builder.post(getRequestBody(bodyParams));
        builder.url(EZBaseConfig.getServAddr() + url);
        Call call = getOkHttpClient().newCall(builder.build());
        try {
            Response response = call.execute();
            // Reading the body consumes and closes it; the HTTP status line is not consulted, so
            // success depends only on the JSON code that paraCode finds.
            String result = paraCode(response.body().string(),url);
            // The payload must be a JSON object; a JSON array or plain value under "result"
            // already fails inside paraCode, and BaseException from paraCode passes straight out
            // since only IOException and JSONException are caught.
            return new JSONObject(result);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_NETWORK_EXCEPTION);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
    }

    private JSONObject postSynDataImp(String baseurl, String url, Map<String, String> bodyParams) throws BaseException {
        LogUtil.i(TAG, "postSynDataImp    url = "+baseurl + url);
        boolean isReportErrorCode = isNeedReportErrorCode(url);
        // Writes the flag into the caller's own map, so that map must be mutable and keeps the
        // entry afterwards; on a retry the same value is simply put again.
        if (!isNeedBaseParams(url)) {
            bodyParams.put(HttpRequestInterceptor.IS_CONTAINS_COMMOM_PARAMS, "false");
        }
        Request.Builder builder = new Request.Builder();
        builder.post(getRequestBody(bodyParams));
        // The base address is joined to the path as given, so one of them must supply the
        // separating slash.
        builder.url(baseurl + url);
        Call call = getOkHttpClient().newCall(builder.build());
        try {
            Response response = call.execute();
            String result = paraCode(response.body().string(),url);
            return new JSONObject(result);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_NETWORK_EXCEPTION);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
    }

    /**
     * 同步的Post请求
     *
     * @param url
     * @param bodyParams
     * @return 成功返回true，失败时抛出BaseException
     */
    public boolean postSynBoolean(String url, Map<String, String> bodyParams) throws BaseException {
        // Same local checks and single refresh-and-retry as postSynData, but returns only a
        // boolean; a failed refresh only rethrows.
        LogUtil.i(TAG, "postSynBoolean    url = "+url);
        if (bodyParams.containsKey("deviceSerial")) {
            int nRet = Utils.localValidatDeviceSerial(bodyParams.get("deviceSerial"));
            if (nRet != 0) {
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, nRet);
                throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }
        if (bodyParams.containsKey("channelNo")) {
            if (Integer.parseInt(bodyParams.get("channelNo")) < 0) {
                LogUtil.i(TAG, "searchRecordFileByAlarmId, invalid parameters channelNo");
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }
        if (bodyParams.containsKey("cameraNo")) {
            if (Integer.parseInt(bodyParams.get("cameraNo")) < 0) {
                LogUtil.i(TAG, "invalid parameters cameraNo");
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_PARAM_ERROR);
                throw new BaseException(STR_NATIVE_PARAM_ERROR, errorInfo.getErrorCode(), errorInfo);
            }
        }

        try {
            return postSynBooleanImp(url, bodyParams);
        } catch (BaseException e) {
            e.printStackTrace();
            if (e.getErrorCode() == ErrorCode.ERROR_TRANSF_ACCESSTOKEN_ERROR && isNeedRefreshToken(url)) {
                if (EZBaseCoreCallBack.getAuthCallBack() != null) {
                    if (EZBaseCoreCallBack.getAuthCallBack().refreshToken()) {
                        return postSynBooleanImp(url, bodyParams);
                    }
                }
            }
            throw e;
        }
    }

    private boolean postSynBooleanImp(String url, Map<String, String> bodyParams) throws BaseException {
        LogUtil.i(TAG, "postSynBoolean    url = "+EZBaseConfig.getServAddr() + url);
        boolean isReportErrorCode = isNeedReportErrorCode(url);
        Request.Builder builder = new Request.Builder();
        builder.post(getRequestBody(bodyParams));
        builder.url(EZBaseConfig.getServAddr() + url);
        Call call = getOkHttpClient().newCall(builder.build());
        try {
            Response response = call.execute();
            // The parsed payload is discarded; paraCode throws on every non-200 code, so reaching
            // the next line means success and false is never returned.
            paraCode(response.body().string(),url);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(isReportErrorCode ? ErrorDefine.OPERATION_INNER : ErrorDefine.OPERATION_NO_REPORT, ErrorCode.ERROR_INNER_NETWORK_EXCEPTION);
            throw new BaseException(NETWORK_EXCEPTION_ERROR_MSG, errorInfo.getErrorCode(), errorInfo);
        }
    }

    public static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * 通过Map的键值对构建body
     *
     * @param bodyParams
     */
    private RequestBody getRequestBody(Map<String, String> bodyParams) {
        // Fields are added in the map's iteration order, so a HashMap gives no fixed order in the
        // body.
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        if (bodyParams != null) {
            Iterator<String> iterator = bodyParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                formEncodingBuilder.add(key, bodyParams.get(key));
                // Every key and value is written to the debug log.
                LogUtil.d("post http", "post_Params===" + key + "====" + bodyParams.get(key));
            }
        }
        return formEncodingBuilder.build();
    }

    /**
     * Lock for getInstance; as a static field it is initialised when the class loads, before any
     * static method can run.
     */
    static Object sLock = new Object();
    /**
     * Builds a trust store from two CA certificates bundled as app assets and installs it on
     * mBuilder, so TLS connections are checked against these CAs instead of the system set. It
     * needs EZBaseCore.s_Application and mBuilder to be set already. A failure while reading
     * either file is logged and the store keeps whatever entries were added before it; a failure
     * later in the setup leaves the builder with OkHttp's default TLS settings.
     */
    private void setCertificates() {
        InputStream ins1 = null;
        InputStream ins2 = null;

        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store that the entries below fill.
            keyStore.load(null, null);
            try {
                CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
                ins1 = EZBaseCore.s_Application.getAssets().open("entrust_ca.cer");
                Certificate cer1 = cerFactory.generateCertificate(ins1);
                // Distinct aliases keep the second certificate from overwriting the first.
                keyStore.setCertificateEntry("ca1", cer1);

                ins2 = EZBaseCore.s_Application.getAssets().open("entrust_2048_ca.cer");
                Certificate cer2 = cerFactory.generateCertificate(ins2);
                keyStore.setCertificateEntry("ca2", cer2);

            } catch (Exception e) {
                LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            } catch (OutOfMemoryError e) {
                LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            }

            // The factory is initialised with this key store alone, so only its entries act as
            // trust anchors.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required; anything else throws
            // IllegalStateException, which the RuntimeException catch logs, leaving the builder
            // unchanged.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented; the null random source
            // lets the platform pick its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            mBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        }catch (RuntimeException e) {
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
        } catch (Exception e) {
            LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
        }finally {
            if(ins1 != null) {
                try {
                    ins1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(ins2 != null) {
                try {
                    ins2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
