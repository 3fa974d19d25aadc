package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.StyleableAttrs;

/**
 * Class extending RelativeLayout representing a custom View displaying a simple title, subtitle message.
 */
public class SimpleMessageView extends RelativeLayout {

    /**
     * Each field mirrors what is applied to its child view; the setters keep both in step.
     */
    public TextView titleView;
    public String titleText;
    public float titleTextSize;
    public int titleTextColor;

    public TextView subTitleView;
    public String subTitleText;
    public float subTitleTextSize;
    public int subTitleTextColor;

    /**
     * With no attributes, the fields keep Java defaults. That means null text, size 0 px and
     * colour 0 (fully transparent) until the setters are used.
     */
    public SimpleMessageView(final Context context) {

        super(context);

        // Apply style found within the theme
        applyAttributes(context, null);
    }

    public SimpleMessageView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        // Apply style found within the theme
        applyAttributes(context, attrs);
    }

    public SimpleMessageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Apply style found within the theme
        applyAttributes(context, attrs);
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public int getSubTitleTextColor() {
        return subTitleTextColor;
    }

    public float getSubTitleTextSize() {
        return subTitleTextSize;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    /**
     * The setters need applyAttributes to have run first, since it assigns titleView and
     * subTitleView.
     */
    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
        subTitleView.setText(subTitleText);
        refreshLayout();
    }

    public void setSubTitleTextColor(int subTitleTextColor) {
        this.subTitleTextColor = subTitleTextColor;
        subTitleView.setTextColor(subTitleTextColor);
        refreshLayout();
    }

    public void setSubTitleTextSize(float subTitleTextSize) {
        this.subTitleTextSize = subTitleTextSize;
        // Size is in raw pixels, unlike TextView.setTextSize(float), which takes sp.
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        refreshLayout();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleView.setText(titleText);
        refreshLayout();
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        titleView.setTextColor(titleTextColor);
        refreshLayout();
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        refreshLayout();
    }

    /**
     * Applies all attributes to the title, subtitle views.
     *
     * @param context Context of this view
     * @param attrs   AttributeSet that contains all custom attributes values passed in from XML layout
     */
    public final void applyAttributes(final Context context, final AttributeSet attrs) {

        // Read attributes from XML Layout
        if (attrs != null) {

            // Indices are positions in StyleableAttrs.simpleMessageViewAttrs and must follow that
            // array's order.
            TypedArray xattrs = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.simpleMessageViewAttrs, 0, 0);

            // Get default dimension values
            float defaultTitleTextSize = context.getResources().getDimension(R.dimen.xl_text_size);
            // These defaults apply only to attributes absent from the XML. Title uses
            // xl_text_size, subtitle uses m_text_size, and both use off_black.
            float defaultSubTitleTextSize = context.getResources().getDimension(R.dimen.m_text_size);
            int defaultTextColor = context.getResources().getColor(R.color.off_black);

            // The finally block recycles the TypedArray even if a getter throws.
            try {

                titleText = xattrs.getString(3);
                subTitleText = xattrs.getString(0);
                titleTextSize = xattrs.getDimension(5, defaultTitleTextSize);
                subTitleTextSize = xattrs.getDimension(2, defaultSubTitleTextSize);
                titleTextColor = xattrs.getColor(4, defaultTextColor);
                subTitleTextColor = xattrs.getColor(1, defaultTextColor);

            } finally {
                // Recycle TypedArray
                xattrs.recycle();
            }
        }

        // attachToRoot true adds the layout's views as children of this view, so the findViewById
        // calls below find them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.simple_message, this, true);

        titleView = findViewById(R.id.titleTextView);
        subTitleView = findViewById(R.id.subTitleTextView);

        // Applied after inflation, so these values override whatever the layout file sets.
        titleView.setText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setTextColor(titleTextColor);

        subTitleView.setText(subTitleText);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        subTitleView.setTextColor(subTitleTextColor);
    }

    /**
     * Calls invalidate() and requestLayout() to update all sub views and redraws that need to be done
     * due to an attribute change.
     */
    public final void refreshLayout() {

        // Make invalidate calls to update UI in case of changes
        invalidate();
        // Text or size changes can change the measured size. invalidate() alone would only redraw,
        // not re-measure.
        requestLayout();
    }
}
