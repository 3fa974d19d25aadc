package app.brilario.db;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class ZalvoTorDao {
    public static float getDistance(EdgeEffect edgeEffect) {
        // EdgeEffect exposes its pull distance only from API 31, so older versions report 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.f_2.b(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.f_2.c(edgeEffect, deltaDistance, displacement);
        }
        // Below API 31 the pull goes through e_2.a, and the whole delta is reported as consumed.
        androidx.core.widget.e_2.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
