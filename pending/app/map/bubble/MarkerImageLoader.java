package app.map.bubble;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.HuntingMapFragment;
import app.map3.MapSource;
import app.strings.TranslationManager;

public final class MarkerImageLoader {

    public Context context;

    public MapSource mapSource;

    public TranslationManager dataCache;

    /**
     * Returns null when there is no map source or no key. Any MapSource other than
     * HuntingMapFragment throws ClassCastException.
     */
    public final Bitmap getBitmap(String imageKey) {
        MapSource mapSourceP = mapSource;
        Bitmap bitmap = null;
        if (mapSourceP != null && imageKey != null) {
            bitmap = ((HuntingMapFragment) mapSourceP).getStyleBitmap(imageKey);
        }
        return bitmap;
    }
}
