/*
 * Sends each traces click that survives debouncing to TracesFragment.onClick together with the
 * view.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class TracesTapHandler extends DebouncingOnClickListener {
    public final TracesFragment fragment;

    public TracesTapHandler(TracesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
