package com.application.hunting.ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * Layout drawn as a speech bubble: a rounded box with an arrow on one side. The padding keeps the
 * children clear of the arrow and the stroke; after changing either, reset the plain padding and
 * call initPadding.
 */
public class BubbleLayout extends LinearLayout {

    /**
     * The side the arrow sits on: 0 left, 1 right, 2 top, 3 bottom.
     */
    public static final class ArrowDirection {
        public static final ArrowDirection LEFT = new ArrowDirection(0);
        public static final ArrowDirection RIGHT = new ArrowDirection(1);
        public static final ArrowDirection TOP = new ArrowDirection(2);
        public static final ArrowDirection BOTTOM = new ArrowDirection(3);

        public final int value;

        private ArrowDirection(int value) {
            this.value = value;
        }
    }

    /** Points at the marker below, as info windows do. */
    public ArrowDirection arrowDirection = ArrowDirection.BOTTOM;
    public float arrowWidth;
    public float arrowHeight;
    /** Distance of the arrow from the start of its side, in px. */
    public float arrowPosition;
    public float cornersRadius;
    public float strokeWidth;
    public int bubbleColor = Color.WHITE;
    public int strokeColor = Color.GRAY;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowWidth = dp(8);
        arrowHeight = dp(8);
        arrowPosition = dp(12);
        cornersRadius = dp(4);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        initPadding();
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    /**
     * Adds room for the arrow on its side and for the stroke on all sides to the current padding.
     */
    public void initPadding() {
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        if (arrowDirection.value == 0) {
            left += arrowWidth;
        } else if (arrowDirection.value == 1) {
            right += arrowWidth;
        } else if (arrowDirection.value == 2) {
            top += arrowHeight;
        } else if (arrowDirection.value == 3) {
            bottom += arrowHeight;
        }
        if (strokeWidth > 0) {
            left += strokeWidth;
            right += strokeWidth;
            top += strokeWidth;
            bottom += strokeWidth;
        }
        setPadding(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        RectF box = new RectF(half, half, getWidth() - half, getHeight() - half);
        // The box leaves the arrow's side free; the arrow is drawn into that strip.
        switch (arrowDirection.value) {
            case 0: box.left += arrowWidth; break;
            case 1: box.right -= arrowWidth; break;
            case 2: box.top += arrowHeight; break;
            default: box.bottom -= arrowHeight; break;
        }
        path.reset();
        path.addRoundRect(box, cornersRadius, cornersRadius, Path.Direction.CW);
        Path arrow = new Path();
        switch (arrowDirection.value) {
            case 0:
                arrow.moveTo(box.left, box.top + arrowPosition);
                arrow.lineTo(box.left - arrowWidth, box.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(box.left, box.top + arrowPosition + arrowHeight);
                break;
            case 1:
                arrow.moveTo(box.right, box.top + arrowPosition);
                arrow.lineTo(box.right + arrowWidth, box.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(box.right, box.top + arrowPosition + arrowHeight);
                break;
            case 2:
                arrow.moveTo(box.left + arrowPosition, box.top);
                arrow.lineTo(box.left + arrowPosition + arrowWidth / 2, box.top - arrowHeight);
                arrow.lineTo(box.left + arrowPosition + arrowWidth, box.top);
                break;
            default:
                arrow.moveTo(box.left + arrowPosition, box.bottom);
                arrow.lineTo(box.left + arrowPosition + arrowWidth / 2, box.bottom + arrowHeight);
                arrow.lineTo(box.left + arrowPosition + arrowWidth, box.bottom);
                break;
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        fillPaint.setColor(bubbleColor);
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
