package app.syledor.conversation;

import com.application.hunting.dao.EHSyledorConversation;

import java.util.Comparator;

// Most recently updated first; conversations without an update time come first
public final class ConversationUpdateComparator implements Comparator<EHSyledorConversation> {

    @Override
    public final int compare(EHSyledorConversation a, EHSyledorConversation b) {
        return (a.getUpdated() == null)
            ? (b.getUpdated() == null ? 0 : -1)
            : (b.getUpdated() == null)
                ? 1
                : b.getUpdated().compareTo(a.getUpdated());
    }
}
