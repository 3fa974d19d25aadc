package androidx.appcompat.widget;

import java.util.List;

import app.map.events.SelectionListener;
import app.quaterel.LanguageChangeCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.StringNoteCall;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

/**
 * Row listener of the language list: picking another language asks the server to switch the
 * user's language; LanguageChangeCallback stores it once the server has answered.
 */
public final class LanguageSelectionListener implements SelectionListener {

    /** The language fragment showing the list. */
    public final LanguageFragment fragment;
    public final List languages;

    public LanguageSelectionListener(LanguageFragment fragment, List languages) {
        this.fragment = fragment;
        this.languages = languages;
    }

    /** Re-picking the current language does nothing (the default onItemReselected). */
    @Override
    public final void onItemSelected(int position) {
        Language language = (Language) languages.get(position);
        ApiClient client = EasyhuntApp.syncManager;
        LanguageChangeCallback callback = new LanguageChangeCallback(this, language);
        RequestUtilsKt.enqueueCall(new StringNoteCall(client, language.getCode()),
                client.createRequestTask(callback, true), callback);
    }
}
