package com.spring.happy.event;

import com.spring.happy.bean.ChatGiftBean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of IM signal 29: a host asks for a gift, offering a few; checked is kept locally for the
 * selection.
 */
public class ChatSendGiftEvent implements Serializable {

    private String anchorId;
    private String nickname;
    /**
     * giftList is null when the signal body omits it, so check it before listing the offered
     * gifts.
     */
    private List<GiftListBean> giftList;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    /** An offered gift: a catalogue gift, read here as isChecked. */
    public static class GiftListBean extends ChatGiftBean.Data {
        /**
         * This forwards to getChecked from ChatGiftBean.Data, so both names read the same flag.
         */
        public boolean isChecked() {
            return getChecked();
        }
    }
}
