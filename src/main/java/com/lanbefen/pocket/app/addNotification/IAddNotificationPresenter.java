/*
 * Operations the add-notification screen calls on its presenter, plus the two callbacks the
 * background model uses to report its reply.
 */
package com.lanbefen.pocket.app.addNotification;

public interface IAddNotificationPresenter {

    void networkError();

    void runAddNotificationModel();

    void getAddNotification(ShowNotificationPojo notification);

    void getError(String error);

    void clear();
}
