/*
 * Fills a list row from a TextFieldsButtonsItem in a fixed order: bindItem casts the item and
 * hands it to bindTextFieldsItem, which stores it, applies the minimum sizes, then fills the
 * fields and buttons and finally calls updateBackground. Fields one to three go through
 * overridable bindField hooks, which read the stored item, so the item must be stored before they
 * run. The static setText and bindButton helpers skip views the layout lacks, so one holder serves
 * layouts with fewer fields.
 */
package recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;

/**
 * Row of up to four text fields and two buttons, bound from a TextFieldsButtonsItem. A field or
 * button the layout lacks is skipped, an empty button text hides the button, and the sizes a
 * subclass sets (0 = keep the layout's) are applied on every bind. The row itself and both buttons
 * send their clicks to onClick.
 */
public class BaseItemHolder extends RecyclerHolder {

    /**
     * Any of these may be null when the inflated layout has no view with that id; every use below
     * checks for null.
     */
    public final TextView field1TextView;
    public final TextView field2View;
    public final TextView field3View;
    public final TextView field4View;
    public final Button button1;
    public final Button button2;
    public final View innerLayout;
    public final View clickableView;

    /**
     * Pixel values for setMinimumHeight and setMinWidth; 0 or less leaves the view untouched, so a
     * minimum applied earlier stays.
     */
    public int itemHeight;
    public int numberFieldMinWidth;
    public int fieldMinWidth;
    public int buttonMinWidth;

    public BaseItemHolder(View view) {
        super(view);
        field1TextView = view.findViewById(R.id.field_1);
        field2View = view.findViewById(R.id.field_2);
        field3View = view.findViewById(R.id.field_3);
        field4View = view.findViewById(R.id.field_4);
        button1 = view.findViewById(R.id.button_1);
        button2 = view.findViewById(R.id.button_2);
        View inner = view.findViewById(R.id.inner_layout);
        // Falls back to the root so applySizes always has a view to size and never needs a null
        // check.
        innerLayout = inner != null ? inner : view;
        clickableView = view;
        // The row and both buttons share this one listener, so onClick has to tell them apart by
        // the view it is given.
        clickableView.setOnClickListener(this);
        if (button1 != null) {
            button1.setOnClickListener(this);
        }
        if (button2 != null) {
            button2.setOnClickListener(this);
        }
    }

    @Override
    public void bindItem(Item item) {
        // Any other Item type throws ClassCastException here.
        bindTextFieldsItem((TextFieldsButtonsItem) item);
    }

    public void bindTextFieldsItem(TextFieldsButtonsItem item) {
        // Stored first because bindField1 to bindField3 read the item back from this field.
        this.item = item;
        applySizes();
        bindField1();
        bindField2();
        bindField3();
        // Field four has no hook, so a subclass cannot change how it is bound.
        setText(field4View, item.getField4Text());
        bindButton(button1, item.getButton1Text(), item.getButton1DrawableId(), item.isButton1Enabled());
        bindButton(button2, item.getButton2Text(), item.getButton2DrawableId(), item.isButton2Enabled());
        updateBackground();
    }

    public void bindField1() {
        setText(field1TextView, ((TextFieldsButtonsItem) item).getField1Text());
    }

    public void bindField2() {
        setText(field2View, ((TextFieldsButtonsItem) item).getField2Text());
    }

    public void bindField3() {
        setText(field3View, ((TextFieldsButtonsItem) item).getField3Text());
    }

    /** Hook for rows whose background follows the item; the plain row keeps the layout's. */
    public void updateBackground() {
    }

    public final void applySizes() {
        if (itemHeight > 0) {
            innerLayout.setMinimumHeight(itemHeight);
        }
        if (fieldMinWidth > 0 && field1TextView != null) {
            field1TextView.setMinWidth(fieldMinWidth);
        }
        if (numberFieldMinWidth > 0 && field2View != null) {
            field2View.setMinWidth(numberFieldMinWidth);
        }
        if (buttonMinWidth > 0) {
            if (button1 != null) {
                button1.setMinWidth(buttonMinWidth);
            }
            if (button2 != null) {
                button2.setMinWidth(buttonMinWidth);
            }
        }
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void bindButton(Button button, String text, int drawableId, boolean enabled) {
        if (button == null) {
            return;
        }
        // Hidden only when both the text is empty and there is no drawable; text "" with a
        // drawable still shows an icon-only button.
        if (TextUtils.isEmpty(text) && drawableId == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        // Set back to visible each time because a recycled row may have hidden this button for an
        // earlier item.
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // A drawableId of 0 clears any left drawable left from an earlier item.
        button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        button.setEnabled(enabled);
    }
}
