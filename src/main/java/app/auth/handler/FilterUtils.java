/*
 * Input filter, shared as one INSTANCE, that rejects an insertion made up of exactly one space.
 */
package app.auth.handler;

import android.text.InputFilter;
import android.text.Spanned;

import com.spring.happy.userinfo.NicknameEditActivity;

public final class FilterUtils implements InputFilter {
    public static final FilterUtils INSTANCE = new FilterUtils();

    @Override
    public final CharSequence filter(CharSequence s, int start, int end, Spanned spanned, int dstart, int dend) {
        // Returning "" drops the insertion and null keeps it, so pasting "a b" still passes.
        return " ".contentEquals(s) ? "" : null;
    }
}
