/*
 * Prepaid mobile recharge screen that collects a ten-digit number, an amount and an operator, and
 * hands them to RechargePresenter through the IRechargeView getters. It shows the presenter's
 * callbacks as dialogs and as a list of recent transactions. The balance arrives through
 * availableBalance from AvailableBalancePresenter and is kept in CurrentBalance, which
 * currentBalance() returns. The balance and the recent list are fetched again on creation, on
 * resume, when a result dialog is closed and from the last-five button. The contact picker and the
 * plan and offer screens return through onActivityResult with request codes 1 and 2, which fill
 * the number and amount fields.
 */
package com.lanbefen.pocket.app.recharge.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.MainActivity;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.adapter.ReportListAdaptor;
import com.lanbefen.pocket.app.adapter.SpinnerAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.browsPlan.BrowsePlansActivity;
import com.lanbefen.pocket.app.chekAvailableBalance.AvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalanceView;
import com.lanbefen.pocket.app.databinding.FragmentPrepaidBinding;
import com.lanbefen.pocket.app.getOffer.RofferActivity;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.recharge.IRechargeView;
import com.lanbefen.pocket.app.recharge.ItemData;
import com.lanbefen.pocket.app.recharge.Opertor;
import com.lanbefen.pocket.app.recharge.RechargePresenter;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;

import java.util.ArrayList;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

/**
 * Acts as both the recharge view and the balance view, so both presenters built in onCreateView
 * call back into this one instance.
 */
public class PrepaidFragment extends Fragment implements IRechargeView, IAvailableBalanceView {

    FragmentPrepaidBinding fragmentPrepaidBinding;
    AlertImpl alert;

    CustomProgressDialog progressDialog;

    /**
     * Operator entries for the spinner, replaced in onCreateView by the list for service 1; the
     * entry at position 0 is the one clear() selects.
     */
    ArrayList<ItemData> list = new ArrayList<>();

    RechargePresenter rechargePresenter;

    IAvailableBalancePresenter iAvailableBalancePresenter;

    /**
     * Last balance parsed in availableBalance; it stays 0.0 until the first response arrives, so
     * currentBalance() reports zero before then.
     */
    Double CurrentBalance=0.0;

    /**
     * Holds the name last computed by getOperatorName and is overwritten on every call.
     */
    String opName;

    View rootView;

    SwipeRefreshLayout swipeView;

    ReportListAdaptor adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // The binding comes first because every getter, setter and listener below reaches its views
       // through it.
       fragmentPrepaidBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);

        rootView= fragmentPrepaidBinding.getRoot();

        // Both presenters take this fragment as their view and must exist before the balance and
        // last-five requests below are started.
        rechargePresenter = new RechargePresenter(this);

        alert =new AlertImpl(getContext());

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);

        iAvailableBalancePresenter.getAvailableBalance();

          rechargePresenter.runLastFiveResponse();

        progressDialog = new CustomProgressDialog(getContext());

        // Loads the operator list for service 1, the same value serviceId() returns; each ItemData
        // is shown through the txt view of spinner_layout.
        list = new Opertor().get(1);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,list);
        fragmentPrepaidBinding.spOperator.setAdapter(spinnerAdapter);

        fragmentPrepaidBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the length is checked here: an entry of exactly 10 characters goes on to
                // the presenter's validation, while an empty, shorter or longer one shows the
                // mobile number error.
                if (getNumber().length() == 10){
                    rechargePresenter.doValidation();
                }else {
                    edtNumberError();
                }
            }
        });



        fragmentPrepaidBinding.btnLastfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the form first, then reloads the balance and the recent transactions.
                clear();
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
            }
        });

        fragmentPrepaidBinding.btnBrosePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.getViewPlans();
            }
        });

        fragmentPrepaidBinding.btnRoffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.getRoffers();
            }
        });

        swipeView = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        swipeView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is switched off after a fixed 3000 ms delay and only then is
                        // the recent list reloaded; a swipe does not refetch the balance.
                        swipeView.setRefreshing(true);
                        Log.d("Swipe", "Refreshing Number");
                        ( new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeView.setRefreshing(false);

                                rechargePresenter.runLastFiveResponse();
                            }
                        }, 3000);
                    }
                }
        );

        fragmentPrepaidBinding.phnbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Opens the phone-number picker over Phone.CONTENT_URI; request code 1 routes
                    // the result to the contact branch of onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI);
                    startActivityForResult(intent, 1);
                }catch (Exception e){
                    Toast.makeText(getActivity(), "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment comes back to the foreground, which includes returning
        // from the picker, plan or offer screens.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
    }

    @Override
    public String serviceId() {
        // Constant service id for prepaid, the same key used to load the operator list.
        return "1";
    }

    @Override
    public String getNumber() {
        // Trimmed, so leading or trailing spaces do not count toward the 10-character check.
        return fragmentPrepaidBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentPrepaidBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"mobile number"));
    }

    @Override
    public void edtAmountError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"amount"));
    }

    @Override
    public Integer getSelectSpinner() {
        // Returns a position, not an id; position 0 is the entry clear() resets to.
        return fragmentPrepaidBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        alert.errorAlert("Please select operator");
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }

    @Override
    public String getOperatorName() {
        // Maps pairs of spinner labels onto one shared operator name for the plan and offer
        // screens, and returns any label that is not listed unchanged. For example, the two labels
        // of one operator ending in Topup and Special both yield the same name.
        ItemData itemData = (ItemData)fragmentPrepaidBinding.spOperator.getSelectedItem();
        if (itemData.getText().equals("BSNL Topup") || itemData.getText().equals("BSNL Recharge")){
            opName = "BSNL";
        }else if (itemData.getText().equals("Docomo Normal") || itemData.getText().equals("Docomo Special")){
            opName = "Tata Docomo";
        }else if (itemData.getText().equals("Telenor Topup") || itemData.getText().equals("Telenor Special")){
            opName = "Telenor";
        }else if (itemData.getText().equals("Tata Indicom") || itemData.getText().equals("MTNL MUMBAI")){
            opName = "Tata Indicome";
        }else if (itemData.getText().equals("Vodafone")){
            opName = "Vodafone";
        }else if (itemData.getText().equals("Airtel")){
            opName = "Airtel";
        }else if (itemData.getText().equals("Idea")){
            opName = "Idea";
        }else {
            opName = itemData.getText();
        }
        return opName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for both request codes.
        if (resultCode != RESULT_CANCELED) {
            Cursor cursor = null;

            // 1: picked contact, 2: amount chosen in plans or offers
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {

                        Uri uri = data.getData();

                        // Queries the picked phone data row; only the first row is read.
                        cursor = getActivity().managedQuery(uri, null, null,
                                null, null);

                        if (cursor.moveToFirst()) {
                            // Phone.DATA1 holds the number as it was stored, so it may contain
                            // spaces, dashes, brackets or a plus sign.
                            String phoneNumber = cursor.getString(cursor
                                    .getColumnIndexOrThrow(Phone.DATA1));

                            String onlyNumber = removeExtraCharacters(phoneNumber);

                            // Keeps the last ten digits so that a country prefix is dropped: "+1
                            // (555) 123-4567" becomes "15551234567", which is 11 digits, and then
                            // "5551234567". A shorter number is set as it is and fails the length
                            // check on recharge.
                            String lastTenDigits = onlyNumber.length() > 10
                                    ? onlyNumber.substring(onlyNumber.length() - 10)
                                    : onlyNumber;
                            fragmentPrepaidBinding.editNumber.setText(lastTenDigits);


                            // Leaves the switch once the number is set; the break below covers a
                            // non-OK result or a query with no rows.
                            break;
                        }
                    }
                    break;
                case 2:
                    // The plan and offer screens are both started with code 2, so whichever one
                    // returns, its "amount" extra is copied into the amount field.
                    if (data != null) {
                        String amnt = data.getStringExtra("amount");
                        fragmentPrepaidBinding.editAmonut.setText(amnt);
                    }
            }

        }

    }

    /**
     * Removes only brackets, dashes, spaces and plus signs, so any other character, such as a dot,
     * stays in the returned number.
     */
    private String removeExtraCharacters(String number) {

        try {
            number = number.replace("(", "");
            number = number.replace(")", "");
            number = number.replace("-", "");
            number = number.replace(" ", "");
            number = number.replace("+", "");
        }catch (Exception e){

        }

        return number;
    }

    @Override
    public String getOperatorCode() {
        // The code is read from the selected ItemData itself, so getOperatorName's label mapping
        // does not affect it.
        ItemData itemData = (ItemData)fragmentPrepaidBinding.spOperator.getSelectedItem();
        return itemData.getOpcode();
    }

    @Override
    public void errorAlert(String msg) {

        // Any running progress dialog is dismissed first so that the error is not hidden behind
        // it.
        dismissPDialog();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled; the only way out is its button, which also reloads the
        // balance and the recent list before closing.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void successAlert(final String msg) {

        // The form is cleared at once, but the result dialog appears only after 10000 ms, and the
        // progress dialog stays up until then.
        clear();

        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Runnable holds the fragment, so it still fires if the user leaves within
                    // the 10 seconds; getActivity() is then null and nothing is shown.
                    if (getActivity() == null) {
                        return;
                    }
                    dismissPDialog();

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog);
                    TextView text = dialog.findViewById(R.id.text_dialog);
                    text.setText(msg);

                    Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            iAvailableBalancePresenter.getAvailableBalance();
                            rechargePresenter.runLastFiveResponse();
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }, 10000);
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public void rechargeConfirmAlert() {

        // Shows the number and amount for confirmation; doRecharge runs only when the confirm
        // button is pressed, and the No button just closes the dialog.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(String.format("Number: %s\nAmount: %s", getNumber(), getAmount()));

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo   = (Button) dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.doRecharge();
                dialog.dismiss();
                // The progress dialog shown here stays up until errorAlert or successAlert
                // dismisses it.
                showPDialog();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void clear() {
        fragmentPrepaidBinding.editNumber.setText("");
        fragmentPrepaidBinding.editAmonut.setText("");
        // Resetting to position 0 means the operator must be chosen again for the next recharge.
        fragmentPrepaidBinding.spOperator.setSelection(0);
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void getLastFiveResponse(ArrayList<Report> list) {

        // A new adapter is built for every response instead of the old one being updated.
        adapter = new ReportListAdaptor(getActivity(), list);
        fragmentPrepaidBinding.reachlistMessages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRoffers(String rofferPojos) {

        Log.i("rofferPojos", rofferPojos);
        // The raw offer response is passed on together with the mapped operator name and the
        // number; request code 2 brings the chosen amount back to the amount field.
        Intent intent = new Intent(getContext(), RofferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rofferPojos", rofferPojos);

        bundle.putString("opname", getOperatorName());
        bundle.putString("mobileNumber", getNumber());
        intent.putExtras(bundle);
        startActivityForResult(intent,2);
    }

    @Override
    public void browsPlans(String plansResponse) {
        Log.i("browsPlans respo", plansResponse);
        // Uses the same request code 2 as the offers screen, so an amount chosen here also lands
        // in the amount field.
        Intent intent=new Intent(getContext(), BrowsePlansActivity.class);
        Bundle extra=new Bundle();
        extra.putString("plansResponse", plansResponse);
        extra.putString("btnClick","Mobile");
        extra.putString("opname", getOperatorName());
        intent.putExtras(extra);
        startActivityForResult(intent,2);
    }

    @Override
    public void availableBalance(String response) {

        // Stored as text in the shared UserInformation field, which MainActivity is then asked to
        // redisplay, and then parsed into CurrentBalance for currentBalance().
        UserInformation.Userbalance = response;
        Log.i("pBal", UserInformation.Userbalance);
        ((MainActivity)getActivity()).refreshBalance();
        CurrentBalance=Double.parseDouble(response);

    }

    /**
     * Left empty on this screen; the interface requires it.
     */
    @Override
    public void fetchOperator(String response) {

    }

    @Override
    public void dthPlans(String response) {

    }

    @Override
    public void customerInfo(String response) {

    }
}
