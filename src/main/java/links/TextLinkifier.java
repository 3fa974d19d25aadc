package links;

import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Turns web addresses, e-mail addresses and phone numbers in a text view's text into links.
 */
public final class TextLinkifier {

    private TextLinkifier() {
    }

    /** Links the view's current text; later text changes need another call. */
    public static void linkify(TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }
}
