/*
 * Carries the given gift's image path, effect, name and count as Strings, set one by one through
 * setters. Any field left unset is null on the posted event, so readers building the gift message
 * must allow for that.
 */
package com.spring.happy.event;

import java.io.Serializable;

/**
 * Posted when a gift has been given, so that a gift message goes to the peer.
 */
public class GiftSendSuccessEvent implements Serializable {

    private String giftPath;
    private String giftEffect;
    private String giftName;
    /**
     * The count is a String; parse it before any arithmetic.
     */
    private String giftNum;

    public String getGiftPath() {
        return giftPath;
    }

    public void setGiftPath(String giftPath) {
        this.giftPath = giftPath;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }
}
