/*
 * Presenter contract: one method starts a balance lookup, and three take its result, an error or a
 * dialog dismissal.
 */
package com.lanbefen.pocket.app.chekAvailableBalance;

import com.lanbefen.pocket.app.json.GetBalancePojo;

public interface IAvailableBalancePresenter {

    void getAvailableBalance();

    void getLoadBalance(GetBalancePojo mGetBalance);

    void getBalanceError(GetBalancePojo mGetBalancePojo);

    void dismissPDialog();
}
