/*
 * Fragment page that shows every emoji name known to EmojiAssets in a seven-column grid, plus a
 * backspace button acting on the EditText given to the constructor. onCreateView inflates the
 * layout, copies the map's keys in order into emojiKeys, and hands that list to ImageListAdapter.
 * The backspace button sends a delete key press to the input only when its text is not blank.
 */
package app.chat.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.spring.happy.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat.adapter.ImageListAdapter;
import app.ui.base.BaseFragment;

public class EmojiKeyboardPage extends BaseFragment {
    public RecyclerView recycler;
    public EditText input;
    public LinearLayout backspaceButton;
    public int pageCount;
    public List<String> emojiKeys = new ArrayList<>();
    public ImageListAdapter adapter;

    public EmojiKeyboardPage(EditText input) {
        this.input = input;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_keyboard_page, container, false);
        recycler = view.findViewById(R.id.recycler);
        backspaceButton = view.findViewById(R.id.backspaceButton);
        pageCount = 1;
        // Cleared first so that re-creating the view does not append the keys a second time to the
        // list the adapter shows.
        emojiKeys.clear();
        // Keys come out in LinkedHashMap insertion order, which is the order of the emoji_names
        // resource.
        for (Iterator<String> iter = EmojiAssets.emojiCodes.keySet().iterator(); iter.hasNext(); ) {
            emojiKeys.add(iter.next());
        }
        // Seven cells per row, so, for example, 21 emoji fill three rows.
        GridLayoutManager lm = new GridLayoutManager(hostActivity, 7);
        recycler.setLayoutManager(lm);
        adapter = new ImageListAdapter(hostActivity, emojiKeys);
        recycler.setAdapter(adapter);
        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means text made only of spaces counts as empty, and nothing is deleted.
                String content = input.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Only the key-down event is dispatched; the EditText handles KEYCODE_DEL by
                    // removing the character before the cursor, or the current selection.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    input.dispatchKeyEvent(event);
                }
            }
        });
        return view;
    }

}
