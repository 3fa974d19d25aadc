/*
 * Feed entry with text, feed id, created value and creator; the nested FeedUpdate holds only a
 * feed id and text.
 */
package app.network.dto;

import com.application.hunting.dao.EHFeedUser;

public class FeedDto {

    public long id;

    public String text;

    public long feedId;

    public long created;

    public EHFeedUser creator;

    public static class FeedUpdate {
        public long feedId;
        public String text;
    }
}
