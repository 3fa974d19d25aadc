/*
 * Opens the support web page when the support button is tapped. The URL is built from a string
 * resource filled in with the current language code and that language's country code.
 */
package app.quaterel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.LanguageUtils;

public final class ConnectSupportClickListener implements View.OnClickListener {
    public final SupportFragment supportFragment;

    public ConnectSupportClickListener(SupportFragment fragment) {
        this.supportFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.supportFragment;
        try {
            // The resource is a format string with two slots: the language code goes first, then
            // the country code that Language.getLanguageByCode finds for it.
            String url = String.format(fragment.getString(R.string.contact_support_url), LanguageUtils.getCurrentLanguage(), Language.getLanguageByCode(LanguageUtils.getCurrentLanguage()).getCountryCode());
            // ACTION_VIEW lets the system choose an app to show the link, usually a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the support link
        }
    }
}
