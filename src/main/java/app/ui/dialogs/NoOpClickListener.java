/*
 * Button handler with no action: pressing the button runs nothing of its own.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Intentionally left blank
    }
}
