/*
 * A compound view holding two TextViews, one for text and one for a trailing mark, inflated from a
 * layout into this FrameLayout. applyAttributes runs in every constructor; it reads text, mark,
 * size, style and colour from XML and copies them to the children. The setters later change the
 * cached field and the child views together, then invalidate and request layout. Size, style and
 * colour are shared by both TextViews, while text and mark are set separately.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.StyleableAttrs;

/**
 * Class extending FrameLayout representing a custom view displaying a Text and a mark at the end
 * of the text.
 */
public class TextWithMarkView extends FrameLayout {

    /**
     * These cached values mirror what the child views show; the getters return the fields, not the
     * views' current state.
     */
    public TextView textView;
    public String text;
    public float textSize;
    public int textStyle;
    public int textColor;

    public TextView markView;
    public String mark;

    /**
     * Without an AttributeSet the fields keep Java defaults: null text and mark, size 0, style 0
     * and colour 0, which as an ARGB int is fully transparent.
     */
    public TextWithMarkView(final Context context) {

        super(context);

        applyAttributes(context, null);
    }

    public TextWithMarkView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        applyAttributes(context, attrs);
    }

    public TextWithMarkView(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        applyAttributes(context, attrs);
    }

    public String getMark() {
        return mark;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setMark(String mark) {
        this.mark = mark;
        this.markView.setText(mark);
        invalidate();
        requestLayout();
    }

    public void setText(String text) {
        this.text = text;
        this.textView.setText(text);
        invalidate();
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textView.setTextColor(textColor);
        this.markView.setTextColor(textColor);
        invalidate();
        requestLayout();
    }

    /**
     * The size is taken in pixels, as in applyAttributes.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        this.markView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        invalidate();
        requestLayout();
    }

    public void setTextStyle(int style) {
        this.textStyle = style;
        // Typeface.create derives a face with the requested style from the current one. The style
        // is passed again so the view can fake bold or italic where the face lacks it.
        this.textView.setTypeface(Typeface.create(this.textView.getTypeface(), style), style);
        this.markView.setTypeface(Typeface.create(this.markView.getTypeface(), style), style);
        invalidate();
        requestLayout();
    }

    public final void applyAttributes(final Context context, final AttributeSet attrs) {

        // Read attributes from XML Layout
        if (attrs != null) {

            TypedArray xattrs = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.textWithMarkViewAttrs, 0, 0);

            // Get default dimension values
            float defaultTextSize = context.getResources().getDimension(R.dimen.s_text_size);

            text = xattrs.getString(3);
            mark = xattrs.getString(2);
            // The indices follow the order of StyleableAttrs.textWithMarkViewAttrs. The defaults
            // are the small text-size dimension, style 0 (normal) and black.
            textSize = xattrs.getDimension(0, defaultTextSize);
            textStyle = xattrs.getInt(1, 0);
            textColor = xattrs.getColor(4, Color.BLACK);

            // Recycle TypedArray
            xattrs.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view adds the layout's children to it, so the findViewById calls below
        // can find both TextViews.
        inflater.inflate(R.layout.view_text_with_mark, this, true);

        textView = findViewById(R.id.text_text_view);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Applies the style to the inflated typeface directly, unlike setTextStyle, which goes
        // through Typeface.create first.
        textView.setTypeface(textView.getTypeface(), textStyle);
        textView.setTextColor(textColor);

        markView = findViewById(R.id.mark_text_view);
        markView.setText(mark);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        markView.setTypeface(markView.getTypeface(), textStyle);
        markView.setTextColor(textColor);
    }
}
