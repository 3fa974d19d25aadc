package com.application.hunting.fragments.feed;

import android.view.View;

import futures.ResultFuture;
import app.feed.handlers.EmptyViewPaddingRunnable;
import app.feed.handlers.FeedAdapter;
import app.feed.handlers.LayoutRunnable;
import tasks.FutureCompleter;

import java.util.concurrent.Callable;

/**
 * Mode 0 expects source to be a FeedTextEditor and extra a laid-out child view. Any other mode
 * expects a Callable and a FutureCompleter.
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
                FeedAdapter adapter = editor.editorState.adapter;
                int height = child.getHeight();

                // headerOffset is set before the two relayout runnables are posted, so they run
                // later and see the new height.
                adapter.headerOffset = height;
                adapter.recyclerView.post(new LayoutRunnable(adapter, 0));
                adapter.recyclerView.post(new EmptyViewPaddingRunnable(adapter));
                break;
            default:
                Callable callable = (Callable)source;
                androidx.concurrent.futures.j_2 completionSource = (ResultFuture) ((FutureCompleter)extra).future;

                // The result or the thrown exception goes to the future. Exceptions never escape
                // run.
                try {
                    Object result = callable.call();

                    completionSource.j(result);
                } catch (Exception exception) {
                    completionSource.k(exception);
                }

            }
        }

    public DeferredTask(int mode, Object source, Object extra) {
        this.mode = mode;
        this.source = source;
        this.extra = extra;
    }
}
