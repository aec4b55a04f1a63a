/*
 * Button and back-press events the start screen forwards to its presenter.
 */
package com.lanbefen.pocket.app.startActivity;

public interface IStartPresenter {
    void updatebuttonClick();
    void gprsbuttonClick();
    void smsbuttonClick();
    void Error();
    void backPressed();
}
