/*
 * Callbacks the start presenter uses to drive the start screen.
 */
package com.lanbefen.pocket.app.startActivity;

public interface IStartView {
    void update();
    void gprs();
    void sms();
    void Error();
    void backpress();
}
