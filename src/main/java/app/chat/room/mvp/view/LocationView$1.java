package app.chat.room.mvp.view;

import app.chat.room.media.PhotoListPresenter;
import app.chat.room.nearby.fragment.ChatBridge;

/**
 * The location listener the nearby list sets on the location hub (written as a top-level file, as
 * the tree does for its other pseudo-inner classes): LocationWrapper reaches the nearby list's
 * presenter through this$0 to upload each fix.
 */
public class LocationView$1 implements PhotoListPresenter.UploadProgressNotifier {
    public final ChatBridge this$0;

    /**
     * Set once; the listener reaches the nearby list only through this field.
     */
    public LocationView$1(ChatBridge this$0) {
        this.this$0 = this$0;
    }
}
