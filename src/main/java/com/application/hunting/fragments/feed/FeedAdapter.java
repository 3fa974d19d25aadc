/*
 * Binds one feed entry per row into a FeedEntryViewHolder. It fills the image area (a game-camera
 * gallery, a single thumbnail or nothing) and a description footer that may link a hunting report.
 * It also fills a calendar event block with answer counts, the show-more-comments link, the like
 * button tint, the likers line and the delete button. Views are set in both branches of each
 * choice because holders are reused across entries. Interactivity follows the network state
 * through canInteract(), and the row count comes from the shared model's computeMaxIndex(). model
 * and resources are assigned from outside and must be set before the section is counted or a
 * holder is created.
 */
package com.application.hunting.fragments.feed;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateFormatUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.database.HuntingDb;
import app.network.dto.UserSummary;
import app.feed.handlers.FeedEventListener;
import links.TextLinkifier;
import app.login.NetworkLoginManager;
import sections.SectionAdapter;
import app.strings.TranslationManager;
import holders.SectionViewHolder;
import app.map.events.LayoutUtils;

import java.util.List;

public final class FeedAdapter extends SectionAdapter {

    /**
     * Shared feed model, the same type CommentAdapter reads. getEntry(position) resolves the entry
     * for a row, and computeMaxIndex() gives the row count.
     */
    public app.feed.handlers.FeedAdapter model;

    public FeedEventListener presenter;

    public TranslationManager resources;

    /**
     * Reads the online state fresh on every call, so each bind reflects the connection at that
     * moment.
     */
    public static boolean canInteract() {
        return NetworkLoginManager.getInstance().isOnline();
    }

    @Override
    public final void bindViewHolder(SectionViewHolder holder, final int position) {

        FeedEntryViewHolder viewHolder = (FeedEntryViewHolder) holder;

        // A position with no entry leaves the holder as it was last bound.
        FeedEntry entry = model.getEntry(position);
        if (entry == null) {
            return;
        }

        viewHolder.feedEntry = entry;

        if (viewHolder.feedEntry.getEntryType() == FeedEntry.EntryType.GAME_CAMERA &&
                viewHolder.feedEntry.cameraImages.size() != 0) {
            viewHolder.imageLayout.setVisibility(View.VISIBLE);

            // The navigation arrows and counter appear only with two or more camera images.
            // INVISIBLE keeps their space in the layout.
            if (viewHolder.feedEntry.cameraImages.size() > 1) {
                viewHolder.leftImageButton.setVisibility(View.VISIBLE);
                viewHolder.rightImageButton.setVisibility(View.VISIBLE);
                viewHolder.currentImageText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leftImageButton.setVisibility(View.INVISIBLE);
                viewHolder.rightImageButton.setVisibility(View.INVISIBLE);
                viewHolder.currentImageText.setVisibility(View.INVISIBLE);
            }

            // The gallery restarts at the first image on every bind, because a reused holder may
            // still carry the index of another entry.
            viewHolder.imageIndex = 0;
            viewHolder.showCurrentImage();
        } else if (viewHolder.feedEntry.imageFilename == null) {

            viewHolder.imageLayout.setVisibility(View.GONE);

            viewHolder.leftImageButton.setVisibility(View.INVISIBLE);
            viewHolder.rightImageButton.setVisibility(View.INVISIBLE);
            viewHolder.currentImageText.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.imageLayout.setVisibility(View.VISIBLE);
            final RequestCreator load = Picasso.get().load(viewHolder.feedEntry.getThumbnailUrl());
            load.placeholder(com.application.hunting.R.drawable.image_loading_placeholder);
            load.into(viewHolder.entryImage);

            final ImageView entryImage = viewHolder.entryImage;
            // Entries with a hunting report take a plain click, which the holder handles. Each
            // branch clears the other listener so a reused ImageView does not keep the previous
            // entry's handler.
            if (viewHolder.feedEntry.velvoDexId != null) {

                entryImage.setOnClickListener(viewHolder);
                entryImage.setOnTouchListener(null);

            } else {
                /**
                 * we need double tap only when image has no hunting report attached
                 */
                entryImage.setOnClickListener(null);

                // Double taps are detected by feeding the image's touch events into a
                // GestureDetector driven by DoubleTapListener.
                GestureDetector imageGestureDetector = new GestureDetector(viewHolder.itemView.getContext(), new DoubleTapListener(viewHolder));
                entryImage.setOnTouchListener(new GestureTouchListener(imageGestureDetector));
            }

            viewHolder.leftImageButton.setVisibility(View.INVISIBLE);
            viewHolder.rightImageButton.setVisibility(View.INVISIBLE);
            viewHolder.currentImageText.setVisibility(View.INVISIBLE);
        }

        /** Description*/
        if (!TextUtils.isEmpty(viewHolder.feedEntry.description) || viewHolder.feedEntry.velvoDexId != null) {
            // Enabled and clickable are first reset to true; only the hunting-report branch
            // narrows them again.
            viewHolder.footerDescription.setVisibility(View.VISIBLE);
            viewHolder.footerDescription.setEnabled(true);
            viewHolder.footerDescription.setClickable(true);

            if (viewHolder.feedEntry.velvoDexId != null && !TextUtils.isEmpty(viewHolder.feedEntry.velvoDexName)) {
                EHHuntingReport huntingReport = HuntingDb.findHuntingReport(viewHolder.feedEntry.velvoDexId);

                // The report link is active when online. Offline, it is active only when the
                // report is in the local database and animals and hunt types have already been
                // fetched.
                boolean buttonEnabled = canInteract() || (huntingReport != null
                        && EHHuntingReport.areAnimalsAndHuntTypesFetched());

                StringBuilder str = new StringBuilder();
                if (!TextUtils.isEmpty(viewHolder.feedEntry.description)) {
                    str.append(viewHolder.feedEntry.description).append("\n");
                }
                str.append(viewHolder.feedEntry.velvoDexName);

                SpannableStringBuilder spannableString = new SpannableStringBuilder(str.toString());

                // The span covers only the report name at the end. With description "ab" and name
                // "xyz", the text is "ab\nxyz" of length 6, so start is 6 - 3 = 3 and end is 6.
                int start = str.length() - viewHolder.feedEntry.velvoDexName.length();
                int end = str.length();

                ForegroundColorSpan foregroundColorSpan;
                // Orange marks an active link and off_black an inactive one; the underline is
                // applied either way.
                if (buttonEnabled) {
                    foregroundColorSpan = new ForegroundColorSpan(EasyhuntApp.appContext.getColor(R.color.orange));
                } else {
                    foregroundColorSpan = new ForegroundColorSpan(EasyhuntApp.appContext.getColor(R.color.off_black));
                }
                spannableString.setSpan(foregroundColorSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewHolder.footerDescription.setText(spannableString);
                viewHolder.footerDescription.setEnabled(buttonEnabled);
                viewHolder.footerDescription.setClickable(buttonEnabled);
            } else if (!TextUtils.isEmpty(viewHolder.feedEntry.header)) {
                StringBuilder str = new StringBuilder();
                if (!TextUtils.isEmpty(viewHolder.feedEntry.header)) {
                    str.append(viewHolder.feedEntry.header).append("\n\n");
                }
                if (!TextUtils.isEmpty(viewHolder.feedEntry.description)) {
                    str.append(viewHolder.feedEntry.description);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder(str.toString());
                int start = 0;
                int end = viewHolder.feedEntry.header.length();
                StyleSpan strongBoldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(strongBoldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.2f), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewHolder.footerDescription.setText(builder);
            } else if (!TextUtils.isEmpty(viewHolder.feedEntry.description)) {
                viewHolder.footerDescription.setText(viewHolder.feedEntry.description);
            }
            // Link detection runs over whichever text the branches above have set.
            TextLinkifier.linkify(viewHolder.footerDescription);
        } else {
            viewHolder.footerDescription.setVisibility(View.GONE);
        }

        /** calendar event*/
        EHCalendarEvent eventCalendar = viewHolder.feedEntry.calendarEvent;
        // The event block is hidden when the entry carries no calendar event.
        boolean isEventCalendar = eventCalendar != null;
        int visibility = isEventCalendar ? View.VISIBLE : View.GONE;
        viewHolder.calendarEventView.setVisibility(visibility);

        if (isEventCalendar) {
            String title = eventCalendar.getTitle();
            viewHolder.titleView.setText(title);

            String date = CalendarEventUtils.formatEventTimeRange(eventCalendar);
            viewHolder.dateView.setText(date);

            String misc = eventCalendar.getMisc();
            viewHolder.miscView.setText(misc);

            String rsvp = DateFormatUtils.formatDateTimeFromMillis(eventCalendar.getOsaDateAsLocal());
            viewHolder.rsvpView.setText(rsvp);

            // Users who can answer see the four answer counts. Others see the creator's username
            // followed by the translated not-invited text.
            if (eventCalendar.getCanAnswer()) {
                String attendingLabel = viewHolder.formatLabel(R.string.text_attending, eventCalendar.getCountYes());
                viewHolder.attendingView.setText(attendingLabel);

                String notAttendingLabel = viewHolder.formatLabel(R.string.text_not_attending, eventCalendar.getCountNo());
                viewHolder.notAttendingView.setText(notAttendingLabel);

                String dontKnowLabel = viewHolder.formatLabel(R.string.text_dont_know, eventCalendar.getCountMayBe());
                viewHolder.dontKnowView.setText(dontKnowLabel);

                String noAnswerLabel = viewHolder.formatLabel(R.string.text_no_answer, eventCalendar.getCountNoAnswer());
                viewHolder.noAnswerView.setText(noAnswerLabel);

            } else {
                StringBuilder str = new StringBuilder();
                String userApplicationString = viewHolder.owner.resources.translateResource(R.string.text_you_are_not_invited);
                str.append(eventCalendar.getCreatorUsername())
                        .append(" ")
                        .append(userApplicationString);
                viewHolder.notInvitedView.setText(str.toString());
            }

            // notInvitedView and attendGroup are toggled opposite each other from the same
            // canAnswer flag.
            int canInviteVisibility = eventCalendar.getCanAnswer() ?
                    View.GONE : View.VISIBLE;
            viewHolder.notInvitedView.setVisibility(canInviteVisibility);

            int visibility1 = eventCalendar.getCanAnswer() ?
                    View.VISIBLE : View.GONE;
            viewHolder.attendGroup.setVisibility(visibility1);
        }

        /** fields for comments*/
        int commentsCount = viewHolder.feedEntry.comments.size();
        // The show-more link appears only while some comments are hidden. For example, 5 comments
        // with shownCommentsCount 2 and showAllComments false make it visible; setting
        // showAllComments hides it.
        int commentStatus = commentsCount > viewHolder.feedEntry.shownCommentsCount
                && !viewHolder.feedEntry.showAllComments ? View.VISIBLE : View.GONE;
        viewHolder.showMoreText.setVisibility(commentStatus);

        final ImageButton commentImageButton = viewHolder.likeButton;
        if (commentImageButton != null) {
            commentImageButton.setImageResource(com.application.hunting.R.drawable.ic_thumb_up_black_24dp);

            // Four tints are possible. Liked and online uses the logo orange, and liked and
            // offline uses the disabled orange. Not liked uses medium dark gray online and medium
            // light gray offline. The button is enabled only while online.
            int colorResId = entry.isLiked ? canInteract() ? R.color.easyhunt_logo_orange
                    : R.color.button_on_map_orange_disabled :
                    canInteract() ? R.color.medium_dark_gray : R.color.medium_light_gray;

            commentImageButton.setColorFilter(EasyhuntApp.appContext.getColor(colorResId), PorterDuff.Mode.SRC_ATOP);
            commentImageButton.setEnabled(canInteract());
        }

        final List<UserSummary> likes = entry.likes;
        int likeCount = likes == null ? 0 : likes.size();

        // The likers line depends on the count. None gives an empty string, one gives the name and
        // two give "A, B". More than two give the first two names plus the translated "and" and
        // "others" words around the remainder, so 5 likes read "A, B <and> 3 <others>".
        String txt = "";
        if (likeCount > 0) {
            if (likeCount >= 1) {
                txt = likes.get(0).fullName;
            }
            if (likeCount >= 2) {
                txt = new StringBuilder(txt).append(", ").append(likes.get(1).fullName).toString();
            }
            if (likeCount > 2) {
                StringBuilder likesSb = new StringBuilder();
                likesSb.append(txt).append(" ")
                        .append(resources.translateResource(R.string.feed_likers_and))
                        .append(" ").append(likeCount - 2)
                        .append(" ")
                        .append(resources.translateResource(R.string.feed_likers_others));

                txt = likesSb.toString();
            }
        }
        viewHolder.likersText.setText(txt);

        // The id is checked for null before comparing, so an entry whose creator has no id counts
        // as not owned.
        boolean isOwner = entry.creator.getId() != null && entry.creator.getId() == AppPreferences.getFeedProfileId();
        // The delete button is hidden only on the user's own entries that allow neither deleting
        // nor editing; it stays visible on everyone else's entries.
        boolean hideUpdateButtons = !entry.canDelete && !entry.canEdit && isOwner;
        int status = hideUpdateButtons ? View.GONE : View.VISIBLE;
        viewHolder.deleteButton.setVisibility(status);
    }

    @Override
    public final int getCount() {
        return model.computeMaxIndex();
    }

    @Override
    public final SectionViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutUtils.inflateLayout(parent, com.application.hunting.R.layout.feed_entry, parent, false);
        // Translation runs once per inflated view, when the holder is created, not on every bind.
        resources.translateViewTree(view);

        SectionViewHolder baseViewHolder = new FeedEntryViewHolder(this, view);
        return baseViewHolder;
    }
}
