package com.spring.happy.conversation;

/**
 * The gift dialog's action listener that ChatVideoActivity sets on its gift button, under its
 * compiled name: the dialog's send and wallet handlers reach the activity through this$0.
 */
public final class ChatVideoActivity$1 implements BottomGiftDialog.OnGiftActionListener {
    /**
     * This holds the activity strongly. A dialog kept beyond ChatVideoActivity keeps that activity
     * in memory.
     */
    public final ChatVideoActivity this$0;

    public ChatVideoActivity$1(ChatVideoActivity this$0) {
        this.this$0 = this$0;
    }
}
