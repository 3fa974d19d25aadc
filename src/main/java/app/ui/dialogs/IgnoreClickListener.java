/*
 * Click handler with an empty body: pressing the button runs no action of its own.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
