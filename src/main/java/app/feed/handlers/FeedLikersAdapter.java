package app.feed.handlers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedLikersFragment;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;
import app.network.dto.UserSummary;

import java.util.ArrayList;
import java.util.List;

public final class FeedLikersAdapter extends SelectionListAdapter {

    public final FeedLikersFragment fragment;

    public FeedLikersAdapter(FeedLikersFragment fragment, List objects, SelectionListener activity) {
        super(new ArrayList(), -1, activity);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(objects);
    }

    @Override
    public SelectionRow createRow(Object item) {
        UserSummary user = (UserSummary) item;
        // Row text is off-black when isLoggedIn() holds and gray otherwise. The color resource is resolved
        // through the application context.
        int color = fragment.isLoggedIn() ? R.color.off_black : R.color.gray;
        color = EasyhuntApp.appContext.getColor(color);
        return new SelectionRow(user.fullName, color);
    }
}
