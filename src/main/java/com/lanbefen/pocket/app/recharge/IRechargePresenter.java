/*
 * Contract for the recharge screen's presenter: relaying dialogs and alerts to the view,
 * validating input, and starting the recharge, subscription, history, offer, plan and
 * customer-info requests.
 */
package com.lanbefen.pocket.app.recharge;

public interface IRechargePresenter {
    public void errorAlert(String msg);
    public void showDialog();
    public void dismissDialog();
    public void successAlert(String msg);
    public void runLastFiveResponse();
    public void doValidation();
    public boolean validation();
    public void doRecharge();
    public void getStatus(String msg);
    public void dthSubscription(String operator,String type,String month,String amount,String name,String number);
    public void getRoffers();
    public void viewDTHPlans();
    public void getViewPlans();
    public void ViewCustomerInfo();

}
