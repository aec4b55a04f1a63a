/*
 * Validates the three password fields in a fixed order and stops at the first failure. Only when
 * every check passes does it start ChangePasswordModel, with itself as delegate. It then relays
 * the model's parsed status, raw error text or network failure back to the view.
 */
package com.lanbefen.pocket.app.changePassword;

import android.util.Log;

import com.lanbefen.pocket.app.json.StatusResponsePojo;
import com.lanbefen.pocket.app.util.UserInformation;

public class ChangePasswordPresenterImpl implements IChangePasswordPresenter {

    IChangePasswordView iChangePasswordView;

    public ChangePasswordPresenterImpl(IChangePasswordView iChangePasswordView)
    {
        this.iChangePasswordView=iChangePasswordView;
    }

    @Override
    public void validation() {
        String oldPassword = iChangePasswordView.getedtOldPassword();
        String newPassword = iChangePasswordView.getedtNewPassword();
        String confpassword = iChangePasswordView.getedtConfirmPassword();
        // Checks run in this order: old empty, old differs from the stored
        // UserInformation.password (same error), new empty, confirm empty, confirm differs from
        // new.
        if (oldPassword.equals("")) {
            iChangePasswordView.edtOldPasswordError();

        } else if(!oldPassword.equals(UserInformation.password))
        {
            iChangePasswordView.edtOldPasswordError();

        }
        else if (newPassword.equals("")) {
            iChangePasswordView.edtNewPasswordError();

        } else if (confpassword.equals("")) {
            iChangePasswordView.edtConfPasswordError();

        } else if (confpassword != null && !confpassword.equals(newPassword)) {
            iChangePasswordView.edtNotSamePasswordError();
        } else {


            runChangePasswordModel();
        }
    }
    @Override
    public void runChangePasswordModel() {
        // Reads the fields again instead of taking the values from validation; both come from the
        // same trimmed getters.
        String oldPassword = iChangePasswordView.getedtOldPassword();
        String newPassword = iChangePasswordView.getedtNewPassword();
        ChangePasswordModel changePassword = new ChangePasswordModel();
        changePassword.delegate = this;
        // Argument order matches the model's params[0], params[1] and params[2]: id, old password,
        // new password.
        changePassword.execute(UserInformation.lapuID, oldPassword, newPassword);
        Log.i("LapuID", UserInformation.lapuID);
    }
    @Override
    public void getStatus(StatusResponsePojo statusResponsePojo) {
        String status;
        if (!statusResponsePojo.equals("")) {
            status = statusResponsePojo.getStatus();
            // Chosen by substring, and a status containing neither phrase gives the user no
            // feedback.
            if (status.contains("Password updated Successfully")) {
                iChangePasswordView.passwordUpdateSuccessfullMessage(status);

            } else if (status.contains("Password Not updated")) {
                iChangePasswordView.passwordnotUpdateError(status);
            }

        } else {
            iChangePasswordView.okMessage("");
        }

    }

    @Override
    public void networkConnectionError() {
        iChangePasswordView.networkConnectionError();
    }
    @Override
    public void clear()
    {
        iChangePasswordView.clear();
    }

    @Override
    public void getStatusError(String str) {
        iChangePasswordView.getStatusError(str);
    }
}
