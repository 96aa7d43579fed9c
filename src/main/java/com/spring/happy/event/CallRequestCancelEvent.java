/*
 * Serializable holder of two int ids, sender and anchorId, for a cancelled call request; both stay
 * 0 until set.
 */
package com.spring.happy.event;

import java.io.Serializable;

public class CallRequestCancelEvent implements Serializable {

	private int sender;
	private int anchorId;

	public int getAnchorId() {
		return anchorId;
	}

	public int getSender() {
		return sender;
	}

	public void setAnchorId(int anchorId) {
		this.anchorId = anchorId;
	}

	public void setSender(int sender) {
		this.sender = sender;
	}

}
