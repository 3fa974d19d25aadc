package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.ZalvoTorMovedEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;

import app.loader.ImageHelper;

import network.BaseCallback;

/**
 * Reports the outcome of a tracker save. On success it posts an ZalvoTorMovedEvent carrying the
 * saved tracker.
 */
public final class TrackerSaveCallback extends BaseCallback<ZalvoTor> {
    public final EditZalvoTorFragment fragment;

    public TrackerSaveCallback(EditZalvoTorFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        ImageHelper.enqueueClear();
        fragment.showError(error, fragment.deviceIdErrorTextView);
    }

    @Override
    public final void onSuccess(ZalvoTor event) {
        ImageHelper.enqueueClear();
        ZalvoTorMovedEvent trackerEvent = new ZalvoTorMovedEvent(event);
        // The event is posted after enqueueClear and before enqueueDefault. That order is
        // kept here.
        EasyhuntApp.eventBus.postSticky(trackerEvent);
        ImageHelper.enqueueDefault();
    }
}
