/*
 * Callbacks that deliver a login result or a login error message.
 */
package com.lanbefen.pocket.app.login;

public interface ILogin {
    void getLoginDetails(LoginPojo loginPojo);
    void getLoginErrorMessage(String errorMessage);
}
