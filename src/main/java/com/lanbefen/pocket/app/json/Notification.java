/*
 * Carries the one string Gson reads from the NotificationText key; the field stays null when the
 * key is absent.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {


    @SerializedName("NotificationText")
    @Expose
    private String notificationText;


    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

}
