// Stand-in for AndroidX Fragment's Fragment, on the platform's android.app.Fragment: each Fragment
// has a platform fragment (Fragment.Host) that the platform FragmentManager adds, starts and stops,
// and that hands every lifecycle call on to it. The host activity must be a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The manager this fragment is added to, while it is attached (the name the app's code reads). */
    public FragmentManager mFragmentManager;

    final Host host = new Host();
    private boolean userVisibleHint = true;

    public Fragment() {
        host.owner = this;
    }

    /** The platform fragment that stands for a Fragment in the platform's FragmentManager. */
    public static final class Host extends android.app.Fragment {
        Fragment owner;

        /**
         * A Host the platform rebuilds from saved state has no owner, so its first lifecycle call
         * throws; AndroidX rebuilds the Fragment subclass itself.
         */
        public Host() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner.mFragmentManager = FragmentManager.of(getFragmentManager());
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            owner.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            owner.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            owner.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            owner.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // The Fragment is not told of detaching, where AndroidX calls its onDetach.
            owner.mFragmentManager = null;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Lifecycle, called by the host; the work of each step is done by the platform fragment.

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Kept here for the pager adapter and the subclasses; the platform fragment is not told. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    // The rest hands on to the platform fragment.

    public final FragmentActivity getActivity() {
        // Throws ClassCastException for an activity that is not a FragmentActivity, which AndroidX
        // never does here.
        return (FragmentActivity) host.getActivity();
    }

    public View getView() {
        return host.getView();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public final Bundle requireArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final FragmentManager getChildFragmentManager() {
        return FragmentManager.of(host.getChildFragmentManager());
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }
}
