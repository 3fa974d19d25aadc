/*
 * Turns hunter roles into rows of RoleFragment's selection list. Each row shows the role's
 * localized title and its icon. While the fragment reports that the role can't be changed, rows
 * are unchecked, with gray text and a lightened icon.
 */
package app.quaterel;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.ui.map.menu_forms.RoleFragment;
import com.application.hunting.utils.AnalyticsCallback;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;

import java.util.ArrayList;
import java.util.List;

import graphics.BitmapUtils;

public final class HunterRoleAdapter extends SelectionListAdapter
{
    /**
     * Multiplying by full white keeps each channel, and the added constant raises every RGB
     * channel equally, so filtered icons look lighter.
     */
    public final LightingColorFilter dimFilter = new LightingColorFilter(0xffffffff, 0x00333333);
    public final RoleFragment roleFragment;


    public HunterRoleAdapter(RoleFragment roleFragment, List roles, int selectedIndex,
                      AnalyticsCallback listener)
    {
        super(new ArrayList(), selectedIndex, listener);
        this.roleFragment = roleFragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(roles);
    }

    @Override
    public SelectionRow createRow(Object item)
    {
        UserPosition$HunterRole role = (UserPosition$HunterRole) item;
        // canChangeRole takes no item, so rows built at the same moment all share one checked
        // state and look.
        boolean checked = roleFragment.canChangeRole();
        String title = role.getLocalizedTitle();
        int colorResId = checked ? R.color.black : R.color.gray;
        int color = EasyhuntApp.appContext.getColor(colorResId);
        Drawable icon = BitmapUtils.getDrawable(EasyhuntApp.appContext, role.getIconResId());
        // Passing null clears any filter set on this drawable by an earlier call.
        icon.setColorFilter(checked ? null : dimFilter);

        return new SelectionRow(title, color, icon, checked);
    }
}
