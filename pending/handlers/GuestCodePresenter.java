package handlers;

/**
 * Told by the guest code screen whenever one of its six digit fields changes.
 */
public interface GuestCodePresenter {

    void onCodeChanged();
}
