/*
 * Shows the splash layout, then uses the saved login preferences to decide where the app goes
 * next. The stored username, password and IMEI are loaded into the static UserInformation holder.
 * If both credentials are present, LoginModel runs and reports back through one of the two ILogin
 * callbacks; otherwise the timed fallback starts. A Success status goes straight to MainActivity.
 * Every other outcome ends in splashThread, which waits and then opens StartActivity.
 */
package com.lanbefen.pocket.app.splashScreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lanbefen.pocket.app.MainActivity;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.login.ILogin;
import com.lanbefen.pocket.app.login.LoginModel;
import com.lanbefen.pocket.app.login.LoginPojo;
import com.lanbefen.pocket.app.startActivity.StartActivity;
import com.lanbefen.pocket.app.util.UserInformation;

public class SplashScreenActivity extends Activity implements ILogin {
    public Boolean saveLogin = true;
    public static SharedPreferences loginPreferences;
    public static SharedPreferences.Editor loginEditor;
    public Boolean logutStatus;
    protected boolean _active = true;
    /**
     * Splash length in milliseconds, counted by splashThread in 500 ms steps.
     */
    protected int _splashTime = 3000;
    String UserName = "";
    String Password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        logutStatus = loginPreferences.getBoolean("logoutStatus", false);

        UserInformation.userName = loginPreferences.getString("username", "");
        UserInformation.password = loginPreferences.getString("password", "");
        UserName = UserInformation.userName;
        Password = UserInformation.password;
        UserInformation.IMEI = loginPreferences.getString("imei", "");


        loginEditor = loginPreferences.edit();

        login();

    }

    private void login() {

        // If either stored value is empty, the network call is skipped, so a first run or a
        // cleared preference file reaches StartActivity after the delay.
        if (!UserName.equals("") && !Password.equals("")) {

            LoginModel loginModel = new LoginModel();
            // The delegate must be set before execute so the task can report back through
            // getLoginErrorMessage or getLoginDetails.
            loginModel.delegate = this;
            loginModel.execute(UserName, Password);
        }
        else {
            splashThread();
        }

    }

    private void splashThread() {
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // While _active stays true, the loop sleeps six times (6 × 500 = 3000 ms)
                    // before leaving; clearing _active ends it at the next check.
                    while (_active && (waited < _splashTime)) {
                        sleep(500);
                        if (_active) {
                            waited += 500;
                        }
                    }
                } catch (Exception e) {
                    // do nothing
                } finally {
                    // Because this is in finally, the jump to StartActivity and the finish happen
                    // even if the sleep throws.
                    startActivity(new Intent(SplashScreenActivity.this,StartActivity.class));
                    SplashScreenActivity.this.finish();
                }

            }
        };
        splashTread.start();
    }

    @Override
    public void getLoginErrorMessage(String error) {

        splashThread();


    }

    @Override
    public void getLoginDetails(LoginPojo list) {

        try {
            // The profile fields are copied into UserInformation before the status is checked, so
            // they are filled in even when the status is not Success.
            UserInformation.userType = list.getUserType();
            UserInformation.name = list.getName();
            UserInformation.mobileNumber = list.getMobileNumber();
            UserInformation.userName = list.getUserName();
            UserInformation.rechargeID = list.getRechargeID();
            UserInformation.regID = list.getRegid();
            UserInformation.lapuID = list.getLapuId();
            UserInformation.userTypeOtomax = list.getUserTypeOtomax();
            UserInformation.userCode = list.getUserCodeOtomax();

            if (list.getStatus().equalsIgnoreCase("Success")) {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }
            else
                splashThread();
        }
        catch (Exception e)
        {
            // Any exception while reading the result, such as a null status, falls back to the
            // timed splash rather than leaving the user on this screen.
            e.printStackTrace();
            splashThread();

        }

    }
}
