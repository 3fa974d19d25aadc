package app.map;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.fragments.HelpPageFragment;

/**
 * Click listener of a help page's action button. As on the info pages, only the phone-settings
 * button does something: it opens the system settings screen.
 */
public final class HelpButtonClickListener implements View.OnClickListener {
    public final HelpPageFragment helpPageFragment;
    public final int position;

    public HelpButtonClickListener(HelpPageFragment helpPageFragment, int position) {
        this.helpPageFragment = helpPageFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (helpPageFragment.getContext() != null) {
            // The button shows helpButtonsArray[position], so its text is this page's button string.
            String value = ((TextView) view).getText().toString();
            if (value.equals("#string/text_phone_settings")) {
                helpPageFragment.startActivity(new Intent("android.settings.SETTINGS"));
            }
        }
    }
}
