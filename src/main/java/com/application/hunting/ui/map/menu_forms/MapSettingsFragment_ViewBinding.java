/*
 * Connects MapSettingsFragment to its inflated layout. The constructor finds each view in source,
 * casts it and stores it in the fragment's field, puts check-change listeners on the seven toggles
 * and click listeners on five items, and loads the two scale TypedArrays from the view's
 * resources. Each view that gets a listener is also kept in a field here so that unbind can detach
 * it. unbind nulls the fragment's view fields and these references, and may run only once; a
 * second call throws.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

import app.syledor.conversation.ParticipantsClickListener;
import app.quaterel.MapSettingsButtonHandler;
import app.quaterel.MapSettingsBoxListener;
import app.quaterel.MapSettingsCheckListener;
import app.quaterel.MapSettingsCheckedListener;
import app.quaterel.MapSettingsClickHandler;
import app.quaterel.MapSettingsClickListener;
import app.quaterel.MapSettingsFlagListener;
import app.quaterel.MapSettingsOptionListener;
import app.quaterel.MapSettingsPressHandler;
import app.quaterel.MapSettingsSwitchListener;
import app.quaterel.MapSettingsToggleListener;

public class MapSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  public MapSettingsFragment target;

  /**
   * This and the following view fields hold only the views that received a listener, so unbind can
   * remove it.
   */
  public View accuracyCirclesView;

  public View scaleBarView;

  public View distanceCirclesView;

  public View standLabelsView;

  public View propertyBoundariesView;

  public View observationsView;

  public View shotGamesView;

  public View rootLayoutView;

  public View clearCacheView;

  public View downloadMapView;

  public View markersScaleView;

  public View textScaleView;

  public MapSettingsFragment_ViewBinding(final MapSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source, and castView throws when the view is not a CompoundButton. The description
    // names the field and the method the view is tied to.
    view = Utils.findRequiredView(source, R.id.accuracyCirclesToggleButton, "field 'accuracyCirclesToggleButton' and method 'onCompoundButtonChecked'");
    target.accuracyCirclesToggleButton = Utils.castView(view, R.id.accuracyCirclesToggleButton, "field 'accuracyCirclesToggleButton'", CompoundButton.class);
    // Keeping the uncast view lets unbind reach the listener after the fragment's field has been
    // nulled.
    accuracyCirclesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCheckedListener(target));
    view = Utils.findRequiredView(source, R.id.scaleBarToggleButton, "field 'scaleBarToggleButton' and method 'onCompoundButtonChecked'");
    target.scaleBarToggleButton = Utils.castView(view, R.id.scaleBarToggleButton, "field 'scaleBarToggleButton'", CompoundButton.class);
    scaleBarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsSwitchListener(target));
    view = Utils.findRequiredView(source, R.id.distanceCirclesToggleButton, "field 'distanceCirclesToggleButton' and method 'onCompoundButtonChecked'");
    target.distanceCirclesToggleButton = Utils.castView(view, R.id.distanceCirclesToggleButton, "field 'distanceCirclesToggleButton'", CompoundButton.class);
    distanceCirclesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsToggleListener(target));
    view = Utils.findRequiredView(source, R.id.standLabelsToggleButton, "field 'standLabelsToggleButton' and method 'onCompoundButtonChecked'");
    target.standLabelsToggleButton = Utils.castView(view, R.id.standLabelsToggleButton, "field 'standLabelsToggleButton'", CompoundButton.class);
    standLabelsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsOptionListener(target));
    view = Utils.findRequiredView(source, R.id.propertyBoundariesToggleButton, "field 'propertyBoundariesToggleButton' and method 'onCompoundButtonChecked'");
    target.propertyBoundariesToggleButton = Utils.castView(view, R.id.propertyBoundariesToggleButton, "field 'propertyBoundariesToggleButton'", CompoundButton.class);
    propertyBoundariesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsFlagListener(target));
    // The description label, the stand items and the scale text views get no listener here; the
    // fragment wires the switches inside the stand items itself.
    target.propertyBoundariesDescription = Utils.castView(Utils.findRequiredView(source, R.id.propertyBoundariesDescriptionLabel, "field 'propertyBoundariesDescription'"), R.id.propertyBoundariesDescriptionLabel, "field 'propertyBoundariesDescription'", TextView.class);
    target.redStandItem = Utils.castView(Utils.findRequiredView(source, R.id.red_stand_item, "field 'redStandItem'"), R.id.red_stand_item, "field 'redStandItem'", ViewGroup.class);
    target.greenStandItem = Utils.castView(Utils.findRequiredView(source, R.id.green_stand_item, "field 'greenStandItem'"), R.id.green_stand_item, "field 'greenStandItem'", ViewGroup.class);
    target.blueStandItem = Utils.castView(Utils.findRequiredView(source, R.id.blue_stand_item, "field 'blueStandItem'"), R.id.blue_stand_item, "field 'blueStandItem'", ViewGroup.class);
    target.yellowStandItem = Utils.castView(Utils.findRequiredView(source, R.id.yellow_stand_item, "field 'yellowStandItem'"), R.id.yellow_stand_item, "field 'yellowStandItem'", ViewGroup.class);
    target.blackStandItem = Utils.castView(Utils.findRequiredView(source, R.id.black_stand_item, "field 'blackStandItem'"), R.id.black_stand_item, "field 'blackStandItem'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.observationsToggleButton, "field 'observationsToggleButton' and method 'onCompoundButtonChecked'");
    target.observationsToggleButton = Utils.castView(view, R.id.observationsToggleButton, "field 'observationsToggleButton'", CompoundButton.class);
    observationsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsBoxListener(target));
    view = Utils.findRequiredView(source, R.id.shotGamesToggleButton, "field 'shotGamesToggleButton' and method 'onCompoundButtonChecked'");
    target.shotGamesToggleButton = Utils.castView(view, R.id.shotGamesToggleButton, "field 'shotGamesToggleButton'", CompoundButton.class);
    shotGamesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCheckListener(target));
    target.markersScaleTextView = Utils.castView(Utils.findRequiredView(source, R.id.markersScaleTextView, "field 'markersScaleTextView'"), R.id.markersScaleTextView, "field 'markersScaleTextView'", TextView.class);
    target.textScaleTextView = Utils.castView(Utils.findRequiredView(source, R.id.textScaleTextView, "field 'textScaleTextView'"), R.id.textScaleTextView, "field 'textScaleTextView'", TextView.class);
    target.propertyBoundariesSection = Utils.castView(Utils.findRequiredView(source, R.id.property_boundaries_section, "field 'propertyBoundariesSection'"), R.id.property_boundaries_section, "field 'propertyBoundariesSection'", RelativeLayout.class);
    // The root layout also takes a click listener, alongside the four menu items that follow.
    view = Utils.findRequiredView(source, R.id.fragment_map_settings_root_layout, "method 'onClick'");
    rootLayoutView = view;
    view.setOnClickListener(new MapSettingsPressHandler(target));
    view = Utils.findRequiredView(source, R.id.clearCacheItem, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new ParticipantsClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.download_map_item, "method 'onClick'");
    downloadMapView = view;
    view.setOnClickListener(new MapSettingsClickListener(target));
    view = Utils.findRequiredView(source, R.id.markersScaleItem, "method 'onClick'");
    markersScaleView = view;
    view.setOnClickListener(new MapSettingsClickHandler(target));
    view = Utils.findRequiredView(source, R.id.textScaleItem, "method 'onClick'");
    textScaleView = view;
    view.setOnClickListener(new MapSettingsButtonHandler(target));

    // The arrays come from the bound view's context, so they follow that view's resources and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.markersScaleValueArray = res.obtainTypedArray(R.array.markers_scale_values);
    target.markersScaleStringArray = res.obtainTypedArray(R.array.markers_scale_strings);
  }

  /**
   * Reading and clearing target first means a second call throws before it can touch views that
   * are already null.
   */
  @Override
  public final void unbind() {
    MapSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.accuracyCirclesToggleButton = null;
    target.scaleBarToggleButton = null;
    target.distanceCirclesToggleButton = null;
    target.standLabelsToggleButton = null;
    target.propertyBoundariesToggleButton = null;
    target.propertyBoundariesDescription = null;
    target.redStandItem = null;
    target.greenStandItem = null;
    target.blueStandItem = null;
    target.yellowStandItem = null;
    target.blackStandItem = null;
    target.observationsToggleButton = null;
    target.shotGamesToggleButton = null;
    target.markersScaleTextView = null;
    target.textScaleTextView = null;
    target.propertyBoundariesSection = null;

    ((CompoundButton) accuracyCirclesView).setOnCheckedChangeListener(null);
    accuracyCirclesView = null;
    ((CompoundButton) scaleBarView).setOnCheckedChangeListener(null);
    scaleBarView = null;
    ((CompoundButton) distanceCirclesView).setOnCheckedChangeListener(null);
    distanceCirclesView = null;
    ((CompoundButton) standLabelsView).setOnCheckedChangeListener(null);
    standLabelsView = null;
    ((CompoundButton) propertyBoundariesView).setOnCheckedChangeListener(null);
    propertyBoundariesView = null;
    ((CompoundButton) observationsView).setOnCheckedChangeListener(null);
    observationsView = null;
    ((CompoundButton) shotGamesView).setOnCheckedChangeListener(null);
    shotGamesView = null;
    // Removing each listener before dropping the reference stops the views from pointing back at
    // the fragment through it.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    downloadMapView.setOnClickListener(null);
    downloadMapView = null;
    markersScaleView.setOnClickListener(null);
    markersScaleView = null;
    textScaleView.setOnClickListener(null);
    textScaleView = null;
  }
}
