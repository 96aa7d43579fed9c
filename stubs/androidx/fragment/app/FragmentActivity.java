// Stand-in for AndroidX Fragment's FragmentActivity: an activity whose support fragment manager is
// the platform's fragment manager (see Fragment). Fragments need a FragmentActivity as their host.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    /**
     * The same manager as getFragmentManager(), where AndroidX keeps a separate one.
     */
    public FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }
}
