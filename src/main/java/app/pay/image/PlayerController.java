/*
 * Minimal BaseVideoController whose only overrides are layout id 0 and showNetWarning returning
 * false.
 */
package app.pay.image;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class PlayerController extends BaseVideoController {
    public PlayerController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
