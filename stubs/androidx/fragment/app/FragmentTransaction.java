// Stand-in for AndroidX Fragment's FragmentTransaction: hands each step on to a platform
// android.app.FragmentTransaction on the fragments' platform hosts.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction platform;

    protected FragmentTransaction(FragmentManager manager) {
        // Unlike AndroidX, which runs its own fragment manager, this stub opens a transaction on
        // the platform FragmentManager and passes each fragment's platform host.
        platform = manager.platform.beginTransaction();
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platform.add(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        platform.hide(fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        platform.show(fragment.host);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        platform.attach(fragment.host);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        platform.detach(fragment.host);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    public int commit() {
        return platform.commit();
    }

    public void commitNowAllowingStateLoss() {
        platform.commitNowAllowingStateLoss();
    }
}
