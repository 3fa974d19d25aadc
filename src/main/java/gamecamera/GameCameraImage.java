package gamecamera;

import java.util.List;

import t5.Photo;

/**
 * One day of a game camera's pictures, as the server sends a page of them: the day's date in
 * seconds and its photos in server order.
 */
public final class GameCameraImage {
    private Long date;
    private List<Photo> images;

    public Long getDate() {
        return date;
    }

    public List<Photo> getImages() {
        return images;
    }
}
