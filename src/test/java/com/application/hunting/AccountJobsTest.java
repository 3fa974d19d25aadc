package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.fragments.SignUpFragment;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

import app.database.TranslationDb;
import app.strings.TranslationManager;
import androidx.work.DialogUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;
import server.Store;

/** Account jobs from the login screen: sign up, guest code login, help and support, translations. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Started once for the class, before any activity opens; startServer also installs the
     * in-memory key store first.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        // Also fails the test if a shown view still reads a "#string/" key, and clears the
        // translation manager for the next test.
        AppTestSupport.closeActivities();
    }

    /** Opens the sign-up form from the login screen, fills it in, accepts the terms and sends it. */
    private static void sendSignUp(FragmentActivity activity, String email) throws Exception {
        activity.findViewById(R.id.loginActivitySignupButton).performClick();
        // The form opens as a fragment tagged with its class name; waiting for its view ensures
        // the fields exist before they are filled.
        SignUpFragment form = (SignUpFragment) waitForFragment(activity, SignUpFragment.class.getName());
        form.firstNameField.setText("Nora");
        form.lastNameField.setText("Lund");
        form.emailField.setText(email);
        form.passwordField.setText("norapass1");
        // The terms box is ticked before the enabled check, so the assertion tests that a filled
        // form with accepted terms can be sent.
        form.binding.selectedCheckBox.performClick();
        assertTrue(form.bottomSendButton.isEnabled());
        form.bottomSendButton.performClick();
    }

    @Test
    public void signUpCreatesTheAccountAndAsksToConfirmTheMail() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.openLoginForm();
        // The mixed-case address tests case handling: the message and the store are both expected
        // to hold it in lower case.
        sendSignUp(activity, "Nora.Lund@example.com");

        LoginActivity login = (LoginActivity) activity;
        // The sign-up is done once the progress dialog is gone and an alert shows; waitUntil gives
        // up after ten seconds and returns false, which fails the assertion.
        assertTrue(AppTestSupport.waitUntil(() -> login.progressDialog == null
                && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(Shadows.shadowOf(confirmation).getMessage());
        assertTrue(message, message.contains("nora.lund@example.com"));
        Store.User user = server.store().user("nora.lund@example.com");
        assertNotNull(user);
        assertEquals("norapass1", user.getPassword());
    }

    @Test
    public void signUpWithAnAddressInUseShowsTheDuplicateAccountMessage() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.openLoginForm();
        // This address is expected to belong to an account the server already holds.
        sendSignUp(activity, "hunter@example.com");

        DialogFragment error = (DialogFragment) waitForFragment(activity, DialogUtils.ERROR_DIALOG_TAG);
        assertEquals(TranslationManager.getInstance().translateResource(R.string.error_duplicate_account_message),
                error.requireArguments().getString("MESSAGE"));
        // The account known as hunter keeps its password, so the refused sign-up left it
        // unchanged.
        assertEquals("hunter123", server.store().user("hunter").getPassword());
    }

    private static Fragment waitForFragment(FragmentActivity activity, String tag) throws Exception {
        // The result of waitUntil is ignored. If no fragment turns up in ten seconds, the
        // assertNotNull below fails and names the tag. A fragment that is found but still has no
        // view is returned as is.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** Opens the guest code form through the warning dialog and sends the code with a name and mail. */
    private static void sendGuestCode(FragmentActivity activity, String code, String email) throws Exception {
        activity.findViewById(R.id.loginWithGuestCodeButton).performClick();
        // Joining with a guest code first shows a warning dialog under this tag; its positive
        // button leads on to the form.
        DialogFragment warning = (DialogFragment) waitForFragment(activity,
                "com.application.hunting.dialogs.SimpleDialog:JoinWithGuestCodeWarning");
        ((androidx.appcompat.app.AlertDialog) warning.requireDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LoginWithGuestCodeFragment form = (LoginWithGuestCodeFragment)
                waitForFragment(activity, LoginWithGuestCodeFragment.class.getName());
        EditText[] digits = {form.guestCodeFragment.digit1EditText, form.guestCodeFragment.digit2EditText,
                form.guestCodeFragment.digit3EditText, form.guestCodeFragment.digit4EditText,
                form.guestCodeFragment.digit5EditText, form.guestCodeFragment.digit6EditText};
        // The code fills six single-digit fields, one character each: "123456" puts 1 in the first
        // field and 6 in the last. A code shorter than six characters makes substring throw.
        for (int i = 0; i < 6; i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
        form.firstNameEditText.setText("Gustav");
        form.lastNameEditText.setText("Gast");
        form.emailEditText.setText(email);
        assertTrue(form.loginButton.isEnabled());
        form.loginButton.performClick();
    }

    @Test
    public void guestCodeLogsInAsGuestOfTheCodesTeam() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.openLoginForm();
        // A trailing space, as a keyboard's suggestion leaves it, is trimmed off the address.
        sendGuestCode(activity, "123456", "gustav@example.com ");

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        assertTrue(AppTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        Store.User guest = server.store().user("gustav@example.com");
        assertNotNull(guest);
        assertTrue(guest.isGuest());
        // In the store, the guest is expected to hold basic membership of team 10.
        assertEquals(Store.BASIC, server.store().memberStatus(10, "gustav@example.com"));
    }

    @Test
    public void expiredGuestCodeShowsTheWrongCodeMessage() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.openLoginForm();
        // By the test's name this code has expired, so the server is expected to refuse it.
        sendGuestCode(activity, "654321", "gerda@example.com");

        DialogFragment error = (DialogFragment) waitForFragment(activity, DialogUtils.ERROR_DIALOG_TAG);
        String expected = TranslationManager.getInstance().translateResource(R.string.error_wrong_guest_code_message);
        assertEquals(expected, error.requireArguments().getString("MESSAGE"));
        // No account may be created for a refused code.
        assertEquals(null, server.store().user("gerda@example.com"));
    }

    @Test
    public void helpSupportAndForgotCredentialsOpenTheirPages() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.openLoginForm();

        activity.findViewById(R.id.forgotCredentialsText).performClick();
        Intent forgot = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        assertEquals("http://127.0.0.1:8080/login-details", forgot.getDataString());

        activity.findViewById(R.id.reportButton).performClick();
        DialogFragment support = (DialogFragment) waitForFragment(activity,
                com.application.hunting.activities.LoginActivity.supportDialogTag);
        View supportButton = support.requireDialog().findViewById(R.id.connect_support_button);
        assertNotNull(supportButton);
        supportButton.performClick();
        Intent contact = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        // The support link carries a language and region, such as en-US, between the host and the
        // path.
        assertTrue(contact.getDataString(), contact.getDataString().matches("http://127\\.0\\.0\\.1:8080/[a-z]{2}-[A-Z]{2}/support"));

        activity.findViewById(R.id.infoButton).performClick();
        DialogFragment help = (DialogFragment) waitForFragment(activity, "fragment_info_dialog");
        assertTrue(help.requireDialog().isShowing());
        androidx.viewpager.widget.ViewPager pager = help.requireView().findViewById(R.id.viewPager);
        // The help dialog pages through four pages.
        assertEquals(4, pager.getAdapter().getCount());

        activity.findViewById(R.id.info_guest_code_button).performClick();
        // The guest code info shows as a plain AlertDialog, the latest one shown, whose text
        // starts with the translated title.
        AlertDialog guestInfo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guestInfo.isShowing());
        String text = String.valueOf(Shadows.shadowOf(guestInfo).getMessage());
        assertTrue(text, text.startsWith(TranslationManager.getInstance()
                .translateResource(R.string.infobox_guest_code_title1)));
    }

    @Test
    public void translationsAreDownloadedStoredAndUsed() throws Exception {
        AppTestSupport.openLoginForm();
        // The fetch is done once its time stamp in the preferences lies within the last minute,
        // that is, it was written during this test.
        assertTrue(AppTestSupport.waitUntil(() ->
                System.currentTimeMillis() - AppPreferences.prefs.getLong("lastFetchTranslationTimePref", 0L) < 60_000L));
        assertEquals("Gå med i lag", TranslationDb.getTranslations("sv").get("menu_join_team"));
        TranslationManager messages = TranslationManager.getInstance();
        assertTrue(messages.isActive());
        messages.setLanguage("sv");
        // A "#string/" key is looked up in the chosen language, here sv.
        assertEquals("Gå med i lag", messages.translateText("#string/menu_join_team"));
    }

    @Test
    public void translationsAreFetchedAgainAfterSevenDays() throws Exception {
        AppTestSupport.openLoginForm();
        // The text is added on the server after the first fetch, so only a later fetch can bring
        // it into the database.
        server.store().addTranslation("fi", "text_guest", "Vieras");
        EasyhuntApp app = ApplicationProvider.getApplicationContext();
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms.
        long day = 24L * 60L * 60L * 1000L;

        // Six days since the last fetch is under the seven-day limit, so this refresh must not
        // fetch.
        AppPreferences.prefs.edit().putLong("lastFetchTranslationTimePref", System.currentTimeMillis() - 6 * day).apply();
        app.refreshTranslations();
        // About two seconds of looper runs give a fetch, if one started, time to write before the
        // absence is checked.
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertFalse(TranslationDb.getTranslations("fi").containsKey("text_guest"));

        // Eight days is past the limit, so this refresh fetches and the new text arrives.
        AppPreferences.prefs.edit().putLong("lastFetchTranslationTimePref", System.currentTimeMillis() - 8 * day).apply();
        app.refreshTranslations();
        assertTrue(AppTestSupport.waitUntil(() -> "Vieras".equals(TranslationDb.getTranslations("fi").get("text_guest"))));
    }
}
