/*
 * Scrolls the fragment's scrollView to bring the child at position in garminDevicesRecyclerView
 * into view, shifted by offset, through CommonUtils.scrollToChild. The views are read when run()
 * executes, not at construction, so they must be bound at that time.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.utils.CommonUtils;

public final class ScrollToPositionTask implements Runnable
{
    public final ZalvoTorListFragment fragment;
    public final int position;
    public final int offset;

    public ScrollToPositionTask(ZalvoTorListFragment fragment, int position, int offset) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        CommonUtils.scrollToChild(position, fragment.scrollView, fragment.garminDevicesRecyclerView, offset);
    }
}
