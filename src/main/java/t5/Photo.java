package t5;

import org.joda.time.DateTime;

/**
 * One game camera picture: its id (the paging cursor), thumbnail and full-size addresses, caption
 * and the time it was taken, in seconds.
 */
public final class Photo {
    private Long id;
    private String thumbnailUrl;
    private String fullUrl;
    private String caption;
    private long timestamp;

    public Long getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * The time of day the picture was taken, e.g. "14:05"; the gallery shows the date in the row
     * above.
     */
    public String getTimeText() {
        return new DateTime(timestamp * 1000).toString("HH:mm");
    }
}
