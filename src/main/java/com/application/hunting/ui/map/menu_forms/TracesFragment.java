/*
 * Lets the user switch tracking on or off for five groups (myself, shooters, beaters, dog
 * handlers, dogs) and choose each group's track length, all stored in AppPreferences.prefs.
 * onViewCreated binds the views, fills the labels from translations and stored lengths, and sets
 * the toggles from stored flags. A toggle change writes its flag and sets trackingChanged; onPause
 * or a TrackingEvent then posts one MapEventMarker. Tapping a group's name label, track label or
 * info view asks the event bus to show a TrackLengthsFragment. Its result comes back through
 * onActivityResult under request codes 70001 to 70005, is saved, and is followed by a
 * TracesChangedEvent.
 */
package com.application.hunting.ui.map.menu_forms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.R;
import com.application.hunting.events.map.MapEventMarker;

import events.ShowFragmentEvent;
import events.TracesChangedEvent;
import events.TrackingEvent;
import app.map.BaseMapFragment;
import app.strings.TranslationManager;

/**
 * Controls traces
 */
public class TracesFragment extends BaseMapFragment implements View.OnClickListener {
    /**
     * Every label text this fragment sets passes through this translator.
     */
    public final TranslationManager strings = TranslationManager.getInstance();

    @BindView(R.id.myselfLabel)
    public TextView myselfLabel;

    @BindView(R.id.shootersLabel)
    public TextView shootersLabel;

    @BindView(R.id.beatersLabel)
    public TextView beatersLabel;

    @BindView(R.id.dogHandlersLabel)
    public TextView dogHandlersLabel;

    @BindView(R.id.dogsLabel)
    public TextView dogsLabel;

    @BindView(R.id.myselfToggleButton)
    public CompoundButton myselfToggleButton;

    @BindView(R.id.shootersToggleButton)
    public CompoundButton shootersToggleButton;

    @BindView(R.id.beatersToggleButton)
    public CompoundButton beatersToggleButton;

    @BindView(R.id.dogHandlersToggleButton)
    public CompoundButton dogHandlersToggleButton;

    @BindView(R.id.dogsToggleButton)
    public CompoundButton dogsToggleButton;

    @BindView(R.id.shootersTrackLabel)
    public TextView shootersTrackLabel;

    @BindView(R.id.dogHandlersTrackLabel)
    public TextView dogHandlersTrackLabel;

    @BindView(R.id.beatersTrackLabel)
    public TextView beatersTrackLabel;

    @BindView(R.id.dogsTrackLabel)
    public TextView dogsTrackLabel;

    @BindView(R.id.myselfTrackLabel)
    public TextView myselfTrackLabel;

    /**
     * onViewCreated releases any previous binding before binding again; onDestroy releases it and
     * sets this field to null.
     */
    public Unbinder unbinder;

    /**
     * Binding was completed.
     */
    public boolean bindingComplete = false;

    /**
     * Tracking changed status.
     */
    public boolean trackingChanged = false;

    /**
     * Formats track length.
     *
     * @param minutes number of minutes
     * @return formatted text
     */
    public static String formatTrackLength(int minutes) {
        // Lengths of an hour or more show whole hours and drop the remainder: 90 gives "1 h" and
        // 600 gives "10 h". Anything below that, including zero or a negative value, shows
        // minutes: 45 gives "45 min".
        if (minutes >= 60) {
            return String.format("%d h", minutes / 60);
        } else {
            return String.format("%d min", minutes);
        }
    }

    /**
     * Opens the track length picker for
     * respective track.
     * @param trackLength the current track length
     * @param requestCode the corresponding request code
     */
    public final void openTrackLengthPicker(int trackLength, int requestCode) {
        TrackLengthsFragment fragment = new TrackLengthsFragment();
        fragment.getArgumentsBundle().putInt("ARG_SELECTED_TRACK_LENGTH", trackLength);
        // Making this fragment the target under requestCode is how the picker can hand its choice
        // back to onActivityResult, where the code selects which preference is written.
        fragment.setTargetFragment(TracesFragment.this, requestCode);

        // Showing the picker is left to whichever handler takes ShowFragmentEvent from the event
        // bus.
        EasyhuntApp.eventBus.post(new ShowFragmentEvent(fragment, false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes nothing and posts no TracesChangedEvent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each code matches one openTrackLengthPicker call in onClick: 70001 myself, 70002
        // shooters, 70003 beaters, 70004 dog handlers, 70005 dogs. data is read only for these
        // codes, so it must be non-null for them.
        switch (requestCode) {
            case 70001:
                // A missing extra falls back to 120 minutes, the same default used when the labels
                // are filled.
                int minutes1 = data.getIntExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, 120);

                AppPreferences.prefs.edit().putInt("myselfTrackLengthPref", minutes1).apply();
                break;
            case 70002:
                int minutes2 = data.getIntExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, 120);

                AppPreferences.prefs.edit().putInt("shootersTrackLengthPref", minutes2).apply();
                break;
            case 70003:
                int minutes3 = data.getIntExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, 120);

                AppPreferences.prefs.edit().putInt("beatersTrackLengthPref", minutes3).apply();
                break;
            case 70004:
                int minutes4 = data.getIntExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, 120);

                AppPreferences.prefs.edit().putInt("dogHandlersTrackLengthPref", minutes4).apply();
                break;
            case 70005:
                // Dogs fall back to 600 minutes, matching the dogsTrackLengthPref default used
                // elsewhere in this class.
                int minutes5 = data.getIntExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, 600);

                AppPreferences.prefs.edit().putInt("dogsTrackLengthPref", minutes5).apply();
                break;
            default:
                break;
        }

        // This is posted after any OK result, even one with an unknown request code that wrote
        // nothing. Only the preference changes here; the track labels show the new length the next
        // time onViewCreated or onClick reads it.
        EasyhuntApp.eventBus.post(new TracesChangedEvent());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traces,
                container,
                false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onViewCreated, so it is null when no view was created.
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field stops a later onViewCreated from calling unbind again on a binding
            // that has already cleared its target, which would throw.
            unbinder = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // MapEventMarker is posted only when the activity is not finishing and a toggle has
        // changed since the last post. Clearing the flag keeps onEventMainThread from posting it a
        // second time.
        if ((requireActivity() != null) && !requireActivity().isFinishing()) {
            if (trackingChanged) {
                EasyhuntApp.eventBus.post(new MapEventMarker());
                trackingChanged = false;
            }
        }

        // This pairs with the register call in onResume, so onEventMainThread receives a
        // TrackingEvent only while the fragment is resumed.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag stays false while the toggles are set below. setChecked fires the check
        // listeners attached during binding whenever the state changes, and
        // onCompoundButtonChecked ignores every call until the flag is true. Restoring the stored
        // flags therefore neither rewrites them nor marks tracking as changed.
        bindingComplete = false;

        if (unbinder != null) {
            // When the view is recreated, the old binding is still in place; unbinding it first
            // removes its listeners from the old views.
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);

        // set dynamic texts

        myselfLabel.setText(strings.translateResource(R.string.battery_myself));
        shootersLabel.setText(strings.translateResource(R.string.battery_shooters));
        beatersLabel.setText(strings.translateResource(R.string.battery_beaters));
        dogHandlersLabel.setText(strings.translateResource(R.string.battery_dog_handlers));
        dogsLabel.setText(strings.translateResource(R.string.battery_dogs));

        // Each track label joins the translated caption with formatTrackLength of the stored
        // length, so the default of 120 reads "2 h".
        myselfTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                formatTrackLength(AppPreferences.prefs.getInt("myselfTrackLengthPref", 120)));

        shootersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                formatTrackLength(AppPreferences.prefs.getInt("shootersTrackLengthPref", 120)));

        beatersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                formatTrackLength(AppPreferences.prefs.getInt("beatersTrackLengthPref", 120)));

        dogHandlersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                formatTrackLength(AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120)));

        // The dogs label uses a default of 600, so an unset value reads "10 h".
        dogsTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                formatTrackLength(AppPreferences.prefs.getInt("dogsTrackLengthPref", 600)));

        // load preference states

        myselfToggleButton.setChecked(AppPreferences.prefs.getBoolean("myselfTrackingPref", true));
        // Shooters, beaters and dog handlers default to off, while myself and dogs default to on.
        shootersToggleButton.setChecked(AppPreferences.prefs.getBoolean("shootersTrackingPref", false));
        beatersToggleButton.setChecked(AppPreferences.prefs.getBoolean("beatersTrackingPref", false));
        dogHandlersToggleButton.setChecked(AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false));
        dogsToggleButton.setChecked(AppPreferences.prefs.getBoolean("dogsTrackingPref", true));

        bindingComplete = true;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // A group's name label, track label and info view all reach the same case; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.myselfLabel:
            case R.id.myInfo:
            case R.id.myselfTrackLabel:
                // The label is refreshed from the stored value, not from the picker's choice,
                // which arrives later in onActivityResult.
                int minutes1 = AppPreferences.prefs.getInt("myselfTrackLengthPref", 120);

                openTrackLengthPicker(minutes1, 70001);

                myselfTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                        formatTrackLength(minutes1));

                break;
            case R.id.shootersInfo:
            case R.id.shootersLabel:
            case R.id.shootersTrackLabel:
                int minutes2 = AppPreferences.prefs.getInt("shootersTrackLengthPref", 120);

                // Here the label is refreshed before the picker opens; both steps use the same
                // stored minutes, so the order does not change the text.
                shootersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                        formatTrackLength(minutes2));

                openTrackLengthPicker(minutes2, 70002);

                break;
            case R.id.beatersInfo:
            case R.id.beatersLabel:
            case R.id.beatersTrackLabel:
                int minutes3 = AppPreferences.prefs.getInt("beatersTrackLengthPref", 120);

                beatersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                        formatTrackLength(minutes3));

                openTrackLengthPicker(minutes3, 70003);

                break;
            case R.id.dogHandlerInfo:
            case R.id.dogHandlersLabel:
            case R.id.dogHandlersTrackLabel:
                int minutes4 = AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120);

                dogHandlersTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                        formatTrackLength(minutes4));

                openTrackLengthPicker(minutes4, 70004);

                break;
            case R.id.dogInfo:
            case R.id.dogsLabel:
            case R.id.dogsTrackLabel:
                // Dogs again use 600 as the unset default, with request code 70005.
                int minutes5 = AppPreferences.prefs.getInt("dogsTrackLengthPref", 600);

                dogsTrackLabel.setText(strings.translateResource(R.string.track_length) + " " +
                        formatTrackLength(minutes5));

                openTrackLengthPicker(minutes5, 70005);

                break;
        }
    }

    @OnCheckedChanged
    public void onCompoundButtonChecked(CompoundButton button, boolean isChecked) {
        // Calls are ignored until onViewCreated has finished restoring the toggles, so only later
        // changes reach preferences.
        if (bindingComplete) {
            // Each toggle's state is written under the same key that onViewCreated reads to
            // restore it.
            switch (button.getId()) {
                case R.id.myselfToggleButton:
                    PreferenceWriter.putBoolean2(AppPreferences.prefs, "myselfTrackingPref", isChecked);

                    break;
                case R.id.shootersToggleButton:
                    PreferenceWriter.putBoolean2(AppPreferences.prefs, "shootersTrackingPref", isChecked);

                    break;
                case R.id.beatersToggleButton:
                    PreferenceWriter.putBoolean2(AppPreferences.prefs, "beatersTrackingPref", isChecked);

                    break;
                case R.id.dogHandlersToggleButton:
                    PreferenceWriter.putBoolean2(AppPreferences.prefs, "dogHandlersTrackingPref", isChecked);

                    break;
                case R.id.dogsToggleButton:
                    PreferenceWriter.putBoolean2(AppPreferences.prefs, "dogsTrackingPref", isChecked);

                    break;
            }

            // The flag is set for any button that gets this far, even one that matched no case;
            // onPause or onEventMainThread clears it.
            trackingChanged = true;
        }
    }

    public void onEventMainThread(TrackingEvent event) {
        // A TrackingEvent that arrives while changes are pending posts one MapEventMarker and
        // clears the flag, so the next onPause does not post again for the same changes.
        if (trackingChanged) {
            EasyhuntApp.eventBus.post(new MapEventMarker());
            trackingChanged = false;
        }
    }
}
