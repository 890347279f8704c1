/*
 * Looks up one device and prints its recordings the way an app would, with Robolectric supplying
 * the Android application and a local PlatformServer answering the requests. The calls run in
 * order: set the server URLs, then initSDK, then the access token, and only then the HTTP calls.
 * The finally block releases the SDK and then stops the server, whether or not a call throws.
 */
package com.oblatix.example;

import com.oblatix.opensdk.auth.EZAuthImp;
import com.oblatix.opensdk.base.EZBaseConfig;
import com.oblatix.opensdk.base.EZBaseCore;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.oblatix.opensdk.http.bean.DeviceInfoEx;
import com.oblatix.opensdk.http.bean.EZRecordFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platformstub.PlatformServer;

/**
 * What an app writes to look up a device and its recordings; Robolectric stands in for Android
 * and the platform's stand-in for the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws Exception {
        PlatformServer platform = PlatformServer.start();
        try {
            // Both server addresses get the same local URL, and they are set before initSDK runs.
            EZBaseConfig.setServerUrl(platform.url(), platform.url());
            EZBaseCore.getInstance().initSDK(RuntimeEnvironment.getApplication(), "example-app-key");
            // The token is read from the accessToken member of the issued JSON; if that member is
            // missing, get returns null and getAsString throws a NullPointerException.
            EZAuthImp.getAuthImp().setAccessToken(platform.issueToken().get("accessToken").getAsString());

            DeviceInfoEx device = OblatixHttpApi.getDeviceInfoEx("C12345678", 1);
            System.out.println("Device " + device.getDeviceID() + ": " + device.getDeviceName()
                    + " (" + device.getDeviceType() + "), status " + device.getStatus());
            for (EZRecordFile file : OblatixHttpApi.searchRecordFilesByTime("C12345678", 1, 1705312800000L, 1705323600000L, 0)) {
                System.out.println("Record " + file.getAlarmId() + ": " + file.getStartTime() + " - " + file.getEndTime()
                        + ", type " + file.getRecType());
            }
        } finally {
            EZBaseCore.getInstance().releaseSDK();
            platform.stop();
        }
    }
}
