package app.ui.handlers;

/**
 * A screen that handles the back key itself: the activity's back press goes to navigateBack
 * instead of popping the screen.
 */
public interface LoadingView {

    void navigateBack();
}
