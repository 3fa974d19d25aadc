/*
 * Builds the rows of a selection list from MapItem objects. Each row shows the item's title and an
 * icon taken from the map style of the fragment's HuntingMapFragment. Taps go to the
 * FeatureItemClickListener passed in.
 */
package app.map;

import android.graphics.drawable.BitmapDrawable;

import com.application.hunting.fragments.MapClickedFeaturesFragment;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;
import app.map.markers.MapItem;
import app.map3.MapHost;

import java.util.ArrayList;
import java.util.List;

public final class FeatureAdapter extends SelectionListAdapter {

    public final MapClickedFeaturesFragment fragment;

    public FeatureAdapter(MapClickedFeaturesFragment mapClickedFeaturesFragment,
                                    List items, FeatureItemClickListener presenterCallback) {

        super(new ArrayList(), -1, presenterCallback);
        this.fragment = mapClickedFeaturesFragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(items);
    }

    @Override
    public final SelectionRow createRow(Object object) {
        MapItem item;
        SelectionRow row;

        item = (MapItem) object;
        String title = item.title();
        String iconImageName = item.iconImageName();

        MapClickedFeaturesFragment fragment = this.fragment;
        MapHost controller = fragment.featuresPresenter;
        // The icon is looked up only when both featuresPresenter and iconImageName are non-null;
        // otherwise the BitmapDrawable wraps a null bitmap and draws nothing. featuresPresenter
        // must be a HuntingMapFragment for the cast to succeed.
        BitmapDrawable iconDrawable = new BitmapDrawable(fragment.getResources(),
                controller != null && iconImageName != null
                        ? ((HuntingMapFragment) controller).getStyleBitmap(iconImageName) : null);

        row = new SelectionRow(title, iconDrawable);
        return row;
    }
}
