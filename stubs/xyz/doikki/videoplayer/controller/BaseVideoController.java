// Stand-in for DKVideoPlayer's BaseVideoController (xyz.doikki.videoplayer.controller): laid over
// a VideoView, it holds the control views (added with addControlComponent) and passes the
// player's state and progress on to them.
package xyz.doikki.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private ControlWrapper wrapper;

    public BaseVideoController(Context context) {
        super(context);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The controller's own layout, 0 for none. */
    protected abstract int getLayoutId();

    /** Whether to warn before playing over a mobile network; the stand-in never warns. */
    public boolean showNetWarning() {
        return true;
    }

    /** isDissociate: the component's view stays where it is instead of being laid over the video. */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        if (!components.contains(component)) components.add(component);
        if (wrapper != null) component.attach(wrapper);
        View view = component.getView();
        if (!isDissociate && view != null && view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Called by the VideoView it is set on. */
    public void setMediaPlayer(VideoView<?> player) {
        wrapper = new ControlWrapper(player);
        for (IControlComponent c : components) c.attach(wrapper);
    }

    /**
     * Components get no visibility, player-state or lock calls from this stub, unlike
     * DKVideoPlayer's controller, which passes those on too.
     */
    public void setPlayState(int playState) {
        for (IControlComponent c : components) c.onPlayStateChanged(playState);
    }

    public void setProgress(int duration, int position) {
        for (IControlComponent c : components) c.setProgress(duration, position);
    }
}
