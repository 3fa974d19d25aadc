package team.presenters;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHUser;

import java.util.List;

import app.map.events.SelectionListener;
import searchevents.ShowUserDetailsEvent;

/**
 * Opens the details of the user picked in a user list.
 */
public final class UserListItemFactory implements SelectionListener {

    /**
     * The same list the adapter shows, so a row position indexes it.
     */
    public final List users;

    public UserListItemFactory(List users) {
        this.users = users;
    }

    @Override
    public void onItemSelected(int position) {
        EHUser user = (EHUser) users.get(position);
        EasyhuntApp.eventBus.post(new ShowUserDetailsEvent(user.getId()));
    }
}
