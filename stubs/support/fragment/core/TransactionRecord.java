// Stand-in for AndroidX Fragment's back-stack record under the name the app's code gives it
// (app/chat/ui/input/FilterUtils.java): a transaction on the given manager, fed with operations.
package support.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class TransactionRecord extends Transaction {
    public final FragmentStackManager manager;

    public TransactionRecord(FragmentStackManager manager) {
        super((FragmentManager) manager);
        this.manager = manager;
    }

    public void addFragment(int containerViewId, Fragment fragment, String tag, int command) {
        if (command == 1) {
            add(containerViewId, fragment, tag);
        } else {
            addOp(new Operation(command, fragment));
        }
    }

    public void addOp(Operation operation) {
        // Only the show operation (5) is accepted here; AndroidX's addOp records an operation of
        // any kind.
        if (operation.command != 5) {
            throw new IllegalArgumentException("unsupported fragment operation " + operation.command);
        }
        show(operation.fragment);
    }
}
