/*
 * Covers the add-notification screen reached from the main menu: an empty entry, a successful post
 * shown on a freshly built main screen, and failed posts. It also covers the help screen's call
 * links, which work only once CALL_PHONE is granted, and its mail link.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.lanbefen.pocket.app.addNotification.AddNotificationActivity;
import com.lanbefen.pocket.app.help.HelpActivity;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NotificationHelpTest extends AppTestBase {

    @Test
    public void addedNotificationShowsOnTheMainScreen() throws Exception {
        MainActivity main = signIn();
        AddNotificationActivity add = openFromMenu(main, AddNotificationActivity.class);
        // An empty field shows an error on the field itself and posts nothing.
        click(add, R.id.btnAdd);
        assertEquals(MessageClass.ENTER_NOTIFICATION, error(add, R.id.edtNotification));
        type(add, R.id.edtNotification, "Festival bonus on every recharge today");
        click(add, R.id.btnAdd);
        settle();
        assertEquals(MessageClass.notificationAddedSuccessfully, alertText());

        // A newly built main screen loads the notifications again; the new text comes first,
        // joined by a newline to the existing one.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("Festival bonus on every recharge today\nRecharge service for all operators is open 24x7",
                text(next, R.id.txtNotification));
    }

    @Test
    public void failedNotificationPostSaysNotificationFailed() throws Exception {
        MainActivity main = signIn();
        AddNotificationActivity add = openFromMenu(main, AddNotificationActivity.class);
        type(add, R.id.edtNotification, "Festival bonus on every recharge today");
        // A 500 and, below, a 200 with an HTML body both count as a failed post and end in the
        // same toast.
        stub.breakWith(500, "");
        click(add, R.id.btnAdd);
        settle();
        assertEquals(MessageClass.NOTIFICATION_NOT_ADDED, ShadowToast.getTextOfLatestToast());

        // Clearing the toasts keeps the second check from passing on the first toast.
        ShadowToast.reset();
        stub.breakWith(200, "<html>Server Error</html>");
        click(add, R.id.btnAdd);
        settle();
        assertEquals(MessageClass.NOTIFICATION_NOT_ADDED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpCallsTheNumbersWithPermissionAndMailsTheAddress() throws Exception {
        MainActivity main = signIn();
        HelpActivity help = openFromMenu(main, HelpActivity.class);
        click(help, R.id.textPhoneNumber);
        // Without the CALL_PHONE permission the click starts nothing.
        assertNull(shadowOf(help).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help, R.id.textPhoneNumber);
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the prefix followed by the text shown in the view.
        assertEquals(Uri.parse(MessageClass.TELE_91 + text(help, R.id.textPhoneNumber)), call.getData());
        click(help, R.id.txtphnno1);
        assertEquals(Uri.parse(MessageClass.TELE_91 + text(help, R.id.txtphnno1)), shadowOf(help).getNextStartedActivity().getData());

        click(help, R.id.txtemail);
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser, so the address is read from the inner send
        // intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{text(help, R.id.txtemail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
