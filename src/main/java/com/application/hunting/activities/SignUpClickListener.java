/*
 * Click handler that shows the sign-up fragment over the login root view with slide animations and
 * puts it on the back stack, so Back removes it again. An existing fragment found by tag is
 * reused, and nothing happens if it is already added.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.fragments.SignUpFragment;

import androidx.fragment.app.Fragment;

public final class SignUpClickListener implements View.OnClickListener {

	public final LoginActivity activity;

	public SignUpClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String tag = SignUpFragment.class.getName();

		androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
		Fragment fragment = (SignUpFragment) fm.findFragmentByTag(tag);
		if (fragment == null) {
			fragment = new SignUpFragment();
		}
		// Guards against adding the same fragment twice when the button is tapped repeatedly.
		if (!fragment.isAdded()) {
			androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
			transaction.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);
			transaction.add(R.id.loginRootView, fragment, tag);
			transaction.addToBackStack(tag);
			transaction.commit();
		}
	}

}
