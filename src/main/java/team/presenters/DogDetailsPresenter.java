/*
 * Presenter for the dog details screen. It builds a display bundle from the dog (image, name and
 * field rows) and pushes it to the attached view. It shows a non-cancellable delete confirmation
 * and posts a DeleteDogEvent when a dialog result carries the matching request code. When a user
 * is picked, it sends an owner change for the dog to the server. onAttach registers for events and
 * binds the details; detach cancels pending callbacks; clearView hides loading, unregisters and
 * drops the view.
 */
package team.presenters;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.calendar.SaveResultCallback;
import app.calendar.SmsMessageLoadCallback;
import app.database.HuntingDb;
import app.image.transform.FieldSpec;
import app.image.transform.Label;
import app.presenter.LifecyclePresenter;
import app.presenter.PresenterView;
import app.ui.handlers.ItemBundle;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.common.core.ui.FieldData$FieldType;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.PairCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.UpdateDogOwnerConsumer;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.ui.IconTitleDetailsFragment;

import dao.DeleteDogEvent;
import dao.LocationEntity;
import dao.ProgressStartedEvent;

import java.util.ArrayList;

public final class DogDetailsPresenter extends LifecyclePresenter implements UserSelectedSubscriber {

    /**
     * The dog shown; when it is null, the view receives an empty ItemBundle.
     */
    public EHDog dog;
    /**
     * A pending request that is cancelled on detach when present.
     */
    public SmsMessageLoadCallback callback;
    public FragmentActivity activity;
    /**
     * Callback of the running owner-update request; it is cancelled and replaced on each new owner
     * selection.
     */
    public SaveResultCallback dialogState;
    /**
     * Compared with the code passed to onDialogResult. bindDogDetails sets it to 1 when the
     * activity is a FeedActivity; otherwise it keeps its current value, which is 0 if it was never
     * set.
     */
    public int dialogRequestCode;
    /** Position of the chosen owner in the user list; -1 while none is chosen. */
    public int selectedPosition;

    // dog bundle for display

    public final void bindDogDetails() {
        EHDog dog = this.dog;
        ItemBundle itemBundle;
        if (dog != null) {
            Label imageData = new Label(dog.getImageUrl());
            dog.getThumbnailUrl();
            // Both drawable slots of the image label use the dog drawable.
            imageData.cursorEnd = R.drawable.dog;
            imageData.cursorStart = R.drawable.dog;
            String dogName = dog.getName();
            ArrayList<FieldSpec> dataList = new ArrayList<>();
            dataList.add(new FieldSpec(dog.getBreed(), 0, R.string.dog_breed));
            // the owner row is only shown inside the feed
            int count = 1;
            if (activity instanceof FeedActivity) {
                dialogRequestCode = 1;
                String ownerName = dog.hasOwner() ? dog.getDogOwnerName() : context.getString(R.string.text_not_selected);
                // Without an owner, the row shows the not-selected text as a LINK field and the
                // last argument is true. With an owner, it shows the owner's name with no field
                // type.
                FieldData$FieldType fieldType = dog.hasOwner() ? null : FieldData$FieldType.LINK;
                dataList.add(new FieldSpec(1, R.string.dog_owner, ownerName, fieldType, !dog.hasOwner()));
                count = 2;
            }
            dataList.add(new FieldSpec(dog.getGenderString(), count, R.string.dog_gender));
            dataList.add(new FieldSpec(dog.getAgeString(), count + 1, R.string.dog_age));
            dataList.add(new FieldSpec(dog.getMisc(), count + 2, R.string.dog_info));
            itemBundle = new ItemBundle(imageData, dogName, dataList, null);
        } else {
            itemBundle = new ItemBundle();
        }
        // The bundle is built even when detached but is delivered only to an attached view, which
        // must be an IconTitleDetailsFragment.
        if (isAttached()) ((IconTitleDetailsFragment) view).bindItem(itemBundle);
    }

    public final void showDeleteDialog() {
        if (isAttached()) {
            DogDetailsFragment fragment = (DogDetailsFragment) view;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager == null) return;
            // A dialog already registered under this tag is reused instead of creating a second
            // one.
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteDog");
            SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
            if (dialog == null) {
                dialog = SimpleDialog.newWithXlMargin(fragment.getString(R.string.alert_delete_dog_title), fragment.getString(R.string.alert_delete_dog_message), null);
                // The dialog cannot be cancelled by the user, and its result goes to this fragment
                // as target with request code 0.
                dialog.setCancelable(false);
                dialog.setTargetFragment(fragment, 0);
            }
            dialog.show(fragmentManager, tag);
        }
    }

    // Lifecycle callbacks

    @Override
    public final void onAttach() {
        register();
        bindDogDetails();
    }

    @Override
    public final void detach() {
        super.detach();
        if (callback != null) callback.cancel();
        if (dialogState != null) dialogState.cancel();
    }

    @Override
    public final void clearView() {
        // Unregistering here pairs with register in onAttach, so events stop once the view is
        // cleared.
        hideLoading();
        unregister();
        view = null;
    }

    @Override
    public final int getTitleResId() {
        return R.string.dog_dialog_title;
    }

    @Override
    public final void onDialogResult(int requestCode) {
        // Only a result carrying the stored request code, received while the view is a
        // DogDetailsFragment, posts the delete event to the registry.
        if (requestCode == dialogRequestCode) {
            PresenterView view = this.view;
            if (view instanceof DogDetailsFragment) {
                DeleteDogEvent event = new DeleteDogEvent();
                registry.post(event);
            }
        }
    }

    @Override
    public final void onResume() {
        this.startLifecycle();
    }

    @Override
    public final void onPause() {
        this.stopLifecycle();
    }

    /**
     * Network connectivity callback.
     * Update button state
     * @param isAvailable network connection status
     */
    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        // The buttons are refreshed only when the presenter is attached to a DogDetailsFragment.
        if (isAttached()) {
            PresenterView presenterView = this.view;
            if (presenterView instanceof DogDetailsFragment) {
                ((DogDetailsFragment) presenterView).updateButtons();
            }
        }
    }

    // Event handling logic

    /**
     * Sends the selected user to the server as the new owner of the dog
     */
    @Override
    public void onEventMainThread(LocationEntity event) {
        // The event id is cast to Long and looked up in the local database to get the picked user.
        EHUser user = HuntingDb.findUserById((Long) event.id);
        // Any earlier owner-update request is cancelled first, so only the latest selection's
        // callback stays active.
        if (dialogState != null) dialogState.cancel();
        ProgressStartedEvent startedEvent = new ProgressStartedEvent();
        // A ProgressStartedEvent is posted and loading is shown before the request starts.
        registry.post(startedEvent);
        dialogState = new SaveResultCallback(this, user, 1);
        showLoading();
        Long dogId = dog.getId();
        Long ownerId = user.getId();
        String fullName = user.getFullName();
        final SaveResultCallback callback = dialogState;
        final ApiClient api = (ApiClient) networkHelper;
        // The consumer receives the dog id, the new owner id and the owner's full name. The error
        // listener is turned off, and the call is built from the dog id and owner id, then queued
        // with both callbacks.
        final ConsumerErrorHandlingCallback callback2 = new ConsumerErrorHandlingCallback(api, callback, new UpdateDogOwnerConsumer(dogId, ownerId, fullName), null);
        callback2.applyErrorListenerEnabled(false);
        RequestUtilsKt.enqueueCall(new PairCallable(api, dogId, ownerId), callback2, callback);
    }

}
