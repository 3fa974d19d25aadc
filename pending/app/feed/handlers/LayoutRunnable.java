package app.feed.handlers;

import android.view.ViewGroup;

public final class LayoutRunnable implements Runnable
{

	/**
	 * 0 expects a FeedAdapter as peer; every other value expects a ja.g_2, or run throws
	 * ClassCastException.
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
				final ja.g_2 owner = (ja.g_2) peer;
				owner.b = false;
				final x0.f_2 bridgedScrollView = owner.d.x;
				if (bridgedScrollView != null && bridgedScrollView.h())
					owner.a(owner.a);
				else if (owner.d.w == 2)
					owner.d.x(owner.a);
				break;

		}
	}

}
