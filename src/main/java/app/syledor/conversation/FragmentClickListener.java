package app.syledor.conversation;

import android.view.View;

import com.application.hunting.syledor.SyledorListFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;
import app.map.BaseMapFragment;

public final class FragmentClickListener extends DebouncingOnClickListener {

    public final int type;
    public final BaseMapFragment target;

    public FragmentClickListener(BaseMapFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        // Type 0 expects an SyledorListFragment. Any other type expects a TracesFragment. A
        // target that does not match its type throws ClassCastException.
        switch (type) {
            case 0: {
                ((SyledorListFragment) target).onButtonClick(view);
                return;
            }
            default: {
                ((TracesFragment) target).onClick(view);
                return;
            }
        }
    }
}
