/*
 * Builds a non-cancelable dialog that shows one dog's tracker details: battery, GPS/GSM signal,
 * distance from the user, speed, bark stats, teams, track colour and update frequency. It also
 * lets the tracker's owner change settings, follow the dog, call the device, or restart or shut it
 * down. onCreateDialog reads the sticky TimedEntry from the app event bus and takes the dog and
 * its tracker from it. It then inflates the layout, fills the views through the update* helpers
 * and starts a TrackStatsTask. onStart fetches fresh tracker data through TrackerRefreshCallback,
 * and onDismiss cancels both that callback and the stats task. The stored isOwner flag decides
 * which controls are visible or editable, and the update* helpers use view fields assigned in
 * onCreateDialog, so they only work after it has run.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MapTextFormatter;

import app.database.HuntingDb;
import app.injection.AppComponent;
import app.map.events.TeamAdapter;
import app.map.markers.DogMapItem;
import app.map3.MapConstants;
import app.ui.dialogs.listeners.ShutdownListener;
import app.ui.util.AppUtils;
import spinner.IconSpinnerAdapter;
import view.ElapsedTimeFormatter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.map.etrackers.ZalvoTorType;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.brilario.TeamInfo;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.GetStringCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveTrackerConsumer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements OnClickListener so the call, restart and shutdown buttons can all register the dialog
 * itself; onClick tells them apart by view id.
 */
public class DogTrackerDialog extends BaseDialogFragment implements View.OnClickListener {

    public View updateFrequencyClickArea;
    public Spinner updateFrequencySpinner;
    public CompoundButton followSwitch;
    public ViewGroup updateFrequencyLayout;
    /**
     * Selectable update frequencies for this tracker's type, loaded in onCreateDialog. Index i
     * matches the i-th spinner label, and the array is empty when the dog has no tracker.
     */
    public Float[] updateFrequencies;
    public ImageButton callButton;
    public ImageView gpsImage;
    public TextView traveledDistanceText;
    public TextView speedText;
    public ImageView batteryImage;
    public ImageView gsmImage;
    public TextView batteryText;
    public Button restartButton;
    public Button shutdownButton;
    public TextView distanceText;
    /**
     * Map item taken from the sticky event; it supplies the dog, its coordinates and its latest
     * position record.
     */
    public DogMapItem snapshot;
    /**
     * Set in onCreateDialog from dog.userIsTrackerOwner(user); it gates the editable controls, the
     * teams list, the bark indicator and the restart button.
     */
    public boolean isOwner;
    /**
     * Sticky event read in onCreateDialog; null makes onStart dismiss the dialog. Its count is
     * shown as the battery percentage and its timestamp as the last position time.
     */
    public TimedEntry status;
    public EHDog dog;
    public EHUser user;
    /**
     * Callback of the current tracker refresh; it is replaced on each onStart and cancelled in
     * onDismiss.
     */
    public TrackerRefreshCallback trackerCallback;
    /**
     * Device id captured from the dog in onCreateDialog and sent with the refresh request in
     * onStart.
     */
    public String deviceId;
    public RecyclerView teamsRecyclerView;
    public ViewGroup teamsContainer;
    public TextView averageSpeedText;
    public TextView barksPerMinuteText;
    /**
     * Stats task started in onCreateDialog after any previous one is cancelled; onDismiss cancels
     * it with interruption allowed.
     */
    public TrackStatsTask refreshTask;
    public ViewGroup barkIndicatorContainer;
    public Spinner barkIndicatorSpinner;

    // FIELDS FOR COLOR
    public Spinner trackColorSpinner;
    public View trackColorClickArea;
    /**
     * Ordered colour-to-icon map. Its iteration order defines both the spinner icons and the index
     * looked up for the dog's current colour, which keeps the two aligned.
     */
    public final LinkedHashMap<ColorEnum, Integer> trackColorMap = AppUtils.trackColorResources();

    // BARK VISIBILITY FIELDS
    public ViewGroup barksPerMinuteContainer;
    public ViewGroup totalBarkTimeContainer;
    public TextView totalBarkTimeText;
    /**
     * Ordered labels for the bark indicator spinner: the insertion order ALL, ONLY_ME, HIDE gives
     * spinner positions 0, 1, 2. The anonymous-subclass initializer calls dialogHelper while the
     * field is being initialised, so dialogHelper must already be set by then.
     */
    public final LinkedHashMap<BarksVisibility, String> barkVisibilityLabels = new LinkedHashMap<BarksVisibility, String>() {{
        put(BarksVisibility.ALL, dialogHelper.translateResource(R.string.text_bark_indicator_all));
        put(BarksVisibility.ONLY_ME, dialogHelper.translateResource(R.string.text_bark_indicator_only_me));
        put(BarksVisibility.HIDE, dialogHelper.translateResource(R.string.text_bark_indicator_hide));
    }};

    /**
     * Null-tolerant type check for the places where Garmin trackers behave differently: frequency
     * overlay, fixed track colour, hidden restart button and bark indicator row.
     */
    public static boolean isGarmin(EHTracker tracker) {
        return tracker != null && tracker.getZalvoTorType() == ZalvoTorType.GARMIN;
    }

    /**
     * Shows the call button only to the owner of a tracker whose isCallable flag is true; a null
     * flag counts as false. The listener is attached only in the visible case.
     */
    public final void updateCallButton(EHTracker tracker) {
        if (isOwner && tracker != null && (tracker.getIsCallable() != null && tracker.getIsCallable())) {
            callButton.setOnClickListener(this);
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the update-frequency section and the restart and shutdown buttons for the given
     * tracker; non-owners get neither the frequency section nor the restart button.
     */
    public final void updateControls(EHTracker tracker) {
        // Shutdown is enabled only while the tracker reports being turned on; its visibility is
        // set at the end of the method.
        View v = shutdownButton;
        v.setEnabled(tracker != null && tracker.isTrackerTurnedOn());
        v.setOnClickListener(this);
        if (isOwner) {
            if (tracker != null) {
                boolean isProTracker = tracker.getZalvoTorType() == ZalvoTorType.PRO;
                boolean isGarminTracker = isGarmin(tracker);

                // The stored frequency is boxed so it can be compared with equals against the
                // Float entries. For example, entries {10, 30, 60} and a stored 30 select index 1;
                // a value not in the array leaves checkedItem at -1.
                float updateFrequency = tracker.getUpdateFrequency();
                Float[] updateFrequencies = this.updateFrequencies;
                Float f = updateFrequency;

                int checkedItem = -1;
                for (int i = 0; i < updateFrequencies.length; i++) {
                    if (updateFrequencies[i] != null && updateFrequencies[i].equals(f)) {
                        checkedItem = i;
                        break;
                    }
                }
                updateFrequencySpinner.setSelection(checkedItem);

                // Disable the spinner if it's a PRO tracker OR a GARMIN tracker
                boolean isSpinnerDisabled = isProTracker || isGarminTracker;
                updateFrequencySpinner.setEnabled(!isSpinnerDisabled);

                // Show the click area overlay if it's a PRO tracker OR a GARMIN tracker
                boolean showClickArea = isProTracker || isGarminTracker;
                // The overlay covers the disabled spinner so taps reach
                // TrackerFrequencyClickListener instead. The listener is always attached, but a
                // GONE overlay receives no taps.
                updateFrequencyClickArea.setVisibility(showClickArea ? View.VISIBLE : View.GONE);

                updateFrequencyClickArea.setOnClickListener(new TrackerFrequencyClickListener(this, tracker));
            } else {
                // An owner without a tracker has no frequency to edit, so the spinner is disabled.
                updateFrequencySpinner.setEnabled(false);
            }
        }

        updateFrequencyLayout.setVisibility(isOwner ? View.VISIBLE : View.GONE);

        restartButton.setOnClickListener(this);
        // Hidden for PRO and Garmin trackers and for non-owners. Because && binds tighter than ||,
        // a null tracker fails the first test and isGarmin(null) is false, so an owner with no
        // tracker still sees the button.
        restartButton.setVisibility(tracker != null && tracker.getZalvoTorType() == ZalvoTorType.PRO ||
                isGarmin(tracker) ||
                !isOwner ? View.GONE : View.VISIBLE);
        shutdownButton.setVisibility(View.GONE);
        // Restart needs the network, so its enabled state follows connectivity here and again in
        // onConnectivityChanged.
        restartButton.setEnabled(isOnline());
    }

    /**
     * Mirrors the tracker's follow flag in the switch. The new SymbolCheckedListener is attached
     * after setChecked, so setting the initial state does not pass through it.
     */
    public final void updateFollowSwitch(EHTracker tracker) {
        if (tracker != null) tracker.isTrackerTurnedOn();
        boolean isFollowed = tracker != null && tracker.getIsFollowed();
        followSwitch.setChecked(isFollowed);
        followSwitch.setOnCheckedChangeListener(new SymbolCheckedListener(this));
        followSwitch.setEnabled(true);
    }

    /**
     * Chooses bar drawables for GPS (levels 0–3) and GSM (levels 0–4). A null level and any
     * out-of-range value, including negatives, fall to the full-strength icon; for example, GPS 1
     * gives gps_level_1 and GSM 7 gives gsm_level_4.
     */
    public final void updateSignalLevels(EHTracker tracker) {
        if (tracker != null) {
            ImageView imageView = gpsImage;
            Integer gpsLevel = tracker.getGpsLevel();
            if (gpsLevel == null) gpsLevel = 3;
            int gpsResource;
            switch (gpsLevel) {
                case 0:
                    gpsResource = R.drawable.gps_level_0;
                    break;
                case 1:
                    gpsResource = R.drawable.gps_level_1;
                    break;
                case 2:
                    gpsResource = R.drawable.gps_level_2;
                    break;
                default:
                    gpsResource = R.drawable.gps_level_3;
                    break;
            }
            imageView.setImageResource(gpsResource);
            String gpsColorString = tracker.getGpsLevelColor();
            // An optional colour string from the tracker tints the icon. Color.parseColor throws
            // IllegalArgumentException on an unrecognised format; that exception is swallowed, so
            // the icon keeps whatever tint it had.
            if (!TextUtils.isEmpty(gpsColorString)) {
                try {
                    gpsImage.setColorFilter(Color.parseColor(gpsColorString));
                } catch (IllegalArgumentException ignored) {
                }
            }
            ImageView imageView2 = gsmImage;
            Integer gsmLevel = tracker.getGsmLevel();
            if (gsmLevel == null) gsmLevel = 4;
            int gsmResource;
            switch (gsmLevel) {
                case 0:
                    gsmResource = R.drawable.gsm_level_0;
                    break;
                case 1:
                    gsmResource = R.drawable.gsm_level_1;
                    break;
                case 2:
                    gsmResource = R.drawable.gsm_level_2;
                    break;
                case 3:
                    gsmResource = R.drawable.gsm_level_3;
                    break;
                default:
                    gsmResource = R.drawable.gsm_level_4;
                    break;
            }
            imageView2.setImageResource(gsmResource);
            String gsmColorString = tracker.getGsmLevelColor();
            if (!TextUtils.isEmpty(gsmColorString)) {
                try {
                    gsmImage.setColorFilter(Color.parseColor(gsmColorString));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    /**
     * Owners get Save plus Cancel; everyone else gets a single OK with Cancel hidden. It is called
     * from onStart, when the AlertDialog has been created and shown, so getButton can return its
     * buttons.
     */
    public final void updateDialogButtons() {
        androidx.appcompat.app.AlertDialog dialog1 = (androidx.appcompat.app.AlertDialog) getDialog();
        if (dialog1 != null) {
            TextView postiveButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
            View cancelButton = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
            boolean isOwner = dog.userIsTrackerOwner(user);
            int button = isOwner ? R.string.save_button : R.string.ok_button;
            postiveButton.setText(dialogHelper.translateResource(button));
            cancelButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lists the teams the tracker is visible to, for owners only. TeamInfo entries are converted
     * with toTeam and null entries are skipped. The adapter is created on the first call with the
     * dog-tracker row layout; later calls reuse it by swapping its list and notifying.
     */
    public final void updateTeams(EHTracker tracker) {
        if (tracker == null || !this.isOwner) {
            teamsContainer.setVisibility(View.GONE);
            return;
        }

        List<TeamInfo> teams = tracker.getIsVisibleForTeams();
        // A null or empty list hides the whole section instead of showing an empty list.
        if (teams != null && teams.size() > 0) {
            ArrayList dbTeams = new ArrayList<>();
            for (TeamInfo team : teams) {
                if (team != null) dbTeams.add(team.toTeam());
            }
            TeamAdapter adapter = (TeamAdapter) teamsRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new TeamAdapter(dbTeams, null);
                adapter.layoutId = R.layout.item_dog_tracker_team;
                teamsRecyclerView.setAdapter(adapter);
            } else {
                adapter.teams = dbTeams;
                adapter.notifyDataSetChanged();
            }
            teamsContainer.setVisibility(View.VISIBLE);
        } else {
            teamsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A null status means onCreateDialog returned a bare placeholder dialog, so the fragment
        // closes itself straight away.
        if (status == null) {
            dismiss();
            return;
        }
        updateDialogButtons();
        // Only dogs with trackers are refreshed. Any earlier refresh is cancelled first so this
        // fragment holds one live callback. The response is handed to SaveTrackerConsumer, wrapped
        // in ConsumerErrorHandlingCallback.
        if (dog.hasTracker()) {
            if (trackerCallback != null) {
                trackerCallback.cancel();
                trackerCallback = null;
            }
            trackerCallback = new TrackerRefreshCallback(this);
            ApiClient dataManager = EasyhuntApp.syncManager;
            String id = deviceId;
            ConsumerErrorHandlingCallback requestCallback =
                    new ConsumerErrorHandlingCallback(dataManager, trackerCallback, new SaveTrackerConsumer(), null);
            RequestUtilsKt.enqueueCall(new GetStringCallable(dataManager, id), requestCallback, trackerCallback);
        }
    }

    @Override
    public final void onClick(View view) {
        // Handles the three buttons that registered this dialog as their listener. Call opens the
        // dialer, restart asks for confirmation in a non-cancelable SimpleDialog, and shutdown
        // opens a non-cancelable PasswordDialogFragment.
        int viewId = view.getId();
        if (viewId == R.id.call_image_button) {
            // ACTION_DIAL only pre-fills the dialer with the tracker's number. The call button is
            // shown only when a tracker exists, so getTracker is non-null here.
            startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", dog.getTracker().getDeviceNumber(), null)));
        } else if (viewId == R.id.restartButton) {
            SimpleDialog callListener = SimpleDialog.newWithXlMargin(
                    getString(R.string.restart_tracker_title),
                    getString(R.string.restart_tracker_note),
                    new DogTrackerConfirmListener(this)
            );
            callListener.setCancelable(false);
            // Separate tags keep the restart and shutdown dialogs distinct in the child fragment
            // manager.
            callListener.show(getChildFragmentManager(), "com.application.hunting.dialogs.SimpleDialog".concat("RestartETrack"));
        } else if (viewId == R.id.shutdownButton) {
            String title = getString(R.string.shutdown_tracker_title);
            ShutdownListener callListener2 = new ShutdownListener(this);
            PasswordDialogFragment dialog = new PasswordDialogFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", "");
            dialog.setArguments(args);
            // ShutdownListener holds a reference back to this dialog and is notified when the
            // password dialog is dismissed.
            dialog.dismissListener = callListener2;
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), "m3.x0".concat("ShutdownETrack"));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels the stats task and any pending tracker refresh, so neither keeps working for a
        // dialog that is closing.
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        if (trackerCallback != null) {
            trackerCallback.cancel();
            trackerCallback = null;
        }
    }

    @Override
    public final void onConnectivityChanged(boolean isOnline) {
        // Re-evaluates the positive button (see isPositiveEnabled) and the restart button whenever
        // the network state changes.
        updatePositiveButton();
        restartButton.setEnabled(isOnline());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The current user is looked up first because ownership, and so most visibility rules
        // below, depend on it.
        user = HuntingDb.findUserById(AppPreferences.getFeedProfileId());
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_dog, null);
        rootView = dialogView;
        // Not cancelable, so the back key and outside taps do not close it; only the buttons do.
        setCancelable(false);
        batteryImage = dialogView.findViewById(R.id.battery_image_view);
        batteryText = dialogView.findViewById(R.id.battery_percentage_text_view);
        gpsImage = dialogView.findViewById(R.id.gps_image_view);
        gsmImage = dialogView.findViewById(R.id.gsm_image_view);
        callButton = dialogView.findViewById(R.id.call_image_button);
        followSwitch = dialogView.findViewById(R.id.followETrackSwitch);
        restartButton = dialogView.findViewById(R.id.restartButton);
        shutdownButton = dialogView.findViewById(R.id.shutdownButton);
        distanceText = dialogView.findViewById(R.id.dogDistance);
        traveledDistanceText = dialogView.findViewById(R.id.traveled_distance_text_view);
        speedText = dialogView.findViewById(R.id.speed_text_view);
        averageSpeedText = dialogView.findViewById(R.id.average_speed_text_view);

        // Bark Visibility Views
        barksPerMinuteContainer = dialogView.findViewById(R.id.barks_per_minute_container);
        barksPerMinuteText = dialogView.findViewById(R.id.barks_per_minute_text_view);
        totalBarkTimeContainer = dialogView.findViewById(R.id.total_bark_time_container);
        totalBarkTimeText = dialogView.findViewById(R.id.total_bark_time_text_view);


        ImageView dogImageView = dialogView.findViewById(R.id.dogImage);
        updateFrequencyLayout = dialogView.findViewById(R.id.eTrackUpdateFrequencyLayout);
        updateFrequencySpinner = dialogView.findViewById(R.id.updateFrequencySpinner);
        updateFrequencyClickArea = dialogView.findViewById(R.id.updateFrequencySpinnerClickArea);
        barkIndicatorContainer = dialogView.findViewById(R.id.bark_indicator_container);
        barkIndicatorSpinner = dialogView.findViewById(R.id.bark_indicator_spinner);

        // COLOR SPINNER INIT
        trackColorSpinner = dialogView.findViewById(R.id.trackColorSpinner);
        trackColorClickArea = dialogView.findViewById(R.id.trackColorSpinnerClickArea);

        teamsContainer = dialogView.findViewById(R.id.teams_container);
        TextView noTeamsLabel = dialogView.findViewById(R.id.inactive_text_view);
        teamsRecyclerView = dialogView.findViewById(R.id.teams_recycler_view);
        // Orientation 1 is vertical and the list is not reversed. Nested scrolling is turned off
        // so the list scrolls with the dialog's outer layout.
        teamsRecyclerView.setLayoutManager(new LinearLayoutManager(teamsRecyclerView.getContext(), 1, false));
        teamsRecyclerView.setNestedScrollingEnabled(false);
        TextView breedText = dialogView.findViewById(R.id.dogBreed);
        TextView ownerText = dialogView.findViewById(R.id.dogOwner);
        TextView lastPositionText = dialogView.findViewById(R.id.dogLastPosition);
        TextView infoText = dialogView.findViewById(R.id.dogInfo);

        // Without a sticky entry, an empty AlertDialog is returned and all the setup below is
        // skipped.
        status = (TimedEntry) EasyhuntApp.eventBus.getStickyEvent(TimedEntry.class);
        if (status == null) {
            return new androidx.appcompat.app.AlertDialog.Builder(requireActivity()).create();
        }
        snapshot = status.task;
        dog = snapshot.dog;
        deviceId = dog.getDeviceId();
        isOwner = dog.userIsTrackerOwner(user);
        EHTracker tracker = dog.getTracker();
        // Frequency choices depend on the tracker type: Garmin LTE, other Garmin models, PRO, or
        // the default list for any other or unknown type. No tracker gives an empty array, which
        // leaves the spinner empty.
        Float[] updateFrequencies;
        if (tracker != null) {
            Context context = AppComponent.getInstance().getContext();
            if (tracker.getZalvoTorType() != null) {
                switch (tracker.getZalvoTorType()) {
                    case GARMIN:
                        GarminDeviceType deviceType = tracker.getGarminDeviceType();
                        if (deviceType == GarminDeviceType.GARMIN_LTE_TRACKER) {
                            updateFrequencies = AppUtils.loadFloatArray(context, R.array.etrack_garmin_lte_update_frequency_int_array);
                        } else {
                            updateFrequencies = AppUtils.loadFloatArray(context, R.array.etrack_garmin_update_frequency_int_array);
                        }
                        break;
                    case PRO:
                        updateFrequencies = AppUtils.loadFloatArray(context, R.array.etrack_pro_update_frequency_int_array);
                        break;
                    default:
                        updateFrequencies = AppUtils.loadFloatArray(context, R.array.etrack_update_frequency_int_array);
                        break;
                }
            } else {
                updateFrequencies = AppUtils.loadFloatArray(context, R.array.etrack_update_frequency_int_array);
            }
        } else {
            updateFrequencies = new Float[0];
        }
        this.updateFrequencies = updateFrequencies;
        // Labels come from two parallel resource arrays, values and units, chosen by the same type
        // rules as the frequencies.
        String[] updateFrequencyValueArray;
        dog.getTracker();
        EHTracker trackerEntity = dog.getTracker();
        if (trackerEntity != null) {
            trackerEntity.isTrackerTurnedOn();
        }
        int len = this.updateFrequencies.length;
        String[] arraySpin = new String[len];
        EHTracker item = dog.getTracker();
        if (item != null) {
            Context context2 = AppComponent.getInstance().getContext();
            if (item.getZalvoTorType() != null) {
                switch (item.getZalvoTorType()) {
                    case GARMIN:
                        if (item.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
                            updateFrequencyValueArray = context2.getResources().getStringArray(R.array.etrack_garmin_lte_update_frequency_value_array);
                        } else {
                            updateFrequencyValueArray = context2.getResources().getStringArray(R.array.etrack_garmin_update_frequency_value_array);
                        }
                        break;
                    case PRO:
                        updateFrequencyValueArray = context2.getResources().getStringArray(R.array.etrack_pro_update_frequency_value_array);
                        break;
                    default:
                        updateFrequencyValueArray = context2.getResources().getStringArray(R.array.etrack_update_frequency_value_array);
                        break;
                }
            } else {
                updateFrequencyValueArray = context2.getResources().getStringArray(R.array.etrack_update_frequency_value_array);
            }
        } else {
            updateFrequencyValueArray = new String[0];
        }

        String[] updateFrequencyUnitArray;

        EHTracker ehTracker = dog.getTracker();
        if (ehTracker != null) {
            Context context3 = AppComponent.getInstance().getContext();
            if (ehTracker.getZalvoTorType() != null) {
                switch (ehTracker.getZalvoTorType()) {
                    case GARMIN:
                        if (ehTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
                            updateFrequencyUnitArray = context3.getResources().getStringArray(R.array.etrack_garmin_lte_update_frequency_unit_array);
                        } else {
                            updateFrequencyUnitArray = context3.getResources().getStringArray(R.array.etrack_garmin_update_frequency_unit_array);
                        }
                        break;
                    case PRO:
                        updateFrequencyUnitArray = context3.getResources().getStringArray(R.array.etrack_pro_update_frequency_unit_array);
                        break;
                    default:
                        updateFrequencyUnitArray = context3.getResources().getStringArray(R.array.etrack_update_frequency_unit_array);
                        break;
                }
            } else {
                updateFrequencyUnitArray = context3.getResources().getStringArray(R.array.etrack_update_frequency_unit_array);
            }
        } else {
            updateFrequencyUnitArray = new String[0];
        }
        dialogHelper.translateArray(updateFrequencyUnitArray);
        // The label count follows the frequency array, so spinner positions line up with
        // updateFrequencies. A shorter value or unit array yields blank parts; for example, a
        // value "5" with no unit gives "5 ".
        for (int i = 0; i < len; i++) {
            String str = i < updateFrequencyValueArray.length ? updateFrequencyValueArray[i] : "";
            String str2 = i < updateFrequencyUnitArray.length ? updateFrequencyUnitArray[i] : "";
            arraySpin[i] = str + " " + str2;
        }
        // The dropdown layout is used for both the closed and the opened spinner views.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(EasyhuntApp.appContext, android.R.layout.simple_spinner_dropdown_item, arraySpin);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        updateFrequencySpinner.setAdapter(adapter2);

        EHTracker ehTrackerDog = dog.getTracker();
        // status.count is shown as the battery percentage. For Garmin handhelds, anything below
        // 100 shows battery_20 and the text_bat_low label. Other trackers step in 20% bands: 35
        // gives battery_40, 61 gives battery_80, and 20 or less gives battery_20.
        int perc = status.count;
        ImageView batteryImageView = batteryImage;
        int drawable;
        boolean isHandheld = ehTrackerDog != null && ehTrackerDog.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD;
        if (isHandheld) {
            drawable = perc < 100 ? R.drawable.battery_20 : R.drawable.battery_100;
        } else if (perc > 20) {
            drawable = perc <= 40 ? R.drawable.battery_40 : perc <= 60 ? R.drawable.battery_60 : perc <= 80 ? R.drawable.battery_80 : R.drawable.battery_100;
        } else {
            drawable = R.drawable.battery_20;
        }
        batteryImageView.setImageResource(drawable);

        TextView batteryTextView = batteryText;
        String pText;
        pText = null;
        if (ehTrackerDog != null && ehTrackerDog.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD) {
            int tranId = perc < 100 ? R.string.text_bat_low : R.string.text_bat_ok;
            pText = getString(tranId).toUpperCase();
        } else pText = perc + " %";
        batteryTextView.setText(pText);
        EHTracker EHTracker3 = dog.getTracker();
        updateSignalLevels(EHTracker3);
        updateCallButton(EHTracker3);
        updateBarks(EHTracker3);

        // Distance is shown only when the style helper has a current user location; otherwise the
        // layout's default text stays.
        Location location = MapConstants.styleHelper.getLocation();
        if (location != null) {
            String distDisplay = MapTextFormatter.formatDistanceBetween(snapshot.latitude(), snapshot.longitude(), location.getLatitude(), location.getLongitude());
            distanceText.setText(distDisplay);
        }
        EHDogPosition trackerTemp = snapshot.dogPosition;
        // Speed is rounded to two decimals and formatted with the default locale, so the decimal
        // separator follows the device settings.
        if (trackerTemp.getSpeed() != null) {
            Float speed = trackerTemp.getSpeed();
            speedText.setText(String.format("%.2f km/h", AppComponent.roundTo(speed, 2)));
        }
        EHDogPosition dogTracker = snapshot.dogPosition;
        String barksPerMinuteDisplay = dogTracker.getBarksPerMinuteDisplayValue();
        barksPerMinuteText.setText(barksPerMinuteDisplay != null ? barksPerMinuteDisplay : "");
        // Cancels any earlier stats task before starting a new one, so one task runs for this
        // dialog.
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
        refreshTask = new TrackStatsTask(this);
        TrackStatsTask eTrackStatsTask = refreshTask;
        eTrackStatsTask.execute(new Void[0]);
        // Without a tracker, the top section becomes INVISIBLE rather than GONE, so it still takes
        // its space in the layout.
        if (dog.hasTracker()) {
            updateFollowSwitch(dog.getTracker());
        } else {
            dialogView.findViewById(R.id.eTrackTopLayout).setVisibility(View.INVISIBLE);
        }
        updateControls(dog.getTracker());

        updateBarkIndicator(dog.getTracker());

        // Icons are listed in the map's order, so spinner position i shows the i-th ColorEnum key.
        Collection<Integer> colorValues = this.trackColorMap.values();
        ArrayList<Integer> trackColorIcon = new ArrayList(colorValues);

        // The adapter is given its spinner and the icon size and margin from dimension resources
        // before it is attached.
        IconSpinnerAdapter colorAdapter = new IconSpinnerAdapter(EasyhuntApp.appContext, trackColorIcon);
        colorAdapter.spinner = this.trackColorSpinner;
        colorAdapter.iconHeight = this.getResources().getDimensionPixelSize(R.dimen.list_item_icon_size);
        colorAdapter.iconMargin = this.getResources().getDimensionPixelOffset(R.dimen.m_padding);

        trackColorSpinner.setAdapter(colorAdapter);

        // Select the current color based on dog.getTrackColor()
        ColorEnum currentColor = ColorEnum.fromColorName(dog.getTrackColor());
        // Looks up the dog's colour in the same key order; a result that is not a key in the map
        // gives -1.
        int currentIndex = new ArrayList<>(this.trackColorMap.keySet()).indexOf(currentColor);
        trackColorSpinner.setSelection(currentIndex);

        // Logic for Garmin devices and Click Area
        boolean isGarminTracker = isGarmin(dog.getTracker());
        // A Garmin track colour cannot be edited: the spinner is disabled and the overlay takes
        // taps, handing them to TrackColorWarningClickListener for owners.
        trackColorSpinner.setEnabled(isOwner && !isGarminTracker);
        trackColorClickArea.setVisibility(isGarminTracker ? View.VISIBLE : View.GONE);

        if (isOwner) {
            trackColorClickArea.setOnClickListener(new TrackColorWarningClickListener(this));
        } else {
            // Non-owners see the spinner without its background
            trackColorSpinner.setBackground(null);
        }

        updateTeams(dog.getTracker());

        // The owner name is always set; breed and extra info are set only when present, otherwise
        // the layout defaults remain.
        ownerText.setText(dog.getDogOwnerName());
        if (!TextUtils.isEmpty(dog.getBreed())) {
            breedText.setText(dog.getBreed());
        }
        if (!TextUtils.isEmpty(dog.getMisc())) {
            infoText.setText(dog.getMisc());
        }
        long lastPositionTime = status.timestamp;
        // A zero timestamp is treated as no known position time and leaves the label unchanged;
        // any other value is shown as elapsed time.
        if (lastPositionTime != 0L) {
            lastPositionText.setText(ElapsedTimeFormatter.getInstance().formatElapsedTime(lastPositionTime));
        }
        // Presence is judged by the image file name, but the load uses getImageUrl. Picasso loads
        // it asynchronously into a PicassoImageTarget wrapping the view.
        if (dog.getImageFilename() == null) {
            dogImageView.setVisibility(View.GONE);
        } else {
            dogImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(dog.getImageUrl()).into(new PicassoImageTarget(dogImageView));
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setView(dialogView);
        builder.setTitle(dog.getName());
        // Save goes to TrackerUpdateClickListener and Cancel to DismissOnClickListener;
        // updateDialogButtons later relabels Save as OK for non-owners.
        TrackerUpdateClickListener clickListener = new TrackerUpdateClickListener(this);
        CharSequence text = builder.getContext().getText(R.string.save_button);
        builder.setPositiveButton(text, clickListener);
        DismissOnClickListener clickListener2 = new DismissOnClickListener();
        CharSequence text2 = builder.getContext().getText(R.string.cancel_button);
        builder.setNegativeButton(text2, clickListener2);
        return builder.create();
    }

    @Override
    public final boolean isPositiveEnabled() {
        // Non-owners can only view the data, so their OK button is always enabled; owners fall
        // back to the base class rule.
        return !dog.userIsTrackerOwner(user) || super.isPositiveEnabled();
    }

    public final void updateBarks(EHTracker tracker) {
        // The bark stats rows follow tracker.isBarksVisible for the current owner flag. The bark
        // indicator row needs a Garmin tracker, a non-null indicator value and an owner.
        boolean show = tracker != null && tracker.isBarksVisible(this.isOwner);
        barksPerMinuteContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        totalBarkTimeContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        barkIndicatorContainer.setVisibility(isGarmin(tracker) && tracker != null && tracker.getBarkIndicator() != null && isOwner ? View.VISIBLE : View.GONE);
    }

    public final void updateBarkIndicator(EHTracker tracker) {
        // Map the displayed options
        if (tracker != null && tracker.getBarkIndicator() != null) {
            // An unrecognised value adds a "?" entry under a null key after the three known
            // entries, so indexOf(null) selects that entry. A known value selects position 0, 1 or
            // 2.
            BarksVisibility currentVisibility = BarksVisibility.fromString(tracker.getBarkIndicator());

            if (currentVisibility == null)
                this.barkVisibilityLabels.put(null, "?");
            String[] labelsArray = this.barkVisibilityLabels.values().toArray(new String[0]);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(EasyhuntApp.appContext, android.R.layout.simple_spinner_dropdown_item, labelsArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            barkIndicatorSpinner.setAdapter(adapter);

            List<BarksVisibility> keys = new ArrayList<>(this.barkVisibilityLabels.keySet());
            int checkedItem = keys.indexOf(currentVisibility);
            barkIndicatorSpinner.setSelection(checkedItem);
        }
        // Only the owner may change it
        barkIndicatorSpinner.setEnabled(tracker != null && tracker.getBarkIndicator() != null && isOwner);
    }
}
