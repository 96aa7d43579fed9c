/*
 * Event reporting a change in a stranger conversation, keyed by user id. A conversationIsNull flag
 * defaults to false.
 */
package com.spring.happy.event;

public class StrangeConversationChangedEvent {

	private boolean conversationIsNull;
	private String userID;

	/**
	 * The no-argument constructor leaves userID null until setUserID is called.
	 */
	public StrangeConversationChangedEvent(){}
	public StrangeConversationChangedEvent(String userID) {this.userID = userID;}

	public String getUserID() {
		return userID;
	}

	public boolean isConversationIsNull() {
		return conversationIsNull;
	}

	public void setConversationIsNull(boolean conversationIsNull) {
		this.conversationIsNull = conversationIsNull;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
