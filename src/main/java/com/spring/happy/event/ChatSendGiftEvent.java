package com.spring.happy.event;

import java.io.Serializable;
import java.util.List;

/**
 * Body of IM signal 29: a host asks for a gift, offering a few; checked is kept locally for the
 * selection.
 */
public class ChatSendGiftEvent implements Serializable {

    private String anchorId;
    private String nickname;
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

    public static class GiftListBean {
        private String id;
        private String name;
        private String imagePath;
        private String effects;
        private String price;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getEffects() {
            return effects;
        }

        public String getPrice() {
            return price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
