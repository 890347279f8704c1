/*
 * Uploads, on the shared pool, every regular file directly in one directory. Each file is read
 * whole, Base64url-encoded and posted with its name through HttpUtils.postSynData. A file is
 * deleted only when the post returns without throwing. Files are handled one at a time, and a
 * failure on one does not stop the others.
 */
package com.oblatix.opensdk.base.ezdclog;

import android.content.Context;
import android.util.Base64;

import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.base.ThreadPoolUtils;
import com.oblatix.opensdk.http.HttpUtils;
import com.oblatix.opensdk.http.OblatixHttpApi;
import com.videogo.exception.BaseException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the log files that the app's log module wrote, and deletes each one the platform accepted.
 */
public class EZDcLogManager {
    private static final String TAG = "EZDcLogManager";
    private static final EZDcLogManager mInstance = new EZDcLogManager();

    public static EZDcLogManager getInstance() {
        return mInstance;
    }

    /**
     * Runs in the background; a file that fails to upload stays for the next start.
     */
    public void uploadLogFiles(Context context, String appKey, final String path) {
        // The caller returns at once; the upload runs on a pool thread.
        ThreadPoolUtils.getFixedThreadPoolRun().submit(new Runnable() {
            @Override
            public void run() {
                // listFiles returns null when the path is not a directory or cannot be read, and
                // then nothing is sent.
                File[] files = new File(path).listFiles();
                if (files == null) {
                    return;
                }
                for (File file : files) {
                    // Subdirectories are skipped and not descended into.
                    if (!file.isFile()) {
                        continue;
                    }
                    try {
                        // The whole file is held in memory; the long length is cast to int.
                        byte[] content = new byte[(int) file.length()];
                        DataInputStream in = new DataInputStream(new FileInputStream(file));
                        try {
                            // readFully throws EOFException if the file shrank after its length
                            // was read; the catch below then keeps the file.
                            in.readFully(content);
                        } finally {
                            in.close();
                        }
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("fileName", file.getName());
                        // Base64url without padding needs no form encoding.
                        map.put("content", Base64.encodeToString(content, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                        HttpUtils.getInstance().postSynData(OblatixHttpApi.SDK_LOG_UPLOAD_API, map);
                        // Reached only when the post did not throw; a thrown BaseException skips
                        // the delete.
                        file.delete();
                    } catch (IOException e) {
                        LogUtil.printErrStackTrace(TAG, e);
                    } catch (BaseException e) {
                        LogUtil.printErrStackTrace(TAG, e);
                    }
                }
            }
        });
    }
}
