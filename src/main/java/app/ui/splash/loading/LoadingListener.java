/*
 * Callbacks that report loading progress, completion and state changes to a listener.
 */
package app.ui.splash.loading;

public interface LoadingListener {
    void onProgress(int progress, boolean finished);

    void onFinished();

    void onStateChanged(boolean active, int state);
}
