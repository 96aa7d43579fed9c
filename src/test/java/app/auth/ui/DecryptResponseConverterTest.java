/*
 * Checks DecryptConverterFactory's response converter on two inputs. A JSON string of Base64 DES
 * ciphertext must become the requested bean. A body that does not decrypt must become a failure
 * envelope rather than an exception. Envelope and Datas give the reply's shape, and convert passes
 * a body through the converter made for Envelope.class.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecryptResponseConverterTest {

    static class Envelope {
        String status;
        String message;
        Datas datas;
    }

    static class Datas {
        String nickname;
    }

    @SuppressWarnings("unchecked")
    private Envelope convert(String body) throws Exception {
        // Built with empty annotations and a null Retrofit, so the factory is used on its own.
        Converter<ResponseBody, ?> converter = new DecryptConverterFactory(new Gson())
                .responseBodyConverter(Envelope.class, new Annotation[0], null);
        return ((Converter<ResponseBody, Envelope>) converter)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    /** The server's encoding: DES with the converter's key, then Base64, sent as a JSON string. */
    private static String encode(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("YOUR_DES_KEY".getBytes())));
        // The MIME encoder may wrap long output into lines. The quotes make the whole body one
        // JSON string, as the server sends it.
        return "\"" + Base64.getMimeEncoder().encodeToString(cipher.doFinal(json.getBytes("UTF-8"))) + "\"";
    }

    @Test
    public void encryptedBodyBecomesTheBean() throws Exception {
        // datas is itself an escaped JSON string inside the envelope, yet the converter must still
        // yield a Datas object.
        Envelope bean = convert(encode("{\"status\":\"1\",\"message\":\"ok\",\"datas\":\"{\\\"nickname\\\":\\\"Ann\\\"}\"}"));

        assertEquals("1", bean.status);
        assertEquals("ok", bean.message);
        assertEquals("Ann", bean.datas.nickname);
    }

    @Test
    public void bodyThatDoesNotDecryptBecomesTheFailureEnvelope() throws Exception {
        // A quoted Base64 body that is not ciphertext under the converter's key.
        Envelope bean = convert("\"bm90IGNpcGhlcnRleHQ=\"");

        // Status 0, the fixed failure message and a null datas make up the envelope the converter
        // returns in place of the reply.
        assertEquals("0", bean.status);
        assertEquals("很遗憾,数据解析失败", bean.message);
        assertNull(bean.datas);
    }
}
