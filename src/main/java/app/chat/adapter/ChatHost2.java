/*
 * Click handler for one item of an ImageListAdapter: it inserts that item's string into the
 * InputManager's edit text at the cursor, reformats the whole text with ResourceUtils.formatText,
 * and moves the cursor past the inserted string.
 */
package app.chat.adapter;

import android.view.View;

import app.chat.input.InputManager;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

import java.util.List;
import java.util.Objects;

public final class ChatHost2 implements View.OnClickListener {
    public final ImageListAdapter host;
    public final int position;

    public ChatHost2(ImageListAdapter emojiHost, int i) {
        this.host = emojiHost;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageListAdapter emojiHost = this.host;
        int i = this.position;
        NullChecks.checkParameter(emojiHost, "this$0");
        InputManager create = InputManager.getInstance(emojiHost.context);
        List<String> list = emojiHost.data;
        Objects.requireNonNull(create);
        String str = list.get(i);
        int selectionStart = create.editText.getSelectionStart();
        StringBuilder sb = new StringBuilder(create.editText.getText().toString());
        sb.insert(selectionStart, str);
        create.editText.setText(ResourceUtils.formatText(1, InputManager.context, sb.toString()));
        // This runs after setText, which replaces the text and its cursor; e.g. "hi" with cursor 1
        // and item "ab" becomes "habi" with cursor 1 + 2 = 3.
        create.editText.setSelection(selectionStart + str.length());
    }
}
