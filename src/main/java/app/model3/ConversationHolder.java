/*
 * Mutable holder for one conversation; the field starts as null.
 */
package app.model3;

import com.application.hunting.dao.EHSyledorConversation;

public final class ConversationHolder {
    public EHSyledorConversation conversation;
}
