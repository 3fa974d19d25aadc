/*
 * Forwards clicks to LanguageFragment.onButtonClick with the clicked view. Because it is a
 * butterknife DebouncingOnClickListener, a click that follows another too closely is dropped.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageButtonClickListener extends DebouncingOnClickListener
{
    public final LanguageFragment languageFragment;

    public LanguageButtonClickListener(LanguageFragment languageFragment)
    {
        this.languageFragment = languageFragment;
    }

    @Override
    public void doClick(final View v)
    {
        languageFragment.onButtonClick(v);
    }

}
