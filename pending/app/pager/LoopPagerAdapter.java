package app.pager;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import adapter.BasePagerAdapter;
import pages.PagerDelegate;

/**
 * Loops over four delegate pages. Each pager position is reduced modulo 4, so the delegate must
 * serve positions 0 to 3. For example, position 9 maps to page 1.
 */
public final class LoopPagerAdapter extends BasePagerAdapter {
    public PagerDelegate delegate;

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object object) {
        PagerDelegate delegate = this.delegate;
        // Fails fast with NullPointerException if no delegate has been set.
        delegate.getClass();
        delegate.destroyItem(viewPager, position % 4, object);
    }

    @Override
    public final void finishUpdate(ViewPager viewPager) {
        delegate.finishUpdate(viewPager);
    }

    @Override
    public final int getCount() {
        // A very large count lets the user keep swiping in either direction without reaching an
        // end.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        PagerDelegate delegate = this.delegate;
        delegate.getClass();
        return delegate.instantiateItem(viewPager, position % 4);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // No state is restored. This only requires a delegate to be present.
        delegate.getClass();
    }

    @Override
    public final Parcelable saveState() {
        // Pager state is never saved. The call only requires a delegate to be present.
        delegate.getClass();
        return null;
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        delegate.startUpdate(viewPager);
    }
}
