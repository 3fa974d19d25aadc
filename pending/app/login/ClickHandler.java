package app.login;

import android.view.View;

import com.application.hunting.EasyhuntApp;

import dao.ClickEvent;

/**
 * Posts a click event on the app's event bus.
 */
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler() {
    }

    /**
     * Each click posts a new ClickEvent. The clicked view is not passed on.
     */
    @Override
    public void onClick(final View v) {
        EasyhuntApp.eventBus.post(new ClickEvent());
    }
}
