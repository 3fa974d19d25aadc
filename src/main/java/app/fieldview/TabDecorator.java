/*
 * Wraps a TabLayout to select a starting tab, mark tabs enabled through isTabEnabled and replace
 * icons through getIcon. The constructor selects, applies states, then registers itself as a
 * tab-selection listener.
 */
package app.fieldview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.tabs.TabIconProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public abstract class TabDecorator implements TabIconProvider {

    public final TabLayout tabLayout;

    public TabDecorator(TabLayout tabLayout, int selectedTabIndex) {

        if (tabLayout == null) {

            throw new IllegalArgumentException("Argument 'tabLayout' cannot be null");
        }

        this.tabLayout = tabLayout;
        // Registration comes after these calls, so this initial selection is not reported;
        // isTabEnabled overrides run before subclass fields are set.
        selectTab(selectedTabIndex);
        updateTabStates();

        tabLayout.addOnTabSelectedListener(this);
    }

    public final View getTabView(int index) {

        TabLayout tabLayout1 = this.tabLayout;
        TabLayout.Tab tab = tabLayout1.getTabAt(index);
        View view = null;

        if (tab != null) {

            View tabCustomView = tab.getCustomView();

            if (tabCustomView != null) {

                view = tabCustomView;
            }
            else {

                // Falls back to the first child's child at the same index when no custom view is
                // set; a missing tab or index gives null.
                ViewGroup tabStrip = (ViewGroup) tabLayout1.getChildAt(0);
                if (index < tabStrip.getChildCount()) {

                    view = tabStrip.getChildAt(index);
                }

            }
        }

        return view;
    }

    /**
     * Every tab counts as enabled unless a subclass overrides this.
     */
    public boolean isTabEnabled(int index) {

        return true;
    }

    /**
     * Only the constructor calls this here, so rerun it whenever isTabEnabled results change.
     */
    public final void updateTabStates() {

        for(int i = 0; i < tabLayout.getTabCount(); ++i) {

            View tabView = this.getTabView(i);
            if (tabView != null) {

                tabView.setActivated(isTabEnabled(i));
                tabView.setClickable(isTabEnabled(i));
            }
        }
    }

    public final void selectTab(int index) {

        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index with no tab is ignored. A tab not attached to a TabLayout throws
        // IllegalArgumentException.
        if (tab != null) {

            tab.select();
        }

    }

    public final void applyIcons() {

        for (int idx = 0; idx < tabLayout.getTabCount(); ++idx) {

            TabLayout.Tab tab1 = tabLayout.getTabAt(idx);
            if (tab1 != null) {

                // Each call feeds the current icon back in, so calling twice transforms an already
                // replaced icon.
                tab1.setIcon(getIcon(tab1.getIcon(), idx));
            }
        }
    }

    public abstract Drawable getIcon(Drawable originalIcon, int position);

}
