/*
 * Text input filter that drops an inserted chunk when it is exactly one space and passes all other
 * input through unchanged.
 */
package app.auth.handler;

import android.text.InputFilter;
import android.text.Spanned;

import com.spring.happy.userinfo.SelfSignatureEditActivity;

public final class SpaceInputFilter implements InputFilter {
    public static final SpaceInputFilter INSTANCE = new SpaceInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i4 = SelfSignatureEditActivity.MAX_LENGTH_STATE;
        // Returning an empty string rejects the insertion and null accepts it as is, so pasted
        // text such as "a b" still passes.
        return source.equals(" ") ? "" : null;
    }
}
