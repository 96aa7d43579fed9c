/*
 * Fragment that lays out an emoji ViewPager with a page indicator. onCreateView inflates the
 * layout, finds the pager and indicator, sets currentPage to 1, and works out a per-emoticon width
 * from the screen width before it reaches the throw.
 */
package app.chat.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.spring.happy.R;

import com.spring.happy.bottompanel.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.ResourceUtils;
import app.ui.base.BaseFragment;

public class EmojiPagerFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_emoji_pager, container, false);
        pager=view.findViewById(R.id.vpEmoji);
        indicator=view.findViewById(R.id.emojiIndicator);
        currentPage = 1;
        // Screen width minus eight 12 dp gaps; with 12 dp as 36 px on a 1080 px screen, this is
        // 1080 - 288 = 792, and 792 / 7 gives 113 by integer division.
        int screenWidth = ResourceUtils.getScreenWidth(getActivity()) - ResourceUtils.dp2px(getActivity(), 12.0F) * 8;
        int emoticonWidth = screenWidth / 7;

        new ArrayList<>();
        new ArrayList<>();

        HashMap<String, String> emojiCodes = EmojiAssets.emojiCodes;
        // The emoji pages are never built; creating this view always fails with a NullPointerException
        throw null;
    }

    public ViewPager pager;

    public EmojiIndicatorView indicator;

    /**
     * The public no-argument constructor lets the framework re-create the fragment.
     */
    public EmojiPagerFragment() {

    }

    public int currentPage;



}
