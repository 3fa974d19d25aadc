/*
 * Translates user-visible text in Android dialogs, menus, popup menus, views, view trees, string
 * arrays and resource strings through one shared Translator. It also refreshes that Translator's
 * three maps from TranslationDb. Every translate method first checks isActive, so nothing changes
 * until enabled is true and setLanguage has given a non-null code. A string is looked up with
 * translations.translate and replaced only when the lookup returns non-null, so text with no entry
 * is kept as it is. Menus recurse into their submenus, and action views and navigation headers go
 * through translateViewTree.
 */
package app.strings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.database.TranslationDb;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.translation.Language;
import com.application.hunting.translation.Translator;
import com.application.hunting.ui.NonSwipeableViewPager;
import com.github.pedrovgs.lynx.LynxView;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.maps.MapView;
import com.soundcloud.android.crop.CropImageActivity;

import com.roomorama.caldroid.CaldroidFragment;
import calendar.UntranslatedScreen;

import view.MapUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class TranslationManager {
    /**
     * Passed inside a LanguageEntry to MapUtils.applyToViewTree on every translateViewTree call.
     * Arrays.asList gives a fixed-size list, so adding or removing entries throws
     * UnsupportedOperationException.
     */
    public static final List ignoredViewClasses = Arrays.asList(
            LynxView.class,
            MapView.class,
            NavigationView.class,
            NonSwipeableViewPager.class,
            RecyclerView.class,
            SearchView.class,
            ViewPager.class
    );

    public static final List ignoredWindowClasses = Arrays.asList(
            CropImageActivity.class,
            CaldroidFragment.class,
            UntranslatedScreen.class
    );

    /**
     * Null until the first getInstance call creates it.
     */
    public static TranslationManager instance;

    /**
     * Copy of the code last passed to setLanguage, kept equal to translations.languageCode.
     */
    public String currentLanguage = null;

    /**
     * False by default, so isActive stays false and every translate method is a no-op until this
     * is set true.
     */
    public boolean enabled = false;

    public final Translator translations;

    /**
     * Starts with empty maps and loaded false, so the first setLanguage call always fills the
     * fallback and default maps because their size is 0.
     */
    public TranslationManager() {
        Translator trans = new Translator();
        trans.loaded = false;
        trans.translations = new HashMap<>();
        trans.fallbackTranslations = new HashMap<>();
        trans.defaultTranslations = new HashMap<>();
        this.translations = trans;
    }

    /**
     * Synchronized so two threads racing on the first call still create only one manager.
     */
    public static synchronized TranslationManager getInstance() {
        if (TranslationManager.instance == null) {
            TranslationManager.instance = new TranslationManager();
        }
        return  TranslationManager.instance;
    }

    /**
     * Both conditions are needed: enabled alone is not enough before a non-null language code has
     * been set.
     */
    public final boolean isActive() {
        return this.enabled && this.translations.languageCode != null;
    }

    /**
     * Reloads the current-language map only when the code differs case-insensitively from the
     * stored one, or when loaded is true. For example, after setLanguage("sv"), a call to
     * setLanguage("SV") skips the reload because equalsIgnoreCase matches and loaded is false. A
     * null code clears the current map in place instead of loading one, which makes isActive
     * false.
     */
    public final void setLanguage(String language_code) {
        Translator _this_translations = this.translations;
        if (language_code != null) {
            if (_this_translations.languageCode == null
                    || !_this_translations.languageCode.equalsIgnoreCase(language_code)
                    || _this_translations.loaded) {

                _this_translations.translations = TranslationDb.getTranslations(language_code);
            }
        }
        else {
            // Guards against a map set to null elsewhere, since only a non-null map can be
            // cleared.
            if (_this_translations.translations != null) {
                _this_translations.translations.clear();
            }
        }
        // The English fallback map is fetched only while it is null or empty, or when loaded asks
        // for a refresh, so repeated language changes do not reread it.
        if (_this_translations.fallbackTranslations == null
                || _this_translations.fallbackTranslations.size() == 0
                || _this_translations.loaded) {

            _this_translations.fallbackTranslations = TranslationDb.getTranslations(Language.ENGLISH.getCode());
        }
        // The Swedish default map follows the same rule as the English fallback: it is refetched
        // only when null, empty, or when loaded is true.
        if (_this_translations.defaultTranslations == null
                || _this_translations.defaultTranslations.size() == 0
                || _this_translations.loaded) {

            _this_translations.defaultTranslations = TranslationDb.getTranslations(Language.SWEDISH.getCode());
        }
        // Reset after any refresh, so the next call reloads only on a real language change unless
        // loaded is set true again.
        _this_translations.loaded = false;
        _this_translations.languageCode = language_code;
        this.currentLanguage = language_code;
    }

    /**
     * Translates the title and the three buttons of a platform or AppCompat AlertDialog; any other
     * Dialog type, and any call while inactive, leaves the dialog unchanged.
     */
    public final void translateDialog(Dialog dlg) {
        View txt_tm = null;
        if (this.isActive()) {
            if (dlg instanceof AlertDialog) {
                AlertDialog _dlg = (AlertDialog)dlg;
                // getIdentifier returns 0 when no such id exists, so the title view stays null and
                // translateView(null) does nothing, because null matches no instanceof check.
                int res1 = EasyhuntApp.appContext.getResources().getIdentifier("alertTitle", "id","android");
                if (res1 > 0) {
                    txt_tm = _dlg.findViewById(res1);
                }
                this.translateView(txt_tm);
                // -1, -2 and -3 are the positive, negative and neutral button constants of
                // DialogInterface; getButton returns null for a button the dialog lacks, which
                // translateView ignores.
                this.translateView(_dlg.getButton(-1));
                this.translateView(_dlg.getButton(-2));
                this.translateView(_dlg.getButton(-3));
            }
            else if (dlg instanceof androidx.appcompat.app.AlertDialog) {
                androidx.appcompat.app.AlertDialog _dlg = (androidx.appcompat.app.AlertDialog)dlg;

                // The AppCompat title id is looked up in the dialog context's own package rather
                // than in the "android" package used for the platform dialog.
                String package_name = _dlg.getContext().getPackageName();
                int res2 = EasyhuntApp.appContext.getResources().getIdentifier("alertTitle", "id",package_name);
                if (res2 > 0) {
                    txt_tm = _dlg.findViewById(res2);
                }
                this.translateView(txt_tm);
                this.translateView(_dlg.getButton(-1));
                this.translateView(_dlg.getButton(-2));
                this.translateView(_dlg.getButton(-3));
            }
        }
    }

    /**
     * Walks each item of the menu in order, replacing its title when a translation exists. It
     * passes any action view through translateViewTree and recurses into submenus, so the depth of
     * the walk follows the nesting depth.
     */
    public final void translateMenu(Menu menu) {
        String translated_text = null;
        MenuItem item = null;
        View view = null;
        SubMenu sub_menu = null;
        if (this.isActive()) {
            if (menu != null) {
                for (int i = 0; i < menu.size(); i++) {
                    item = menu.getItem(i);
                    CharSequence title = item.getTitle();
                    if (title != null) {
                        translated_text = this.translations.translate(title.toString());
                        if (translated_text != null) {
                            item.setTitle(translated_text);
                        }
                    }
                    view = item.getActionView();
                    if (view != null) {
                        this.translateViewTree(view);
                        // The translated action view is set back on the item after its tree has
                        // been rewritten.
                        item.setActionView(view);
                    }

                    sub_menu = item.getSubMenu();
                    if (sub_menu != null) {
                        this.translateMenu(sub_menu);
                    }
                }
            }
        }
    }

    /**
     * getMenu is called only when active, so a null popup throws only in that case.
     */
    public final void translatePopupMenu(PopupMenu popup) {
        if (this.isActive()) {
            this.translateMenu(popup.getMenu());
        }
    }

    /** The string resource in the current language; the name several screens call it by. */
    public final String getString(int string_res_id) {
        return translateResource(string_res_id);
    }

    /**
     * The resource id must exist, or getString throws Resources.NotFoundException even when
     * translation is inactive. When inactive, the untranslated resource string is returned.
     */
    public final String translateResource(int string_res_id) {
        return this.translateText(EasyhuntApp.appContext.getString(string_res_id));
    }

    /**
     * Returns the input unchanged when inactive, when text is null, or when no translation exists,
     * so a null input gives null.
     */
    public final String translateText(String text) {
        String txt = null;
        if (this.isActive()) {
            if (text != null) {
                txt = this.translations.translate(text);
                if (txt != null) {
                    return txt;
                }
            }
        }
        return text;
    }

    /**
     * Overwrites the array in place, slot by slot, and leaves any slot with no translation as it
     * was.
     */
    public final void translateArray(String[] strings) {
        String translated_text = null;
        if (this.isActive()) {
            if (strings != null) {
                for (int i = 0; i < strings.length; i++) {
                    translated_text = this.translations.translate(strings[i]);
                    if (translated_text != null) {
                        strings[i] = translated_text;
                    }
                }
            }
        }
    }

    /**
     * EditText is tested before TextView because it is a TextView subclass. For an EditText only
     * the hint is translated and its text is left alone, while a plain TextView gets both its text
     * and its hint translated.
     */
    public final void translateView(View view) {
        if (this.isActive()) {
            CharSequence hint_txt;
            String hint;
            if (view instanceof EditText) {
                EditText et_view = (EditText)view;
                hint_txt = et_view.getHint();
                if (hint_txt != null) {
                    hint = this.translations.translate(hint_txt.toString());
                    if (hint != null) {
                        et_view.setHint(hint);
                    }
                }
            }
            else if (view instanceof TextView) {
                TextView txt_view = (TextView)view;
                String text = this.translations.translate(txt_view.getText().toString());
                if (text != null) {
                    txt_view.setText(text);
                }
                hint_txt = txt_view.getHint();
                if (hint_txt != null) {
                    hint = this.translations.translate(hint_txt.toString());
                    if (hint != null) {
                        txt_view.setHint(hint);
                    }
                }
            }
            else if (view instanceof SearchView) {
                SearchView sv = (SearchView)view;
                // SearchView is not a TextView, so its query hint needs a separate branch.
                String queryHint = sv.getQueryHint() != null ? this.translations.translate(sv.getQueryHint().toString()) : null;
                if (queryHint != null) {
                    sv.setQueryHint(queryHint);
                }
            }
            else if (view instanceof Spinner) {
                Spinner spinn_view = (Spinner)view;
                Adapter adapter = spinn_view.getAdapter();

                if (adapter != null) {
                    for (int i = 0; i < adapter.getCount(); ++i) {
                        adapter.getItem(i);
                    }
                }
            }
            else if (view instanceof NavigationView) {
                // Translates the navigation menu first, then the first header view;
                // translateViewTree ignores a null header.
                NavigationView nav_view = (NavigationView)view;
                this.translateMenu(nav_view.getMenu());
                this.translateViewTree(nav_view.getHeaderView(0));
            }
        }
    }

    /**
     * Hands the whole walk to MapUtils.applyToViewTree with a new LanguageEntry that pairs this
     * manager with ignoredViewClasses.
     */
    public final void translateViewTree(View view) {
        if (this.isActive()) {
            if (view != null) {
                MapUtils.applyToViewTree(new LanguageEntry(this, ignoredViewClasses), view, 0);
            }
        }
    }

}
