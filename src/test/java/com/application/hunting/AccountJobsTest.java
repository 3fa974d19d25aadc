package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.fragments.SignUpFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;
import server.Store;

/** Account jobs from the login screen: sign up, guest code login, help and support, translations. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FragmentActivity openLoginForm() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppTestSupport.launch().get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue(AppTestSupport.waitUntil(form::isShown));
        return activity;
    }

    @Test
    public void signUpCreatesTheAccountAndAsksToConfirmTheMail() throws Exception {
        FragmentActivity activity = openLoginForm();
        activity.findViewById(R.id.loginActivitySignupButton).performClick();
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SignUpFragment.class.getName()) != null);
        SignUpFragment form = (SignUpFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SignUpFragment.class.getName());
        assertNotNull(form);
        form.firstNameField.setText("Nora");
        form.lastNameField.setText("Lund");
        form.emailField.setText("Nora.Lund@example.com");
        form.passwordField.setText("norapass1");
        form.binding.selectedCheckBox.performClick();
        assertTrue(form.bottomSendButton.isEnabled());
        form.bottomSendButton.performClick();

        assertTrue(AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(org.robolectric.Shadows.shadowOf(confirmation).getMessage());
        assertTrue(message, message.contains("nora.lund@example.com"));
        Store.User user = server.store().user("nora.lund@example.com");
        assertNotNull(user);
        assertEquals("norapass1", user.getPassword());
    }
}
