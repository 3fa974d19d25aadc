/*
 * Renders rows from R.layout.spinner_custom_item for a Spinner and, in the dropdown, sets the
 * text1 view of the row at the spinner's current selection in bold.
 */
package spinner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.R;

import java.util.ArrayList;

public final class SpinnerTextAdapter extends ArrayAdapter {
    public final Spinner spinner;

    public SpinnerTextAdapter(Spinner spinner, ArrayList arrayList) {
        super(spinner.getContext(), R.layout.spinner_custom_item, arrayList);
        this.spinner = spinner;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        if (dropDownView != null) {
            TextView textView = (TextView) dropDownView.findViewById(android.R.id.text1);
            if (textView != null) {
                // Typeface style 1 is bold and 0 is normal; rows other than the selected one are
                // set back to normal, which matters for recycled views.
                textView.setTypeface(null, i == this.spinner.getSelectedItemPosition() ? 1 : 0);
            }
        }
        return dropDownView;
    }
}
