/*
 * Image record with a private id, file name, full path and thumbnail path, exposed only through
 * getId, getBestFilepath and toString.
 */
package app.network.dto;

import android.text.TextUtils;

public class ImageFileInfo {
    private Long id;
    private String imageFilename;
    private String imageFilepath;
    private String thumbImageFilepath;

    public ImageFileInfo(
            Long id,
            String imageFilename,
            String imageFilepath,
            String thumbImageFilepath
    ) {
        this.id = id;
        this.imageFilename = imageFilename;
        this.imageFilepath = imageFilepath;
        this.thumbImageFilepath = thumbImageFilepath;
    }

    public final Long getId() {
        return id;
    }

    /**
     * Возвращает путь к миниатюре, если он задан, иначе путь к изображению.
     */
    public final String getBestFilepath() {
        // TextUtils.isEmpty treats null and "" alike, so an empty thumbnail path falls back to
        // imageFilepath. For example, thumb "" with image "a.jpg" gives "a.jpg", and a null
        // imageFilepath is returned as is.
        return TextUtils.isEmpty(thumbImageFilepath) ? imageFilepath : thumbImageFilepath;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through string concatenation.
        return "id: " + id
                + " | imageFilename: " + imageFilename
                + " | imageFilepath: " + imageFilepath
                + " | thumbImageFilepath: " + thumbImageFilepath;
    }
}
