/*
 * A Runnable that does one of two deferred jobs, chosen by mode. In mode 0 it reads a child view's
 * height and stores it as the feed adapter's header offset. It then queues a layout pass and an
 * empty-view padding update on the adapter's RecyclerView, in that order. In any other mode it
 * runs a Callable and passes its result, or the exception it throws, to a future's completer.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import app.feed.handlers.EmptyViewPaddingRunnable;
import app.feed.handlers.FeedAdapter;
import app.feed.handlers.LayoutRunnable;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;

/**
 * Mode 0 expects source to be a FeedTextEditor and extra a laid-out child view. Any other mode
 * expects a Callable and a CallbackToFutureAdapter.Completer.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object source, extra;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FeedTextEditor editor = (FeedTextEditor)this.source;
                View child = (View)this.extra;
                FeedAdapter adapter = editor.owner.adapter;
                // The height is read when the task runs rather than when it is built, so it
                // reflects the child's layout at that moment.
                int height = child.getHeight();

                adapter.headerOffset = height;
                adapter.recyclerView.post(new LayoutRunnable(adapter, 0));
                adapter.recyclerView.post(new EmptyViewPaddingRunnable(adapter));
                break;
            default:
                Callable callable = (Callable)source;
                CallbackToFutureAdapter.Completer completionSource = (CallbackToFutureAdapter.Completer) extra;

                // Any Exception from call() completes the future exceptionally instead of escaping
                // run(), so whoever waits on the future is not left pending.
                try {
                    Object result = callable.call();

                    completionSource.set(result);
                } catch (Exception exception) {
                    completionSource.setException(exception);
                }

            }
        }

    public DeferredTask(int mode, Object source, Object extra) {
        this.mode = mode;
        this.source = source;
        this.extra = extra;
    }
}
