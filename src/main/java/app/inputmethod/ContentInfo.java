/*
 * Describes committed content: its description, content and link URIs, a permission request, and
 * any underlying platform object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {

    ClipDescription getDescription();

    Object getPlatformInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

}
