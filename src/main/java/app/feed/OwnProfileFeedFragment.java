/*
 * Image feed fragment for a profile, whose presenter is a FeedProfilePresenterState built from the
 * FEED_USER_ID_ARG argument. The empty view's layout and subtitle depend on whether that id equals
 * the logged-in user's id. isSessionActive switches both empty texts to the network error pair.
 */
package app.feed;

import com.application.hunting.R;
import com.application.hunting.feed.FeedImagesFragment;

import app.ui.text.EmptyViewText;

public class OwnProfileFeedFragment extends FeedImagesFragment {

    @Override
    public final int getEmptyLayoutId()
    {
        // The double cast only works on the presenter made by createPresenter. Because equals is
        // called on boxed ids, a null ownUserId gives the other-profile layout.
        FeedProfilePresenterState state = (FeedProfilePresenterState)(FeedEventBusListener)presenter;
        if (state.feedUserId.equals(state.ownUserId)) {
            return R.layout.feed_profile_my_empty_view;
        }
        return R.layout.feed_profile_other_empty_view;
    }

    @Override
    public final EmptyViewText getEmptyViewText()
    {
        int errorTitleResourceId;
        int emptyStateResourceId;

        // When isSessionActive() is true, the network error texts replace the no-posts texts.
        if (isSessionActive()) {
            errorTitleResourceId = R.string.error_network_title;
            emptyStateResourceId = R.string.text_content_could_not_be_updated;
        } else{
            FeedProfilePresenterState state = (FeedProfilePresenterState)(FeedEventBusListener)presenter;
            if (state.feedUserId.equals(state.ownUserId)) {
                emptyStateResourceId = R.string.feed_no_posts_own_profile_subtitle;
            } else {
                emptyStateResourceId = R.string.feed_no_posts_other_profile_subtitle;
            }
            errorTitleResourceId = R.string.feed_no_posts_title;
        }

        return new EmptyViewText(dialogHelper.translateResource(errorTitleResourceId), dialogHelper.translateResource(emptyStateResourceId));
    }

    @Override
    public final FeedProfilePresenterState createPresenter() {
        // requireArguments throws if no arguments were set. getLong returns 0 when the key is
        // missing.
        return new FeedProfilePresenterState(requireArguments().getLong("FEED_USER_ID_ARG"));
    }

}
