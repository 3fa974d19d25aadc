/*
 * Hosts a navigation menu with a swappable header, a progress bar and a child container for
 * stacked forms. When the fragment is declared in XML, onInflate reads a menu resource, a header
 * layout and header text from styled attributes and stores them as arguments; onViewCreated then
 * binds the views and applies those values. showForm pushes forms with slide animations onto the
 * child back stack, and popForm removes them. The bound views exist only between onViewCreated and
 * onDestroyView.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.StyleableAttrs;
import com.google.android.material.navigation.NavigationView;

public class ActiveMenuFragment
        extends Fragment {

    /**
     * Argument keys written by onInflate and read by onViewCreated; the two methods must use the
     * same keys.
     */
    private static final String MENU_RES_ID_ARG = "MENU_RES_ID_ARG";
    private static final String HEADER_VIEW_RES_ID_ARG = "HEADER_VIEW_RES_ID_ARG";
    private static final String HEADER_TEXT_ARG = "HEADER_TEXT_ARG";
    /**
     * Tag under which showForm adds the current form, so that getFormFragment can find it.
     */
    private static final String FORM_FRAGMENT_TAG = "FORM_FRAGMENT_TAG";

    /**
     * Set in onViewCreated and released in onDestroyView, which relies on it being non-null.
     */
    public Unbinder unbinder;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.menu_header_container)
    ViewGroup menuHeaderContainer;
    @BindView(R.id.menu_progress_bar)
    View progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_menu, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; the binding throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public final void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Extract layout based on attribute
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.activeMenuFragmentAttrs, 0, 0);
        // Indexes follow the order of StyleableAttrs.activeMenuFragmentAttrs: 2 is the menu, 1 the
        // header layout and 0 the header text. A resource id of 0 marks a missing attribute.
        int menuResId = ta.getResourceId(2, 0);
        int headerViewResId = ta.getResourceId(1, 0);
        String headerText = ta.getString(0);
        // The TypedArray must be recycled once the values have been copied out.
        ta.recycle();

        Bundle args = new Bundle();
        args.putInt(MENU_RES_ID_ARG, menuResId);
        args.putInt(HEADER_VIEW_RES_ID_ARG, headerViewResId);
        args.putString(HEADER_TEXT_ARG, headerText);
        // Stored as arguments because onViewCreated, which runs later, reads them from there
        // instead of from the attributes.
        setArguments(args);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without arguments the menu stays empty and the header keeps whatever the layout
        // declares.
        if (args != null) {
            int menuResId = args.getInt(MENU_RES_ID_ARG, 0);
            int headerViewResId = args.getInt(HEADER_VIEW_RES_ID_ARG, 0);
            String headerText = args.getString(HEADER_TEXT_ARG, null);

            // A resource id of 0 means the attribute was absent, so nothing is inflated.
            if (menuResId != 0) {
                navigationView.inflateMenu(menuResId);
            }
            if (headerViewResId != 0) {
                LayoutInflater inflater = requireActivity().getLayoutInflater();
                // Inflated with a null parent, so the header root's layout params are not applied;
                // the header content is replaced rather than added to.
                View headerView = inflater.inflate(headerViewResId, null);
                if (headerView != null) {
                    menuHeaderContainer.removeAllViews();
                    menuHeaderContainer.addView(headerView);
                }
            }
            // The title is set after the header swap, so it goes into the new header's
            // title_text_view.
            if (!TextUtils.isEmpty(headerText)) {
                setHeaderTitle(headerText);
            }
        }
    }

    public final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.menu_header_container)
    public void onButtonClick(View view) {
    }

    public final void showForm(Fragment newForm) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // setCustomAnimations() must be called before add() or replace()
        ft.setCustomAnimations(R.anim.menu_form_slide_in_right,
                R.anim.menu_form_slide_out_left,
                R.anim.menu_form_slide_in_left,
                R.anim.menu_form_slide_out_right);
        // Replacing shows one form at a time, and the tag lets getFormFragment find the form.
        ft.replace(R.id.menu_form_fragment_container,
                newForm,
                FORM_FRAGMENT_TAG
        );
        // The back stack entry lets popForm or back navigation undo this replace, restoring the
        // previous form with the reverse animations.
        ft.addToBackStack(null);
        ft.commit(); // async
    }

    @Nullable
    public final Fragment getFormFragment() {
        // Returns null when the back stack is empty. Because commit is asynchronous, a form just
        // passed to showForm may not be counted here yet.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            return getChildFragmentManager().findFragmentByTag(FORM_FRAGMENT_TAG);
        }
        return null;
    }

    public final void popForm() {
        Fragment childFormFragment = getFormFragment();
        if (childFormFragment != null) {
            // Pops synchronously, so the previous form is back before this returns; nothing
            // happens when no form is on the stack.
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    public final void setHeaderTitle(String title) {
        // Searches whichever header is currently in the container; a header without a TextView of
        // that id ignores the title.
        View titleView = menuHeaderContainer.findViewById(R.id.title_text_view);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
