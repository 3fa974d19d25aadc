/*
 * Models one feed item as public fields that callers fill directly. Two extra fields, marked
 * transient so serializers that honour the modifier skip them, track how many comments are shown.
 * getEntryType classifies the item by which fields are present. getThumbnailUrl returns a stored
 * thumbnail path or builds one from the creator's id and the image file name. EntryType pairs each
 * kind with a numeric id and maps ids back to kinds.
 */
package com.application.hunting.network.model.feed;

import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHFeedUser;

import app.network.dto.FeedDto;
import app.network.dto.UserSummary;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FeedEntry {
    public static final DateTime NEW_GALLERIES_START_DATE = DateTime.parse("07-22-2015", DateTimeFormat.forPattern("MM-dd-yyyy"));

    public EHCalendarEvent calendarEvent;
    public long calendarEventId;
    public String calendarEventTitle;
    public List<String> cameraImages;
    public String cameraName;
    public boolean canDelete;
    public boolean canEdit;
    public boolean availableForFollowers;
    public List<FeedDto> comments;
    public long created;
    public EHFeedUser creator;
    public String description;
    public String galleryName;
    public String header;
    public Long velvoDexId;
    public String velvoDexName;
    public long id;
    public String imageFilePath;
    public String imageFilename;
    public boolean isLiked;
    public List<UserSummary> likes;
    public int teamId;
    public String teamName;
    public String thumbImageFilepath;
    public long updated;
    public transient int shownCommentsCount = 0;
    public transient boolean showAllComments = false;

    /**
     * Checks in a fixed priority, with a non-empty camera name first, then an image, then a
     * calendar event, else text only; e.g. an entry with both imageFilename and calendarEvent is
     * IMAGE, and an empty imageFilename still counts as an image, unlike an empty camera name.
     */
    public final EntryType getEntryType() {
        if (this.cameraName != null && this.cameraName.length() != 0) {
            return EntryType.GAME_CAMERA;
        }
        if (this.imageFilename != null) {
            return EntryType.IMAGE;
        }
        if (this.calendarEvent != null) {
            return EntryType.CALENDAR_EVENT;
        }
        return EntryType.TEXT_ONLY;
    }

    /**
     * Uses thumbImageFilepath unless it is null or empty; otherwise joins the base URL resource,
     * the creator's id and "thumb_" plus imageFilename, e.g. creator id 5 and file a.jpg give
     * base/5/thumb_a.jpg.
     */
    public final String getThumbnailUrl() {
        String url = this.thumbImageFilepath;
        if (TextUtils.isEmpty(url)) {
            url = EasyhuntApp.appContext
                    .getString(R.string.feed_file_server_base_url) + "/" + creator.getId() + "/thumb_" + imageFilename;
        }
        return url;
    }

    public enum EntryType {
        IMAGE(0),
        TEXT_ONLY(1),
        CALENDAR_EVENT(2),
        GAME_CAMERA(3);

        public final int id;

        EntryType(int id) {
            this.id = id;
        }

        /**
         * Linear search over the constants; an unknown id such as 7 falls back to TEXT_ONLY
         * instead of failing.
         */
        public static EntryType byId(int id) {
            for (EntryType type : EntryType.values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return TEXT_ONLY;
        }
    }

}
