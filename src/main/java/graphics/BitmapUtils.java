package graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.injection.AppComponent;

/**
 * Bitmap and drawable helpers: resources drawn into bitmaps at a scale, views rendered to bitmaps,
 * round avatar drawables and rounded backgrounds.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The drawable resource, vector or bitmap; null when it cannot be loaded. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The drawable resource drawn into a new bitmap of its intrinsic size times scale. For example,
     * a 24x24 icon at 1.5 gives a 36x36 bitmap.
     */
    public static Bitmap decodeScaled(Context context, int resId, float scale) {
        return toBitmap(getDrawable(context, resId), scale);
    }

    /**
     * Draws the drawable into a new ARGB bitmap of its intrinsic size times scale. A drawable
     * without an intrinsic size (a colour, for one) is drawn at 1x1 before scaling.
     */
    public static Bitmap toBitmap(Drawable drawable, float scale) {
        int width = Math.max(1, Math.round(Math.max(1, drawable.getIntrinsicWidth()) * scale));
        int height = Math.max(1, Math.round(Math.max(1, drawable.getIntrinsicHeight()) * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap stretched to width x height; the source is left as it is. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap shown as a circle, at the app's display density. It keeps using the bitmap. */
    public static RoundedBitmapDrawable toDrawable(Bitmap bitmap) {
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(AppComponent.getInstance().getContext().getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }

    /**
     * Like toDrawable, but on a copy of the bitmap, so the caller may recycle the source right
     * away.
     */
    public static RoundedBitmapDrawable createImageHolder(Bitmap source) {
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        return toDrawable(source.copy(config, false));
    }

    /**
     * Lays the view out and draws it into a bitmap. A width or height of 0 lets the view take its
     * own size on that axis; any other value is used exactly.
     */
    public static Bitmap renderView(View view, int width, int height) {
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int measuredWidth = Math.max(1, view.getMeasuredWidth());
        int measuredHeight = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The drawable shown at width x height. A size of -1 follows the drawable's aspect ratio from
     * the other side, or its intrinsic size when both are -1.
     */
    public static Drawable resize(Drawable drawable, int width, int height) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (width == -1 && height == -1) {
            width = intrinsicWidth;
            height = intrinsicHeight;
        } else if (width == -1) {
            width = intrinsicWidth > 0 && intrinsicHeight > 0 ? height * intrinsicWidth / intrinsicHeight : height;
        } else if (height == -1) {
            height = intrinsicWidth > 0 && intrinsicHeight > 0 ? width * intrinsicHeight / intrinsicWidth : width;
        }
        LayerDrawable sized = new LayerDrawable(new Drawable[]{drawable});
        sized.setLayerSize(0, width, height);
        return sized;
    }

    /** A rectangle with rounded corners, filled with fillColor and outlined 1 px in strokeColor. */
    public static Drawable createRoundedDrawable(int fillColor, int strokeColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
