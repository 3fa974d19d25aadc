/*
 * Handles the response to a language change for the LanguageFragment reached through the listener.
 * A failure stops the loading indicator and shows an error snackbar; a success refreshes game
 * types, saves the language code, drops the cached ElapsedTimeFormatter, posts a
 * LanguageChangedEvent and only then stops the loading indicator.
 */
package app.quaterel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.utils.SnackbarBuilder;

import view.ElapsedTimeFormatter;
import network.ResponseCallback;
import app.language.LanguageChangedEvent;
import snackbar.SnackbarHelper;

public final class LanguageChangeCallback implements ResponseCallback
{
    public final Language language;
    public final androidx.appcompat.widget.LanguageSelectionListener listener;

    public LanguageChangeCallback(androidx.appcompat.widget.LanguageSelectionListener wrapper, Language language)
    {
        this.listener = wrapper;
        this.language = language;
    }

    public final void onError(EHAPIError eHAPIError)
    {
        androidx.appcompat.widget.LanguageSelectionListener wrapper = listener;
        wrapper.fragment.hideLoading();
        LanguageFragment languageFragment = wrapper.fragment;
        SnackbarBuilder createBuilder = SnackbarHelper.make(languageFragment.requireActivity());
        createBuilder.text = languageFragment.getString(R.string.language_changing_error);
        createBuilder.showError();
    }

    public final void onSuccess(Object obj)
    {
        EasyhuntApp.syncManager.fetchGameTypes(null);
        String code = language.getCode();
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // subscribers of the event posted below already read the new code.
        AppPreferences.prefs.edit().putString("appLanguagePref", code).apply();
        synchronized (ElapsedTimeFormatter.class) {
            // Cleared under the class lock, so the next user of ElapsedTimeFormatter finds no
            // cached instance.
            ElapsedTimeFormatter.instance = null;
        }

        EasyhuntApp.eventBus.post(new LanguageChangedEvent());
        listener.fragment.hideLoading();
    }
}
