package listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.map.move_object.MoveMapObjectFragment;

/**
 * Passes the move-object toolbar's menu clicks (the done action) to the fragment's options-item
 * handler.
 */
public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {

    public final MoveMapObjectFragment fragment;

    public ToolbarMenuClickListener(MoveMapObjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return fragment.onOptionsItemSelected(item);
    }
}
