/*
 * Supplies the help pager's four pages. Position 0 is a ChangelogFragment, and positions 1 to 3
 * are InfoPageFragments given page_index 0 to 2. Any later position falls back to an
 * InfoPageFragment with no arguments.
 */
package app.ui.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.map.ChangelogFragment;

import com.application.hunting.fragments.InfoPageFragment;

public final class HelpPagerAdapter extends FragmentStatePagerAdapter {

	public HelpPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Fragment getItem(int position) {
		if (position < 1) {
			return new ChangelogFragment();
		}
		// Shifts past the changelog page, so position 2 becomes page_index 1.
		int page = position - 1;
		if (page < 3) {
			Fragment fragment = new InfoPageFragment();
			Bundle arguments = new Bundle();
			arguments.putInt("page_index", page);
			fragment.setArguments(arguments);
			return fragment;
		}
		return new InfoPageFragment();
	}

	@Override
	public final int getCount() {
		return 4;
	}

}
