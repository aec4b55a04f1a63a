package com.lanbefen.pocket.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanbefen.pocket.app.getOffer.IWebServicesModel;
import com.lanbefen.pocket.app.login.LoginActivity;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.WebServiceStub;

/**
 * Runs the app under Robolectric against the web service stand-in, started once and seeded again
 * before each test; the app's models really call it in the background.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static WebServiceStub stub;

    @Before
    public void startStub() throws Exception {
        if (stub == null) {
            stub = WebServiceStub.start(0);
            System.setProperty("pocket.appurl", stub.url());
            // A device's HttpURLConnection is OkHttp's, which sends a POST body without setDoOutput.
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
        }
        stub.reset();
    }

    /**
     * Lets the app's background calls finish and delivers their results on the main thread. The
     * serial executor's active task counts too: a task handed to a pool thread that hasn't begun
     * it yet is neither queued nor active in the pool.
     */
    static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Field serialActive = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mActive");
        serialActive.setAccessible(true);
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy;
            synchronized (AsyncTask.SERIAL_EXECUTOR) {
                busy = serialActive.get(AsyncTask.SERIAL_EXECUTOR) != null;
            }
            busy = busy || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || IWebServicesModel.client.dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) {
                fail("background calls did not finish");
            }
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills and submits the sign-in screen, with remember me ticked or not. */
    static LoginActivity submitSignIn(String login, String password, boolean remember) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.edt_username, login);
        type(screen, R.id.edt_password, password);
        if (remember) {
            click(screen, R.id.chk_login);
        }
        click(screen, R.id.btn_login);
        settle();
        return screen;
    }

    /** Signs in through the sign-in screen and opens the main screen that it starts. */
    static MainActivity signIn(String login, String password) throws Exception {
        return follow(submitSignIn(login, password, false), MainActivity.class);
    }

    static MainActivity signIn() throws Exception {
        return signIn("demo", "Demo@123");
    }

    /** Builds the activity that the given one started, checking that it is the expected screen. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T openFromMenu(MainActivity main, Class<T> screen) throws Exception {
        for (int i = 0; i < main.menuScreens.length; i++) {
            if (main.menuScreens[i] == screen) {
                shadowOf(main).clickMenuItem(i + 1);
            }
        }
        return follow(main, screen);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The error a field shows, or null. */
    static String error(View root, int id) {
        CharSequence error = ((TextView) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static String error(Activity activity, int id) {
        return error(activity.getWindow().getDecorView(), id);
    }

    /** The message of the newest alert of Common.show. */
    static String alertText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The text of the newest dialog of the recharge screens (layout dialog or warning_dialog). */
    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_dialog);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
