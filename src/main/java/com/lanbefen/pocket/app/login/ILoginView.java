/*
 * View contract for the login screen. The presenter reads the entered credentials and a
 * TelephonyManager from it. It also tells the view which field errors, dialogs, field clearing,
 * and success or failure messages to show.
 */
package com.lanbefen.pocket.app.login;

import android.telephony.TelephonyManager;

public interface ILoginView {
    void showUserNameError();
    void showPasswordError();
    void showMemberIDError();
    void loginErrorMessage(String loginResponseErrorMessage);
    String getUserName();
    void Error();
    String getPassword();
    String getMemberID();
    String getMobileNo();
    void enterCorrectUserAndPassword();
    void enterCorrectMemberidOrMobileNumber();
    void showMobileNoError();
    void clear();
    TelephonyManager getTelephonyManager();
    void loginSuccess();
    void forgotPasswordDialog();
    void clearForgotTextFields();
    void forgotSuccess(String message);
    void forgotpassError(String message);
}
