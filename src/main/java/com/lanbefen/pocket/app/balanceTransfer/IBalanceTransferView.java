/*
 * Screen contract for a balance transfer. The presenter reads the member ID, amount, PIN,
 * per-amount and final-amount fields through the getters. It pushes back field errors, status
 * messages, report rows and downline suggestions.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.ArrayList;
import java.util.List;

public interface IBalanceTransferView {
    void getLastFiveResponse(ArrayList<Report> reports);

    String getMemberId();

    String getAmount();

    String getPin();

    void networkConnectionError();

    void messageStatus(String msg);

    void edtMemberIdError();

    void edtAmountError();

    void edtPinError();

    void getError();

    void clear();

    void dataNotAvailable();

    void autoCompleteTextAdapter(List<DownlineListPojo> list);

    String getPerAmount();

    String getFinalAmount();
    void edtPerAmountError();
    void edtFinalAmountError();
}
