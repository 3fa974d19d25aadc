/*
 * Adapts one held object to a view click, a map feature query result and a toolbar item click. A
 * click builds the tracker list options popup, wires its item and dismiss listeners to the
 * fragment and stores its menu there. A query result either hands one resolved item to its layer's
 * selection listener, opens a list dialog for several features, or clears the map selection when
 * nothing was hit. A toolbar click is passed straight to the report item form.
 */
package app.velvodex.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.ui.handlers.ViewClickListener;
import app.ui.huntinggrounds.DeleteOfflineDataMenuListener;
import app.map.layer.InfoWindowLayer;
import app.map.FeaturesFragmentBuilder;
import app.map.HuntingMapFragment;
import app.map.MapFragmentHolder;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.quaterel.ZalvoTorListMenuListener;
import android.view.Menu;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.fragments.MapClickedFeaturesFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.QueriedRenderedFeature;
import com.mapbox.maps.QueryRenderedFeaturesCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One wrapper serves three callback kinds, and o must match the one in use. Clicks need an
 * ZalvoTorListFragment, feature queries a MapFragmentHolder, and menu items a
 * HuntingReportItemCreateFragment. Anything else throws ClassCastException.
 */
public final class ObjectCallbackWrapper implements Toolbar.OnMenuItemClickListener, QueryRenderedFeaturesCallback, ViewClickListener {
	public final Object o;

	public ObjectCallbackWrapper(Object o) {
		this.o = o;
	}

	@Override public void onClick(View anchorView) {
		ZalvoTorListFragment fragment = (ZalvoTorListFragment) o;
		// Without a context the popup cannot be built, so the click is ignored.
		if (fragment.getContext() == null) {
			return;
		}
		PopupMenu trackerListMenu = new PopupMenu(fragment.getContext(), anchorView);
		trackerListMenu.inflate(R.menu.menu_tracker_list_options);
		trackerListMenu.setOnMenuItemClickListener(new ZalvoTorListMenuListener(fragment));
		trackerListMenu.setOnDismissListener(new DeleteOfflineDataMenuListener(fragment));
		Menu menu = trackerListMenu.getMenu();
		fragment.optionsMenu = menu;
		// Adding is enabled when a ZalvoTor is selected or the user is logged in; with neither,
		// the item stays in the menu but disabled.
		menu.findItem(R.id.action_add_etrack).setEnabled(
				fragment.selectedZalvoTor != null || fragment.isLoggedIn());
		fragment.dialogHelper.translateMenu(menu);
		trackerListMenu.show();
	}

	@Override public void run(Expected data) {
		List<QueriedRenderedFeature> features = (List<QueriedRenderedFeature>) data.getValue();
		MapFragmentHolder holder = (MapFragmentHolder) o;
		HuntingMapFragment fragment = holder.fragment;
		// A null or empty result counts as a tap on empty map and clears the selection.
		if (features != null && !features.isEmpty()) {
			if (features.size() == 1) {
				QueriedRenderedFeature feature = features.get(0);
				MapItem item = HuntingMapFragment.resolveFeature(fragment, feature);
				if (item != null) {
					MapItemSelectionListener listener;
					// The listener comes from the source of the first layer that rendered the
					// feature, and the layer stored under that id must be an InfoWindowLayer.
					String layerId = feature.getLayers().get(0);
					listener = ((InfoWindowLayer) fragment.layers.get(layerId)).source.itemListener;
					if (listener != null) {
						listener.onItemSelected(item);
					}
				}
			} else {
				ArrayList<MapItem> items = new ArrayList<>();
				// Every feature gets one slot in the list, including any that resolve to null.
				for (QueriedRenderedFeature feature : features) {
					items.add(HuntingMapFragment.resolveFeature(fragment, feature));
				}
				FragmentManager fragmentManager = fragment.getFragmentManager();
				String tag = MapClickedFeaturesFragment.TAG;
				// If a dialog under this tag is already present, another tap does not open a
				// second one.
				if (fragmentManager.findFragmentByTag(tag) == null) {
					FeaturesFragmentBuilder builder = new FeaturesFragmentBuilder(fragment, items);
					SimpleFragmentDialog.newInstance(builder, "").show(fragment.getFragmentManager(), tag);
				}
			}
		} else {
			fragment.clearSelection();
		}
	}

	@Override public boolean onMenuItemClick(MenuItem item) {
		return ((HuntingReportItemCreateFragment)o).onOptionsItemSelected(item);
	}
}
