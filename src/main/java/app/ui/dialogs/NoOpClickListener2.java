/*
 * Dialog button listener with an empty handler, so clicks change nothing here.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialog, int which) { }
}
