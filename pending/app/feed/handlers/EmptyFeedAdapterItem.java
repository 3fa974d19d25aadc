package app.feed.handlers;

import android.view.View;
import android.view.ViewGroup;

import app.map.events.LayoutUtils;

import com.application.hunting.R;

/**
 * Adapter for rows of unknown type; shows the empty view and counts no items.
 */
public final class EmptyFeedAdapterItem extends be.a_2
{

	@Override
	public int b()
	{
		// Adds nothing to the total summed by FeedAdapter.countAllItems.
		return 0;
	}

	@Override
	public zd.g_2 c(final ViewGroup parent)
	{
		final View view = LayoutUtils.inflateLayout(parent, R.layout.empty_view, parent, false);
		return new zd.g_2(view);
	}

	/**
	 * Nothing to bind: the row shows the inflated layout as is.
	 */
	@Override
	public void a(final zd.g_2 holder, final int index)
	{
	}

}
