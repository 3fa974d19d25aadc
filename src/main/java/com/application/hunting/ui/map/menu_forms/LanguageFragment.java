/*
 * Lists the enabled languages sorted by name and highlights the one matching the stored app
 * language. The header fragment is shown or hidden from the SHOW_HEADER_ARG argument. Selecting a
 * language is handled by a LanguageSelectionListener given the same sorted list the adapter shows,
 * so positions match between them.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LanguageSelectionListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.map.BaseMapFragment;
import app.map.events.SelectionListAdapter;
import app.quaterel.LanguageAdapter;
import app.quaterel.LanguageNameComparator;
import app.ui.dialogs.RecyclerLayoutHelper;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.translation.Language;
import com.google.android.gms.internal.measurement.FragmentUtils;

import java.util.Collections;
import java.util.List;

public class LanguageFragment extends BaseMapFragment {
    public Unbinder unbinder;

    @BindView(R.id.languages_recycler_view)
    RecyclerView languagesRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        BaseBundle args = getArguments();
        Fragment headerFragment = getChildFragmentManager()
                .findFragmentById(R.id.form_header_fragment);
        // The header stays as the layout defines it unless both the arguments and the header
        // fragment exist; a missing SHOW_HEADER_ARG counts as shown.
        if(args != null && headerFragment != null) {
            boolean showHeader = args.getBoolean("SHOW_HEADER_ARG", true);
            FragmentUtils.setShown(getChildFragmentManager(), headerFragment, showHeader);
        }
        List<Language> languages = Language.getEnabledLanguages();

        if(languages != null) {
            // Sorting happens before the position search, so the index found below refers to the
            // sorted order the adapter displays.
            Collections.sort(languages, new LanguageNameComparator(this));
        }

        String appLanguage = AppPreferences.getAppLanguage();
        // Stays -1 when no app language is stored or no code matches, leaving nothing preselected;
        // for example a stored "EN" matches code "en", since the comparison ignores case.
        int position = -1;
        if(appLanguage != null) {
            for(int i = 0; i < languages.size(); i++) {
                Language language = languages.get(i);
                if(language != null && appLanguage.equalsIgnoreCase(language.getCode())) {
                    position = i;
                    break;
                }
            }
        }

        SelectionListAdapter languageAdapter = new LanguageAdapter(this, languages, position, new LanguageSelectionListener(this, languages));
        // Rows are drawn without delimiters.
        languageAdapter.delimiterVisible = false;

        RecyclerLayoutHelper.setupLinearLayout(1, languagesRecyclerView);
        languagesRecyclerView.setAdapter(languageAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy, so the recycler view field stays set until the
        // fragment itself is destroyed.
        unbinder.unbind();
    }

    @OnClick
    public void onButtonClick(View view) {
    }
}
