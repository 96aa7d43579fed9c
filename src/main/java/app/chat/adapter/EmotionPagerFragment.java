/*
 * Builds the emoji panel of the chat input: a pager of keyboard pages plus a strip of tab icons.
 * onCreateView only looks up the two views and touches the InputManager; onStart, which runs on
 * every start, rebuilds the page list, pager adapter, tab states and tab adapter from scratch, so
 * the views from onCreateView must already exist. The selected position is reset to 0 and saved to
 * shared preferences, and tab taps go to a FragmentCallback holding this fragment.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.widget.NoSmoothViewPager;

import java.util.ArrayList;
import java.util.List;

import app.chat.input.ChatInputFragment;
import app.chat.input.EmojiKeyboardPage;
import app.chat.ui.input.EmojiManager;
import app.chat.ui.input.EmojiPagerAdapter;
import app.chat.input.EmojiPagerFragment;
import app.chat.input.EmojiState;
import app.chat.ui.input.EmotionTabAdapter;
import app.chat.input.InputManager;
import app.ui.base.BaseFragment;
import app.shared.text.helper.AppConfig;
import app.util.ResourceUtils;

public class EmotionPagerFragment extends BaseFragment {
    /**
     * Tab strip adapter, replaced by a new instance on every onStart.
     */
    public EmotionTabAdapter adapter;
    public int currentPosition = 0;
    /**
     * Pages shown by the pager, built in onStart.
     */
    public List<Fragment> fragments = new ArrayList();
    public RecyclerView recyclerView;
    public NoSmoothViewPager viewPager;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_emotion_pager, viewGroup, false);
        this.viewPager = (NoSmoothViewPager) inflate.findViewById(R.id.vp_emotion);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_emotion_tabs);
        // The returned instance is discarded; the call is made only for what getInstance sets up
        // for this activity.
        InputManager.getInstance(getActivity());
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        Fragment newInstance;
        super.onStart();
        // Emptied first so that a second onStart does not append duplicate pages to the list.
        this.fragments.clear();
        // Double-checked lazy creation of the shared EmojiManager; the check inside the lock stops
        // two threads that both saw null from each creating one.
        if (EmojiManager.instance == null) {
            synchronized (EmojiManager.class) {
                if (EmojiManager.instance == null) {
                    EmojiManager.instance = new EmojiManager();
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EMOTION_MAP_TYPE", 1);
        try {
            newInstance = (Fragment) EmojiPagerFragment.class.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            newInstance = null;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            newInstance = null;
        }
        newInstance.setArguments(bundle);
        // The keyboard page is bound to the static input field of ChatInputFragment, so that field
        // should be set before this fragment starts.
        EmojiKeyboardPage emojiKeyboardPage = new EmojiKeyboardPage(ChatInputFragment.inputEdit);
        this.fragments.add(emojiKeyboardPage);
        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(emojiPagerAdapter);
        ArrayList arrayList = new ArrayList();
        // One tab state per page: index 0 gets the highlighted icon and is checked, later ones get
        // the plain icon unchecked; with the single page added above the list holds one checked
        // entry.
        for (int i = 0; i < this.fragments.size(); i++) {
            logDebug(AppConfig.startMessage("fragment.size=").append(this.fragments.size()).toString());
            EmojiState emojiState = new EmojiState();
            Resources resources = getResources();
            if (i == 0) {
                emojiState.icon = resources.getDrawable(R.drawable.icon_emoji);
                emojiState.checked = true;
            } else {
                emojiState.icon = resources.getDrawable(R.drawable.icon_emoji_tab);
                emojiState.checked = false;
            }
            arrayList.add(emojiState);
        }
        // Selection goes back to the first tab on each start and is saved under the same name for
        // both file and key; commit writes synchronously, and the preferences object is also kept
        // in the static ResourceUtils.preferences.
        this.currentPosition = 0;
        Context activity = getActivity();
        int position = this.currentPosition;
        (ResourceUtils.preferences = activity.getSharedPreferences("CURRENT_POSITION_FLAG", 0)).edit().putInt("CURRENT_POSITION_FLAG", position).commit();
        this.adapter = new EmotionTabAdapter(getActivity(), arrayList);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        // A span count of 1 with orientation 0 (horizontal) lays the tabs out as one row that
        // scrolls sideways.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, 0, false));
        this.adapter.listener = new FragmentCallback(this);
    }
}
