/*
 * Links the activation form to its request. It reads the trimmed fields from the view, runs a new
 * AddNewUserModel with itself as delegate, and sends each reported status back to the view as a
 * success or error message.
 */
package com.lanbefen.pocket.app.userActivation;

import com.lanbefen.pocket.app.json.StatusResponsePojo;

public class AddNewUserPresenterImpl implements IAddNewUserPresenter {
    IAddNewUserView iAddNewUserView;

    public AddNewUserPresenterImpl(IAddNewUserView iAddNewUserView){
        this.iAddNewUserView=iAddNewUserView;
    }

    @Override
    public void runUserActivationModel() {
        String name=iAddNewUserView.getName();
        String address=iAddNewUserView.getAddress();
        String mobileNo=iAddNewUserView.getMobileNo();
        String pin=iAddNewUserView.getPin();
        AddNewUserModel model=new AddNewUserModel();
        model.delegate=this;
        // Argument order must match the parameter indices the model reads: name, address, mobile
        // number, PIN.
        model.execute(name,address,mobileNo,pin);
    }

    @Override
    public void getUserActivation(StatusResponsePojo statusResponsePojo) {
        String message=statusResponsePojo.getStatus();
        if (!message.contains("Notification add Successfully") && message == null)
        {
            if (message.contains("Invalid user"))
            {
                iAddNewUserView.messageErrorStatus(statusResponsePojo);
            }
        }
        else
        {
            iAddNewUserView.messageStatus(message);

        }
    }

    @Override
    public void getError(StatusResponsePojo statusResponsePojo) {
        // Errors go straight to the view, which shows the status text without clearing the form.
        iAddNewUserView.messageErrorStatus(statusResponsePojo);
    }

    @Override
    public void clearactivation() {
        iAddNewUserView.clearActivation();
    }
}
