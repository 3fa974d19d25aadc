package app.syledor.conversation;

import com.application.hunting.syledor.SyledorUserListFragment;

/**
 * Holds a SyledorUserListFragment in a final field and has no behavior of its own.
 */
public final class UserPickerHolder {
    public final SyledorUserListFragment fragment;

    public UserPickerHolder(SyledorUserListFragment fragment) {
        this.fragment = fragment;
    }
}
