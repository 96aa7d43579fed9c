package com.spring.happy.event;

import java.io.Serializable;

/**
 * Event for a follow or unfollow of a member: userID is the member, hasFollowed the new state.
 */
public class FollowEvent implements Serializable {

	private String userID;
	private boolean hasFollowed;

	/**
	 * Both values are fixed at construction and have no setters, so one event can go to several
	 * receivers unchanged.
	 */
	public FollowEvent(String userID, boolean hasFollowed) {
		this.userID = userID;
		this.hasFollowed = hasFollowed;
	}

	public String getUserID() {
		return userID;
	}

	public boolean isHasFollowed() {
		return hasFollowed;
	}

}
