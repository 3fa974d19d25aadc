package app.quaterel;

import android.view.View;

import app.binding.OnClickListenerBase;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

/**
 * Passes clicks through OnClickListenerBase.doClick to the traces fragment's onClick.
 */
public final class TracesViewClickListener extends OnClickListenerBase
{
    public final TracesFragment fragment;

    public TracesViewClickListener(TracesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onClick(view);
    }
}
