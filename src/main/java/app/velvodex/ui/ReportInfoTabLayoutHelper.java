/*
 * Drives the report info tab bar. Each tab selection refreshes the tab states, maps the tab
 * position to a ReportInfoTabBarEnum value and passes it to the listener when one is set. The
 * comments tab is enabled only while NetworkLoginManager reports being online. Every other tab is
 * always enabled, and icons are returned unchanged.
 */
package app.velvodex.ui;

import android.graphics.drawable.Drawable;

import app.login.NetworkLoginManager;
import app.fieldview.TabDecorator;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.google.android.material.tabs.TabLayout;

public final class ReportInfoTabLayoutHelper extends TabDecorator {

    public final ReportInfoTabListener listener;

    public ReportInfoTabLayoutHelper(TabLayout layout, ReportInfoTabListener listener) {
        super(layout, ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS.getPosition());
        this.listener = listener;
    }

    @Override
    public final Drawable getIcon(Drawable drawable, int position) {
        return drawable;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        updateTabStates();

        int position = tab.getPosition();

        ReportInfoTabMenuHelper$ReportInfoTabBarEnum d = ReportInfoTabMenuHelper$ReportInfoTabBarEnum.fromPosition(position);
        ReportInfoTabListener listener = this.listener;
        if (listener != null) {
            listener.onTabSelected(d);
        }
    }

    @Override
    public final boolean isTabEnabled(int position) {
        if (position == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.COMMENTS.getPosition()) {
            return NetworkLoginManager.getInstance().isOnline();
        }

        return true;
    }
}
