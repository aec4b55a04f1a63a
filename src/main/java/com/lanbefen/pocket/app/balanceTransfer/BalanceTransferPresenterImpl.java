/*
 * Presenter between the balance transfer screen and its three background tasks. Each run method
 * builds a fresh task, sets itself as delegate and executes it. The tasks call back here on the UI
 * thread, and these callbacks turn rows into Report items, turn downline pojos into suggestions,
 * or classify a status before calling the view. Field values are read only through
 * IBalanceTransferView.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import com.lanbefen.pocket.app.adapter.AutoCompleteApi;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.json.LastFivePojo;

import java.util.ArrayList;
import java.util.List;

public class BalanceTransferPresenterImpl implements IBalanceTransferPresenter, ILastTrans {
    IBalanceTransferView iBalanceTransferView;
    ArrayList<AutoCompleteApi> autoCompleteApis = new ArrayList<>();
    public BalanceTransferPresenterImpl(IBalanceTransferView iBalanceTransferView) {
        this.iBalanceTransferView = iBalanceTransferView;
    }

    /**
     * A fresh task is created per call because an AsyncTask instance can be executed only once.
     */
    public void runLastFiveResponse() {
        LastFiveBalanceTransferResponseAsync asyncTask= new LastFiveBalanceTransferResponseAsync();
        asyncTask.delegate = this;
        asyncTask.execute();
    }

    public void runBalTranDownlineListAsynk() {
        BalanceTransferDownlineListModel model = new BalanceTransferDownlineListModel();
        model.delegate =this;
        model.execute();
    }

    /**
     * Sends the final amount in the Amount slot, while the base amount and percentage stay on the
     * screen. getMemberId needs the activity to have a selected member.
     */
    public void balanceTransferModel() {
        String memberId = iBalanceTransferView.getMemberId();
        String finalAmount = iBalanceTransferView.getFinalAmount();

        String pin = iBalanceTransferView.getPin();
        BalanceTransferModel model = new BalanceTransferModel();
        model.delegate = this;
        model.execute(memberId,finalAmount,pin);
    }

    public void networkConnectionError() {
        iBalanceTransferView.networkConnectionError();
    }

    public void clear() {
        iBalanceTransferView.clear();
    }

    @Override
    public void getLastFiveResponse(List<LastFivePojo> data) {
        ArrayList<Report> reports = new ArrayList<Report>();

        reports.clear();
        // Each row becomes a Report of its DOC and Pesan values; an empty list yields an empty
        // report list.
        for(LastFivePojo lastFivePojo : data) {

            reports.add(new Report(lastFivePojo.getDOC(),lastFivePojo.getPesan()));
        }
        iBalanceTransferView.getLastFiveResponse(reports);
    }


    @Override
    public void getStatus(String status) {
                // A status containing "Invalid user" or "No record found", or an empty status,
                // shows the not-available alert and keeps the form. Any other status is shown as a
                // message and the form is cleared. For example, an empty reply from
                // BalanceTransferModel lands in the first branch.
                if (status.contains("Invalid user") || status.contains("No record found") || status.isEmpty()) {
            iBalanceTransferView.getError();
                } else {
             try {
                 iBalanceTransferView.messageStatus(status);
                 iBalanceTransferView.clear();
             } catch (Exception e) {

             }
         }
    }

    /**
     * Checks the fields in the same first-empty order as the activity, then starts the transfer
     * when all are filled. getMemberId is called first, so the member must already be selected.
     */
    public void validation() {
        String memberId = iBalanceTransferView.getMemberId();
        String amount = iBalanceTransferView.getAmount();
        String perAmount = iBalanceTransferView.getPerAmount();
        String finalAmount = iBalanceTransferView.getFinalAmount();

        String pin = iBalanceTransferView.getPin();
        if (memberId.isEmpty()) {
            iBalanceTransferView.edtMemberIdError();
        }
        else if (amount.isEmpty()) {
            iBalanceTransferView.edtAmountError();
        }
        else if (perAmount.isEmpty()) {
            iBalanceTransferView.edtPerAmountError();
        }
        else if (finalAmount.isEmpty()) {
            iBalanceTransferView.edtFinalAmountError();
        }
        else if (pin.isEmpty()) {
            iBalanceTransferView.edtPinError();
        }
        else {
            balanceTransferModel();
        }
    }

    @Override
    public void getBalTranDownlineList(ArrayList<DownlineListPojo> pojos) {
        iBalanceTransferView.autoCompleteTextAdapter(pojos);
    }

    @Override
    public void errorDownline(String status) {
        // The status text is not shown; the view displays its generic not-available alert instead.
        iBalanceTransferView.getError();
    }

    @Override
    public void messageError(String status) {
        iBalanceTransferView.messageStatus(status);
    }

    @Override
    public void getDownlineList(List<DownlineListPojo> downlineListPojos) {
        // Forwards the downline list to the view's suggestion builder through
        // getBalTranDownlineList.
        getBalTranDownlineList((ArrayList<DownlineListPojo>) downlineListPojos);
    }
}
