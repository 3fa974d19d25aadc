package app.quaterel;

import android.view.View;

import app.binding.OnClickListenerBase;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

/**
 * Passes clicks through OnClickListenerBase.doClick to the traces fragment's onClick.
 */
public final class TracesClickHandler2 extends OnClickListenerBase
{
    public final TracesFragment fragment;

    public TracesClickHandler2(TracesFragment tracesFragment)
    {
        fragment = tracesFragment;
    }

    @Override
    public final void doClick(View view)
    {
        fragment.onClick(view);
    }
}
