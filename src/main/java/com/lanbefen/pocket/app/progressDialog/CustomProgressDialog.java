/*
 * Progress dialog with the please-wait text that the user cannot dismiss; IPDialog callers show
 * and hide it.
 */
package com.lanbefen.pocket.app.progressDialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.lanbefen.pocket.app.util.AllMessages;

public class CustomProgressDialog extends ProgressDialog implements IPDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage(AllMessages.pleaseWait);
        // Back and outside taps do not close it, so only dismissPDialog or dismiss ends it.
        setCancelable(false);
    }

    @Override
    public void showPDialog() {
        show();
    }

    @Override
    public void dismissPDialog() {
        dismiss();
    }
}
