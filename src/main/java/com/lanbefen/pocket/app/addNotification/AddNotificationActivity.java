/*
 * Screen where a user types a notification text and submits it. The add button checks connectivity
 * first and then hands off to the presenter. The presenter reads the text through getNotification
 * and either flags the field or starts the network request, and it later calls back into this
 * activity's view methods to show the outcome. The cancel button goes through the presenter back
 * to clear, which empties the field. Outcomes are shown through the alert helper, except a
 * rejected or failed request, which uses a short toast.
 */
package com.lanbefen.pocket.app.addNotification;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class AddNotificationActivity extends AppCompatActivity implements IAddNotificationView {

    EditText edtNotification;
    Button btnAdd, btnCancel;
    AddNotificationPresenterImpl addNotificationPresenter;
    /**
     * Captures the activity itself so the anonymous click listeners can pass it to the
     * connectivity check.
     */
    Context context = this;
    NetworkState ns = new NetworkState();
    MessageClass messageClass;
    AlertImpl alert;

    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_ADD_NOTIFICATION);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nofication);
        setLogo();
        alert = new AlertImpl(this);
        // The presenter gets this activity as its view, so every outcome of the add request comes
        // back through the IAddNotificationView methods below.
        addNotificationPresenter = new AddNotificationPresenterImpl(this);
        // Opens the soft keyboard when the screen appears, so the user can type straight into the
        // notification field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edtNotification = (EditText) findViewById(R.id.edtNotification);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without connectivity no request is built; the presenter only relays networkError
                // back to this view, which shows the alert.
                if (ns.isInternetAvailable(context))
                    addNotificationPresenter.runAddNotificationModel();
                else
                    addNotificationPresenter.networkError();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not close the screen; it only clears the text and any error on the
                // field, by way of the presenter.
                addNotificationPresenter.clear();
            }
        });
    }

    @Override
    public void networkError() {
        alert.successAlert(messageClass.NETWORK_CONNECTION_ERROR);
    }

    @Override
    public void edtNotificationError() {
        edtNotification.setError(messageClass.ENTER_NOTIFICATION);
        // Focus moves to the field so the error is shown there and the user can retype.
        edtNotification.requestFocus();
    }

    @Override
    public String getNotification() {
        // Trimmed so that input made only of spaces counts as empty in the presenter's check.
        return edtNotification.getText().toString().trim();
    }

    @Override
    public void notificationAddsuccessfullyMessage(String status) {
        alert.successAlert(status);
    }

    @Override
    public void invalidUser(String status) {
        alert.successAlert(status);
    }

    @Override
    public void notificationNotAddedMessage() {
        alert.successAlert(messageClass.NOTIFICATION_NOT_ADDED);
    }

    @Override
    public void notificationFailed() {
        // Reached through the presenter's getError, which the model calls for any reply whose
        // status is not the success constant and for failed or unparseable replies.
        Toast.makeText(this, messageClass.NOTIFICATION_NOT_ADDED, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clear() {
        // Null removes any error set by edtNotificationError before the text is emptied.
        edtNotification.setError(null);
        edtNotification.setText("");
    }
}
