/*
 * Shows a dog's details and lets the user delete it. The dog arrives as JSON under the "DOG_ARG"
 * argument and is parsed when the presenter is built. createPresenter stores it in a
 * DogDetailsPresenter held in presenter2, which updateButtons, the click handler and
 * onActivityResult all read. The delete button opens the presenter's dialog, and a RESULT_OK reply
 * with request code 0 enqueues the delete request. Inside a MapHost activity the header bar is
 * shown and its menu is wired to this fragment.
 */
package com.application.hunting.team.members;

import app.calendar.SmsMessageLoadCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.retrofit2.ByIdCallable;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeleteDogByDeviceConsumer;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.ui.IconTitleDetailsFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.google.gson.Gson;

import team.presenters.DefaultBitmapConverter;
import team.presenters.DogDetailsPresenter;
import team.presenters.DogMenuClickListener;

import network.BaseCallback;

import app.ui.handlers.DogDetailsPresenterContract;
import app.ui.handlers.DogDetailsView;

import app.map3.MapHost;

public class DogDetailsFragment extends IconTitleDetailsFragment<DogDetailsPresenter> implements DogDetailsView {

    /**
     * Set only in createPresenter; every other method dereferences it without a null check.
     */
    public DogDetailsPresenter presenter2;

    public DogDetailsFragment(){
        super();
        this.presenter = new DefaultBitmapConverter();
    }

    /**
     * presenter2 is assigned before updateButtons because that method reads presenter2.dog, and
     * deleteButton must already be bound when this runs.
     */
    @Override
    public final DogDetailsPresenterContract createPresenter() {
        EHDog dog = getDogFromArguments();
        FragmentActivity activity = requireActivity();
        DogDetailsPresenter dogDetailsPresenter = new DogDetailsPresenter();
        dogDetailsPresenter.selectedPosition = -1;
        dogDetailsPresenter.dog = dog;
        dogDetailsPresenter.activity = activity;
        presenter2 = dogDetailsPresenter;
        updateButtons();
        return presenter2;
    }

    /**
     * Returns null when there are no arguments, when there is no "DOG_ARG" string, or when the
     * string fails to parse.
     */
    public final EHDog getDogFromArguments() {
        String dogJson = null;
        EHDog dog = null;
        BaseBundle arguments = getArguments();
        if(arguments != null){
            dogJson = arguments.getString("DOG_ARG", null);
        }
        if(dogJson != null){
            try{
                dog = new Gson().fromJson(dogJson, EHDog.class);
            }
            // malformed JSON leaves the dog unset
            catch (Exception e){}
        }
        return dog;
    }

    public final void updateButtons(){
        // A dog with an owner never shows the delete button. An ownerless dog shows it, but it
        // stays disabled without network.
        deleteButton.setVisibility(presenter2.dog.hasOwner() ? View.GONE : View.VISIBLE);
        deleteButton.setEnabled(presenter2.isNetworkAvailable());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletion confirmed: cancel a pending request and delete the dog on the server
        if(resultCode == Activity.RESULT_OK && requestCode == 0) {
            DogDetailsPresenter dogPresenter = presenter2;
            // Any earlier callback is cancelled first, so only the delete callback stays active on
            // the presenter.
            BaseCallback previousCallback = dogPresenter.callback;
            if(previousCallback != null){
                previousCallback.cancel();
            }
            SmsMessageLoadCallback deleteCallback = new SmsMessageLoadCallback(dogPresenter, 1);
            dogPresenter.callback = deleteCallback;
            dogPresenter.showProgress();
            EHDog dog = dogPresenter.dog;
            Long id = dog.getId();
            String deviceId = dog.getDeviceId();
            // The cast assumes the presenter's network helper is an ApiClient; any other type
            // throws ClassCastException here.
            ApiClient dataManager = (ApiClient) dogPresenter.networkHelper;
            // The call is addressed by the dog's id, while the consumer receives its device id.
            // The error listener is switched off before enqueueing.
            ConsumerErrorHandlingCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager, deleteCallback,
                    new DeleteDogByDeviceConsumer(dataManager, deviceId), null);
            requestCallback.applyErrorListenerEnabled(false);
            RequestUtilsKt.enqueueCall(new ByIdCallable(dataManager, id), requestCallback, deleteCallback);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        // Outside a MapHost activity the nav bar keeps its layout visibility and no menu listener
        // is set. A missing header fragment is skipped silently.
        if(activity instanceof MapHost){
            navBar.setVisibility(View.VISIBLE);
            MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
            if(headerFragment != null){
                headerFragment.actionListener = new DogMenuClickListener(this);
            }
        }
    }

    @OnClick
    public void onButtonClick(View buttonView){
        // Only the delete button is expected; any other id throws IllegalStateException.
        switch (buttonView.getId()){
            case R.id.delete_button:
                presenter2.showDeleteDialog();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + buttonView.getId());
        }
    }

    @BindView(R.id.delete_button)
    public Button deleteButton;

    @BindView(R.id.header_layout)
    public LinearLayout navBar;
}
