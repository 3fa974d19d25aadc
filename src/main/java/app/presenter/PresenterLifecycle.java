/*
 * Lifecycle hooks that BasePresenter implements.
 */
package app.presenter;

public interface PresenterLifecycle {

    boolean isAttached();

    void onAttach();

    void onStart();

    void onStop();

}
