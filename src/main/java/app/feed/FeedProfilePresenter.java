/*
 * Presents a feed profile, either the logged-in user's or another user's, and isMyProfile decides
 * which. The two-argument loadFeed is the central step: it cancels the pending user request, then
 * fetches the user through a new FeedUserLoadCallback, whose success stores the user and reloads
 * or refreshes the feed. The one-argument loadFeed is the inherited feed load and is a separate
 * method. Bus events and lifecycle calls either reload through loadFeed or repaint through
 * refreshFeedView, which posts a ProfileOpenRunnable carrying a FeedUserRequestParams with the
 * current user.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.utils.LanguageUtils;

import network.BaseCallback;
import app.database.HuntingDb;
import app.feed.handlers.EntryListHolder;
import app.feed.handlers.FeedRefreshCallback;
import app.feed.handlers.ProfileOpenRunnable;
import app.holder.UserCell;
import app.holder.UserHolder;
import app.hunting.messaging.MessagingEvent;
import app.language.LanguageChangedEvent;
import app.support.SupportEvent;
import util.CollectionUtils;

public final class FeedProfilePresenter extends FeedPresenter implements FeedEventSubscriber {
    public boolean isLoading = false;
    public EHFeedUser user;
    /**
     * The one pending user request. loadFeed and detach cancel it before it is replaced or the
     * view goes away.
     */
    public FeedUserLoadCallback locationCallback;
    public String errorMessage;

    /**
     * A null user counts as the own profile (see isMyProfile).
     */
    public FeedProfilePresenter(EHFeedUser userId)
    {
        errorMessage = "";
        this.user = userId;
    }

    @Override
    public void onEventMainThread(LanguageChangedEvent event) {

        // Dismisses any open language dialog, stores the effective language in the fragment's
        // dialog helper, and recreates the activity.
        if (view instanceof ProfileFeedView) {
            DialogFragment dialog = (SimpleFragmentDialog) ((FeedFragment)(ProfileFeedView)view).getChildFragmentManager().findFragmentByTag(FeedFragment.LANGUAGE_TAG);
            if (dialog != null) {
                dialog.dismiss();
            }

            FeedFragment feed = ((FeedFragment)(ProfileFeedView)view);

            String language = LanguageUtils.getEffectiveLanguage();
            feed.dialogHelper.setLanguage(language);
            if (feed.requireActivity() != null) {
                feed.requireActivity().recreate();
            }
        }
    }

    @Override
    public void onEventMainThread(SupportEvent event) {
        if (view instanceof ProfileFeedView) {
            DialogFragment dialog = (SimpleFragmentDialog) ((FeedFragment)(ProfileFeedView)view).getChildFragmentManager().findFragmentByTag(FeedFragment.SUPPORT_TAG);

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onEventMainThread(UserCell event) {
        // Only another user's profile follows UserCell updates, and only when the event's user has
        // the same id. The new user then triggers the inherited one-argument feed load.
        if (!isMyProfile()) {
            if ((user != null) && (user.getId().equals(event.user.getId()))) {
                user = event.user;
                loadFeed(false);
            }
        }
    }

    @Override
    public void onEventMainThread(UserHolder event) {
        // The own profile takes the new user from UserHolder and repaints without a network
        // request.
        if (isMyProfile()) {
            user = event.user;
            refreshFeedView();
        }
    }

    @Override
    public void onEventMainThread(MessagingEvent event) {
        if (isMyProfile()) {
            refreshFeedView();
        }
    }

    @Override
    public final void onAttach() {
        loadFeed(true, true);
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {
        // Nothing happens without an attached profile view. If the device is online and there are
        // no entries yet, the whole profile is loaded again; otherwise the base class handles the
        // change.
        if (!(view instanceof ProfileFeedView)) {
            return;
        }

        if (isNetworkAvailable() && CollectionUtils.isEmpty(entries)) {
            loadFeed(true, true);
        } else {
            super.onConnectivityChanged(connected);
        }
    }

    @Override
    public final void onStop() {
        register();
        if (isMyProfile()) {
            refreshFeedView();
        }
    }

    @Override
    public final void startLoad(FeedRefreshCallback feedPageCallback) {
        // The feed is filtered by getUnsetId, so -2 is sent when user is null. The -1 sits where
        // fetchEntry passes an entry id.
        ApiClient manager = (ApiClient) networkHelper;
        manager.loadFiltered(getUnsetId(), -1L, feedPageCallback);
    }

    /**
     * fullReload and reloadFeed are stored in the new FeedUserLoadCallback. Once the user arrives,
     * they choose between loadFeed(true), loadFeed(false) and refreshFeed(false).
     */
    public final void loadFeed(boolean fullReload, boolean reloadFeed) {
        // Cancelling first keeps a single pending user request.
        if (locationCallback != null) {
            ((BaseCallback) locationCallback).cancel();
        }
        locationCallback = new FeedUserLoadCallback(this, fullReload, reloadFeed);
        setLoadingMore(false);

        // isMyProfile is true when user is null, so user is never null in the other-user branch
        // that calls fetchFollowers.
        if (isMyProfile()) {

            // When offline, the stored feed user is passed straight to onSuccess, so the callback
            // runs inside this call.
            if (isNetworkAvailable()) {
                ((ApiClient)networkHelper).loadCurrentUserProfile(locationCallback);
            } else {
                locationCallback.onSuccess(HuntingDb.findFeedUser());
            }
        } else {
            ((ApiClient)networkHelper).fetchFollowers(user.getId(), locationCallback);
        }
    }

    public final void refreshFeedView() {
        if (view instanceof ProfileFeedView) {
            // The cast relies on createFeedRequest returning a FeedUserRequestParams. The runnable
            // is posted to the fragment's handler rather than run here.
            EntryListHolder feedRequest = createFeedRequest();
            ((FeedFragment)(ProfileFeedView)view).handler.post((new ProfileOpenRunnable(
                    ((FeedFragment)(ProfileFeedView)view), ((FeedUserRequestParams)feedRequest))));
        }
    }

    @Override
    public final void fetchEntry(long id, BaseCallback callback) {
        ApiClient manager = (ApiClient) networkHelper;
        manager.loadFiltered(getUnsetId(), id, callback);
    }

    @Override
    public final boolean isAttached() {
        return view instanceof ProfileFeedView;
    }

    public final boolean isMyProfile() {
        // Example: a user with id 42 and a stored feed profile id of 42 is the own profile. A null
        // user is the own profile too.
        return (user == null) || (user.getId().longValue() == AppPreferences.getFeedProfileId());
    }

    @Override
    public final EntryListHolder createFeedRequest() {
        // Builds the subclass request from the base request's entries and dirty flag, then adds
        // the current user so ProfileOpenRunnable knows whose profile it is.
        EntryListHolder feedRequest = super.createFeedRequest();
        FeedUserRequestParams feedUserRequest = new FeedUserRequestParams(feedRequest.entries);

        feedUserRequest.dirty = feedRequest.dirty;
        feedUserRequest.user = user;

        return feedUserRequest;
    }

    @Override
    public final long getUnsetId(){
        if (user != null) {
            return user.getId();
        }
        // -2 stands for "no user" in the filtered feed calls.
        return -2L;
    }

    @Override
    public final void detach() {
        // After the base detach, the pending user request is also cancelled.
        super.detach();
        if (locationCallback != null) {
            ((BaseCallback) locationCallback).cancel();
        }
    }

    /**
     * Whether the profile description is being edited; kept across recreation by FeedFragment.
     */
    public boolean isEditProfileDescriptionMode = false;

    /**
     * The description text being edited, kept across recreation by FeedFragment.
     */
    public String editedProfileDescription = "";

    /** Same as isMyProfile. */
    public final boolean isOwnProfile() {
        return isMyProfile();
    }
}
