package app.ui.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsProgressBarItem;

import recycler.RecyclerHolder;

/**
 * Row with a title, a status text, an action button and a progress bar, bound from a
 * TextFieldsButtonsProgressBarItem. The first button is the row's optional extra action: without
 * a text it is hidden through hideView. Subclasses show the progress and may restyle the status
 * and the action button.
 */
public abstract class ItemViewHolder extends RecyclerHolder {

    public final TextView titleText;
    public final TextView statusText;
    public final View hiddenView;
    public final Button button;
    public final ProgressBar progressBar;

    public ItemViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.field_1);
        statusText = view.findViewById(R.id.field_2);
        hiddenView = view.findViewById(R.id.button_1);
        button = view.findViewById(R.id.button_2);
        progressBar = view.findViewById(R.id.progress_bar);
        hiddenView.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void bindItem(Item item) {
        this.item = item;
        TextFieldsButtonsProgressBarItem row = (TextFieldsButtonsProgressBarItem) item;
        titleText.setText(row.getField1Text());
        if (TextUtils.isEmpty(row.getButton1Text())) {
            hideView();
        } else {
            ((TextView) hiddenView).setText(row.getButton1Text());
            hiddenView.setEnabled(true);
            hiddenView.setVisibility(View.VISIBLE);
        }
        bindStatus();
        bindButton();
        updateProgress();
    }

    /** Shows the item's status text. */
    public void bindStatus() {
        statusText.setText(((TextFieldsButtonsProgressBarItem) item).getField2Text());
    }

    /** Shows the action button with the item's text. */
    public void bindButton() {
        button.setText(((TextFieldsButtonsProgressBarItem) item).getButton2Text());
        button.setVisibility(View.VISIBLE);
    }

    /** Shows the item's progress in the progress bar. */
    public abstract void updateProgress();

    /** Hides the extra action of a row that has none. */
    public abstract void hideView();
}
