/*
 * Spannable text that keeps the recipients list a RecipientsSpan posts when tapped.
 */
package app.syledor.conversation;

import android.text.SpannableStringBuilder;

import java.util.List;

public final class RecipientsText extends SpannableStringBuilder {
    public List recipients;

    public RecipientsText(CharSequence text) {
        super(text);
    }
}
