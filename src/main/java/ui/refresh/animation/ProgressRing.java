package ui.refresh.animation;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * State of the spinning arc that MaterialProgressDrawable draws: trims and rotation as fractions
 * of a turn, the arc colours, the arrow and the paints. invalidate() redraws through the callback.
 */
public final class ProgressRing {
    public final RectF arcBounds = new RectF();
    public final Paint arcPaint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Drawable.Callback callback;

    public float startTrim;
    public float endTrim;
    public float rotation;
    public float strokeWidth = 5.0f;
    public float strokeInset = 2.5f;
    public int[] colors;
    public int colorIndex;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public boolean showArrow;
    public Path arrow;
    public float arrowScale;
    public double ringCenterRadius;
    public int arrowWidth;
    public int arrowHeight;
    public int alpha = 255;
    public int backgroundColor;

    public ProgressRing(Drawable.Callback callback) {
        this.callback = callback;
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
    }

    /** Asks the owning drawable to redraw. */
    public void invalidate() {
        callback.invalidateDrawable(null);
    }
}
