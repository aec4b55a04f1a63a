/*
 * Runs the DTH recharge screen. It collects a subscriber number, an amount and an operator, leaves
 * validation and the recharge request to a RechargePresenter, and shows the results as dialogs or
 * as a report list. A second presenter feeds availableBalance, which stores the value that
 * currentBalance() later returns. Balance and the last five reports are reloaded when the view is
 * created, on resume, after each alert button and from the refresh controls. Plan lookups open
 * BrowsePlansActivity with request code 3, and the chosen amount comes back through
 * onActivityResult.
 */
package com.lanbefen.pocket.app.recharge.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.lanbefen.pocket.app.databinding.FragmentDthBinding;
import com.lanbefen.pocket.app.json.DTHCustomerInfoPojo;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.recharge.IRechargeView;
import com.lanbefen.pocket.app.recharge.ItemData;
import com.lanbefen.pocket.app.recharge.Opertor;
import com.lanbefen.pocket.app.recharge.RechargePresenter;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;

import java.util.ArrayList;
import java.util.List;

import static android.app.Activity.RESULT_CANCELED;

public class DTHFragment extends Fragment implements IRechargeView,IAvailableBalanceView{

    /**
     * Set in onCreateView and read by the form getters below, so those getters work only once the
     * view exists.
     */
    FragmentDthBinding fragmentDthBinding;
    /**
     * Replaced in onCreateView by the operator entries for service 2, which back the spinner.
     */
    ArrayList<ItemData> list=new ArrayList<>();
    /**
     * Stays null until the first availableBalance call, and currentBalance() returns it as is.
     */
    Double CurrentBalance;
    RechargePresenter rechargePresenter;
    AlertImpl alert;
    CustomProgressDialog progressDialog;
    Dialog dialog;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Rebuilt on each getLastFiveResponse call instead of being updated in place.
     */
    ReportListAdaptor adapter;

    SwipeRefreshLayout swipeView;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because the framework attaches the returned root itself.
        fragmentDthBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_dth,container,false);
        rootView = fragmentDthBinding.getRoot();
        //Defining instances..

        rechargePresenter=new RechargePresenter(this);
        alert=new AlertImpl(getContext());
        progressDialog=new CustomProgressDialog(getContext());
        iAvailableBalancePresenter=new AvailableBalancePresenter(this);

        // Both requests go out before any user action so the screen is filled on first display;
        // onResume repeats them.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();

        // Argument 2 matches serviceId(); position 0 of this list is the one clear() selects
        // again.
        list=new Opertor().get(2);
        SpinnerAdapter adapter=new SpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,list);
        fragmentDthBinding.spOperator.setAdapter(adapter);

        fragmentDthBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Validation is left to the presenter, which holds this fragment as its view.
               rechargePresenter.doValidation();
            }
        });


        swipeView = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeView.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeView.setRefreshing(false);
                        rechargePresenter.runLastFiveResponse();
                    }
                }, 3000);
            }
        });

        fragmentDthBinding.btnLastfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the form first, so an old number and amount are not left next to the
                // refreshed data.
                clear();
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
            }
        });

        fragmentDthBinding.btnCustInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargePresenter.ViewCustomerInfo();
            }
        });



        fragmentDthBinding.btnDthPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargePresenter.viewDTHPlans();
            }
        });

        return rootView;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs again each time the fragment returns to the foreground, for example after
        // BrowsePlansActivity closes.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
    }

    /**
     * Left empty because the operator list comes from Opertor here, not from a response.
     */
    @Override
    public void fetchOperator(String response) {
    }



    @Override
    public void getLastFiveResponse(final ArrayList<Report> list) {
        // A fresh adapter per response means the list shows only the latest batch of reports.
        adapter = new ReportListAdaptor(getActivity(), list);
        fragmentDthBinding.reachlistMessages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that was not cancelled and carries request code 3, the code used by
        // browsPlans and dthPlans, fills the amount field.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 3) {
                if (data != null) {
                    String amount = data.getStringExtra("amount");
                    fragmentDthBinding.editAmonut.setText(amount);
                }
            }
        }
    }


    @Override
    public void browsPlans(String response) {
        // Hands the raw response, the "DTH" tag and the mapped operator name to the plans screen;
        // request code 3 routes its result back to onActivityResult.
        Log.i("respo", response);
        Intent intent = new Intent(getContext(), BrowsePlansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", response);
        bundle.putString("btnClick", "DTH");
        bundle.putString("opname",getOperatorName());
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }


    @Override
    public void dthPlans(String response) {
        // Same hand-off as browsPlans, so both callbacks lead to the same plans screen and the
        // same return of an amount.
        Log.i("respo", response);
        Intent intent = new Intent(getContext(), BrowsePlansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", response);
        bundle.putString("btnClick", "DTH");
        bundle.putString("opname",getOperatorName());
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    @Override
    public void customerInfo(String response) {
        // Built and shown before parsing, so a parse failure can still dismiss it.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only btnClose or a failed parse closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custominfo_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView customerName = (TextView) dialog.findViewById(R.id.txtCustomerName);
        TextView txtStatus = (TextView) dialog.findViewById(R.id.txtStatus);
        TextView txtPlanName = (TextView) dialog.findViewById(R.id.txtPlanName);
        TextView txtBalance = (TextView) dialog.findViewById(R.id.txtBalance);
        TextView txtMonthlyRechargePack = (TextView) dialog.findViewById(R.id.txtMonthlyRechargePack);
        TextView txtNextRechargeDate = (TextView) dialog.findViewById(R.id.txtNextRechargeDate);
        final ImageView btnClose=(ImageView)dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        Gson gson = new Gson();
        //setting value from response sring to pojo element...
        Log.i("record","indialog");
        Log.i("response",response);

        try {
            // Shows only the first record; a null or empty record list throws here, and the catch
            // turns that into an error alert with AllMessages.dataNot.
            List<DTHCustomerInfoPojo.Record> records = gson.fromJson(response, DTHCustomerInfoPojo.class).getRecords();
            Log.i("record", records.toString());
            customerName.setText(records.get(0).getCustomerName());
            txtBalance.setText(records.get(0).getBalance());
            txtNextRechargeDate.setText(records.get(0).getNextRechargeDate());
            txtPlanName.setText(records.get(0).getPlanname());
            txtStatus.setText(records.get(0).getPlanname());
            txtMonthlyRechargePack.setText(records.get(0).getMonthlyRecharge());
            txtStatus.setText(records.get(0).getStatus());
            Log.i("status", records.get(0).getStatus());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The half-filled dialog is closed before errorAlert opens its own.
            dialog.dismiss();
            errorAlert(AllMessages.dataNot);
        }

    }


    @Override
    public String serviceId() {
        // Service id for DTH; the same value selects the operator list in onCreateView.
        return "2";
    }

    @Override
    public String getNumber() {
        // Trimmed, so input of only spaces comes back as an empty string.
        return fragmentDthBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentDthBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError(){
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"DTH number"));
    }

    @Override
    public void edtAmountError(){
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"amount"));
    }

    @Override
    public Integer getSelectSpinner() {
        // Returns the position, not the item; clear() sets it back to 0.
        return  fragmentDthBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        alert.errorAlert("Please select operator");
    }

    @Override
    public Double currentBalance() {
        // Can be null until availableBalance has run once.
        return CurrentBalance;
    }

    @Override
    public String getOperatorName(){

        // Maps spinner labels to the names passed to the plans screen: "TATASKY" becomes "TATA
        // Sky", "SUN TV" becomes "Sun Direct", and any label not listed passes through unchanged.
        String opName="";
        // The cast relies on the spinner adapter holding ItemData, as set up in onCreateView.
        ItemData operator = (ItemData)fragmentDthBinding.spOperator.getSelectedItem();

        // equals is case-sensitive, so a label such as "Tatasky" reaches the else branch and
        // passes through as written.
        if(operator.getText().equals("Videocon D2H")){
                opName="Videocon";
        }

        else if(operator.getText().equals("Dish TV / Zing TV")){
                opName="Dish Tv";
        }

        else if(operator.getText().equals("TATASKY")){
                opName="TATA Sky";
        }

        else if(operator.getText().equals("Airtel DTH")){
                opName="Airtel DTH";
        }

        else if(operator.getText().equals("SUN TV")){
            opName="Sun Direct";
        }
        else{
            opName=operator.getText();
        }
        return opName;
    }

    @Override
    public void errorAlert(String message) {
        // Closes any open progress dialog first, so it does not stay over the error message.
        dismissPDialog();
        final Dialog dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        final TextView txtMsg=(TextView)dialog.findViewById(R.id.text_dialog);
        txtMsg.setText(message);
        final Button btn=(Button)dialog.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the alert also reloads the balance and the report list.
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void successAlert(final String msg) {
        // The form is cleared at once, but the dialog appears only after 1000 * 10 = 10000 ms, and
        // the progress dialog stays up until then.
        clear();
        try {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached during the 10-second wait; without an activity
                    // there is nothing to build the dialog on, so the callback stops.
                    if (getActivity() == null) {
                        return;
                    }
                    dismissPDialog();
                    final Dialog dialog=new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog);
                    final TextView txtMsg=(TextView)dialog.findViewById(R.id.text_dialog);
                    txtMsg.setText(msg);
                    final Button btn=(Button)dialog.findViewById(R.id.btn_dialog);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iAvailableBalancePresenter.getAvailableBalance();
                            rechargePresenter.runLastFiveResponse();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            },1000 * 10);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void rechargeConfirmAlert() {
        final Dialog dialog=new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final TextView txtMsg=(TextView)dialog.findViewById(R.id.text_dialog);
        // Shows the trimmed values the getters will send, for a last check before any request goes
        // out.
        txtMsg.setText(String.format("Number: %s\nAmount: %s",getNumber(),getAmount()));
        final Button btn=(Button)dialog.findViewById(R.id.btn_dialog);
        final Button btnNo=(Button)dialog.findViewById(R.id.btnNo);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge starts only on this button; the progress dialog shown next is
                // closed by errorAlert, or by successAlert after its delay.
                rechargePresenter.doRecharge();
                dialog.dismiss();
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
    public String getOperatorCode() {
        // Uses the same ItemData cast as getOperatorName and returns the opcode of the selected
        // entry.
        ItemData data=(ItemData)fragmentDthBinding.spOperator.getSelectedItem();
        return data.getOpcode();
    }

    @Override
    public void clear() {
        fragmentDthBinding.editNumber.setText("");
        fragmentDthBinding.editAmonut.setText("");
        // Position 0 is the first entry of the operator list loaded in onCreateView.
        fragmentDthBinding.spOperator.setSelection(0);
    }

    @Override
    public void getRoffers(String offer) {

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
    public void availableBalance(String balance) {
        // The raw string is stored globally before the MainActivity refresh and before parsing.
        UserInformation.Userbalance=balance;
        Log.i("pBal",UserInformation.Userbalance);
        ((MainActivity) getActivity()).refreshBalance();
        // Runs last: a non-numeric balance throws NumberFormatException after the global value has
        // already changed, and CurrentBalance keeps its old value. The cast above requires the
        // host activity to be a MainActivity.
        CurrentBalance = Double.parseDouble(balance);
    }
}
