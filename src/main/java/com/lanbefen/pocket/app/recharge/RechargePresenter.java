/*
 * Connects the recharge screen to its background requests. Validation reads the view's fields and
 * balance before the confirmation is shown. doRecharge, dthSubscription and runLastFiveResponse
 * start async models with this presenter as delegate, and the callbacks push results back to the
 * view. The offer, plan and customer-info lookups build a small JSON request, encrypt it, send it
 * with a key from KeyDataReader and show a progress dialog. Each reply callback closes the dialog
 * and decrypts the body before passing it to the view, or shows the generic response error if
 * decryption throws.
 */
package com.lanbefen.pocket.app.recharge;

import com.lanbefen.pocket.app.LogWriter;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.balanceTransfer.ILastTrans;
import com.lanbefen.pocket.app.balanceTransfer.LastFiveBalanceTransferResponseAsync;
import com.lanbefen.pocket.app.encryptionDecryption.Cryptography_Android;
import com.lanbefen.pocket.app.encryptionDecryption.KeyDataReader;
import com.lanbefen.pocket.app.getOffer.GetOfferModel;
import com.lanbefen.pocket.app.getOffer.IGetOffer;
import com.lanbefen.pocket.app.json.LastFivePojo;
import com.lanbefen.pocket.app.recharge.recharge.DTHSubModel;
import com.lanbefen.pocket.app.util.AllMessages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements IRechargePresenter,ILastTrans,IGetOffer {

    IRechargeView iRechargeView;
    LogWriter log=new LogWriter();
    /**
     * Holds the amount parsed by doValidation for its balance comparison.
     */
    Double amount;
    /**
     * The callbacks below all write to this view.
     */
    public RechargePresenter(IRechargeView iRechargeView){
        this.iRechargeView=iRechargeView;
    }
    @Override
    public void errorAlert(String msg) {
        iRechargeView.errorAlert(msg);
    }

    @Override
    public void showDialog() {
        iRechargeView.showPDialog();
    }

    @Override
    public void dismissDialog() {
        iRechargeView.dismissPDialog();
    }

    @Override
    public void successAlert(String msg) {
        iRechargeView.successAlert(msg);
    }

    @Override
    public void runLastFiveResponse() {
        // The rows arrive later through getLastFiveResponse, since this presenter is the model's
        // delegate.
        LastFiveBalanceTransferResponseAsync model= new LastFiveBalanceTransferResponseAsync();
        model.delegate=this;
        model.execute();
    }

    /**
     * Runs validation first, so empty fields and an unselected operator are reported before any
     * parsing. Example: amount "150" with balance 100.0 gives 150.0 > 100.0 and the low-balance
     * alert. Amount "100" passes, because equality is allowed, and the confirm dialog opens.
     */
    @Override
    public void doValidation() {
        if(validation()){
            // Text that isn't a number, such as "1,0" or ".", is flagged as a missing amount.
            try {
                amount= Double.parseDouble(iRechargeView.getAmount());
            } catch (NumberFormatException e) {
                iRechargeView.edtAmountError();
                return;
            }
            // A balance that hasn't arrived yet (null) counts as too low.
            if(iRechargeView.currentBalance()==null||amount>iRechargeView.currentBalance()){
                errorAlert(AllMessages.lowBalanceMessage);
            }else{
                iRechargeView.rechargeConfirmAlert();
            }
        }
    }

    /**
     * Checks the number, then the amount, then spinner position 0, and stops at the first failure,
     * so only one field error shows at a time. Length and format are not checked here.
     */
    @Override
    public boolean validation() {
        if(iRechargeView.getNumber().isEmpty()){
            iRechargeView.edtNumberError();
            return false;

        } else if(iRechargeView.getAmount().isEmpty()){
            iRechargeView.edtAmountError();
            return false;
        }else if(iRechargeView.getSelectSpinner()==0){
            iRechargeView.SpSelectionError();
            return false;
        }
        return true;
    }

    @Override
    public void doRecharge() {
        RechargeModel rechargeModel= new RechargeModel();
        rechargeModel.delegate=this;
        // The argument order must match RechargeModel's params. The amount is sent as the entered
        // text, not as the parsed Double.
        rechargeModel.execute(iRechargeView.getOperatorCode(),iRechargeView.getAmount(),iRechargeView.getNumber(),iRechargeView.serviceId());
    }

    @Override
    public void getStatus(String msg) {
        // Success path from RechargeModel: the server's status text is shown as-is.
        iRechargeView.successAlert(msg);
    }
    @Override
    public void dthSubscription(String operator, String type, String month, String amount, String name, String number) {
        DTHSubModel dthSubModel=new DTHSubModel();
        dthSubModel.delegate=this;
        // The six values are forwarded unchanged in this order.
        dthSubModel.execute(operator, type, month, amount, name, number);
    }

    @Override
    public void getLastFiveResponse(List<LastFivePojo> lastFivePojos) {
        ArrayList<Report> reports= new ArrayList<Report>();
        reports.clear();
        for(LastFivePojo pojo:lastFivePojos){
            reports.add(new Report(pojo.getDOC(),pojo.getPesan()));
        }
        iRechargeView.getLastFiveResponse(reports);
    }
    @Override
    public void getRoffers() {
        // Numbers shorter than 10 characters are rejected. For example, a 9-character entry gets
        // the number error, while 10 or more pass. Length counts characters, not digits.
        if(iRechargeView.getNumber().length()<10||iRechargeView.getNumber().isEmpty()) {
            iRechargeView.edtNumberError();
        } else {
            // Using <= 0 also rejects a negative position as well as the prompt entry.
            if(iRechargeView.getSelectSpinner()<=0){
                iRechargeView.SpSelectionError();
            }else {

                KeyDataReader reader = new KeyDataReader();
                // The key is sent alongside the encrypted body.
                String key = reader.get();
                Cryptography_Android cryptography_android = new Cryptography_Android();

                JSONObject object = new JSONObject();
                try {
                    object.put("OperatorName", iRechargeView.getOperatorName());
                    object.put("ConsumerNo", iRechargeView.getNumber());
                    String stringRequest = object.toString();
                    String encryptedString = cryptography_android.Encrypt(stringRequest);
                    log.i("encrypted String", encryptedString);
                    log.i("Recharge Request", stringRequest);
                    GetOfferModel model = new GetOfferModel();
                    model.delegate = this;
                    model.getROffers(encryptedString, key);
                    // The dialog opens only after the request has started. If JSON building or
                    // encryption throws, the exception is just printed, and neither the request
                    // nor the dialog happens.
                    iRechargeView.showPDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void getViewPlans() {
        // Needs only a selected operator. The circle name is a fixed value, not taken from the
        // view.
        if(iRechargeView.getSelectSpinner()<=0) {
            iRechargeView.SpSelectionError();
        } else {
            KeyDataReader reader = new KeyDataReader();
            String key = reader.get();
            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject object = new JSONObject();
            try {
                object.put("OperatorName", iRechargeView.getOperatorName());
                object.put("CircleName", "Maharashtra Goa");
                String stringRequest = object.toString();
                String encryptedString = cryptography_android.Encrypt(stringRequest);
                log.i("encrypted String", encryptedString);
                log.i("viewplan Request", stringRequest);
                GetOfferModel model = new GetOfferModel();
                model.delegate = this;
                model.getBrowsplans(encryptedString, key);
                iRechargeView.showPDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void viewDTHPlans() {
        // Sends only the operator name, so no number is required.
        if(iRechargeView.getSelectSpinner()<=0) {
            iRechargeView.SpSelectionError();
        } else {
            KeyDataReader reader = new KeyDataReader();
            String key = reader.get();
            Cryptography_Android cryptography_android = new Cryptography_Android();

            JSONObject object = new JSONObject();
            try {
                object.put("OperatorName", iRechargeView.getOperatorName());
                String stringRequest = object.toString();
                String encryptedString = cryptography_android.Encrypt(stringRequest);
                log.i("encrypted String", encryptedString);
                log.i("Recharge Request", stringRequest);
                GetOfferModel model = new GetOfferModel();
                model.delegate = this;
                model.getDTHPlans(encryptedString, key);
                iRechargeView.showPDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ViewCustomerInfo() {
        // Unlike getRoffers, any non-empty number is accepted here, with no length check.
        if(iRechargeView.getNumber().isEmpty()||iRechargeView.getNumber().equals("")) {
            iRechargeView.edtNumberError();
        }else if(iRechargeView.getSelectSpinner()<=0) {
            iRechargeView.SpSelectionError();
        } else {
            KeyDataReader reader = new KeyDataReader();
            String key = reader.get();
            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject object = new JSONObject();
            try {
                object.put("OperatorName", iRechargeView.getOperatorName());
                object.put("ConsumerNo", iRechargeView.getNumber());
                String stringRequest = object.toString();
                String encryptedString = cryptography_android.Encrypt(stringRequest);
                log.i("encrypted String", encryptedString);
                log.i("viewinfo Request", stringRequest);
                GetOfferModel model = new GetOfferModel();
                model.delegate = this;
                model.getCustomerInfo(encryptedString, key);
                iRechargeView.showPDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void errorMsg(String msg) {
        // Closes the progress dialog without displaying msg.
        iRechargeView.dismissPDialog();
    }

    /**
     * The reply is decrypted before being shown. If decryption fails, the response error is shown
     * instead.
     */
    @Override
    public void getResponse(String msg) {
        // The dialog is closed first, so it goes away whether decryption succeeds or fails.
        iRechargeView.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String body = cryptography_android.Decrypt(msg);
            log.i("body", body);
            iRechargeView.getRoffers(body);
        } catch (Exception e) {
            iRechargeView.errorAlert(AllMessages.responseError);
        }
    }
    @Override
    public void getFailResponse(String msg) {
        // The failure body is decrypted like a success reply, and the decrypted text becomes the
        // error message.
        iRechargeView.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String body = cryptography_android.Decrypt(msg);
            log.i("body", body);
            iRechargeView.errorAlert(body);
        } catch (Exception e) {
            iRechargeView.errorAlert(AllMessages.responseError);
        }
    }
    @Override
    public void getViewPlans(String msg) {
        // The decrypted text goes to the view's browsPlans.
        iRechargeView.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String body = cryptography_android.Decrypt(msg);
            iRechargeView.browsPlans(body);
        } catch (Exception e) {
            e.printStackTrace();
            iRechargeView.errorAlert(AllMessages.responseError);
        }
    }

    @Override
    public void getCustomerInfo(String msg) {
        // The decrypted text goes to the view's customerInfo.
        iRechargeView.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String body = cryptography_android.Decrypt(msg);
            iRechargeView.customerInfo(body);
        } catch (Exception e) {
            e.printStackTrace();
            iRechargeView.errorAlert(AllMessages.responseError);
        }
    }

    @Override
    public void getViewDthPlans(String msg) {
        // The decrypted text goes to the view's dthPlans.
        iRechargeView.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String body = cryptography_android.Decrypt(msg);
            log.i("body", body);
            iRechargeView.dthPlans(body);
        } catch (Exception e) {
            e.printStackTrace();
            iRechargeView.errorAlert(AllMessages.responseError);
        }
    }

}
