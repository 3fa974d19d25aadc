/*
 * An image view that, while animating is true, draws a translucent red circle behind its image.
 * The circle's radius changes a little on every frame, so it pulses.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.application.hunting.R;

public class PulsationCircleImageView extends AppCompatImageView {

    public Boolean animating = false;
    public Boolean shrinking = false;
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PulsationCircleImageView(Context context) {
        super(context);
        paint.setColor(getResources().getColor(R.color.red));
        // Alpha 50 out of 255 leaves the red fill mostly see-through.
        paint.setAlpha(50);
    }

    public PulsationCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.red));
        paint.setAlpha(50);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if (animating) {
            // The radius moves by 0.5 per frame between 20 and 50. Starting from the initial 0, it
            // grows for 100 frames to reach 50, then shrinks for 60 frames to 20 and grows again.
            if (radius >= 50) shrinking = true;
            else if (radius <= 20) shrinking = false;

            canvas.drawCircle((int) w / 2, (int) h / 2, radius, paint);
            radius = shrinking ? radius - 0.5f : radius + 0.5f;
            // Requests another draw, so the loop continues until animating is set to false.
            invalidate();
        }
        // Called after the circle is drawn, so the image is painted on top of it.
        super.onDraw(canvas);
    }
}
