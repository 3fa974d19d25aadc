/*
 * Row holder for a guest code that reads two minimum widths from dimension resources and turns
 * clicks into detail requests. A click on the button or on the whole row posts the same
 * GuestCodeDetailsEvent, carrying the bound item's id, to the presenter's registry.
 */
package app.team.guestcode;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;

import app.events.GuestCodeDetailsEvent;

import app.presenter.BasePresenter;

import app.team.guestcodes.GuestCodesPresenter;

import recycler.BaseItemHolder;

public class GuestCodeViewHolder extends BaseItemHolder {

    public GuestCodesPresenter presenter;

    public GuestCodeViewHolder(View view) {
        super(view);
        fieldMinWidth = rootView.getResources().getDimensionPixelSize(R.dimen.guest_code_field_min_width);
        buttonMinWidth = rootView.getResources().getDimensionPixelSize(R.dimen.guest_code_details_button_min_width);
    }

    @Override
    public final void onClick(View v) {
        // Without a presenter, which GuestCodeAdapter supplies, clicks are ignored; the bound item
        // must be a GuestCodeItem or the cast throws.
        if (presenter != null) {
            int id = v.getId();
            if (id == R.id.button_1) {
                BasePresenter basePresenter = presenter;
                GuestCodeDetailsEvent event = new GuestCodeDetailsEvent(((GuestCodeItem) item).getItemId());
                basePresenter.registry.post(event);
            } else if (id == R.id.item_text_fields_buttons_root_layout) {
                BasePresenter basePresenter = presenter;
                GuestCodeDetailsEvent event = new GuestCodeDetailsEvent(((GuestCodeItem) item).getItemId());
                basePresenter.registry.post(event);
            }
        }
    }
}
