/*
 * Null-safe emptiness checks for character sequences, where a null sequence or a zero-length
 * sequence counts as empty.
 */
package app.text;

import java.util.regex.Pattern;

public abstract class CharSequenceUtils {

  static {
    Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
  }

  public static boolean isNotEmpty(CharSequence cs) {
    return !isEmpty(cs);
  }

  public static boolean isEmpty(CharSequence cs) {
    return cs == null || cs.length() == 0;
  }
}
