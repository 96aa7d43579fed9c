package app.ui.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The fragment base (host activity, stored user data, colours): TabSelectedListener, with the host
 * activity also under the names the fragments read it by.
 */
public class BaseFragment extends TabSelectedListener {
    public FragmentActivity activity, context, mContext, mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach; the four names are all set to the same activity here.
        activity = this.context = mContext = mActivity = hostActivity;
    }
}
