/*
 * Contract the presenter uses to drive the balance reverse screen: getters supply the submitted
 * form values, the edt...Error methods flag and focus a single field, and the remaining methods
 * render lists, toasts and alerts, clear the form or close the screen.
 */
package com.lanbefen.pocket.app.balanceReverse;

import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.ArrayList;
import java.util.List;

public interface IBalanceReverseView {

    public void getLastFiveResponse(ArrayList<Report> reportArrayList);
    public void autoCompleteTextAdapter(List<DownlineListPojo> downlineListPojos);
    public void networkConnectionError();
    public void clear();
    public String getMemberId();
    public String getAmount();
    public String getPerAmount();
    public String getFinalAmount();
    public String getPin();
    public void edtMemberIdError();
    public void edtAmountError();
    public void edtPerAmountError();
    public void edtFinalAmountError();
    public void edtPinError();
    public void dataNotAvailable();
    public void messageStatus(String msg);
    public void getError();
}
