package app.login;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;

import eventbus.EventHub;

import app.events.login.HuntModeCheckedEvent;

public final class CheckedChangeHandler
        implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeHandler() {}

    /**
     * Each change posts a new HuntModeCheckedEvent that carries only the checked state. The button
     * itself is not passed on.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked) {
        EventHub eventBus = EasyhuntApp.eventBus;
        Boolean checked = isChecked;
        HuntModeCheckedEvent event = new HuntModeCheckedEvent();
        event.checked = checked;
        eventBus.post(event);
    }
}
