/*
 * Reads the holder's repository only when call() runs, then returns that repository's fetchConfig
 * result, so the holder must have a repository by then.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadHolderCallable implements Callable {
    public final LazyRepositoryHolder holder;

    public LoadHolderCallable(final LazyRepositoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        return this.holder.repository.fetchConfig();
    }

}
