/*
 * Hands debounced clicks from the settings screen to AppSettingsFragment.onClick, which decides
 * per view what each click does.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class AppSettingsTapHandler extends DebouncingOnClickListener {
    public final AppSettingsFragment fragment;

    public AppSettingsTapHandler(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
