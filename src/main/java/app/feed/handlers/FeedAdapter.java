/*
 * Turns the feed entries into a flat list of FeedRow index paths and picks, for each row, the
 * section adapter registered for its view type. getItemViewType, getItemId and getEntry read rows
 * directly, so rebuildRows, followed by a notify call, must run after entries, profileUser or
 * comment visibility change. Item counts instead come from summing the registered adapters'
 * getCount values. The constructor reads shared resources through AppComponent and registers the
 * adapters, adding PROFILE_HEADER only when the presenter is a FeedEventSubscriber.
 */
package app.feed.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.injection.AppComponent;
import app.feed.FeedEventSubscriber;
import app.feed.FeedProfilePresenter;
import app.strings.TranslationManager;
import graphics.BitmapUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.FeedAdapter$ViewType;
import com.application.hunting.fragments.feed.CommentAdapter;
import com.application.hunting.fragments.feed.FeedCommentAdapter;
import com.application.hunting.fragments.feed.FeedEntryHeaderAdapter;
import com.application.hunting.fragments.feed.FeedEntryHeaderHolder;
import com.application.hunting.fragments.feed.ProfileHeaderBinder;
import com.application.hunting.network.model.feed.FeedEntry;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import holders.SectionViewHolder;
import sections.SectionAdapter;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/**
 * Feed list adapter. Builds the rows from the feed entries and delegates each
 * row type to the adapter registered for its {@link FeedAdapter$ViewType}.
 */
public final class FeedAdapter extends com.marshalchen.ultimaterecyclerview.UltimateViewAdapter {

	/**
	 * updateEmptyState shows the empty view only while this is true.
	 */
	public boolean canLoad = true;
	public final UltimateRecyclerView recyclerView;
	public final FeedEventListener presenter;

	/**
	 * The empty view stays hidden while this is false; see updateEmptyState.
	 */
	public boolean loadFinished = false;
	/**
	 * onCreateViewHolder and onBindViewHolder look adapters up by mapping the view type ordinal
	 * back to the enum, so each type getItemViewType can return needs an entry here.
	 */
	public final HashMap<FeedAdapter$ViewType, SectionAdapter> viewTypeAdapters = new HashMap();
	/**
	 * EmptyViewPaddingRunnable uses this as the empty view's top padding, capped by the screen
	 * height.
	 */
	public int headerOffset = 0;
	public ArrayList pendingItems = new ArrayList();
	public final Context context;
	public Boolean cachedFlag = null;

	public FeedAdapter(final UltimateRecyclerView recyclerView, final FeedEventListener presenter) {
		// delegate stays null unless the presenter is a FeedEventSubscriber, and that null later
		// decides whether a PROFILE_HEADER adapter is registered.
		ProfileHeaderBinder delegate = null;

		AppComponent component = AppComponent.getInstance();
		context = (Context) component.contextProvider.get();
		TranslationManager translationManager = (TranslationManager) component.translationManagerProvider.get();

		// The default avatar is decoded once here, scaled to the header profile image size in
		// pixels, and kept in avatarImage for all rows.
		avatarSize = context.getResources().getDimensionPixelSize(R.dimen.feed_entry_header_profile_image_size);
		avatarImage = BitmapUtils.toDrawable(BitmapUtils.scaleBitmap(BitmapUtils.decodeScaled(context, R.drawable.avatar_icon, 1f),
				avatarSize, avatarSize));
		maxVisibleComments = context.getResources().getInteger(R.integer.feed_comment_max_count_to_show);

		if (presenter instanceof FeedEventSubscriber) {
			delegate = new ProfileHeaderBinder();
			AppComponent delegateComponent = AppComponent.getInstance();
			delegate.context = (Context) delegateComponent.contextProvider.get();
			delegate.helper = (TranslationManager) delegateComponent.translationManagerProvider.get();
			delegate.adapter = this;
			final boolean subscriber = (presenter instanceof FeedEventSubscriber);
			if (!subscriber)
				throw new IllegalArgumentException("Argument 'presenter' must implement UserFeedContract.Presenter interface");
			FeedEventSubscriber callbacks = delegate.profilePresenter = (FeedEventSubscriber) presenter;
			if (!subscriber)
				throw new IllegalArgumentException("Argument 'presenter' must implement FeedProfileHeaderDataBinder.ICallbacks interface");
			delegate.eventSubscriber = callbacks;
		}

		// A null presenter skips the profile branch above, since instanceof is false for null, and
		// then fails here.
		if (recyclerView == null || presenter == null)
			throw new IllegalArgumentException("Arguments 'recyclerView' and 'presenter' cannot be null");

		this.recyclerView = recyclerView;
		this.presenter = presenter;

		/*
		 * Register adapters for each type of index paths.
		 */
		registerAdapter(FeedAdapter$ViewType.HEADER, new FeedEntryHeaderAdapter(this, this.presenter));
		// The body adapter is configured through fields rather than a constructor: translation
		// manager, this adapter as model, and the presenter.
		com.application.hunting.fragments.feed.FeedAdapter bodyAdapter = new com.application.hunting.fragments.feed.FeedAdapter();
		bodyAdapter.resources = TranslationManager.getInstance();
		if (this.presenter == null)
			throw new IllegalArgumentException("Argument 'presenter' cannot be null");
		bodyAdapter.model = this;
		bodyAdapter.presenter = this.presenter;
		registerAdapter(FeedAdapter$ViewType.BODY, bodyAdapter);
		registerAdapter(FeedAdapter$ViewType.COMMENT, new CommentAdapter(this, this.presenter));
		registerAdapter(FeedAdapter$ViewType.FOOTER, new FeedCommentAdapter(this, this.presenter));
		// UNKNOWN covers positions past the end of rows; this adapter adds zero to the item count.
		registerAdapter(FeedAdapter$ViewType.UNKNOWN, new EmptyFeedAdapterItem());
		if (delegate != null) /* this == user's feed */
			registerAdapter(FeedAdapter$ViewType.PROFILE_HEADER, delegate);
	}

	@Override
	public final RecyclerView.ViewHolder createHeaderHolder(final RecyclerView parent) {
		final FeedEntryHeaderAdapter headerAdapter = (FeedEntryHeaderAdapter) viewTypeAdapters.get(FeedAdapter$ViewType.HEADER);
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_entry_header, parent, false);
		return new FeedEntryHeaderHolder(headerAdapter, view);
	}

	@Override
	public final void bindHeaderHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
		// Only holders made by createHeaderHolder are bound; other holder types are ignored.
		if (viewHolder instanceof FeedEntryHeaderHolder) {
			((FeedEntryHeaderAdapter) viewTypeAdapters.get(FeedAdapter$ViewType.HEADER))
					.bindHeader((FeedEntryHeaderHolder) viewHolder, index);
		}
	}

	/**
	 * Registering a type again replaces its earlier adapter, as HashMap.put does.
	 */
	public final void registerAdapter(final FeedAdapter$ViewType type, final SectionAdapter adapter) {
		viewTypeAdapters.put(type, adapter);
	}

	/**
	 * A list of feed entries that this adapter is going to present.
	 */
	public List<FeedEntry> entries = new ArrayList<>();

	/**
	 * This is a type-holder for an index-path of the source entity matching the
	 * rows at the presentation layer.
	 */
	public ArrayList<FeedRow> rows = new ArrayList<FeedRow>();
	public final RoundedBitmapDrawable avatarImage;
	public final int avatarSize;
	/**
	 * rebuildRows hides older comments beyond this count unless the entry has showAllComments set.
	 */
	public final int maxVisibleComments;

	/**
	 * Rebuilds the internal list of {@link #rows}.
	 */
	public final void rebuildRows() {

		// rows is public and may have been set to null, so it is recreated; otherwise it is
		// cleared in place.
		if (rows == null)
			rows = new ArrayList<FeedRow>();
		else
			rows.clear();

		// The profile row goes first and uses -2 as its entry index; getEntry returns null for it
		// and rebuildItems keeps only it when nothing is visible.
		if (profileUser != null)
			rows.add(new FeedRow(-2, -2, 0));

		/*
		 * If we have any items at all in the collection, define the model items
		 */
		if (!entries.isEmpty()) {
			// getMillis is divided by 1000, so startSeconds is in seconds, and comment created
			// values are compared against it.
			final DateTime startDate = DateTime.now().minusMonths(1);
			final long startSeconds = startDate.getMillis() / 1000l;
			int firstVisibleIndex;
			int i, j;
			int count = 0;
			FeedEntry entry;

			// Per entry the rows are (i, -3) header, (i, 0) body, (i, j + 1) for each shown
			// comment j, then (i, -1) footer.
			for (i = 0; i < entries.size(); ++i)
			{
				// 3 fixed rows per entry, plus its shown comments
				rows.add(new FeedRow(i, -3, i));
				rows.add(new FeedRow(i, 0, i));

				/*
				 * Build adapter rows for each comment.
				 */
				entry = entries.get(i);
				// Example: 8 comments, limit 3, showAllComments false gives firstVisibleIndex 5,
				// so only comments 5 to 7 are considered.
				firstVisibleIndex = 0;
				if (entry.comments.size() > maxVisibleComments && !entry.showAllComments)
					firstVisibleIndex = entry.comments.size() - maxVisibleComments;

				// shownCommentsCount is recounted from 0 on every rebuild.
				entry.shownCommentsCount = 0;
				// When collapsed, a comment older than startSeconds is skipped unless it is the
				// entry's last comment; example: of comments 5, 6 and 7, with 5 and 6 two months
				// old, only 7 gets a row.
				for (j = firstVisibleIndex; j < entry.comments.size(); ++j) {
					// Show latest comment or defined rules for this feed
					if (!entry.showAllComments && j != entry.comments.size() - 1
							&& entry.comments.get(j).created < startSeconds)
						continue;
					// The third value here counts comment rows across all entries, while the other
					// rows store i.
					rows.add(new FeedRow(i, j + 1 /* 0 is occupied */, count++));
					entry.shownCommentsCount++;
				}

				rows.add(new FeedRow(i, -1, i));
			}
		}
	}

	/**
	 * Maps an adapter position through rows to its entry; positions past the end and the profile
	 * row give null.
	 */
	public final FeedEntry getEntry(final int index) {
		if (index >= rows.size() || rows.get(index).entryIndex == -2)
			return null;
		else
			return entries.get(rows.get(index).entryIndex);
	}

	/**
	 * Returns one more than the largest entry index in rows, or 0 with no rows. Example: entries 0
	 * to 4 give 5; since maxIndex starts at 0, rows holding only the profile row give 1.
	 */
	public final int computeMaxIndex() {
		int maxIndex = 0;
		for (FeedRow row : rows)
			if (maxIndex < row.entryIndex)
				maxIndex = row.entryIndex;
		return !rows.isEmpty() ? maxIndex + 1 : 0;
	}

	/**
	 * Sums getCount of every registered section adapter, so the total comes from the adapters, not
	 * from rows.size(); positions beyond rows report UNKNOWN.
	 */
	public final int countAllItems()
	{
		int count = 0;
		final Collection<SectionAdapter> values = viewTypeAdapters.values();
		for (final SectionAdapter adapter : values)
			count += adapter.getCount();
		return count;
	}

	/**
	 * When non-null, rebuildRows puts a profile row first; ProfileUpdateRunnable sets it.
	 */
	public EHFeedUser profileUser;

	/**
	 * Rebuilds all rows and refreshes the whole list when any entry has this id; an unknown id
	 * changes nothing.
	 */
	public final void refreshEntry(long entryId) {
		int position = -1;
		for (FeedEntry entry : entries)
			if (entry.id == entryId) {
				position = entries.indexOf(entry);
				break;
			}
		if (position >= 0) {
			rebuildRows();
			notifyDataSetChanged();
		}
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
		final SectionViewHolder holder = (SectionViewHolder) viewHolder;
		final int adapterReference = holder.getItemViewType();
		// The holder's view type is the ordinal returned by getItemViewType, mapped back through
		// values() to find the adapter that binds it; the position is passed on unchanged.
		final FeedAdapter$ViewType viewType = FeedAdapter$ViewType.values()[adapterReference];
		final SectionAdapter delegate = viewTypeAdapters.get(viewType);
		delegate.bindViewHolder(holder, index);
	}

	@Override
	public final int getItemCount() {
		return countAllItems();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return viewTypeAdapters.get(FeedAdapter$ViewType.values()[viewType]).createViewHolder(parent);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		return null;
	}

	@Override
	public final int getAdapterItemCount() {
		return countAllItems();
	}

	@Override
	public final long generateHeaderId(final int position) {
		// Header ids reuse the entry id, so rows of one entry share an id, and rows without an
		// entry get -1.
		return getItemId(position);
	}

	public final void updateEmptyState() {
		// The empty view shows only when loading is allowed, a load has finished, and there are no
		// entries (null counts as none). A presenter that is a FeedEventSubscriber is also cast to
		// FeedProfilePresenter and must not be loading.
		if (canLoad && loadFinished && (entries != null ? entries.size() : 0) == 0
			&& (!(presenter instanceof FeedEventSubscriber) || !((FeedProfilePresenter) (FeedEventSubscriber) presenter).isLoading))
			recyclerView.showEmptyView();
		else
			recyclerView.hideEmptyView();
	}

	@Override
	public final long getItemId(final int position) {
		final FeedEntry entry;
		entry = getEntry(position);
		return entry != null ? entry.id : -1l;
	}

	@Override
	public final int getItemViewType(int position) {
		// Positions inside rows get the type FeedAdapter$ViewType derives from the row; later
		// positions become UNKNOWN.
		if (position < rows.size()) {
			FeedAdapter$ViewType type = FeedAdapter$ViewType.forIndexPath(rows.get(position));
			return type.ordinal();
		}
		else
			return FeedAdapter$ViewType.UNKNOWN.ordinal();
	}


	/**
	 * The load in flight, if any; the load and error runnables clear it when a load ends.
	 */
	public Object pendingLoad;

	/**
	 * The entries that are shown: all entries while loading is allowed, otherwise an empty list,
	 * so the loaded entries are kept but hidden.
	 */
	public List<FeedEntry> visibleEntries = new ArrayList<>();

	/**
	 * Rebuilds the rows; while visibleEntries is empty only the profile row is kept.
	 */
	public final void rebuildItems() {
		// Rows are built in full first, then pruned with the iterator, which allows removal during
		// the walk; a null list counts as empty.
		rebuildRows();
		if (visibleEntries == null || visibleEntries.isEmpty()) {
			Iterator<FeedRow> iterator = rows.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().entryIndex != -2)
					iterator.remove();
			}
		}
	}

	/**
	 * Called after the entries changed: shows or hides the empty view.
	 */
	public final void onEntriesChanged() {
		// Rows are not rebuilt here; rebuildRows or rebuildItems must be called separately.
		updateEmptyState();
	}
}
