/*
 * Change-password form that acts as the passive view for ChangePasswordPresenterImpl. The
 * presenter reads trimmed field text through the getters and answers by calling the error, alert
 * and clear hooks here. The Change button checks connectivity first and validates only when
 * online. The Cancel button resets the form, and the checkbox toggles whether the three fields are
 * masked. On success the screen shows an alert, opens LoginActivity and finishes.
 */
package com.lanbefen.pocket.app.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class ChangePasswordActivity extends AppCompatActivity implements IChangePasswordView {
    EditText edtOldPassword, edtNewPassword, edtConfpassword;
    Button btnChange, btnCancel;
    ChangePasswordPresenterImpl changePasswordPresenter;
    AlertImpl alert;
    /**
     * Holds the activity itself so the anonymous click listener can pass it to the connectivity
     * check.
     */
    Context context=this;
    NetworkState ns=new NetworkState();
    CheckBox chkShow;
    MessageClass messageClass;

    private void setLogo()
    {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_CHANGE_PASSWORD);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLogo();
        setContentView(R.layout.activity_change_password);
        alert = new AlertImpl(this);
        changePasswordPresenter = new ChangePasswordPresenterImpl(this);
        edtOldPassword = (EditText) findViewById(R.id.edtOldpass);
        edtNewPassword = (EditText) findViewById(R.id.edtNewpass);
        edtConfpassword = (EditText) findViewById(R.id.edtConfpass);
        btnChange = (Button) findViewById(R.id.btnChange);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        chkShow = (CheckBox) findViewById(R.id.chk_show);

        // Opens the soft keyboard as soon as the form appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        btnChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When offline the presenter just forwards to the toast in networkConnectionError,
                // and no field is validated.
                if(ns.isInternetAvailable(context))
                {changePasswordPresenter.validation();}
                else {changePasswordPresenter.networkConnectionError();}


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                changePasswordPresenter.clear();
            }
        });


        chkShow.setOnClickListener(new View.OnClickListener(){

            @Override
            public  void  onClick(View v)
            {
                // Variation bits OR together as 0x80 | 0x90 = 0x90, the visible-password
                // variation, so checked shows plain text and unchecked goes back to the masked
                // 0x80 variation.
                if(((CheckBox) v).isChecked()){

                    edtOldPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    );
                    edtNewPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    );
                    edtConfpassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    );

                }
                else{
                    edtOldPassword.setInputType( InputType.TYPE_CLASS_TEXT|
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtNewPassword.setInputType( InputType.TYPE_CLASS_TEXT|
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtConfpassword.setInputType( InputType.TYPE_CLASS_TEXT|
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });



    }

    /**
     * Required by IChangePasswordView and intentionally empty in this screen.
     */
    @Override
    public void edtOldPassword() {

    }

    @Override
    public void edtNewPassword() {

    }

    @Override
    public void edtConfirmPassword() {

    }

    /**
     * Values are trimmed, so "  abc " is validated and sent as "abc".
     */
    @Override
    public String getedtOldPassword() {
        return edtOldPassword.getText().toString().trim();
    }

    @Override
    public String getedtNewPassword() {
        return edtNewPassword.getText().toString().trim();
    }

    @Override
    public String getedtConfirmPassword() {
        return edtConfpassword.getText().toString().trim();
    }

    /**
     * Each error hook sets the message and moves focus, so the user lands on the first field the
     * presenter rejected.
     */
    @Override
    public void edtOldPasswordError() {
        edtOldPassword.setError(messageClass.ENTER_OLD_PASSWORD);
        edtOldPassword.requestFocus();
    }

    @Override
    public void edtNewPasswordError() {
        edtNewPassword.setError(messageClass.ENTER_NEW_PASSWORD);
        edtNewPassword.requestFocus();
    }

    @Override
    public void edtConfPasswordError() {
        edtConfpassword.setError(messageClass.ENTER_CONFIRM_PASSWORD);
        edtConfpassword.requestFocus();
    }

    @Override
    public void edtNotSamePasswordError() {
        edtConfpassword.setError(messageClass.VALIDATE_CONFIRM_PASSWORD);
        edtConfpassword.requestFocus();
    }

    @Override
    public void networkConnectionError() {
        Toast.makeText(getApplicationContext(), messageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the alert, then starts login and finishes, then clears the fields of the finishing
     * screen.
     */
    @Override
    public void passwordUpdateSuccessfullMessage(String str) {
        alert.successAlert(str);
        moveToLogin();
        changePasswordPresenter.clear();
    }

    /**
     * Failure, plain and status-error messages all reuse the same success alert style with the raw
     * text.
     */
    @Override
    public void passwordnotUpdateError(String str) {
        alert.successAlert(str);
    }

    @Override
    public void okMessage(String str) {
        alert.successAlert(str);
    }
    /**
     * CLEAR_TOP removes activities above an existing LoginActivity in the task, and "type" is
     * passed as "GPRS".
     */
    private void moveToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        Bundle bun = new Bundle();
        bun.putString("type", "GPRS");
        intent.putExtras(bun);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Resets text and errors in all three fields and puts focus back on the old password.
     */
    @Override
    public void clear()
    {
        edtOldPassword.setText("");
        edtOldPassword.setError(null);
        edtNewPassword.setText("");
        edtNewPassword.setError(null);
        edtConfpassword.setText("");
        edtConfpassword.setError(null);
        edtOldPassword.requestFocus();
    }

    @Override
    public void getStatusError(String str) {
        alert.successAlert(str);
    }

}
