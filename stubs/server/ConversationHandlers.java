// Stand-in for the app's REST server, in memory: conversations (direct messages) between users,
// under mconversation (list with paging, create, {id}, reply, update-post, delete-post,
// delete-file, disable, contacts). GET mconversation/unread-ids stays in TeamHandlers; the unread
// ids it answers are kept here on each user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Conversations, their posts and who has read them. */
final class ConversationHandlers {

    private ConversationHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "mconversation", Router.Access.SESSION, ConversationHandlers::list)
                .add("POST", "mconversation/create", Router.Access.SESSION, ConversationHandlers::create)
                .add("POST", "mconversation/contacts", Router.Access.SESSION, ConversationHandlers::contacts)
                .add("POST", "mconversation/reply", Router.Access.SESSION, ConversationHandlers::reply)
                .add("PUT", "mconversation/update-post", Router.Access.SESSION, ConversationHandlers::updatePost)
                .add("DELETE", "mconversation/delete-post/{}", Router.Access.SESSION, ConversationHandlers::deletePost)
                .add("DELETE", "mconversation/delete-file/{}", Router.Access.SESSION, ConversationHandlers::deleteFile)
                .add("DELETE", "mconversation/disable/{}", Router.Access.SESSION, ConversationHandlers::disable)
                .add("GET", "mconversation/{}", Router.Access.SESSION, ConversationHandlers::items);
    }

    // ---- endpoints

    /**
     * The caller's conversations, newest change first, as a list of EHSyledorConversation. With
     * currentId the page starts after that conversation; pageSize limits it.
     */
    static JsonElement list(Router.Call call) {
                long currentId = number(call.query("currentId"), 0L);
        long pageSize = number(call.query("pageSize"), Long.MAX_VALUE);
        List<Conversations.Conversation> mine = new ArrayList<>();
        for (Conversations.Conversation conversation : data(call).conversations.values()) {
            if (conversation.isActiveFor(call.user())) {
                mine.add(conversation);
            }
        }
        mine.sort(Comparator.comparingLong((Conversations.Conversation c) -> c.updated).thenComparingLong(c -> c.id).reversed());
        int start = 0;
        if (currentId != 0L) {
            for (int i = 0; i < mine.size(); i++) {
                if (mine.get(i).id == currentId) {
                    start = i + 1;
                }
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = start; i < mine.size() && answer.size() < pageSize; i++) {
            answer.add(conversationJson(mine.get(i), call.user()));
        }
        return answer;
    }

    /**
     * A multipart body: the part "body" is the JSON {contacts, subject, text}, parts "file" are
     * photos (only their names are kept). The caller and the contacts become the participants;
     * the text is the first post, unread for everyone but the caller.
     */
    static JsonElement create(Router.Call call) {
        JsonObject request = null;
        List<String> files = new ArrayList<>();
        for (Router.Part part : call.parts()) {
            if (part.filename != null) {
                files.add(part.filename);
            } else if ("body".equals(part.name)) {
                try {
                    JsonElement element = JsonParser.parseString(part.text());
                    request = element.isJsonObject() ? element.getAsJsonObject() : null;
                } catch (JsonParseException e) {
                    throw ApiError.invalidData("Malformed JSON in the body part");
                }
            }
        }
        if (request == null) {
            throw ApiError.invalidData("The body part is missing");
        }
        String subject = string(request, "subject");
        String text = string(request, "text");
        if (subject.isEmpty() || text.isEmpty()) {
            throw ApiError.invalidData("A subject and a text are needed");
        }
        Store.User sender = call.user();
        List<Store.User> contacts = new ArrayList<>();
        if (request.get("contacts") != null && request.get("contacts").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("contacts")) {
                Store.User contact = userById(call.store, id.getAsLong());
                if (contact == null) {
                    throw ApiError.notFound("No user " + id);
                }
                if (contact != sender && !contacts.contains(contact)) {
                    contacts.add(contact);
                }
            }
        }
        if (contacts.isEmpty()) {
            throw ApiError.invalidData("At least one contact is needed");
        }
        Conversations data = data(call);
        long now = now();
        Conversations.Conversation conversation = new Conversations.Conversation(data.nextConversationId++, subject, sender.id, now);
        conversation.participants.add(sender);
        conversation.participants.addAll(contacts);
        data.conversations.put(conversation.id, conversation);
        Conversations.Post post = addPost(data, conversation, sender, subject, text, now);
        post.filenames.addAll(files);
        return conversationJson(conversation, sender);
    }

    /**
     * Users the caller can write to: members of the caller's teams (only the given teams when
     * some are given) whose name holds the search string; not the caller.
     */
    static JsonElement contacts(Router.Call call) {
        JsonObject request = call.object();
        Set<Integer> teamIds = new LinkedHashSet<>();
        if (request.get("teams") != null && request.get("teams").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("teams")) {
                teamIds.add(id.getAsInt());
            }
        }
        String search = string(request, "searchString").trim().toLowerCase(Locale.ROOT);
        Map<Long, JsonObject> found = new LinkedHashMap<>();
        for (Store.Team team : call.store.teamsOf(call.user())) {
            if (!teamIds.isEmpty() && !teamIds.contains(team.id)) {
                continue;
            }
            for (Store.Member member : team.members.values()) {
                Store.User user = member.user;
                if (user == call.user() || found.containsKey(user.id)
                        || !user.fullName().toLowerCase(Locale.ROOT).contains(search)) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("id", user.id);
                contact.addProperty("fullName", user.fullName());
                contact.addProperty("address", team.name);
                contact.addProperty("ini", initials(user));
                contact.addProperty("isGuest", member.roles.contains("ROLE_GUEST"));
                found.put(user.id, contact);
            }
        }
        JsonArray answer = new JsonArray();
        found.values().forEach(answer::add);
        return answer;
    }

    /** The conversation's posts, oldest first; the caller has now read them all. */
    static JsonElement items(Router.Call call) {
        Conversations.Conversation conversation = conversation(call, call.param(0));
        Store.User user = call.user();
        user.unreadConversationIds.remove(conversation.id);
        JsonArray answer = new JsonArray();
        for (Conversations.Post post : conversation.posts) {
            if (post.sender != user) {
                post.readers.add(user);
            }
            answer.add(postJson(post));
        }
        return answer;
    }

    /** {conversationId, text, subject}: a new post, unread for the other participants. */
    static JsonElement reply(Router.Call call) {
        JsonObject request = call.object();
        Conversations.Conversation conversation = conversation(call, string(request, "conversationId"));
        String text = string(request, "text");
        if (text.isEmpty()) {
            throw ApiError.invalidData("A text is needed");
        }
        String subject = string(request, "subject");
        Conversations.Post post = addPost(data(call), conversation, call.user(),
                subject.isEmpty() ? conversation.subject : subject, text, now());
        return postJson(post);
    }

    /** {id, conversationId, senderId, subject, text}: the sender changes a post. */
    static JsonElement updatePost(Router.Call call) {
        JsonObject request = call.object();
        Conversations.Post post = ownPost(call, string(request, "id"));
        String text = string(request, "text");
        if (text.isEmpty()) {
            throw ApiError.invalidData("A text is needed");
        }
        post.text = text;
        if (!string(request, "subject").isEmpty()) {
            post.subject = string(request, "subject");
        }
        post.updated = now();
        return postJson(post);
    }

    static JsonElement deletePost(Router.Call call) {
        Conversations.Post post = ownPost(call, call.param(0));
        post.conversation.posts.remove(post);
        return null;
    }

    /** ?filename=: drops one attachment of the caller's post. */
    static JsonElement deleteFile(Router.Call call) {
        Conversations.Post post = ownPost(call, call.param(0));
        String filename = call.query("filename");
        if (filename == null || !post.filenames.remove(filename)) {
            throw ApiError.notFound("No such file on the post");
        }
        return null;
    }

    /** The caller leaves the conversation. */
    static JsonElement disable(Router.Call call) {
        Conversations.Conversation conversation = conversation(call, call.param(0));
        conversation.leftUserIds.add(call.user().id);
        call.user().unreadConversationIds.remove(conversation.id);
        return null;
    }

    // ---- helpers

    static Conversations.Post addPost(Conversations data, Conversations.Conversation conversation, Store.User sender, String subject,
                                String text, long now) {
        Conversations.Post post = new Conversations.Post(data.nextPostId++, conversation, sender, now);
        post.subject = subject;
        post.text = text;
        conversation.posts.add(post);
        conversation.updated = now;
        for (Store.User participant : conversation.participants) {
            if (participant != sender && conversation.isActiveFor(participant)
                    && !participant.unreadConversationIds.contains(conversation.id)) {
                participant.unreadConversationIds.add(conversation.id);
            }
        }
        return post;
    }

    private static Conversations data(Router.Call call) {
        return call.store.conversations;
    }

    /** A conversation the caller is in, or NotFound. */
    private static Conversations.Conversation conversation(Router.Call call, String idText) {
        long id = number(idText, -1L);
        Conversations.Conversation conversation = data(call).conversations.get(id);
        if (conversation == null || !conversation.isActiveFor(call.user())) {
            throw ApiError.notFound("No conversation " + idText);
        }
        return conversation;
    }

    /** A post of the caller's in a conversation the caller is in. */
    private static Conversations.Post ownPost(Router.Call call, String idText) {
        long id = number(idText, -1L);
        for (Conversations.Conversation conversation : data(call).conversations.values()) {
            for (Conversations.Post post : conversation.posts) {
                if (post.id == id && conversation.isActiveFor(call.user())) {
                    if (post.sender != call.user()) {
                        throw new ApiError(403, "NotHavePermissionException", "Only the sender can change a post");
                    }
                    return post;
                }
            }
        }
        throw ApiError.notFound("No post " + idText);
    }

    /** As the app's EHSyledorConversation, read or not for the given user. */
    private static JsonObject conversationJson(Conversations.Conversation conversation, Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", conversation.id);
        json.addProperty("firstSenderId", conversation.firstSenderId);
        json.addProperty("updated", conversation.updated);
        json.addProperty("subject", conversation.subject);
        json.addProperty("type", "USER");
        json.addProperty("isRead", !user.unreadConversationIds.contains(conversation.id));
        JsonArray participants = new JsonArray();
        for (Store.User participant : conversation.participants) {
            if (conversation.leftUserIds.contains(participant.id)) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", participant.id);
            p.addProperty("fullName", participant.fullName());
            participants.add(p);
        }
        json.add("participants", participants);
        return json;
    }

    /** As the app's EHSyledorConversationItem, with its readers. */
    private static JsonObject postJson(Conversations.Post post) {
        Conversations.Conversation conversation = post.conversation;
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("conversationId", conversation.id);
        json.addProperty("senderId", post.sender.id);
        json.addProperty("senderName", post.sender.fullName());
        json.addProperty("subject", post.subject);
        json.addProperty("text", post.text);
        json.addProperty("anotherRead", String.valueOf(!post.readers.isEmpty()));
        json.addProperty("filenames", String.join(",", post.filenames));
        List<String> names = new ArrayList<>();
        for (Store.User participant : conversation.participants) {
            if (participant != post.sender) {
                names.add(participant.fullName());
            }
        }
        json.addProperty("contacts", String.join(", ", names));
        json.addProperty("showProfile", true);
        json.addProperty("created", post.created);
        json.addProperty("updated", post.updated);
        json.addProperty("countParticipants", names.size());
        JsonArray readers = new JsonArray();
        for (Store.User reader : post.readers) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", reader.id);
            r.addProperty("fullName", reader.fullName());
            r.addProperty("postId", post.id);
            readers.add(r);
        }
        json.add("readers", readers);
        return json;
    }

    private static Store.User userById(Store store, long id) {
        for (Store.User user : store.users.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private static String initials(Store.User user) {
        StringBuilder ini = new StringBuilder();
        for (String part : user.fullName().split(" ")) {
            if (!part.isEmpty()) {
                ini.append(part.charAt(0));
            }
        }
        return ini.toString().toUpperCase(Locale.ROOT);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long number(String text, long otherwise) {
        try {
            return text == null ? otherwise : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalidData("Not a number: " + text);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
