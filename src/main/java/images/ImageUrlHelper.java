package images;

import android.text.TextUtils;

import com.application.hunting.R;

import app.injection.AppComponent;

/**
 * Builds the URLs of images kept on the server from their file names. prefix selects the size:
 * "" for the full image, "thumb_" for its thumbnail.
 */
public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    /**
     * A map object's image (stand, symbol, report item): images_server_url + "/" + prefix +
     * filename. Null when there is no filename.
     */
    public static String getImageUrl(String filename, String prefix) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        String base = AppComponent.getInstance().getContext().getString(R.string.images_server_url);
        return base + "/" + prefix + filename;
    }

    /**
     * An image of a user or dog, kept under its owner's id: feed_file_server_base_url + "/" +
     * ownerId + "/" + prefix + filename, e.g. base/42/thumb_a.jpg. Null when there is no filename.
     */
    public static String getImageUrl(Object ownerId, String filename, String prefix) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        String base = AppComponent.getInstance().getContext().getString(R.string.feed_file_server_base_url);
        return base + "/" + ownerId + "/" + prefix + filename;
    }
}
