/*
 * Reads and writes the app-private "videoGo" preferences. The token is kept as a Base64 string
 * holding a random 16-byte IV followed by the AES/CBC ciphertext of its JSON, under a key derived
 * from this installation's terminal id. Saving and reading therefore both depend on getTerminalId,
 * which creates the id on first use. The plain-JSON, token-string and area-domain entries are read
 * and removed separately, for migration.
 */
package com.oblatix.opensdk.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.oblatix.opensdk.auth.EZAuthImp;
import com.oblatix.opensdk.auth.bean.EZAccessTokenInternal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "videoGo" preferences: the terminal id and the access token, kept as encrypted JSON, and the
 * older entries that EZAuthImp migrates from.
 */
public class SharedPreferencesUtils {
    private static final String TERMINAL_ID = "terminalId";
    /**
     * The suffix keeps the encrypted entry apart from the plain-JSON entry that uses the same base
     * name.
     */
    private static final String TOKEN_ENCRYPT_JSON = EZAuthImp.EZACCESSTOKEN_OBJECT_JSON + "_Encrypt";
    private static final String TOKEN_STRING = "accessToken";
    private static final String AREA_DOMAIN_STRING = "areaDomain";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constant.VIDEOGO_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A random id, made on the first call and kept.
     */
    public static synchronized String getTerminalId() {
        SharedPreferences preferences = getPreferences(EZBaseCore.s_Application);
        String terminalId = preferences.getString(TERMINAL_ID, null);
        // An empty stored string is treated like a missing one and replaced.
        if (TextUtils.isEmpty(terminalId)) {
            // A UUID without dashes gives 32 hex characters.
            terminalId = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, and the method is synchronized, so two threads cannot
            // each create and store a different id.
            preferences.edit().putString(TERMINAL_ID, terminalId).commit();
        }
        return terminalId;
    }

    /**
     * Stores the token as encrypted JSON; null removes it.
     */
    public static void saveEZAccesstoken(EZAccessTokenInternal accessTokenInternal) {
        SharedPreferences.Editor editor = getPreferences(EZBaseCore.s_Application).edit();
        if (accessTokenInternal == null) {
            editor.remove(TOKEN_ENCRYPT_JSON).commit();
            return;
        }
        try {
            byte[] iv = new byte[16];
            // A fresh IV on every save means the same token gives a different stored string each
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(JsonUtils.toJson(accessTokenInternal).getBytes(StandardCharsets.UTF_8));
            // Layout: the 16 IV bytes, then the ciphertext. For example, 40 bytes of JSON pad to
            // 48 bytes of ciphertext, 64 bytes in all, which become 88 Base64 characters.
            byte[] stored = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            editor.putString(TOKEN_ENCRYPT_JSON, Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            // On failure nothing is committed, so any previously stored token stays.
            LogUtil.printErrStackTrace("SharedPreferencesUtils", e);
        }
    }

    /**
     * The stored token's JSON, decrypted; null when none is stored or it cannot be read.
     */
    public static String getTokenEncryptJson(Context context) {
        String stored = getPreferences(context).getString(TOKEN_ENCRYPT_JSON, null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            // The first 16 decoded bytes are the IV; a value shorter than that, or a changed
            // terminal id that yields another key, makes decryption throw, and the catch returns
            // null.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.printErrStackTrace("SharedPreferencesUtils", e);
            return null;
        }
    }

    /**
     * The key is derived from this installation's terminal id.
     */
    private static SecretKeySpec getKey() throws Exception {
        // The key is the first 16 bytes of the SHA-256 of the terminal id, which gives AES-128;
        // removing the terminalId entry makes the stored token unreadable.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(getTerminalId().getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * The older, unencrypted token JSON, stored under the bare constant name.
     */
    public static String getTokenJson(Context context) {
        return getPreferences(context).getString(EZAuthImp.EZACCESSTOKEN_OBJECT_JSON, null);
    }

    public static void removeTokenNoEncryptJsonString(Context context) {
        getPreferences(context).edit().remove(EZAuthImp.EZACCESSTOKEN_OBJECT_JSON).commit();
    }

    public static String getTokenString(Context context) {
        return getPreferences(context).getString(TOKEN_STRING, null);
    }

    public static void removeTokenString(Context context) {
        getPreferences(context).edit().remove(TOKEN_STRING).commit();
    }

    public static String getAreaDomainString(Context context) {
        return getPreferences(context).getString(AREA_DOMAIN_STRING, null);
    }

    public static void removeAreaDomainString(Context context) {
        getPreferences(context).edit().remove(AREA_DOMAIN_STRING).commit();
    }
}
