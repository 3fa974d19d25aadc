/*
 * Drives a SyledorUserListFragment. Attaching starts a search with an empty query over
 * searchTeams. A search or a conversation creation first cancels the previous callback of the same
 * kind, calls onEmpty, and then sends the request through the shared ApiClient. The lifecycle
 * starts on resume and stops on pause, a connectivity change refreshes the attached view, and
 * detaching cancels a pending search.
 */
package app.syledor.conversation;

import com.application.hunting.syledor.SyledorUserListFragment;
import network.BaseCallback;
import app.presenter.LifecyclePresenter;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.network.retrofit2.ConversationCall;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import java.util.ArrayList;

public final class ConversationSearchPresenter extends LifecyclePresenter {
    /**
     * category, region, loadTeams and teams are passed unchanged to createConversation.
     */
    public final String category;
    public ConversationReloadCallback loadCallback;
    public final ArrayList loadTeams = new ArrayList();
    public String lastQuery;
    public ArrayList lastResults;
    public final String region;
    public ConversationParticipantsCallback searchCallback;
    /**
     * The team list used by the initial empty search on attach.
     */
    public final ArrayList searchTeams = new ArrayList();
    public final ArrayList teams;

    public ConversationSearchPresenter(String category, String region, ArrayList teams) {
        this.category = category;
        this.region = region;
        this.teams = teams;
    }

    @Override
    public final void detach() {
        super.detach();
        // Detaching cancels only the search callback; loadCallback is not cancelled here.
        BaseCallback c = this.searchCallback;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public final void clearView() {
        hideLoading();
        // Loading is hidden while the view is still set, and the reference is dropped afterwards.
        this.view = null;
    }

    @Override
    public final void onConnectivityChanged(boolean networkAvailable) {
        // Results refresh only while attached. The view must be a SyledorUserListFragment.
        if (isAttached()) {
            ((SyledorUserListFragment) this.view).refresh();
        }
    }

    @Override
    public final void onPause() {
        stopLifecycle();
    }

    @Override
    public final void onResume() {
        startLifecycle();
    }

    @Override
    public final void onAttach() {
        searchConversations("", this.searchTeams);
    }

    public final void searchConversations(String text, ArrayList teams) {
        BaseCallback c = this.searchCallback;
        if (c != null) {
            c.cancel();
        }
        this.searchCallback = new ConversationParticipantsCallback(this);
        onEmpty();
        ApiClient dataManager = EasyhuntApp.syncManager;
        ConversationParticipantsCallback callback = this.searchCallback;
        EHSyledorConversation.UserRequest request = new EHSyledorConversation.UserRequest();
        request.searchString = text;
        request.teams = teams;
        // The UserRequest carries the search text and team list unchanged. The same callback is
        // given both to createRequestTask and to enqueueCall.
        RequestUtilsKt.enqueueCall(new ConversationCall(dataManager, request, 0), dataManager.createRequestTask(callback, true), callback);
    }

    public final void fetchConversations() {
        BaseCallback c = this.loadCallback;
        if (c != null) {
            c.cancel();
        }
        this.loadCallback = new ConversationReloadCallback(this);
        onEmpty();
        EasyhuntApp.syncManager.createConversation(this.category, this.region, this.loadTeams, this.teams, this.loadCallback);
    }
}
