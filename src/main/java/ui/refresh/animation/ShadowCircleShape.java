/*
 * Oval shape that paints the circular backdrop with a soft radial shadow ring around it.
 * MaterialProgressDrawable wraps it in a ShapeDrawable, sets the fill color, and draws it first in
 * each frame.
 */
package ui.refresh.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

public final class ShadowCircleShape extends OvalShape {
    public final MaterialProgressDrawable drawable;
    public final int circleRadius;
    public final Paint shadowPaint = new Paint();
    public final int shadowRadius;

    public ShadowCircleShape(MaterialProgressDrawable materialProgressDrawable, int shadowRadius2, int circleRadius2) {
        this.drawable = materialProgressDrawable;
        this.shadowRadius = shadowRadius2;
        this.circleRadius = circleRadius2;
        // circleRadius is used as a diameter: a value of 80 puts the gradient center at (40, 40)
        // and draws a circle of radius 40.
        float f = (float) (circleRadius2 / 2);
        // The gradient spans shadowRadius from that center and is clamped beyond it.
        this.shadowPaint.setShader(new RadialGradient(f, f, (float) shadowRadius2, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP));
    }

    public final void draw(Canvas canvas, Paint paint) {
        MaterialProgressDrawable materialProgressDrawable = this.drawable;
        // The center comes from the owning drawable's bounds halved with integer division, not
        // from the shape's own size.
        float width = (float) (materialProgressDrawable.getBounds().width() / 2);
        float height = (float) (materialProgressDrawable.getBounds().height() / 2);
        // The shadow circle extends shadowRadius past the backdrop: with circleRadius 80 and
        // shadowRadius 7, its radius is 40 + 7 = 47.
        canvas.drawCircle(width, height, (float) ((this.circleRadius / 2) + this.shadowRadius), this.shadowPaint);
        // paint is the ShapeDrawable's paint, which carries the fill color and shadow layer set by
        // MaterialProgressDrawable.
        canvas.drawCircle(width, height, (float) (this.circleRadius / 2), paint);
    }
}
