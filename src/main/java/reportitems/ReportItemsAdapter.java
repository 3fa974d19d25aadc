/*
 * Keeps the rows of the report screen's current tab and draws them. showTab rebuilds rows from
 * report or feedEntry and redraws everything. onCreateViewHolder picks the row view and wiring
 * from the view type, and onBindViewHolder fills a row by casting the row value to the type's
 * model. report, feedEntry and reportTextHelper must be set before showTab and binding, because
 * binding reads them directly. commentDrafts is shared with every new-comment holder, so unsent
 * text is kept across rebinds and tab switches.
 */
package reportitems;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.HuntingDb;
import app.media.AvatarCache;
import app.network.dto.FeedDto;
import app.strings.TranslationManager;
import app.velvodex.adapters.CommentHandler;
import app.velvodex.adapters.CommentListener;
import app.velvodex.adapters.CommentTextWatcher;
import app.velvodex.adapters.CommentViewHolder;
import app.velvodex.adapters.HuntingCommentViewHolder;
import app.velvodex.adapters.ReportListRow;
import app.velvodex.ui.ReportInfoPresenter2;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import reporttext.ReportTextHelper;
import view.ElapsedTimeFormatter;

/**
 * Rows of the report details screen for the selected tab: the game reported, the hunters and
 * dogs, the weather, or the comments of the report's feed entry followed by a row to write a new
 * one. Rows are ReportListRow values with these view types: 1 a comment, 4 the new-comment row,
 * 5 a reported game, 6 a hunter or dog, 7 a weather row.
 */
public final class ReportItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any view type other than the comment and new-comment types gets the two-line text row, but
     * onBindViewHolder fills it only for the three cases it lists.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_NEW_COMMENT = 4;
    public static final int TYPE_GAME = 5;
    public static final int TYPE_PARTICIPANT = 6;
    public static final int TYPE_WEATHER = 7;

    /**
     * While null, only the comments tab can produce rows.
     */
    public EHHuntingReport report;
    public FeedEntry feedEntry;
    public ArrayList<ReportListRow> rows = new ArrayList<>();
    public ReportInfoTabMenuHelper$ReportInfoTabBarEnum selectedTab;
    public ReportInfoPresenter2 presenter;
    public TranslationManager translationManager;
    /**
     * Weather rows call this without a null check.
     */
    public ReportTextHelper reportTextHelper;
    /** The first row of the report's own data, which is redrawn when the report is reloaded. */
    public int reportPosition = 0;
    /** Unsent comment text by feed entry id. */
    public final HashMap<Long, String> commentDrafts = new HashMap<>();

    /** Builds the rows of tab from the report or feed entry and redraws the list. */
    public final void showTab(ReportInfoTabMenuHelper$ReportInfoTabBarEnum tab) {
        selectedTab = tab;
        // Rows of the previous tab are dropped entirely.
        rows = new ArrayList<>();
        if (tab == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.COMMENTS) {
            // Without a feed entry the comments tab is empty, with no new-comment row either.
            if (feedEntry != null) {
                for (FeedDto comment : feedEntry.comments) {
                    rows.add(new ReportListRow(comment, TYPE_COMMENT));
                }
                // Always the last row; with three comments it sits at position 3.
                rows.add(new ReportListRow(null, TYPE_NEW_COMMENT));
            }
        } else if (report != null && tab == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS) {
            for (EHHuntingReportItem item : report.getShootingObservations()) {
                rows.add(new ReportListRow(item, TYPE_GAME));
            }
        } else if (report != null && tab == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.USERS) {
            for (EHHuntingReportMember hunter : report.getHunters()) {
                // Hunters come first and dogs after, under one type; with two hunters and one dog,
                // positions 0 and 1 are hunters and 2 is the dog.
                rows.add(new ReportListRow(hunter.getFullName(), TYPE_PARTICIPANT));
            }
            for (EHHuntingReportDog dog : report.getDogs()) {
                rows.add(new ReportListRow(dog.getName(), TYPE_PARTICIPANT));
            }
        } else if (report != null && tab == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.WEATHER) {
            // The row value is the index 0 to 4, which getWeatherRowTexts uses both as the
            // WeatherRowEnum ordinal and as the index into its five row titles.
            for (int i = 0; i < 5; i++) {
                rows.add(new ReportListRow(i, TYPE_WEATHER));
            }
        }
        // A full redraw is used because the rows are rebuilt without tracking what changed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    /** Positions serve as ids, as rows are rebuilt as a whole. */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_COMMENT) {
            // Only the menu button gets a click listener, which is the holder itself; the
            // CommentListener gets this adapter.
            View view = inflater.inflate(R.layout.feed_entry_comment, parent, false);
            HuntingCommentViewHolder holder = new HuntingCommentViewHolder(view);
            holder.imageView = view.findViewById(R.id.profileImage);
            holder.titleView = view.findViewById(R.id.feedEntryCommentNameTextView);
            holder.subtitleView = view.findViewById(R.id.feedEntryTimeTextView);
            holder.countView = view.findViewById(R.id.commentTextTextView);
            holder.menuButton = view.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
            holder.menuButton.setOnClickListener(holder);
            holder.comment = new CommentListener(this);
            return holder;
        }
        if (viewType == TYPE_NEW_COMMENT) {
            View view = inflater.inflate(R.layout.feed_entry_footer, parent, false);
            CommentViewHolder holder = new CommentViewHolder(view);
            holder.photoView = view.findViewById(R.id.profile_image);
            holder.commentInput = view.findViewById(R.id.comment_edit_text);
            holder.commentButton = view.findViewById(R.id.comment_button);
            holder.presenter = new CommentHandler(this);
            // Each new-comment holder gets its own AvatarCache but the adapter's single drafts
            // map.
            holder.photoState = new AvatarCache();
            holder.commentDrafts = commentDrafts;
            holder.commentButton.setOnClickListener(holder);
            holder.photoView.setOnClickListener(holder);
            holder.commentInput.addTextChangedListener(new CommentTextWatcher(holder));
            return holder;
        }
        // Platform two-line layout; TextRowHolder finds text1 and text2 in it.
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        return new TextRowHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportListRow row = rows.get(position);
        switch (row.viewType) {
            case TYPE_COMMENT:
                bindComment((HuntingCommentViewHolder) holder, (FeedDto) row.value);
                break;
            case TYPE_NEW_COMMENT:
                CommentViewHolder commentHolder = (CommentViewHolder) holder;
                // The feed entry id serves as the draft key, and 0 is used when there is no entry.
                commentHolder.reportId = feedEntry != null ? feedEntry.id : 0;
                String draft = commentDrafts.get(commentHolder.reportId);
                // "" clears text left by an earlier binding when there is no draft.
                commentHolder.commentInput.setText(draft != null ? draft : "");
                // Runs after the text is restored so the submit state matches the draft just
                // shown.
                commentHolder.updateSubmitState();
                break;
            case TYPE_GAME:
                EHHuntingReportItem item = (EHHuntingReportItem) row.value;
                // Falls back to the raw animal code when the local database has no such animal; a
                // count of 2 turns the name into "name (2)".
                EHAnimal animal = HuntingDb.findAnimalByCode(item.getAnimalCode());
                String name = animal != null ? animal.getName() : item.getAnimalCode();
                if (item.getNum() != null) {
                    name = name + " (" + item.getNum() + ")";
                }
                ((TextRowHolder) holder).bind(name, item.getTypeString());
                break;
            case TYPE_PARTICIPANT:
                ((TextRowHolder) holder).bind((String) row.value, null);
                break;
            case TYPE_WEATHER:
                Pair<String, String> texts = reportTextHelper.getWeatherRowTexts((Integer) row.value, report);
                ((TextRowHolder) holder).bind(texts.first, texts.second);
                break;
        }
    }

    private void bindComment(HuntingCommentViewHolder holder, FeedDto comment) {
        // The holder keeps the ids and text because it handles its own menu button clicks.
        holder.userId = comment.feedId;
        holder.itemId = comment.id;
        holder.text = comment.text;
        // As in the feed: the entry's writer may delete any comment, only its writer changes it.
        long me = AppPreferences.getFeedProfileId();
        // For example, a comment by someone else on an entry the user did not write gets isOwner
        // false and readOnly true, so its menu is hidden.
        holder.isOwner = feedEntry != null && feedEntry.creator.getId() == me;
        holder.readOnly = comment.creator.getId() != me;
        holder.menuButton.setVisibility(holder.isOwner || !holder.readOnly ? View.VISIBLE : View.GONE);
        holder.titleView.setText(comment.creator.fullName());
        holder.subtitleView.setText(ElapsedTimeFormatter.getInstance().formatElapsedTime(comment.created));
        holder.countView.setText(comment.text);
        // Cancels and clears so a recycled row does not show the previous writer's picture; a
        // writer without a profile image gets an empty view.
        Picasso.get().cancelRequest(holder.imageView);
        holder.imageView.setImageDrawable(null);
        if (comment.creator.hasProfileImage()) {
            Picasso.get().load(comment.creator.getProfileImageUrl()).into(holder.imageView);
        }
    }

    /** A row of a title and an optional second line. */
    public static final class TextRowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public TextRowHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(android.R.id.text1);
            subtitleView = itemView.findViewById(android.R.id.text2);
        }

        public void bind(String title, String subtitle) {
            titleView.setText(title);
            subtitleView.setText(subtitle);
            // A null or empty subtitle hides the second line, so title-only rows are not padded.
            subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
