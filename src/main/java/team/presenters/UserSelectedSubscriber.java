/*
 * Event contract that adds a main-thread LocationEntity handler, which DogDetailsPresenter uses to
 * receive the picked owner.
 */
package team.presenters;

import app.ui.handlers.DogDetailsPresenterContract;
import dao.LocationEntity;

public interface UserSelectedSubscriber extends DogDetailsPresenterContract {

    void onEventMainThread(LocationEntity event);

}
