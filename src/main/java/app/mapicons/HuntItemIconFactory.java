/*
 * Holds the context, scale and lazily decoded bitmaps for hunt report markers, and composes a
 * direction arrow beside a marker. MapItemIconProvider fills the fields and cache, then calls
 * composeRotated when a report has a non-zero direction.
 */
package app.mapicons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public final class HuntItemIconFactory {
    public Context context;

    public float scale;

    /**
     * These caches stay null until MapItemIconProvider first needs that icon.
     */
    public Bitmap crosshairOrangeBitmap;
    public Bitmap crosshairRedBitmap;
    public Bitmap eyeOrangeBitmap;

    /**
     * Draws the foreground centred over the background on a square canvas, shifted to the right
     * of the background and rotated around the canvas centre by the given angle.
     */
    public static Bitmap composeRotated(Bitmap background, Bitmap foreground, float angle) {
        float baseW = background.getWidth();
        float baseH = background.getHeight();
        float addW = foreground.getWidth();
        float addH = foreground.getHeight();
        // The foreground is pushed 1.7 background widths to the right, with no vertical shift. For
        // example, a 40px marker with a 20px arrow gives offsetX = 68, a width of 88 and an 88px
        // square canvas.
        float offsetX = 1.7f * baseW;
        float offsetY = 0.0f * baseH;
        float adjustedBaseW = addW + Math.abs(offsetX);
        float adjustedBaseH = addH + Math.abs(offsetY);
        int dimensionInt = (int) Math.ceil(Math.max(
                Math.max(baseW, adjustedBaseW),
                Math.max(baseH, adjustedBaseH)));
        float dimension = dimensionInt;
        Bitmap base = Bitmap.createBitmap(dimensionInt, dimensionInt, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(base);
        Matrix matrix = new Matrix();

        matrix.reset();
        matrix.setTranslate((dimension - baseW) / 2.0f, (dimension - baseH) / 2.0f);
        canvas.drawBitmap(background, matrix, null);

        matrix.reset();
        matrix.setTranslate((dimension - addW) / 2.0f, (dimension - addH) / 2.0f);
        // Only half the offset is applied because the foreground starts centred. In the example,
        // the arrow starts at x = 34 and moves by 34 to x = 68, so its right edge touches the
        // canvas edge at 88.
        matrix.postTranslate(offsetX / 2, offsetY / 2);
        matrix.postRotate(angle, dimension / 2, dimension / 2);
        canvas.drawBitmap(foreground, matrix, null);

        return base;
    }
}
