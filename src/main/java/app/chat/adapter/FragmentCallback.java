/*
 * Tab-selection callback for the emoji tab strip that keeps a reference to the
 * EmotionPagerFragment it was created for.
 */
package app.chat.adapter;

import app.chat.ui.input.EmotionTabAdapter;

public class FragmentCallback implements EmotionTabAdapter.OnTabSelectListener {
    public final EmotionPagerFragment owner;

    public FragmentCallback(EmotionPagerFragment emotionPagerFragment) {
        this.owner = emotionPagerFragment;
    }
}
