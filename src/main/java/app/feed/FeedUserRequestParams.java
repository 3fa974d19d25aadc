/*
 * Feed request that carries the profile's user next to the entry list.
 * FeedProfilePresenter.createFeedRequest builds it.
 */
package app.feed;

import com.application.hunting.dao.EHFeedUser;

import app.feed.handlers.EntryListHolder;

import java.util.ArrayList;

public final class FeedUserRequestParams extends EntryListHolder {

    public EHFeedUser user;

    public FeedUserRequestParams(ArrayList list)
    {
        super(list);
    }

}
