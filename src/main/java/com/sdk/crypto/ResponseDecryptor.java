/*
 * Decrypts a JSON response that carries an RSA-encrypted key in "aesKey" and AES-encrypted content
 * in "data". The key is first decrypted with KeyHolder.privateKey, then split into its first 16
 * characters and the remainder, which are passed with the data to AesUtils.decrypt. Any failure is
 * added to ErrorStore.errors and logged, and null is returned.
 */
package com.sdk.crypto;

import com.sdk.config.SdkConfig;
import com.sdk.rsa.RsaUtils;
import com.sdk.aes.AesUtils;
import app.common.util.log.Logger;
import com.sdk.log.report.cache.ErrorStore;
import com.sdk.keys.KeyHolder;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 响应结果解密工具类，用于解密返回的加密信息
 */
public class ResponseDecryptor {

    public static final String TAG;
    public static Boolean isDebug;

    static {
        new TreeMap<>();
        TAG = ResponseDecryptor.class.getSimpleName();
        isDebug = SdkConfig.isDebug;
    }

    public static String decryptResponse(String responseJson) {
        try {
            JSONObject json = new JSONObject(responseJson);
            String cryptoKey = json.optString("aesKey"); // 先解密
            cryptoKey = RsaUtils.decrypt(cryptoKey, KeyHolder.privateKey);
            // A decrypted key shorter than 16 characters makes substring throw, which lands in the
            // catch and yields null; a 32-character key gives two 16-character parts.
            return AesUtils.decrypt(json.optString("data"), cryptoKey.substring(0, 16), cryptoKey.substring(16));
        } catch (Throwable e) {
            String message = e.toString();
            // Recording has its own try so that a failure while adding to the shared list still
            // lets the log line run.
            try {
                List<String> errors = ErrorStore.errors;
                errors.add(message);
                ErrorStore.errors = errors;
            } catch (Throwable ignored) {
            }
            Logger.log(TAG, "SDK解密异常：" + e.toString(), isDebug);
        }
        return null;
    }

}
