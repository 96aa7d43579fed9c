/*
 * Holds the payload of a custom IM message. All fields are public, so code can read and write them
 * directly; only gift, audio and picture also have setters. Which of gift, audio and picture is
 * filled goes with msgType, and the other two stay null.
 */
package com.spring.happy.bean;

/**
 * The JSON carried by a custom IM message: type, time, text, both users and the gift, audio or
 * picture it holds.
 */
public class CustomMessageBean {

    public DataBean data;

    public static class DataBean {
        /**
         * msgType is a free string; nothing in this class ties a given value to gift, audio or
         * picture.
         */
        public String msgType;
        /**
         * Primitive long, so a missing time reads as 0, not null.
         */
        public long time;
        public String content;
        public UserBean fromUser;
        public UserBean toUser;
        public GiftBean gift;
        public AudioBean audio;
        public PictureBean picture;

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        public void setPicture(PictureBean picture) {
            this.picture = picture;
        }

        public static class UserBean {
            public String memberId;
            public String nickname;
            public String photo;
            /**
             * selfSend is kept as a string, not a boolean, and has no getter; code reads the
             * public field directly.
             */
            public String selfSend;

            public String getMemberId() {
                return memberId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }
        }

        public static class GiftBean {
            public String name;
            public String effects;
            public String imagePath;
            public String number;
        }

        public static class AudioBean {
            /**
             * duration is a boxed Integer, so it can be null, while PictureBean's width and height
             * are primitives that default to 0.
             */
            public Integer duration;
            public String url;
        }

        public static class PictureBean {
            /**
             * Width and height are plain ints, so a picture sent without them reads as 0 by 0.
             */
            public int width;
            public int height;
            public String url;
        }
    }
}
