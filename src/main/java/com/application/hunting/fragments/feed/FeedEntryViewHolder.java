/*
 * View holder for one feed entry row. The constructor finds every child view once, styles the
 * attendance tags, makes itself the click listener for seven views and routes taps on the
 * description through a SingleTapListener. onClick dispatches on the clicked view's id: it opens
 * the update, delete and report popup, posts holder objects to the FeedPresenter registry or the
 * app event bus, starts a calendar event request, cycles camera images or expands comments.
 * feedEntry is assigned from outside this class and must be set before any click arrives, since
 * every branch reads it.
 */
package com.application.hunting.fragments.feed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;

import app.feed.handlers.CalendarEventCallback;
import app.holder.IdHolder;
import app.holder.MutableFeedEntryHolder;
import network.BaseCallback;
import app.presenter.BasePresenter;
import app.model.ids.ConstantIdHolder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.ApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import holders.SectionViewHolder;
import graphics.BitmapUtils;

public final class FeedEntryViewHolder extends SectionViewHolder implements View.OnClickListener {

    /**
     * Adapter that supplies the presenter, translation resources and model used by the click
     * handlers.
     */
    public final FeedAdapter owner;

    public FeedEntry feedEntry;
    /**
     * Zero-based position in feedEntry.cameraImages of the picture shown; it starts at 0, and the
     * arrow buttons keep it inside the list by wrapping around.
     */
    public int imageIndex;
    public final RelativeLayout imageLayout;
    public final ImageView entryImage;
    public final TextView footerDescription;
    public final TextView showMoreText;
    public final TextView likersText;
    public final ImageButton deleteButton;
    public final ImageButton likeButton;
    public final ImageButton leftImageButton;
    public final ImageButton rightImageButton;
    public final TextView currentImageText;
    public final View calendarEventView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView miscView;
    public final TextView rsvpView;
    public final TextView notInvitedView;
    public final TextView attendingView;
    public final TextView notAttendingView;
    public final TextView dontKnowView;
    public final TextView noAnswerView;
    public final Group attendGroup;

    @SuppressLint("ClickableViewAccessibility")
    public FeedEntryViewHolder(FeedAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.imageLayout = itemView.findViewById(R.id.image_layout);
        this.entryImage = itemView.findViewById(R.id.feedEntryImage);
        this.footerDescription = itemView.findViewById(R.id.feedEntryFooterDescription);
        this.deleteButton = itemView.findViewById(R.id.feedEntryDeleteButton);
        this.likeButton = itemView.findViewById(R.id.feedEntryLikeButton);
        this.likersText = itemView.findViewById(R.id.feedEntryLikersText);
        this.showMoreText = itemView.findViewById(R.id.showMoreTextView);
        this.leftImageButton = itemView.findViewById(R.id.left_image_button);
        this.rightImageButton = itemView.findViewById(R.id.right_image_button);
        this.currentImageText = itemView.findViewById(R.id.current_image_text_view);
        this.calendarEventView = itemView.findViewById(R.id.feedEntryCalendarEvent);
        this.titleView = itemView.findViewById(R.id.title_text_view);
        this.dateView = itemView.findViewById(R.id.date_text_view);
        this.miscView = itemView.findViewById(R.id.misc_text_view);
        this.rsvpView = itemView.findViewById(R.id.rsvp_text_view);
        this.notInvitedView = itemView.findViewById(R.id.not_invited_text_view);
        this.attendingView = itemView.findViewById(R.id.attending_text_view);
        this.notAttendingView = itemView.findViewById(R.id.not_attending_text_view);
        this.dontKnowView = itemView.findViewById(R.id.dont_know_text_view);
        this.noAnswerView = itemView.findViewById(R.id.no_answer_text_view);
        this.attendGroup = itemView.findViewById(R.id.attend_group);

        // Tag styling is done once here rather than per entry because applyTagStyle depends only
        // on resources, never on the bound entry.
        applyTagStyle(attendingView, R.color.ocher);
        applyTagStyle(notAttendingView, R.color.red);
        applyTagStyle(dontKnowView, R.color.dark_medium_gray);
        applyTagStyle(noAnswerView, R.color.medium_gray);

        deleteButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
        calendarEventView.setOnClickListener(this);
        leftImageButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        likersText.setOnClickListener(this);

        // The description gets a gesture detector instead of a click listener, so that only a
        // confirmed single tap, handled by SingleTapListener, posts the entry's velvoDexId.
        GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new SingleTapListener(this));
        footerDescription.setOnTouchListener(new TouchGestureListener(gestureDetector));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedEntryDeleteButton: {
                // The popup is anchored to the delete button, and its listener receives the entry
                // bound at this moment.
                PopupMenu deletePopup = new PopupMenu(view.getContext(), view);
                deletePopup.inflate(R.menu.menu_update_or_delete_feed_entry);

                Menu menu = deletePopup.getMenu();
                MenuItem deleteMenuItem = menu.findItem(R.id.deleteFeedEntryItem);
                deleteMenuItem.setVisible(feedEntry.canDelete);
                // All three items take their enabled state from FeedAdapter.canInteract(), so when
                // it is false, any item that is visible is shown but disabled.
                deleteMenuItem.setEnabled(FeedAdapter.canInteract());

                MenuItem updateMenuItem = menu.findItem(R.id.updateFeedEntryItem);
                updateMenuItem.setVisible(feedEntry.canEdit);
                updateMenuItem.setEnabled(FeedAdapter.canInteract());

                // show report only for entries that can be neither deleted nor updated
                MenuItem reportMenuItem = menu.findItem(R.id.reportFeedEntryItem);
                reportMenuItem.setVisible(!feedEntry.canDelete && !feedEntry.canEdit);
                reportMenuItem.setEnabled(FeedAdapter.canInteract());

                deletePopup.setOnMenuItemClickListener(new FeedEntryMenuListener(this, feedEntry));
                // Translating before show() means the popup appears with the translated titles.
                owner.resources.translatePopupMenu(deletePopup);
                deletePopup.show();
                break;
            }
            case R.id.feedEntryImage: {
                Long velvoDexId = feedEntry.velvoDexId;
                BasePresenter presenter = (FeedPresenter) owner.presenter;
                // Entries without a velvoDexId post nothing.
                if (velvoDexId != null) {
                    presenter.registry.post(new ConstantIdHolder(velvoDexId));
                }
                break;
            }
            case R.id.feedEntryLikersText: {
                BasePresenter presenter = (FeedPresenter) owner.presenter;
                MutableFeedEntryHolder likersHolder = new MutableFeedEntryHolder();
                likersHolder.entry = feedEntry;
                presenter.registry.post(likersHolder);
                break;
            }
            case R.id.feedEntryLikeButton:
                // Likes go to the app-wide EasyhuntApp.eventBus rather than the presenter
                // registry, carrying only the entry id.
                EasyhuntApp.eventBus.post(new IdHolder(feedEntry.id));
                break;
            case R.id.feedEntryCalendarEvent: {
                // Requires the entry to have a calendar event, since getId is called on it without
                // a null check.
                Long calendarEventId = feedEntry.calendarEvent.getId();
                Long entryId = feedEntry.id;
                FeedPresenter feedPresenter = (FeedPresenter) owner.presenter;
                // cancel a pending calendar event request before starting a new one
                BaseCallback previousCallback = feedPresenter.pendingRequest;
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                // Keeping the new callback in pendingRequest lets the next tap cancel it through
                // the check above. startLoading(false) runs before the request is sent.
                feedPresenter.pendingRequest = new CalendarEventCallback(feedPresenter, entryId);
                feedPresenter.startLoading(false);
                ((ApiClient) feedPresenter.networkHelper).loadCalendarEvent(calendarEventId, feedPresenter.pendingRequest);
                break;
            }
            case R.id.left_image_button:
                // Example with three images: at index 0 a left tap gives -1, which wraps to 2; at
                // index 2 a right tap gives 3, which wraps to 0. Both directions need at least one
                // image.
                imageIndex--;
                if (imageIndex == -1) {
                    imageIndex = feedEntry.cameraImages.size() - 1;
                }
                showCurrentImage();
                break;
            case R.id.right_image_button:
                imageIndex++;
                if (imageIndex == feedEntry.cameraImages.size()) {
                    imageIndex = 0;
                }
                showCurrentImage();
                break;
            case R.id.showMoreTextView:
                // The flag is set on the entry before refreshEntry is called with its id, so the
                // refresh sees the expanded state.
                feedEntry.showAllComments = true;
                owner.model.refreshEntry(feedEntry.id);
                break;
        }
    }

    /**
     * Appends the count in parentheses to the translated text; for example, a label translating to
     * Attending with count 4 gives Attending (4).
     */
    public String formatLabel(@StringRes int resId, Integer count) {
        return owner.resources.translateResource(resId) + " (" + count + ")";
    }

    /**
     * The resolved color is passed to createRoundedDrawable for both of its color arguments.
     * Horizontal padding uses xs_padding and vertical padding the smaller xxxs_padding.
     */
    public void applyTagStyle(TextView tagView, @ColorRes int colorResId) {
        Resources resources = itemView.getResources();
        int padding = resources.getDimensionPixelOffset(R.dimen.xs_padding);
        int verticalPadding = resources.getDimensionPixelOffset(R.dimen.xxxs_padding);
        int radius = resources.getDimensionPixelSize(R.dimen.s_radius);
        int color = EasyhuntApp.appContext.getColor(colorResId);

        tagView.setPadding(padding, verticalPadding, padding, verticalPadding);
        tagView.setBackground(BitmapUtils.createRoundedDrawable(color, color, radius));
    }

    public void showCurrentImage() {
        // Picasso shows the placeholder until the image at imageIndex loads into entryImage.
        RequestCreator creator = Picasso.get().load(feedEntry.cameraImages.get(imageIndex));
        creator.placeholder(R.drawable.image_loading_placeholder);
        creator.into(entryImage);

        // The counter is one-based: index 1 of three images shows 2/3.
        String indexString = String.format("%d/%d", imageIndex + 1, feedEntry.cameraImages.size());
        currentImageText.setText(indexString);
    }
}
