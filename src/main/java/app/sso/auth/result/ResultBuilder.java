package app.sso.auth.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-key login SDK's result builder under the app's names: a result is JSON text with its
 * code, message and inner description (LoginActivity.showInnerDesc reads "innerDesc"), and
 * lastAuthTime is when the login page was last asked for.
 */
public class ResultBuilder {
    /**
     * Shared by the whole process; 0 until something sets it.
     */
    public static long lastAuthTime;

    public static String build(int code, String message, String innerDesc) {
        try {
            // JSONObject.put with a null value removes the key, so a null message or innerDesc
            // leaves that key out of the text.
            return new JSONObject().put("code", code).put("msg", message).put("innerDesc", innerDesc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
