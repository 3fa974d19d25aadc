package app.text;

/**
 * String checks beyond CharSequenceUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty and whitespace-only text: " \n" is blank, " a " is not. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
