/*
 * Builds a grid with one tile for each available map type, showing its icon and title and
 * highlighting the type saved in AppPreferences. Each tile's container carries the type's id as
 * its tag, plus a click listener built the same way for every tile. The dialog is inset from the
 * screen edges by one fixed margin.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedSearchOrFilterClickListener;
import com.application.hunting.map.MapType;

public class MapTypeDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_map_type, null);
        rootView = dialogView;
        final GridLayout mapTypeGridLayout = dialogView.findViewById(R.id.map_type_grid_layout);
        final int mapTypesMargin = getResources().getDimensionPixelOffset(R.dimen.map_type_dialog_padding);
        final int inactiveBackgroundColor = EasyhuntApp.appContext.getColor(R.color.medium_dark_gray);
        final int activeBackgroundColor = EasyhuntApp.appContext.getColor(R.color.button_on_map_orange);
        // Counted first because the column count must be set before tiles are added.
        int availableMapTypes = 0;
        for (final MapType mapType : MapType.values()) {
            if (mapType.isAvailable()) {
                availableMapTypes++;
            }
        }
        // Up to four types use two columns and more use three, so five available types give three
        // columns over two rows.
        mapTypeGridLayout.setColumnCount(availableMapTypes <= 4 ? 2 : 3);
        for (final MapType mapType : MapType.values())
            if (mapType.isAvailable()) {
                final View mapTypeView = requireActivity().getLayoutInflater().inflate(R.layout.layout_map_type, null);
                final ViewGroup mapTypeContainer = mapTypeView.findViewById(R.id.map_type_container);
                final ImageView mapTypeImageView = mapTypeView.findViewById(R.id.map_type_image_view);
                final TextView mapTypeTextView = mapTypeView.findViewById(R.id.map_type_text_view);
                final GridLayout.LayoutParams mapTypeContainerLayoutParams = new GridLayout.LayoutParams();
                // The UNDEFINED start lets GridLayout place tiles in order. Width 0 with weight 1
                // and FILL splits each row's width equally between columns.
                mapTypeContainerLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL, 1f);
                mapTypeContainerLayoutParams.width = 0;
                mapTypeContainerLayoutParams.setMargins(mapTypesMargin, mapTypesMargin, mapTypesMargin, mapTypesMargin);
                mapTypeView.setLayoutParams(mapTypeContainerLayoutParams);
                mapTypeImageView.setImageResource(mapType.getIconResourceId());
                mapTypeTextView.setText(mapType.getTitleResourceId());
                // Only the type equal to the saved preference gets the orange active background;
                // all others are gray.
                final int backgroundColor = mapType == AppPreferences.getMapType() ? activeBackgroundColor : inactiveBackgroundColor;
                mapTypeContainer.setBackgroundColor(backgroundColor);
                // The tag is how the shared listener tells which tile was tapped.
                mapTypeContainer.setTag(mapType.getId());
                mapTypeContainer.setOnClickListener(new FeedSearchOrFilterClickListener(this, 1));
                mapTypeGridLayout.addView(mapTypeView);
            }
        final AlertDialog mapTypeDialog = new AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_button, new IgnoreClickListener())
                .create();

        // apply the dialog margin to the screen edges
        int mapTypeDialogMarginToScreenEdges = getResources().getDimensionPixelOffset(R.dimen.map_type_dialog_margin);
        // The same margin is applied on all four sides.
        androidx.work.DialogUtils.setScreenMargins(mapTypeDialog, mapTypeDialogMarginToScreenEdges, mapTypeDialogMarginToScreenEdges, mapTypeDialogMarginToScreenEdges, mapTypeDialogMarginToScreenEdges);

        return mapTypeDialog;
    }
}
