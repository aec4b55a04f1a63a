/*
 * Presenter contract for the login screen. It covers credential checks, the login and
 * forgot-password requests, permission handling, and the callbacks the background models use to
 * report results.
 */
package com.lanbefen.pocket.app.login;

import com.lanbefen.pocket.app.json.StatusResponsePojo;

public interface ILoginPresenter {

    void runLoginModel();
    void getLoginDetails(LoginPojo loginPojo);
    void getLoginErrorMessage(String loginResponse);
    void clearButton();
    void clearForgotTextFields();
    void validateCredentials();
    void forgotPasswordModel();
    void doPermissionGrantedStuffs();
    void forgotPasswordButton();
    void getStatus(StatusResponsePojo statusResponsePojo);
    void getForgotStatus(String status);
    void getStatusError(String statusError);
    void resetPassword();

}
