/*
 * Spinner adapter that draws both the closed spinner and each drop-down row as an icon beside a
 * label. Each row's text and image come from the labels and images arrays at the same position, so
 * the two arrays must run in parallel. The caller must assign labels, images and context after
 * construction, because the constructor only passes its arguments on to ArrayAdapter and buildView
 * reads all three.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.map3.MapConstants;
import com.application.hunting.R;

public final class ImageTextSpinnerAdapter extends ArrayAdapter {
    public String[] labels;
    public Integer[] images;
    public Context context;

    public ImageTextSpinnerAdapter(Context context,
                                   int textViewResourceId,
                                   Object[] objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Inflates a fresh row on every call instead of reusing the recycled view. The icon keeps its
     * aspect ratio and is capped to a square of MapConstants.iconSizePx on each side.
     */
    public final View buildView(ViewGroup parent, int position) {
        final View view =
                ((LayoutInflater)
                        context.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE)
                ).inflate(R.layout.spinner_image_and_text_row,
                        parent,
                        false);
        final TextView label =
                view.findViewById(R.id.spinnerTextView);
        label.setText(labels[position]);

        final ImageView icon =
                view.findViewById(R.id.spinnerImageView);
        icon.setImageResource(images[position]);
        icon.setAdjustViewBounds(true);
        final int iconSize = MapConstants.iconSizePx;
        icon.setMaxWidth(iconSize);
        icon.setMaxHeight(iconSize);
        return view;
    }

    @Override
    public final View getDropDownView(
            final int pos,
            final View view,
            final ViewGroup parent) {
        return buildView(parent, pos);
    }

    @Override
    public final View getView(final int pos,
                        final View view,
                        final ViewGroup parent) {
        return buildView(parent, pos);
    }
}
