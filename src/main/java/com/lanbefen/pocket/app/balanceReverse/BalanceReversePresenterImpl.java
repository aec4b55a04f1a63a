/*
 * Mediates between the balance reverse screen and its three background tasks. Each run method
 * builds a new task, points its delegate back here and executes it, since an AsyncTask instance
 * can run only once. Task results come back through the interface callbacks, which convert them
 * and drive the view.
 */
package com.lanbefen.pocket.app.balanceReverse;

import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.json.LastFivePojo;

import java.util.ArrayList;
import java.util.List;

public class BalanceReversePresenterImpl implements IBalanceReversePresenter {
    IBalanceReverseView iBalanceReverseView;
    public BalanceReversePresenterImpl(IBalanceReverseView iBalanceReverseView){
        this.iBalanceReverseView=iBalanceReverseView;
    }
    public void runLastFiveResponse(){
        LastFiveBalanceReverseResponseAsync lastFiveBalanceReverseResponseAsync=new LastFiveBalanceReverseResponseAsync();
        lastFiveBalanceReverseResponseAsync.delegate=this;
        lastFiveBalanceReverseResponseAsync.execute();
    }
    public void runBalTranDownlineListAsynk(){
        BalanceReverseDownlineListModel downlineListAsynk=new BalanceReverseDownlineListModel();
        downlineListAsynk.delegate=this;
        downlineListAsynk.execute();
    }
    /**
     * Values are read from the view at submit time: the member id comes from the picked suggestion
     * and the final amount arrives already negated, so amount and percentage reach the server only
     * through the final amount derived from them.
     */
    public void balanceTransferModel(){
        String memberId=iBalanceReverseView.getMemberId();
        String finalAmount=iBalanceReverseView.getFinalAmount();
        String pin=iBalanceReverseView.getPin();
        BalanceReverseModel balanceReverseModel=new BalanceReverseModel();
        balanceReverseModel.delegate=this;
        balanceReverseModel.execute(memberId,finalAmount,pin);
    }
    public void networkConnectionError(){
        iBalanceReverseView.networkConnectionError();
    }

    public void clear(){
        iBalanceReverseView.clear();
    }
    /**
     * Each response becomes a Report of its getDOC and getPesan values, in the order received.
     */
    @Override
    public void getLastFiveResponse(List<LastFivePojo> messages) {
        ArrayList<Report> reports = new ArrayList<Report>();
        reports.clear();
        for (LastFivePojo lastFivePojo: messages) {
            reports.add(new Report(lastFivePojo.getDOC(), lastFivePojo.getPesan()));
        }
        iBalanceReverseView.getLastFiveResponse(reports);
    }
    @Override
    public void getDownlineList(List<DownlineListPojo> downlineListPojos) {
        iBalanceReverseView.autoCompleteTextAdapter(downlineListPojos);
    }

    /**
     * Exact, case-sensitive matches for the two known failure texts, or an empty reply, show the
     * not-available toast; any other text is shown as an alert and the form is emptied, with
     * exceptions from either step ignored.
     */
    @Override
    public void getStatus(String statusmsg) {
        if (statusmsg.equals("Invalid user") || statusmsg.equals("No record found") || statusmsg.equals("")) {
            iBalanceReverseView.dataNotAvailable();
        } else {
            try {
                iBalanceReverseView.messageStatus(statusmsg);
                iBalanceReverseView.clear();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks member id, amount, percentage, final amount and PIN in that order, flags the first
     * empty one through the view, and submits only when none is empty.
     */
    @Override
    public void validation() {
        String memberId=iBalanceReverseView.getMemberId();
        String amount=iBalanceReverseView.getAmount();
        String peramount=iBalanceReverseView.getPerAmount();
        String finalAmount=iBalanceReverseView.getFinalAmount();
        String pin=iBalanceReverseView.getPin();
        if(memberId.equals("")){
            iBalanceReverseView.edtMemberIdError();
        }
        else if(amount.equals("")){
            iBalanceReverseView.edtAmountError();
        }
        else if(peramount.equals("")){
            iBalanceReverseView.edtPerAmountError();
        }
        else if(finalAmount.equals("")){
            iBalanceReverseView.edtFinalAmountError();
        }else if(pin.equals("")){
            iBalanceReverseView.edtPinError();
        }else {
            balanceTransferModel();
        }
    }

    /**
     * The result text is not used; any error ends with the view closing the screen.
     */
    @Override
    public void errorDownline(String result) {
        iBalanceReverseView.getError();
    }

    /**
     * Routes the message to the same alert used for success statuses.
     */
    @Override
    public void messageError(String msg) {
        iBalanceReverseView.messageStatus(msg);
    }
}
