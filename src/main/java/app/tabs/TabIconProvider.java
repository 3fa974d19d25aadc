package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of a tab helper that only acts when a tab is selected; unselecting and reselecting
 * a tab change nothing.
 */
public interface TabIconProvider extends TabLayout.OnTabSelectedListener {

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
