package app.login;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;

import eventbus.EventHub;

import toggles.CheckedChangedEvent;

public final class CheckedChangeHandler
        implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeHandler() {}

    /**
     * Each change posts a new CheckedChangedEvent that carries only the checked state. The button
     * itself is not passed on.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked) {
        EventHub eventBus = EasyhuntApp.eventBus;
        Boolean checked = isChecked;
        CheckedChangedEvent event = new CheckedChangedEvent();
        event.checked = checked;
        eventBus.post(event);
    }
}
