/*
 * Actions the view triggers and the callbacks the model invokes with a parsed status, a raw error
 * body or a network failure.
 */
package com.lanbefen.pocket.app.changePassword;

import com.lanbefen.pocket.app.json.StatusResponsePojo;

public interface IChangePasswordPresenter {

    void  validation();
    void  runChangePasswordModel();
    void  getStatus(StatusResponsePojo statusResponsePojo);
    void  networkConnectionError();
    void  clear();
    void  getStatusError(String str);
}
