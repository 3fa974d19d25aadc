/*
 * Scroll listener for the game camera image grid that asks the presenter for more images.
 * onLoadMore takes the oldest date key in the presenter's imagesByDate and passes the id of that
 * date's last Photo to loadImages as the start index. onIdleLoad restarts loading from index 0.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.syledor.conversation.EndlessScrollListener;
import t5.Photo;

import java.util.Collections;
import java.util.List;

/**
 * The game camera image pagination listener.
 */
public final class ImagePaginationListener extends EndlessScrollListener {
    public final GameCameraDialogFragment fragment;

    public ImagePaginationListener(GameCameraDialogFragment fragment, GridLayoutManager layoutManager, Integer photosCount) {
        super(layoutManager, 20, photosCount);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        GameCameraPresenter presenter = this.fragment.presenter;
        // No request is made when no dates are loaded, or when the oldest date's list is null or
        // empty.
        if (presenter.imagesByDate.size() != 0) {
            // Continues after the last image of the oldest loaded date.
            Long oldestDate = (Long) Collections.min(presenter.imagesByDate.keySet());
            List images = (List) presenter.imagesByDate.get(oldestDate);
            if (images != null && images.size() > 0) {
                presenter.loadImages(((Photo) images.get(images.size() - 1)).getId().intValue());
            }
        }
    }

    @Override
    public final void onIdleLoad() {
        this.fragment.presenter.loadImages(0);
    }
}
