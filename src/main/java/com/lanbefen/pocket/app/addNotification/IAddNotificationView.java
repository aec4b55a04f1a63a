package com.lanbefen.pocket.app.addNotification;

public interface IAddNotificationView {

    void networkError();

    void edtNotificationError();

    String getNotification();

    void notificationAddsuccessfullyMessage(String getStatus);

    void notificationNotAddedMessage();

    void invalidUser(String getStatus);

    void notificationFailed();

    void clear();
}
