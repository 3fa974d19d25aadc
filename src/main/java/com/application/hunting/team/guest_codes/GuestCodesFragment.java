/*
 * Lists the guest codes and lets the user create one that starts on a picked date. onViewCreated
 * binds the view and creates the presenter. The LazyLoadFragment hooks then attach the presenter
 * and load the codes in onInitialize, and call the presenter's start and stop methods on
 * visibility changes. The create button opens a date picker targeting this fragment with request
 * code 0. onActivityResult turns a positive result into a creation request whose callback is
 * stored on the presenter. The info button posts a GuestCodeInfoEvent.
 */
package com.application.hunting.team.guest_codes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import network.BaseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.DatePickerDialog;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.GuestCodeReloader;
import com.application.hunting.network.retrofit2.GuestCodeUpdater;
import com.application.hunting.network.retrofit2.IdLookupCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.utils.DateFormatUtils;

import events.GuestCodeInfoEvent;

import app.map.LazyLoadFragment;

import app.team.guestcodes.GuestCodeInfoCallback;
import app.team.guestcodes.GuestCodesPresenter;

import app.presenter.PresenterView;

import org.joda.time.DateTime;

public class GuestCodesFragment extends LazyLoadFragment implements PresenterView {
    public Unbinder unbinder;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.create_guest_code_button)
    public Button createGuestCodeButton;

    @BindView(R.id.guest_codes_recycler_view)
    public RecyclerView guestCodesRecyclerView;

    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;

    /**
     * Assigned in onViewCreated, and every lifecycle hook and click handler below uses it.
     */
    public GuestCodesPresenter presenter;

    @Override
    public final void onBecomeInvisible() {
        presenter.onStart();
    }

    @Override
    public final void onInitialize() {
        // The attach comes first, so the presenter holds this view and lifecycle before loading
        // starts.
        presenter.attach(this, getLifecycle());
        presenter.loadGuestCodes();
    }

    @Override
    public final void onBecomeVisible() {
        presenter.onStop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a positive result for request code 0, which is the date picker opened from onClick,
        // is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // The picked date is read as a serialized DateTime and converted to whole
                    // seconds by integer division. For example, 90,500 ms becomes 90 s, and the
                    // remainder is dropped.
                    final DateTime startDate = (DateTime) data.getSerializableExtra(DatePickerDialog.PICKED_DATE_EXTRA);
                    long startSeconds = startDate.getMillis() / 1000L;

                    // replace any pending request and create a guest code starting at the picked date
                    BaseCallback previousCallback = presenter.codeCallback;
                    // Any earlier callback is cancelled before a new one replaces it in
                    // presenter.codeCallback.
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    presenter.codeCallback = new GuestCodeInfoCallback(presenter);
                    presenter.showProgress();
                    // Unlike the details screen, the client here is the application-wide
                    // EasyhuntApp.syncManager rather than one taken from the presenter.
                    ApiClient dataManager = EasyhuntApp.syncManager;
                    Long startTime = startSeconds;
                    GuestCodeInfoCallback callback = presenter.codeCallback;
                    // The request callback pairs the presenter callback with a GuestCodeUpdater
                    // and a GuestCodeReloader, and the call itself carries the start time in
                    // seconds.
                    ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager,
                            callback, new GuestCodeUpdater(), new GuestCodeReloader());
                    RequestUtilsKt.enqueueCall(new IdLookupCall(dataManager, startTime), requestCallback, callback);
                    break;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_codes, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unbinder is set in onViewCreated, so it is only present once the view has been created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        presenter = new GuestCodesPresenter();
        // The presenter is created before the superclass call, because onInitialize,
        // onBecomeVisible and onBecomeInvisible all use it.
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_guest_code_button: {
                if (presenter.isAttached()) {
                    // The picker opens on the current time in the system time zone.
                    final DateTime currentTime = DateTime.now(DateFormatUtils.getSystemTimeZone());
                    Fragment fragment = (GuestCodesFragment) presenter.view;
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    String dialogTag = DatePickerDialog.PICKED_DATE_EXTRA;
                    String tag = "com.application.hunting.dialogs.e".concat("_GuestCodeStartDate");
                    if (fragmentManager != null) {
                        // reuse the date picker if it is already shown
                        DatePickerDialog dialog = (DatePickerDialog) fragmentManager.findFragmentByTag(tag);
                        if (dialog == null) {
                            dialog = DatePickerDialog.newInstance(
                                    fragment.getString(R.string.text_select_start_date), currentTime,
                                    fragment.getString(R.string.ok_button), fragment.getString(R.string.cancel_button), null);
                            // Request code 0 sends the picked date to case 0 of onActivityResult.
                            dialog.setTargetFragment(fragment, 0);
                        }
                        dialog.show(fragmentManager, tag);
                    }
                }
                break;
            }

            case R.id.info_guest_code_button: {
                // Posted to the application event bus; this fragment does nothing else with the
                // click.
                EasyhuntApp.eventBus.post(new GuestCodeInfoEvent());
                break;
            }
        }
    }
}
