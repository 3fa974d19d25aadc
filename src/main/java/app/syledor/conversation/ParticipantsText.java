/*
 * Spannable text that also carries, in a public field, the participants list it was built for.
 */
package app.syledor.conversation;

import android.text.SpannableStringBuilder;

import java.util.List;

public final class ParticipantsText extends SpannableStringBuilder {
    public List participants;

    public ParticipantsText(CharSequence text) {
        super(text);
    }
}
