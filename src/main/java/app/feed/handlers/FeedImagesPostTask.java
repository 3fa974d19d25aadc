/*
 * Runnable that hands a loaded ItemsState to the fragment by posting an ImagesLoadRunnable on the
 * fragment's handler, so the result is applied later on that handler's thread rather than inside
 * this run().
 */
package app.feed.handlers;

import app.feed.callbacks.ItemsState;

import com.application.hunting.feed.FeedImagesFragment;
import com.application.hunting.feed.ImagesLoadRunnable;

public final class FeedImagesPostTask implements Runnable {

    public final FeedImagesFragment fragment;
    public final ItemsState result;

    public FeedImagesPostTask(FeedImagesFragment fragment, ItemsState result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.handler.post(new ImagesLoadRunnable(fragment, result));
    }
}
