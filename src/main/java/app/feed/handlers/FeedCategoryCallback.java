/*
 * When the request succeeds, cancels the feed-category notifications through PushMessageUtils; the
 * result carries no data, and the tag goes unchanged to the base callback.
 */
package app.feed.handlers;

import network.BaseCallback;

import com.application.hunting.firebase.messaging.CloudMessageData$Category;

public final class FeedCategoryCallback extends BaseCallback<Void> {

    public FeedCategoryCallback(String tag) {
        super(tag);
    }

    @Override
    public void onSuccess(Void result) {
        androidx.core.widget.PushMessageUtils.cancelNotifications(CloudMessageData$Category.FEED, null, null);
    }
}
