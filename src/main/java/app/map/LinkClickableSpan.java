/*
 * Clickable text span that opens its URL with an ACTION_VIEW intent started from the sign-up
 * fragment.
 */
package app.map;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

public final class LinkClickableSpan extends ClickableSpan {

    public final SignUpFragment fragment;

    public final String url;

    public LinkClickableSpan(SignUpFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        // Uri.parse accepts any string. startActivity throws ActivityNotFoundException if no
        // installed app can handle the resulting link.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
    }
}
