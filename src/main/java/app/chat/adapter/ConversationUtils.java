package app.chat.adapter;

/**
 * The conversation helpers of MessageHelper (getMessageSummary, isMemberNotInList,
 * findConversation) under the name ConversationUtils.
 */
public class ConversationUtils extends MessageHelper {
}
