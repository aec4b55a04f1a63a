/*
 * Notification list answer: the inherited Status plus the Data rows, which MainActivity joins line
 * by line into its notification text.
 */
package com.lanbefen.pocket.app.addNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.Notification;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class ShowNotificationPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<Notification> data;

    public List<Notification> getData() {
        return data;
    }
}
