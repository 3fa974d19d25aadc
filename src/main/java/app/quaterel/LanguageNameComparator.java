/*
 * Orders Language values by their native names, resolved through the fragment's string resources,
 * ignoring case.
 */
package app.quaterel;

import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import java.util.Comparator;

public final class LanguageNameComparator implements Comparator
{
    public final LanguageFragment fragment;

    public LanguageNameComparator(LanguageFragment languageFragment)
    {
        this.fragment = languageFragment;
    }

    public final int compare(Object obj, Object obj2)
    {
        Language language = (Language) obj;
        Language language2 = (Language) obj2;
        LanguageFragment languageFragment = this.fragment;
        // Throws NullPointerException here when no fragment was given; getString also needs the
        // fragment attached to a context.
        languageFragment.getClass();
        // For example "deutsch" sorts before "English", since case is ignored.
        return languageFragment.getString(language.getNativeNameResId()).compareToIgnoreCase(languageFragment.getString(language2.getNativeNameResId()));
    }
}
