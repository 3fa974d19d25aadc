package app.calendar.cell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Draws the background of one calendar day from a cell template view: the background colour and
 * up to five coloured answer dots. The template is inflated once and drawn into a bitmap for each
 * day, at the cell size and with the horizontal padding on both sides.
 */
public final class CellViewHolder {
    public View drawableView;
    public View dateView;
    public ImageView[] dots;
    public int cellSize;
    public int horizontalPadding;
    public boolean setupComplete;

    /**
     * A null background colour leaves the cell transparent; null indicators show no dots. Dots
     * beyond the template's slots are left out.
     */
    public Drawable createDrawable(Integer backgroundColor, int[] colorIndicators) {
        drawableView.setBackgroundColor(backgroundColor != null ? backgroundColor : Color.TRANSPARENT);
        for (int i = 0; i < dots.length; i++) {
            ImageView dot = dots[i];
            if (dot == null) {
                continue;
            }
            if (colorIndicators != null && i < colorIndicators.length) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(colorIndicators[i]);
                dot.setImageDrawable(circle);
                dot.setVisibility(View.VISIBLE);
            } else {
                dot.setVisibility(View.GONE);
            }
        }

        int spec = View.MeasureSpec.makeMeasureSpec(cellSize, View.MeasureSpec.EXACTLY);
        drawableView.measure(spec, spec);
        drawableView.layout(0, 0, cellSize, cellSize);
        Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
        drawableView.draw(new Canvas(bitmap));
        BitmapDrawable cell = new BitmapDrawable(drawableView.getResources(), bitmap);
        return new InsetDrawable(cell, horizontalPadding, 0, horizontalPadding, 0);
    }
}
