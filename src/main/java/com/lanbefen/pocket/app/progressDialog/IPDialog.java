/*
 * Contract for anything that can show and dismiss a progress dialog.
 */
package com.lanbefen.pocket.app.progressDialog;

public interface IPDialog {
    void showPDialog();

    void dismissPDialog();
}
