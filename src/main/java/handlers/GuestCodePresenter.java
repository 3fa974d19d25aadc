package handlers;

/**
 * Told by the guest code screen whenever one of its six digit fields changes, so the screen that
 * holds it can enable or disable its login button.
 */
public interface GuestCodePresenter {

    void updateLoginButtonState();
}
