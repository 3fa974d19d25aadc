/*
 * Passes every click that reaches handleClick straight to the held TracesFragment's onClick,
 * together with the view that was clicked.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

import click.OnClickListenerBase;

public final class TracesClickListener extends OnClickListenerBase
{
    public final TracesFragment tracesFragment;

    public TracesClickListener(TracesFragment tracesFragment)
    {
        this.tracesFragment = tracesFragment;
    }

    @Override
    public void handleClick(final View v)
    {
        tracesFragment.onClick(v);
    }

}
