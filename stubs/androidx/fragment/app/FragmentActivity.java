// Stand-in for AndroidX Fragment's FragmentActivity: an activity whose support fragment manager is
// the platform's fragment manager (see Fragment). Fragments need a FragmentActivity as their host.
package androidx.fragment.app;

public class FragmentActivity extends u60f3u6570u5343u904du7684u5bf9.u4f60u80fdu4e0du80fdu518du9760u8fd1u6211u4e00u70b9.ub3c4.uadf8ub300uc870uae08ub9cc_2 {
    public FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }
}
