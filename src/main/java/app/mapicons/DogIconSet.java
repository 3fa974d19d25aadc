/*
 * Decodes and caches the dog marker bitmaps and composes overlays on them: a plain dog, a dog with
 * a low battery badge and a dog with a question mark badge. Each getter decodes or composes lazily
 * on first call and returns the cached bitmap after that. The context and scale fields must be set
 * before any getter runs. The overlay method also serves MapItemIconProvider for direction arrows
 * and bark labels, and it always measures offsets in units of the plain dog bitmap's size.
 */
package app.mapicons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.application.hunting.R;

import graphics.BitmapUtils;

public final class DogIconSet {
    public Context context;
    /**
     * Multiplier passed to the bitmap decoder; the badges are decoded at half of it.
     */
    public float scale;

    public Bitmap dogBitmap;
    public Bitmap lowBatteryBitmap;
    public Bitmap questionMarkBitmap;

    /**
     * Shared bark label, created on demand by MapItemIconProvider and reused for every dog.
     */
    public BarkLabel label;

    /**
     * Draws the foreground centred over the background on a square canvas, shifted by the given
     * fractions of the dog icon's size and rotated around the canvas centre.
     */
    public final Bitmap overlay(Bitmap background, Bitmap foreground, float horizontalOffset,
            float verticalOffset, float angle) {
        Bitmap dogBitmap;

        // Offsets are scaled by the plain dog size, not by the background size, so this call may
        // trigger the first decode of the dog bitmap.
        dogBitmap = getDogBitmap();
        float dogW = dogBitmap.getWidth();
        float dogH = dogBitmap.getHeight();
        float baseW = background.getWidth();
        float baseH = background.getHeight();
        float addW = foreground.getWidth();
        float addH = foreground.getHeight();
        // The canvas is made large enough for the shifted foreground. For example, with a 60px
        // dog, a 60px background, a 30px foreground and a horizontal offset of 0.77, finalW is
        // 76.2, finalH is 30, and the square canvas is ceil(76.2) = 77px.
        float finalW = Math.abs(horizontalOffset) * dogW + addW;
        float finalH = Math.abs(verticalOffset) * dogH + addH;
        int dimensionInt = (int) Math.ceil(Math.max(
                Math.max(baseW, finalW),
                Math.max(baseH, finalH)));
        Bitmap base = Bitmap.createBitmap(dimensionInt, dimensionInt, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(base);
        Matrix matrix = new Matrix();

        matrix.reset();
        float dimension = dimensionInt;
        matrix.setTranslate((dimension - baseW) / 2.0f, (dimension - baseH) / 2.0f);
        canvas.drawBitmap(background, matrix, null);

        matrix.reset();
        matrix.setTranslate((dimension - addW) / 2.0f, (dimension - addH) / 2.0f);
        // Moves the foreground centre by half the offset times the dog size. In the example above,
        // it lands at x = 23.5 + 23.1 = 46.6, so its right edge is at 76.6, inside the 77px
        // canvas.
        matrix.postTranslate(dogW * horizontalOffset / 2.0f, dogH * verticalOffset / 2.0f);
        float center = dimension / 2.0f;
        // Rotation is applied last, around the canvas centre, so the foreground orbits the
        // background rather than spinning in place.
        matrix.postRotate(angle, center, center);
        canvas.drawBitmap(foreground, matrix, null);

        return base;
    }

    public final Bitmap getDogBitmap() {
        if (dogBitmap == null) {
            dogBitmap = BitmapUtils.decodeScaled(context, R.drawable.dog, scale);
        }
        return dogBitmap;
    }

    public final Bitmap getLowBatteryBitmap() {
        if (lowBatteryBitmap == null) {
            // The local variable shadows the field; the composed result is stored in the field and
            // returned after the block.
            Bitmap lowBatteryBitmap = BitmapUtils.decodeScaled(context, R.drawable.dog_low_battery, scale * 0.5f);
            this.lowBatteryBitmap = overlay(getDogBitmap(), lowBatteryBitmap, 0.77f, 0.0f, 0.0f);
        }
        return lowBatteryBitmap;
    }

    public final Bitmap getQuestionMarkBitmap() {
        if (questionMarkBitmap == null) {
            Bitmap questionMarkBitmap = BitmapUtils.decodeScaled(context, R.drawable.dog_question_mark, scale * 0.5f);
            this.questionMarkBitmap = overlay(getDogBitmap(), questionMarkBitmap, 0.77f, 0.0f, 0.0f);
        }
        return questionMarkBitmap;
    }
}
