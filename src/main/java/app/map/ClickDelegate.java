/*
 * Routes a debounced view click to one of two fragments chosen by actionType. A value of 0 calls
 * MapClickedFeaturesFragment.onButtonClick, and any other value calls
 * InviteMemberFragment.onClick.
 */
package app.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.fragments.MapClickedFeaturesFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

public final class ClickDelegate extends DebouncingOnClickListener {

    public final int actionType;
    public final BaseMapFragment target;

    public ClickDelegate(BaseMapFragment baseMapFragment, int page) {
        super();
        this.actionType = page;
        this.target = baseMapFragment;
    }

    @Override
    public final void doClick(View view) {

        MapClickedFeaturesFragment featuresFragment;

        switch (actionType) {
            case 0: {
                // target must be of the type that actionType selects, or the cast throws
                // ClassCastException.
                featuresFragment = (MapClickedFeaturesFragment) this.target;
                featuresFragment.onButtonClick(view);
                break;
            }
            default: {
                ((InviteMemberFragment) target).onClick(view);
                break;
            }
        }
    }
}
