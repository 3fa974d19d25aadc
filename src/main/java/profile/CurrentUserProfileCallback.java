package profile;

import android.view.View;

import app.errors.ErrorReporter;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.fragments.feed.BaseFeedFragment;
import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

/**
 * Answer to the load of the own feed profile that a follower list asks for when it opens. The
 * loaded users are stored and the list rebuilds itself on the sync event, so success only ends
 * the loading state; a failure is shown on the list.
 */
public final class CurrentUserProfileCallback extends BaseCallback<EHFeedUser> {

    public final BaseFeedFragment fragment;

    public CurrentUserProfileCallback(BaseFeedFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EHFeedUser user) {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(EHAPIError error) {
        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.INVISIBLE);
        }
        ErrorReporter.report(error, fragment, false);
    }
}
