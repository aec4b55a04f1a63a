/*
 * Sits between the add-notification screen and its background request. It checks the text the view
 * returns, starts an AddNotificationModel with itself as delegate, and turns the model's callbacks
 * into view messages for success, invalid user, not added or failure.
 */
package com.lanbefen.pocket.app.addNotification;

import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class AddNotificationPresenterImpl implements IAddNotificationPresenter {


    IAddNotificationView iAddNotificationView;

    public AddNotificationPresenterImpl(IAddNotificationView iAddNotificationView) {
        this.iAddNotificationView = iAddNotificationView;
    }

    @Override
    public void networkError() {
        iAddNotificationView.networkError();
    }

    @Override
    public void runAddNotificationModel() {
        // getNotification already trims, so blank input also takes the error path and no request
        // is sent.
        if (iAddNotificationView.getNotification().equals("")) {
            iAddNotificationView.edtNotificationError();
        } else {
            model();
        }
    }

    @Override
    public void getAddNotification(ShowNotificationPojo notification) {
        if (notification != null) {
            String status = notification.getStatus();
            // The success constant is compared case-insensitively first, then any status
            // containing "Invalid user"; anything else, including a null status, falls to the
            // not-added message.
            if (status != null && status.equalsIgnoreCase(MessageClass.notificationAddedSuccessfully)) {
                iAddNotificationView.notificationAddsuccessfullyMessage(status);
            } else if (status != null && status.contains("Invalid user")) {
                iAddNotificationView.invalidUser(status);
            } else {
                iAddNotificationView.notificationNotAddedMessage();

            }
        } else {
            iAddNotificationView.notificationNotAddedMessage();
        }

    }

    @Override
    public void getError(String error) {
        // The error text is not passed on; the view always shows its own fixed failure message.
        iAddNotificationView.notificationFailed();
    }

    @Override
    public void clear() {
        iAddNotificationView.clear();
    }

    public void model() {
        String notification = iAddNotificationView.getNotification();
        AddNotificationModel addNotificationModel = new AddNotificationModel();
        // Must be set before execute, since onPostExecute calls back through the delegate.
        addNotificationModel.delegate = this;
        // A new task is made on each submit because an AsyncTask instance can be executed only
        // once.
        addNotificationModel.execute(notification);
    }
}
