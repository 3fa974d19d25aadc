/*
 * Completes one of two saves, chosen by the type set at construction, on behalf of the stored
 * presenter. Type 0 is a calendar event save: the reply holds the new id, which is written onto
 * the event before the event goes back to the edit fragment. Any other type changes a dog's owner:
 * the dog is updated in memory from the user in data, redrawn, and announced on the presenter's
 * registry as a DogLink.
 */
package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.members.DogDetailsFragment;

import network.BaseCallback;
import dao.DogLink;
import team.presenters.DogDetailsPresenter;
import app.presenter.LifecyclePresenter;
import app.calendar.model.IdHolder;

public final class SaveResultCallback extends BaseCallback {
    public final int type;
    public final LifecyclePresenter target;
    public final Object data;

    public SaveResultCallback(LifecyclePresenter lifecyclePresenter, Object obj, int i) {
        super(null);
        this.type = i;
        this.target = lifecyclePresenter;
        this.data = obj;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        switch (this.type) {
            case 0:
                EditCalendarEventPresenter.showSaveError((EditCalendarEventPresenter) this.target, eHAPIError);
                return;
            default:
                DogDetailsPresenter dogDetailsPresenter = (DogDetailsPresenter) this.target;
                dogDetailsPresenter.hideLoading();
                dogDetailsPresenter.showError(eHAPIError, true);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The id is written onto the event even when the view is detached, so the stored
                // event object keeps it either way.
                Long id = ((IdHolder) obj).id;
                EHCalendarEvent eHCalendarEvent = (EHCalendarEvent) this.data;
                eHCalendarEvent.setId(id);
                EditCalendarEventPresenter editCalendarEventPresenter = (EditCalendarEventPresenter) this.target;
                if (editCalendarEventPresenter.isAttached()) {
                    editCalendarEventPresenter.hideLoading();
                    ((EditCalendarEventFragment) editCalendarEventPresenter.view).returnResult(eHCalendarEvent);
                    return;
                }
                return;
            default:
                Void r6 = (Void) obj;
                // The owner's id and full name are copied onto the presenter's dog before
                // bindDogDetails, so the rebind shows the new owner.
                DogDetailsPresenter dogDetailsPresenter = (DogDetailsPresenter) this.target;
                EHUser eHUser = (EHUser) this.data;
                Long id2 = eHUser.getId();
                EHDog eHDog = dogDetailsPresenter.dog;
                eHDog.setOwnerId(id2);
                eHDog.setOwnerName(eHUser.getFullName());
                dogDetailsPresenter.bindDogDetails();
                if (dogDetailsPresenter.isAttached()) {
                    ((DogDetailsFragment) dogDetailsPresenter.view).updateButtons();
                }
                // The DogLink is posted and loading hidden whether or not the view is attached;
                // only the button refresh depends on that.
                DogLink dogLink = new DogLink();
                dogLink.dog = eHDog;
                dogDetailsPresenter.registry.post(dogLink);
                dogDetailsPresenter.hideLoading();
                return;
        }
    }
}
