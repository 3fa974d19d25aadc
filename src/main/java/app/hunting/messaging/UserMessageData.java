/*
 * Holds the category, team, user, conversation, title and body of one cloud message as public
 * nullable fields, and prints them as one pipe-separated line with null fields shown as null.
 */
package app.hunting.messaging;

import com.application.hunting.firebase.messaging.CloudMessageData$Category;

public final class UserMessageData {
    public CloudMessageData$Category category;
    public Integer teamId;
    public Long userId;
    public Long conversationId;
    public String title;
    public String body;

    @Override
    public final String toString() {
        return "userId: "+ userId +" | teamId: "+ teamId +" | conversationId: "+ conversationId +" | category: "+ category +" | title: "+ title +" | body: "+ body;
    }
}
