/*
 * Starts a balance lookup through LoadBalanceCheckModel with this presenter set as its delegate.
 * It passes the balance string from a GetBalancePojo on to the attached IAvailableBalanceView.
 */
package com.lanbefen.pocket.app.chekAvailableBalance;

import com.lanbefen.pocket.app.json.GetBalancePojo;
import com.lanbefen.pocket.app.recharge.LoadBalanceCheckModel;

public class AvailableBalancePresenter implements IAvailableBalancePresenter {

    IAvailableBalanceView iBalanceView;

    public AvailableBalancePresenter(IAvailableBalanceView iBalanceView) {

        this.iBalanceView=iBalanceView;
    }

    @Override
    public void getAvailableBalance() {

        LoadBalanceCheckModel loadBalanceCheckModel = new LoadBalanceCheckModel();
        // The delegate is assigned before execute, so the model already holds this presenter when
        // it starts.
        loadBalanceCheckModel.delegate = this;
        loadBalanceCheckModel.execute();
    }

    @Override
    public void getLoadBalance(GetBalancePojo mGetBalance) {
        // A null mGetBalance throws NullPointerException here; the value from getBalance reaches
        // the view unchanged.
        iBalanceView.availableBalance(mGetBalance.getBalance());
    }

    @Override
    public void getBalanceError(GetBalancePojo mGetBalancePojo) {

    }

    @Override
    public void dismissPDialog() {

    }
}
