/*
 * Span sizes for the game camera image grid, looked up from the view types of the dialog
 * fragment's imageAdapter.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GameCameraDialogFragment fragment;
    public final int columnsCount;

    public ImageSpanSizeLookup(GameCameraDialogFragment fragment, int columnsCount) {
        super();
        this.fragment = fragment;
        this.columnsCount = columnsCount;
    }

    @Override
    public final int getSpanSize(int position) {
        // Type 1 items fill one column and any other type fills the whole row; with 3 columns the
        // span is 1 or 3.
        return this.fragment.imageAdapter.getItemViewType(position) != 1 ? this.columnsCount : 1;
    }
}
