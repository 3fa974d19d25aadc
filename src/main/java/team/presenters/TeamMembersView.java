/*
 * Event contract for the team members presenter, handling SightingEntity and DogLink events on the
 * main thread.
 */
package team.presenters;

import app.presenter.EventBusSubscriber;
import dao.DogLink;
import dao.SightingEntity;

public interface TeamMembersView extends EventBusSubscriber {

    void onEventMainThread(SightingEntity event);

    void onEventMainThread(DogLink data);

}
