/*
 * Serves two unrelated callbacks through one target object. As a network response callback, target
 * is the PostFeedFragment that sent a post: on success it finishes the host and removes the
 * receivers fragment, and on error it shows an alert. As a play-services callback, target is a
 * LocationResult that is passed to the delivered LocationCallback.
 */
package com.application.hunting.fragments.feed;

import android.text.TextUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;
import com.google.android.gms.location.LocationResult;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import location.service.LocationCallback;
import network.ResponseCallback;
import playservices.PlayServicesCallback;

public final class PostFeedCallback implements ResponseCallback, PlayServicesCallback {
    /**
     * This is cast to PostFeedFragment in onSuccess and onError but to LocationResult in deliver.
     * Each instance therefore works only with the methods that match what it was built with; the
     * others throw ClassCastException.
     */
    public final Object target;

    @Override
    public void onSuccess(Object response) {
        FeedEntry feedEntry = (FeedEntry) response;
        PostFeedFragment targetFragment = (PostFeedFragment)target;

        targetFragment.finishHostActivity();

        String tag = PostReceiversFragment.class.getCanonicalName();
        // Removes the fragment by its literal name, which equals the canonical name held in tag.
        targetFragment.removeFragment("com.application.hunting.feed.post.PostReceiversFragment");
        if (targetFragment.getActivity() instanceof PostFeedActivity) {
            PostFeedActivity hostActivity = (PostFeedActivity)targetFragment.getActivity();

            // This runs only when the host is PostFeedActivity. apply() updates the in-memory
            // preferences at once, so the force-refresh flag is already set when the activity
            // finishes.
            AppPreferences.prefs.edit().putBoolean("forceRefreshFeedPref", true).apply();
            hostActivity.finish();
        }
    }

    @Override
    public void onError(EHAPIError errorResponse) {
        PostFeedFragment targetFragment = (PostFeedFragment)target;

        targetFragment.finishHostActivity();
        Crouton.cancelAllCroutons();
        // Any earlier croutons are cancelled first. TextUtils.isEmpty treats null and "" alike, so
        // either one falls back to the error's toString().
        String errorMessage = !TextUtils.isEmpty(errorResponse.getErrorMessage()) ? errorResponse.getErrorMessage() : errorResponse.toString();
        // The error crouton is shown only while the fragment is attached to an activity.
        if (targetFragment.getActivity() != null) {
            Crouton.makeText(targetFragment.getActivity(), errorMessage, Style.ALERT).show();
        }
    }

    @Override
    public void deliver(Object locationCallback) {
        ((LocationCallback)locationCallback).onLocationResult((LocationResult) target);
    }

    public PostFeedCallback(Object targetFragment) {
        this.target = targetFragment;
    }
}
