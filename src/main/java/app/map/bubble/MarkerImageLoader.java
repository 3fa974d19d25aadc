package app.map.bubble;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.HuntingMapFragment;
import app.map3.MapHost;
import app.strings.TranslationManager;

public final class MarkerImageLoader {

    public Context context;

    public MapHost mapSource;

    public TranslationManager dataCache;

    /**
     * Returns null when there is no map source or no key. Any MapHost other than
     * HuntingMapFragment throws ClassCastException.
     */
    public final Bitmap getBitmap(String imageKey) {
        MapHost mapSourceP = mapSource;
        Bitmap bitmap = null;
        if (mapSourceP != null && imageKey != null) {
            bitmap = ((HuntingMapFragment) mapSourceP).getStyleBitmap(imageKey);
        }
        return bitmap;
    }
}
