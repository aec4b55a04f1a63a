/*
 * Contract the recharge screen implements for its presenter: it supplies the entered number,
 * amount, operator code and name, service id, spinner position and current balance; shows progress
 * dialogs, field errors and alerts; and receives the recent-history reports and the offer, plan
 * and customer-info reply text.
 */
package com.lanbefen.pocket.app.recharge;

import com.lanbefen.pocket.app.adapter.Report;

import java.util.ArrayList;

public interface IRechargeView {
    public void errorAlert(String error);
    public void showPDialog();
    public void dismissPDialog();
    public void successAlert(String msg);
    public Double currentBalance();
    public void edtNumberError();
    public void edtAmountError();
    public void SpSelectionError();
    public void rechargeConfirmAlert();
    public void clear();
    public String getOperatorCode();
    public String serviceId();
    public String getNumber();
    public String getAmount();
    public Integer getSelectSpinner();
    public void getLastFiveResponse(ArrayList<Report> arrayList);
    public void fetchOperator(String opName);
    public void getRoffers(String offers);
    public String getOperatorName();
    public void browsPlans(String ViewOffers);
    public void customerInfo(String customerInfo);
    public void dthPlans(String offers);
}
