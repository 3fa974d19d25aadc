/*
 * Binds a SelectTeamItem into the base holder's views: after each base bind step it applies the
 * item's field1 text color and the visibility of field2 and field3. Clicks on the clickable view
 * are reported to the item-picked listener.
 */
package app.login.team;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.application.hunting.login.adapters.SelectTeamItem;

import recycler.BaseItemHolder;

public class TeamViewHolder extends BaseItemHolder {

    public TeamViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bindField1() {
        super.bindField1();
        @ColorRes
        final int         field1TextColorRes = ((SelectTeamItem) item).getField1TextColorRes();
        @ColorInt final int textColor        = context.getColor(field1TextColorRes);
        field1TextView.setTextColor(textColor);
    }

    @Override
    public final void bindField2() {
        super.bindField2();
        // INVISIBLE keeps field2's space in the layout, whereas field3 uses GONE and collapses.
        field2View.setVisibility(((SelectTeamItem) item).isField2Visible() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void bindField3() {
        super.bindField3();
        field3View.setVisibility(((SelectTeamItem) item).isField3Visible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(@NonNull final View view) {
        // Clicks on other views are ignored, and nothing happens when no listener is set.
        if (onItemPickedListener != null && view == clickableView) {
            onItemPickedListener.onItemPicked((SelectTeamItem) item);
        }
    }

}
