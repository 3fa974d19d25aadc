/*
 * Acts as the view holder for a profile header. It looks up the header views, shows the profile
 * description either as read-only text or as an editor, and routes clicks, long clicks and
 * popup-menu choices to the owner's presenter, the presenter's event registry, the app-wide event
 * bus or the hosting fragment. Edit mode is not stored here: it lives in the presenter's isLoading
 * flag, which bindDescription reads and the edit and cancel handlers set before rebinding.
 * showMenu inflates a menu, translates it, styles it through prepareMenu and stores it on the
 * owner before showing it. Most fragment actions run only when the presenter's view is a
 * ProfileFeedView, and are silently skipped otherwise.
 */
package com.application.hunting.fragments.feed;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.room.MenuItemUtils;

import holders.SectionViewHolder;
import events.AllowFollowerEvent;
import events.DenyFollowerEvent;
import events.ProfileImageClickEvent;
import events.ReportUserEvent;
import graphics.BitmapUtils;
import app.feed.handlers.DeleteAccountConfirmListener;
import app.feed.handlers.FeedConfirmListener;
import app.feed.handlers.FeedTabCallback;
import app.feed.handlers.LanguageFragmentBuilder;
import com.application.hunting.activities.DefaultFragmentBuilder;
import com.application.hunting.activities.FeedActivity;
import app.media.PhotoCaptureHelper;
import navigation.ViewUserProfileEvent;
import app.presenter.PresenterView;
import app.feed.ProfileFeedView;
import app.feed.FeedEventSubscriber;
import app.feed.FeedLoadCallback;
import app.feed.FeedProfilePresenter;
import session.LogoutEvent;
import app.ui.util.AppUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.DispatchCallable2;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.CollectionsAndZipUtils;
import com.application.hunting.utils.LanguageUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public final class FeedTextEditor extends SectionViewHolder implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Set from outside the constructor; it decides whether the edit, accept and cancel buttons get
     * listeners and which options menu the options image opens.
     */
    public boolean isOwnProfile;
    public final TextView followingText;
    public final ProfileHeaderBinder owner;
    public final ImageView profileImage;
    public final TextView fullName;
    public final TextView cityCountry;
    public final LinearLayout followersLayout;
    public final TextView followersCount;
    public final TextView followersText;
    public final TextView newFollowersCount;
    public final LinearLayout followingLayout;
    public final TextView followingCount;
    public final TextView feedsCount;
    public final TextView feedsText;
    public final TextView descriptionView;
    public final EditText descriptionEdit;
    /**
     * Set from outside; the image, edit and cancel handlers and the allow and deny menu items read
     * it without a null check, so it must be assigned before those can fire.
     */
    public EHFeedUser profile;
    public final ViewGroup statusLayout;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final ImageView optionsImage;
    public final ImageButton cameraButton;
    public final ImageButton editButton;
    public final ImageButton acceptButton;
    public final ImageButton cancelButton;
    public final TextView syledorBadge;
    /**
     * Keeps the stream tabs in step with the feed presenter's stream position.
     */
    public final FeedTabCallback tabCallback;

    /**
     * Resolves every header view once, then wires the description watcher and the tab callback to
     * the owner's event subscriber.
     */
    public FeedTextEditor(ProfileHeaderBinder owner, View view) {
        super(view);
        this.owner = owner;
        this.profileImage = view.findViewById(R.id.feedProfileImage);
        this.fullName = view.findViewById(R.id.feedProfileFullname);
        this.cityCountry = view.findViewById(R.id.feedProfileCityCountry);
        RelativeLayout deny = view.findViewById(R.id.feedProfileDenyButton);
        this.followersLayout = view.findViewById(R.id.feedProfileFollowers);
        this.followersCount = view.findViewById(R.id.feedProfileFollowersCount);
        this.followersText = view.findViewById(R.id.feedProfileFollowersText);
        this.newFollowersCount = view.findViewById(R.id.feedProfileNewFollowersCount);
        this.followingLayout = view.findViewById(R.id.feedProfileFollowing);
        this.followingCount = view.findViewById(R.id.feedProfileFollowingCount);
        this.followingText = view.findViewById(R.id.feedProfileFollowingText);
        this.feedsCount = view.findViewById(R.id.feedProfileFeedsCount);
        this.feedsText = view.findViewById(R.id.feedProfileFeedsText);
        this.optionsImage = view.findViewById(R.id.profileOptionsImageView);
        this.descriptionView = view.findViewById(R.id.feedProfileDescription);
        this.descriptionEdit = view.findViewById(R.id.feedProfileDescriptionEditText);
        this.statusLayout = view.findViewById(R.id.statusForFollowingLayout);
        this.statusText = view.findViewById(R.id.statusForFollowingText);
        this.statusIcon = view.findViewById(R.id.statusForFollowingIcon);
        this.cameraButton = view.findViewById(R.id.cameraImageButton);
        this.editButton = view.findViewById(R.id.editDescriptionImageButton);
        this.acceptButton = view.findViewById(R.id.acceptEditedDescriptionImageButton);
        this.cancelButton = view.findViewById(R.id.cancelEditedDescriptionImageButton);
        TabLayout tabLayout = view.findViewById(R.id.streams_tab_layout);
        this.syledorBadge = view.findViewById(R.id.syledor_tab_badge);

        // The watcher receives this holder, so it can reach the fields above while the user types.
        descriptionEdit.addTextChangedListener(new FeedCaptionWatcher(this));

        // The same subscriber is cast to FeedPresenter here and to FeedProfilePresenter in the
        // other methods, so it must be usable as both.
        FeedEventSubscriber controller = owner.eventSubscriber;

        // the tab callback starts on the feed stream's current position
        tabCallback = new FeedTabCallback(tabLayout, ((FeedPresenter)controller).feedStream.getPosition());
        tabCallback.lastPosition = -1;
        tabCallback.streamController = controller;
        tabCallback.lastPosition = ((FeedPresenter)controller).feedStream.getPosition();

        // Icons are applied only after the callback is tied to the stream controller and to the
        // current position.
        tabCallback.applyIcons();
        // Tab labels go through the owner's translation helper, as menu titles do in showMenu.
        owner.helper.translateViewTree(tabLayout);
    }

    /**
     * Chooses edit or read mode from the presenter flag. For example, on the user's own profile
     * with an empty description and no edit in progress, the text view stays visible, and the edit
     * button shows only while online; on another user's profile the same empty description hides
     * the text view.
     */
    public final void bindDescription(String description) {

        boolean isEditing = ((FeedProfilePresenter)owner.eventSubscriber).isLoading;

        if (isEditing) {
            descriptionView.setVisibility(View.GONE);
            descriptionEdit.setVisibility(View.VISIBLE);
            // Entering edit mode seeds the editor with the given text, so earlier unsaved typing
            // is replaced.
            descriptionEdit.setText(description);
        } else {
            descriptionView.setVisibility(!TextUtils.isEmpty(description) || isOwnProfile ? View.VISIBLE : View.GONE);
            descriptionView.setText(description);
            descriptionEdit.setVisibility(View.GONE);
        }
        editButton.setVisibility(isOwnProfile && !isEditing && ProfileHeaderBinder.isOnline()? View.VISIBLE : View.GONE);
        // On another user's profile the listeners are cleared as well as the buttons hidden, so
        // stray taps do nothing.
        editButton.setOnClickListener(isOwnProfile ? this : null);

        acceptButton.setVisibility(isOwnProfile && isEditing ? View.VISIBLE : View.GONE);
        // Accept stays visible in edit mode while offline but is disabled, so the user can still
        // cancel.
        acceptButton.setEnabled(ProfileHeaderBinder.isOnline());
        acceptButton.setOnClickListener(isOwnProfile ? this : null);

        cancelButton.setVisibility(isOwnProfile && isEditing ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(isOwnProfile ? this : null);
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.feedProfileImage:
                // Deleting the photo is offered only on the user's own profile and only when an
                // image exists.
                if (isOwnProfile && profile.hasProfileImage()) {

                    FeedEventSubscriber presenter = owner.profilePresenter;

                    if (presenter != null) {
                        FeedProfilePresenter ftp = (FeedProfilePresenter) presenter;
                        PresenterView view = ftp.view;

                        if (view instanceof ProfileFeedView) {
                            FeedFragment fragment = (FeedFragment)(ProfileFeedView)view;
                            // The tag is built from the dialog class name plus a suffix and is
                            // used on the fragment's child fragment manager.
                            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteUserPhoto");
                            SimpleDialog dialog = SimpleDialog.newWithXlMargin(fragment.getString(R.string.dialog_delete_photo_title),
                                    fragment.getString(R.string.dialog_delete_photo_message),
                                    new FeedConfirmListener(fragment));
                            // Not cancelable, so the dialog closes only through one of its
                            // buttons.
                            dialog.setCancelable(false);
                            dialog.show(fragment.getChildFragmentManager(), tag);
                        }
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cameraImageButton:
                // The camera menu uses the plain PopupMenu path because isCurrentUser is false.
                showMenu(v, R.menu.menu_get_photo, false);
                break;
            // The flag must be set before bindDescription runs, because bindDescription reads it
            // to swap the text view for the editor.
            case R.id.editDescriptionImageButton:
                ((FeedProfilePresenter)owner.eventSubscriber).isLoading = true;
                ((FeedProfilePresenter)owner.eventSubscriber).stopLifecycle();

                // redraw text
                bindDescription(profile.getHunterDescription());

                // take over editor view, give it focus and pop up keyboard
                descriptionEdit.requestFocus();
                // The soft keyboard is requested after focus moves to the editor, since it
                // attaches to the view passed in.
                InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(descriptionEdit, InputMethodManager.SHOW_IMPLICIT);
                break;
            // Hides the keyboard and sends the edited text to the server through the presenter's
            // network helper. The edit flag is not changed here.
            case R.id.acceptEditedDescriptionImageButton:
                AppUtils.hideKeyboard(owner.context, descriptionEdit);

                if (owner.profilePresenter != null) {
                    String desc = descriptionEdit.getText().toString();
                    FeedProfilePresenter presenter = (FeedProfilePresenter)owner.profilePresenter;
                    EHFeedUser.UpdateHunterDescriptionRequest request = new EHFeedUser.UpdateHunterDescriptionRequest(desc);
                    // Loading starts before the call is queued, so the presenter is already
                    // loading when the callback fires.
                    presenter.startLoading(false);
                    FeedLoadCallback callback = new FeedLoadCallback(presenter);
                    ApiClient api = (ApiClient) presenter.networkHelper;
                    RequestUtilsKt.enqueueCall(new DispatchCallable2(api, request, 1), api.createRequestTask(callback, true), callback);
                }
                break;
            // Clearing the flag and rebinding from the stored profile description throws away
            // whatever was typed.
            case R.id.cancelEditedDescriptionImageButton:
                AppUtils.hideKeyboard(owner.context, descriptionEdit);
                ((FeedProfilePresenter)owner.eventSubscriber).isLoading = false;
                ((FeedProfilePresenter)owner.eventSubscriber).stopLifecycle();

                // redraw text, done
                bindDescription(profile.getHunterDescription());
                break;
            // The user's own profile gets the current-user menu, shown through MenuPopupHelper
            // with forced icons.
            case R.id.profileOptionsImageView:
                if (isOwnProfile) {
                    showMenu(v, R.menu.menu_current_user_profile_options, true);
                } else {
                    showMenu(v, R.menu.menu_user_profile_options, false);
                }
                break;
            // Casting the view's context requires the header to be hosted in a FeedActivity.
            case R.id.feedProfileFollowers:
                ((FeedActivity) v.getContext()).showFollowList(new FollowersFragment());
                break;
            case R.id.feedProfileFollowing:
                ((FeedActivity) v.getContext()).showFollowList(new FollowingFragment());
                break;
            // A tap on the image posts an event with the shown user only when an image exists and
            // a presenter is set.
            case R.id.feedProfileImage:
                if (profile.hasProfileImage()) {
                    FeedEventSubscriber presenter = owner.profilePresenter;

                    if (presenter != null) {
                        ProfileImageClickEvent event = new ProfileImageClickEvent();
                        event.user = profile;
                        ((FeedProfilePresenter)presenter).registry.post(event);
                    }
                }
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (owner.profilePresenter == null) {
            return false;
        }
        switch (item.getItemId()) {
            // Does nothing offline. The id comes from the fragment's arguments, not from the
            // profile field, and the event goes on the app-wide bus, not on the presenter
            // registry.
            case R.id.action_view_profile:
                if (ProfileHeaderBinder.isOnline()) {

                    PresenterView view = ((FeedProfilePresenter)owner.profilePresenter).view;

                    if (view instanceof ProfileFeedView) {
                        FeedFragment fragment = (FeedFragment)(ProfileFeedView)view;
                        Long id = fragment.getProfileFromArgs().getId();
                        EasyhuntApp.eventBus.post(new ViewUserProfileEvent(id));
                    }
                }
                return true;
            // Allow posts only the user id.
            case R.id.action_allow:
                if (profile != null) {
                    long userId = profile.getId();
                    ((FeedProfilePresenter)owner.profilePresenter).registry.post(new AllowFollowerEvent(userId));
                }
                return true;
            // Deny posts the whole profile object, unlike allow.
            case R.id.action_deny:
                if (profile != null) {
                    ((FeedProfilePresenter)owner.profilePresenter).registry.post(new DenyFollowerEvent(profile));
                }
                return true;
            case R.id.action_report:
                if (profile != null) {
                    ReportUserEvent event = new ReportUserEvent();
                    event.userId = profile.getId();
                    ((FeedProfilePresenter)owner.profilePresenter).registry.post(event);
                }
                return true;
            // Consumes the choice without any action, which just closes the menu.
            case R.id.action_cancel:
                return true;

            case R.id.action_take_photo:

                PresenterView presenterView = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView;
                    // Capture starts through the fragment's userPhotoSize helper, which receives
                    // the fragment.
                    fragment.userPhotoSize.startCapture(fragment);
                }
                return true;
            case R.id.action_choose_from_gallery:
                PresenterView presenterView2 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView2 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView2;
                    PhotoCaptureHelper.startPickImage(fragment);
                }
                return true;
            // Unlike the photo dialog, this confirmation keeps the default cancelable setting.
            case R.id.action_remove_user:

                PresenterView presenterView3 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView3 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView3;
                    String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteUser");
                    SimpleDialog.newWithXlMargin(fragment.getString(R.string.delete_account_title),
                            fragment.getString(R.string.delete_account_message),
                            new DeleteAccountConfirmListener(fragment)).show(fragment.getChildFragmentManager(), tag);
                }
                return true;
            case R.id.action_language:
                PresenterView presenterView4 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView4 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView4;
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    String tag = FeedFragment.LANGUAGE_TAG;
                    // Opens the language dialog only if no fragment with that tag exists, so
                    // repeated taps do not stack dialogs.
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        SimpleFragmentDialog.newInstance(new LanguageFragmentBuilder(), fragment.getString(R.string.menu_language))
                                .show(fragment.getChildFragmentManager(), tag);
                    }
                }
                return true;
            case R.id.action_privacy_policy:

                PresenterView presenterView5 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView5 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView5;
                    // The privacy page address is the configured base URL plus a fixed path.
                    Uri uri = Uri.parse(fragment.getString(R.string.easyhunt_base_url) + "/pp");
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                return true;
            case R.id.action_terms_of_use:

                PresenterView presenterView6 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView6 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView6;
                    // If the device language is not enabled, the default language is used. For
                    // example, a locale language "xx" that Language.isLanguageEnabled rejects
                    // yields base + "/" + LanguageUtils.defaultLanguage + "/eula".
                    String language = java.util.Locale.getDefault().getLanguage();
                    String code = !Language.isLanguageEnabled(language) ? LanguageUtils.defaultLanguage : language;
                    Uri uri = Uri.parse(fragment.getString(R.string.easyhunt_base_url) + "/" + code + "/eula");
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                return true;
            case R.id.action_support:

                PresenterView presenterView7 = ((FeedProfilePresenter)owner.profilePresenter).view;

                if (presenterView7 instanceof ProfileFeedView) {
                    FeedFragment fragment = (FeedFragment)(ProfileFeedView)presenterView7;
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    String tag = FeedFragment.SUPPORT_TAG;
                    // Same duplicate guard as the language dialog, keyed by the support tag.
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        SimpleFragmentDialog.newInstance(new DefaultFragmentBuilder(), fragment.getString(R.string.menu_support))
                                .show(fragment.getChildFragmentManager(), tag);
                    }
                }
                return true;
            case R.id.action_logout:
                ((FeedProfilePresenter)owner.profilePresenter).registry.post(new LogoutEvent());
                return true;
        }
        // Ids from neither menu are left for other handlers.
        return false;
    }

    // sets enabled states, visibility, titles and colors of the profile options menu items
    public final void prepareMenu(Context context, MenuBuilder menu) {
        MenuItem item;

        // The same method prepares both option menus and the photo menu, so each item is looked up
        // and skipped when that menu does not contain it.
        item = menu.findItem(R.id.action_choose_from_gallery);
        if (item != null) {
            // Both photo sources are disabled offline but stay visible.
            item.setEnabled(ProfileHeaderBinder.isOnline());
        }

        item = menu.findItem(R.id.action_take_photo);
        if (item != null) {
            item.setEnabled(ProfileHeaderBinder.isOnline());
        }

        item = menu.findItem(R.id.action_view_profile);
        if (item != null) {

            // color the view profile option by availability

            boolean isClickable = ProfileHeaderBinder.isOnline();
            // The title and icon share one color, orange when online and gray when offline, and
            // the item is disabled to match.
            int color = EasyhuntApp.appContext.getColor(isClickable ?
                    R.color.eh_map_orange
                    : R.color.medium_light_gray);
            // The title is translated first, then colored over its whole length.
            SpannableString s = new SpannableString(owner.helper.translateText(item.getTitle().toString()));
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
            item.setEnabled(isClickable);

            //set the color to compound drawables

            Drawable icon = item.getIcon();

            // The icon is tinted as a new drawable built from the mutated state, not the inflated
            // one.
            if (icon != null)
                icon = icon.mutate().getConstantState().newDrawable();


            icon.setTint(color);

            item.setIcon(icon);
        }

        item = menu.findItem(R.id.action_language);
        if (item != null) {
            // The language comes from app preferences; if no Language matches its code, the item
            // keeps its inflated title and icon.
            Language lang = Language.getLanguageByCode(AppPreferences.getAppLanguage());
            if (lang != null) {
                // The flag emoji for the language and country is drawn into a throwaway TextView,
                // which is rendered to a bitmap for the icon; a null emoji yields an empty text.
                String language = CollectionsAndZipUtils.getFlagEmoji(new Locale(lang.getCode(), lang.getCountryCode()));
                TextView view = new TextView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setText(language == null ? "" : language);

                item.setIcon(new BitmapDrawable(view.getResources(), BitmapUtils.renderView(view, 0, 0)));

                // Two leading spaces separate the native language name from the flag icon; this
                // title is not passed through the translation helper.
                SpannableString s = new SpannableString("  " + EasyhuntApp.appContext.getString(lang.getNativeNameResId()));
                int color = EasyhuntApp.appContext.getResources().getColor(R.color.eh_map_orange);
                s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
                item.setTitle(s);
            }
        }

        item = menu.findItem(R.id.action_support);
        if (item != null) {
            SpannableString s = new SpannableString(owner.helper.translateResource(R.string.menu_support));
            int color = EasyhuntApp.appContext.getResources().getColor(R.color.eh_map_orange);
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
        }
        item = menu.findItem(R.id.action_privacy_policy);
        if (item != null) {
            SpannableString s = new SpannableString(owner.helper.translateResource(R.string.menu_privacy_policy));
            int color = EasyhuntApp.appContext.getResources().getColor(R.color.eh_map_orange);
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
        }
        // Terms of use is colored through a utility call instead of a span.
        MenuItemUtils.setTitleColor(menu, R.id.action_terms_of_use, EasyhuntApp.appContext.getColor(R.color.eh_map_orange));
        item = menu.findItem(R.id.action_remove_user);
        if (item != null) {
            SpannableString s = new SpannableString(owner.helper.translateResource(R.string.menu_remove_user));
            // Remove user is the only title colored red.
            int color = EasyhuntApp.appContext.getResources().getColor(R.color.button_red);
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
        }
        item = menu.findItem(R.id.action_logout);
        if (item != null) {
            SpannableString s = new SpannableString(owner.helper.translateResource(R.string.text_turn_off_app));
            int color = EasyhuntApp.appContext.getResources().getColor(R.color.eh_map_orange);
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            item.setTitle(s);
            // The logout icon is tinted with a color filter instead of setTint.
            item.getIcon().setColorFilter(EasyhuntApp.appContext.getColor(R.color.eh_map_orange), PorterDuff.Mode.SRC_ATOP);

        }

        item = menu.findItem(R.id.action_report);
        if (item != null) {
            // Reporting is disabled offline.
            item.setEnabled(ProfileHeaderBinder.isOnline());
        }
        item = menu.findItem(R.id.action_allow);
        if (item != null) {
            // Allow shows only on another user's profile whose follower state is BLOCKED; deny
            // below shows only when the state is FOLLOW, so at most one of the two is visible.
            item.setVisible(!isOwnProfile && profile.getEnumFollowerState().equals(EHFeedUser.FeedFollowerState.BLOCKED));
            item.setEnabled(ProfileHeaderBinder.isOnline());
        }
        item = menu.findItem(R.id.action_deny);
        if (item != null) {
            item.setVisible(!isOwnProfile && profile.getEnumFollowerState().equals(EHFeedUser.FeedFollowerState.FOLLOW));
            item.setEnabled(ProfileHeaderBinder.isOnline());
        }
    }

    // builds the options popup; the current user's menu is shown through a menu popup helper
    public final void showMenu(View view, int menu, boolean isCurrentUser) {
        Context context = view.getContext();
        // Without a context no menu can be built, so the call returns without showing anything.
        if (context == null) {
            return;
        }
        // Initialize the popup menu
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(menu);
        popup.setOnMenuItemClickListener(this);
        // The dismiss listener is given this holder.
        popup.setOnDismissListener(new PromoteIdTransformer(this));

        // The cast to MenuBuilder gives access to optional icons and lets MenuPopupHelper show the
        // same menu.
        MenuBuilder m = (MenuBuilder) popup.getMenu();
        // Order matters: the whole menu is translated first, then prepareMenu overwrites some
        // titles with its own translated, colored spans.
        owner.helper.translateMenu(m);
        prepareMenu(context, m);
        m.setOptionalIconsVisible(true);

        // The owner keeps the most recently built menu.
        owner.popupMenu = m;

        // Show the popup menu
        if (isCurrentUser) {
            // This path shows the popup's menu through a separate helper with its own dismiss
            // listener, so the PopupMenu's dismiss listener is not used here.
            MenuPopupHelper popop = new MenuPopupHelper(context, m, view, false, R.attr.popupMenuStyle);
            popop.setForceShowIcon(true);
            popop.setOnDismissListener(new FeedPopupDismissListener(this));
            // Throws IllegalStateException when there is no anchor view.
            popop.show();
        } else {
            popup.show();
        }
    }

}
