package app.syledor.conversation;

import android.view.View;

import app.map.BaseMapFragment;
import app.ui.listeners.OnClickListenerBase;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.ui.map.menu_forms.RoleFragment;

/**
 * kind selects the owner's type: 0 means an SyledorInfoFragment, and any other value means a
 * RoleFragment. If the owner does not match, the cast throws ClassCastException on click.
 */
public final class FragmentClickListener2 extends OnClickListenerBase {
    public final int kind;
    public final BaseMapFragment owner;

    public FragmentClickListener2(BaseMapFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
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
