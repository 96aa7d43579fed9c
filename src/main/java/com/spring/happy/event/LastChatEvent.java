/*
 * Serializable event carrying a user id string and a stranger-message flag; userID stays null and
 * the flag stays false until set.
 */
package com.spring.happy.event;

import java.io.Serializable;

public class LastChatEvent implements Serializable {

	private String userID;
	private boolean isStrangeMsg;

	public String getUserID() {
		return userID;
	}

	public boolean isStrangeMsg() {
		return isStrangeMsg;
	}

	public void setStrangeMsg(boolean strangeMsg) {
		isStrangeMsg = strangeMsg;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
