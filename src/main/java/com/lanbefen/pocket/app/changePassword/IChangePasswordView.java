/*
 * Contract the presenter uses to read trimmed field text and to push per-field errors, alerts, a
 * network toast and form clearing back to the change-password screen.
 */
package com.lanbefen.pocket.app.changePassword;

public interface IChangePasswordView {

    void edtOldPassword();
    void edtNewPassword();
    void edtConfirmPassword();
    String getedtOldPassword();
    String getedtNewPassword();
    String getedtConfirmPassword();
    void edtOldPasswordError();
    void edtNewPasswordError();
    void edtConfPasswordError();
    void edtNotSamePasswordError();
    void networkConnectionError();
    void passwordUpdateSuccessfullMessage(String str);
    void passwordnotUpdateError(String str);
    void okMessage(String str);
    void  clear();
    void  getStatusError(String str);
}
