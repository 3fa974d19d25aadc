package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every view click to the traces fragment, passing the clicked view along.
 */
public final class TracesViewClickListener2 extends DebouncingOnClickListener
{
    public final TracesFragment tracesFragment;

    public TracesViewClickListener2(TracesFragment tracesFragment)
    {
        this.tracesFragment = tracesFragment;
    }

    @Override
    public void doClick(final View v)
    {
        tracesFragment.onClick(v);
    }

}
