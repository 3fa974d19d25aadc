package app.login;

import android.view.View;

import com.application.hunting.EasyhuntApp;

import app.events.guest.GuestCodeRequestedEvent;

/**
 * Posts a click event on the app's event bus.
 */
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler() {
    }

    /**
     * Each click posts a new GuestCodeRequestedEvent. The clicked view is not passed on.
     */
    @Override
    public void onClick(final View v) {
        EasyhuntApp.eventBus.post(new GuestCodeRequestedEvent());
    }
}
