package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.map.move_object.MoveMapObjectFragment;
import com.application.hunting.ui.map.menu_forms.MapIconsSizeFragment;

/**
 * Routes clicks by type: 0 to MoveMapObjectFragment, anything else to MapIconsSizeFragment. The
 * target must match the type or the cast throws.
 */
public final class ClickListener extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        if (type == 0) {
            ((MoveMapObjectFragment) target).onButtonClick(view);
        } else {
            ((MapIconsSizeFragment) target).onButtonClick(view);
        }
    }
}
