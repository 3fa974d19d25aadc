/*
 * Gives a RecyclerView a LinearLayoutManager whose orientation is the maxWidth argument (0
 * horizontal, 1 vertical), not reversed.
 */
package app.ui.dialogs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutHelper {

    public static void setupLinearLayout(final int maxWidth, final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), maxWidth, false));
    }
}
