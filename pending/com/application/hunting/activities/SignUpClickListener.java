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
		// The class name is the tag, so a fragment added earlier is found and reused rather than
		// created again.
		String tag = SignUpFragment.class.getName();

		androidx.fragment.app.i1_2 fm = activity.s();
		Fragment fragment = (SignUpFragment) fm.B(tag);
		if (fragment == null) {
			fragment = new SignUpFragment();
		}
		if (!fragment.I()) {
			androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
			transaction.b = R.anim.slide_up_from_bottom;
			transaction.c = R.anim.slide_down_from_top;
			transaction.d = R.anim.slide_up_from_bottom;
			transaction.e = R.anim.slide_down_from_top;
			transaction.f(R.id.loginRootView, fragment, tag, 1);
			// The same tag is passed again here as for adding the fragment.
			transaction.c(tag);
			transaction.e(false);
		}
	}

}
