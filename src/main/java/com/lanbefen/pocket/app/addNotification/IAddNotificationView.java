/*
 * Callbacks the presenter uses to read the typed text and to show validation, success, rejection
 * and failure states on the screen.
 */
package com.lanbefen.pocket.app.addNotification;

public interface IAddNotificationView {

    void networkError();

    void edtNotificationError();

    String getNotification();

    void notificationAddsuccessfullyMessage(String status);

    void notificationNotAddedMessage();

    void invalidUser(String status);

    void notificationFailed();

    void clear();
}
