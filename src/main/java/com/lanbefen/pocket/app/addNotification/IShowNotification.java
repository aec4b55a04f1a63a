/*
 * Callback pair through which the notification-listing request delivers a parsed reply or an error
 * text.
 */
package com.lanbefen.pocket.app.addNotification;

public interface IShowNotification {

    void getShowNotification(ShowNotificationPojo show);

    void getError(String error);
}
