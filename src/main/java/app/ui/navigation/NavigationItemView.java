/*
 * Navigation item that uses the Material navigation rail's item layout and icon margin. When its
 * height is unspecified it grows to at least the height carried in the measure spec.
 */
package app.ui.navigation;

import android.content.Context;
import android.view.View;

import com.application.hunting.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. content measuring 40 px against an UNSPECIFIED spec of size 56 ends up 56 tall,
        // while the width and its state flags stay as measured.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            // With an unspecified height, use at least the size given in the spec
            setMeasuredDimension(
                    getMeasuredWidthAndState(),
                    Math.max(getMeasuredHeight(), View.MeasureSpec.getSize(heightMeasureSpec)));
        }
    }

    @SuppressWarnings("NullableProblems")
    public NavigationItemView(Context context) {
        super(context);
    }
}
