// Stand-in for the Android half of greenrobot EventBus (see android/AndroidComponentsImpl): hands an
// event to a ThreadMode.MAIN subscriber on the main looper when it is posted from another thread.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperPoster implements Poster {
    private final EventBus eventBus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainLooperPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        final PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        // This posts once per event, where EventBus's HandlerPoster queues events and drains them
        // in batches.
        handler.post(new Runnable() {
            @Override
            public void run() {
                eventBus.invokeSubscriber(pendingPost);
            }
        });
    }
}
