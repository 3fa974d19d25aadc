/*
 * Builds language rows for LanguageFragment's selection list. Each row shows the locale's flag
 * emoji, a tab and two spaces, then the language's native name read through the fragment's
 * resources.
 */
package app.quaterel;

import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.utils.CollectionsAndZipUtils;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends SelectionListAdapter
{
    public final LanguageFragment fragment;

    public LanguageAdapter(LanguageFragment languageFragment, List languageMap, int selectedItem,
                           SelectionListener languageListener)
    {
        super(new ArrayList(), selectedItem, languageListener);
        this.fragment = languageFragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(languageMap);
    }

    @Override
    public SelectionRow createRow(Object item)
    {
        Language language = (Language) item;
        // A null item gives a row whose text is null.
        String languageName = null;
        if (language != null)
        {

            String languageTitle = fragment.getString(language.getNativeNameResId());

            // The flag is derived from a Locale built from the language code and the country code,
            // such as "de" and "DE".
            String flagEmoji = CollectionsAndZipUtils.getFlagEmoji(new Locale(language.getCode(), language.getCountryCode()));
            languageName = flagEmoji + "\t  " + languageTitle;
        }

        return new SelectionRow(languageName);
    }
}
