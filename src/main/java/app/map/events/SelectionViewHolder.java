/*
 * Row holder for a searchable spinner dialog's list. Tapping a row passes the row's item and the
 * dialog's spinner type to the dialog's result callback, when one is set, and then always
 * dismisses the dialog. The owning adapter's data must be a SpinnerDialogHolder, or the cast fails
 * on click.
 */
package app.map.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerDialogHolder;
import com.application.hunting.dialogs.SpinnerResultCallback;

import app.adapters.ConversationItemAdapter;

public final class SelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ConversationItemAdapter owner;
    public final TextView textView;
    /**
     * Passed to the callback unchanged, null included.
     */
    public Object item;

    public SelectionViewHolder(ConversationItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.textView = (TextView) view.findViewById(R.id.text_view_1);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SpinnerDialogHolder holder = (SpinnerDialogHolder) this.owner.data;
        Object obj = this.item;
        EHSpinnerWithSearchingDialog spinnerDialog = holder.spinnerDialog;
        SpinnerResultCallback callback = spinnerDialog.callback;
        if (callback != null) {
            callback.onSpinnerResult(obj, spinnerDialog.spinnerType);
        }
        // Runs even when no callback is set, so the tap always closes the dialog.
        spinnerDialog.dismiss();
    }
}
