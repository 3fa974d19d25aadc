/*
 * Runs a small form that checks the typed guest code locally, sends it through the sync manager
 * and reports the outcome. onViewCreated must run before onClick: it fetches the child
 * GuestCodeFragment that onClick reads, and applies the SHOW_HEADER_ARG flag to the header child
 * fragment.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.map.BaseMapFragment;
import app.quaterel.ConnectGuestCodeClickHandler;
import itemevents.ItemFormClosedEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.GuestCodeFragment;
import com.google.android.gms.internal.measurement.FragmentUtils;

import network.ResponseCallback;

/**
 * Form that joins another team with a guest code: the six digits typed are sent to the server, and
 * the form closes with a message once the code is used.
 */
public class ConnectWithGuestCodeFragment extends BaseMapFragment {
    public GuestCodeFragment guestCodeFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_with_guest_code, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Fragment header = getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        // With no arguments or no header fragment, the header keeps its layout state; with
        // arguments but no SHOW_HEADER_ARG key, it is shown, since the default is true.
        if (arguments != null && header != null) {
            FragmentUtils.setShown(getChildFragmentManager(), header, arguments.getBoolean("SHOW_HEADER_ARG", true));
        }
        // The cast assumes the layout holds a GuestCodeFragment under this id; onClick uses it
        // directly, so it must be present.
        guestCodeFragment = (GuestCodeFragment) getChildFragmentManager().findFragmentById(R.id.guest_code_fragment);
        view.findViewById(R.id.connect_guest_code_button).setOnClickListener(new ConnectGuestCodeClickHandler(this));
    }

    public void onClick(View view) {
        // An incomplete code is rejected locally, with no request sent and no loading indicator
        // shown.
        if (!guestCodeFragment.isCodeComplete()) {
            showErrorCode(R.string.error_wrong_guest_code_message);
            return;
        }
        // The indicator is shown before the request and hidden first in both callbacks, so either
        // reply removes it.
        showLoading();
        EasyhuntApp.syncManager.useGuestCode(guestCodeFragment.getCode(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                // The map's forms close through its event, as the team switch does.
                showMessage(getString(R.string.message_guest_code_used), false);
                EasyhuntApp.eventBus.post(new ItemFormClosedEvent());
            }

            @Override
            public void onError(EHAPIError error) {
                hideLoading();
                // Shows the error's own text with the flag true, where success passes false; no
                // close event is posted, so the form stays open for another try.
                showMessage(error.getErrorMessage(), true);
            }
        });
    }
}
