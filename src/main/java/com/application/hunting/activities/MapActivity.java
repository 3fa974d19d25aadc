/*
 * Runs the map screen: it hosts HuntingMapFragment, the side drawer (ActiveMenuFragment and its
 * NavigationView), the floating action menu and the map buttons, and it reacts to events posted on
 * EasyhuntApp.eventBus. Loading runs as a chain of events: MapEventStateFlag leads to
 * handleMapState, MapEventSelector sets mapDetailsLoaded and asks for server config, and
 * UsersFetchedEvent sets teamDataFetched and starts polling and sync. isHuntingActive combines
 * those two flags and drives which buttons and menu items are enabled. onCreate binds views and
 * registers on the bus, onStart opens the Rx subscriptions, onStop stops the timers and disposes
 * the subscriptions, and onDestroy unregisters and unbinds. When the stored team id no longer
 * matches currentTeamId, switchTeam clears the flags and cancels running work before the new team
 * loads.
 */
package com.application.hunting.activities;

import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import app.batterysaver.BatteryGuidance;
import background.ServiceRunningChangedEvent;
import com.application.hunting.firebase.messaging.CloudMessagingService;
import com.application.hunting.common.ui.dialogs.helpers.LogoutDialogHelper;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.events.map.MapActionEvent;
import com.application.hunting.events.map.MapCountHolder;
import com.application.hunting.events.map.MapEventPlaceholder;
import com.application.hunting.events.map.MapEventSelector;
import com.application.hunting.events.map.MapEvent$NewMapObjectMoved;
import com.application.hunting.events.map.MapEventFilter;
import com.application.hunting.events.map.MapEventLauncher;
import com.application.hunting.events.map.MapEventRouter;
import com.application.hunting.events.map.MapEventSentinel;
import com.application.hunting.events.map.MapEventStateFlag;
import com.application.hunting.events.map.MapEventToken;
import com.application.hunting.events.map.MapLocationHolder;
import com.application.hunting.events.map.MapPointEvent;
import com.application.hunting.events.map.MapPointHolder;
import com.application.hunting.events.map.MapRetryEvent;
import com.application.hunting.events.map.MapTimeoutEvent;
import com.application.hunting.events.map.SymbolEvent;
import com.application.hunting.events.map.SymbolEvent$EventType;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;
import com.application.hunting.map.MapType;
import com.application.hunting.map.dialogs.FinishHuntingDialogHelper;
import com.application.hunting.map.dialogs.StartHuntingDialogHelper;
import com.application.hunting.map.dialogs.StartHuntingWarningHelper;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.LoginSession;
import com.application.hunting.network.model.ShootObservedNotification;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.CurrentVersionCall;
import com.application.hunting.network.retrofit2.DaoSaveConsumer;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DispatchCallable;
import com.application.hunting.network.retrofit2.ErrorHandlerConsumer;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorLogoutConsumer;
import com.application.hunting.network.retrofit2.ErrorToStringConsumer;
import com.application.hunting.network.retrofit2.ResponseTokenFunction;
import com.application.hunting.network.retrofit2.NumericServiceCall;
import com.application.hunting.network.retrofit2.CountedCompletable;
import network.BaseCallback;
import com.application.hunting.network.retrofit2.ListResultHandler;
import com.application.hunting.network.retrofit2.ModeSwitchCall;
import com.application.hunting.network.retrofit2.PostLocationNotifier;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SyncStageJSubscriber;
import com.application.hunting.network.retrofit2.SyncStageKSubscriber;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.ActiveMenuFragment;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import com.application.hunting.ui.map.menu_forms.RoleFragment;
import com.application.hunting.ui.map.menu_forms.SwitchTeamFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import com.application.hunting.utils.TrackerMapController;
import com.application.hunting.utils.LanguageUtils;
import com.application.hunting.utils.PermissionRequester;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.TeamUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.mapbox.common.location.LocationProvider;
import com.mapbox.geojson.Point;

import badges.BadgeBuilder;
import app.network.callbacks.CallbackAdapter;
import app.model2.UpdateChatMessagesEvent;
import app.model2.DataLoadedEvent;
import chatevents.ReportSummaryEvent;
import app.login.NetworkLoginManager;
import copyright.CopyrightConsumer;
import app.map.copyright.CopyrightTextPresenter;
import app.hunting.messaging.MessageCounters;
import app.database.HuntingDb;
import app.injection.AppComponent;
import animation.FrameCallback;
import dogevents.AddDogEvent;
import dogevents.ContactsFetchError;
import dogevents.DogFormClosedEvent;
import dogevents.DogFormsClosedEvent;
import app.dogs.DogsSavedResult;
import dogevents.EditDogEvent;
import dogevents.ShowDogDetailsEvent;
import dogevents.TrackersFetchedFail;
import app.dogs.TrackersSavedResult;
import graphics.BitmapUtils;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import app.errors2.OfflineErrorEvent;
import app.errors2.RetryExhaustedEvent;
import eventbus.EventHub;
import app.ui.MenuHolder;
import app.model.FeedStatus;
import app.calendar.FontCallback;
import app.loader.ImageHelper;
import app.ui.insets.InsetsListener;
import dao.EntityKey;
import itemevents.ItemFormClosedEvent;
import app.language.LanguageChangedEvent;
import lifecycle.ConfigFlagSupplier;
import app.map.location.MapLocationState;
import app.map.location.LocationRequester;
import app.map.location.LocationTrackerStarter;
import app.map.location.LocationMapHost;
import app.map.location.SendEnabledCombiner;
import app.errors.ErrorTypeHolder;
import app.ui.dialogs.ChatDialogFragment;
import app.ui.dialogs.FlaggedError;
import app.ui.dialogs.LogcatDialogFragment;
import app.ui.dialogs.MapTypeDialogFragment;
import app.ui.dialogs.PendingIndex;
import app.ui.dialogs.PendingText;
import app.map.BaseMapFragment;
import app.map.HuntingMapFragment;
import app.map.StyleLoadedListener;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.map3.MapHost;
import app.map3.SharedMapState;
import menuevents.CallPhoneEvent;
import menuevents.FeedEventBack;
import menuevents.FeedEventClose;
import menuevents.FeedEventHideProgress;
import menuevents.FeedEventShowProgress;
import menuevents.RequestForSupportCreatedEvent;
import menuevents.SaveUsersFailureError;
import menuevents.SendEmailEvent;
import menuevents.SendSmsEvent;
import events.ShowFragmentEvent;
import com.application.hunting.ui.IconTitleDetailsFragment;
import app.syledor.conversation.MenuSyledorInfoFragment;
import app.syledor.conversation.MenuSyledorListFragment;
import app.syledor.conversation.UserInfoFragment;
import navigation.BackStackHelper;
import app.permissions.BackgroundLocationPermissionHelper;
import app.permissions.LocationPermissionHelper;
import app.ui.handlers.PopupMenuHelper;
import team.TeamPresenter;
import app.quaterel.EditOwnDogFragment;
import app.quaterel.OwnDogListFragment;
import app.quaterel.SupportFragment;
import refresh.HuntingModeEvent;
import refresh.HuntingModeToggledEvent;
import app.hunting.background.LocationTimers;
import app.hunting.background.MapObjectsPollTask;
import refresh.SessionRestoredEvent;
import hunter.HunterRoleHolder;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import app.model3.ConversationHolder;
import app.model3.ItemListHolder;
import app.model3.ResultList;
import searchevents.ShowUserDetailsEvent;
import searchevents.UserFormClosedEvent;
import searchevents.UserFormsClosedEvent;
import snackbar.SnackbarHelper;
import app.task.ManagedTask;
import app.text.CharSequenceUtils;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;
import userevents.DialogEvent;
import userevents.MapReloadEvent;
import userevents.UsersFetchedEvent;
import app.devices2.ErrorDialogHelper;
import app.devices2.TeamTrackerCheckCallback;


import java.util.Date;
import java.util.List;

/**
 * Activity for the map screen; as MapHost and LocationMapHost it gives map and location code
 * access to this activity, and as HasLanguageState it hands out eventHandlerHolder through
 * getState.
 */
public class MapActivity extends AppCompatActivity implements LocationMapHost, MapHost, HasLanguageState {
    /**
     * Tag of the new-map-object fragment; the NewMapObjectMoved handler pops the back stack up to
     * and including the entry with this tag.
     */
    public static final String newMapObjectTag = "k5.f".concat(":NewMapObject");
    /**
     * Tag of the readers search dialog, shown on activeMenuFragment's child fragment manager and
     * dismissed there by the EntityKey handler.
     */
    public static final String readersDialogTag = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Readers");
    /**
     * Tag of the participants search dialog; it is shown and dismissed on the same child fragment
     * manager as the readers dialog.
     */
    public static final String participantsDialogTag = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Participants");

    @BindView(R.id.shadow_view)
    View shadowView;
    @BindView(R.id.crosshair_image_view)
    ImageView crosshair;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * When not null, onStart posts this runnable on floatingMenu with a 10-second delay and onStop
     * removes it; updateButtonStates and the new-object mode handlers read "not null" as "labels
     * visible".
     */
    public MapHideRunnable hideMenuRunnable = null;
    @BindView(R.id.drawer_menu_image_button)
    ImageButton drawerMenuButton;
    @BindView(R.id.add_object_image_button)
    ImageButton addObjectButton;
    /**
     * Online/offline state subscription; it is created in onStart and disposed in onStop.
     */
    public Disposable userStateSubscription;
    /**
     * Send-position state subscription; it is created in onStart only while the position service
     * is enabled, and disposed in onStop.
     */
    public Disposable sendPositionSubscription;
    @BindView(R.id.buttons_container)
    View buttonsContainer;
    @BindView(R.id.here_copyright_text_view)
    TextView hereCopyrightTextView;
    @BindView(R.id.layout_offline_mode_indicator)
    View offlineModeIndicator;
    @BindView(R.id.hunting_mode_is_off_text_view)
    TextView huntingModeIsOffTextView;
    @BindView(R.id.activity_map_root_layout)
    ViewGroup activityMapRootLayout;
    @BindView(R.id.active_menu_container)
    ViewGroup activeMenuContainer;
    @BindView(R.id.chat_fab)
    FloatingActionButton chatButton;
    @BindView(R.id.erase_tracks_fab)
    FloatingActionButton eraseTracksButton;
    @BindView(R.id.search_fab)
    FloatingActionButton searchOnMapButton;
    @BindView(R.id.zoom_in_image_button)
    ImageButton zoomInButton;
    @BindView(R.id.zoom_out_image_button)
    ImageButton zoomOutButton;
    @BindView(R.id.camera_tracking_image_button)
    Button cameraTrackingButton;
    @BindView(R.id.floating_menu)
    FloatingActionMenu floatingMenu;
    /**
     * Original floating-button labels, indexed by child position, captured in onCreate so
     * LanguageChangedEvent always translates from the source text.
     */
    public MenuHolder floatingMenuLabels;
    /**
     * Closed-state menu icon with the unread badge drawn on it by updateHuntingBadge;
     * updateMenuIcon decodes a plain arrow into it when it is still null.
     */
    public Bitmap menuIconBitmap;
    public Context appContext;
    public NavigationView navigationView;
    /**
     * Team the screen was built for; onCreate restores it, onSaveInstanceState stores it, and the
     * code compares it with AppPreferences.getTeamId() to detect a team change and to decide
     * whether polling and sync may start.
     */
    public int currentTeamId = 0;
    /**
     * True between onStart and onStop; handlers that start activities or open user details check
     * it and do nothing while the screen is stopped.
     */
    public boolean isStarted = false;
    /**
     * Set by MapEventSelector; cleared in onCreate and in switchTeam. It matters only to premium
     * users, in isHuntingActive and handleMapState.
     */
    public boolean mapDetailsLoaded = false;
    /**
     * Set by UsersFetchedEvent; cleared in onCreate, in switchTeam and by MapEventSelector, so
     * each new load of map details needs fresh team data.
     */
    public boolean teamDataFetched = false;
    /**
     * Keeps the start-hunting warning to one showing per activity state; it is saved across
     * recreation.
     */
    public boolean startHuntingWarningShown = false;
    /**
     * Keeps the not-premium warning to one showing per team; switchTeam clears it and
     * onSaveInstanceState stores it.
     */
    public boolean notPremiumWarningShown = false;
    /**
     * When true, onPostResume starts dialogTagHolder, shows the start-hunting warning and clears
     * the flag.
     */
    public boolean pendingDialogShow = false;
    /**
     * Team-switch progress dialog, created in switchTeam and dismissed by dismissProgressDialog
     * when loading succeeds or fails, or in onDestroy.
     */
    public ProgressDialog progressDialog;
    /**
     * Shows the zalvoTor owner and inactive-team dialogs; its dialogShown flag is saved across
     * recreation and cleared by switchTeam.
     */
    public ErrorDialogHelper warningHelper;
    public ActiveMenuFragment activeMenuFragment;
    public Unbinder unbinder;
    /**
     * Started in onCreate; its locationService is used to register the location observer and to
     * remove it again in onStop and onDestroy.
     */
    public LocationTrackerStarter locationManager;
    /**
     * Location-permission requester; onStart calls request on it, and onRequestPermissionsResult
     * routes request code 8001 to it.
     */
    public MapLifecycleCallback locationPermissionHelper;
    /**
     * Play-services requester, created with the start-hunting title; request code 8002 reaches it
     * both through permission results and through onActivityResult.
     */
    public MapPermissionCallback playServicesHelper;
    /**
     * Sync callback of the latest sync started from this screen; switchTeam cancels and clears it.
     */
    public BaseCallback trackingTask;
    /**
     * Holds the tag of a shown dialog; onSaveInstanceState saves that tag and onCreate restores
     * it.
     */
    public FrameCallback dialogTagHolder;
    /**
     * Id of the context-menu item picked for a new map object; the NewMapObjectMoved handler
     * switches on it, so 0 (the default) posts no creation event.
     */
    public int newMapObjectMenuItemId = 0;
    /**
     * True while the user places a new map object; MapEventRouter sets it and MapEventLauncher
     * clears it, which hides or shows the drawer and add buttons.
     */
    public boolean newMapObjectMode = false;

    /**
     * State object this activity returns from getState.
     */
    public final CallbackAdapter eventHandlerHolder = new CallbackAdapter(2);
    public final TranslationManager stringProvider = TranslationManager.getInstance();
    public HuntingMapFragment mapFragment;
    public CopyrightTextPresenter copyrightPresenter;

    /**
     * Marks hunting as started in preferences every time, but only when the position service is
     * not yet running does it queue an image refresh, allow the service to run and ask the service
     * to update its state; a second call while running only rewrites the flag.
     */
    public static void startHunting() {
        AppPreferences.setBooleanPref("huntingStartedPref", true);

        if (!SendPositionToServerService.running) {
            ImageHelper.enqueueRefresh();
            AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
            SendPositionToServerService.updateServiceState();
        }
    }

    /**
     * Adds a new map fragment under tag "o4.h0", the same tag onCreate and the MapCountHolder
     * handler look up, so a recreated activity reuses the restored fragment instead of stacking a
     * second one; the commit runs asynchronously.
     */
    public final void addMapFragment() {
        mapFragment = new HuntingMapFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mapFragmentContainer, mapFragment, "o4.h0")
                .commit();
    }

    /**
     * Moves the loading chain one step on, depending on which flags are set. Premium: until map
     * details are loaded it only syncs pending uploads; after that it posts MapEventSentinel and
     * goes on like a non-premium user. In both cases server config is fetched until team data
     * arrives; after that, if preferences have not changed in between, isHuntingActive holds, the
     * map reloads and, for the same team, polling and sync start. Example: premium,
     * mapDetailsLoaded true, teamDataFetched false gives MapEventSentinel followed by
     * fetchServerConfig.
     */
    public final void handleMapState() {
        if (AppPreferences.isUserPremium()) {
            if (!mapDetailsLoaded) {
                EasyhuntApp.syncManager.syncPendingUploads();
            } else {
                EventHub eventBus = EasyhuntApp.eventBus;
                eventBus.post(new MapEventSentinel());
                if (!teamDataFetched) {
                    EasyhuntApp.syncManager.fetchServerConfig();
                } else if (isHuntingActive()) {
                    eventBus.post(new MapReloadEvent());
                    if (currentTeamId == AppPreferences.getTeamId()) {
                        // The refresh handler is only created when none exists, so repeated calls
                        // never queue a second MapObjectsPollTask.
                        if (LocationTimers.refreshHandler == null) {
                            LocationTimers.refreshHandler = new Handler();
                            LocationTimers.refreshTask = new MapObjectsPollTask();
                            LocationTimers.refreshHandler.postDelayed(LocationTimers.refreshTask, EasyhuntApp.timeoutMillis);
                        }
                        // Each call replaces trackingTask with a new BaseCallback.
                        // switchTeam cancels whatever instance is stored here.
                        trackingTask = new BaseCallback(null);
                        EasyhuntApp.syncManager.sync(trackingTask);
                    }
                }
            }
        } else {
            // Non-premium path: mapDetailsLoaded plays no part here, so team data alone decides
            // between fetching config and reloading.
            if (!teamDataFetched) {
                EasyhuntApp.syncManager.fetchServerConfig();
            } else if (isHuntingActive()) {
                // The reload is posted even when the team changed; polling and sync below start
                // only when the team id still matches.
                EasyhuntApp.eventBus.post(new MapReloadEvent());
                if (currentTeamId == AppPreferences.getTeamId()) {
                    if (LocationTimers.refreshHandler == null) {
                        LocationTimers.refreshHandler = new Handler();
                        LocationTimers.refreshTask = new MapObjectsPollTask();
                        LocationTimers.refreshHandler.postDelayed(LocationTimers.refreshTask, EasyhuntApp.timeoutMillis);
                    }
                    trackingTask = new BaseCallback(null);
                    EasyhuntApp.syncManager.sync(trackingTask);
                }
            }
        }
    }

    public final HuntingMapFragment getMapFragment() {
        return mapFragment;
    }

    /**
     * Also refreshes the buttons, because every place that ends a load calls this method and
     * hunting may have become active.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        updateButtonStates();
    }

    /**
     * Refreshes the texts and visibility of the drawer items that depend on stored state; the role
     * falls back to BEATER when no role is stored, and the language label is empty when the stored
     * code matches no Language.
     */
    public final void updateMenuItems() {
        updateHuntingModeItem();

        UserPosition$HunterRole role = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString()));
        setMenuItemText(R.id.menu_role, role.getLocalizedTitle());

        // Only premium teams count, so with one premium team and any number of others the
        // switch-team item is hidden.
        int teamsCount = TeamUtils.filterPremiumTeams(TeamUtils.getTeams()).size();

        navigationView.getMenu()
                .findItem(R.id.menu_switch_team)
                .setVisible(teamsCount > 1);

        navigationView.getMenu()
                .findItem(R.id.menu_traces)
                .setVisible(true);

        navigationView.getMenu()
                .findItem(R.id.menu_map_settings)
                .setVisible(true);

        Language currentLang = Language.getLanguageByCode(AppPreferences.getAppLanguage());
        String langLabel = currentLang != null ? getString(currentLang.getNativeNameResId()) : "";
        setMenuItemText(R.id.menu_language, langLabel);
    }

    /**
     * Shows the mode's image at the right-hand end of the button (the third of the four compound
     * drawable slots) and sets its text from the mode.
     */
    public final void updateTrackingButton(UserTrackingMode trackingMode) {
        Drawable btnDrawable = BitmapUtils.getDrawable(appContext, trackingMode.buttonImage());
        String btnLabel = trackingMode.buttonText();

        cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, btnDrawable, null);
        cameraTrackingButton.setText(btnLabel);
    }

    /**
     * Prepares the screen for another team: it shows a progress dialog that cannot be cancelled,
     * clears the load flags, stops the refresh handler and the position service, cancels managed
     * tasks and the current sync, then starts TeamChangeCleanupTask. A null team shows an empty
     * name in the message.
     */
    public final void switchTeam(Team newTeam) {
        // The header shows the name stored in preferences, while the dialog message uses the name
        // of the team passed in.
        String teamName = AppPreferences.prefs.getString("teamNamePref", "");
        activeMenuFragment.setHeaderTitle(teamName);

        int premiumTeamsCount = TeamUtils.filterPremiumTeams(TeamUtils.getTeams()).size();
        navigationView.getMenu()
                .findItem(R.id.menu_switch_team)
                .setVisible(premiumTeamsCount > 1);

        String newTeamName = newTeam != null ? newTeam.getName() : "";
        // dismissProgressDialog removes this dialog once UsersFetchedEvent, DialogEvent or one of
        // the failure events arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.switching_team);
        progressDialog.setMessage(stringProvider.translateResource(R.string.switching_team_message) + " " + newTeamName);
        progressDialog.setCancelable(false);
        progressDialog.show();
        stringProvider.translateDialog(progressDialog);

        // Clearing these flags makes isHuntingActive false and lets the not-premium and zalvoTor
        // warnings appear once more for the new team.
        mapDetailsLoaded = false;
        teamDataFetched = false;
        notPremiumWarningShown = false;
        warningHelper.dialogShown = false;

        // The refresh is stopped first so that no poll of the old team runs while the service is
        // being disabled and tasks are cancelled.
        LocationTimers.cancelRefreshHandler();
        AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
        SendPositionToServerService.updateServiceState();

        ManagedTask.cancelAll();

        if (trackingTask != null) {
            trackingTask.cancel();
            trackingTask = null;
        }

        new TeamChangeCleanupTask(this).execute();
    }

    /**
     * Enables the floating buttons from the current state: chat needs a positive team id and
     * active hunting, while erase and search also work when the login manager is paused. Example:
     * paused with no team data gives chat off, erase and search on.
     */
    public final void updateButtonStates() {
        int teamId = AppPreferences.getTeamId();
        boolean trackingActive = isHuntingActive();
        NetworkLoginManager loginMgr = NetworkLoginManager.getInstance();
        boolean trackingPaused = loginMgr.paused.get();

        boolean chatEnabled = teamId > 0 && trackingActive;
        chatButton.setEnabled(chatEnabled);

        boolean eraseEnabled = trackingActive || trackingPaused;
        eraseTracksButton.setEnabled(eraseEnabled);

        boolean searchEnabled = trackingActive || trackingPaused;
        searchOnMapButton.setEnabled(searchEnabled);

        // Labels are re-evaluated with every refresh; setFloatingLabelsVisible does nothing while
        // the menu is closed.
        boolean labelsVisible = hideMenuRunnable != null;
        setFloatingLabelsVisible(labelsVisible);

        updateHuntingBadge();
    }

    /**
     * Each drawer item passed here must have an action view that contains action_text_view,
     * otherwise the lookup has nothing to write to.
     */
    public final void setMenuItemText(int itemId, String text) {
        ViewGroup rootView = (ViewGroup) navigationView.getMenu()
                .findItem(itemId)
                .getActionView();
        TextView textView = rootView.findViewById(R.id.action_text_view);
        textView.setText(text);
    }

    /**
     * Opens the chat dialog only when both animals and hunt types are stored; if either table is
     * empty it fetches game types with MapOrFeedCallback and opens nothing for now. The tag "m3.j"
     * is the one the DataLoadedEvent handler checks.
     */
    public final void showUserSearch() {
        List animals = HuntingDb.findAllAnimals();
        List huntTypes = HuntingDb.findAllHuntTypes();

        if (animals.size() == 0 || huntTypes.size() == 0) {
            MapOrFeedCallback callback = new MapOrFeedCallback(this, 0);
            EasyhuntApp.syncManager.fetchGameTypes(callback);
        } else {
            new ChatDialogFragment().show(getSupportFragmentManager(), "m3.j");
        }
    }

    /**
     * Changes labels only while the floating menu is open; a label stays visible only if its
     * button is visible and visible is true, and every other label is hidden.
     */
    public final void setFloatingLabelsVisible(boolean visible) {
        if (floatingMenu != null && floatingMenu.isOpened()) {
            for (int i = 0; i < floatingMenu.getChildCount(); i++) {
                View child = floatingMenu.getChildAt(i);
                if (child instanceof FloatingActionButton) {
                    int visibility = child.getVisibility() == View.VISIBLE && visible ? View.VISIBLE : View.GONE;
                    ((FloatingActionButton) child).setLabelVisibility(visibility);
                }
            }
        }
    }

    /**
     * Shows the not-premium dialog at most once per team and never when no team is selected (team
     * id 0); the tag lookup avoids a second dialog when one is still present after recreation, and
     * the flag is set either way.
     */
    public final void showNotPremiumWarning() {
        if (!notPremiumWarningShown && AppPreferences.getTeamId() != 0) {
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat("NotPremiumTeamMap");
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                String title = getString(R.string.warning_not_premium_team_cant_see_map_title);
                String message = getString(R.string.warning_not_premium_team_cant_see_map_message);

                SimpleDialog.newWithButtons(
                                title,
                                message,
                                getString(R.string.ok_button),
                                "",
                                -1,
                                null)
                        .show(getSupportFragmentManager(), tag);
            }
            notPremiumWarningShown = true;
        }
    }

    public final void showStartHuntingWarning() {
        AppPreferences.getPreferences().getBoolean("startHuntingWarningNeverShowAgainPref", false);

        // The warning needs three conditions: not yet shown in this state, the position service
        // not running, and the never-show-again preference not set.
        if (!startHuntingWarningShown && !SendPositionToServerService.running &&
                !AppPreferences.getPreferences().getBoolean("startHuntingWarningNeverShowAgainPref", false)) {
            MapEventPositiveCallback callback = new MapEventPositiveCallback();
            StartHuntingWarningHelper.show(getSupportFragmentManager(), callback);
            startHuntingWarningShown = true;
        }
    }

    /**
     * Redraws the unread-chat badge on the menu icon and the chat button; the count comes from
     * MessageCounters and is used only while online, otherwise it is 0. With a count of 0 both
     * colours are transparent, so the badge bitmap is still built but shows nothing.
     */
    public final void updateHuntingBadge() {
        int badgeCount = 0;
        FeedStatus.TeamCounts latestStatus = MessageCounters.getInstance().currentCounter;
        int chatCount = latestStatus != null ? latestStatus.getChatCount() : 0;

        // Unread messages are only shown while online
        if (NetworkLoginManager.getInstance().isOnline()) {
            badgeCount = chatCount;
        }

        boolean hasBadge = badgeCount > 0;
        int levelColorId = hasBadge ? R.color.red : R.color.transparent;
        int backgroundColor = EasyhuntApp.appContext.getColor(levelColorId);
        levelColorId = hasBadge ? R.color.white : R.color.transparent;
        int textColor = EasyhuntApp.appContext.getColor(levelColorId);

        BadgeBuilder builder = new BadgeBuilder();
        builder.textSize = 18.0F;
        builder.fillColor = backgroundColor;
        builder.textColor = textColor;

        // Counts below 99 get the larger text size and are printed as digits; larger counts use
        // the smallest size and the text "99+", e.g. 120 gives "99+".
        int textSizeResId = badgeCount < 99 ? R.dimen.xs_text_size : R.dimen.xxxs_text_size;
        builder.textSize = getResources().getDimensionPixelSize(textSizeResId);

        float radius = getResources().getDimensionPixelSize(R.dimen.info_circle_radius);
        float offsetLength = getResources().getDimensionPixelSize(R.dimen.floating_menu_info_circle_offset_length);

        int degrees = getResources().getInteger(R.integer.info_circle_offset_angle);
        // The angle resource is in degrees and is converted to radians, e.g. 45 gives about 0.785.
        float offsetAngle = (float) (degrees * Math.PI / 180.0);

        String badgeText = badgeCount < 99 ? String.valueOf(badgeCount) : "99+";
        Bitmap menuIcon = BitmapUtils.decodeScaled(this, R.drawable.ic_arrow_drop_up_white_24dp, 1.4F);
        menuIconBitmap = builder.build(menuIcon, radius, offsetLength, offsetAngle, badgeText);
        // Reapplies the icon at once, so a closed menu shows the new badge and an open menu keeps
        // its close icon.
        updateMenuIcon(floatingMenu.isOpened());

        float chatOffsetLength = getResources().getDimensionPixelSize(R.dimen.chat_button_info_circle_offset_length);

        Bitmap chatIcon = BitmapUtils.decodeScaled(this, R.drawable.ic_chat, 1.0F);
        Bitmap chatBadgeIcon = builder.build(chatIcon, radius, chatOffsetLength, offsetAngle, badgeText);
        chatButton.setImageBitmap(chatBadgeIcon);
    }

    /**
     * Decides how to start hunting, checking in this order: with location permission it continues
     * through playServicesHelper; without it, on Q or later it asks for permission; on earlier
     * versions it starts at once when the dialog was marked never-show-again, and otherwise shows
     * the start dialog with MapPositiveCallback.
     */
    public final void startHuntingOrCheckPermissions() {
        if (LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext)) {
            playServicesHelper.request();
        } else if (BackgroundLocationPermissionHelper.isQOrLater()) {
            locationPermissionHelper.request();
        } else if (AppPreferences.getPreferences().getBoolean("startHuntingDialogNeverShowAgainPref", false)) {
            startHunting();
        } else {
            MapPositiveCallback callback = new MapPositiveCallback();
            StartHuntingDialogHelper.show(getSupportFragmentManager(), callback);
        }
    }

    /**
     * An open menu shows the close icon at 0.9 scale; a closed menu shows the cached badge bitmap,
     * decoding the plain arrow at 1.4 scale if none was built yet.
     */
    public final void updateMenuIcon(boolean open) {
        ImageView menuButton = floatingMenu.getMenuIconView();
        Bitmap iconBitmap;

        if (open) {
            int iconResId = R.drawable.ic_close_white_24dp;
            iconBitmap = BitmapUtils.decodeScaled(this, iconResId, 0.9F);
        } else {
            if (menuIconBitmap == null) {
                int iconResId = R.drawable.ic_arrow_drop_up_white_24dp;
                menuIconBitmap = BitmapUtils.decodeScaled(this, iconResId, 1.4F);
            }
            iconBitmap = menuIconBitmap;
        }

        menuButton.setImageBitmap(iconBitmap);
    }

    /**
     * The drawer item reads "on" or "off" depending on whether the position service is running at
     * this moment.
     */
    public final void updateHuntingModeItem() {
        int labelResId = SendPositionToServerService.running ? R.string.on_button : R.string.off_button;
        String label = stringProvider.translateResource(labelResId);
        setMenuItemText(R.id.menu_hunting_mode, label);
    }

    @Override
    public final CallbackAdapter getState() {
        return eventHandlerHolder;
    }

    /**
     * Request code 8002 goes to the play-services helper's result handler. For 9001, RESULT_OK
     * reports success, refreshes the service state and restarts the location starter; any other
     * result shows an error snackbar. Other codes get only the default handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8002) {
            playServicesHelper.onResult();
        } else if (requestCode == 9001) {
            if (resultCode == RESULT_OK) {
                SnackbarBuilder builder = SnackbarHelper.make(this);
                builder.text = getString(R.string.update_google_play_services_success);
                builder.show();
                SendPositionToServerService.updateServiceState();
                locationManager.start();
            } else {
                SnackbarBuilder builder = SnackbarHelper.make(this);
                builder.text = getString(R.string.update_google_play_services_failure);
                builder.showError();
            }
        }
    }

    /**
     * Back first goes to BackStackHelper; if it does not handle the press, an open drawer pops one
     * form or, with no form, closes. A closed drawer asks about logging out; this method itself
     * never calls super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        if (!BackStackHelper.handleBack(getSupportFragmentManager())) {
            boolean drawerIsOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
            if (drawerIsOpen) {
                Fragment fragment = activeMenuFragment.getFormFragment();
                if (fragment != null) {
                    activeMenuFragment.popForm();
                } else {
                    drawerLayout.closeDrawers();
                }
            } else {
                LogoutDialogHelper.showLogoutDialog(this);
            }
        }
    }

    /**
     * One click handler for all bound buttons, switched on the view id; ids not listed fall
     * through without action.
     */
    @OnClick
    public void onButtonClick(View clickedView) {
        int viewId = clickedView.getId();
        switch (viewId) {
            // The new object goes at the map's current camera centre, and the crosshair and shadow
            // appear while the popup is open.
            case R.id.add_object_image_button: {
                if (mapFragment != null) {
                    Point eventLocation = mapFragment.mapView.getMapboxMap().getCameraState().getCenter();
                    PopupMenuHelper helper = new PopupMenuHelper(buttonsContainer, R.menu.menu_map_context,
                            new MapMenuItemClickListener(this, eventLocation));
                    Menu menu = helper.menu;

                    boolean isPremium = AppPreferences.isUserPremium();
                    boolean isGuest = AppPreferences.hasGuestRole();

                    // A note also needs active hunting; stands, symbols and game need only a
                    // premium account and a non-guest role.
                    menu.findItem(R.id.menu_map_note).setEnabled(isPremium && !isGuest && isHuntingActive());
                    menu.findItem(R.id.menu_map_stand).setEnabled(isPremium && !isGuest);
                    menu.findItem(R.id.menu_map_symbol).setEnabled(isPremium && !isGuest);
                    menu.findItem(R.id.menu_map_game).setEnabled(isPremium && !isGuest);

                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.l_padding);
                    int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.xl_padding);

                    // The popup spans the screen minus the large padding on both sides, e.g. 1080
                    // px with 24 px padding gives 1032 px.
                    helper.width = screenWidth - horizontalPadding * 2;
                    helper.animationStyle = R.style.BottomPopupWindowAnimation;
                    helper.titleText = getString(R.string.map_context_menu_header);
                    helper.dismissListener = new MapPopupDismissListener(this);
                    helper.show(Gravity.BOTTOM, verticalPadding);

                    crosshair.setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.camera_tracking_image_button: {
                if (LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext)) {
                    HuntingMapFragment mapFragment = getMapFragment();
                    if (mapFragment != null) {
                        MapLocationState tracker = mapFragment.locationTracker;
                        // Without a location tracker the current mode comes from the fragment's
                        // camera mode, but the new mode is applied only when a tracker exists, so
                        // in that case a tap changes nothing.
                        UserTrackingMode currentMode = tracker != null ? tracker.trackingMode : mapFragment.cameraMode;
                        UserTrackingMode nextMode;
                        // Cycle to the next tracking mode
                        switch (currentMode) {
                            case NOT_FOLLOWING:
                                nextMode = UserTrackingMode.FOLLOWING;
                                break;
                            case FOLLOWING:
                                nextMode = UserTrackingMode.FOLLOWING_HEADING;
                                break;
                            case FOLLOWING_HEADING:
                                nextMode = UserTrackingMode.FOLLOWING_BEARING;
                                break;
                            case FOLLOWING_BEARING:
                                nextMode = UserTrackingMode.NOT_FOLLOWING;
                                break;
                            default:
                                throw new IncompatibleClassChangeError();
                        }
                        if (mapFragment.locationTracker != null) {
                            // Before switching to a mode that follows the user, an active follow
                            // target is announced with FlaggedError carrying its id and
                            // false.
                            if (nextMode == UserTrackingMode.FOLLOWING || nextMode == UserTrackingMode.FOLLOWING_HEADING) {
                                TrackerMapController followTarget = mapFragment.trackerFollower;
                                if (followTarget != null && followTarget.hasSelectedTracker()) {
                                    String targetId = mapFragment.trackerFollower.selectedDeviceId;
                                    EasyhuntApp.eventBus.post(new FlaggedError(targetId, false));
                                }
                            }
                            mapFragment.locationTracker.setTrackingMode(nextMode);
                        }
                    }
                } else {
                    // Without location permission the tap opens the go-to-settings dialog instead
                    // of changing the mode.
                    Context context = EasyhuntApp.appContext;
                    PermissionRequester.showGoToSettingsDialog(
                            getSupportFragmentManager(),
                            "LOCATION_PERMISSIONS_REQUIRED_DIALOG_TAG",
                            context.getString(R.string.dialog_app_requires_location_permissions_title),
                            context.getString(R.string.dialog_app_requires_location_permissions_message),
                            -1
                    );
                }
                break;
            }
            // When hunting reports are stored, the tap goes on to showUserSearch; otherwise
            // reports are requested first with team index 0 and the result handled by
            // MapRefreshCallback.
            case R.id.chat_fab: {
                List reports = HuntingDb.openSession().getEHHuntingReportDao().queryBuilder().list();
                if (reports.size() != 0) {
                    showUserSearch();
                } else {
                    ApiClient dataManager = EasyhuntApp.syncManager;
                    Integer teamIndex = 0;
                    MapRefreshCallback callback = new MapRefreshCallback(this);
                    ErrorHandlingCallback reportsCallback = new ErrorHandlingCallback(dataManager, callback,
                            new CountedCompletable(dataManager, teamIndex), new ResponseTokenFunction());
                    // The error listener is cleared, so failures are left to the handlers passed
                    // to enqueueCall.
                    reportsCallback.errorListener = null;
                    RequestUtilsKt.enqueueCall(new NumericServiceCall(dataManager, teamIndex, 1), reportsCallback, callback);
                }
                break;
            }
            case R.id.drawer_menu_image_button: {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            }
            case R.id.erase_tracks_fab: {
                // Erasing is handled by whoever subscribes to MapEventToken; this button only
                // posts it.
                EasyhuntApp.eventBus.post(new MapEventToken());
                break;
            }
            case R.id.map_type_fab: {
                new MapTypeDialogFragment().show(getSupportFragmentManager(), "m3.j1");
                break;
            }
            case R.id.search_fab: {
                new SearchOnMapDialog().show(getSupportFragmentManager(), "com.application.hunting.dialogs.SearchOnMapDialog");
                break;
            }
            case R.id.zoom_in_image_button: {
                if (getMapFragment() != null) {
                    // One zoom level per tap; the zoom-out button uses the same call with -1.
                    MapHelpers.zoomBy(getMapFragment().mapView, 1.0);
                }
                break;
            }
            case R.id.zoom_out_image_button: {
                if (getMapFragment() != null) {
                    MapHelpers.zoomBy(getMapFragment().mapView, -1.0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the screen in dependency order: content view, view binding and bus registration come
     * first, then the helpers, the state restored from savedInstanceState, the drawer and menu,
     * the map fragment, the buttons and labels. A notification category in the intent may then
     * open chat or conversations.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with bindActivity(null) in onDestroy, so the shared map state points to this
        // activity only while it exists.
        SharedMapState.instance.bindActivity(this);

        FragmentManager manager = getSupportFragmentManager();
        manager.registerFragmentLifecycleCallbacks(new ConfigFlagSupplier(), false);

        appContext = (Context) AppComponent.getInstance().contextProvider.get();

        this.setContentView(R.layout.activity_map);
        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the decor view.
        unbinder = ButterKnife.bind(this, this.getWindow().getDecorView());
        ViewCompat.setOnApplyWindowInsetsListener(activityMapRootLayout, new InsetsListener(0));

        // From here on the onEventMainThread handlers below receive events; onDestroy unregisters.
        EasyhuntApp.eventBus.register(this);

        LocationTrackerStarter locationTrackerStarter = new LocationTrackerStarter();
        locationTrackerStarter.start();
        locationManager = locationTrackerStarter;

        MapLifecycleCallback onLocationPermissionSuccess = new MapLifecycleCallback(this, this);
        locationPermissionHelper = onLocationPermissionSuccess;

        String startHuntingDialogTitle = StartHuntingDialogHelper.getStartHuntingTitle();
        MapPermissionCallback onPlayServicesSuccess = new MapPermissionCallback();
        onPlayServicesSuccess.activity = this;
        onPlayServicesSuccess.title = startHuntingDialogTitle;
        playServicesHelper = onPlayServicesSuccess;

        int defaultTeamId;
        // After recreation the saved team id wins over preferences, so a team change made in the
        // meantime is still detected when MapEventStateFlag compares the two.
        if (savedInstanceState != null) {
            defaultTeamId = savedInstanceState.getInt("CURRENT_TEAM_ID_KEY", 0);
        } else {
            defaultTeamId = AppPreferences.getTeamId();
        }
        currentTeamId = defaultTeamId;

        String dialogTag = null;
        if (savedInstanceState != null) {
            dialogTag = savedInstanceState.getString("SHOWN_DIALOG_TAG_KEY", null);
        }

        dialogTagHolder = new FrameCallback(this, dialogTag);

        FragmentManager fragmentManager = getSupportFragmentManager();
        ErrorDialogHelper helper = new ErrorDialogHelper();
        helper.dialogShown = false;
        // The helper cannot work without a fragment manager, so a missing one fails at once.
        if (fragmentManager == null) {
            throw new IllegalArgumentException("Argument 'fragmentManager' cannot be null");
        }
        helper.context = AppComponent.getInstance().getContext();
        helper.fragmentManager = fragmentManager;

        warningHelper = helper;

        // Restores the once-only warning flags and the pending new-object item, so a rotation does
        // not show the warnings again.
        if (savedInstanceState != null) {
            startHuntingWarningShown = savedInstanceState.getBoolean("START_HUNTING_WARNING_WAS_SHOWN_KEY", false);
            notPremiumWarningShown = savedInstanceState.getBoolean("NOT_PREMIUM_TEAM_WARNING_WAS_SHOWN_KEY", false);
            warningHelper.dialogShown = savedInstanceState.getBoolean("ZALVOTOR_OWNER_WARNING_WAS_SHOWN_KEY", false);
            newMapObjectMenuItemId = savedInstanceState.getInt("NEW_MAP_OBJECT_MENU_ITEM_ID_KEY", 0);
        }

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        MapMenuButtonListener onDrawerToggle = new MapMenuButtonListener(this);
        drawerLayout.addDrawerListener(onDrawerToggle);

        FragmentManager menuFragmentManager = getSupportFragmentManager();
        // The drawer fragment is declared in the layout and found by id; its NavigationView is
        // looked up inside that fragment's view.
        Fragment cachedMenuFragment = menuFragmentManager.findFragmentById(R.id.active_menu_fragment);
        ActiveMenuFragment activeMenuFragment = (ActiveMenuFragment) cachedMenuFragment;
        this.activeMenuFragment = activeMenuFragment;
        View fragmentRoot = activeMenuFragment.getView();
        NavigationView navigationView = fragmentRoot != null ? (NavigationView) fragmentRoot.findViewById(R.id.nav_view) : null;
        this.navigationView = navigationView;

        MapNavigationListener navigationListener = new MapNavigationListener(this);
        this.navigationView.setNavigationItemSelectedListener(navigationListener);

        // The side menu takes 80% of the visible width
        float menuWidthPercent = 0.8F;
        // The drawer is sized from the visible window frame, e.g. a 1080 px frame gives a 864 px
        // menu; the cast to int truncates.
        ViewGroup.LayoutParams layoutParams = this.activeMenuContainer.getLayoutParams();
        Rect displayFrame = new Rect();
        View decorView = this.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(displayFrame);
        int displayWidth = displayFrame.width();
        float displayWidthF = (float) displayWidth;
        float menuWidthF = menuWidthPercent * displayWidthF;
        int menuWidth = (int) menuWidthF;
        layoutParams.width = menuWidth;

        String teamName = AppPreferences.prefs.getString("teamNamePref", "");
        activeMenuFragment.setHeaderTitle(teamName);

        // This must follow the navigationView assignment above, because updateMenuItems writes
        // into its menu items.
        updateMenuItems();

        // Each new activity waits for fresh map details and team data before isHuntingActive can
        // be true.
        mapDetailsLoaded = false;
        teamDataFetched = false;

        FragmentManager mapFragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored by the fragment manager under the same tag, and adds one only
        // when none exists.
        Fragment cachedMapFragment = mapFragmentManager.findFragmentByTag("o4.h0");
        this.mapFragment = (HuntingMapFragment) cachedMapFragment;
        if (this.mapFragment == null) {
            addMapFragment();
        }

        // The "hunting mode is off" text shows exactly while the position service is not running.
        int nextVisibility = SendPositionToServerService.running ? View.GONE : View.VISIBLE;
        huntingModeIsOffTextView.setVisibility(nextVisibility);

        // Keep the buttons below the status bar
        if (buttonsContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) buttonsContainer.getLayoutParams();
            Resources resources = this.getResources();
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");

            int topMarginPx;
            if (statusBarId > 0) {
                topMarginPx = resources.getDimensionPixelSize(statusBarId);
            } else {
                float density = resources.getDisplayMetrics().density;
                // Fallback when the system dimension is missing: 24 dp rounded up, e.g. density
                // 2.75 gives 66 px.
                topMarginPx = (int) Math.ceil(24 * density);
            }

            marginParams.topMargin = topMarginPx;
        }

        // A new activity starts with newMapObjectMode false, so both buttons become visible;
        // INVISIBLE for the add button would keep its layout space.
        nextVisibility = this.newMapObjectMode ? View.GONE : View.VISIBLE;
        drawerMenuButton.setVisibility(nextVisibility);
        nextVisibility = this.newMapObjectMode ? View.INVISIBLE : View.VISIBLE;
        addObjectButton.setVisibility(nextVisibility);

        // Sets the tracking button from the current mode in the same way updateTrackingButton
        // does.
        if (getMapFragment() != null) {
            HuntingMapFragment mapFragmentRef = getMapFragment();
            MapLocationState trackerRef = mapFragmentRef.locationTracker;
            UserTrackingMode currentMode = trackerRef != null ? trackerRef.trackingMode : mapFragmentRef.cameraMode;

            int iconResId = currentMode.buttonImage();
            Drawable buttonImage = BitmapUtils.getDrawable(this.appContext, iconResId);
            String label = currentMode.buttonText();

            cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, buttonImage, null);
            cameraTrackingButton.setText(label);
        }

        // The labels array has one slot per child; slots of children that are not
        // FloatingActionButtons stay null.
        MenuHolder labelHolder = new MenuHolder();
        if (floatingMenu == null) {
            throw new IllegalArgumentException("Argument 'menu' cannot be null");
        }
        labelHolder.menu = floatingMenu;
        int childCount = floatingMenu.getChildCount();
        labelHolder.labels = new String[childCount];
        // Remember the original labels so they can be translated later
        for (int i = 0; i < childCount; i++) {
            View child = floatingMenu.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                labelHolder.labels[i] = ((FloatingActionButton) child).getLabelText();
            }
        }

        floatingMenuLabels = labelHolder;

        // An empty AnimatorSet is set as the icon toggle animation; the icon itself is set by
        // updateMenuIcon, here with the closed-state bitmap.
        AnimatorSet animatorSet = new AnimatorSet();
        floatingMenu.setIconToggleAnimatorSet(animatorSet);

        updateMenuIcon(false);

        // Gives the buttons that updateButtonStates disables their disabled colour.
        if (floatingMenu != null) {
            for (int i = 0; i < floatingMenu.getChildCount(); i++) {
                View child = floatingMenu.getChildAt(i);
                if (child instanceof FloatingActionButton) {
                    ((FloatingActionButton) child).setColorDisabledResId(R.color.button_on_map_orange_disabled);
                }
            }
        }

        floatingMenu.setOnMenuToggleListener(new MapMenuToggleListener(this));
        // Applies the button states once at creation; onStart and dismissProgressDialog refresh
        // them later.
        updateButtonStates();

        View mapFragmentView = this.findViewById(R.id.mapFragmentContainer);
        registerForContextMenu(mapFragmentView);

        // The presenter only gets its view here; onStart subscribes it to map-ready updates and
        // onStop drops that subscription.
        CopyrightTextPresenter presenter = new CopyrightTextPresenter(hereCopyrightTextView);
        copyrightPresenter = presenter;

        // A tapped chat or conversation notification opens the chat or the conversations.
        String category = savedInstanceState == null ? getIntent().getStringExtra(CloudMessagingService.CATEGORY_EXTRA) : null;
        if ("CHAT".equals(category)) {
            onButtonClick(chatButton);
        } else if ("SYLEDOR".equals(category)) {
            drawerLayout.openDrawer(GravityCompat.START, false);
            activeMenuFragment.showForm(new MenuSyledorListFragment());
        }
    }

    /**
     * Dismisses the progress dialog before the window goes away, then detaches the location
     * listener and observer, unregisters from the bus, unbinds views and releases the shared map
     * state.
     */
    @Override
    public final void onDestroy() {
        this.isFinishing();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();

        LocationRequester requester = this.locationManager.locationService;
        if (requester != null) {
            // Clearing the listener keeps the location requester from calling back into this
            // destroyed activity.
            requester.locationListener = null;

            LocationProvider deviceProvider = requester.deviceProvider;
            if (deviceProvider != null) {
                deviceProvider.removeLocationObserver(requester.observer);
            }
        }

        EasyhuntApp.eventBus.unregister(this);
        this.unbinder.unbind();

        SharedMapState.instance.bindActivity(null);
    }

    /**
     * Shows the event's title and message as an error dialog.
     */
    public void onEventMainThread(OfflineErrorEvent showErrorDialogEvent) {
        androidx.work.DialogUtils.showErrorDialog(this, showErrorDialogEvent.title, showErrorDialogEvent.message);
    }

    /**
     * Handles the drawer and menu items: most open a form inside the drawer, and closing the map
     * cancels managed tasks before starting FeedActivity.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_app_settings:
                AppSettingsFragment settingsFragment = new AppSettingsFragment();
                activeMenuFragment.showForm(settingsFragment);
                return true;
            case R.id.menu_close_map:
                ManagedTask.cancelAll();
                Intent intent = new Intent(this, FeedActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_syledor:
                MenuSyledorListFragment chatList = new MenuSyledorListFragment();
                activeMenuFragment.showForm(chatList);
                return true;
            case R.id.menu_brilario:
                ZalvoTorListFragment brilarioList = new ZalvoTorListFragment();
                activeMenuFragment.showForm(brilarioList);
                return true;
            // When hunting is off this starts it or asks for permissions; when it is on and the
            // finish dialog is marked never-show-again it stops at once, undoing what startHunting
            // did; otherwise it asks for confirmation.
            case R.id.menu_hunting_mode:
                if (!SendPositionToServerService.running) {
                    startHuntingOrCheckPermissions();
                } else if (AppPreferences.getPreferences().getBoolean("finishHuntingDialogNeverShowAgainPref", false)) {
                    AppPreferences.setBooleanPref("huntingStartedPref", false);
                    if (SendPositionToServerService.running) {
                        ImageHelper.enqueueRefresh();
                        AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
                        SendPositionToServerService.updateServiceState();
                    }
                } else {
                    HuntingStopConfirmListener confirmListener = new HuntingStopConfirmListener();
                    FinishHuntingDialogHelper.show(getSupportFragmentManager(), confirmListener);
                }
                return true;
            case R.id.menu_join_team:
                ConnectWithGuestCodeFragment guestCodeFragment = new ConnectWithGuestCodeFragment();
                activeMenuFragment.showForm(guestCodeFragment);
                return true;
            case R.id.menu_language:
                LanguageFragment languageFragment = new LanguageFragment();
                activeMenuFragment.showForm(languageFragment);
                return true;
            case R.id.menu_logcat:
                new LogcatDialogFragment().show(this.getSupportFragmentManager(), "m3.a1");
                return true;
            case R.id.menu_logout:
                LogoutDialogHelper.showLogoutDialog(this);
                return true;
            case R.id.menu_map_settings:
                MapSettingsFragment mapSettingsFragment = new MapSettingsFragment();
                activeMenuFragment.showForm(mapSettingsFragment);
                return true;
            case R.id.menu_own_dogs:
                OwnDogListFragment favoriteDogsFragment = new OwnDogListFragment();
                activeMenuFragment.showForm(favoriteDogsFragment);
                return true;
            case R.id.menu_role:
                RoleFragment roleFragment = new RoleFragment();
                activeMenuFragment.showForm(roleFragment);
                return true;
            case R.id.menu_support:
                SupportFragment supportFragment = new SupportFragment();
                activeMenuFragment.showForm(supportFragment);
                return true;
            case R.id.menu_switch_team:
                SwitchTeamFragment switchTeamFragment = new SwitchTeamFragment();
                activeMenuFragment.showForm(switchTeamFragment);
                return true;
            case R.id.menu_traces:
                TracesFragment tracesFragment = new TracesFragment();
                activeMenuFragment.showForm(tracesFragment);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dialog work is left until after resume, when showing fragments is allowed again; the flag is
     * cleared so the work runs once.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (pendingDialogShow) {
            dialogTagHolder.start();
            showStartHuntingWarning();
            pendingDialogShow = false;
        }
    }

    /**
     * Code 8001 belongs to the location-permission helper and 8002 to the play-services helper;
     * other codes get the default handling.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 8001) {
            answered(locationPermissionHelper);
        } else if (requestCode == 8002) {
            answered(playServicesHelper);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The system has answered the request: a refusal ends it instead of asking again at once. */
    private static void answered(PermissionRequester helper) {
        if (helper.isGranted()) {
            helper.onAccepted();
        } else {
            helper.onDenied();
        }
    }

    /**
     * Each key written here is read back in onCreate with the same name and default.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("CURRENT_TEAM_ID_KEY", currentTeamId);
        outState.putString("SHOWN_DIALOG_TAG_KEY", (String) dialogTagHolder.tag);
        outState.putBoolean("START_HUNTING_WARNING_WAS_SHOWN_KEY", startHuntingWarningShown);
        outState.putBoolean("NOT_PREMIUM_TEAM_WARNING_WAS_SHOWN_KEY", notPremiumWarningShown);
        outState.putBoolean("ZALVOTOR_OWNER_WARNING_WAS_SHOWN_KEY", warningHelper.dialogShown);
        outState.putInt("NEW_MAP_OBJECT_MENU_ITEM_ID_KEY", newMapObjectMenuItemId);
    }

    /**
     * Makes the screen live again: it asks for location permission each time, shows battery
     * guidance, restarts the label-hide delay, shows the offline indicator while paused and
     * refreshes the buttons before subscribing to state changes.
     */
    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;

        locationPermissionHelper.request();
        BatteryGuidance.standbyBucket(this);
        if (hideMenuRunnable != null) {
            floatingMenu.postDelayed(hideMenuRunnable, 10000L);
        }

        if (offlineModeIndicator != null) {
            int iconVisibility = NetworkLoginManager.getInstance().paused.get() ? View.VISIBLE : View.GONE;
            offlineModeIndicator.setVisibility(iconVisibility);
        }

        updateButtonStates();

        BehaviorSubject onlineStates = NetworkLoginManager.getInstance().stateSubject;
        // The subject replays its current state, which was just applied above, so it is skipped.
        Observable userStateObservable = onlineStates.skip(1)
                .observeOn(AndroidSchedulers.mainThread());
        MapStateConsumer stateConsumer = new MapStateConsumer(this);
        Consumer errorLogger = Functions.ON_ERROR_MISSING;
        // Errors on this stream go to Functions.ON_ERROR_MISSING, which hands them to
        // RxJavaPlugins.onError.
        userStateSubscription = userStateObservable.subscribe(stateConsumer, errorLogger);

        // Send-state updates are observed only while the position service is enabled. Otherwise
        // sendPositionSubscription keeps its earlier value, which onStop skips once it is
        // disposed.
        if (SendPositionToServerService.ENABLED) {
            Subject stateSubject = SendPositionToServerService.stateSubject;
            Observable stateStream = stateSubject.distinctUntilChanged();
            SendEnabledCombiner combiner = new SendEnabledCombiner();
            Observable sendEnabledStream = stateStream.map(combiner);
            // Raw states are deduplicated, mapped to a send-enabled boolean and deduplicated
            // again, so two different states that map to the same value reach MapActivityCallback2
            // only once.
            Observable guardedSendState = sendEnabledStream.distinctUntilChanged();
            BooleanLogConsumer logConsumer = new BooleanLogConsumer();
            sendPositionSubscription = guardedSendState.doOnNext(logConsumer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MapActivityCallback2(this), errorLogger);
        }

        if (this.getMapFragment() != null) {
            CopyrightTextPresenter presenter = copyrightPresenter;
            Flowable copyrightSource = getMapFragment().mapReadySubject.observe();
            Disposable existingSubscription = presenter.subscription;
            if (existingSubscription == null || existingSubscription.isDisposed()) {
                Flowable mainThreadSource = copyrightSource.observeOn(AndroidSchedulers.mainThread());
                CopyrightConsumer consumer = new CopyrightConsumer(presenter, 0);
                // The subscriber asks the flowable for an unbounded number of items.
                presenter.subscription = mainThreadSource.subscribe(consumer, errorLogger);
            }
        }
    }

    /**
     * Stops background work while the screen is hidden: the refresh handler, the four timers, the
     * label-hide runnable, all three subscriptions and the location observer. The presenter's
     * subscription is set to null so onStart will subscribe again.
     */
    @Override
    public final void onStop() {
        super.onStop();

        LocationTimers.cancelRefreshHandler();
        LocationTimers.mapObjectsTimer.stop();
        LocationTimers.brilaRioTimer.stop();
        LocationTimers.dogsTimer.stop();
        LocationTimers.usersTimer.stop();

        if (hideMenuRunnable != null) {
            floatingMenu.removeCallbacks(hideMenuRunnable);
        }

        Disposable subscription = userStateSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            userStateSubscription.dispose();
        }

        subscription = sendPositionSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            sendPositionSubscription.dispose();
        }

        CopyrightTextPresenter presenter = copyrightPresenter;
        subscription = presenter.subscription;
        if (subscription != null && !subscription.isDisposed()) {
            presenter.subscription.dispose();
        }
        presenter.subscription = null;

        // Only the observer is removed here; the location listener is cleared only in onDestroy.
        LocationRequester requester = locationManager.locationService;
        if (requester != null) {
            LocationProvider deviceProvider = requester.deviceProvider;
            if (deviceProvider != null) {
                deviceProvider.removeLocationObserver(requester.observer);
            }
        }

        isStarted = false;
    }

    /**
     * Team data is always needed; premium users also need map details. Example: premium with map
     * details but no team data gives false; non-premium with team data gives true.
     */
    public final boolean isHuntingActive() {
        return ((mapDetailsLoaded || !AppPreferences.isUserPremium()) && teamDataFetched);
    }

    /**
     * A permission error shows one dialog, identified by its tag. Any other error shows a snackbar
     * unless it is a network, server or cancel error while offline, and a kicked-out error then
     * logs out. Example: a network error offline shows nothing, the same error online shows the
     * snackbar.
     */
    public void onEventMainThread(ErrorHolder errorEvent) {
        EHAPIError error = errorEvent.error;
        EHAPIErrorType errorType = error.getErrorType();
        if (errorType == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR) {
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat("NotPermition");
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                String dialogTitle = error.getErrorTitle();
                String dialogMessage = error.getErrorMessage();
                String okButtonText = getString(R.string.ok_button);

                SimpleDialog.newWithButtons(dialogTitle,
                                dialogMessage,
                                okButtonText,
                                "",
                                -1,
                                null)
                        .show(getSupportFragmentManager(), tag);
            }
        } else {
            errorType = error.getErrorType();

            boolean servicesUnreachable = error.isNetworkOrServerError() || error.isCanceledRequestError();
            boolean networkAvailable = NetworkLoginManager.getInstance().isOnline();
            if (!servicesUnreachable || networkAvailable) {
                String errorMessage = error.getErrorMessage();
                SnackbarBuilder builder = SnackbarHelper.make(this);
                builder.text = errorMessage;
                builder.show();
            }

            if (errorType == EHAPIErrorType.KICKED_OUT_ERROR) {
                EasyhuntApp.syncManager.logout(false, errorType);
            }
        }
    }

    /**
     * The event's count is taken as a map type id and saved. With no map fragment one is added;
     * otherwise the fragment loads the style from MapStyleLoader, and an empty style URL skips the
     * reload.
     */
    public void onEventMainThread(MapCountHolder event) {
        MapType mapType = MapType.getMapTypeById(event.count);
        AppPreferences.prefs.edit().putInt("mapTypePrefV2", mapType.getId()).apply();

        // The field can be null after recreation, so the fragment is looked up by its tag before
        // deciding to add one.
        if (mapFragment == null) {
            mapFragment = (HuntingMapFragment) getSupportFragmentManager().findFragmentByTag("o4.h0");
        }

        if (mapFragment == null) {
            addMapFragment();
        } else if (getMapFragment() != null) {
            HuntingMapFragment mapFragment = getMapFragment();

            String mapStyleUrl = MapStyleLoader.getMapStyleUrl();

            boolean validUrl = !CharSequenceUtils.isEmpty(mapStyleUrl);
            if (validUrl) {
                StyleLoadedListener callback = new StyleLoadedListener(mapFragment, mapStyleUrl);
                mapFragment.mapView.getMapboxMap().getStyle(callback);
            }
        }
    }

    /**
     * Saves the role and then reads it back through the preference, so the title shown is the one
     * stored, as in updateMenuItems.
     */
    public void onEventMainThread(HunterRoleHolder event) {
        UserPosition$HunterRole hunterRole = event.hunterRole;
        AppPreferences.prefs.edit().putString("hunterRolePref", hunterRole.toString()).apply();

        String localizedRoleTitle = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString())).getLocalizedTitle();
        setMenuItemText(R.id.menu_role, localizedRoleTitle);
    }

    /**
     * Opens the user search list as a dialog on the drawer's child fragment manager; the EntityKey
     * handler dismisses it by readersDialogTag.
     */
    public void onEventMainThread(ResultList event) {
        List users = event.items;
        ReadersFragmentFactory factory = new ReadersFragmentFactory(users);
        String title = getString(R.string.map_text_search_by_users);
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(factory, title);

        FragmentManager fragmentManager = activeMenuFragment.getChildFragmentManager();
        dialog.show(fragmentManager, readersDialogTag);
    }

    /**
     * With clearBackStack every form is popped and the drawer opened if closed, so the new form
     * becomes the only one; without it the form goes on top of the current stack.
     */
    public void onEventMainThread(ShowFragmentEvent event) {
        if (event.clearBackStack) {
            ActiveMenuFragment mainFragment = activeMenuFragment;

            while (mainFragment.getFormFragment() != null) {
                mainFragment.popForm();
            }

            boolean drawerClosed = true;
            drawerClosed = !drawerLayout.isDrawerOpen(GravityCompat.START);

            if (drawerClosed) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }

        Fragment fragment = event.fragment;
        activeMenuFragment.showForm(fragment);
    }

    /**
     * Same flow as the readers dialog, with display names and the participants tag.
     */
    public void onEventMainThread(ItemListHolder event) {
        List displayNames = event.items;
        MapParticipantsFragmentBuilder factory = new MapParticipantsFragmentBuilder(displayNames);
        String title1 = getString(R.string.map_text_search_by_users);
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(factory, title1);

        FragmentManager fm = activeMenuFragment.getChildFragmentManager();
        dialog.show(fm, participantsDialogTag);
    }

    /**
     * Shows the conversation's info form in the drawer.
     */
    public void onEventMainThread(ConversationHolder event) {
        EHSyledorConversation conversation = event.conversation;
        SyledorInfoFragment chatFragment = new MenuSyledorInfoFragment();
        chatFragment.conversation = conversation;
        activeMenuFragment.showForm(chatFragment);
    }

    public void onEventMainThread(app.model3.LongHolder event) {
        // The conversation list's new button posts no user (the form goes on to the user picker);
        // a team member's message button posts that user, and the form sends to them at once.
        BaseMapFragment createFragment = new app.syledor.conversation.ConversationCreateFragment();
        // A null user id is passed as 0.
        createFragment.getArgumentsBundle().putLong("USER_ID_ARG", event.value != null ? event.value : 0L);
        activeMenuFragment.showForm(createFragment);
    }

    /**
     * Runs when the map is ready: it starts location updates unless the service handles them,
     * enables the four poll timers, then either switches team, continues loading when online, or
     * when offline posts the sentinel (premium only) and a reload.
     */
    public void onEventMainThread(MapEventStateFlag mapReadyEvent) {
        // Location updates start here unless the position service is both enabled and running.
        boolean shouldStartLocationUpdates = !SendPositionToServerService.ENABLED ||
                !SendPositionToServerService.running;

        if (shouldStartLocationUpdates) {
            LocationRequester requester = locationManager.locationService;
            if (requester != null) {
                requester.registerObserver();
            }
        }

        LocationTimers.mapObjectsTimer.enabled = true;
        LocationTimers.brilaRioTimer.enabled = true;
        LocationTimers.dogsTimer.enabled = true;
        LocationTimers.usersTimer.enabled = true;

        int teamId = AppPreferences.getTeamId();
        if (currentTeamId != teamId) {
            Team targetTeam = TeamUtils.findTeamById(teamId, TeamUtils.getTeams());
            switchTeam(targetTeam);
        } else if (NetworkLoginManager.getInstance().isOnline()) {
            handleMapState();
        } else {
            if (AppPreferences.isUserPremium()) {
                EasyhuntApp.eventBus.post(new MapEventSentinel());
            }
            EasyhuntApp.eventBus.post(new MapReloadEvent());
        }
    }

    /**
     * After dogs are saved the CurrentVersionCall request is queued; results go to
     * ListResultHandler and errors to ErrorLogoutConsumer.
     */
    public void onEventMainThread(DogsSavedResult dogsFetchedEvent) {
        ApiClient dataManager = EasyhuntApp.syncManager;
        ErrorHandlingCallback handlerCall = new SyncStageKSubscriber(dataManager, null, new ListResultHandler(), null);
        handlerCall.errorConsumer = new ErrorLogoutConsumer();

        RequestUtilsKt.enqueueCall(new CurrentVersionCall(dataManager), handlerCall, null);
    }

    /**
     * After trackers are saved the DispatchCallable request is queued; results go to
     * DaoSaveConsumer and errors to ErrorHandlerConsumer.
     */
    public void onEventMainThread(TrackersSavedResult trackersFetchedSuccess) {
        ApiClient dataManager = EasyhuntApp.syncManager;
        ErrorHandlingCallback jSubscriber = new SyncStageJSubscriber(dataManager, null, new DaoSaveConsumer(), null);
        jSubscriber.errorConsumer = new ErrorHandlerConsumer(0);
        RequestUtilsKt.enqueueCall(new DispatchCallable(dataManager, 0), jSubscriber, null);
    }

    /**
     * Sends the typed text as a shot-observed notification at the last known location, or at
     * latitude and longitude 0 when none is known.
     */
    public void onEventMainThread(PendingText chatDialogEvent) {
        Location lastLocation = MapConstants.styleHelper.getLocation();
        if (lastLocation == null) {
            lastLocation = MapHelpers.createLocation(0.0, 0.0);
        }

        // The timestamp is in whole seconds: 125,400 ms gives 125.
        long timestamp = (new Date()).getTime() / 1000L;
        String message = chatDialogEvent.text;
        // Coordinates are narrowed to float, which keeps about seven significant digits, e.g.
        // 59.3293235 becomes about 59.32932.
        float latitude = (float) lastLocation.getLatitude();
        float longitude = (float) lastLocation.getLongitude();

        ShootObservedNotification notification = new ShootObservedNotification(
                timestamp,
                message,
                latitude,
                longitude,
                false,
                0L);

        MapActivityCallback activityCallback = new MapActivityCallback(this, notification);
        EasyhuntApp.syncManager.sendShootObserved(notification, activityCallback);
    }

    /**
     * Reports the unread chat count for the CHAT category, and only when there is at least one
     * unread message.
     */
    public void onEventMainThread(ReportSummaryEvent event) {
        FeedStatus.TeamCounts feedStatus = MessageCounters.getInstance().currentCounter;
        int messageCount = feedStatus != null ? feedStatus.getChatCount() : 0;
        if (messageCount > 0) {
            ApiClient dataSource = AppComponent.getInstance().getDataManager();
            CloudMessageData$Category category = CloudMessageData$Category.CHAT;
            MapChatCallback chatCallback = new MapChatCallback(this);
            ((ApiClient) dataSource).updateCategory(category, messageCount, chatCallback);
        }
    }

    /**
     * Brings the off-label and the drawer item in line with the service state, then queues an
     * image clear.
     */
    public void onEventMainThread(HuntingModeEvent event) {
        int nextVisibility = SendPositionToServerService.running ? View.GONE : View.VISIBLE;
        huntingModeIsOffTextView.setVisibility(nextVisibility);
        updateHuntingModeItem();
        ImageHelper.enqueueClear();
    }

    /**
     * Starts a new sync only when online; the new callback replaces trackingTask, the instance
     * switchTeam cancels.
     */
    public void onEventMainThread(SessionRestoredEvent event) {
        if (NetworkLoginManager.getInstance().isOnline()) {
            trackingTask = new BaseCallback(null);
            EasyhuntApp.syncManager.sync(trackingTask);
        }
    }

    public void onEventMainThread(ThrowableHolder event) {
        SnackbarBuilder builder = SnackbarHelper.make(this);
        builder.text = getString(R.string.error_unhandled_retrofit_message);
        builder.show();
    }

    /**
     * Shows the failed-to-save-users string from resources as an error snackbar.
     */
    public void onEventMainThread(SaveUsersFailureError event) {
        String message = null;
        if (TextUtils.isEmpty(message)) {
            message = AppComponent.getInstance().getContext().getString(R.string.error_failed_save_users_to_db);
        }

        SnackbarBuilder builder = SnackbarHelper.make(this);
        builder.text = message;
        builder.showError();
    }

    /**
     * Map details have arrived; team data is marked stale, so isHuntingActive stays false until
     * the next UsersFetchedEvent, and the config fetch is started.
     */
    public void onEventMainThread(MapEventSelector mapDetailsFetchedEvent) {
        mapDetailsLoaded = true;
        teamDataFetched = false;

        EasyhuntApp.syncManager.fetchServerConfig();
    }

    /**
     * Shows a map-data error and ends the team-switch progress dialog.
     */
    public void onEventMainThread(MapEventPlaceholder mapDetailsFailedEvent) {
        SnackbarBuilder builder = SnackbarHelper.make(this);
        builder.text = this.getString(R.string.crouton_map_data_ko);
        builder.iconResId = android.R.string.ok;
        builder.duration = -2;
        builder.showError();

        dismissProgressDialog();
    }

    /**
     * Failures also dismiss the progress dialog, so a failed team switch does not leave it on
     * screen.
     */
    public void onEventMainThread(TrackersFetchedFail trackersFetchedFailure) {
        dismissProgressDialog();
    }

    public void onEventMainThread(ContactsFetchError event) {
        dismissProgressDialog();
    }

    /**
     * Team data has arrived: the team is recorded as available offline, team data is marked
     * loaded, the progress dialog closes, polling and sync start for the same team, and the
     * premium and zalvoTor checks run.
     */
    public void onEventMainThread(UsersFetchedEvent fetchUsersEventSuccess) {
        Long teamId = (long) AppPreferences.getTeamId();
        List<Long> availableTeams = AppPreferences.getTeamsAvailableOffline();

        // The check for contains keeps the offline list free of duplicates, so the preference is
        // rewritten only when a team is added.
        if (!availableTeams.contains(teamId)) {
            availableTeams.add(teamId);
            AppPreferences.putJsonPref(availableTeams, "teamsAvailableOffline");
        }

        teamDataFetched = true;
        dismissProgressDialog();

        if (currentTeamId == AppPreferences.getTeamId()) {
            if (LocationTimers.refreshHandler == null) {
                LocationTimers.refreshHandler = new Handler();
                LocationTimers.refreshTask = new MapObjectsPollTask();
                LocationTimers.refreshHandler.postDelayed(LocationTimers.refreshTask, EasyhuntApp.timeoutMillis);
            }
            trackingTask = new BaseCallback(null);
            EasyhuntApp.syncManager.sync(trackingTask);
        }

        if (!AppPreferences.isUserPremium()) {
            showNotPremiumWarning();
        }

        ErrorDialogHelper warningHelper = this.warningHelper;
        if (!warningHelper.dialogShown) {
            Team currentTeam = TeamUtils.getCurrentTeam();
            long userCount = HuntingDb.openSession().getEHUserDao().queryBuilder().count();
            // The zalvoTor ownership check runs only for teams with more than one user. A team of
            // one never gets it.
            if (currentTeam != null && userCount > 1L) {
                // Real premium teams are checked against their trackers through
                // TeamTrackerCheckCallback; non-premium teams with an ETrack plus subscription get
                // the inactive-team dialog at once.
                if (currentTeam.isRealPremiumTeam()) {
                    TeamTrackerCheckCallback callback = new TeamTrackerCheckCallback(warningHelper, currentTeam);
                    EasyhuntApp.syncManager.fetchETrackers(callback);
                } else if (currentTeam.hasETrackPlusSubscription()) {
                    warningHelper.showErrorDialog(
                            R.string.alert_team_inactive_title,
                            R.string.alert_team_inactive_message);
                }
            }
        }
    }

    /**
     * Ends the progress dialog and shows the not-premium warning when it applies.
     */
    public void onEventMainThread(DialogEvent event) {
        dismissProgressDialog();

        if (!AppPreferences.isUserPremium()) {
            showNotPremiumWarning();
        }
    }

    /**
     * While the chat dialog is open it is told to refresh its messages; otherwise the badge is
     * redrawn.
     */
    public void onEventMainThread(DataLoadedEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("m3.j");
        if (fragment == null) {
            updateHuntingBadge();
        } else {
            EasyhuntApp.eventBus.post(new UpdateChatMessagesEvent());
        }
    }

    public void onEventMainThread(MapRetryEvent event) {
        // Slow the refresh down to at least 30 seconds
        if (EasyhuntApp.timeoutMillis < 30000) {
            // Example: at 10000 ms the handler is cancelled, the timeout becomes 30000 and a new
            // poll is posted 30 s later; at 30000 or more nothing changes. Config is fetched in
            // both cases.
            LocationTimers.cancelRefreshHandler();
            EasyhuntApp.timeoutMillis = 30000;
            if (LocationTimers.refreshHandler == null) {
                LocationTimers.refreshHandler = new Handler();
                LocationTimers.refreshTask = new MapObjectsPollTask();
                LocationTimers.refreshHandler.postDelayed(LocationTimers.refreshTask, EasyhuntApp.timeoutMillis);
            }
        }

        EasyhuntApp.syncManager.fetchServerConfig();
    }

    public void onEventMainThread(MapTimeoutEvent event) {
        // Slow the refresh down to at least 30 seconds
        if (EasyhuntApp.timeoutMillis < 30000) {
            // Handles timeouts in the same way as retries: the poll interval is raised to 30 s and
            // config is fetched again.
            LocationTimers.cancelRefreshHandler();
            EasyhuntApp.timeoutMillis = 30000;
            if (LocationTimers.refreshHandler == null) {
                LocationTimers.refreshHandler = new Handler();
                LocationTimers.refreshTask = new MapObjectsPollTask();
                LocationTimers.refreshHandler.postDelayed(LocationTimers.refreshTask, EasyhuntApp.timeoutMillis);
            }
        }

        EasyhuntApp.syncManager.fetchServerConfig();
    }

    /**
     * Pops the top form off the drawer stack.
     */
    public void onEventMainThread(FeedEventBack feedEventBack) {
        ActiveMenuFragment drawerForm = activeMenuFragment;
        drawerForm.popForm();
    }

    /**
     * Shows the drawer's progress indicator; FeedEventHideProgress hides it.
     */
    public void onEventMainThread(FeedEventShowProgress feedEventShowProgress) {
        ActiveMenuFragment drawerFragment = activeMenuFragment;
        drawerFragment.showProgress();
    }

    public void onEventMainThread(FeedEventHideProgress feedEventHideProgress) {
        ActiveMenuFragment drawerFragment = activeMenuFragment;
        drawerFragment.hideProgress();
    }

    /**
     * Closes the drawer only if it is open.
     */
    public void onEventMainThread(FeedEventClose feedEventClose) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    public void onEventMainThread(MapActionEvent mapEvent) {
        throw null;
    }

    /**
     * Removes the placement fragment and everything above it. With a non-null location it then
     * posts the creation event for the chosen menu item; a null location only removes the
     * fragment.
     */
    public void onEventMainThread(MapEvent$NewMapObjectMoved event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = MapActivity.newMapObjectTag;

        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (event.getNewLocation() != null) {
            Point location = event.getNewLocation();

            switch (newMapObjectMenuItemId) {
                // A stored list of hunt types is needed; without one the location waits in
                // FontCallback until game types are fetched.
                case R.id.menu_map_game: {
                    // Game objects need hunt types. When none are stored, they are fetched and
                    // FontCallback continues with this location.
                    if (HuntingDb.findAllHuntTypes().size() == 0) {
                        EasyhuntApp.syncManager.fetchGameTypes(new FontCallback(location, 1));
                        break;
                    }
                    EasyhuntApp.eventBus.post(new MapPointEvent(location));
                    break;
                }
                case R.id.menu_map_note: {
                    EventHub eventBus = EasyhuntApp.eventBus;

                    MapPointHolder holder = new MapPointHolder();
                    holder.location = location;
                    eventBus.post(holder);
                    break;
                }
                case R.id.menu_map_stand: {
                    EventHub eventBus = EasyhuntApp.eventBus;
                    MapLocationHolder locationHolder = new MapLocationHolder();
                    locationHolder.location = location;
                    eventBus.post(locationHolder);
                    break;
                }
                case R.id.menu_map_symbol: {
                    EventHub eventBus = EasyhuntApp.eventBus;
                    SymbolEvent$EventType eventType = SymbolEvent$EventType.CREATE_INPUT;
                    SymbolEvent symbolEvent = new SymbolEvent();
                    symbolEvent.point = location;
                    symbolEvent.type = eventType;
                    eventBus.post(symbolEvent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Enters placement mode: the drawer button is hidden, the add button is made invisible but
     * keeps its space, chat stays visible while the menu is open, and the crosshair marks the
     * spot.
     */
    public void onEventMainThread(MapEventRouter event) {
        newMapObjectMode = true;

        drawerMenuButton.setVisibility(View.GONE);
        int visibility = newMapObjectMode ? View.INVISIBLE : View.VISIBLE;
        addObjectButton.setVisibility(visibility);
        if (floatingMenu != null && floatingMenu.isOpened()) {
            chatButton.setVisibility(View.VISIBLE);
        }

        boolean labelsVisible = hideMenuRunnable != null;
        setFloatingLabelsVisible(labelsVisible);
        crosshair.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves placement mode by undoing what MapEventRouter did, and hides the crosshair.
     */
    public void onEventMainThread(MapEventLauncher event) {
        newMapObjectMode = false;

        drawerMenuButton.setVisibility(View.VISIBLE);
        int visibility = newMapObjectMode ? View.INVISIBLE : View.VISIBLE;
        addObjectButton.setVisibility(visibility);
        if (floatingMenu != null && floatingMenu.isOpened()) {
            chatButton.setVisibility(View.VISIBLE);
        }

        boolean labelsVisible = hideMenuRunnable != null;
        setFloatingLabelsVisible(labelsVisible);
        crosshair.setVisibility(View.GONE);
    }

    /** Hunting mode's service has started: the battery guidance that applies is shown. */
    public void onEventMainThread(ServiceRunningChangedEvent event) {
        if (SendPositionToServerService.running) {
            BatteryGuidance.huntingStarted(this);
        }
    }

    /**
     * Queues an image clear. For non-premium users the hunting state on screen is flipped from the
     * current visibility of the off-text: visible text (hunting off) is hidden and the item shows
     * "on", and the other way round.
     */
    public void onEventMainThread(HuntingModeToggledEvent event) {
        ImageHelper.enqueueClear();

        if (!AppPreferences.isUserPremium()) {
            int visibility = huntingModeIsOffTextView.getVisibility();
            boolean huntingOff = visibility == View.VISIBLE;
            int nextVisibility = huntingOff ? View.GONE : View.VISIBLE;
            huntingModeIsOffTextView.setVisibility(nextVisibility);
            int labelResId = huntingOff ? R.string.on_button : R.string.off_button;
            String updatedLabel = stringProvider.translateResource(labelResId);
            setMenuItemText(R.id.menu_hunting_mode, updatedLabel);
        }
    }

    /**
     * Tells the user that sending the position failed.
     */
    public void onEventMainThread(RetryExhaustedEvent event) {
        SnackbarBuilder builder = SnackbarHelper.make(this);
        builder.text = getString(R.string.error_send_position_failed);
        builder.show();
    }

    /**
     * Takes the same path as the hunting-mode menu item when hunting is off.
     */
    public void onEventMainThread(MapEventFilter event) {
        startHuntingOrCheckPermissions();
    }

    /**
     * Premium users send the new role with their location through ModeSwitchCall, and with no
     * known location get a snackbar and no change; non-premium users store the role locally. The
     * form is popped in every case.
     */
    public void onEventMainThread(PendingIndex event) {
        if (AppPreferences.isUserPremium()) {
            Location location = MapConstants.styleHelper.getLocation();
            if (location != null) {
                LoginSession session = new LoginSession(location.getAccuracy(), location.getBearing(),
                        UserPosition$HunterRole.toHunterRoleFromIndex(event.index),
                        (float) location.getLatitude(), (float) location.getLongitude());
                ApiClient dataManager = EasyhuntApp.syncManager;
                ErrorHandlingCallback handlerCall = new ConsumerErrorHandlingCallback(dataManager, null,
                        new PostLocationNotifier(session), null);
                handlerCall.errorConsumer = new ErrorToStringConsumer();
                RequestUtilsKt.enqueueCall(new ModeSwitchCall(dataManager, session, 0), handlerCall, null);
            } else {
                SnackbarBuilder builder = SnackbarHelper.make(this);
                builder.text = getString(R.string.user_location_unknown);
                builder.show();
            }
        } else {
            UserPosition$HunterRole role = UserPosition$HunterRole.toHunterRoleFromIndex(event.index);
            AppPreferences.prefs.edit().putString("hunterRolePref", role.toString()).apply();
            String roleTitle = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString())).getLocalizedTitle();
            setMenuItemText(R.id.menu_role, roleTitle);
        }

        activeMenuFragment.popForm();
    }

    /**
     * Resets the drawer for the new language: the menu is cleared and inflated again so item
     * titles start from their resources, updateMenuItems fills the action texts again, and the
     * whole view is translated.
     */
    public void onEventMainThread(LanguageChangedEvent event) {
        activeMenuFragment.popForm();

        String currentLang = LanguageUtils.getCurrentLanguage();
        stringProvider.setLanguage(currentLang);

        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.menu_map_navigation);
        updateMenuItems();
        stringProvider.translateView(navigationView);

        if (this.getMapFragment() != null) {
            HuntingMapFragment mapFragment = getMapFragment();
            MapLocationState cameraTracker = mapFragment.locationTracker;
            UserTrackingMode trackingMode = cameraTracker != null ? cameraTracker.trackingMode : mapFragment.cameraMode;
            Drawable drawable = BitmapUtils.getDrawable(appContext, trackingMode.buttonImage());
            String label = trackingMode.buttonText();
            cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            cameraTrackingButton.setText(label);
        }

        // Translate the stored floating menu labels
        MenuHolder holder = floatingMenuLabels;
        TranslationManager translationManager = TranslationManager.getInstance();
        int index = 0;
        while (true) {
            ViewGroup menu = holder.menu;
            // The loop stops at the smaller of the child count and the number of saved labels, so
            // a changed child count cannot index past the array.
            if (index >= menu.getChildCount() || index >= holder.labels.length) {
                return;
            }
            View view = menu.getChildAt(index);
            if (view instanceof FloatingActionButton) {
                String originalText = holder.labels[index];
                String translation = translationManager.translateText(originalText);
                ((FloatingActionButton) view).setLabelText(translation);
            }
            index++;
        }
    }

    /**
     * Closes the support form and confirms the request with a snackbar.
     */
    public void onEventMainThread(RequestForSupportCreatedEvent event) {
        activeMenuFragment.popForm();
        SnackbarBuilder builder = SnackbarHelper.make(this);
        builder.text = getString(R.string.request_for_support_created);
        builder.show();
    }

    /**
     * After logout the login screen opens with the error type when one is given; for
     * APP_KILLED_ERROR the activity only finishes.
     */
    public void onEventMainThread(ErrorTypeHolder logoutFinished) {
        if (!EHAPIErrorType.APP_KILLED_ERROR.equals(logoutFinished.errorType)) {
            Intent intent = new Intent(this, LoginActivity.class);
            EHAPIErrorType errorType = logoutFinished.errorType;
            if (errorType != null) {
                intent.putExtra("ErrorTypeExtra", errorType);
            }
            startActivity(intent);
        }
        finish();
    }

    /**
     * Closes both search dialogs, then with a non-null key shows the item details backed by
     * TeamPresenter, reusing a fragment tagged "g6.r" when one exists.
     */
    public void onEventMainThread(EntityKey event) {
        DialogFragment readersDialog = (SimpleFragmentDialog) activeMenuFragment.getChildFragmentManager()
                .findFragmentByTag(readersDialogTag);
        if (readersDialog != null) {
            readersDialog.dismiss();
        }

        DialogFragment participantsDialog = (SimpleFragmentDialog) activeMenuFragment.getChildFragmentManager()
                .findFragmentByTag(participantsDialogTag);
        if (participantsDialog != null) {
            participantsDialog.dismiss();
        }

        if (event.key != null) {
            IconTitleDetailsFragment itemFragment = (IconTitleDetailsFragment) getSupportFragmentManager().findFragmentByTag("g6.r");
            if (itemFragment == null) {
                itemFragment = new IconTitleDetailsFragment();
                Long itemId = event.key;
                Bundle args = new Bundle();
                args.putSerializable("PRESENTER_CLASS_ARG", TeamPresenter.class);
                args.putLong("ITEM_ID_ARG", itemId);
                itemFragment.setArguments(args);
            }
            // Set on both the new and the reused fragment, so the icon is never drawn round here.
            itemFragment.getArgumentsBundle().putBoolean("ROUND_ICON_ARG", false);
            activeMenuFragment.showForm(itemFragment);
        }
    }

    /**
     * Only while started; the form is passed back through the bus to the ShowFragmentEvent
     * handler, which clears the drawer stack when a user id was given. A null id becomes 0 and
     * leaves the stack as it is.
     */
    public void onEventMainThread(ShowUserDetailsEvent event) {
        if (isStarted) {
            Long userId = event.userId;
            BaseMapFragment userFragment = new UserInfoFragment();
            long id = userId != null ? userId.longValue() : 0L;
            userFragment.getArgumentsBundle().putLong("USER_ID_ARG", id);
            EasyhuntApp.eventBus.post(new ShowFragmentEvent(userFragment, userId != null));
        }
    }

    public void onEventMainThread(UserFormClosedEvent event) {
        activeMenuFragment.popForm();
    }

    /**
     * Closing both user forms takes two pops, one per form on the drawer stack.
     */
    public void onEventMainThread(UserFormsClosedEvent event) {
        activeMenuFragment.popForm();
        activeMenuFragment.popForm();
    }

    /**
     * Opens a dialer chooser for the number; nothing happens while the screen is stopped.
     */
    public void onEventMainThread(CallPhoneEvent event) {
        if (isStarted) {
            String phoneNumber = event.phoneNumber;
            startActivity(Intent.createChooser(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null)),
                    stringProvider.translateResource(R.string.text_call)));
        }
    }

    /**
     * Opens a chooser for an SMS to the number with a VIEW intent on an sms: URI.
     */
    public void onEventMainThread(SendSmsEvent event) {
        if (isStarted) {
            String phoneNumber = event.phoneNumber;
            startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", phoneNumber, null)),
                    stringProvider.translateResource(R.string.text_sms)));
        }
    }

    /**
     * The mailto: data keeps the chooser to email apps, and the address goes in the EMAIL extra as
     * an array.
     */
    public void onEventMainThread(SendEmailEvent event) {
        if (isStarted) {
            String[] addresses = {event.email};
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", addresses);
            startActivity(Intent.createChooser(intent, stringProvider.translateResource(R.string.feedback_action)));
        }
    }

    /**
     * Reuses an existing dog-details fragment; otherwise it passes the dog as JSON in the
     * arguments.
     */
    public void onEventMainThread(ShowDogDetailsEvent event) {
        Fragment dogFragment = getSupportFragmentManager().findFragmentByTag("com.application.hunting.team.members.DogDetailsFragment");
        if (dogFragment == null) {
            EHDog dog = event.dog;
            dogFragment = new DogDetailsFragment();
            Bundle args = new Bundle();
            args.putString("DOG_ARG", new Gson().toJson(dog));
            dogFragment.setArguments(args);
        }
        activeMenuFragment.showForm(dogFragment);
    }

    public void onEventMainThread(ItemFormClosedEvent event) {
        activeMenuFragment.popForm();
    }

    /**
     * Reuses the edit form tagged "v6.v0" when present, otherwise it creates one for the event's
     * dog.
     */
    public void onEventMainThread(EditDogEvent event) {
        Fragment existingFragment = this.getSupportFragmentManager()
                .findFragmentByTag("v6.v0");
        Fragment editDogFragment = existingFragment == null ? EditOwnDogFragment.newInstance(event.dog) : existingFragment;
        activeMenuFragment.showForm(editDogFragment);
    }

    /**
     * Same as editing, but a new form gets no dog, which creates a new one.
     */
    public void onEventMainThread(AddDogEvent event) {
        Fragment existingFragment = this.getSupportFragmentManager()
                .findFragmentByTag("v6.v0");
        Fragment editDogFragment = existingFragment == null ? EditOwnDogFragment.newInstance(null) : existingFragment;
        activeMenuFragment.showForm(editDogFragment);
    }

    public void onEventMainThread(DogFormClosedEvent event) {
        activeMenuFragment.popForm();
    }

    /**
     * Two pops, one for each dog form on the drawer stack.
     */
    public void onEventMainThread(DogFormsClosedEvent event) {
        ActiveMenuFragment drawerMenu = activeMenuFragment;
        drawerMenu.popForm();
        ActiveMenuFragment drawerFragment = activeMenuFragment;
        drawerFragment.popForm();
    }
}
