/*
 * Starts the activation request, receives its accepted or error status, and clears the form.
 */
package com.lanbefen.pocket.app.userActivation;

import com.lanbefen.pocket.app.json.StatusResponsePojo;

public interface IAddNewUserPresenter {

    void runUserActivationModel();
    void getUserActivation(StatusResponsePojo statusResponsePojo);
    void getError(StatusResponsePojo statusResponsePojo);
    void clearactivation();


}
