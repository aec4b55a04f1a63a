/*
 * Forwards the start screen's button events to the view: GPRS, SMS and error events call the
 * matching IStartView methods, while update and back-press events stop here.
 */
package com.lanbefen.pocket.app.startActivity;

public class StartPresenterImpl implements IStartPresenter {

    private IStartView startView;
    private StartActivity startActivity;
    public StartPresenterImpl(IStartView startView) {

        this.startView = startView;
    }

    @Override
    public void updatebuttonClick() {

    }

    @Override
    public void gprsbuttonClick() {

        startView.gprs();

    }


    @Override
    public void smsbuttonClick() {

        startView.sms();
    }

    @Override
    public void Error() {

        startView.Error();
    }
    @Override
    public void backPressed() {

    }
}
