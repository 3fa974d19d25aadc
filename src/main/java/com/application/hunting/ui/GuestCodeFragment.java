/*
 * Collects a six-digit guest code typed into six separate EditText fields. onViewCreated binds the
 * fields and attaches a DigitWatcher to each, giving the watcher the fragment and its own field.
 * getCode returns the digits joined in field order, but only once isCodeComplete finds all six
 * non-empty. The bindings are released in onDestroyView.
 */
package com.application.hunting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.utils.CommonUtils;

import handlers.DigitWatcher;
import handlers.GuestCodePresenter;

public class GuestCodeFragment extends BaseMapFragment {
    @BindView(R.id.digit_1_edit_text)
    public EditText digit1EditText;
    @BindView(R.id.digit_2_edit_text)
    public EditText digit2EditText;
    @BindView(R.id.digit_3_edit_text)
    public EditText digit3EditText;
    @BindView(R.id.digit_4_edit_text)
    public EditText digit4EditText;
    @BindView(R.id.digit_5_edit_text)
    public EditText digit5EditText;
    @BindView(R.id.digit_6_edit_text)
    public EditText digit6EditText;

    public Unbinder unbinder;
    public GuestCodePresenter presenter;

    /**
     * Reads the field's current text as a String.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public final void addDigitWatcher(EditText editText) {
        editText.addTextChangedListener(new DigitWatcher(this, editText));
    }

    /**
     * Returns null while any field is empty. Example: fields "4","0","7","1","9","3" give
     * "407193". If a field holds more than one character, that whole text is appended and the
     * result grows past six characters.
     */
    public final String getCode() {
        if (!isCodeComplete()) {
            return null;
        }
        StringBuilder sb = new StringBuilder(6);
        sb.append(getText(digit1EditText));
        sb.append(getText(digit2EditText));
        sb.append(getText(digit3EditText));
        sb.append(getText(digit4EditText));
        sb.append(getText(digit5EditText));
        sb.append(getText(digit6EditText));
        return sb.toString();
    }

    public final boolean isCodeComplete() {
        // All six fields must be non-empty according to CommonUtils.isEmpty. One empty field makes
        // the code incomplete.
        if (!CommonUtils.isEmpty(digit1EditText) &&
                !CommonUtils.isEmpty(digit2EditText) &&
                !CommonUtils.isEmpty(digit3EditText) &&
                !CommonUtils.isEmpty(digit4EditText) &&
                !CommonUtils.isEmpty(digit5EditText) &&
                !CommonUtils.isEmpty(digit6EditText)) {
            return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_code, container, false);
    }

    /**
     * The bindings are released in onDestroyView.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreated, so each new view gets fresh bindings and the old
        // ones are cleared once.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Each field gets its own watcher, constructed with this fragment and that field.
        addDigitWatcher(digit1EditText);
        addDigitWatcher(digit2EditText);
        addDigitWatcher(digit3EditText);
        addDigitWatcher(digit4EditText);
        addDigitWatcher(digit5EditText);
        addDigitWatcher(digit6EditText);
    }
}
