// Stand-in for AndroidX Fragment's FragmentTransaction under the name the app's code gives it
// (app/chat/ui/input/FilterUtils.java), with its operation records.
package support.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class Transaction extends FragmentTransaction {
    /** Operation 1 adds a fragment, 5 shows an added one (FilterUtils's numbering). */
    public static final class Operation {
        public final int command;
        public final Fragment fragment;

        public Operation(int command, Fragment fragment) {
            this.command = command;
            this.fragment = fragment;
        }
    }

    protected Transaction(FragmentManager manager) {
        super(manager);
    }
}
