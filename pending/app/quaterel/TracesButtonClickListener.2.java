/*
 * Hands each click that OnClickListenerBase delivers to TracesFragment.onClick with the clicked
 * view, so the fragment alone decides what the click does.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import click.OnClickListenerBase;

public final class TracesButtonClickListener extends OnClickListenerBase
{
    public final TracesFragment tracesFragment;

    public TracesButtonClickListener(TracesFragment tracesFragment)
    {
        this.tracesFragment = tracesFragment;
    }

    @Override
    public void handleClick(final View v)
    {
        tracesFragment.onClick(v);
    }

}
