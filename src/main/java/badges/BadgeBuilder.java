package badges;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a round count badge over an icon. The badge is a circle in fillColor with the text
 * centred in textColor at textSize pixels.
 */
public final class BadgeBuilder {

    public float textSize;
    public int fillColor;
    public int textColor;

    /**
     * A new bitmap with the icon and, on top, a badge of the given radius. The badge centre lies
     * offsetLength pixels from the icon centre at offsetAngle radians (0 points right, pi / 2
     * up). The bitmap grows where the badge reaches past the icon; the icon is not changed.
     */
    public Bitmap build(Bitmap icon, float radius, float offsetLength, float offsetAngle, String text) {
        float badgeX = icon.getWidth() / 2f + (float) (offsetLength * Math.cos(offsetAngle));
        float badgeY = icon.getHeight() / 2f - (float) (offsetLength * Math.sin(offsetAngle));
        RectF area = new RectF(0, 0, icon.getWidth(), icon.getHeight());
        area.union(badgeX - radius, badgeY - radius, badgeX + radius, badgeY + radius);
        float shiftX = -area.left;
        float shiftY = -area.top;

        Bitmap result = Bitmap.createBitmap((int) Math.ceil(area.width()), (int) Math.ceil(area.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, shiftX, shiftY, null);

        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(fillColor);
        canvas.drawCircle(badgeX + shiftX, badgeY + shiftY, radius, fill);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The text's own bounds centre it vertically in the circle.
        canvas.drawText(text, badgeX + shiftX, badgeY + shiftY - textBounds.exactCenterY(), textPaint);
        return result;
    }
}
