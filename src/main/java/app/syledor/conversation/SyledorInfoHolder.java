/*
 * Holds a SyledorInfoFragment. ConversationListCallback passes one to each new
 * ConversationItemAdapter it creates.
 */
package app.syledor.conversation;

import com.application.hunting.syledor.SyledorInfoFragment;

public final class SyledorInfoHolder {
    public final SyledorInfoFragment infoFragment;

    public SyledorInfoHolder(SyledorInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }
}
