/*
 * Checks the launch path: the splash screen chooses between the start screen and the main screen
 * based on a remembered sign-in and on whether the server answers. It also checks the start
 * screen's buttons: GPRS opens sign-in, and Update opens the store page or shows a no-internet
 * alert.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Button;

import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.splashScreen.SplashScreenActivity;
import com.lanbefen.pocket.app.startActivity.StartActivity;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.ApplicationURL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static <T extends android.app.Activity> T launch(Class<T> firstScreen) throws Exception {
        Intent launch = launchIntent();
        // Fails early if the manifest's launcher is not the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // follow then asserts which screen the splash chose.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash, firstScreen);
    }

    @Test
    public void launchWithoutSavedSignInShowsStartScreen() throws Exception {
        StartActivity start = launch(StartActivity.class);
        assertEquals("SMS", ((Button) start.findViewById(R.id.btn_sms)).getText().toString());
        assertEquals("GPRS", ((Button) start.findViewById(R.id.btn_gprs)).getText().toString());
        assertEquals("Update", ((Button) start.findViewById(R.id.btn_update)).getText().toString());
    }

    @Test
    public void launchWithRememberedSignInOpensMainScreen() throws Exception {
        // Ticking remember me saves the sign-in that the next launch reuses.
        submitSignIn("demo", "Demo@123", true);
        MainActivity main = launch(MainActivity.class);
        // The balance arrives from a background call, so this polls until it shows 5000.00.
        waitFor(() -> text(main, R.id.txtBalance).equals(AllMessages.currentBalance + "5000.00"));
    }

    @Test
    public void launchWithRememberedSignInAndServerDownShowsStartScreen() throws Exception {
        shadowOf(submitSignIn("demo", "Demo@123", true)).clearNextStartedActivities();
        // Every stub answer becomes an empty 500, so the remembered sign-in fails; the assertion
        // in follow is the whole check.
        stub.breakWith(500, "");
        launch(StartActivity.class);
    }

    @Test
    public void gprsOpensSignIn() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start, R.id.btn_gprs);
        follow(start, LoginActivity.class);
    }

    @Test
    public void updateOpensStorePageOrNoInternetAlert() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start, R.id.btn_update);
        // Robolectric starts with an active network, so this first click opens the store URL.
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(ApplicationURL.PlayStoreURL), store.getData());

        ConnectivityManager connectivity = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network or networks left, the same button shows the no-internet alert
        // instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        click(start, R.id.btn_update);
        assertEquals(AllMessages.pleaseCheckInternet, alertText());
    }
}
