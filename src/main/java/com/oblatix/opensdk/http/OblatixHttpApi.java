/*
 * Wraps the SDK's server endpoints as static, synchronous calls. Each call builds a string map of
 * form fields, posts it through the HttpUtils singleton's postSynData to a path constant
 * (optionally on an explicit base address), and converts one field of the returned JSON into beans
 * with JsonUtils. Most methods return null when the response or the expected field is absent, and
 * let BaseException from the transport propagate. probeDeviceInfo instead folds every failure into
 * its EZProbeDeviceInfoResult. getDeviceInfoEx also caches what it parses in the DeviceManager and
 * CameraManager singletons, and the public-parameter methods read EZBaseCore statics at call time.
 */
package com.oblatix.opensdk.http;

import android.os.Build;
import android.text.TextUtils;

import com.oblatix.opensdk.base.Constant;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.base.JsonUtils;
import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.base.Utils;
import com.oblatix.opensdk.base.data.CameraManager;
import com.oblatix.opensdk.base.data.DeviceManager;
import com.oblatix.opensdk.base.error.EZOpenSDKErrorInfo;
import com.oblatix.opensdk.base.error.ErrorInfo;
import com.oblatix.opensdk.base.error.layer.ErrorDefine;
import com.oblatix.opensdk.base.error.layer.ErrorLayer;
import com.oblatix.opensdk.http.bean.CameraInfoEx;
import com.oblatix.opensdk.http.bean.DeviceInfoEx;
import com.oblatix.opensdk.http.bean.EZDevicePlayInfo;
import com.oblatix.opensdk.http.bean.EZOpenToken;
import com.oblatix.opensdk.http.bean.EZRecordFile;
import com.oblatix.opensdk.http.bean.EZSDKConfiguration;
import com.oblatix.opensdk.http.bean.EZServerInfo;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.exception.ErrorCode;
import com.videogo.openapi.bean.EZAreaInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, so the two public-parameter methods give the same answers from any
 * instance; every other method is static.
 */
public class OblatixHttpApi {

    /**
     * Log tag used by the methods that call LogUtil.i on entry.
     */
    private static final String TAG = "OblatixHttpApi";
    /**
     * Private endpoint paths used only inside this class; each is relative to the base address
     * HttpUtils applies, except where an overload with an explicit base is called.
     */
    private static final String SDK_ERROR_LIST_API = "/api/sdk/error/list";
    private static final String SDK_ERROR_REPORT_API = "/api/sdk/error/report";
    private static final String SDK_SERVER_INFO = "/api/server/info";
    private static final String SDK_STREAM_TOKEN = "/api/user/token";
    private static final String SDK_DEVICE_DETAIL = "/api/device/detail";
    private static final String SDK_DEVICE_SDK_DETAIL = "/api/device/sdk/detail";
    private static final String SDK_CONFIG_INFO = "/api/config/info";
    private static final String SDK_SEARCH_RECORD_BY_TIME = "/api/lapp/video/by/time";
    private static final String SDK_SEARCH_RECORD_BY_ALARMID = "/api/lapp/video/by/id";

    private static final String SDK_OAUTH_CODE = "/oauth/code";
    private static final String SDK_EZOPEN_TOKEN_GET = "/api/token/ezopen/get";
    private static final String SDK_REFRESHTOKEN_API = "/oauth/token/refreshToken";

    /**
     * These paths are public so other classes can post to them; within this class only
     * SEARCH_DEVICE_INFO_API and AREA_LIST_API are referenced.
     */
    public static final String ADD_DEVICE_API = "/api/device/addDevice";
    public static final String SEARCH_DEVICE_INFO_API = "/api/device/searchDeviceInfo";
    public static final String GET_DEVICE_LIST_API = "/api/device/list";
    public static final String GET_DEVICE_INFO_API = "/api/sdk/device/info";
    public static final String GET_DEVICE_SHARE_LIST_API = "/api/device/sharelist";
    public static final String DEVICE_UPDATE_DEFENCE_API = "/api/device/updateDefence";
    public static final String DEVICE_ENCRYPT_SET_API = "/api/device/encrypt/set";
    public static final String DELETE_DEVICE_API = "/api/device/deleteDevice";
    public static final String GET_DEVICE_VERSION_INFO_API = "/api/device/getVersionInfo";
    public static final String UPDATE_DEVICE_NAME_API = "/api/device/updateDeviceName";
    public static final String DEVICE_LOCAL_VIDEO_API = "/api/sdk/device/local/video";
    public static final String DEVICE_CLOUD_VIDEO_API = "/api/cloud/files/get";
    public static final String FORMAT_DISK_API = "/api/device/format/disk";
    public static final String DEVICE_FORMAT_STATUS_API = "/api/device/format/status";

    public static final String GET_ALARM_LIST_API = "/api/alarm/getList";
    public static final String MESSAGE_SET_READ_API = "/api/alarm/sdk/setRead";
    public static final String DELETE_ALARM_API = "/api/alarm/sdk/deleteAlarm";

    public static final String CAPUTURE_PICTURE_API = "/api/device/capturePicture";
    public static final String SET_VIDEO_LEVEL_API = "/api/device/setVideoLevel";
    public static final String UPDATE_DEVICE_API = "/api/device/upgrade";
    public static final String GET_DEVICE_UPGRADE_STATUS_API = "/api/device/upgrade/status";

    public static final String PTZ_START_API = "/api/device/ptz/start";
    public static final String PTZ_STOP_API = "/api/device/ptz/stop";

    public static final String MESSAGE_UNREADCOUNT_API = "/api/message/unreadCount";

    public static final String GET_MESSAGE_LEAVES_API = "/api/message/leaves/get";
    public static final String OPERATE_LEAVE_MESSAGE_API = "/api/message/leave/operate";

    public static final String USER_GET_USERINFO_API = "/api/user/getUserInfo";
    public static final String AREA_LIST_API = "/api/area/list";
    public static final String SDK_LOG_UPLOAD_API = "/api/sdk/log/upload";

    public static final String LAPP_DDNS_LIST_API = "/api/lapp/ddns/list";
    public static final String LAPP_DDNS_SHARE_LIST_API = "/api/lapp/ddns/share/list";
    public static final String LAPP_DDNS_SHARE_API = "/api/lapp/ddns/share";
    public static final String LAPP_DDNS_GET_API = "/api/lapp/ddns/get";
    public static final String LAPP_DDNS_SET_DOMAIN_API = "/api/lapp/ddns/setDomain";
    public static final String LAPP_DDNS_SET_AUTOMATIC_API = "/api/lapp/ddns/mode/setAutomatic";
    public static final String LAPP_DDNS_SET_MANUAL_API = "/api/lapp/ddns/mode/setManual";

    //mirror
    public static final String LAPP_DEVICE_PTZ_MIRROR = "/api/lapp/device/ptz/mirror";

    /**
     * Builds a new mutable map on each call with eight fixed keys, so callers may add to it
     * freely. Values come straight from EZBaseCore statics and Utils; if any of them is still
     * unset, its key is present with a null value, which HashMap accepts.
     */
    public Map<String, String> getHTTPPublicParam() {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("clientType", String.valueOf(Constant.ANDROID_TYPE));
        result.put("featureCode", EZBaseCore.getInstance().getTerminalId());
        result.put("osVersion", Build.VERSION.RELEASE);
        result.put("netType", EZBaseCore.s_NetType);
        result.put("sdkVersion", "v5.0.4.20181127");
        result.put("appKey", EZBaseCore.s_mAppKey);
        result.put("appID", Utils.getPackageName());
        result.put("appName", Utils.getAppName());
        return result;
    }

    /**
     * Single-key counterpart of the map version and must stay in step with it: each key returns
     * the same source value. An unknown key returns null, and so does a null key, because
     * TextUtils.equals only matches null against null.
     */
    public String getHTTPPublicParam(String key) {
        if (TextUtils.equals(key, "clientType")) {
            return String.valueOf(Constant.ANDROID_TYPE);
        }
        if (TextUtils.equals(key, "featureCode")) {
            return EZBaseCore.getInstance().getTerminalId();
        }
        if (TextUtils.equals(key, "osVersion")) {
            return Build.VERSION.RELEASE;
        }
        if (TextUtils.equals(key, "netType")) {
            return EZBaseCore.s_NetType;
        }
        if (TextUtils.equals(key, "sdkVersion")) {
            return "v5.0.4.20181127";
        }
        if (TextUtils.equals(key, "appKey")) {
            return EZBaseCore.s_mAppKey;
        }
        if (TextUtils.equals(key, "appID")) {
            return Utils.getPackageName();
        }
        if (TextUtils.equals(key, "appName")) {
            return Utils.getAppName();
        }
        return null;
    }

    /**
     * The "time" field is sent only for a non-empty timestamp, so null and "" both request the
     * list without a time filter. Returns null when there is no response or when "data" is missing
     * or is not an array, since optJSONArray yields null in both cases.
     */
    public static List<EZOpenSDKErrorInfo> getErrorList(String timestamp) throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(timestamp)) {
            map.put("time", timestamp);
        }
        JSONObject response = HttpUtils.getInstance().postSynData(SDK_ERROR_LIST_API, map);
        if (response == null) {
            return null;
        }

        JSONArray data = response.optJSONArray("data");
        if (data == null) {
            return null;
        }

        // The array is re-serialised and parsed by Gson; the anonymous TypeToken subclass keeps
        // the element type List<EZOpenSDKErrorInfo>, which a plain class literal would lose to
        // erasure.
        return JsonUtils.fromJson(data.toString(),
                new TypeToken<List<EZOpenSDKErrorInfo>>() {
                }.getType());
    }


    /**
     * Posts one detailCode to the report path and expects the reply's "data" to be a single object
     * rather than an array.
     */
    public static EZOpenSDKErrorInfo getErrorInfo(String detailCode) throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        map.put("detailCode", detailCode);
        JSONObject response = HttpUtils.getInstance().postSynData(SDK_ERROR_REPORT_API, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data.toString(), EZOpenSDKErrorInfo.class);
    }


    /**
     * Null or empty refresh_token, openid and scope are sent as "", so every key is always
     * present. The state value is a fresh random UUID per call; it is not returned or compared
     * against the reply here. Uses the base-address overload, so the caller chooses the server,
     * and it returns the raw "data" object for the caller to read.
     */
    public static JSONObject refreshToken(String baseUrl, String refresh_token, String openid, String scope) throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        String state_UUID = UUID.randomUUID().toString();
        map.put("refresh_token", TextUtils.isEmpty(refresh_token) ? "" : refresh_token);
        map.put("client_id", EZBaseCore.s_mAppKey);
        map.put("grant_type", "refresh_token");
        map.put("open_id", TextUtils.isEmpty(openid) ? "" : openid);
        map.put("bundleId", Utils.getPackageName());
        map.put("scope", TextUtils.isEmpty(scope) ? "" : scope);
        map.put("state", state_UUID);
        JSONObject response = HttpUtils.getInstance().postSynData(baseUrl, SDK_REFRESHTOKEN_API, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        return data;
    }


    /**
     * Posts no fields and, unlike the other calls, reads the payload from "serverResp" instead of
     * "data".
     */
    public static EZServerInfo getServerInfo() throws BaseException {
        JSONObject response = HttpUtils.getInstance().postSynData(SDK_SERVER_INFO, null);
        if (response == null) {
            return null;
        }
        JSONObject serverResp = response.optJSONObject("serverResp");
        if (serverResp == null) {
            return null;
        }

        return JsonUtils.fromJson(serverResp.toString(), EZServerInfo.class);
    }

    /**
     * Always asks for 100 tokens. The list is read from "tokenArray"; a missing or non-array field
     * gives null.
     */
    public static List<String> getEZStreamToken() throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        map.put("count", "100");

        JSONObject response = HttpUtils.getInstance().postSynData(SDK_STREAM_TOKEN, map);
        if (response == null) {
            return null;
        }

        JSONArray jsonArray = response.optJSONArray("tokenArray");
        if (jsonArray == null) {
            return null;
        }
        return JsonUtils.fromJson(jsonArray.toString(),
                new TypeToken<List<String>>() {
                }.getType());
    }

    /**
     * Requests version 2.0 of the detail record. "device" and "camera" are parsed independently. A
     * reply holding only "camera" still caches the camera while the method returns null, so a null
     * result does not mean nothing was stored.
     */
    public static DeviceInfoEx getDeviceInfoEx(String deviceSerial, int cameraNo) throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceSerial", deviceSerial);
        map.put("cameraNo", String.valueOf(cameraNo));
        map.put("version", "2.0");

        JSONObject response = HttpUtils.getInstance().postSynData(SDK_DEVICE_DETAIL, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        JSONObject device = data.optJSONObject("device");
        DeviceInfoEx deviceInfoEx = null;
        CameraInfoEx cameraInfoEx = null;
        if (device != null) {
            deviceInfoEx = JsonUtils.fromJson(device.toString(), DeviceInfoEx.class);
            if (deviceInfoEx != null) {
                // The user name is fixed to "admin", and the timestamp is set to the current
                // milliseconds before the device is handed to DeviceManager, so the cached copy
                // carries both.
                deviceInfoEx.setUserName("admin");
                deviceInfoEx.setTimeStamp(System.currentTimeMillis());
                DeviceManager.getInstance().addDevice(deviceInfoEx);
            }
        }
        JSONObject camera = data.optJSONObject("camera");
        if (camera != null) {
            cameraInfoEx = JsonUtils.fromJson(camera.toString(), CameraInfoEx.class);
            if (cameraInfoEx != null) {
                CameraManager.getInstance().addAddedCamera(cameraInfoEx);
            }
        }
        return deviceInfoEx;
    }

    /**
     * Returns the "data" object as play information, or null if the response or "data" is absent.
     */
    public static EZDevicePlayInfo getDevicePlayInfo(String deviceSerial) throws BaseException {
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceSerial", deviceSerial);

        JSONObject response = HttpUtils.getInstance().postSynData(SDK_DEVICE_SDK_DETAIL, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data.toString(), EZDevicePlayInfo.class);
    }

    /**
     * Posts with no fields; the "data" object becomes the SDK configuration.
     */
    public static EZSDKConfiguration getConfiguration() throws BaseException {
        JSONObject response = HttpUtils.getInstance().postSynData(SDK_CONFIG_INFO, null);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data.toString(), EZSDKConfiguration.class);
    }

    /**
     * Path lists that are not read within this class; they are protected and static, so code in
     * the package or in subclasses can consult them. The refresh-token path appears in two of the
     * lists.
     */
    protected static String[] NOTNeedRefreshTokenUrls = {OblatixHttpApi.SDK_REFRESHTOKEN_API};
    protected static String[] NOTNeedReportErrorCodeUrls = {OblatixHttpApi.SDK_ERROR_REPORT_API};

    protected static String[] NOTNeedBaseParamsUrls = {OblatixHttpApi.SDK_REFRESHTOKEN_API};//不需要基础参数及签名
    protected static String[] NOTNeedParsUrls = {SEARCH_DEVICE_INFO_API};//不需要请求参数及签名

    /**
     * @param deviceSerial 设备序列号
     * @param deviceType   设备型号
     * @return EZProbeDeviceInfoResult 异常信息与设备信息解析
     */
    public static EZProbeDeviceInfoResult probeDeviceInfo( String deviceSerial, String deviceType) {
        // Never throws a BaseException: transport errors, missing replies, malformed JSON and
        // server error codes all come back inside the result object. deviceType must be non-null,
        // because isDigitsOnly reads its length.
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceSerial", deviceSerial);

        // An all-digit type is sent as an empty model, for example "12345" gives "", while "C6CN"
        // is sent unchanged. An empty deviceType also gives "", because isDigitsOnly is true for
        // an empty string.
        map.put("model", TextUtils.isDigitsOnly(deviceType) ? "" : deviceType);
        JSONObject response = null;
        // Starts at -1 and is overwritten by the server's "code" before any branch compares it.
        int resultCode = -1;
        EZProbeDeviceInfoResult ezProbeDeviceInfoResult = new EZProbeDeviceInfoResult();
        try {
            // Catching here, rather than declaring throws, is what lets the caller receive the
            // transport exception through getBaseException() instead of a throw.
            response = HttpUtils.getInstance().postSynData(SEARCH_DEVICE_INFO_API, map);
        } catch (BaseException e) {
            e.printStackTrace();
            ezProbeDeviceInfoResult = new EZProbeDeviceInfoResult();
            ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
            ezProbeDeviceInfoResult.setBaseException(e);
            return ezProbeDeviceInfoResult;
        }
        // A null reply is reported as the inner JSON-error code, with "IO Error" as the message.
        if (response == null) {
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);

            ezProbeDeviceInfoResult = new EZProbeDeviceInfoResult();
            ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
            ezProbeDeviceInfoResult.setBaseException(new BaseException("IO Error", errorInfo.getErrorCode(), errorInfo));
            return ezProbeDeviceInfoResult;
        }

        // Unlike the other calls, the payload sits in "result" as a string that is parsed a second
        // time. If "result" is missing, optString gives "", new JSONObject("") throws, and the
        // catch below reports the inner JSON-error code.
        String result = response.optString("result");
        JSONObject jsonObjectresult = null;
        String resultDesc = null;
        try {
            jsonObjectresult = new JSONObject(result);
            if (null != jsonObjectresult) {
                resultCode = jsonObjectresult.optInt("code");
                resultDesc = jsonObjectresult.optString("msg");
                // On success "data" is required; success without it is reported as a JSON error
                // rather than returning an empty probe.
                if (resultCode == HttpUtils.RESULT_SUSCCEED) {
                    JSONObject data = jsonObjectresult.optJSONObject("data");
                    if (data == null) {
                        ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                        ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
                        ezProbeDeviceInfoResult.setBaseException(new BaseException("IO Error", errorInfo.getErrorCode(), errorInfo));
                        return ezProbeDeviceInfoResult;
                    }
                    EZProbeDeviceInfo probeDeviceInfo = JsonUtils.fromJson(data.toString(), EZProbeDeviceInfo.class);
                    ezProbeDeviceInfoResult.setEZProbeDeviceInfo(probeDeviceInfo);
                    ezProbeDeviceInfoResult.setBaseException(null);
                    return ezProbeDeviceInfoResult;
                } else if (resultCode == ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR) {
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                    ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
                    ezProbeDeviceInfoResult.setBaseException(new BaseException("IO Error", errorInfo.getErrorCode(), errorInfo));
                    return ezProbeDeviceInfoResult;
                } else {
                    // Any other server code is looked up as OPERATION_WEB. If that lookup has no
                    // description, the server's "msg" text is used instead.
                    ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_WEB, resultCode);
                    if (errorInfo.getDescription().length() == 0) {
                        errorInfo.setDescription(resultDesc);
                    }
                    // The exception message is the server's "msg" even when the error layer
                    // supplied its own description.
                    BaseException baseException = new BaseException(resultDesc, errorInfo.getErrorCode(), errorInfo);
                    ezProbeDeviceInfoResult.setBaseException(baseException);
                    // The device info is still parsed on error when "data" is present, so the
                    // caller can receive both an exception and a probe result.
                    JSONObject data = jsonObjectresult.optJSONObject("data");
                    if (data != null) {
                        EZProbeDeviceInfo probeDeviceInfo = JsonUtils.fromJson(data.toString(), EZProbeDeviceInfo.class);
                        ezProbeDeviceInfoResult.setEZProbeDeviceInfo(probeDeviceInfo);
                    }
                    return ezProbeDeviceInfoResult;
                }
            } else {
                ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
                ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
                ezProbeDeviceInfoResult.setBaseException(new BaseException("IO Error", errorInfo.getErrorCode(), errorInfo));
                return ezProbeDeviceInfoResult;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(ErrorDefine.OPERATION_INNER, ErrorCode.ERROR_INNER_WEBRESPONSE_JSONERROR);
            ezProbeDeviceInfoResult.setEZProbeDeviceInfo(null);
            ezProbeDeviceInfoResult.setBaseException(new BaseException("IO Error", errorInfo.getErrorCode(), errorInfo));
        }

        return ezProbeDeviceInfoResult;
    }


    /**
     * The camera number is sent under the key "channelNo"; the reply's "data" object is one record
     * file, or null if the response or field is absent.
     */
    public static EZRecordFile searchRecordFileByAlarmId(String deviceSerial, int cameraNo, String alarmId) throws BaseException {
        LogUtil.i(TAG, "Enter searchRecordFileByAlarmId");
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceSerial", deviceSerial);
        map.put("channelNo", String.valueOf(cameraNo));
        map.put("alarmId", alarmId);

        JSONObject response = HttpUtils.getInstance().postSynData(SDK_SEARCH_RECORD_BY_ALARMID, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }
        return JsonUtils.fromJson(data.toString(), EZRecordFile.class);
    }

    /**
     * Start and end times are sent as decimal strings of the given longs, and recType is passed
     * unchanged; the unit of the times is whatever the server expects, as nothing here converts
     * it.
     */
    public static List<EZRecordFile> searchRecordFilesByTime(String deviceSerial, int cameraNo, long startTime, long endTime, int recType) throws BaseException {
        LogUtil.i(TAG, "Enter searchRecordFilesByTime");
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceSerial", deviceSerial);
        map.put("channelNo", String.valueOf(cameraNo));
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("recType", String.valueOf(recType));

        JSONObject response = HttpUtils.getInstance().postSynData(SDK_SEARCH_RECORD_BY_TIME, map);
        if (response == null) {
            return null;
        }

        JSONArray data = response.optJSONArray("data");
        if (data == null) {
            return null;
        }

        // Same TypeToken pattern as getErrorList, keeping the element type for Gson.
        return JsonUtils.fromJson(data.toString(),
                new TypeToken<List<EZRecordFile>>() {
                }.getType());
    }

    /**
     * Posts to the address from EZBaseConfig.getOAuthServAddr rather than the default base.
     * grant_type and redirect_uri are fixed. Scope and state are sent as given, without the
     * empty-string substitution refreshToken applies. String.valueOf turns a null app key into the
     * text "null".
     */
    public static JSONObject OAuthCode(String authCode, String scopeStr, String stateStr) throws BaseException {
        LogUtil.i(TAG, "Enter OAuthCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("authCode", authCode);
        map.put("grant_type", "auth_code");
        map.put("client_id", String.valueOf(EZBaseCore.s_mAppKey));
        map.put("bundleId", Utils.getPackageName());
        map.put("redirect_uri", "default");
        map.put("scope", scopeStr);
        map.put("state", stateStr);

        // Returns the raw "data" object, so the caller reads the token fields itself.
        JSONObject response = HttpUtils.getInstance().postSynData(EZBaseConfig.getOAuthServAddr(), SDK_OAUTH_CODE, map);
        if (response == null) {
            return null;
        }

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }

        return data;
    }

    /**
     * The access token is sent under the key "accesstoken", the region as a decimal string, and
     * the app key from EZBaseCore. The call uses a fixed base address instead of the configured
     * one.
     */
    public static List<EZOpenToken> getEZopenTokenList(String accesstoken, int regionValue) throws BaseException {
        LogUtil.i(TAG, "Enter getEZopenTokenList");
        Map<String, String> map = new HashMap<String, String>();
        map.put("accesstoken", accesstoken);
        map.put("region", String.valueOf(regionValue));
        map.put("appKey", EZBaseCore.s_mAppKey);
        JSONObject response = HttpUtils.getInstance().postSynData("https://open.ys7.com", SDK_EZOPEN_TOKEN_GET, map);
        if (response == null) {
            return null;
        }

        JSONArray data = response.optJSONArray("data");
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data.toString(),
                new TypeToken<List<EZOpenToken>>() {
                }.getType());
    }

    /**
     * Posts no fields; a missing or non-array "data" gives null, and otherwise Gson builds the
     * area list.
     */
    public static List<EZAreaInfo> getAreaList() throws BaseException {
        LogUtil.i(TAG, "Enter getAreaList");
        JSONObject response = HttpUtils.getInstance().postSynData(OblatixHttpApi.AREA_LIST_API, null);
        if (response == null) {
            return null;
        }
        JSONArray data = response.optJSONArray("data");
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data.toString(),
                new TypeToken<List<EZAreaInfo>>() {
                }.getType());
    }
}
