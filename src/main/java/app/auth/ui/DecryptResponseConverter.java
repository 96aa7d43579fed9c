/*
 * Turns an encrypted response body into a typed object by unquoting, Base64-decoding and
 * DES-decrypting it, then cleaning up the escaped JSON for the Gson adapter.
 */
package app.auth.ui;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import retrofit2.Converter;

import app.core.codec.Base64Codec;
import okhttp3.ResponseBody;

public class DecryptResponseConverter<T> implements Converter<ResponseBody, T> {
    public TypeAdapter<T> adapter;

    public DecryptResponseConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        // Removes every double quote, so a body sent as a quoted string leaves only the Base64
        // text.
        response = response.replace("\"", "");
        String decoded = null;
        if (!TextUtils.isEmpty(response)) {
            // The body is Base64-encoded DES ciphertext
            byte[] bytes = Base64Codec.decode(response);
            try {
                SecureRandom sr = new SecureRandom();
                String keyValue = "YOUR_DES_KEY";
                DESKeySpec dks = new DESKeySpec(keyValue.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey key = keyFactory.generateSecret(dks);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, key, sr);
                byte[] data = cipher.doFinal(bytes);
                String decryptStr = new String(data);
                // Drops all backslashes, then the quotes around embedded objects, so an escaped
                // "{...}" becomes a plain nested {...}.
                decoded = decryptStr.replaceAll("\\\\", "");
                decoded = decoded.replace("\"" + "{", "{");
                decoded = decoded.replace("}" + "\"", "}");
            } catch (Exception e) {
                e.printStackTrace();
                // Any decoding, key or cipher failure yields fixed JSON with status 0 and a
                // parse-failure message instead of an exception.
                decoded = "{\"status\":0,\"message\":\"很遗憾,数据解析失败\"}";
            }
        }
        // An empty body leaves decoded null when it reaches the adapter.
        return adapter.fromJson(decoded);
    }
}
