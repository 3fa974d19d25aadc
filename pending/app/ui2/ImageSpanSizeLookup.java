package app.ui2;

import androidx.recyclerview.widget.z_2;

public final class ImageSpanSizeLookup extends z_2 {
    public final GameCameraDialogFragment fragment;
    public final int columnsCount;

    public ImageSpanSizeLookup(GameCameraDialogFragment fragment, int columnsCount) {
        super();
        this.fragment = fragment;
        this.columnsCount = columnsCount;
    }

    @Override
    public final int c(int position) {
        return this.fragment.imageAdapter.e(position) != 1 ? this.columnsCount : 1;
    }
}
