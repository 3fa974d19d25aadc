/*
 * Runs after a short delay and calls onIdleLoad on an EndlessScrollListener, but only when that
 * listener is idle and its scrollDistance is still 0.
 */
package app.syledor.conversation;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleRunnable implements Runnable {
    public final EndlessScrollListener endlessScroll;

    public ScrollIdleRunnable(EndlessScrollListener endlessScroll, RecyclerView view) {
        this.endlessScroll = endlessScroll;
    }

    @Override
    public final void run() {
        if (this.endlessScroll.idle && this.endlessScroll.scrollDistance == 0) {
            this.endlessScroll.onIdleLoad();
        }
    }
}
