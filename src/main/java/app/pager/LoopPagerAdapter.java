/*
 * Presents an endless pager by reporting Integer.MAX_VALUE pages and passing each position modulo
 * 4 to the delegate. The delegate must serve positions 0 to 3; position 9, for example, reaches
 * delegate page 1. delegate must be set before any call.
 */
package app.pager;

import android.os.Parcelable;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class LoopPagerAdapter extends PagerAdapter {
    public PagerAdapter delegate;

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        PagerAdapter delegate = this.delegate;
        // Throws NullPointerException here if delegate is unset.
        delegate.getClass();
        delegate.destroyItem(viewPager, position % 4, object);
    }

    @Override
    public final void finishUpdate(ViewGroup viewPager) {
        delegate.finishUpdate(viewPager);
    }

    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        PagerAdapter delegate = this.delegate;
        delegate.getClass();
        return delegate.instantiateItem(viewPager, position % 4);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        delegate.getClass();
    }

    /**
     * Nothing is restored; the call only checks that delegate is set.
     */
    @Override
    public final Parcelable saveState() {
        delegate.getClass();
        return null;
    }

    @Override
    public final void startUpdate(ViewGroup viewPager) {
        delegate.startUpdate(viewPager);
    }
}
