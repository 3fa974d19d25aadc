/*
 * Turns a list of users into rows for SelectionListAdapter, which also gets the selected position
 * and the listener to notify.
 */
package team.presenters;

import com.application.hunting.dao.EHUser;

import java.util.List;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;

/**
 * One selectable row per user, titled with the user's full name.
 */
public final class UserListAdapter extends SelectionListAdapter {

    public UserListAdapter(List users, int selectedPosition, SelectionListener listener) {
        super(users, selectedPosition, listener);
    }

    @Override
    public SelectionRow createRow(Object item) {
        // Every element must be an EHUser, since any other type fails the cast here with a
        // ClassCastException.
        return new SelectionRow(((EHUser) item).getFullName());
    }
}
