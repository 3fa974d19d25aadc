/*
 * Fills a GridLayout with name/value text view pairs, one pair per FieldSpec. addFields clears the
 * grid and, for each spec, adds a translated label and a value view styled by field type, both
 * through addTextView; required specs with text get a FieldItemClickListener.
 */
package app.fieldview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import app.image.transform.FieldSpec;
import app.injection.AppComponent;
import app.strings.TranslationManager;
import app.ui.handlers.IconTitleHolder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.core.ui.FieldData$FieldType;

import java.util.ArrayList;

public final class FieldViewBuilder {

    public final GridLayout gridLayout;
    /**
     * May be null; clicks are then ignored by FieldItemClickListener.
     */
    public final IconTitleHolder callback;
    public final Context context;
    public final TranslationManager appConfig;
    /**
     * Column alignment for label views; changing it affects only later addFields calls.
     */
    public GridLayout.Alignment defaultAlignment = GridLayout.LEFT;

    public FieldViewBuilder(GridLayout gridLayout, IconTitleHolder callback)
    {

        if (gridLayout == null) {
            throw new IllegalArgumentException("Argument 'gridLayout' cannot be null");
        }

        this.gridLayout = gridLayout;
        this.callback = callback;
        this.context = gridLayout.getContext();

        // Fetched once at construction, so AppComponent must already be initialised.
        this.appConfig = (TranslationManager) AppComponent.getInstance().translationManagerProvider.get();
    }

    /**
     * Width -2 is WRAP_CONTENT; width 0 with FILL alignment stretches the view across its column.
     */
    public TextView addTextView(String text, int styleId, int width, GridLayout.Alignment columnSpec)
    {

        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();

        // UNDEFINED start indexes place cells in add order.
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, columnSpec, 0.0f);
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.TOP, 0.0f);

        layoutParams.width = width;
        layoutParams.height = -2;

        ContextThemeWrapper context = new ContextThemeWrapper(this.context, styleId);
        TextView tv = new TextView(context, null, 0);
        tv.setLayoutParams(layoutParams);
        tv.setText(text);

        this.gridLayout.addView(tv);

        return tv;
    }

    // Adds a name view and a styled value view for each field
    public void addFields(ArrayList fields1)
    {

        // Each call replaces the grid's views; a null list leaves it empty.
        gridLayout.removeAllViews();

        if (fields1 != null) {

            // The raw list is cast unchecked; a non-FieldSpec element throws ClassCastException
            // here.
            for (FieldSpec spec : (ArrayList<FieldSpec>) fields1) {

                int labelId = spec.columnIndex;

                String fieldLabel = "";
                // Label id 0 yields an empty name view that still takes its cell.
                if (labelId != 0) {
                    fieldLabel = appConfig.translateResource(labelId);
                }

                StringBuilder title = new StringBuilder()
                        .append(fieldLabel);

                // Adds a colon only when missing: "Area" becomes "Area:", while "Area:" and ""
                // stay unchanged.
                if (!TextUtils.isEmpty(fieldLabel)
                        && !fieldLabel.endsWith(":"))
                {
                    title.append(":");
                }

                int styleId = R.style.FieldView_Name;
                addTextView(title.toString(), styleId, -2, this.defaultAlignment);


                FieldData$FieldType type = spec.type;
                styleId = R.style.FieldView_Value;

                if (type != null) {

                    // LINK and COLOR_TEXT get their own value styles; any other or null type keeps
                    // FieldView_Value.
                    switch (type) {

                        case LINK:
                            styleId = R.style.FieldView_Value_Link;
                            break;

                        case COLOR_TEXT:
                            styleId = R.style.FieldView_Value_ColorText;
                            break;

                        default:
                            break;
                    }
                }

                TextView valueView = addTextView(spec.label, styleId, 0, GridLayout.FILL);

                if (type != null) {

                    switch (type) {

                        case LINK:

                            int flags = valueView.getPaintFlags();
                            valueView.setPaintFlags(flags | Paint.UNDERLINE_TEXT_FLAG);

                            // Links are also underlined and coloured orange in code.
                            valueView.setTextColor(EasyhuntApp.appContext.getResources().getColor(R.color.orange));

                            break;

                        default:
                            break;
                    }
                }

                // The listener carries the spec's rowIndex, not its position in the list.
                if (spec.required && !TextUtils.isEmpty(valueView.getText())) {

                    valueView.setOnClickListener(new FieldItemClickListener(this, spec.rowIndex));
                }
            }

        }

    }

}
