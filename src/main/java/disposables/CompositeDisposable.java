package disposables;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 *
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first add and set to null by dispose; read and written only under the lock.
     * Duplicates are allowed: adding d twice keeps two entries and remove drops one.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    /**
     * Removes (but does not dispose) the disposable if it is in the set.
     * @param d the disposable to remove, not null
     * @return true if d was removed successfully
     */
    @Override
    public boolean remove(Disposable d) {
        // Unlocked fast path; disposed is checked again under the lock because dispose may run in
        // between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList set = disposables;
            if (set == null || !set.remove(d)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Atomically removes the given Disposable from the container and
     * disposes it if the remove operation was successful.
     * @param d the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean removeAndDispose(Disposable d) {
        // d is disposed after the lock is released, and only if this call removed it.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Atomically adds the given Disposable to the container or
     * disposes it if the container has been disposed.
     *
     * @param d the disposable to add
     * @return true if the operation succeeded, false if the container has been disposed
     */
    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList set = disposables;
                    if (set == null) {
                        set = new LinkedList();
                        disposables = set;
                    }

                    set.add(d);

                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so a late item is disposed at once instead
        // of being held.
        d.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinkedList set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and list change together under the lock, so a concurrent add either lands in
            // this list or disposes its own item.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Items are disposed outside the lock, and every one is tried even when an earlier one
        // throws.
        for (Object o : set) {
            try {
                ((Disposable) o).dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is passed to ExceptionHelper.wrapOrThrow and thrown; two or more are
            // wrapped in one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
