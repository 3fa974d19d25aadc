/*
 * Debounced click handler that dispatches by type. Type 0 forwards to a
 * ConversationParticipantsFragment's onButtonClick, and any other type forwards to a
 * MapSettingsFragment's onClick.
 */
package app.syledor.conversation;

import android.view.View;

import com.application.hunting.syledor.ConversationParticipantsFragment;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;
import app.map.BaseMapFragment;

public final class ParticipantsClickListener extends DebouncingOnClickListener {

    public final int type;
    public final BaseMapFragment target;

    public ParticipantsClickListener(BaseMapFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        // The target must match its type. For example, type 0 with a MapSettingsFragment target
        // throws ClassCastException.
        switch (type) {
            case 0: {
                ((ConversationParticipantsFragment) target).onButtonClick(view);
                return;
            }
            default: {
                ((MapSettingsFragment) target).onClick(view);
                return;
            }
        }
    }
}
