/*
 * Hands the clicked view unchanged to TracesFragment.onClick.
 */
package app.quaterel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

/**
 * Passes clicks through DebouncingOnClickListener.doClick to the traces fragment's onClick.
 */
public final class TracesActionClickListener extends DebouncingOnClickListener
{
    public final TracesFragment fragment;

    public TracesActionClickListener(TracesFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Reached only while butterknife's shared enabled flag is set, so a further click on any
     * debouncing listener before the posted re-enable runs is dropped.
     */
    @Override
    public final void doClick(View view)
    {
        fragment.onClick(view);
    }
}
