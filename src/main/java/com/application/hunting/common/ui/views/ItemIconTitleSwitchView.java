/*
 * A FrameLayout that inflates item_icon_title_switch into itself and shows an icon and a title.
 * All three constructors funnel into init. init reads the icon resource and title from XML
 * attributes when present, inflates the layout, then pushes both values into the child views. The
 * setters update the stored value and the child view, then invalidate and request layout.
 */
package com.application.hunting.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.StyleableAttrs;

public class ItemIconTitleSwitchView extends FrameLayout {
    public String titleText;
    public int iconSrc;

    public ImageView iconImageView;
    public TextView titleTextView;

    public ItemIconTitleSwitchView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemIconTitleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemIconTitleSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads from the StyleableAttrs.itemIconTitleSwitchView array: index 0 is the icon
            // resource and index 1 the title. The TypedArray is recycled once both are read.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.itemIconTitleSwitchView, 0, 0);
            // A missing icon attribute gives 0 and a missing title gives null. With no attrs at
            // all, the fields keep those defaults.
            iconSrc = a.getResourceId(0, 0);
            titleText = a.getString(1);
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this view. That is why
        // the findViewById calls below can find them.
        inflater.inflate(R.layout.item_icon_title_switch, this, true);

        iconImageView = (ImageView)findViewById(R.id.icon_image_view);
        iconImageView.setImageResource(iconSrc);

        titleTextView = (TextView)findViewById(R.id.title_text_view);
        titleTextView.setText(titleText);
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Relies on iconImageView set by init. Every constructor calls init, so it is non-null after
     * construction.
     */
    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
        this.iconImageView.setImageResource(iconSrc);
        invalidate();
        requestLayout();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        this.titleTextView.setText(titleText);
        invalidate();
        requestLayout();
    }
}
