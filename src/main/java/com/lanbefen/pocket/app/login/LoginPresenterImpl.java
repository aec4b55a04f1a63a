/*
 * Mediates between the login screen and the two background request models. Each button action
 * checks input through the view's getters, then either reports a field error or starts a new model
 * with itself as delegate. The model's results come back through the ILogin callbacks, which copy
 * the returned user data into UserInformation and pick the success or error method on the view.
 */
package com.lanbefen.pocket.app.login;

import android.telephony.TelephonyManager;

import com.lanbefen.pocket.app.json.StatusResponsePojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.UserInformation;

public class LoginPresenterImpl implements ILoginPresenter,ILogin {

    ILoginView loginView;

    public NetworkState ns;


    public LoginPresenterImpl(ILoginView loginView) {
        this.loginView = loginView;

    }




    @Override
    public void clearButton() {
        loginView.clear();

    }

    @Override
    public void forgotPasswordButton() {

        loginView.forgotPasswordDialog();
    }

    @Override
    public void forgotPasswordModel() {

        String memberID = loginView.getMemberID();
        String mobileNo = loginView.getMobileNo();
        // A new model is built per request, since an AsyncTask instance can execute only once; the
        // delegate is set before execute so the result reaches getForgotStatus or getStatusError.
        ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel();
        forgotPasswordModel.delegate = this;
        forgotPasswordModel.execute(memberID,mobileNo);

    }

    @Override
    public void clearForgotTextFields() {
        loginView.clearForgotTextFields();

    }

    @Override
    public void getLoginDetails(LoginPojo loginPojo) {
        try {

            // Copies every field into UserInformation before checking the status, so a non-success
            // response still overwrites them.
            UserInformation.setUserType(loginPojo.getUserType());
            UserInformation.setName(loginPojo.getName());
            UserInformation.setMobileNumber(loginPojo.getMobileNumber());
            UserInformation.userName=loginPojo.getUserName();
            UserInformation.setRechargeID(loginPojo.getRechargeID());
            UserInformation.setRegID(loginPojo.getRegid());
            UserInformation.setLapuID(loginPojo.getLapuId());
            UserInformation.setUserTypeOtomax(loginPojo.getUserTypeOtomax());
            UserInformation.setUserCode(loginPojo.getUserCodeOtomax());

            // The status compare is case-insensitive. A null status throws, and the catch routes
            // it to loginErrorMessage.
            if (loginPojo.getStatus().equalsIgnoreCase("Success")) {
                loginView.loginSuccess();
            } else {
                loginView.enterCorrectUserAndPassword();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginView.loginErrorMessage("Username or password wrong!");

        }
    }

    @Override
    public void getLoginErrorMessage(String message) {
        loginView.loginErrorMessage(message);
    }

    @Override
    public void doPermissionGrantedStuffs() {



        // Needs READ_PHONE_STATE already granted; the result replaces the ANDROID_ID value set by
        // the activity.
        TelephonyManager telephonyManager = loginView.getTelephonyManager();
        String imeiNumber = telephonyManager.getDeviceId();
        UserInformation.IMEI=imeiNumber;
    }

    @Override
    public void getStatusError(String message) {
        loginView.forgotpassError(message);
    }

    @Override
    public void getStatus(StatusResponsePojo statusResponsePojo) {
        // Success leads to loginSuccess; any other status shows the wrong-credentials alert.
        if(statusResponsePojo.getStatus().equalsIgnoreCase("Success")){
            loginView.loginSuccess();
        }
        else{
            loginView.enterCorrectUserAndPassword();
            }
    }

    @Override
    public void getForgotStatus(String message) {
        loginView.forgotSuccess(message);
    }

    @Override
    public void validateCredentials() {

        String username = loginView.getUserName();
        String password = loginView.getPassword();


        // The getters trim, so a whitespace-only entry counts as empty. The username is checked
        // first, so when both are empty only the username error appears.
        if (username.isEmpty()) {
            loginView.showUserNameError();
        } else if (password.isEmpty()) {
            loginView.showPasswordError();
        }
        else {
            runLoginModel();
        }
    }


    @Override
    public void resetPassword() {
        String memberID = loginView.getMemberID();
        String mobileNo = loginView.getMobileNo();

        // Uses the trimmed values as well; member ID is checked before mobile number.
        if (memberID.equals("")) {
            loginView.showMemberIDError();
        } else if (mobileNo.equals("")) {
            loginView.showMobileNoError();
        } else {
            forgotPasswordModel();
        }
    }

    @Override
    public void runLoginModel() {
        // get values from view
        String username = loginView.getUserName();
        String password = loginView.getPassword();

        // A new LoginModel is created per attempt, and the delegate is set before execute so
        // onPostExecute reaches getLoginDetails or getLoginErrorMessage.
        LoginModel loginModel=new LoginModel();
        loginModel.delegate=this;
        loginModel.execute(username,password);


    }
}
