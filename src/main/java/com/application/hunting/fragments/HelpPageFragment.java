/*
 * Shows one page of a paged help screen. The "page_index" argument picks the same position in a
 * drawable array and in three string arrays, which fill the image, title, content and an optional
 * action button. Views and arrays are bound in onCreateView and the views are released in
 * onDestroyView, so onViewCreated always runs between them with fields set. The fragment also
 * returns a fixed CallbackAdapter as its language state.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;

import app.network.callbacks.CallbackAdapter;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;
import app.map.HelpButtonClickListener;
import app.text.CharSequenceUtils;

public class HelpPageFragment extends Fragment implements HasLanguageState {

    /**
     * Indexed in step with the three bound string arrays, so page_index must be 0 to 2 and every
     * array needs an entry at that position.
     */
    public static final int[] helpImages = {R.drawable.help_1, R.drawable.help_4,R.drawable.help_5};
    @BindView(R.id.helpImage)
    ImageView helpImage;
    @BindView(R.id.helpTitle)
    TextView helpTitle;
    @BindView(R.id.helpContent)
    TextView helpContent;
    @BindView(R.id.helpActionButton)
    Button helpButton;
    @BindArray(R.array.help_titles_array)
    String[] titlesArray;
    @BindArray(R.array.help_buttons_array)
    String[] helpButtonsArray;
    @BindArray(R.array.help_contents_array)
    String[] contentsResourcesArray;
    public final CallbackAdapter lifecycleSubject = new CallbackAdapter(2);
    public final TranslationManager resourceHelper = TranslationManager.getInstance();
    private Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_help_page, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null keep a repeated onDestroyView from calling unbind
        // twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments must have been set on the fragment; a missing key reads as 0 and shows the
        // first page.
        int index = getArguments().getInt("page_index");

        helpImage.setImageResource(helpImages[index]);
        helpTitle.setText(titlesArray[index]);
        helpContent.setText(contentsResourcesArray[index]);

        // An empty label at this index means the page has no action, so the button is hidden
        // rather than shown blank.
        if (CharSequenceUtils.isEmpty(helpButtonsArray[index])) {
            helpButton.setVisibility(View.GONE);
        } else {
            helpButton.setVisibility(View.VISIBLE);
            helpButton.setText(helpButtonsArray[index]);
            // The listener is given the fragment and the page index, so the tap can be resolved
            // for this page.
            helpButton.setOnClickListener(new HelpButtonClickListener(this, index));
        }
    }

    @Override
    public final CallbackAdapter getState() {
        return lifecycleSubject;
    }
}
