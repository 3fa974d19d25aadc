package app.syledor.conversation;

import android.view.View;

import app.map.BaseMapFragment;
import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.ui.map.menu_forms.RoleFragment;

/**
 * kind selects the owner's type: 0 means an SyledorInfoFragment, and any other value means a
 * RoleFragment. If the owner does not match, the cast throws ClassCastException on click.
 */
public final class FragmentClickListener2 extends DebouncingOnClickListener {
    public final int kind;
    public final BaseMapFragment owner;

    public FragmentClickListener2(BaseMapFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                ((SyledorInfoFragment) this.owner).onButtonClick(view);
                return;
            default:
                ((RoleFragment) this.owner).onButtonClick(view);
                return;
        }
    }
}
