package com.application.hunting.activities;

import android.content.DialogInterface;

/** Listener for the dismiss button action. */
public final class DismissButtonListener implements DialogInterface.OnClickListener {
	public final int action;
	
	public DismissButtonListener(int action) {
		this.action = action;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Both branches dismiss, so the action value does not change the outcome.
		switch (action) {
			case 0: {
				dialog.dismiss();
				break;
			} default: {
				dialog.dismiss();
				break;
			}
		}
	} // end method onClick
} // end class DismissButtonListener
