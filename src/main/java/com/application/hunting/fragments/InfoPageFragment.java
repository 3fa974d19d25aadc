/*
 * Shows one info page in the help page layout. The "page_index" argument selects an image and a
 * title, content and button label from three string arrays. Unlike HelpPageFragment, it binds in
 * onViewCreated after the base class setup and unbinds in onDestroyView, so bound fields exist
 * only between those two calls. A non-empty button label gets an InfoButtonClickListener, which
 * later reads the same label by index.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;

import app.map.BaseMapFragment;
import app.text.CharSequenceUtils;

public class InfoPageFragment extends BaseMapFragment {

    /**
     * Three images, so page_index must stay between 0 and 2, and each info string array needs an
     * entry at that index.
     */
    public static final int[] infoImages = {R.drawable.info_1, R.drawable.info_2, R.drawable.info_3};
    public Unbinder unbinder;
    @BindView(R.id.helpImage)
    ImageView infoImage;
    @BindView(R.id.helpTitle)
    TextView infoTitle;
    @BindView(R.id.helpContent)
    TextView infoContent;
    @BindView(R.id.helpActionButton)
    Button infoButton;
    @BindArray(R.array.info_titles_array)
    String[] titlesArray;
    @BindArray(R.array.info_buttons_array)
    String[] infoButtonsArray;
    @BindArray(R.array.info_contents_array)
    String[] contentsResourcesArray;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens in onViewCreated, so the annotated fields are still null when this
        // returns.
        View v = inflater.inflate(R.layout.dialog_help_page, container, false);
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The unbinder is assigned in onViewCreated, so this expects that call to have happened
        // for the current view.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        int index = getArguments().getInt("page_index");

        infoImage.setImageResource(infoImages[index]);
        infoTitle.setText(titlesArray[index]);
        infoContent.setText(contentsResourcesArray[index]);

        // An empty label hides the button. Otherwise the listener gets the index and looks up this
        // same label when tapped.
        if (CharSequenceUtils.isEmpty(infoButtonsArray[index])) {
            infoButton.setVisibility(View.GONE);
        } else {
            infoButton.setVisibility(View.VISIBLE);
            infoButton.setText(infoButtonsArray[index]);
            infoButton.setOnClickListener(new InfoButtonClickListener(this, index));
        }
    }
}
