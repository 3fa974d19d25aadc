package gamecamera;

/**
 * Summary of a game camera for its map marker: the latest picture, if any, and how many pictures
 * it has taken in total and today.
 */
public final class GameCameraInfo {
    private Details details;
    private Integer totalImages;
    private Integer imagesToday;

    public Details getDetails() {
        return details;
    }

    public Integer getTotalImages() {
        return totalImages;
    }

    public Integer getImagesToday() {
        return imagesToday;
    }

    /**
     * The latest picture: its address and when it was taken, in seconds.
     */
    public static final class Details {
        private String url;
        private long timestamp;

        public String getUrl() {
            return url;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
