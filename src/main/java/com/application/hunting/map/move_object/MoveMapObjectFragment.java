package com.application.hunting.map.move_object;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.map.MapFragment;
import copyright.CopyrightConsumer;
import app.map.copyright.CopyrightTextPresenter;
import app.map3.MapHelpers;
import app.ui.dialogs.BaseDialogFragment;
import app.ui.dialogs.BaseMapFragment;
import app.ui.handlers.LoadingView;
import app.ui.insets.InsetsListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.events.map.MapEvent$MapObjectMoved;
import com.application.hunting.events.reports.HuntingReportEvents$ReportItemPositionWasChanged;
import com.mapbox.common.HttpServiceFactory;
import com.mapbox.common.MapboxOptions;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import network.HttpInterceptor;

import listeners.ToolbarMenuClickListener;

public class MoveMapObjectFragment extends BaseDialogFragment implements LoadingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.here_copyright_text_view)
    TextView hereCopyrightTextView;

    public Unbinder unbinder;
    public TextView doneTextView = null;

    public MapFragment mapFragment;
    /**
     * Read only in ensureMapFragment when a new MapFragment is created, so it must be set before
     * onViewCreated runs; it has no effect once a map fragment already exists under the tag.
     */
    public Point initialPoint;

    public CopyrightTextPresenter mapPresenter;

    /**
     * These three fields choose where reportPosition delivers the result; the arg and the tag are
     * used only when reportHandlerClass is a BaseMapFragment subclass.
     */
    public Object reportHandlerArg;
    public String reportHandlerTag;
    public Class reportHandlerClass;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so the public fields set by the caller
        // survive a recreation.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_move_map_object, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(null));

        if (hereCopyrightTextView != null) {
            mapPresenter = new CopyrightTextPresenter(hereCopyrightTextView);
        }

        this.ensureMapFragment();

        toolbar.inflateMenu(R.menu.menu_done);
        // doneTextView is assigned only when custom done text is passed. Without it, the offline
        // enabling in onConnectivityChanged and X never applies.
        if (!TextUtils.isEmpty(this.getArgs().getString("ACTION_DONE_TEXT_ARG"))) {
            View view1 = toolbar.findViewById(R.id.action_done);
            if (view1 instanceof TextView) {
                this.doneTextView = (TextView) view1;
                this.doneTextView.setText(this.getArgs().getString("ACTION_DONE_TEXT_ARG"));
            }
        }
        toolbar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this));

        requestLimiter.setDelegate(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view references and button listeners that were set during binding.
        unbinder.unbind();
    }

    @Override
    public final void navigateBack() {
        // Back navigation reports null, meaning no new position, through the same path as Done.
        reportPosition(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_done) {
            reportCameraCenter();
            return true;
        }
        return false;
    }

    @OnClick
    @Optional
    public void onButtonClick(View view) {
        // Back reports null like navigateBack; the zoom buttons change the map zoom by one level
        // in or out and do nothing until mapFragment exists.
        switch (view.getId()) {
            case R.id.back_image_button:
                reportPosition(null);
                break;
            case R.id.zoom_in_image_button:
                if (this.mapFragment != null)
                    MapHelpers.zoomBy(mapFragment.mapView, 1.0);
                break;
            case R.id.zoom_out_image_button:
                if (this.mapFragment != null)
                    MapHelpers.zoomBy(mapFragment.mapView, -1.0);
                break;
        }
    }

    public void reportCameraCenter() {

        @Nullable
        MapboxMap map = this.mapFragment.mapView.getMapboxMap();
        // Stays null when the map view has no MapboxMap, and null is then reported the same way as
        // going back.
        Point point = null;

        if (map != null) {
            point = map.getCameraState().getCenter();
            point.toString();
        }

        reportPosition(point);
    }

    public void reportPosition(@Nullable Point position) {
        try {
            // Without a handler class, or with one that is not a BaseMapFragment, the result goes
            // through the event bus. Otherwise a fresh instance is created with its no-argument
            // constructor, given the point, and shown under reportHandlerTag.
            if (this.reportHandlerClass == null || !BaseMapFragment.class.isAssignableFrom(this.reportHandlerClass)) {
                // Example: with no handler class and no event class argument, a
                // ReportItemPositionWasChanged carrying the point is posted.
                EasyhuntApp.eventBus.post(createMovedEvent(position));
            } else {
                // The handler class needs a public no-argument constructor; reflection failures
                // land in the catch below.
                BaseMapFragment fragment = (BaseMapFragment) this.reportHandlerClass.newInstance();
                fragment.onPointSelected(this.reportHandlerArg, position);
                ((DialogFragment) fragment).show(this.getFragmentManager(), this.reportHandlerTag);
            }
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
        }

        // Runs after both paths and after a caught exception, so the dialog closes once a position
        // or null is reported.
        dismiss();
    }

    /**
     * The move event of the class passed as OBJECT_MOVED_EVENT_CLASS_ARG, or a
     * ReportItemPositionWasChanged when none was passed, carrying the new position.
     */
    public MapEvent$MapObjectMoved createMovedEvent(@Nullable Point position) throws ReflectiveOperationException {
        Class eventClass = (Class) getArgs().getSerializable("OBJECT_MOVED_EVENT_CLASS_ARG");
        if (eventClass == null) {
            return new HuntingReportEvents$ReportItemPositionWasChanged(position);
        }
        // The class must be a MapObjectMoved subtype with a no-argument constructor; otherwise the
        // reflective call or the cast throws, and reportPosition catches the exception.
        MapEvent$MapObjectMoved event = (MapEvent$MapObjectMoved) eventClass.newInstance();
        event.setNewLocation(position);
        return event;
    }

    @Override
    public final void onConnectivityChanged(boolean isOnline) {
        if (doneTextView != null) {
            // Disabled only when offline and the disable-offline argument is true. Offline with
            // the argument false gives true, and online gives true in either case.
            boolean isEnabled = !(!isOnline()
                    && this.getArgs().getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false));

            doneTextView.setEnabled(isEnabled);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Bundle arguments = this.getArgs();

        if (arguments.getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false)) {
            // Connectivity changes are watched only when the argument asks for it, while onPause
            // unsubscribes in every case.
            onlineHelper.subscribe();

            if (doneTextView != null) {
                // Sets the starting state from the current connectivity using the same rule as
                // onConnectivityChanged; inside this branch the argument is true, so the result
                // equals isOnline().
                doneTextView.setEnabled(isOnline() || !(this.getArgs().getBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", false)));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        onlineHelper.unsubscribe();
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (this.mapPresenter != null && this.mapFragment != null) {
            Flowable response = this.mapFragment.disposables.observe();
            final CopyrightTextPresenter mapPresenter = this.mapPresenter;
            Disposable subscription = mapPresenter.subscription;
            // Subscribe only when there is no live subscription yet
            if (subscription == null || subscription.isDisposed()) {
                Flowable observed = response.observeOn(AndroidSchedulers.mainThread());
                CopyrightConsumer observer = new CopyrightConsumer(mapPresenter, 0);
                // Errors are not handled, and all items are requested at once.
                mapPresenter.subscription = observed.subscribe(observer);
            }
        }
        // Full screen while the dialog is visible
        this.requireActivity().getWindow().addFlags(1024);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (this.mapPresenter != null) {
            Disposable subscription = mapPresenter.subscription;
            if (subscription != null && !subscription.isDisposed()) {
                mapPresenter.subscription.dispose();
            }
            // Cleared so that the next onStart finds no live subscription and subscribes again.
            mapPresenter.subscription = null;
        }
        this.requireActivity().getWindow().clearFlags(1024);
    }

    public void ensureMapFragment() {

        // After a recreation the retained child map fragment is found by its tag and reused, so
        // initialPoint and the setup below are skipped.
        mapFragment = (MapFragment) this.getChildFragmentManager().findFragmentByTag("o4.o0");

        if (mapFragment == null) {

            // The access token is set only when none is configured, taken from secure preferences
            // or from the given default when the key is absent.
            if (MapboxOptions.getAccessToken().isEmpty()) {
                SecurePreferences instance = SecurePreferences.instance;
                String key = "MAPBOX_ACCESS_TOKEN";
                String defaultString = "YOUR_MAPBOX_ACCESS_TOKEN";
                MapboxOptions.setAccessToken(instance.getString2(key, defaultString));
            }

            HttpServiceFactory.setHttpServiceInterceptor(new HttpInterceptor(3));

            mapFragment = new MapFragment();

            Bundle mapFragmentOptions = new Bundle();

            // Without initialPoint no target coordinates are passed; the zoom of 16 is passed in
            // both cases.
            if (initialPoint != null) {
                mapFragmentOptions.putDouble("MAP_TARGET_LONGITUDE_KEY", initialPoint.longitude());
                mapFragmentOptions.putDouble("MAP_TARGET_LATITUDE_KEY", initialPoint.latitude());
            }
            mapFragmentOptions.putDouble("MAP_ZOOM_KEY", (double)16.0F);

            mapFragment.setArguments(mapFragmentOptions);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Uses the same tag as the lookup above, so a later call finds this fragment instead
            // of adding another one.
            fragmentTransaction.replace(R.id.movingMapFragmentContainer, mapFragment, "o4.o0");
            fragmentTransaction.commit();
        }

    }

}
