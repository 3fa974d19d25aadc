package feedprofile;

import app.feed.FeedProfilePresenter;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

/**
 * Answer to the upload of a new photo for the own feed profile. On success the profile user is
 * loaded again so the header shows the new photo; on failure the error is shown.
 */
public final class ProfilePhotoUploadCallback extends BaseCallback<Void> {

    public final FeedProfilePresenter presenter;

    public ProfilePhotoUploadCallback(FeedProfilePresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Void result) {
        presenter.hideLoading();
        // Neither a full reload nor a feed reload: the user is fetched again and the feed view
        // redrawn with it.
        presenter.loadFeed(false, false);
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.hideLoading();
        presenter.showError(error, false);
    }
}
