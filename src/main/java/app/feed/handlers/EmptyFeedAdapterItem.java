package app.feed.handlers;

import android.view.View;
import android.view.ViewGroup;

import app.map.events.LayoutUtils;

import holders.SectionViewHolder;
import sections.SectionAdapter;

import com.application.hunting.R;

/**
 * Adapter for rows of unknown type; shows the empty view and counts no items.
 */
public final class EmptyFeedAdapterItem extends SectionAdapter
{

	@Override
	public int getCount()
	{
		// Adds nothing to the total summed by FeedAdapter.countAllItems.
		return 0;
	}

	@Override
	public SectionViewHolder createViewHolder(final ViewGroup parent)
	{
		final View view = LayoutUtils.inflateLayout(parent, R.layout.empty_view, parent, false);
		return new SectionViewHolder(view);
	}

	/**
	 * Nothing to bind: the row shows the inflated layout as is.
	 */
	@Override
	public void bindViewHolder(final SectionViewHolder holder, final int index)
	{
	}

}
