package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every click to the traces fragment, passing the clicked view.
 */
public final class TracesClickListener2 extends DebouncingOnClickListener
{
    public final TracesFragment tracesFragment;

    public TracesClickListener2(TracesFragment tracesFragment)
    {
        this.tracesFragment = tracesFragment;
    }

    @Override
    public void doClick(final View v)
    {
        tracesFragment.onClick(v);
    }

}
