package layouts;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the hunting grounds screen that its fragment keeps after inflating the layout.
 */
public final class FragmentHuntingGroundsBinding {

    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public FragmentHuntingGroundsBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
