/*
 * Shows the map settings screen: it restores toggle states, stand-colour switches and two scale
 * labels from AppPreferences when the view is created, and writes each user change straight back
 * to preferences. Scale choices go through MapIconsSizeFragment, which is opened with a request
 * code and answered in onActivityResult. Every saved change sets settingsChanged. The flag is
 * consumed when a SettingsEvent arrives over the event bus or in onPause, and each of these posts
 * one MapEventDispatcher and clears it, so several edits lead to a single dispatch. The bus
 * registration lasts from onResume to onPause.
 */
package com.application.hunting.ui.map.menu_forms;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorderDao;
import com.application.hunting.events.map.MapEventDispatcher;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.utils.Utils;
import com.mapbox.maps.MapboxMap;

import cache.ClearCacheCallback;
import app.database.HuntingDb;
import events.SettingsChangedEvent;
import events.SettingsEvent;
import events.ShowFragmentEvent;
import app.map.BaseMapFragment;
import app.ui.huntinggrounds.ErrorForwarder;
import app.ui.huntinggrounds.HuntingGroundsFragment;
import app.ui.huntinggrounds.OfflineRegionManagerHelper;
import app.loader.ImageHelper;
import app.quaterel.StandsColorsCheckListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSettingsFragment extends BaseMapFragment {

    @BindView(R.id.accuracyCirclesToggleButton)
    public CompoundButton accuracyCirclesToggleButton;
    @BindView(R.id.scaleBarToggleButton)
    public CompoundButton scaleBarToggleButton;
    @BindView(R.id.distanceCirclesToggleButton)
    public CompoundButton distanceCirclesToggleButton;
    @BindView(R.id.standLabelsToggleButton)
    public CompoundButton standLabelsToggleButton;
    @BindView(R.id.propertyBoundariesToggleButton)
    public CompoundButton propertyBoundariesToggleButton;
    @BindView(R.id.propertyBoundariesDescriptionLabel)
    public TextView propertyBoundariesDescription;
    @BindView(R.id.red_stand_item)
    public ViewGroup redStandItem;
    @BindView(R.id.green_stand_item)
    public ViewGroup greenStandItem;
    @BindView(R.id.blue_stand_item)
    public ViewGroup blueStandItem;
    @BindView(R.id.yellow_stand_item)
    public ViewGroup yellowStandItem;
    @BindView(R.id.black_stand_item)
    public ViewGroup blackStandItem;
    @BindView(R.id.observationsToggleButton)
    public CompoundButton observationsToggleButton;
    @BindView(R.id.shotGamesToggleButton)
    public CompoundButton shotGamesToggleButton;

    /**
     * Parallel resource tables read by getScaleLabel: the value at position i is labelled by the
     * string at position i. Both are loaded when the view is bound, so getScaleLabel needs a bound
     * view.
     */
    @BindArray(R.array.markers_scale_values)
    public TypedArray markersScaleValueArray;
    @BindArray(R.array.markers_scale_strings)
    public TypedArray markersScaleStringArray;

    @BindView(R.id.markersScaleTextView)
    public TextView markersScaleTextView;
    @BindView(R.id.textScaleTextView)
    public TextView textScaleTextView;
    @BindView(R.id.property_boundaries_section)
    public RelativeLayout propertyBoundariesSection;

    public Unbinder unbinder;
    /**
     * Built in onViewCreated from the switch_1 child of each of the five stand items, keyed by
     * colour; a checked switch means stands of that colour are shown.
     */
    public HashMap<ColorEnum, CompoundButton> standColorSwitches;
    /**
     * False while onViewCreated restores saved states; onCompoundButtonChecked returns early until
     * it is true, so restored values are neither written back nor counted as a change.
     */
    public boolean uiReady = false;

    /**
     * Request codes passed to setTargetFragment in showIconSizeForm and matched in
     * onActivityResult to decide which preference receives the chosen scale.
     */
    private final static int MARKERS_SCALE_FORM_REQUEST_CODE = 7001;
    private final static int MAP_TEXT_SCALE_FORM_REQUEST_CODE = 7002;
    /**
     * Set by every saved setting change; read and cleared by onEventMainThread and onPause, which
     * turn it into one MapEventDispatcher post.
     */
    public boolean settingsChanged = false;

    /**
     * Finds the label for a scale by position: the scale's index in the value table picks the
     * string at the same index. Matching uses Float equality, so a value not exactly in the table
     * gives an empty string, as does an index past the end of the label table. The text-scale
     * label uses the same tables as the marker scale.
     */
    public final String getScaleLabel(float scale) {
        List<Float> scales = Utils.getFloatArray(markersScaleValueArray, 1f);
        List<String> scaleLabels = new ArrayList<>();
        for (int i = 0; i < markersScaleStringArray.length(); i++) {
            scaleLabels.add(markersScaleStringArray.getString(i));
        }

        int index = scales.indexOf(scale);
        return index >= 0 && index < scaleLabels.size() ? scaleLabels.get(index) : "";
    }

    /**
     * Opens MapIconsSizeFragment with the current scale and display resources in its arguments.
     * Registering this fragment as the target with the request code is what routes the form's
     * result back to onActivityResult here.
     */
    public final void showIconSizeForm(float scale, @StringRes int titleRedId, @DrawableRes int iconDrawableResId,
                                  @ColorRes int iconColorResId, int startActivityForResultId) {

        MapIconsSizeFragment fragment = new MapIconsSizeFragment();
        // requireArguments throws when no arguments are set, so the empty Bundle must be attached
        // before the puts.
        fragment.setArguments(new Bundle());
        fragment.requireArguments().putFloat("ARG_SELECTED_SCALE", scale);
        fragment.requireArguments().putInt("ARG_FORM_TITLE_RES_ID", titleRedId);
        fragment.requireArguments().putInt("ARG_ICON_DRAWABLE_RES_ID", iconDrawableResId);
        fragment.requireArguments().putInt("ARG_ICON_COLOR_RES_ID", iconColorResId);
        fragment.setTargetFragment(this, startActivityForResultId);
        EasyhuntApp.eventBus.post(new ShowFragmentEvent(fragment, false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled form leaves preferences and the change flag untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case MARKERS_SCALE_FORM_REQUEST_CODE:
                float scale = data.getFloatExtra(MapIconsSizeFragment.EXTRA_SELECTED_SCALE_KEY, 1f);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                AppPreferences.prefs.edit().putFloat("markersScalePref", scale).apply();
                break;
            case MAP_TEXT_SCALE_FORM_REQUEST_CODE:
                float textScale = data.getFloatExtra(MapIconsSizeFragment.EXTRA_SELECTED_SCALE_KEY, 1f);
                AppPreferences.prefs.edit().putFloat("mapTextScalePref", textScale).apply();
                break;
        }

        // Reached for any OK result, including request codes not matched above. The
        // SettingsChangedEvent is posted at once, while the map refresh waits until
        // settingsChanged is consumed.
        settingsChanged = true;
        EasyhuntApp.eventBus.post(new SettingsChangedEvent());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_settings, container, false /* attachToRoot */);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the first use of any bound field below.
        unbinder = ButterKnife.bind(this, view);

        uiReady = false;

        // Initialization
        accuracyCirclesToggleButton.setChecked(AppPreferences.prefs.getBoolean("accuracyCirclesTrackingPref", false));
        scaleBarToggleButton.setChecked(AppPreferences.prefs.getBoolean("scaleBarPref", true));
        distanceCirclesToggleButton.setChecked(AppPreferences.prefs.getBoolean("distanceCirclePref", true));
        standLabelsToggleButton.setChecked(AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true));
        observationsToggleButton.setChecked(AppPreferences.prefs.getBoolean("observationsPref", true));
        shotGamesToggleButton.setChecked(AppPreferences.prefs.getBoolean("shotGamesPref", true));

	    // The section appears only when pbAvailablePref is set. Within it, the toggle is enabled
	    // only if at least one border row for the current team has ActivatedPropertyBoundaries
	    // true, because both where clauses must hold.
	    boolean propertyBoundaries = AppPreferences.prefs.getBoolean("pbAvailablePref", false);
	    if (propertyBoundaries) {
		    propertyBoundariesSection.setVisibility(View.VISIBLE);
		    // the toggle is only usable when the team has activated property boundaries
		    Long teamId = (long) AppPreferences.getTeamId();
		    List<?> ehBorders = HuntingDb.openSession().getEHBorderDao().queryBuilder()
				    .where(EHBorderDao.Properties.TeamId.eq(teamId))
				    .where(EHBorderDao.Properties.ActivatedPropertyBoundaries.eq(true))
				    .list();
		    if (ehBorders.size() > 0) {
			    propertyBoundariesToggleButton.setEnabled(true);
			    propertyBoundariesToggleButton.setChecked(AppPreferences.prefs.getBoolean("propertyBoundariesPref", true));
			    propertyBoundariesDescription.setVisibility(View.GONE);
		    } else {
			    propertyBoundariesToggleButton.setEnabled(false);
			    // uiReady is still false, so this forced off state is not saved and
			    // propertyBoundariesPref keeps its stored value.
			    propertyBoundariesToggleButton.setChecked(false);
			    propertyBoundariesDescription.setVisibility(View.VISIBLE);
		    }
	    } else {
		    propertyBoundariesSection.setVisibility(View.GONE);
	    }

        standColorSwitches = new HashMap<>();
        standColorSwitches.put(ColorEnum.RED, (CompoundButton) redStandItem.findViewById(R.id.switch_1));
        standColorSwitches.put(ColorEnum.GREEN, (CompoundButton) greenStandItem.findViewById(R.id.switch_1));
        standColorSwitches.put(ColorEnum.BLUE, (CompoundButton) blueStandItem.findViewById(R.id.switch_1));
        standColorSwitches.put(ColorEnum.YELLOW, (CompoundButton) yellowStandItem.findViewById(R.id.switch_1));
        standColorSwitches.put(ColorEnum.BLACK, (CompoundButton) blackStandItem.findViewById(R.id.switch_1));

        // A colour is shown unless it is in the hidden list, and a null list shows all colours.
        // Example: a hidden list of [RED] leaves only the red switch off.
        List<ColorEnum> hiddenStandsColors = AppPreferences.getHiddenStandsColors();
        for (Map.Entry<ColorEnum, CompoundButton> entry : standColorSwitches.entrySet()) {
            ColorEnum color = entry.getKey();
            CompoundButton standColorSwitch = entry.getValue();

            standColorSwitch.setChecked(hiddenStandsColors == null || !hiddenStandsColors.contains(color));
            // The listener is attached after setChecked, so restoring the state does not fire it.
            standColorSwitch.setOnCheckedChangeListener(new StandsColorsCheckListener(MapSettingsFragment.this));
        }

        float scale = AppPreferences.getMarkersScale();
        markersScaleTextView.setText(getScaleLabel(scale));

        float textScale = AppPreferences.prefs.getFloat("mapTextScalePref", 1f);
        textScaleTextView.setText(getScaleLabel(textScale));

        // From here on, toggle changes count as user edits.
        uiReady = true;
        subscriptions.setDelegate(null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onViewCreated binds again.
        unbinder.unbind();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.markersScaleItem:
                showIconSizeForm(AppPreferences.getMarkersScale(), R.string.battery_map_icons_size, R.drawable.tower_red, 0, MARKERS_SCALE_FORM_REQUEST_CODE );
                break;
            case R.id.textScaleItem:
                showIconSizeForm(AppPreferences.prefs.getFloat("mapTextScalePref", 1f), R.string.text_map_text_size, R.drawable.feed_post_text_only, R.color.off_black, MAP_TEXT_SCALE_FORM_REQUEST_CODE);
                break;
             case R.id.download_map_item:
                HuntingGroundsFragment fragment = new HuntingGroundsFragment();
                EasyhuntApp.eventBus.post(new ShowFragmentEvent(fragment, false /* pushInBackStack */));
                break;
            case R.id.clearCacheItem:
                // Queues an image refresh, then clears Mapbox's stored data; the outcome goes to a
                // ClearCacheCallback for this fragment, wrapped in an ErrorForwarder.
                ImageHelper.enqueueRefresh();

                OfflineRegionManagerHelper.getInstance();
                MapboxMap.clearData(new ErrorForwarder(new ClearCacheCallback(MapSettingsFragment.this)));
                break;
        }
    }

    @OnCheckedChanged({
            R.id.accuracyCirclesToggleButton,
            R.id.scaleBarToggleButton,
            R.id.distanceCirclesToggleButton,
            R.id.standLabelsToggleButton,
            R.id.propertyBoundariesToggleButton,
            R.id.observationsToggleButton,
	        R.id.shotGamesToggleButton
    })
    public void onCompoundButtonChecked(CompoundButton button, boolean isChecked) {
        if (!uiReady) {
            return;
        }

        // Each toggle maps to one boolean preference key, the same key onViewCreated reads to
        // restore it.
        switch (button.getId()) {
            case R.id.accuracyCirclesToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "accuracyCirclesTrackingPref", isChecked);
                break;
            case R.id.scaleBarToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "scaleBarPref", isChecked);
                break;
            case R.id.distanceCirclesToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "distanceCirclePref", isChecked);
                break;
            case R.id.standLabelsToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "standMarkerWithTextPref", isChecked);
                break;
            case R.id.propertyBoundariesToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "propertyBoundariesPref", isChecked);
                break;
            case R.id.observationsToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "observationsPref", isChecked);
                break;
            case R.id.shotGamesToggleButton:
                PreferenceWriter.putBoolean2(AppPreferences.prefs, "shotGamesPref", isChecked);
                break;

        }
        // Only marks the change; the map is told later, in onEventMainThread or onPause.
        settingsChanged = true;
    }

    /**
     * Handles a SettingsEvent delivered over the event bus while this fragment is registered. It
     * posts MapEventDispatcher only if something changed since the last post, then clears the flag
     * so repeated events do not post again.
     */
    public void onEventMainThread(SettingsEvent event) {
        if (settingsChanged) {
            EasyhuntApp.eventBus.post(new MapEventDispatcher());
            settingsChanged = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events reach this fragment only while it is
        // resumed.
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pending changes are flushed when leaving the screen, but not while the activity is
        // finishing; in that case the flag stays set.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (settingsChanged) {
                EasyhuntApp.eventBus.post(new MapEventDispatcher());
                settingsChanged = false;
            }
        }
        // Unregistering after the post stops events from reaching this fragment once it is paused.
        EasyhuntApp.eventBus.unregister(this);

    }
}
