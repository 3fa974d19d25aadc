package com.application.hunting.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.login.NetworkLoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens that show their content fragments in one container under a toolbar. It
 * keeps the toolbar title and back arrow, shows and removes content fragments (a fragment put on
 * the back stack is named by its tag) and shows the offline indicator while the login session is
 * not active.
 */
public abstract class EHCommonActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    private Disposable loginStateSubscription;

    public abstract TextView getOfflineModeIndicator();

    public abstract Toolbar getToolbar();

    public abstract void setToolbarTitle(String title);

    /** The user asked to leave the screen from its first content fragment. */
    public abstract void onCloseRequested();

    public abstract void showLoading();

    public abstract void hideLoading();

    /** The id of the container that holds the content fragments. */
    public abstract int getContentLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginStateSubscription = NetworkLoginManager.getInstance().stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityResultHandler(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loginStateSubscription != null && !loginStateSubscription.isDisposed()) {
            loginStateSubscription.dispose();
        }
        loginStateSubscription = null;
    }

    @Override
    public void onBackStackChanged() {
        refreshToolbar();
    }

    /**
     * Called after setSupportActionBar: the screens draw their own title view in the toolbar, so
     * the action bar's own title is hidden.
     */
    public void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** Shows the back arrow while content fragments are on the back stack. */
    public void refreshToolbar() {
        setBackArrowVisible(getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    /** The fragment shown in the content container, or null. */
    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(getContentLayoutId());
    }

    /**
     * Shows or hides the toolbar's back arrow. The arrow goes back one content fragment, or asks
     * to close the screen when there is none to go back to.
     */
    public void setBackArrowVisible(boolean visible) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        if (visible) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(view -> {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    onCloseRequested();
                }
            });
        } else {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    /** Puts the fragment into the content container under the tag, optionally on the back stack. */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getContentLayoutId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** Takes the fragment shown under the tag, and whatever was put above it, off the back stack. */
    public void removeFragment(String tag) {
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** The offline indicator is shown while the login session is not active. */
    public void updateHuntingModeView(boolean active) {
        TextView indicator = getOfflineModeIndicator();
        if (indicator != null) {
            indicator.setVisibility(active ? View.GONE : View.VISIBLE);
        }
    }
}
