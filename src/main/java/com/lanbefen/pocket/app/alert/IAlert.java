/*
 * Contract for showing a message to the user as a success, error or warning.
 */
package com.lanbefen.pocket.app.alert;

public interface IAlert {
    public void successAlert(String msg);
    public void errorAlert(String msg);
    public void warningAlert(String msg);
}
