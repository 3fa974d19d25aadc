/*
 * Runs the login screen: onCreate binds and checks the form views, wires listeners, resets login
 * and position-sharing state, pre-fills stored credentials, and builds the screen at once or waits
 * for translations. setupScreen sets the hunting-mode checkbox from the background-location
 * permission and starts an automatic login. handleLoginResponse may route through a
 * password-change fragment or an unsubscribe prompt before onLoginSuccess, which clears local data
 * for a new user, stores teams and language, and calls initSession and selectTeam. Event-bus
 * handlers, registered only between onResume and onPause, react to team picks, failures,
 * guest-code steps and translation results.
 */
package com.application.hunting.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.changepassword.NavigateBackEvent;
import app.changepassword.PasswordChangeEvent;
import lifecycle.ConfigFlagSupplier;
import app.database.HuntingDb;
import app.events.guest.GuestCodeRequestedEvent;
import app.events.login.GuestLoginCancelledEvent;
import app.events.login.HuntModeCheckedEvent;
import app.events.login.ShowGuestCodeLoginEvent;
import app.events.signup.SignupConfirmationEvent;
import app.events.support.SupportRequestCreatedEvent;
import app.events.team.TeamSelectedEvent;
import app.helpers.BackPressHandler;
import app.helpers.FcmTokenListener;
import app.injection.AppComponent;
import app.language.LanguageRefresher;
import app.login.NetworkLoginManager;
import app.map.location.PositionSyncManager;
import app.network.callbacks.CallbackAdapter;
import app.network.errors.ErrorHolder;
import app.network.errors.TranslationsAlreadyFetchedEvent;
import app.network.errors.TranslationsFetchedEvent;
import network.BaseCallback;
import notifications.NotificationHelper;
import app.permissions.BackgroundLocationPermissionHelper;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;
import app.ui.bindings.FormScreenBinding;
import app.ui.dialogs.DialogAnswerAdapter;
import app.ui.insets.InsetsListener;
import snackbar.SnackbarHelper;
import app.ui.util.AppUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.events.login.LoginWithGuestCodeEvent$LogIn;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;
import com.application.hunting.login.SimpleListDialog;
import com.application.hunting.login.adapters.SelectTeamAdapter$Builder;
import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.map.dialogs.StartHuntingDialogHelper;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ErrorMessageConsumer2;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ListCacheConsumer;
import com.application.hunting.network.retrofit2.LoadAllCallable;
import com.application.hunting.network.retrofit2.LoadFeedCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveMapDataFunction;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.utils.PermissionRequester;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.TeamPremiumNameComparator;
import com.application.hunting.utils.TeamUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import hotchemi.android.rate.AppRate;
import androidx.core.view.ViewCompat;

/**
 * Screen with login form.
 */
public class LoginActivity extends FragmentActivity implements HasLanguageState {

    /**
     * Lookup tag for the support dialog, used to dismiss it when SupportRequestCreatedEvent
     * arrives; the ":Support" suffix keeps it apart from other SimpleFragmentDialog tags.
     */
    public static final String supportDialogTag = SimpleFragmentDialog.class.getName() + ":Support";
    /**
     * Tag for the team picker; selectTeam uses it to reuse an existing dialog rather than add a
     * second, and the TeamSelectedEvent handler uses it to dismiss the dialog.
     */
    public static final String selectTeamDialogTag = SimpleListDialog.class.getName() + ":SelectTeam";
    /**
     * Set to true in onCreate; this class never sets it back to false.
     */
    public static boolean loginScreenShown = false;
    public static final String TAG = "LoginActivity";

    /**
     * Returned by getState to satisfy HasLanguageState.
     */
    public final CallbackAdapter stateHolder =
            new CallbackAdapter(2);
    /**
     * Trimmed, lower-cased username of the last manual attempt, written by performLogin; null
     * until the first attempt.
     */
    public String username = null;
    /**
     * Assigned once in onCreate after every required view is found; every other method
     * dereferences it, so none of them may run before onCreate.
     */
    public FormScreenBinding binding;
    /* Manager controlling the login */
    public NetworkLoginManager loginManager;
    /* Progress dialog during login */
    public ProgressDialog progressDialog;

    /**
     * Its isActive() decides whether onCreate builds the screen at once or leaves that to the
     * translation event handlers.
     */
    public final TranslationManager messages = TranslationManager.getInstance();

    /**
     * Subscription to the login manager's state stream, created in each onResume and disposed in
     * onPause so no updates arrive while paused.
     */
    public Disposable subscription;
    /**
     * Built on the first SignupConfirmationEvent and then reused; cancelability and the OK button
     * are set once, title and message on every event.
     */
    public AlertDialog.Builder confirmationDialogBuilder = null;
    /**
     * Stays true until the first onResume; translation events that come before that only build the
     * screen and skip the language refresh.
     */
    public boolean firstResumePending = true;

    /**
     * Starts per-session work after a login: clears notifications on a user switch, syncs the push
     * token, and enqueues the team list, access token and feed requests without waiting for any of
     * them. The previous user comes from prevLoggedUserPref, which onCreate writes from the user
     * stored when the screen opened. Notifications are cleared only when both users are known and
     * their ids differ; a null on either side keeps them.
     */
    public static void initSession() {
        UserInfo loggedInUser = AppPreferences.getLoggedUser();
        UserInfo prevLoggedInUser = (UserInfo) AppPreferences
                .readJsonPref("prevLoggedUserPref", UserInfo.class, null);

        // jeśli jest inny user, to wyczyścic wszystkie powiadomenia
        if (loggedInUser != null && prevLoggedInUser != null && !loggedInUser.getId().equals(prevLoggedInUser.getId())) {
            // The helper can return null, so cancelAll runs only when a manager is available.
            NotificationManager notificationManager = NotificationHelper.getNotificationManager();
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }

        // sync tokenu Firebase
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token arrives asynchronously; FcmTokenListener handles it when the task completes,
        // so initSession does not wait for it.
        messaging.getToken().addOnCompleteListener(new FcmTokenListener());

        // One data manager instance serves all three requests below.
        ApiClient dataManager = (ApiClient) AppComponent.getInstance().getDataManager();

        ConsumerErrorHandlingCallback teamsCallback =
                new ConsumerErrorHandlingCallback(dataManager, null, new ListCacheConsumer(), null);
        // Loads all teams; ListCacheConsumer receives the result. The call is only enqueued, so it
        // may finish before or after the later requests.
        RequestUtilsKt.enqueueCall(new LoadAllCallable(dataManager), teamsCallback, null);

        // Requests an access token with no arguments or callback given.
        dataManager.requestAccessToken(null, null);

        // offline data
        ApiCallback mapDataCallback =
                new FunctionErrorHandlingCallback(dataManager, null, new SaveMapDataFunction(dataManager));
        // The error consumer is set after construction but before enqueueing, so a failure of the
        // feed load already reaches ErrorMessageConsumer2.
        mapDataCallback.errorConsumer = new ErrorMessageConsumer2();
        // Loads feed data; SaveMapDataFunction processes the response with the same data manager.
        RequestUtilsKt.enqueueCall(new LoadFeedCallable(dataManager), mapDataCallback, null);
    }

    /**
     * Reads the form and starts a credential login with LoginCallbacks. The username is trimmed
     * and lower-cased with Locale.ROOT, so " Hunter01 " becomes "hunter01" whatever the device
     * locale (no locale-specific case rules such as the Turkish dotted i). The password is sent
     * exactly as typed, spaces included. The normalized username also stays in the username field.
     */
    public static void performLogin(LoginActivity loginActivity) {
        loginActivity.username = loginActivity.binding.secondEditText.getText().toString().trim().toLowerCase(Locale.ROOT);
        String password = loginActivity.binding.firstEditText.getText().toString();
        loginActivity.loginManager.loginWithCredentials(loginActivity.username, password,
                new LoginCallbacks(loginActivity));
    }

    /**
     * Picks one of three exclusive paths in fixed priority: password change first, then the
     * unsubscribe prompt, otherwise success. A response that sets both flags shows only the
     * password change, and onLoginSuccess is not reached from here in that case.
     */
    public static void handleLoginResponse(
            LoginActivity loginActivity, UsernameAndPasswordLogin$Response response) {
        if (response.isNeedChangePassword()) {
            // user needs to change password
            loginActivity.dismissProgress();

            String reason = response.getNeedChangePasswordReason();

            // An existing fragment is looked up by its class-name tag so a repeated response
            // reuses it instead of creating a duplicate.
            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();

            Fragment changePasswordFragment = fragmentManager
                    .findFragmentByTag(ChangePasswordFragment.class.getName());

            if (changePasswordFragment == null) {

                String headerText = AppComponent.getInstance()
                        .getContext()
                        .getString(R.string.text_need_change_password);

                // A missing header string or reason is replaced with "" before it is put into the
                // fragment arguments.
                String nullSafeHeader = headerText == null ? "" : headerText;

                String nullSafeReason = reason == null ? "" : reason;

                ChangePasswordFragment fragment = new ChangePasswordFragment();
                fragment.getArgumentsBundle()
                        .putString("HEADER_ARG", nullSafeHeader);
                fragment.getArgumentsBundle()
                        .putString("REASON_ARG", nullSafeReason);
                changePasswordFragment = fragment;
            }

            // An instance that is already added is left as it is; only a new or detached one is
            // added.
            if (!changePasswordFragment.isAdded()) {

                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The same four slide animations as the guest-code fragment, used for enter, exit,
                // pop-enter and pop-exit.
                transaction.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);

                transaction.add(R.id.fragmentContainer,
                        changePasswordFragment,
                        ChangePasswordFragment.class.getName());
                // Putting it on the back stack lets the PasswordChangeEvent and NavigateBackEvent
                // handlers remove it with popBackStack.
                transaction.addToBackStack(ChangePasswordFragment.class.getName());
                // commit() schedules the transaction; the fragment is attached on a later
                // main-thread pass, not inside this call.
                transaction.commit();
            }
        } else if (response.isShowUnsubscribeEmailPopup()) {
            // user needs to confirm the message before logging in
            AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
            // Not cancelable, so the dialog closes only through Yes or No; both listeners get the
            // response.
            builder.setCancelable(false);

            builder.setTitle("");
            builder.setMessage(response.getUnsubscribeEmailPopupText());
            builder.setPositiveButton(loginActivity.getString(R.string.yes_button),
                    new SetFlagFalseListener(loginActivity, response));
            builder.setNegativeButton(loginActivity.getString(R.string.no_button),
                    new SetFlagTrueListener(loginActivity, response));
            Dialog b = builder.create();
            b.show();
            loginActivity.messages.translateDialog(b);
        } else {
            // Reached only when neither the password-change flag nor the unsubscribe-popup flag is
            // set.
            loginActivity.onLoginSuccess(response);
        }
    }

    /**
     * Enables binding.cancelButton only when both secondEditText (username) and firstEditText
     * (password) are non-blank. The username is checked first and the loop stops at the first
     * blank field; for example, a filled username and an empty password disable the button at the
     * second check.
     */
    public static void updateLoginButtonState(LoginActivity loginActivity) {
        boolean enabled = true;
        EditText[] loginData = new EditText[]{
                loginActivity.binding.secondEditText,
                loginActivity.binding.firstEditText
        };
        View loginButton = loginActivity.binding.cancelButton;
        // enabled only when none of the fields is blank
        for (EditText loginEditText : loginData) {
            if (AppComponent.isBlank(loginEditText.getText().toString())) {
                enabled = false;
                break;
            }
        }
        loginButton.setEnabled(enabled);
    }

    /**
     * Applies a hunt-mode toggle. Turning it off is always applied. Turning it on needs background
     * location permission; without it the checkbox is forced unchecked and a go-to-settings dialog
     * is shown instead.
     */
    public final void onHuntModeToggled(boolean checked) {

        if (checked) {

            boolean hasLocationPermission = BackgroundLocationPermissionHelper.hasBackgroundLocationPermission(
                    EasyhuntApp.appContext
            );
            if (!hasLocationPermission) {

                // revert the toggle
                binding.rememberCheckBox
                        .setChecked(false);

                androidx.fragment.app.FragmentManager activity = getSupportFragmentManager();
                String title = StartHuntingDialogHelper.getStartHuntingTitle();
                String message = BackgroundLocationPermissionHelper.buildExplanationMessage();
                int requestCode = 8002;
                PermissionRequester.showGoToSettingsDialog(
                        activity,
                        BackgroundLocationPermissionHelper.REQUIRED_DIALOG_TAG,
                        title,
                        message,
                        requestCode
                );

                // Returns so the line below cannot set the checkbox back to the requested true
                // state.
                return;
            }
        }

        // CompoundButton.setChecked does nothing when the state is unchanged, so calling it with
        // the checkbox's current value fires no listener and cannot loop.
        binding.rememberCheckBox.setChecked(checked);
    }

    /**
     * Builds the translated screen and starts the automatic login. It runs from onCreate when
     * translations are ready and again on each translation event, so each run resets the checkbox
     * state and listener, the visible panels and the rating monitor, and calls tryAutoLogin again.
     */
    public final void setupScreen() {
        //  Set text translations
        String turnOnHuntingMode = messages.translateResource(R.string.text_turn_on_hunting_mode_after_login);
        String huntMode = messages.translateResource(R.string.menu_hunting_mode);

        try {
            // Puts the quoted mode name into the translated pattern, so a pattern like "Turn on %s
            // after login" becomes Turn on "Hunting mode" after login. If the pattern does not fit
            // the argument, the exception is swallowed and the unformatted text is shown.
            turnOnHuntingMode = String.format(turnOnHuntingMode, "\"" + huntMode + "\"");
        } catch (Exception ignored) {
        }

        binding.rememberCheckBox.setText(turnOnHuntingMode);

        // check whether background location permission is granted
        boolean hasLocationPermission = BackgroundLocationPermissionHelper.hasBackgroundLocationPermission(
                EasyhuntApp.appContext
        );
        // The default state follows the permission. On the first run no listener is attached yet;
        // on later runs the listener from the previous run is still attached and sees this change.
        if (hasLocationPermission) {

            binding.rememberCheckBox.setChecked(true);

        } else {

            binding.rememberCheckBox.setChecked(false);
        }

        binding.rememberCheckBox
                .setOnCheckedChangeListener(new LoginCheckedChangeListener(this));

        // ask user to rate app in store
        // monitor() stores the install date once and adds one to the stored launch count on each
        // call. setupScreen runs from onCreate and from both translation events, so one launch can
        // count more than once.
        AppRate.with(this)
                .setInstallDays(7)
                .setLaunchTimes(15)
                .setRemindInterval(3)
                .setOnClickButtonListener(null)
                .monitor();

        // Shows the login form and hides contentPanel, the translation-failed view that
        // fetch-failure events make visible.
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.contentPanel.setVisibility(View.GONE);

        // attempt automatic login (which may result in a successful login, be ignored or fail)
        loginManager.tryAutoLogin(new LoginCallbacks(this));

        // show dialog with error description if login is a result of logout due to error
        if (getIntent().hasExtra("ErrorTypeExtra")) {
            // The extra is set when login follows a logout caused by an error; showError skips the
            // dialog when both title and message are empty.
            EHAPIErrorType errorType = (EHAPIErrorType) getIntent().getSerializableExtra("ErrorTypeExtra");

            if (errorType != null) {
                String title = errorType.title();
                String causeString = errorType.message();

                showError(title, causeString);
            }
        }
    }

    /**
     * Called after successful login
     */
    public final void onLoginSuccess(UsernameAndPasswordLogin$Response response) {
        // Hides the keyboard after a delay rather than at once.
        AppUtils.hideKeyboardDelayed(this);

        //sprawdz czy current user to nie ten co poprzednio
        UserInfo loggedUser = AppPreferences.getLoggedUser();
        UserInfo prevLoggedUser = (UserInfo) AppPreferences.readJsonPref("prevLoggedUserPref", UserInfo.class, null);

        // Wipes both local databases when the user differs from the previous one or when either
        // user is unknown. For example, on a fresh install with no previous user stored, the wipe
        // happens. This differs from initSession, which clears notifications only when both users
        // are known.
        if (loggedUser == null || prevLoggedUser == null || !loggedUser.getId().equals(prevLoggedUser.getId())) {
            SQLiteDatabase db = HuntingDb.getHelper().getWritableDatabase();
            new DaoMaster(db);
            // Drops and recreates every table, keeping the same schema and removing the previous
            // user's rows; the true flags let the calls proceed when tables are missing or already
            // exist.
            DaoMaster.dropAllTables(db, true);
            DaoMaster.createAllTables(db, true);
            Runnable clearRoomDb = EHRoomDB.getInstance()::clearAllTables;
            Completable clearCompletable = Completable.fromRunnable(clearRoomDb);
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            Completable scheduledCompletable = clearCompletable.subscribeOn(scheduler);
            // Room does not allow clearAllTables on the main thread, so it runs on the io
            // scheduler; blockingAwait keeps this thread waiting until the clear finishes, so the
            // steps below never see old rows.
            scheduledCompletable.blockingAwait();
        }

        // Drops queued croutons so the success message appears at once instead of waiting behind
        // earlier ones.
        Crouton.cancelAllCroutons();

        String loginOkText = messages.translateResource(R.string.crouton_login_ok);
        Style croutonStyle = Style.CONFIRM;
        Crouton crouton = Crouton.makeText(this, loginOkText, croutonStyle);
        crouton.show();

        //zapisz preferencje userow
        ArrayList<UsernameAndPasswordLogin$Response.Team> response_teams = response.getTeams();
        // With no team list in the response, an empty string is stored, so teams from an earlier
        // login do not stay behind.
        String response_teams_json = "";
        if (response_teams != null) {
            Gson gson = new Gson();
            response_teams_json = gson.toJson(response_teams);
        }
        AppPreferences.prefs.edit().putString("teamsPref", response_teams_json).apply();

        // zapisz wybrany jezyk (z odpowiedzi)
        String appLang = response.getLanguage();
        // A null language is stored with putString(key, null), which SharedPreferences treats as
        // removing the key.
        AppPreferences.prefs.edit().putString("languagePref", appLang).apply();

        initSession();
        // Runs after teams and language are saved and session requests are enqueued; selectTeam
        // decides what the screen does next.
        selectTeam(response.getTeamId(), response.getTeams());
    }

    /**
     * Always dismisses the progress dialog and hides the loading view; the error dialog appears
     * only if the title or the message has text, so two empty strings end silently.
     */
    public final void showError(String title, String message) {
        dismissProgress();
        hideLoading();

        if (CharSequenceUtils.isNotEmpty(title) || CharSequenceUtils.isNotEmpty(message)) {
            androidx.work.DialogUtils.showErrorDialog(this, title, message);
        }
    }

    /**
     * Creates a dialog only when none is held; a second call while one exists does nothing, even
     * with other texts. The arguments are string resource ids, translated before display.
     */
    public final void showProgress(int title, int message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);

            progressDialog.setTitle(messages.translateResource(title));
            progressDialog.setMessage(messages.translateResource(message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public final CallbackAdapter getState() {
        return stateHolder;
    }

    /**
     * BackPressHandler gets the first chance, for example to pop a fragment from the back stack;
     * the activity handles back only if it did not consume it.
     */
    @Override
    public final void onBackPressed() {
        if (BackPressHandler.consumeBackPress(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds and checks the view binding, then resets login and position state, wires listeners
     * and pre-fills saved credentials before the screen is built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        loginScreenShown = true;
        // The theme must be set before super.onCreate and before inflation, or the views would use
        // the default theme.
        setTheme(R.style.LoginTheme);

        super.onCreate(savedInstanceState);

        // Inflated without a parent; this root becomes the content view once every required view
        // has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id of the first required view that is missing in the layout
        int missingId = R.id.forgotCredentialsText;
        // Stays null if any lookup below breaks out of the block, which triggers the exception
        // after it.
        FormScreenBinding viewBinding = null;
        // Each step sets missingId before its lookup, so a break leaves it naming the missing
        // view. For example, with no loginButton in the layout, the exception message carries the
        // resource name of R.id.loginButton.
        findViews:
        {
            TextView forgotCredentialsText = (TextView) SnackbarHelper.findChildViewById(R.id.forgotCredentialsText, root);
            if (forgotCredentialsText == null) {
                break findViews;
            }
            missingId = R.id.fragmentContainer;
            // fragmentContainer, loginLogo, login_via_code and translationFailedTextView are only
            // checked for presence and are not passed to the binding.
            if ((FrameLayout) SnackbarHelper.findChildViewById(R.id.fragmentContainer, root) == null) {
                break findViews;
            }
            missingId = R.id.infoButton;
            ImageButton infoButton = (ImageButton) SnackbarHelper.findChildViewById(R.id.infoButton, root);
            if (infoButton == null) {
                break findViews;
            }
            missingId = R.id.info_guest_code_button;
            ImageButton guestCodeInfoButton = (ImageButton) SnackbarHelper.findChildViewById(R.id.info_guest_code_button, root);
            if (guestCodeInfoButton == null) {
                break findViews;
            }
            missingId = R.id.loading_layout;
            View loadingView = SnackbarHelper.findChildViewById(R.id.loading_layout, root);
            if (loadingView == null) {
                break findViews;
            }
            RelativeLayout loadingRelativeLayout = (RelativeLayout) loadingView;
            com.google.android.material.internal.LoadingLayoutBinding loadingLayout =
                    new com.google.android.material.internal.LoadingLayoutBinding(loadingRelativeLayout);
            missingId = R.id.loginActivitySignupButton;
            Button signupButton = (Button) SnackbarHelper.findChildViewById(R.id.loginActivitySignupButton, root);
            if (signupButton == null) {
                break findViews;
            }
            missingId = R.id.loginAppVersion;
            TextView appVersionText = (TextView) SnackbarHelper.findChildViewById(R.id.loginAppVersion, root);
            if (appVersionText == null) {
                break findViews;
            }
            missingId = R.id.loginButton;
            Button loginButton = (Button) SnackbarHelper.findChildViewById(R.id.loginButton, root);
            if (loginButton == null) {
                break findViews;
            }
            missingId = R.id.loginLayout;
            ScrollView loginLayout = (ScrollView) SnackbarHelper.findChildViewById(R.id.loginLayout, root);
            if (loginLayout == null) {
                break findViews;
            }
            missingId = R.id.loginLogo;
            if ((ImageView) SnackbarHelper.findChildViewById(R.id.loginLogo, root) == null) {
                break findViews;
            }
            missingId = R.id.loginPasswordEditText;
            EditText passwordEditText = (EditText) SnackbarHelper.findChildViewById(R.id.loginPasswordEditText, root);
            if (passwordEditText == null) {
                break findViews;
            }
            // The layout root must be a RelativeLayout; any other root type fails this cast.
            RelativeLayout rootLayout = (RelativeLayout) root;
            missingId = R.id.loginUsernameEditText;
            EditText usernameEditText = (EditText) SnackbarHelper.findChildViewById(R.id.loginUsernameEditText, root);
            if (usernameEditText == null) {
                break findViews;
            }
            missingId = R.id.login_via_code;
            if ((LinearLayout) SnackbarHelper.findChildViewById(R.id.login_via_code, root) == null) {
                break findViews;
            }
            missingId = R.id.loginWithGuestCodeButton;
            Button guestCodeButton = (Button) SnackbarHelper.findChildViewById(R.id.loginWithGuestCodeButton, root);
            if (guestCodeButton == null) {
                break findViews;
            }
            missingId = R.id.reportButton;
            ImageButton reportButton = (ImageButton) SnackbarHelper.findChildViewById(R.id.reportButton, root);
            if (reportButton == null) {
                break findViews;
            }
            missingId = R.id.translationFailedLayout;
            LinearLayout translationFailedLayout = (LinearLayout) SnackbarHelper.findChildViewById(R.id.translationFailedLayout, root);
            if (translationFailedLayout == null) {
                break findViews;
            }
            missingId = R.id.translationFailedTextView;
            if ((TextView) SnackbarHelper.findChildViewById(R.id.translationFailedTextView, root) == null) {
                break findViews;
            }
            missingId = R.id.tryAgainButton;
            Button tryAgainButton = (Button) SnackbarHelper.findChildViewById(R.id.tryAgainButton, root);
            if (tryAgainButton == null) {
                break findViews;
            }
            missingId = R.id.turnOnHuntingModeCheckBox;
            CheckBox huntingModeCheckBox = (CheckBox) SnackbarHelper.findChildViewById(R.id.turnOnHuntingModeCheckBox, root);
            if (huntingModeCheckBox == null) {
                break findViews;
            }
            viewBinding = new FormScreenBinding(rootLayout, forgotCredentialsText, infoButton, guestCodeInfoButton,
                    loadingLayout, signupButton, appVersionText, loginButton, loginLayout,
                    passwordEditText, usernameEditText, guestCodeButton, reportButton, translationFailedLayout,
                    tryAgainButton, huntingModeCheckBox);
        }
        // Fails fast with the missing view's resource name rather than letting a null view fail
        // later.
        if (viewBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;

        // The root view gets the window-insets handling before it becomes the content view.
        InsetsListener insetsListener = new InsetsListener(null);
        ViewCompat.setOnApplyWindowInsetsListener(binding
                .rootView, insetsListener
        );
        setContentView(binding.rootView);

        // remember the currently logged user as the previously logged one
        UserInfo user = AppPreferences.getLoggedUser();
        // Saves the currently stored user as the previous one before any new login, which is what
        // onLoginSuccess and initSession compare against.
        if (user != null) {
            AppPreferences.putJsonPref(user, "prevLoggedUserPref");
        }

        // notify the login manager that the login form is open
        loginManager = NetworkLoginManager.getInstance();
        // Marks a login as in progress for as long as this screen exists (onDestroy clears it),
        // then re-evaluates with the current network state.
        loginManager.loginInProgress = true;
        loginManager.onConnectivityChanged(loginManager.currentNetworkState());

        PositionSyncManager locationManager = PositionSyncManager.getInstance();
        // Position syncing is switched off and its timer disposed while the user is on the login
        // screen.
        locationManager.active.set(false);
        locationManager.disposeTimer();

        // ensure position service is stopped from running just in case it got started without passing through sign in screen
        AppPreferences.getPreferences().edit()
                .putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
        // Re-evaluates the service after its run flag was set to false above.
        SendPositionToServerService.updateServiceState();

        FragmentManager fragmentManager = getSupportFragmentManager();
        ConfigFlagSupplier supplier = new ConfigFlagSupplier();
        // false registers the callbacks for this manager's own fragments only, not for nested
        // child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(supplier, false);

        // label with version
        binding.hintView.setText(EasyhuntApp.getVersionName());

        // Adds underline to the existing paint flags rather than replacing them.
        binding.titleView
                .setPaintFlags(binding.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Username and password each get their own watcher.
        binding.secondEditText
                .addTextChangedListener(new LoginTextWatcher(this));

        binding.firstEditText
                .addTextChangedListener(new LoginTextWatcher2(this));

        binding.firstEditText
                .setOnEditorActionListener(new LoginEditorActionListener(this));

        binding.firstEditText
                .setOnFocusChangeListener(new LoginFocusListener(this));

        // login button stays disabled until both fields are filled
        binding.cancelButton.setEnabled(false);

        binding.cancelButton
                .setOnClickListener(new LoginButtonClickListener(this));

        binding.titleView
                .setOnClickListener(new LoginDetailsClickListener(this));

        binding.backButton
                .setOnClickListener(new InfoDialogClickListener(this));

        binding.clearButton
                .setOnClickListener(new SupportButtonListener(this));

        binding.saveButton
                .setOnClickListener(new SignUpClickListener(this));

        // guest login button
        binding.submitButton
                .setOnClickListener(new JoinWithGuestCodeClickListener(this));

        // "translation failed" view
        binding.contentPanel
                .setOnLongClickListener(new TranslationErrorLongClickListener(this));

        binding.actionButton
                .setOnClickListener(new LoginResetClickListener(this));

        // Pre-filling happens only when the stored login method is 0; when the preference is
        // absent it reads as -1 and the fields stay empty.
        int loginMethod = AppPreferences.prefs.getInt("loginMethodPref", -1);
        // fill inputs with stored credentials if available
        if (loginMethod == 0) {
            String loginFromPref = AppPreferences.getUsername();
            // The password comes from secure storage under "PASSWORD"; the NavigateBackEvent
            // handler removes it.
            String passwordPref = SecurePreferences.instance.getString2("PASSWORD", "");
            // Focus moves to the password field when a username is filled, and on to
            // binding.cancelButton when the password is filled as well.
            if (loginFromPref != null && !loginFromPref.equals("")) {
                binding.secondEditText
                        .setText(loginFromPref);
                binding.secondEditText
                        .setSelection(binding.secondEditText.getText().length());
                binding.firstEditText
                        .requestFocus();
            }
            if (passwordPref != null && !passwordPref.equals("")) {
                binding.firstEditText
                        .setText(passwordPref);
                binding.firstEditText
                        .setSelection(binding.firstEditText.getText().length());
                // password already filled -> set focus to the login button
                binding.cancelButton.requestFocus();
            }
        }
        binding.menuButton.setOnClickListener(new GuestCodeInfoListener(this));

        // After a version change, runs the same listener as a tap on binding.backButton without
        // user input.
        if (EasyhuntApp.hasVersionChanged()) {
            binding.backButton.performClick();
        }

        // Without active translations both the form and the failure panel stay hidden; a
        // translation event later calls setupScreen, or a fetch failure shows the failure panel.
        if (messages.isActive()) {
            setupScreen();
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.contentPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the onCreate flag and lets the manager re-evaluate with the current network state.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        NetworkLoginManager manager = loginManager;
        manager.loginInProgress = false;
        manager.onConnectivityChanged(manager.currentNetworkState());
    }

    /**
     * Routes the event to the same permission check that a direct toggle uses.
     */
    public void onEventMainThread(HuntModeCheckedEvent event) {
        onHuntModeToggled(event.checked);
    }

    /**
     * Unregisters from the event bus and ends the state subscription; events posted while paused
     * are not received here, except sticky ones that onResume checks.
     */
    @Override
    public final void onPause() {
        super.onPause();
        EasyhuntApp.eventBus.unregister(this);

        Disposable subscription = this.subscription;
        if (subscription != null && !subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    /**
     * Registers for events and subscribes to login-manager state on the main thread, handled by
     * TeamListUpdateConsumer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        eventbus.EventHub eventBus = EasyhuntApp.eventBus;
        eventBus.register(this);

        subscription = NetworkLoginManager.getInstance().stateSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TeamListUpdateConsumer(this));

        // From here on, translation events also refresh the language of the shown screen.
        firstResumePending = false;

        // A sticky fetch failure posted while the activity was not registered still brings up the
        // failure panel on resume.
        if (!messages.isActive()) {
            ErrorHolder fetchFailure = (ErrorHolder) eventBus.getStickyEvent(ErrorHolder.class);
            if (fetchFailure != null) {
                binding.scrollView.setVisibility(View.GONE);
                binding.contentPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Chooses what follows a login from the premium-filtered, sorted team list: more than one team
     * either selects the preselected team directly (login method 2) or shows the picker; exactly
     * one is selected directly; none clears team data and opens the feed. For example, sorted
     * teams with ids [9, 5] and selectedTeamId 5 give position 1; an id not in the list leaves
     * position 0, the first sorted team.
     */
    public final void selectTeam(int selectedTeamId, ArrayList<UsernameAndPasswordLogin$Response.Team> teams) {
        teams = TeamUtils.filterPremiumTeams(teams);

        Collections.sort(teams, new TeamPremiumNameComparator());

        int selectedTeamPos = 0;
        int teamsLength = teams.size();
        for (UsernameAndPasswordLogin$Response.Team team : teams) {
            if (team.getId() == selectedTeamId) {
                selectedTeamPos = teams.indexOf(team);
                break;
            }
        }

        if (teamsLength > 1) {
            int loginMethod = AppPreferences.prefs.getInt("loginMethodPref", -1);
            if (loginMethod == 2) {
                TeamUtils.selectTeam(teams.get(selectedTeamPos).getId(), new LoginTeamSwitchCallback(this));
            } else {
                // open team select dialog

                UsernameAndPasswordLogin$Response.Team[] dataArray = teams.toArray(new UsernameAndPasswordLogin$Response.Team[teams.size()]);

                // The progress dialog is dismissed so it does not cover the picker.
                dismissProgress();

                FragmentManager fragmentManager = getSupportFragmentManager();
                // Showing a DialogFragment after state is saved throws IllegalStateException, so
                // in that case no picker is shown.
                if (!fragmentManager.isStateSaved()) {
                    SimpleListDialog<SelectTeamItem> dialog = (SimpleListDialog<SelectTeamItem>) fragmentManager.findFragmentByTag(selectTeamDialogTag);
                    if (!androidx.work.DialogUtils.isAdded(dialog)) {
                        // A dialog already in the fragment manager keeps its arguments and
                        // callbacks; only a new one is configured here.
                        if (dialog == null) {
                            String title = getString(R.string.dialog_select_team_title);
                            String closeBtnLabel = getString(R.string.logout_button);

                            List<SelectTeamItem> selectTeamItems = SelectTeamItem.getListFrom(Arrays.asList(dataArray));
                            SelectTeamAdapter$Builder listAdapterBuilder = new SelectTeamAdapter$Builder();
                            boolean rememberMode = binding.rememberCheckBox
                                    .isChecked();

                            dialog = new SimpleListDialog<>();
                            Bundle args = SimpleDialog.createArgs(title, -1, "", "", closeBtnLabel);
                            // The item list goes into the arguments only when it is Serializable;
                            // otherwise the dialog gets no "ITEM_LIST" entry.
                            if (selectTeamItems instanceof Serializable) {
                                args.putSerializable("ITEM_LIST", (Serializable) selectTeamItems);
                            }
                            args.putSerializable("ITEMS_ADAPTER_BUILDER", listAdapterBuilder);
                            // Passes the hunt-mode checkbox state at this moment into the dialog.
                            args.putBoolean("HUNT_MODE_CHECKED", rememberMode);
                            dialog.setArguments(args);

                            // The raw team array is also stored under "ARG_1", next to the wrapped
                            // items.
                            dialog.requireArguments().putSerializable("ARG_1", dataArray);

                            SelectTeamDialogCallbacks callbacks = new SelectTeamDialogCallbacks(0);
                            dialog.setCallbacks(callbacks);
                            // The same callbacks object is set through both setCallbacks and the
                            // dialogCallbacks field.
                            dialog.dialogCallbacks = callbacks;

                            // dialog must not be cancelable
                            dialog.setCancelable(false);
                            // For a fragment just constructed getDialog() returns null, so the
                            // fragment-level flag set above is what applies when it is shown.
                            Dialog shownDialog = dialog.getDialog();
                            if (shownDialog != null) {
                                shownDialog.setCancelable(false);
                            }
                        }

                        dialog.show(fragmentManager, selectTeamDialogTag);
                    }
                }
            }
        } else if (teamsLength == 1) {
            // A single team is selected without a picker, whatever the login method.
            TeamUtils.selectTeam(teams.get(0).getId(), new LoginTeamSwitchCallback(this));
        } else {
            // No teams: the stored team id and premium flag are cleared, and finish() keeps back
            // navigation from returning to this screen.
            AppPreferences.clearTeamId();
            AppPreferences.prefs.edit().remove("userIsPremiumPref").apply();

            dismissProgress();
            startActivity(new Intent(LoginActivity.this, FeedActivity.class));
            finish();
        }
    }

    public final void hideLoading() {
        // Hides the view held by binding.textInputLayout.
        binding.textInputLayout.root.setVisibility(View.GONE);
    }

    /**
     * Exceptions from dismiss are swallowed, and the field is cleared so the next showProgress
     * builds a new dialog.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignore) {
            }
            progressDialog = null;
        }
    }

    /**
     * Shows a non-cancelable confirmation after sign-up. The message is part 1, the email, part 2
     * and part 3, and a literal backslash-n sequence in part 3 becomes a line break; for example
     * "Check your inbox\nThanks" turns into two lines.
     */
    public void onEventMainThread(SignupConfirmationEvent event) {
        String email = event.email;

        if (confirmationDialogBuilder == null) {

            confirmationDialogBuilder = new AlertDialog.Builder(this
            );

            confirmationDialogBuilder.setCancelable(false);

            confirmationDialogBuilder.setPositiveButton(getString(R.string.ok_button),
                    new DismissButtonListener(0));
        }

        confirmationDialogBuilder.setTitle(R.string.signup_confirmation_title);

        String msg = messages.translateResource(R.string.signup_confirmation_message_pt1)
                + " "
                + email
                + ". "
                + messages.translateResource(R.string.signup_confirmation_message_pt2)
                + " "
                + messages.translateResource(R.string.signup_confirmation_message_pt3)
                .replace("\\n", System.getProperty("line.separator"));

        confirmationDialogBuilder.setMessage(msg);

        Dialog b = confirmationDialogBuilder.create();
        b.show();
        messages.translateDialog(b);
    }

    // events came from select team dialog
    public void onEventMainThread(TeamSelectedEvent event) {
        UsernameAndPasswordLogin$Response.Team selectedTeam = event.team;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {

            DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(selectTeamDialogTag);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        showProgress(R.string.authentication_progress_dialog_title,
                R.string.authentication_progress_dialog_message);
        TeamUtils.selectTeam(selectedTeam.getId(), new LoginTeamSwitchCallback(LoginActivity.this));
    }

    /**
     * After a password change the session is logged out and the change-password fragment is
     * popped.
     */
    public void onEventMainThread(PasswordChangeEvent passwordChangeEvent) {
        ApiClient dataManager = (ApiClient) AppComponent.getInstance().getDataManager();
        dataManager.logout(true, null);
        this.getSupportFragmentManager().popBackStack();
    }

    /**
     * Leaving the password change also removes the stored password and empties the field, so the
     * next screen opening does not pre-fill it.
     */
    public void onEventMainThread(NavigateBackEvent backEvent) {
        ApiClient dataManager = (ApiClient) AppComponent.getInstance().getDataManager();
        dataManager.logout(true, null);
        this.getSupportFragmentManager().popBackStack();
        SecurePreferences.instance.removeValue("PASSWORD");
        binding.firstEditText
                .setText("");
    }

    /**
     * Posted by JoinWithGuestCodeWarningCallbacks; adds the guest-code fragment with the same
     * reuse and back-stack handling as the password-change fragment.
     */
    public void onEventMainThread(ShowGuestCodeLoginEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment loginWithGuestCodeFragment = fragmentManager.findFragmentByTag(LoginWithGuestCodeFragment.class.getName());

        if (loginWithGuestCodeFragment == null) {
            loginWithGuestCodeFragment = new LoginWithGuestCodeFragment();
        }
        if (!loginWithGuestCodeFragment.isAdded()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);
            transaction.add(R.id.fragmentContainer,
                    loginWithGuestCodeFragment,
                    LoginWithGuestCodeFragment.class.getName());
            transaction.addToBackStack(LoginWithGuestCodeFragment.class.getName());
            transaction.commit();
        }

    }

    // events from fetch failure
    public void onEventMainThread(ErrorHolder fetchFailure) {
        binding.scrollView.setVisibility(View.GONE);
        binding.contentPanel.setVisibility(View.VISIBLE);
    }

    // events from login failure
    public void onEventMainThread(app.errors2.ErrorHolder errorEvent) {

        // The loading view is always hidden; the error dialog is shown only while translations are
        // active.
        hideLoading();

        if (messages.isActive()) {
            EHAPIErrorType errorType = errorEvent.error.getErrorType();
            EHAPIError error = errorEvent.error;

            // Invalid credentials show the cause string; every other error type shows the error
            // message.
            if (errorType == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
                showError(error.getErrorTitle(), error.getCauseString());
            } else {
                showError(error.getErrorTitle(), error.getErrorMessage());
            }
        }
    }

    /**
     * Starts a guest-code login with the entered code and guest details; LoginResponseCallback
     * receives the result.
     */
    public void onEventMainThread(LoginWithGuestCodeEvent$LogIn event) {
        loginManager.loginWithGuestCode(event.getGuestCode(), event.getEmail(), event.getFirstName(), event.getLastName(), new LoginResponseCallback(this));
    }

    /**
     * The pending guest request is cancelled and its reference cleared, so a later cancel event
     * finds nothing to cancel; then the guest fragment is popped.
     */
    public void onEventMainThread(GuestLoginCancelledEvent event) {
        NetworkLoginManager manager = loginManager;
        BaseCallback guestLoginRequest = manager.guestLoginCallback;
        if (guestLoginRequest != null) {
            guestLoginRequest.cancel();
            manager.guestLoginCallback = null;
        }
        hideLoading();
        getSupportFragmentManager().popBackStack();
    }

    public void onEventMainThread(SupportRequestCreatedEvent event) {
        // The support dialog is looked up by its tag and dismissed if found, before the snackbar
        // is shown.
        DialogFragment dialogFragment = (SimpleFragmentDialog) getSupportFragmentManager().findFragmentByTag(supportDialogTag);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        SnackbarBuilder snackbarBuilder = SnackbarHelper.make(this);
        snackbarBuilder.setTextRes(R.string.request_for_support_created);
        snackbarBuilder.show();
    }

    public void onEventMainThread(GuestCodeRequestedEvent event) {

        // The same tag is used for the lookup and for show, so a second event does not open a
        // second dialog.
        if (getSupportFragmentManager().findFragmentByTag("com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment") == null) {
            SimpleFragmentDialog connectTeamDialog = SimpleFragmentDialog.newInstance(
                    new ConnectGuestCodeFragmentBuilder(),
                    getString(R.string.menu_join_team));
            connectTeamDialog.show(getSupportFragmentManager(),
                    "com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment");
        }
    }

    public void onEventMainThread(TranslationsAlreadyFetchedEvent alreadyFetched) {
        // Refreshes the language only when translations arrive after the first resume, then
        // rebuilds the screen either way.
        if (!firstResumePending) {
            LanguageRefresher.getInstance().refresh(this);
        }
        setupScreen();
    }

    public void onEventMainThread(TranslationsFetchedEvent fetchSuccess) {
        // Same handling as the already-fetched case: refresh only after the first resume, then
        // build the screen.
        if (!firstResumePending) {
            LanguageRefresher.getInstance().refresh(this);
        }
        setupScreen();
    }

    /**
     * Answer callbacks for the guest-code warning dialog: the int constructor only delegates to
     * the private no-argument one, and a positive answer posts ShowGuestCodeLoginEvent, which
     * LoginActivity handles while resumed.
     */
    public static class JoinWithGuestCodeWarningCallbacks extends DialogAnswerAdapter implements Serializable {
        public JoinWithGuestCodeWarningCallbacks(int ignored) {
            this();
        }

        @Override
        public void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
            AppComponent.getInstance().getEventBus().post(new ShowGuestCodeLoginEvent());
        }

        private JoinWithGuestCodeWarningCallbacks() {
        }
    }

    /**
     * Callbacks for the team picker: picking an item posts TeamSelectedEvent for LoginActivity to
     * handle, and the negative answer dismisses the picker and logs out.
     */
    public static class SelectTeamDialogCallbacks extends SimpleListDialog.ListDialogCallbacksStub<SelectTeamItem> {
        public SelectTeamDialogCallbacks(int ignored) {
            this();
        }

        @Override
        public void onNegativeAnswer(androidx.appcompat.app.AlertDialog dialog) {
            // The negative button carries the logout label, so closing the picker also ends the
            // session.
            dialog.dismiss();
            ((ApiClient) AppComponent.getInstance().getDataManager()).logout(true, null);
        }

        private SelectTeamDialogCallbacks() {
        }

        @Override
        public void onItemPicked(SelectTeamItem item) {
            // The picked team travels on the event bus, so the activity must be resumed and
            // registered to act on it.
            eventbus.EventHub eventBus = AppComponent.getInstance().getEventBus();
            UsernameAndPasswordLogin$Response.Team team = item.getTeam();
            TeamSelectedEvent event = new TeamSelectedEvent();
            event.team = team;
            eventBus.post(event);
        }
    }
}
