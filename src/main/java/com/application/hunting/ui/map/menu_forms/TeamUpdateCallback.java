/*
 * Handles the response to a team change for the tracker edited in EditZalvoTorFragment. Both
 * outcomes first call ImageHelper.enqueueClear. On success the team held by this callback is
 * applied to fragment.zalvoTor. On error it is shown in the device id error view and the local
 * tracker is left unchanged.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;

import app.loader.ImageHelper;

import network.ResponseCallback;

public final class TeamUpdateCallback implements ResponseCallback<Void> {
    public final EditZalvoTorFragment fragment;
    public final ZalvoTor.Team team;

    public TeamUpdateCallback(EditZalvoTorFragment fragment, ZalvoTor.Team team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public final void onError(EHAPIError error) {
        ImageHelper.enqueueClear();
        fragment.showError(error, fragment.deviceIdErrorTextView);
    }

    @Override
    public final void onSuccess(Void result) {
        ImageHelper.enqueueClear();
        fragment.zalvoTor.updateTeam(team);
    }
}
