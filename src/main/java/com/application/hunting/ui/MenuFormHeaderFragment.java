/*
 * Shows a header bar whose title, action text, icon, enabled flag and background colour come from
 * XML attributes in onInflate and are kept in the arguments Bundle. The setters write to that
 * Bundle first and touch the bound views only if they exist, so values set before the view is
 * created are applied later in onViewCreated. Clicks on the action and back buttons reach
 * onButtonClick, which passes them to the public listeners or, for back, to the event bus.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.StyleableAttrs;

import app.ui.handlers.BigImageDismissListener;
import app.ui.handlers.ViewClickListener;

import menuevents.FeedEventBack;

/**
 * Header bar with a title, a back button and an optional action button. Its settings are kept in a
 * Bundle under the *_ARG keys, and onViewCreated reads them back from getArguments().
 */
public class MenuFormHeaderFragment extends Fragment {

    /**
     * Bundle keys: onInflate writes all five and onViewCreated reads them back, so a rename must
     * match on both sides.
     */
    private static final String TITLE_ARG = "TITLE_ARG";
    private static final String ACTION_TEXT_ARG = "ACTION_TEXT_ARG";
    private static final String ACTION_ICON_ARG = "ACTION_ICON_ARG";
    private static final String ACTION_ENABLED_ARG = "ACTION_ENABLED_ARG";
    private static final String BACKGROUND_COLOR_ARG = "BACKGROUND_COLOR_ARG";

    @BindView(R.id.menu_form_header_root_layout) ViewGroup rootView;
    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.action_button) Button actionButton;
    @BindView(R.id.back_image_button) ImageButton backImageButton;

    /**
     * Assigned in onViewCreated and used in onDestroyView to clear the bound views.
     */
    public Unbinder unbinder;

    /**
     * Optional handlers assigned from outside; onButtonClick checks each one for null before
     * calling it.
     */
    public ViewClickListener actionListener;
    public BigImageDismissListener backListener;

    /**
     * The button is shown only when getArguments() holds a non-zero icon id or non-empty text. It is
     * otherwise INVISIBLE rather than GONE, so it keeps its layout space. With getArguments() null it is
     * always hidden.
     */
    public final void updateActionVisibility() {

        if(actionButton != null) {

            boolean visible = false;

            if (getArguments() != null) {
                final int actionIconId = getArguments().getInt(ACTION_ICON_ARG);
                final String actionText = getArguments().getString(ACTION_TEXT_ARG);
                visible = actionIconId != 0 || !TextUtils.isEmpty(actionText);
            }

            actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Does nothing, not even to the button, when getArguments() is null. The stored flag is reapplied in
     * onViewCreated.
     */
    public final void setActionEnabled(final boolean enabled) {

        if(getArguments() != null) {

            getArguments().putBoolean(ACTION_ENABLED_ARG, enabled);

            if(actionButton != null) {
                actionButton.setEnabled(enabled);
            }
        }
    }

    /**
     * Stores the text even before the view exists. Once the button is bound, it also shows the
     * text and recomputes visibility, so an empty text with icon id 0 hides the button.
     */
    public final void setActionText(final String actionText) {

        if(getArguments() != null) {

            getArguments().putString(ACTION_TEXT_ARG, actionText);

            if(actionButton != null) {
                actionButton.setText(actionText);
                updateActionVisibility();
            }
        }
    }

    /**
     * The stored title is what onViewCreated shows, so a title set before the view exists is not
     * lost.
     */
    public final void setTitle(final String title) {

        if(getArguments() != null) {

            getArguments().putString(TITLE_ARG, title);

            if(titleTextView != null) {
                titleTextView.setText(title);
            }
        }
    }

    @OnClick
    public void onButtonClick(View view) {

        // Dispatches on the clicked view's id; any id other than the two handled here does
        // nothing.
        switch (view.getId()) {

            case R.id.action_button:

                if(actionListener != null) {
                    actionListener.onClick(view);
                }

                break;

            case R.id.back_image_button:

                // Without a backListener, the back press is posted as a FeedEventBack on the app event
                // bus.
                if(backListener != null) {
                    backListener.cancel();
                } else {
                    EasyhuntApp.eventBus.post(new FeedEventBack());
                }

                break;
        }
    }

    /**
     * Turns the fragment tag's XML attributes into the arguments Bundle, replacing any arguments
     * set earlier.
     */
    @Override
    public final void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Retrieve styled attributes
        TypedArray xattrs = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.menuFormHeaderAttrs, 0, 0);
        // The indices must follow the order of StyleableAttrs.menuFormHeaderAttrs. Missing
        // attributes give a null title or text, icon id 0, enabled true and the orange colour
        // resource as the background.
        String title = xattrs.getString(4);
        String actionText = xattrs.getString(2);
        int actionIcon = xattrs.getResourceId(1, 0);
        boolean actionEnabled = xattrs.getBoolean(0, true);
        int backgroundColor = xattrs.getColor(3, EasyhuntApp.appContext.getColor(R.color.eh_map_orange));
        // Recycled only after every value has been read, since a recycled TypedArray must not be
        // used again.
        xattrs.recycle();

        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(ACTION_TEXT_ARG, actionText);
        args.putInt(ACTION_ICON_ARG, actionIcon);
        args.putBoolean(ACTION_ENABLED_ARG, actionEnabled);
        args.putInt(BACKGROUND_COLOR_ARG, backgroundColor);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_form_header, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {

        // Binding must come first, because every field access below uses the views it sets.
        unbinder = ButterKnife.bind(this, v);

        if(getArguments() != null) {
            rootView.setBackgroundColor(getArguments().getInt(BACKGROUND_COLOR_ARG));
            titleTextView.setText(getArguments().getString(TITLE_ARG));
            String actionText = getArguments().getString(ACTION_TEXT_ARG);
            int actionIcon = getArguments().getInt(ACTION_ICON_ARG);
            if(actionIcon != 0) {
                // The icon goes into the right-hand compound drawable slot (the order is left,
                // top, right, bottom), beside the text.
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionIcon, 0);
            }
            // Empty or null text leaves the layout's own button text in place.
            if(!TextUtils.isEmpty(actionText)) {
                actionButton.setText(actionText);
            }
            // Runs after the text and icon are set; it reads the same arguments and shows the
            // button if either one is present.
            updateActionVisibility();
            // Defaults to enabled when the key is absent.
            actionButton.setEnabled(getArguments().getBoolean(ACTION_ENABLED_ARG, true));
        }

        // Runs even when getArguments() is null.
        backImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Relies on onViewCreated having run, since unbinder is assigned only there.
        unbinder.unbind();
    }
}
