/*
 * Shows two lists in a map menu form, one of ZalvoTor trackers and one of Garmin devices, and
 * keeps both in step with network loads and event-bus events. onViewCreated binds the views,
 * creates the DevicesPresenter once, installs both adapters and starts the tracker fetch and the
 * Garmin load through stored callbacks. Those callbacks are cancelled before each new request and
 * again in onDestroy. onEventMainThread edits the shared etrackers list in place, re-sorts it and
 * posts adapter updates through the fragment's Handler. onDestroy clears that Handler's queue and
 * unbinds the views, so view fields are only usable between onViewCreated and onDestroy.
 */
package com.application.hunting.ui.map.menu_forms;

import util.CollectionUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.events.map.ZalvoTorEventBase;
import com.application.hunting.events.map.ZalvoTorMovedEvent;
import com.application.hunting.events.map.ZalvoTorUpdatedEvent;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.DefaultRequestCall;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.SimpleMessageView;

import app.velvodex.ui.ObjectCallbackWrapper;
import app.ui.huntinggrounds.UpdateRunnable;
import app.ui.dialogs.RecyclerLayoutHelper;
import app.map.BaseMapFragment;
import app.loader.ImageHelper;
import app.quaterel.ZalvoTorListCallback;
import app.quaterel.ZalvoTorLoadCallback;
import android.view.Menu;
import app.map.events.TrackerAdapter;
import app.devices2.DevicesPresenter;
import app.presenter.PresenterView;
import zalvotor.GarminDeviceAdapter;
import clicks.TrackerClickListener;
import tasks.UpdateETrackersRunnable;
import app.strings.TranslationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the user's eTrackers and Garmin handheld devices.
 */
public class ZalvoTorListFragment extends BaseMapFragment implements PresenterView {
    /**
     * Only read in onConnectivityChanged; while it is null the add action is left untouched.
     */
    public Menu optionsMenu;
    public Unbinder unbinder;
    /**
     * Raw list of ZalvoTor items (entries are cast on read). The same reference is handed to
     * TrackerAdapter and later mutated in place by onEventMainThread. It may be null.
     */
    public List etrackers;
    /**
     * Created once in onViewCreated and kept across view recreation. updateNoNetworkVisibility
     * dereferences it without a null check, so onViewCreated must have run first.
     */
    public DevicesPresenter viewModel;
    public TrackerAdapter eTrackersAdapter;
    @BindView(R.id.garmin_handhelds_recycler_view)
    RecyclerView garminDevicesRecyclerView;
    @BindView(R.id.etrackers_recycler_view)
    RecyclerView eTrackersRecyclerView;
    @BindView(R.id.tracker_list_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.etrackers_header)
    TextView eTrackersHeader;
    @BindView(R.id.garmin_handhelds_header)
    TextView garminDevicesHeader;
    @BindView(R.id.etrackers_group)
    Group eTrackersGroup;
    @BindView(R.id.garmin_handhelds_group)
    Group garminDevicesGroup;
    @BindView(R.id.no_network_connection_warning)
    View noNetworkConnectionWarning;
    /**
     * Both callbacks are stored so they can be cancelled before being replaced and in onDestroy.
     */
    public ZalvoTorListCallback etrackersRequest;
    public ZalvoTorLoadCallback garminDevicesRequest;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. All queued list updates go through it.
     */
    public final Handler handler = new Handler();
    /**
     * While false, onViewCreated and onConnectivityChanged start the cached zalvoTor load; once
     * true, onViewCreated only asks the presenter for server config.
     */
    public boolean etrackersRequested = false;
    /**
     * While null, onViewCreated starts loadETrackers(false). A non-null value also keeps the add
     * action enabled in onConnectivityChanged.
     */
    public ZalvoTor selectedZalvoTor = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, not with onPause/onResume.
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zalvotor_list, container, false);
    }

    @Override
    public final void onDestroy() {
        // Unregister first, then cancel both outstanding callbacks so neither reports back into a
        // destroyed fragment.
        EasyhuntApp.eventBus.unregister(this);
        if (etrackersRequest != null) {
            etrackersRequest.cancel();
        }
        if (garminDevicesRequest != null) {
            garminDevicesRequest.cancel();
        }
        ImageHelper.enqueueClear();
        // Drops any adapter updates still queued by updateETrackersList or
        // updateGarminDevicesList.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            // Nulls the bound view fields, so nothing touching them may run after this point.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // registerEvents and unregisterEvents bracket the resumed state, separately from the bus
        // registration done in onCreate.
        unregisterEvents();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // subscribe to event
        registerEvents();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // let base class doing own stuff
        super.onViewCreated(view, savedInstanceState);

        // binding views
        unbinder = ButterKnife.bind(this, view);

        // Fields are set before init(), and attach ties the presenter to this fragment's
        // lifecycle. A second onViewCreated reuses the same presenter.
        if (viewModel == null) {
            DevicesPresenter presenter = new DevicesPresenter();
            presenter.devices = new ArrayList<>();
            presenter.loading = false;
            presenter.selectedDevice = null;
            presenter.init();
            viewModel = presenter;
            presenter.attach(this, getLifecycle());
        }

        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(
                R.id.form_header_fragment);
        // If the header child fragment is absent, no action listener is wired.
        if (headerFragment != null)
            headerFragment.actionListener = new ObjectCallbackWrapper(this);

        // Translate the section headers
        TranslationManager translationManager = this.dialogHelper;
        translationManager.translateView(eTrackersHeader);
        List localEtrackers = this.etrackers;
        // Visible only for a non-null, non-empty list: null gives GONE, 0 items gives GONE, 3
        // items gives VISIBLE.
        if (eTrackersGroup != null) {
            eTrackersGroup.setVisibility(localEtrackers != null &&
                    localEtrackers.size() > 0 ? View.VISIBLE : View.GONE);
        }

        // The adapter shares the etrackers reference, which may still be null here.
        eTrackersAdapter = new TrackerAdapter(localEtrackers, new TrackerClickListener(this));
        RecyclerLayoutHelper.setupLinearLayout(1, eTrackersRecyclerView);
        eTrackersRecyclerView.setAdapter(eTrackersAdapter);

        translationManager.translateView(garminDevicesHeader);
        // The Garmin section starts empty, so its group is hidden until updateGarminDevices or
        // updateGarminDevicesList receives devices.
        updateGarminDevices(Collections.emptyList());

        // font coloring
        SimpleMessageView noFollowedAnimalsInfo = noNetworkConnectionWarning.findViewById(
                R.id.simple_message_view);
        // Recolors and translates the message view nested in the no-network warning, if present.
        if (noFollowedAnimalsInfo != null) {
            int textColor = EasyhuntApp.appContext.getColor(R.color.off_black);
            noFollowedAnimalsInfo.setTitleTextColor(textColor);
            noFollowedAnimalsInfo.setSubTitleTextColor(textColor);
            translationManager.translateViewTree(noFollowedAnimalsInfo);
        }

        // The previous list callback is cancelled before the new one replaces it, so only one
        // fetch reports back.
        if ( !etrackersRequested) {
            if (etrackersRequest != null) {
                etrackersRequest.cancel();
            }
            etrackersRequest = new ZalvoTorListCallback(this);
            ImageHelper.enqueueRefresh();
            EasyhuntApp.syncManager.fetchETrackers(etrackersRequest);
        } else {
            viewModel.fetchServerConfig();
        }
        // Skipped while a tracker is selected.
        if (selectedZalvoTor == null)
            loadETrackers(false);

    }

    public static void openEditor(ZalvoTor zalvoTor) {
        // A null tracker opens nothing. Otherwise the refreshed copy from refreshTracker becomes
        // the editor's arguments.
        if (zalvoTor == null)
            return;
        ZalvoTor editZalvoTor = EditZalvoTorFragment.refreshTracker(zalvoTor);
        EditZalvoTorFragment fragment = new EditZalvoTorFragment();
        fragment.setArguments(EditZalvoTorFragment.createArguments(editZalvoTor));
        ImageHelper.enqueueWithFlag(fragment);
    }

    public final void loadETrackers(boolean refresh) {
        // Only one Garmin/zalvoTor load runs at a time; the previous callback is cancelled before
        // the new one is stored.
        if (garminDevicesRequest != null) {
            // stop last request
            garminDevicesRequest.cancel();
        }

        // The refresh flag is kept in the callback and, when true, also triggers enqueueRefresh
        // below.
        garminDevicesRequest = new ZalvoTorLoadCallback(this, refresh);

        if (refresh)
            ImageHelper.enqueueRefresh();

        ApiClient syncManager = EasyhuntApp.syncManager;
        // Reads the field just assigned, so the task and the call share the same callback
        // instance.
        ZalvoTorLoadCallback request = this.garminDevicesRequest;
        // The template of a new tracker: the user's teams with their dogs.
        RequestUtilsKt.enqueueCall(new DefaultRequestCall(syncManager),
                syncManager.createRequestTask(request, false), request);
    }

    public final void updateGarminDevices(List devices) {
        if (garminDevicesGroup != null) {
            // devices must be non-null, because size() is called on it.
            garminDevicesGroup.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
        }
        // convert to items
        List<GarminDeviceSavedItem> modelItems = GarminDeviceSavedItem.getListFrom(devices);
        // Builds a new adapter on every call, replacing the previous one. Compare
        // updateGarminDevicesList, which reuses the existing adapter.
        GarminDeviceAdapter adapter = new GarminDeviceAdapter(modelItems, viewModel);
        RecyclerLayoutHelper.setupLinearLayout(1, garminDevicesRecyclerView);
        garminDevicesRecyclerView.setAdapter(adapter);
    }

    // Display the Error response from the Server/API
    public final void showError(EHAPIError apiError) {
        // Skipped when the fragment is detached and has no context.
        if (getContext() != null)
            DialogUtils.showErrorDialog(getContext(), apiError.getErrorTitle(), apiError.getErrorMessage());
    }

    /**
     * Target of the root-layout click listener installed by the view binding. The body is empty,
     * so such clicks have no effect here.
     */
    @OnClick
    public void onButtonClick(View view) {
    }

    public final void updateETrackersList() {
        List localEtrackers = this.etrackers;
        // Same visibility rule as in onViewCreated.
        if (eTrackersGroup != null) {
            eTrackersGroup.setVisibility(localEtrackers != null &&
                    localEtrackers.size() > 0 ? View.VISIBLE : View.GONE);
        }

        // The adapter update is posted to the handler rather than run inline.
        UpdateETrackersRunnable runnable = new UpdateETrackersRunnable(1, this, localEtrackers);
        handler.post(runnable);
    }

    /**
     * Does nothing to the rows when the recycler is unbound or has no adapter yet, although the
     * group visibility still changes.
     */
    public final void updateGarminDevicesList(List devices) {
        if (garminDevicesGroup != null) {
            garminDevicesGroup.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
        }
        if (garminDevicesRecyclerView != null) {
            GarminDeviceAdapter adapter = (GarminDeviceAdapter)garminDevicesRecyclerView.getAdapter();
            if (adapter != null) {
                UpdateRunnable runnable = new UpdateRunnable(adapter, devices, 1);
                handler.post(runnable);
            }
        }
    }

    @Override
    public final void hideLoading() {
        ImageHelper.enqueueClear();
    }

    @Override
    public final void showEmptyState() {
        ImageHelper.enqueueRefresh();
    }

    /**
     * Handles tracker events on the main thread. A null event is ignored and is not removed from
     * the sticky store.
     */
    public void onEventMainThread(ZalvoTorEventBase eventInstance) {
        if (eventInstance == null)
            return;

        // Dereferenced in both branches, so each event must carry a tracker.
        ZalvoTor zalvoTor = eventInstance.zalvoTor;
        // Moved and updated events upsert; any other ZalvoTorEvent removes. Garmin trackers are
        // ignored here.
        if (eventInstance instanceof ZalvoTorMovedEvent ||
                eventInstance instanceof ZalvoTorUpdatedEvent) {
            // entity has been updated, update list
            if (!zalvoTor.isGarminTracker() && etrackers != null) {
                // Linear search by id that skips null entries and compares with Long.equals. For
                // example, with ids [4, 7, 9] and an event for 7, eventIndex becomes 1.
                int eventIndex = -1;
                Long eventId = zalvoTor.getId();
                for (int index = 0; index < etrackers.size(); index++) {
                    ZalvoTor item = (ZalvoTor)etrackers.get(index);
                    if (item == null || !item.getId().equals(eventId))
                        continue;
                    // item has been found in local list
                    eventIndex = index;
                    break;
                }
                // Add or replace item to the list
                if (eventIndex >= 0) {
                    // update item replacing it
                    etrackers.set(eventIndex, zalvoTor);
                } else {
                    // append item
                    etrackers.add(zalvoTor);
                }
                // sort it by name
                ZalvoTor.sortByName(etrackers);
                // update ui
                updateETrackersList();
                // scroll to item
                int itemPosition = etrackers.indexOf(zalvoTor);
                // Scrolls to the position the item has after sorting.
                eTrackersRecyclerView.smoothScrollToPosition(itemPosition);
            }
        } else if (eventInstance instanceof ZalvoTorEvent) {
            // Entity removed or deleted, remove from list
            if (etrackers != null) {
                int eventIndex = -1;
                Long eventId = zalvoTor.getId();
                for (int index = 0; index < etrackers.size(); index++) {
                    ZalvoTor item = (ZalvoTor)etrackers.get(index);
                    if (item == null || !item.getId().equals(eventId))
                        continue;
                    // item has been found in local list
                    eventIndex = index;
                    break;
                }
                if (eventIndex >= 0) {
                    // eventIndex is an int, so the List.remove(int) overload removes by position,
                    // not by object.
                    etrackers.remove(eventIndex);
                }
                // update ui
                updateETrackersList();
            }
        }
        // Runs for every non-null event, even when etrackers is null, so a handled sticky event of
        // this class is not redelivered.
        EasyhuntApp.eventBus.removeStickyEvent(eventInstance.getClass());
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (optionsMenu != null) {
            MenuItem addZalvoTor = optionsMenu.findItem(
                    R.id.action_add_etrack);
            // Enabled when a tracker is selected or the user is logged in. findItem is assumed to
            // find the item.
            addZalvoTor.setEnabled(selectedZalvoTor != null || isLoggedIn());
        }
        updateNoNetworkVisibility();

        // handle new zalvotor request
        if ( isLoggedIn() && !etrackersRequested) {
            if (etrackersRequest != null) {
                etrackersRequest.cancel();
            }
            etrackersRequest = new ZalvoTorListCallback(this);
            ImageHelper.enqueueRefresh();
            EasyhuntApp.syncManager.fetchETrackers(etrackersRequest);
        }
    }

    /**
     * Trace: session active, 2 trackers, 0 devices gives a hidden warning and a visible list; with
     * 1 device the warning shows and the list hides.
     */
    public final void updateNoNetworkVisibility() {
        boolean showInfo = false;
        // The warning shows only with an active session, a non-empty zalvoTor list and a non-empty
        // Garmin list. A null Garmin list is replaced by an empty one first.
        if (isSessionActive() && CollectionUtils.isNotEmpty(etrackers)) {
            DevicesPresenter presenter = this.viewModel;
            // A null device list is replaced by an empty one, so the emptiness check below never
            // sees null.
            if (presenter.devices == null) {
                presenter.devices = new ArrayList<>();
            }
            if (CollectionUtils.isNotEmpty(presenter.devices)) {
                showInfo = true;
            }
        }
        // The warning and the scroll view are always shown in opposition.
        noNetworkConnectionWarning.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showInfo ? View.GONE : View.VISIBLE);
    }

}
