/*
 * Runs the login screen and serves as the view that the presenter drives. A Login click first
 * checks connectivity and hides the keyboard. It copies the trimmed credentials into
 * UserInformation's static fields, then saves or wipes the remembered login in the "loginPrefs"
 * SharedPreferences. Only then does it call validateCredentials, which reads the fields back
 * through getUserName/getPassword and answers through the show*Error, loginSuccess or alert
 * methods. The forgot-password fields exist only once forgotPasswordDialog has run. Back exits
 * only on a second press within two seconds.
 */
package com.lanbefen.pocket.app.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.MainActivity;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class LoginActivity extends AppCompatActivity implements ILoginView {

    /**
     * edt_MemberID and edt_MobileNo belong to the forgot-password dialog and stay null until
     * forgotPasswordDialog assigns them, yet getMemberID, getMobileNo, clearForgotTextFields and
     * the two member/mobile error methods all dereference them.
     */
    EditText edt_username, edt_password, edt_MobileNo, edt_MemberID;
    Button btn_Login, btn_Clear, btn_ForgotPass, btnReset, btnClear, btnShow, btnUpdate;
    /**
     * Holds the activity itself, so the anonymous listeners below can reach network checks and
     * system services without a LoginActivity.this qualifier.
     */
    Context context = this;
    Dialog dialog;
    String username, password, FUname, FMobNo, android_id;
    ILoginPresenter loginPresenter;
    TextView txtVersion;
    private CheckBox saveLoginCheckBox;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private Boolean saveLogin;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    /**
     * Armed by the first Back press and cleared by a delayed runnable 2000 ms later; onBackPressed
     * exits only while it is true.
     */
    boolean doubleBackToExitPressedOnce = false;

    MessageClass messageClass=new MessageClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        alert = new AlertImpl(LoginActivity.this);
        pDialog=new CustomProgressDialog(LoginActivity.this);
        getSupportActionBar().hide();
        // ANDROID_ID becomes UserInformation.IMEI, which LoginModel appends to the login URL;
        // doPermissionGrantedStuffs can later replace it with the telephony device ID.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UserInformation.IMEI=android_id;

        // create text fields
        edt_username = (EditText) findViewById(R.id.edt_username);
        // generalTextWatcher is a field initialised when the instance is constructed, before
        // onCreate runs, so it is already non-null here.
        edt_username.addTextChangedListener(generalTextWatcher);
        edt_password = (EditText) findViewById(R.id.edt_password);
        edt_password.addTextChangedListener(generalTextWatcher);


        // create buttons
        btn_Login = (Button) findViewById(R.id.btn_login);
        btn_Clear = (Button) findViewById(R.id.btn_clear);
        btn_ForgotPass = (Button) findViewById(R.id.btn_forget);
        btnShow = (Button) findViewById(R.id.btnShow);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);


        // check box
        saveLoginCheckBox = (CheckBox) findViewById(R.id.chk_login);

        // shared preferences
        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        // One editor is kept for the activity's lifetime; the Login click writes through it and
        // commits.
        loginPrefsEditor = loginPreferences.edit();

        //presenter implemention
        loginPresenter = new LoginPresenterImpl(this);

        // show the keyboard when the screen opens
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //remember
        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        // Restores the credentials only when an earlier login committed saveLogin as true; a
        // missing key falls back to an empty string.
        if (saveLogin == true) {
            edt_username.setText(loginPreferences.getString("username", ""));
            edt_password.setText(loginPreferences.getString("password", ""));
            saveLoginCheckBox.setChecked(true);
        }
        try {

            // Any failure while reading the package version is swallowed, and txtVersion keeps
            // whatever text the layout gave it.
            txtVersion = (TextView) findViewById(R.id.txtVersion);
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            txtVersion.setText("Pocket Recharge version " + version);
        } catch (Exception e) {
        }


        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the Play Store URL with ACTION_VIEW only when a connection is reported;
                // otherwise Error shows the network alert.
                if (NetworkState.isInternetAvailable(context)){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationURL.PlayStoreURL));
                    startActivity(i);
                }
                else{
                    Error();
                }


            }
        });


        // implementing clicks
        btn_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The whole login path, including saving preferences, runs only when
                    // NetworkState reports connectivity.
                    if (NetworkState.isInternetAvailable(context)){

                    InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_username.getWindowToken(), 0);
                    username = edt_username.getText().toString().trim();
                    password = edt_password.getText().toString().trim();
                    // The same trimmed values go to UserInformation; getLoginDetails later
                    // overwrites userName with the value the server returns.
                    UserInformation.userName = edt_username.getText().toString().trim();
                    UserInformation.password = edt_password.getText().toString().trim();

                    //  store User Login Credentials into shared Preferences
                    if (saveLoginCheckBox.isChecked()) {
                        loginPrefsEditor.putBoolean("saveLogin", true);
                        loginPrefsEditor.putString("username", username);
                        loginPrefsEditor.putString("password", password);
                        loginPrefsEditor.putString("imei", UserInformation.IMEI);
                        loginPrefsEditor.commit();
                    } else {
                        loginPrefsEditor.clear();
                        loginPrefsEditor.commit();
                    }

                    // goto presenter
                    loginPresenter.validateCredentials();
                }
                else{
                    Error();
                }


            }
        });

        btn_Clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter only calls back clear(), which empties both login fields and their
                // errors.
                loginPresenter.clearButton();

            }
        });

        btn_ForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkState.isInternetAvailable(context)){
                    loginPresenter.forgotPasswordButton();
                }
            else{
                    Error();
                }
            }


        });

        // show the password as plain text while the button is held down
        btnShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN switches to plain text and ACTION_UP restores the password
                // variation. Every event is consumed, so other actions such as ACTION_MOVE change
                // nothing.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edt_password.setInputType(InputType.TYPE_CLASS_TEXT);
                        // PRESSED
                        return true;
                    case MotionEvent.ACTION_UP:
                        edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // RELEASED
                        return true;
                }
                return true;


            }
        });


    }


    // implement generalTextWatcher
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit in either field clears the error markers on both, so a marker set by
            // showUserNameError or showPasswordError disappears as soon as the user types.
            edt_username.setError(null);
            edt_password.setError(null);
        }
    };


    // show ForgotPassword Dialog
    @Override
    public void forgotPasswordDialog() {
        // Builds a new full-screen dialog on each call and reassigns btnReset, btnClear and the
        // two edit fields to its views, so later calls act on the latest dialog.
        dialog = new Dialog(LoginActivity.this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.activity_forget);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        dialog.setTitle(messageClass.DIALOG_TITLE_RESET_PASSWORD);
        dialog.show();

        btnReset = (Button) dialog.findViewById(R.id.btnForget);
        btnClear = (Button) dialog.findViewById(R.id.btnForgotCancel);
        edt_MemberID = (EditText) dialog.findViewById(R.id.edt_MemberID);
        edt_MobileNo = (EditText) dialog.findViewById(R.id.edt_MobileNo);

        // These are read right after show, so they hold the dialog's starting text; the presenter
        // reads the fields through getMemberID and getMobileNo instead.
        FUname = edt_MemberID.getText().toString().trim();
        FMobNo = edt_MobileNo.getText().toString().trim();
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetPassword checks member ID first, then mobile number, before it starts the
                // forgot-password request.
                loginPresenter.resetPassword();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginPresenter.clearForgotTextFields();

            }
        });
    }

    @Override
    public void clear() {
        edt_username.setError(null);
        edt_password.setError(null);
        edt_username.setText("");
        edt_password.setText("");

    }

    @Override
    public void clearForgotTextFields() {
        edt_MemberID.setText("");
        edt_MemberID.setError(null);
        edt_MobileNo.setText("");
        edt_MobileNo.setError(null);

    }

    @Override
    public void loginSuccess() {
        // Dismisses the progress dialog, opens MainActivity and finishes this screen, so Back from
        // the main screen does not return to login.
        pDialog.dismissPDialog();
        Intent intent=new Intent(LoginActivity.this,MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public void Error() {
        // Used both for offline clicks here and by the presenter; it dismisses any progress dialog
        // before showing the network-error alert.
        pDialog.dismissPDialog();
        alert.successAlert(messageClass.NETWORK_CONNECTION_ERROR);

    }

    @Override
    public String getUserName() {
        return edt_username.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edt_password.getText().toString().trim();
    }

    @Override
    public String getMemberID() {
        return edt_MemberID.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return edt_MobileNo.getText().toString().trim();
    }

    @Override
    public void showMemberIDError() {
        edt_MemberID.setError(messageClass.ENTER_MEMBERID);
        edt_MemberID.requestFocus();

    }

    @Override
    public void showMobileNoError() {
        edt_MobileNo.setError(messageClass.ENTER_REGISTERD_MOBILE_NUMBER);
        edt_MobileNo.requestFocus();

    }

    @Override
    public void showUserNameError() {
        pDialog.dismissPDialog();
        edt_username.setError(messageClass.ENTER_USER_NAME);
        edt_username.requestFocus();


    }

    @Override
    public void showPasswordError() {
        pDialog.dismissPDialog();
        edt_password.setError(messageClass.ENTER_PASSWORD);
        edt_password.requestFocus();


    }

    @Override
    public void enterCorrectUserAndPassword() {
        pDialog.dismissPDialog();
        alert.successAlert(messageClass.ENTER_CORRECT_USERNAME_OR_PASSWORD);

    }

    @Override
    public void enterCorrectMemberidOrMobileNumber() {
        pDialog.dismissPDialog();
        alert.successAlert(messageClass.ENTER_CORRECT_MEMBERID_OR_MOBILENUMBER);

    }

    @Override
    public void forgotSuccess(String message) {
        alert.successAlert(message);
    }

    @Override
    public void forgotpassError(String message) {
        alert.successAlert(message);

    }

    @Override
    public void loginErrorMessage(String message) {
        pDialog.dismissPDialog();
        // The message argument is not displayed; every call shows the fixed
        // wrong-username-or-password text.
        alert.successAlert(messageClass.ENTER_CORRECT_USERNAME_OR_PASSWORD);
    }

    public void CheckPermission() {
        // If READ_PHONE_STATE is not yet granted, it requests the permission; otherwise it reads
        // the device ID at once.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            requestReadPhoneStatePermission();

        } else {
            // Permission has already been granted
            doPermissionGrantedStuffs();
        }

    }

    /**
     * Requests READ_PHONE_STATE with request code 0 whichever way
     * shouldShowRequestPermissionRationale answers; the rationale check only chooses the branch.
     */
    public void requestReadPhoneStatePermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,
                Manifest.permission.READ_PHONE_STATE)) {

            ActivityCompat.requestPermissions(LoginActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    0);

        } else {

            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(LoginActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    0);
        }
    }

    public void doPermissionGrantedStuffs() {


        // Replaces the ANDROID_ID stored in onCreate with the TelephonyManager device ID;
        // READ_PHONE_STATE must already be granted.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imeiNumber = telephonyManager.getDeviceId();
        UserInformation.IMEI = imeiNumber;


    }




    @Override
    public void onBackPressed() {


        // On a second press inside the window, super runs, the home screen is launched in a new
        // task and the activity finishes.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // Exit code
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();
            return;
        }
        // On the first press it arms the flag, shows a toast and schedules a reset on the
        // main-thread Handler. Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only re-arm
        // the flag.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }


}
