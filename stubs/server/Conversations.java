// Stand-in for the app's REST server, in memory: the conversations (direct messages) that
// ConversationHandlers serves, with their posts, readers and who left; read-only views for tests.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The store's conversations. Readers take the store's lock, as the handlers that write do. */
public final class Conversations {
    final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    long nextConversationId = 1;
    long nextPostId = 1;
    private final Store store;

    Conversations(Store store) {
        this.store = store;
    }

    static final class Conversation {
        final long id;
        final String subject;
        final long firstSenderId;
        long updated;
        /** Everyone in it, the starter first. */
        final List<Store.User> participants = new ArrayList<>();
        /** Participants who left (disable); they no longer see it. */
        final Set<Long> leftUserIds = new LinkedHashSet<>();
        final List<Post> posts = new ArrayList<>();

        Conversation(long id, String subject, long firstSenderId, long updated) {
            this.id = id;
            this.subject = subject;
            this.firstSenderId = firstSenderId;
            this.updated = updated;
        }

        boolean isActiveFor(Store.User user) {
            return participants.contains(user) && !leftUserIds.contains(user.id);
        }
    }

    static final class Post {
        final long id;
        final Conversation conversation;
        final Store.User sender;
        String subject;
        String text;
        final long created;
        long updated;
        final List<String> filenames = new ArrayList<>();
        /** Who has read it (not the sender). */
        final Set<Store.User> readers = new LinkedHashSet<>();

        Post(long id, Conversation conversation, Store.User sender, long created) {
            this.id = id;
            this.conversation = conversation;
            this.sender = sender;
            this.created = created;
            this.updated = created;
        }
    }

    /**
     * Starts a conversation as mconversation/create does: the first user writes the text to the
     * others, for whom it is unread. Returns its id.
     */
    public long start(String fromUser, String subject, String text, String... toUsers) {
        synchronized (store) {
            long now = System.currentTimeMillis() / 1000L;
            Store.User sender = store.user(fromUser);
            Conversation conversation = new Conversation(nextConversationId++, subject, sender.id, now);
            conversation.participants.add(sender);
            for (String to : toUsers) {
                conversation.participants.add(store.user(to));
            }
            conversations.put(conversation.id, conversation);
            ConversationHandlers.addPost(this, conversation, sender, subject, text, now);
            return conversation.id;
        }
    }

    /** Subjects of the conversations the user is in and has not left, oldest first. */
    public List<String> subjectsOf(String username) {
        synchronized (store) {
            Store.User user = store.user(username);
            List<String> subjects = new ArrayList<>();
            for (Conversation conversation : conversations.values()) {
                if (conversation.isActiveFor(user)) {
                    subjects.add(conversation.subject);
                }
            }
            return subjects;
        }
    }

    /** User names of the participants of the conversation with this subject. */
    public List<String> participantsOf(String subject) {
        synchronized (store) {
            List<String> names = new ArrayList<>();
            for (Store.User user : withSubject(subject).participants) {
                names.add(user.username);
            }
            return names;
        }
    }

    /** Texts of the conversation's posts, oldest first. */
    public List<String> postTexts(String subject) {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Post post : withSubject(subject).posts) {
                texts.add(post.text);
            }
            return texts;
        }
    }

    /** User names of who has read the conversation's latest post. */
    public List<String> readersOfLastPost(String subject) {
        synchronized (store) {
            List<Post> posts = withSubject(subject).posts;
            List<String> names = new ArrayList<>();
            for (Store.User user : posts.get(posts.size() - 1).readers) {
                names.add(user.username);
            }
            return names;
        }
    }

    /** The user's unread conversation ids, as mconversation/unread-ids answers them. */
    public List<Long> unreadIds(String username) {
        synchronized (store) {
            return new ArrayList<>(store.user(username).unreadConversationIds);
        }
    }

    /** The id of the conversation with this subject. */
    public long idOf(String subject) {
        synchronized (store) {
            return withSubject(subject).id;
        }
    }

    private Conversation withSubject(String subject) {
        for (Conversation conversation : conversations.values()) {
            if (conversation.subject.equals(subject)) {
                return conversation;
            }
        }
        throw new IllegalArgumentException("No conversation " + subject);
    }
}
