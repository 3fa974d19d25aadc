/*
 * Fills InfoPageFragment's view fields through the help page layout's ids and its string arrays
 * from resources. unbind nulls the four view fields and can succeed once per binding.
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

public class InfoPageFragment_ViewBinding implements Unbinder {
    public InfoPageFragment target;

    public InfoPageFragment_ViewBinding(InfoPageFragment target, View source) {
        this.target = target;

        // infoImage is looked up as optional and may be null. The other three views are required,
        // and the lookup throws, naming the field, when one is missing.
        target.infoImage = Utils.findOptionalViewAsType(source, R.id.helpImage, "field 'infoImage'", ImageView.class);
        target.infoTitle = Utils.castView(Utils.findRequiredView(source, R.id.helpTitle, "field 'infoTitle'"), R.id.helpTitle, "field 'infoTitle'", TextView.class);
        target.infoContent = Utils.castView(Utils.findRequiredView(source, R.id.helpContent, "field 'infoContent'"), R.id.helpContent, "field 'infoContent'", TextView.class);
        target.infoButton = Utils.castView(Utils.findRequiredView(source, R.id.helpActionButton, "field 'infoButton'"), R.id.helpActionButton, "field 'infoButton'", Button.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Arrays are read from the context's resources and are left in place by unbind.
        target.titlesArray = res.getStringArray(R.array.info_titles_array);
        target.contentsResourcesArray = res.getStringArray(R.array.info_contents_array);
        target.infoButtonsArray = res.getStringArray(R.array.info_buttons_array);
    }

    @Override
    public final void unbind() {
        InfoPageFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.infoImage = null;
        target.infoTitle = null;
        target.infoContent = null;
        target.infoButton = null;
    }
}
