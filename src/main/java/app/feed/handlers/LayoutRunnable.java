package app.feed.handlers;

import android.view.ViewGroup;

public final class LayoutRunnable implements Runnable
{

	/**
	 * 0 expects a FeedAdapter as peer; any other value does nothing.
	 */
	public final int opcode;

	public final Object peer;

	public LayoutRunnable(final Object adapter, final int opcode)
	{
		this.opcode = opcode;
		this.peer = adapter;
	}

	@Override
	public void run()
	{
		switch (opcode)
		{

			// Resize the recycler view: wrap content while loading is allowed, else the header offset
			case 0x0:
				final FeedAdapter adapter = (FeedAdapter) peer;
				ViewGroup.LayoutParams params = adapter.recyclerView.getLayoutParams();
				params.height = adapter.canLoad ? ViewGroup.LayoutParams.WRAP_CONTENT : adapter.headerOffset;
				// Setting the params back makes the view lay out again with the new height.
				adapter.recyclerView.setLayoutParams(params);
				break;

			default:
				break;

		}
	}

}
