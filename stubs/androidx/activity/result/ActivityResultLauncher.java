// Stand-in for AndroidX Activity's ActivityResultLauncher: starts what registerForActivityResult
// registered.
package androidx.activity.result;

/**
 * Only launch(input) here; AndroidX also offers unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
