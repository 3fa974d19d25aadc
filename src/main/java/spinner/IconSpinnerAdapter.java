/*
 * Shows each item, an Integer drawable resource id, as an image in an R.layout.item_icon row, both
 * in the spinner's selected view and in its dropdown. getView and getDropDownView both go through
 * bindIconView. bindIconView reuses or inflates the row, sets the image, and applies the optional
 * height, horizontal margin and enabled state held in the public fields. These fields start null,
 * and a value set later affects only rows bound after that.
 */
package spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.application.hunting.R;

import java.util.ArrayList;

import app.map.events.LayoutUtils;

public final class IconSpinnerAdapter extends ArrayAdapter {
    /**
     * A null value leaves the layout's own height unchanged.
     */
    public Integer iconHeight;
    public Integer iconMargin;
    public Spinner spinner;

    public IconSpinnerAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.item_icon, arrayList);
        this.spinner = null;
        this.iconHeight = null;
        this.iconMargin = null;
        setDropDownViewResource(R.layout.item_icon);
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return bindIconView(i, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return bindIconView(i, view, viewGroup);
    }

    public final View bindIconView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutUtils.inflateLayout(viewGroup, R.layout.item_icon, viewGroup, false);
        }
        // Clears the background every time, including on recycled rows.
        view.setBackground(null);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_image_view);
        if (imageView != null) {
            // Items must be Integer resource ids; any other type fails this cast.
            imageView.setImageResource(((Integer) getItem(i)).intValue());
            // Layout params are changed only when at least one override is set and the view
            // already has params.
            if ((this.iconHeight != null || this.iconMargin != null) && imageView.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                Integer num = this.iconHeight;
                if (num != null) {
                    layoutParams.height = num.intValue();
                }
                Integer num2 = this.iconMargin;
                // The margin applies only to the left and right sides, and only when the params
                // support margins.
                if (num2 != null && (layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.leftMargin = num2.intValue();
                    marginLayoutParams.rightMargin = this.iconMargin.intValue();
                }
                // Assigning the params again makes the view apply the changed size.
                imageView.setLayoutParams(layoutParams);
            }
            Spinner spinner = this.spinner;
            // When no spinner is set, the image keeps whatever enabled state it already had.
            if (spinner != null) {
                imageView.setEnabled(spinner.isEnabled());
            }
        }
        return view;
    }
}
