package app.ui.handlers;

import com.application.hunting.ui.BigImageFragment;

public final class BigImageDismissListener implements AsyncCallback {

    public final BigImageFragment fragment;  // The fragment hosting the view with the button

    public BigImageDismissListener(BigImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void cancel() {
        // Dismissal cancels any image load the fragment still has running.
        fragment.cancelImageLoad();
    }
}
