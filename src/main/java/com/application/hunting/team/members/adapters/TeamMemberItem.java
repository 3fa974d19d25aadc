/*
 * Builds the row models for a team roster from users and dogs. Each model fills the inherited
 * icon, title, subtitle, button and id fields, and adds a row kind, a subtitle badge color and two
 * button-enabled flags. from(Object) dispatches on the entity: users with a guest role become
 * GUEST rows, other users become MEMBER rows, dogs become DOG rows, and anything else becomes a
 * blank item. User rows take their badge color and label from the first role, and dog rows take
 * theirs from whether the dog has an owner. Setters return this, so each item is built in one
 * chained expression.
 */
package com.application.hunting.team.members.adapters;

import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.feed.NewMember$UserRole;

import java.util.List;

import app.team.members.TeamMemberItemMapper;
import app.strings.TranslationManager;

public class TeamMemberItem extends IconTitleButtonsItem {

    /**
     * Row kind. It stays null for items built by the plain from(EHUser) or by the fallback in
     * from(Object).
     */
    public enum ItemType {
        MEMBER, GUEST, DOG
    }
    private ItemType itemType;
    private int subtitleBackgroundColor;
    private boolean button1Enabled;
    private boolean button2Enabled;

    public static TeamMemberItem from(EHUser user) {
        // Only the first role's name decides the badge color and the subtitle, so any later roles
        // are ignored.
        NewMember$UserRole role = NewMember$UserRole.toUserRole((user.getRoles().get(0).getName()));
        int colorId;
        switch(role){
            case ROLE_EDITOR:
                colorId = R.color.red;
                break;
            case ROLE_TEAMADMIN:
                colorId = R.color.ocher;
                break;
            case ROLE_GUEST:
                colorId = R.color.dark_medium_gray;
                break;
            // Any other role, ROLE_USER included, gets a transparent badge.
            default:
                colorId = R.color.transparent;
        }
        // The item type is not set here, so callers go through fromMember, fromGuest or
        // from(Object) to get a typed row.
        return (TeamMemberItem) new TeamMemberItem()
                .setSubtitleBackgroundColor(EasyhuntApp.appContext.getColor(colorId))
                .setButton1Enabled(!TextUtils.isEmpty(user.getMobile()))
                .setButton2Enabled(true)
                .setIconUrl(user.getThumbnailUrl())
                .setIconResId(R.drawable.avatar_icon)
                .setTitle(user.getFullName())
                .setInfo(user.getInfo())
                .setSubtitle(role != NewMember$UserRole.ROLE_USER ? role.getLocalizedTitleAlt() : "")
                .setButton1DrawableId(R.drawable.phone_2)
                .setButton2DrawableId(R.drawable.syledor)
                .setItemId(user.getId());
    }

    public static TeamMemberItem from(EHDog dog) {
        return (TeamMemberItem) new TeamMemberItem()
                .setItemType(ItemType.DOG)
                .setSubtitleBackgroundColor(dog.hasOwner() ? EasyhuntApp.appContext.getColor(R.color.ocher) : EasyhuntApp.appContext.getColor(R.color.dark_red))
                .setIconUrl(dog.getThumbnailUrl())
                .setIconResId(R.drawable.dog)
                .setTitle(dog.getName())
                .setSubtitle(dog.hasOwner() ? dog.getDogOwnerName() : TranslationManager.getInstance().translateResource(R.string.dog_no_owner))
                .setItemId(dog.getId());
    }

    public static TeamMemberItem fromMember(EHUser user) {
        return from(user).setItemType(ItemType.MEMBER);
    }

    public static TeamMemberItem fromGuest(EHUser user) {
        return from(user).setItemType(ItemType.GUEST);
    }

    public static <T> List<TeamMemberItem> getListFrom(List<T> entities) {
        // The per-entity conversion is done by TeamMemberItemMapper through the shared Item
        // helper.
        return Item.getListFrom(entities, new TeamMemberItemMapper());
    }

    public static TeamMemberItem from(Object object) {
        if (object instanceof EHUser) {
            EHUser user = (EHUser) object;
            // The guest-role check alone decides between a GUEST row and a MEMBER row.
            if (!user.hasGuestRole())
                return fromMember(user);
            else
                return fromGuest(user);
        } else if (object instanceof EHDog) {
            return from((EHDog) object);
        }
        // An unsupported object yields a blank item whose type is null, so isUserItem returns
        // false for it.
        return new TeamMemberItem();
    }

    public ItemType getItemType() {
        return itemType;
    }

    public boolean isUserItem(){
        return itemType == ItemType.MEMBER || itemType == ItemType.GUEST;
    }

    /**
     * Dog rows never match, even when their id equals the user id, and a null userId never matches
     * either.
     */
    public boolean isCurrentUserItem(Long userId){
        return isUserItem() && getItemId().equals(userId);
    }
    public int getSubtitleBackgroundColor() {
        return subtitleBackgroundColor;
    }

    public boolean isButton1Enabled() {
        return button1Enabled;
    }

    public TeamMemberItem setButton1Enabled(boolean button1Enabled) {
        this.button1Enabled = button1Enabled;
        return this;
    }

    public boolean isButton2Enabled() {
        return button2Enabled;
    }

    public TeamMemberItem setButton2Enabled(boolean button2Enabled) {
        this.button2Enabled = button2Enabled;
        return this;
    }

    public TeamMemberItem setSubtitleBackgroundColor(int subtitleBackgroundColor) {
        this.subtitleBackgroundColor = subtitleBackgroundColor;
        return this;
    }

    public TeamMemberItem setItemType(ItemType itemType) {
        this.itemType = itemType;
        return this;
    }
}
