/*
 * Declares the `GuestCodeEvent` handler that `GuestCodesPresenter` implements.
 */
package app.team.guestcodes;

import dao.GuestCodeEvent;
import app.presenter.EventBusSubscriber;

public interface GuestCodeEventSubscriber extends EventBusSubscriber {

    void onEventMainThread(GuestCodeEvent event);
}
