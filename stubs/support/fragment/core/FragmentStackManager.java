// Stand-in for AndroidX Fragment's FragmentManager under the name the app's code gives it
// (app/chat/ui/input/FilterUtils.java); androidx.fragment.app.FragmentManager extends it.
package support.fragment.core;

public abstract class FragmentStackManager {
}
