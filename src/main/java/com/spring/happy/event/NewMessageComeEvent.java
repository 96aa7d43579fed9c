package com.spring.happy.event;

import java.io.Serializable;

/**
 * Posted after the conversation list changed on a new message; it carries nothing.
 */
public class NewMessageComeEvent implements Serializable {
}
