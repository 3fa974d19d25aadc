/*
 * Lists marker sizes as rows, each with a title and a preview icon sized relative to the largest
 * scale. The scale values and titles come from two parallel resource arrays that must have equal
 * lengths. Fragment arguments set the icon drawable, an optional tint color, the header title and
 * the selected scale. A row whose scale equals the selected scale starts highlighted, and a
 * ReportListClickHandler given the scale list handles row clicks.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.utils.Utils;

import app.velvodex.ui.ReportListClickHandler;
import app.map.BaseMapFragment;
import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;
import app.quaterel.SimpleItemAdapter;
import app.ui.dialogs.RecyclerLayoutHelper;
import graphics.BitmapUtils;

import java.util.ArrayList;

/**
 * Fragment for selecting markers size in the map.
 */

public class MapIconsSizeFragment extends BaseMapFragment   {

    /** Extra key for the selected marker scale. */
    public static final String EXTRA_SELECTED_SCALE_KEY = MapIconsSizeFragment.class
            .getCanonicalName() + ".EXTRA_SELECTED_SCALE";
    public Unbinder unbinder;
    /**
     * Drawable resource for the preview icon; defaults to R.drawable.tower_red when not in the
     * arguments.
     */
    public int iconDrawableResId;
    /**
     * Zero means no tint is applied to the preview icons.
     */
    public int iconColorResId;

    @BindView(R.id.map_icons_size_recycler_view)
    RecyclerView mapIconsSizeRecyclerView;

    @BindArray(R.array.markers_scale_values)
    public TypedArray markersScaleValueArray;

    @BindArray(R.array.markers_scale_strings)
    public TypedArray markersScaleStringArray;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_icons_size, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Titles and values are paired by index, so unequal lengths would misalign the rows.
        if(markersScaleValueArray.length() != markersScaleStringArray.length()){
            throw new IllegalArgumentException("Lengths of markersScaleValueArray and markersScaleStringArray must be equal");
        }

        // Throws if the fragment was created without arguments.
        Bundle arguments = requireArguments();
        iconDrawableResId = arguments.getInt("ARG_ICON_DRAWABLE_RES_ID", R.drawable.tower_red);
         iconColorResId = arguments.getInt("ARG_ICON_COLOR_RES_ID", 0);

        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if(headerFragment != null) {
            int titleRes = arguments.getInt("ARG_FORM_TITLE_RES_ID", R.string.battery_map_icons_size);
            headerFragment.setTitle(getString(titleRes));
        }

        // Reads the values as floats, with 1f passed as the default.
        ArrayList<Float> scaleValues = Utils.getFloatArray(markersScaleValueArray, 1f);

        TypedArray markersScaleArrayWrapper = markersScaleStringArray;
        ArrayList<String> scaleTitles = new ArrayList<>();
        for(int i = 0; i < markersScaleArrayWrapper.length(); i++) {
            scaleTitles.add(markersScaleArrayWrapper.getString(i));
        }

        ArrayList<SelectionRow> rows = new ArrayList<>();

        int scalesCount = scaleValues.size();
        // The last value is taken as the largest, so the values array must be in ascending order
        // and contain at least one entry.
        float maxScale = scaleValues.get(scalesCount - 1);
        Drawable outerMinifiedDrawableTemplate = BitmapUtils
                .getDrawable(EasyhuntApp.appContext, iconDrawableResId)
                .mutate();
        if(iconColorResId != 0) {
            outerMinifiedDrawableTemplate.setColorFilter(EasyhuntApp.appContext.getColor(iconColorResId),
                    PorterDuff.Mode.SRC_IN);
        }
        // The template drawable is used only for this width, which is the full size every preview
        // is scaled against.
        float outerSize  = outerMinifiedDrawableTemplate.getIntrinsicWidth();

        for(int i = 0; i < scalesCount; i++) {
            float scale = scaleValues.get(i);
            String name = scaleTitles.get(i);

            // Each row gets its own mutated drawable, so one row's color filter or bounds do not
            // change the others.
            Drawable rawDrawable = BitmapUtils
                    .getDrawable(EasyhuntApp.appContext, iconDrawableResId)
                    .mutate();
            if(iconColorResId != 0) {
                rawDrawable.setColorFilter(EasyhuntApp.appContext.getColor(iconColorResId),
                        PorterDuff.Mode.SRC_IN);
            }


            // Apply the scale to the drawable through an InsetDrawable.

            float normScale = scale / maxScale;
            // Inset scales both width and height from both ends, so divide by 2
            int inset = (int)(outerSize * (1 - normScale) / (normScale * 2));
            Drawable drawable = new InsetDrawable(rawDrawable, inset);

            SelectionRow row = new SelectionRow(name, drawable);
            rows.add(row);
        }

        float selectedScale = arguments.getFloat("ARG_SELECTED_SCALE", 1);
        // indexOf compares boxed floats by equality, so a selected scale not exactly in the list
        // gives -1 and no row is highlighted.
        int selectedIndex = scaleValues.indexOf(selectedScale);

        // The click handler gets the same scale list, so a row's position maps to its scale value.
        SelectionListAdapter adapter = new SimpleItemAdapter(rows, selectedIndex, new ReportListClickHandler(this, scaleValues, 2));
        adapter.delimiterVisible = false;

        RecyclerLayoutHelper.setupLinearLayout(1, mapIconsSizeRecyclerView);
        mapIconsSizeRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick
    public void onButtonClick(View view) {
    }
}
