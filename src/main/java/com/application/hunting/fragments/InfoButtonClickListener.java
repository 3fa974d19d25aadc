/*
 * Handles taps on an info page's action button. It reads that page's label from the fragment's
 * infoButtonsArray and opens the system settings screen only for the phone-settings label.
 */
package com.application.hunting.fragments;

import android.content.Intent;
import android.view.View;

public final class InfoButtonClickListener implements View.OnClickListener {
    public final InfoPageFragment infoPageFragment;
    public final int position;

    public InfoButtonClickListener(InfoPageFragment infoPageFragment, int position) {
        this.infoPageFragment = infoPageFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // A detached fragment has no context and cannot start an activity, so the tap is ignored
        // then.
        if (infoPageFragment.getContext() != null) {
            String value = infoPageFragment.infoButtonsArray[position];
            // Compared against the literal label text; any other label does nothing on tap.
            if (value.equals("#string/text_phone_settings")) {
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                infoPageFragment.startActivity(settingsIntent);
            }
        }
    }
}
