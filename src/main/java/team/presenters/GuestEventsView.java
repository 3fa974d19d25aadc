/*
 * Event contract that adds main-thread handlers for UserHolder and UserCell events to
 * DogDetailsPresenterContract.
 */
package team.presenters;

import app.holder.UserCell;
import app.holder.UserHolder;
import app.ui.handlers.DogDetailsPresenterContract;

public interface GuestEventsView extends DogDetailsPresenterContract {

    void onEventMainThread(UserHolder event);

    void onEventMainThread(UserCell event);

}
