package app.ui.base;

import android.content.Context;

import u60f3u6570u5343u904du7684u5bf9.u4f60u80fdu4e0du80fdu518du9760u8fd1u6211u4e00u70b9.ub3c4.uadf8ub300uc870uae08ub9cc_2;

/**
 * The fragment base (host activity, stored user data, colours): TabSelectedListener, with the host
 * activity also under the names the fragments read it by.
 */
public class BaseFragment extends TabSelectedListener {
    public uadf8ub300uc870uae08ub9cc_2 activity, context, mContext, mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = this.context = mContext = mActivity = hostActivity;
    }
}
