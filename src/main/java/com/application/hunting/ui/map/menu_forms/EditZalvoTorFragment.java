/*
 * Drives the form that edits one tracker's name, device id, device number, team dogs and track
 * colour. onCreateView takes the tracker from saved state or the arguments, and onViewCreated
 * binds the views and fills the fields from it. saveZalvoTor first validates the form. For a new
 * tracker it then only starts a device number lookup; for a saved one it copies the fields into
 * the tracker and enqueues a save. Dog changes arrive as DogLocationHolder events; saved trackers
 * also send each change through updateTeamMembership. The zalvoTor field, the two request
 * callbacks and idLength are shared by all of these steps.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RxRoom;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.events.map.DogLocationHolder;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeviceNumberCallable;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.QueryByIdAndCriteriaCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveTrackerCall;
import com.application.hunting.network.retrofit2.SaveTrackerFunction;
import com.application.hunting.network.retrofit2.UpdateTeamFunction;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackerByIdLoader;

import app.ui.dialogs.RecyclerLayoutHelper;

import app.map.BaseMapFragment;

import app.loader.ImageHelper;

import app.devices.TeamDogSelection;

import app.ui.util.AppUtils;

import app.quaterel.EditZalvoTorClickListener;
import app.quaterel.EditZalvoTorColorClickListener;
import app.quaterel.EditZalvoTorHolder;

import app.map.events.TeamAdapter;

import spinner.IconSpinnerAdapter;


import lifecycle.ActivityLifecycleHandler;

import eventbus.EventHub;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Relies on inherited members it does not declare: dialogHelper, subscriptions, isLoggedIn,
 * registerEvents and unregisterEvents.
 */
public class EditZalvoTorFragment extends BaseMapFragment {

  /**
   * Key for the tracker in the fragment arguments. Saved instance state uses the different key
   * "ZALVOTOR", so the two must not be swapped.
   */
  public static final String ZALVOTOR = "ZALVOTOR_ARG";

  /**
   * the card for the tracker, if null the tracker is new
   */
  public ZalvoTor zalvoTor;
  /**
   * These view fields are filled by ButterKnife.bind in onViewCreated through
   * EditZalvoTorFragment_ViewBinding, and set back to null by its unbind.
   */
  @BindView(R.id.scroll_view) protected NestedScrollView scrollView;
  @BindView(R.id.zalvotor_name_edit_text) protected EditText zalvoTorNameEditText;
  @BindView(R.id.zalvotor_name_error_text_view) protected TextView zalvoTorNameErrorTextView;
  @BindView(R.id.device_id_edit_text) protected EditText deviceIdEditText;
  @BindView(R.id.device_id_error_text_view) protected TextView deviceIdErrorTextView;
  @BindView(R.id.device_number_edit_text) protected EditText deviceNumberEditText;
  @BindView(R.id.zalvotor_teams_recycler_view) protected RecyclerView zalvoTorTeamsRecyclerView;
  @BindView(R.id.track_color_label) protected TextWithMarkView trackColorLabel;
  @BindView(R.id.track_color_spinner) protected Spinner trackColorSpinner;
  @BindView(R.id.track_color_spinner_click_area) protected View trackColorSpinnerClickArea;
  @BindView(R.id.inactive_text_view) protected TextView inactiveTextView;
  @BindView(R.id.delete_button) protected Button deleteButton;
  /**
   * Created only when the tracker does not need a subscription, so it can stay null; every use of
   * it is null-checked.
   */
  public TeamAdapter teamAdapter;
  public Unbinder unbinder;
  /**
   * Read from resources in onViewCreated before the fields are set up. It is the typing cap on the
   * device id, the exact length that validation requires, and the length at which
   * onDeviceIdChanged starts a lookup.
   */
  public int idLength;
  /**
   * At most one lookup is live: each new callback replaces the old one after the old one is
   * cancelled.
   */
  public DeviceNumberCallback deviceNumberCallback;
  public TrackerSaveCallback trackerSaveCallback;
  /**
   * Attached to the activity in onViewCreated. It is started on resume or when the page becomes
   * visible, stopped on pause or when hidden, and released when replaced or destroyed.
   */
  public ActivityLifecycleHandler lifecycleHandler;
  /**
   * Entry order is what links the map to the spinner: position n of the spinner is the n-th value,
   * and the n-th key is the ColorEnum written back, so position 2 means the third key.
   */
  public final LinkedHashMap trackColorMap = AppUtils.trackColorResources();
  /** Set by TrackerDetailsPresenter.onRequestStarted, cleared by hideLoading. */
  public boolean saveInProgress;

  public EditZalvoTorFragment() {
    // Required empty public constructor
  }

  /**
   * Builds the arguments from a copy made by a Gson round trip, so edits in the form never reach
   * the caller's object. zalvoTor must be non-null, since getClass() is called on it.
   */
  public static Bundle createArguments(ZalvoTor zalvoTor) {
    final Bundle zalvoTorArgs = new Bundle();
    final Gson gson = new Gson();
    final String zalvoTorJson = gson.toJson(zalvoTor);
    // The copy is read back as the runtime class of the argument, so a subclass's fields survive
    // the round trip.
    final ZalvoTor zalvoTorCopy = gson.fromJson(zalvoTorJson, zalvoTor.getClass());
    zalvoTorArgs.putSerializable(EditZalvoTorFragment.ZALVOTOR, zalvoTorCopy);
    return zalvoTorArgs;
  }

  /**
   * A null or empty text hides the view, and any other text shows it; clearErrors passes null,
   * which hides both error views.
   */
  public static void setErrorText(TextView textView, String errorText) {
    textView.setText(errorText);
    textView.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
  }

  /**
   * Reloads the tracker by id from Room on the io scheduler, but blockingGet holds the calling
   * thread until the query ends. The argument comes back unchanged when its id is null or no row
   * is found; for example, id 5 with no stored row gives an empty Maybe, a null result, and the
   * original object.
   */
  public static ZalvoTor refreshTracker(ZalvoTor zalvoTor) {
    if (zalvoTor.getId() != null) {
      Long id = zalvoTor.getId();
      EHRoomDao zalvotorDao = (EHRoomDao) EHRoomDB.getInstance().getZalvoTorDao();
      TrackerByIdLoader loader = new TrackerByIdLoader(zalvotorDao, id);
      io.reactivex.Maybe maybe = RxRoom.createMaybe(zalvotorDao.database, true, false, loader);
      Scheduler scheduler = Schedulers.io();
      ObjectHelper.requireNonNull(scheduler, "scheduler is null");
      ZalvoTor newZalvoTor = (ZalvoTor) maybe.subscribeOn(scheduler).blockingGet();
      boolean zalvoTorRetrievedFromDb = newZalvoTor != null;

      if (zalvoTorRetrievedFromDb) {
        zalvoTor = newZalvoTor;
      }
    }
    return zalvoTor;
  }

  /**
   * Called from onDestroy. Each callback is cancelled only if it was ever created.
   */
  public void cancelPendingRequests() {
    if (deviceNumberCallback != null) {
      // Cancel any previous device number request
      deviceNumberCallback.cancel();
    }
    if (trackerSaveCallback != null) {
      // Cancel any previous tracker save/update requests
      trackerSaveCallback.cancel();
    }
  }

  /**
   * findValidationError must run first, because on a failure it moves focus to the field at fault.
   * The isFocused checks then pick that field's inline error view: an empty name puts the message
   * under the name field. If no field matches or the message is empty, a dialog titled for create
   * or update is shown instead. Returns true only when no error was found.
   */
  public final boolean validateForm() {
    final int errorMessageID = findValidationError();
    if (errorMessageID != 0) {
      TextView errorTextView = null;
      final int errorTitleID = isNewTracker() ? R.string.error_create_eTrack_failed_title : R.string.error_update_eTrack_failed_title;
      if (zalvoTorNameEditText.isFocused()) {
        errorTextView = zalvoTorNameErrorTextView;
      } else if (deviceIdEditText.isFocused()) {
        errorTextView = deviceIdErrorTextView;
      }
      final String errorTitle = dialogHelper.translateResource(errorTitleID);
      final String errorSubtitle = dialogHelper.translateResource(errorMessageID);

      // The inline error is used only when the message is non-empty and a focused field matched.
      // Otherwise a dialog is shown, but only if getContext() is non-null.
      if (!TextUtils.isEmpty(errorSubtitle) && errorTextView != null) {
        setErrorText(errorTextView, errorSubtitle);
      } else if (getContext() != null) {
        DialogUtils.showErrorDialog(getContext(), errorTitle, errorSubtitle);
      }
    }
    return errorMessageID == 0;
  }

  /**
   * Copies only from fields that are visible and enabled. The device id field is disabled for
   * saved trackers and this form hides the colour spinner, so here only the name, plus the device
   * id of a new tracker, reach the object. Does nothing while zalvoTor is null.
   */
  public final void applyFormValues() {
    if (this.zalvoTor != null) {
      if (zalvoTorNameEditText.getVisibility() == View.VISIBLE && zalvoTorNameEditText.isEnabled()) {
        this.zalvoTor.setName(zalvoTorNameEditText.getText().toString());
      }
      if (deviceIdEditText.getVisibility() == View.VISIBLE && deviceIdEditText.isEnabled()) {
        this.zalvoTor.setDeviceId(deviceIdEditText.getText().toString());
      }
      if (trackColorSpinner.getVisibility() == View.VISIBLE && trackColorSpinner.isEnabled()) {
        int selectedItemPosition = trackColorSpinner.getSelectedItemPosition();
        // The spinner position indexes the key order of trackColorMap, the same order
        // setupTrackColorSpinner used to fill the adapter.
        ColorEnum colorEnum = (ColorEnum) new ArrayList<>(trackColorMap.keySet()).get(selectedItemPosition);
        if (colorEnum != null) {
          this.zalvoTor.setTrackColor(colorEnum.getColorName());
        }
      }
    }
  }

  /**
   * Get the resource ID for the error message to display
   *
   * @return the String resource ID to display or 0 if form is valid
   */
  public int findValidationError() {
    final String zalvoTorName = zalvoTorNameEditText.getText().toString();
    final String deviceId = deviceIdEditText.getText().toString();

    // Check that all the mandatory fields are filled
    if (TextUtils.isEmpty(zalvoTorName)) {
      zalvoTorNameEditText.requestFocus();
      return R.string.error_create_eTrack_failed_empty_name_message;
    }
    if (isNewTracker()) {
      if (TextUtils.isEmpty(deviceId)) {
        deviceIdEditText.requestFocus();
        return R.string.error_create_eTrack_failed_empty_imei_message;
      } else if (deviceId.length() != idLength) {
        deviceIdEditText.requestFocus();
        return R.string.error_create_eTrack_failed_imei_lenght_message;
      }
    }
    return 0;
  }

  /**
   * Runs with showSpinner true from saveZalvoTor and false from onDeviceIdChanged. Only the true
   * case calls enqueueRefresh, which hideLoading and onDestroy balance with enqueueClear.
   */
  public final void fetchDeviceNumber(boolean showSpinner) {
    final String deviceId = deviceIdEditText.getText().toString();
    if (deviceNumberCallback != null) {
      // Cancel any previous device number request
      deviceNumberCallback.cancel();
    }
    deviceNumberCallback = new DeviceNumberCallback(this, showSpinner);

    if (showSpinner) {
      ImageHelper.enqueueRefresh();
    }

    ApiClient dataManager = EasyhuntApp.syncManager;
    DeviceNumberCallback callback = deviceNumberCallback;
    // The callback is passed both inside the request task from createRequestTask and on its own.
    RequestUtilsKt.enqueueCall(new DeviceNumberCallable(dataManager, deviceId),
        dataManager.createRequestTask(callback, false), callback);
  }

  public String getConfirmText() {
    return dialogHelper.translateResource(R.string.save_button);
  }

  public String getTitleText() {
    return getString(isNewTracker() ? R.string.text_add_etrack : R.string.text_edit_etrack);
  }

  public String getSubtitleText() {
    return "";
  }

  public void hideDeleteButton() {
    deleteButton.setVisibility(View.GONE);
  }

  /**
   * The field can be edited only for a new tracker, which then gets a digits-only key listener.
   * The length cap and AllCaps are appended to the filters already on the field instead of
   * replacing them, and each append reads the array that the previous step set.
   */
  public void setupDeviceIdField() {
    deviceIdEditText.setText(zalvoTor.getDeviceId());
    deviceIdEditText.setEnabled(isNewTracker());

    if (isNewTracker()) {
      deviceIdEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

      InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(idLength);
      InputFilter[] currentFilters = deviceIdEditText.getFilters();
      InputFilter[] inputFilters = new InputFilter[currentFilters.length + 1];
      System.arraycopy(currentFilters, 0, inputFilters, 0, currentFilters.length);
      inputFilters[currentFilters.length] = lengthFilter;
      deviceIdEditText.setFilters(inputFilters);

      InputFilter allCapsFilter = new InputFilter.AllCaps();
      currentFilters = deviceIdEditText.getFilters();
      inputFilters = new InputFilter[currentFilters.length + 1];
      System.arraycopy(currentFilters, 0, inputFilters, 0, currentFilters.length);
      inputFilters[currentFilters.length] = allCapsFilter;
      deviceIdEditText.setFilters(inputFilters);
    }
  }

  /**
   * Shows "-" unless the tracker can be called or messaged by SMS.
   */
  public void setupDeviceNumber() {
    final boolean isCallable = zalvoTor.getCallable() || zalvoTor.getSMSable();
    final String deviceNumber = isCallable ? zalvoTor.getDeviceNumber() : "-";
    deviceNumberEditText.setText(deviceNumber);
  }

  /**
   * Saved state takes priority over the arguments. With neither, zalvoTor stays null, and most of
   * the form setup in onViewCreated is skipped.
   */
  public void restoreZalvoTor(final Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Read ZalvoTor from saved instance
      zalvoTor = (ZalvoTor) savedInstanceState.getSerializable("ZALVOTOR");
    } else if (this.getArguments() != null) {
      // Set ZalvoTor from bundle argument
      zalvoTor = (ZalvoTor) this.getArguments().getSerializable(ZALVOTOR);
    } else {
      // New zalvoTor.
      zalvoTor = null;
    }
  }

  /**
   * Restores only while zalvoTor is null, which must happen before onViewCreated reads it.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Read ZalvoTor from bundle argument
    if (this.zalvoTor == null) {
      // Restores only when zalvoTor is null, so an instance that outlives its view keeps its
      // edited tracker.
      restoreZalvoTor(savedInstanceState);
    }
    return inflater.inflate(R.layout.fragment_edit_zalvotor, container, false);
  }

  public void setupNameField() {
    zalvoTorNameEditText.setText(zalvoTor.getName());
  }

  @Override
  public final void onDestroy() {
    // Requests are cancelled while the views are still bound, because their callbacks hold this
    // fragment. unbinder.unbind() throws if called a second time.
    super.onDestroy();
    cancelPendingRequests();
    ImageHelper.enqueueClear();
    unbinder.unbind();
    // Releases the handler that onViewCreated attached to the activity.
    lifecycleHandler.release();
  }

  /** Runs the header action: saves the tracker. */
  public final void onActionClicked() {
    saveZalvoTor();
  }

  /** Why the track colour cannot be changed; the Garmin form's subtitle carries that warning. */
  public String getTrackColorMessage() {
    return getSubtitleText();
  }

  /** Name a new tracker starts with; empty unless a subclass supplies one. */
  public String getDefaultTrackerName() {
    return "";
  }

  /** Called when the device details of the form are reset; this form keeps nothing to reset. */
  public void onDetailsReset() {
  }

  /** True from the start of a presenter request until loading is hidden again. */
  public final boolean isSaveInProgress() {
    return saveInProgress;
  }

  /** Hides the inline errors of the name and device id fields. */
  public final void clearErrors() {
    setErrorText(zalvoTorNameErrorTextView, null);
    setErrorText(deviceIdErrorTextView, null);
  }

  /** Sets which optional fields show; this form hides the track colour views. */
  public void setupFieldVisibility() {
    hideTrackColorViews();
  }

  public void hideTrackColorViews() {
    trackColorLabel.setVisibility(View.GONE);
    trackColorSpinner.setVisibility(View.GONE);
  }

  public final void setupTrackColorSpinner() {
    // Construct the adapter
    ArrayList colorItems = new ArrayList<>(trackColorMap.values());
    IconSpinnerAdapter adapter = new IconSpinnerAdapter(EasyhuntApp.appContext, colorItems);
    adapter.spinner = trackColorSpinner;
    adapter.iconHeight = getResources().getDimensionPixelSize(R.dimen.list_item_icon_size);
    adapter.iconMargin = getResources().getDimensionPixelOffset(R.dimen.m_padding);

    // Attach adapter and select default color
    trackColorSpinner.setAdapter(adapter);
    ColorEnum color = ColorEnum.fromColorName(zalvoTor.getTrackColor());
    int colorEnumIndex = new ArrayList<>(trackColorMap.keySet()).indexOf(color);
    trackColorSpinner.setSelection(colorEnumIndex);
  }

  public final void setupTrackColorClickArea() {
    trackColorSpinnerClickArea.setOnClickListener(new EditZalvoTorColorClickListener(this));
  }

  /**
   * True for a missing tracker, or for a saved tracker that needs a subscription. onViewCreated
   * then hides the team list and shows the inactive notice.
   */
  public final boolean shouldSubscribe() {
    return this.zalvoTor == null || (this.zalvoTor.isSaved() && this.zalvoTor.isNeedSubscription());
  }

  /**
   * A missing tracker or one that was never saved counts as new. This decides the title, whether
   * the device id can be edited, the device id checks and which save path runs.
   */
  public final boolean isNewTracker() {
    return this.zalvoTor == null || !this.zalvoTor.isSaved();
  }

  // Save ETrack
  public void saveZalvoTor() {
    if (this.zalvoTor != null && validateForm()) {
      if (isNewTracker()) {
        fetchDeviceNumber(true);
      } else {
        applyFormValues();

        if (trackerSaveCallback != null) {
          // Cancel any previous save/update request
          trackerSaveCallback.cancel();
        }
        trackerSaveCallback = new TrackerSaveCallback(this);
        ImageHelper.enqueueRefresh();
        ApiClient dataManager = EasyhuntApp.syncManager;
        ZalvoTor zalvoTor = this.zalvoTor;
        TrackerSaveCallback callback = trackerSaveCallback;
        // SaveTrackerFunction is wrapped in an error-handling callback that also reports to the
        // save callback.
        FunctionErrorHandlingCallback errorHandler = new FunctionErrorHandlingCallback(dataManager, callback,
            new SaveTrackerFunction(dataManager));
        RequestUtilsKt.enqueueCall(new SaveTrackerCall(dataManager, zalvoTor), errorHandler, callback);
      }
    }
  }

  /**
   * Undoes what onResume registered, in the same order.
   */
  @Override public final void onPause() {
    super.onPause();
    EasyhuntApp.eventBus.unregister(this);
    unregisterEvents();
    lifecycleHandler.stop();
    // Writes the current field values into zalvoTor when the fragment stops, so the tracker object
    // keeps the latest edits.
    applyFormValues();
  }

  /**
   * Used only for saved trackers, from onEventMainThread. It sends the team id, dog id and
   * selection flag, written as the text "true" or "false", against the tracker id, and the team is
   * passed on to both callbacks.
   */
  public final void updateTeamMembership(ZalvoTor.Team team) {
    ImageHelper.enqueueRefresh();
    ApiClient dataManager = EasyhuntApp.syncManager;
    Long id = zalvoTor.getId();
    TeamUpdateCallback callback = new TeamUpdateCallback(this, team);
    TeamDogSelection selection = new TeamDogSelection(team.getTeamId(), team.getDogId(),
        team.isSelected() ? "true" : "false");
    FunctionErrorHandlingCallback errorHandler = new FunctionErrorHandlingCallback(dataManager, callback,
        new UpdateTeamFunction(dataManager, id, team));
    RequestUtilsKt.enqueueCall(new QueryByIdAndCriteriaCallable(dataManager, id, selection), errorHandler, callback);
  }

  /**
   * A DogLocationHolder posted while the form was paused is handled here once. It is then removed,
   * so the next resume does not apply it again.
   */
  @Override public final void onResume() {
    super.onResume();
    EventHub eventBus = EasyhuntApp.eventBus;
    eventBus.register(this);
    registerEvents();
    lifecycleHandler.start();

    final DogLocationHolder staticEvent = (DogLocationHolder) eventBus.getStickyEvent(DogLocationHolder.class);
    if (staticEvent != null) {
      onEventMainThread(staticEvent);
      eventBus.removeStickyEvent(DogLocationHolder.class);
    }
  }

  /**
   * The specific cause goes inline when it is non-empty and a view is given. Otherwise the title
   * and message go to a dialog, and nothing is shown if the fragment has no context.
   */
  public final void showError(final EHAPIError error, final TextView errorTextView) {
    final String errorTitle = error.getErrorTitle();
    final String errorSubtitle = error.getErrorMessage();
    final String specificError = error.getCauseString();

    if (!TextUtils.isEmpty(specificError) && errorTextView != null) {
      setErrorText(errorTextView, specificError);
    } else if (getContext() != null) {
      DialogUtils.showErrorDialog(getContext(), errorTitle, errorSubtitle);
    }
  }

  /**
   * Stored under "ZALVOTOR", which restoreZalvoTor reads when a saved state exists.
   */
  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    // Save card state
    savedInstanceState.putSerializable("ZALVOTOR", zalvoTor);
  }

  /**
   * A view created again first drops the previous binding, so the old views lose their listeners
   * before the new ones are bound. idLength is read before any field setup that uses it. The new
   * lifecycle handler is attached before the old one is released. Field setup is skipped entirely
   * while zalvoTor is null.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (unbinder != null) {
      unbinder.unbind();
    }
    unbinder = ButterKnife.bind(this, view);
    idLength = getResources().getInteger(R.integer.etrack_mini_id_length);

    FragmentActivity activity = requireActivity();
    ActivityLifecycleHandler handler = new ActivityLifecycleHandler();
    handler.position = -1;
    handler.scrollView = scrollView;
    handler.attach(activity);
    if (lifecycleHandler != null) {
      lifecycleHandler.release();
    }
    lifecycleHandler = handler;

    final MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
    if (headerFragment != null) {
      headerFragment.setTitle(dialogHelper.translateText(getTitleText()));
      headerFragment.setActionText(getConfirmText());
      // The action is enabled only for a logged-in user; onConnectivityChanged checks this again.
      headerFragment.setActionEnabled(isLoggedIn());
      headerFragment.actionListener = new EditZalvoTorClickListener(this);
    }

    if (zalvoTor != null) {
      setupNameField();
      setupDeviceIdField();
      setupDeviceNumber();
      setupFieldVisibility();

      if (shouldSubscribe()) {
        zalvoTorTeamsRecyclerView.setVisibility(View.GONE);
      } else {
        List<ZalvoTor.Team> trackerTeams = zalvoTor.getTeams();
        EditZalvoTorHolder listener = new EditZalvoTorHolder(this);
        teamAdapter = new TeamAdapter(trackerTeams, listener);
        RecyclerLayoutHelper.setupLinearLayout(LinearLayoutManager.VERTICAL, zalvoTorTeamsRecyclerView);
        zalvoTorTeamsRecyclerView.setAdapter(teamAdapter);
        zalvoTorTeamsRecyclerView.setNestedScrollingEnabled(false);
        zalvoTorTeamsRecyclerView.setVisibility(View.VISIBLE);
      }

      inactiveTextView.setVisibility(shouldSubscribe() ? View.VISIBLE : View.GONE);

      hideDeleteButton();
    }
    subscriptions.setDelegate(null);
  }

  /////////////////////////////////////////////
  // View behavior
  /////////////////////////////////////////////

  @Override
  public final void hideLoading() {
    saveInProgress = false;
    ImageHelper.enqueueClear();
  }

  @Override
  public final void showEmptyState() {
    ImageHelper.enqueueRefresh();
  }

  /**
   * Can arrive before onViewCreated creates the handler; it is ignored in that case.
   */
  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (lifecycleHandler != null) {
      if (isVisibleToUser) {
        lifecycleHandler.start();
      } else {
        lifecycleHandler.stop();
      }
    }
  }

  /**
   * Reached through the device id watcher on every edit. With idLength 15, typing the 15th digit
   * starts a lookup without the spinner, and deleting one digit cancels that lookup and empties
   * the device number. Because of the length filter the text never grows past idLength.
   */
  @OnTextChanged public void onDeviceIdChanged() {
    // Clear device ID error (if any)
    if (deviceIdErrorTextView.getVisibility() == View.VISIBLE) {
      setErrorText(deviceIdErrorTextView, null);
    }

    // Query the device number after IMEI number has reached the maximum input length
    if (isNewTracker()) {
      String imeiNumber = deviceIdEditText.getText().toString();
      if (imeiNumber.length() == idLength) {
        fetchDeviceNumber(false);
      } else {
        if (deviceNumberCallback != null) {
          // Cancel any previous device number request
          deviceNumberCallback.cancel();
        }
        deviceNumberEditText.setText("");
      }
    }
  }

  @OnTextChanged public void onZalvoTorNameChanged() {
    // Clear form error (if any)
    if (zalvoTorNameErrorTextView.getVisibility() == View.VISIBLE) {
      setErrorText(zalvoTorNameErrorTextView, null);
    }
  }

  /////////////////////////////////////////////
  // Events
  /////////////////////////////////////////////

  public void onEventMainThread(final DogLocationHolder event) {
    final Long teamId = event.id;
    final ZalvoTor.Team team = zalvoTor.getTeamById(teamId);
    if (team != null) {
      final ZalvoTor.Dog selectedDog = event.dog;
      final Long newDogId = selectedDog.getId();
      team.setDogId(newDogId);
      team.setDogName(newDogId != null ? selectedDog.getName() : null);

      if (!isNewTracker()) {
        updateTeamMembership(team);
      }

      if (teamAdapter != null) {
        teamAdapter.notifyItemChanged(teamAdapter.teams.indexOf(team));
      }
    }
  }

  /**
   * Re-evaluates the login-based action state and redraws every team row.
   */
  @Override
  public final void onConnectivityChanged(boolean isConnected) {
    final MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
    if (headerFragment != null) {
      headerFragment.setActionEnabled(isLoggedIn());
    }
    if (teamAdapter != null) {
      teamAdapter.notifyDataSetChanged();
    }
    hideDeleteButton();
  }

  /**
   * Wired by the view binding to the root layout. It has no body.
   */
  @OnClick public void onButtonClick(View view) {
  }

  /**
   * Wired by the view binding to the delete button, which onViewCreated and onConnectivityChanged
   * keep hidden.
   */
  @OnClick public void onDeleteButtonClick(View view) {
  }

}
