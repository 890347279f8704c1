package com.oblatix.opensdk.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.videogo.exception.ErrorCode;

public class Utils {

    public static String getPackageName() {
        // Requires s_Application, which initSDK sets.
        return EZBaseCore.s_Application.getPackageName();
    }

    public static String getAppName() {
        return String.valueOf(EZBaseCore.s_Application.getApplicationInfo().loadLabel(EZBaseCore.s_Application.getPackageManager()));
    }

    /**
     * The active network's type name, such as "WIFI" or "MOBILE"; "UNKNOWN" without one.
     */
    public static String getNetTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "UNKNOWN" : info.getTypeName();
    }

    /**
     * @return 0 for a valid serial, otherwise the ErrorCode that tells what is wrong with it
     */
    public static int localValidatDeviceSerial(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            // Both null and "" give this code.
            return ErrorCode.ERROR_EXTRA_SERIALNO_IS_NULL;
        }
        // Only the length is checked, not the characters.
        if (deviceSerial.length() != Constant.SERIAL_NO_LENGTH) {
            return ErrorCode.ERROR_EXTRA_SERIALNO_IS_ILLEGAL;
        }
        return 0;
    }
}
