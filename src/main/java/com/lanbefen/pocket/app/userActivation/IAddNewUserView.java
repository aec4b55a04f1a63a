/*
 * What the activation form offers its presenter: marking each field as wrong, reading the entries,
 * showing a success or error status, and clearing all fields.
 */
package com.lanbefen.pocket.app.userActivation;

import com.lanbefen.pocket.app.json.StatusResponsePojo;

public interface IAddNewUserView {

        void edtNameError();
        void edtMobileNoiError();
        void edtAddressError();
        void edtPinError();
        String getName();
        String getAddress();
        String getMobileNo();
        String getPin();
        void messageStatus(String status);
        void messageErrorStatus(StatusResponsePojo statusResponsePojo);
        void clearActivation();
    }
