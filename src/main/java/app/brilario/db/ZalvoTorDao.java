package app.brilario.db;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class ZalvoTorDao {
    public static float getDistance(EdgeEffect edgeEffect) {
        // EdgeEffect exposes its pull distance only from API 31, so older versions report 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        // Below API 31 the pull goes through onPull, and the whole delta is reported as consumed.
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }
}
