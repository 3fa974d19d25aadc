/*
 * One object, fixed at construction to a target and an integer type, serves either a font-apply
 * hook or a network response. Which role it plays depends on the method the caller invokes. For
 * type 1, success and failure both post a MapPointEvent for the stored Point on the app event bus.
 * For any other type, a failure shows a comment-update error status, and a success closes the
 * comment editor and reloads the comments.
 */
package app.calendar;

import android.graphics.Typeface;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.map.MapPointEvent;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.network.error.EHAPIError;
import com.mapbox.geojson.Point;

import network.ResponseCallback;
import app.network.dto.FeedDto;
import com.google.android.material.resources.CancelableFontCallback.ApplyFont;
import app.velvodex.ui.ReportInfoFragment;
import app.velvodex.ui.ReportInfoPresenter2;

/**
 * The role depends on target and type. As an ApplyFont the target is the text helper. As a
 * response callback, type 1 takes a Point and any other type takes a ReportInfoPresenter2.
 */
public final class FontCallback implements ResponseCallback, ApplyFont {

    public final int type;
    public final Object target;

    public FontCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void apply(Typeface typeface) {
        // The cast holds only when the target is a CollapsingTextHelper; any other target throws
        // ClassCastException here.
        com.google.android.material.internal.CollapsingTextHelper textHelper = (com.google.android.material.internal.CollapsingTextHelper) this.target;
        // The text is laid out again only when the typeface actually changed.
        textHelper.setCollapsedTypeface(typeface);
    }

    @Override
    public void onError(EHAPIError eHAPIError) {
        // For type 1, failure does the same as success, so the Point event is posted either way.
        switch (this.type) {
            case 1:
                EasyhuntApp.eventBus.post(new MapPointEvent((Point) this.target));
                return;
            default:
                ((ReportInfoPresenter2) this.target).showStatus(R.string.feed_update_comment_failed_message);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            case 1:
                // The reply body carries nothing for this type; only the stored Point is used.
                Void unused = (Void) obj;
                EasyhuntApp.eventBus.post(new MapPointEvent((Point) obj2));
                return;
            default:
                FeedDto feedDto = (FeedDto) obj;
                ReportInfoPresenter2 reportInfoPresenter2 = (ReportInfoPresenter2) obj2;
                // The editor is closed only while the view is attached, but comments are reloaded
                // in both cases.
                if (reportInfoPresenter2.isAttached()) {
                    ReportInfoFragment reportInfoFragment = (ReportInfoFragment) reportInfoPresenter2.view;
                    String str = UpdateFeedCommentFragment.class.getName();
                    reportInfoFragment.closeFragment(UpdateFeedCommentFragment.class.getName());
                }
                reportInfoPresenter2.reloadComments();
                return;
        }
    }
}
