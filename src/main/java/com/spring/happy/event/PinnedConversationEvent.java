package com.spring.happy.event;

import java.io.Serializable;

/**
 * Serializable event naming a conversation by user id, with flags for pinned state and stranger
 * messages. Both flags default to false and userID to null.
 */
public class PinnedConversationEvent implements Serializable {

	private boolean isStrangeMsg;
	private boolean isPinned;
	private String userID;

	public String getUserID() {
		return userID;
	}

	public boolean isPinned() {
		return isPinned;
	}

	public boolean isStrangeMsg() {
		return isStrangeMsg;
	}

	/**
	 * The setter names drop the "is" prefix, but they write the isPinned and isStrangeMsg fields.
	 */
	public void setPinned(boolean pinned) {
		isPinned = pinned;
	}

	public void setStrangeMsg(boolean strangeMsg) {
		isStrangeMsg = strangeMsg;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
