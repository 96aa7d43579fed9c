package com.spring.happy.conversation;

import com.spring.happy.dialog.FollowedDialog;

/**
 * The follow prompt's listener of ChatActivity (setExpanded): the prompt's buttons reach the chat
 * screen (this$0) through it, to follow the other user or to stop the prompt.
 */
public final class ChatActivity$11 implements FollowedDialog.OnFollowedListener {
    /**
     * This holds the chat screen strongly. A prompt kept beyond ChatActivity keeps that screen in
     * memory.
     */
    public final ChatActivity this$0;

    public ChatActivity$11(ChatActivity this$0) {
        this.this$0 = this$0;
    }
}
