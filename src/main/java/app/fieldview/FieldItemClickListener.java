/*
 * Click handler for one field value that passes its stored index to the holder fragment's item
 * presenter via onDialogResult; with no callback on the builder, clicks do nothing.
 */
package app.fieldview;

import android.view.View;

import app.ui.handlers.IconTitleHolder;

public final class FieldItemClickListener implements View.OnClickListener {

    public final FieldViewBuilder builder;
    public final int index;

    public FieldItemClickListener(FieldViewBuilder builder, int index)
    {
        this.builder = builder;
        this.index = index;
    }


    @Override
    public void onClick(View view)
    {

        IconTitleHolder callback = builder.callback;
        if (callback != null) {

            callback.fragment.itemPresenter.onDialogResult(index);
        }
    }

}
