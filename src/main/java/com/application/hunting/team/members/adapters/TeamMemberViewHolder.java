/*
 * Binds TeamMemberItem rows to a row layout with an icon, title, subtitle badge, info badge and
 * two buttons, and turns taps into events. The overridden styling hooks read the bound item to
 * color the badges, and they show each button only on user rows other than the presenter's current
 * user. A shown button is tinted orange when enabled and gray otherwise. Taps are routed by view
 * id and by item kind: the first button opens a translated phone menu, the second posts the user's
 * id on the app event bus, and the row itself posts a member or dog event to the presenter's
 * registry. The presenter field must be assigned before styling runs, because only onClick checks
 * it for null.
 */
package com.application.hunting.team.members.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.UserInfo;

import androidx.core.content.ContextCompat;
import app.database.HuntingDb;
import dao.DogLinkAlt;
import events.ShowMemberEvent;
import graphics.BitmapUtils;
import app.model3.LongHolder;
import team.presenters.TeamMembersPresenter;
import app.team.members.TeamMemberBitmapMapper;
import app.team.members.TeamMemberMenuListener;
import app.strings.TranslationManager;
import viewholders.IconTitleButtonsViewHolder;

public class TeamMemberViewHolder extends IconTitleButtonsViewHolder {

    public static final int ZERO = 0;
    public TeamMembersPresenter presenter;
    /**
     * Pixel sizes are resolved once per holder from dimension resources, and the horizontal and
     * button paddings come from the same dimension.
     */
    public final int horizontalPadding, verticalPadding, buttonPadding;

    public TeamMemberViewHolder(View view) {
        super(view);
        horizontalPadding = context.getResources().getDimensionPixelOffset(R.dimen.s_padding);
        verticalPadding = context.getResources().getDimensionPixelOffset(R.dimen.xxxs_padding);
        buttonPadding = context.getResources().getDimensionPixelOffset(R.dimen.s_padding);
        bitmapMapper = new TeamMemberBitmapMapper();
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored until a presenter is attached.
        if (presenter != null) {
            final Long itemId = ((TeamMemberItem) item).getItemId();
            switch (v.getId()) {
                case R.id.button_1:
                    // The phone menu is built only for user rows, so a tap on a dog row's first
                    // button does nothing.
                    switch (((TeamMemberItem) item).getItemType()) {
                        case MEMBER:
                        case GUEST:
                            final Context context = button1.getContext();
                            if (context != null) {
                                final PopupMenu menu = new PopupMenu(context, button1);
                                menu.inflate(R.menu.menu_phone);
                                // The listener receives this holder and the row's id, so a menu
                                // choice can act on that member.
                                menu.setOnMenuItemClickListener(new TeamMemberMenuListener(this, itemId));
                                TranslationManager.getInstance().translateMenu(menu.getMenu());
                                menu.show();
                            }
                            break;
                    }
                    break;
                case R.id.button_2:
                    // Looks up the stored user by the row id and posts its id, wrapped in a
                    // LongHolder, on the global event bus rather than the presenter's registry.
                    EHUser user = HuntingDb.findUserById(itemId);
                    EasyhuntApp.eventBus.post(new LongHolder(user.getId()));
                    break;
                case R.id.item_icon_title_buttons_root_layout:
                    switch (((TeamMemberItem) item).getItemType()) {
                        case MEMBER:
                            presenter.registry.post(new ShowMemberEvent(itemId));
                            break;
                        case GUEST:
                            presenter.registry.post(new ShowMemberEvent(itemId));
                            break;
                        case DOG: {
                            EHDog dog = null;
                            // The dog is taken from the presenter's loaded list. If that list is
                            // not loaded or no id matches, the DogLinkAlt is still posted, with a
                            // null dog.
                            if (presenter.dogsLoaded) {
                                for (EHDog candidate : presenter.dogs) {
                                    if (candidate.getId().equals(itemId)) {
                                        dog = candidate;
                                        break;
                                    }
                                }
                            }
                            DogLinkAlt dogLink = new DogLinkAlt();
                            dogLink.dog = dog;
                            presenter.registry.post(dogLink);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final void styleButton1DrawableAndSize() {
        super.styleButton1DrawableAndSize();
        boolean enabled = ((TeamMemberItem) item).isButton1Enabled();
        styleButton(button1, enabled);
        // The enabled state matches the flag used for the tint, so a call button for a user
        // without a mobile number is gray and ignores taps.
        button1.setEnabled(((TeamMemberItem) item).isButton1Enabled());
    }

    @Override
    public final void styleButton2DrawableAndSize() {
        super.styleButton2DrawableAndSize();
        boolean enabled = ((TeamMemberItem) item).isButton2Enabled();
        styleButton(button2, enabled);
        button2.setEnabled(((TeamMemberItem) item).isButton2Enabled());
        // When the second button is visible, the first button gets a right margin to keep the two
        // apart.
        if (button2.getVisibility() == View.VISIBLE && button1 != null && button1.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) button1.getLayoutParams())
                    .rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.sm_padding);
        }
    }

    @Override
    public final void setupSubtitleStyle() {
        super.setupSubtitleStyle();
        // The info badge is shown only for MEMBER rows with non-empty info, so guest and dog rows
        // always hide it.
        if (((TeamMemberItem) item).getItemType() != TeamMemberItem.ItemType.MEMBER || ((TeamMemberItem) item).getInfo() == null
                || ((TeamMemberItem) item).getInfo().length() == 0) {
            infoView.setVisibility(View.GONE);
        } else {
            int radius = context.getResources().getDimensionPixelSize(R.dimen.s_radius);
            infoView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            int subtitleColor = EasyhuntApp.appContext.getColor(R.color.gray);
            infoView.setBackground(BitmapUtils.createRoundedDrawable(subtitleColor, subtitleColor, radius));
            infoView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void setSubtitleColor() {
        super.setSubtitleColor();
        int color = EasyhuntApp.appContext.getColor(R.color.white);
        // The badge color is the per-item role or owner color chosen in TeamMemberItem; for plain
        // members it is transparent and the subtitle is empty.
        int color1 = ((TeamMemberItem) item).getSubtitleBackgroundColor();
        int radius = context.getResources().getDimensionPixelSize(R.dimen.s_radius);
        subtitleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        subtitleView.setTextColor(color);
        subtitleView.setBackground(BitmapUtils.createRoundedDrawable(color1, color1, radius));
    }

    @Override
    public final void setupViewsEnabling() {
        // The row's clickability follows network availability each time this runs; the buttons are
        // not affected.
        boolean enabled = presenter.isNetworkAvailable();
        rootLayout.setClickable(enabled);
    }

    public final void styleButton(Button button, boolean enabled) {
        final boolean isUser = ((TeamMemberItem) item).isUserItem();
        // Despite its name, this flag is true for user rows that are not the current user. For
        // example, a row with id 7 and a current user with id 7 gives false. A missing current
        // user passes null, which never matches, so the button is shown.
        final boolean isCurrentUser = isUser && !((TeamMemberItem) item).isCurrentUserItem(
                presenter.currentUser != null ? presenter.currentUser.getId() : null);
        // Dog rows and the current user's own row hide the button.
        button.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        if (isCurrentUser) {
            int colorRes = enabled ? R.color.eh_map_orange : R.color.medium_gray;
            // Tint every compound drawable of the button with the chosen color
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            Context buttonContext = button.getContext();
            Drawable[] drawables = button.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setTintMode(mode);
                    drawable.setTintList(ContextCompat.getColorStateList(buttonContext, colorRes));
                }
            }
            // Puts the tinted drawables back in their left, top, right and bottom slots, with
            // bounds set to their intrinsic sizes.
            button.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            // Only horizontal padding is applied, and the vertical padding is cleared to zero.
            button.setPadding(buttonPadding, 0, buttonPadding, 0);
        }
    }
}
