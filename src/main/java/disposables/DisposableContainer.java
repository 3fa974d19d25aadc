package disposables;

import io.reactivex.disposables.Disposable;

/**
 * A holder of disposables that can take one in, let one go, or let one go and dispose it.
 */
public interface DisposableContainer {

    /** Adds the disposable, or disposes it at once when the container is already disposed. */
    boolean add(Disposable d);

    /** Removes the disposable without disposing it. */
    boolean remove(Disposable d);

    /** Removes the disposable and disposes it. */
    boolean removeAndDispose(Disposable d);
}
