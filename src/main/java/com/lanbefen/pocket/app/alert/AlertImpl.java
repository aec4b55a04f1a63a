package com.lanbefen.pocket.app.alert;

import android.content.Context;

import com.lanbefen.pocket.app.util.Common;

/**
 * Shows each message in the dialog of Common.show, which the user closes with OK.
 */
public class AlertImpl implements IAlert {

    Context context;

    public AlertImpl(Context context) {
        this.context = context;
    }

    @Override
    public void successAlert(String msg) {
        Common.show(context, msg);
    }

    @Override
    public void errorAlert(String msg) {
        Common.show(context, msg);
    }

    @Override
    public void warningAlert(String msg) {
        Common.show(context, msg);
    }
}
