/*
 * Fills HelpPageFragment's four view fields from an inflated view and its three string arrays from
 * resources, all in the constructor. unbind nulls only the view fields and can succeed once per
 * binding.
 */
package com.application.hunting.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

public class HelpPageFragment_ViewBinding implements Unbinder {
    public HelpPageFragment target;

    public HelpPageFragment_ViewBinding(HelpPageFragment target, View source) {
        this.target = target;

        // Optional lookup, so helpImage may be null when the layout lacks that view. The three
        // lookups below are required and throw if their view is missing, with the description
        // string in the message.
        target.helpImage = Utils.findOptionalViewAsType(source, R.id.helpImage, "field 'helpImage'", ImageView.class);
        target.helpTitle = Utils.castView(Utils.findRequiredView(source, R.id.helpTitle, "field 'helpTitle'"), R.id.helpTitle, "field 'helpTitle'", TextView.class);
        target.helpContent = Utils.castView(Utils.findRequiredView(source, R.id.helpContent, "field 'helpContent'"), R.id.helpContent, "field 'helpContent'", TextView.class);
        target.helpButton = Utils.castView(Utils.findRequiredView(source, R.id.helpActionButton, "field 'helpButton'"), R.id.helpActionButton, "field 'helpButton'", Button.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Arrays come from the context's resources rather than the view tree, and unbind leaves
        // them set.
        target.titlesArray = res.getStringArray(R.array.help_titles_array);
        target.contentsResourcesArray = res.getStringArray(R.array.help_contents_array);
        target.helpButtonsArray = res.getStringArray(R.array.help_buttons_array);
    }

    @Override
    public final void unbind() {
        HelpPageFragment target = this.target;
        // The first unbind clears target, so a second call lands here and throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.helpImage = null;
        target.helpTitle = null;
        target.helpContent = null;
        target.helpButton = null;
    }
}
