/*
 * Click handler that opens the login-details web page, joining the base URL and path string
 * resources, in whatever app handles ACTION_VIEW.
 */
package com.application.hunting.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.application.hunting.R;

public final class LoginDetailsClickListener implements View.OnClickListener {

	public final LoginActivity activity;

	public LoginDetailsClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final Context context = this.activity;

		String url = context.getString(R.string.easyhunt_base_url) + context.getString(R.string.easyhunt_login_details_path);
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		try {
			// If no app can show the URL, startActivity throws ActivityNotFoundException, which is
			// swallowed so the click simply does nothing.
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {}
	}

}
