/*
 * Runs the DTH subscription recharge screen as a fragment that is both the recharge view and the
 * balance view for its two presenters. onCreateView builds the presenters and the progress dialog,
 * requests the balance and the last-five report, and binds three spinners whose listeners copy the
 * chosen values into string fields. The recharge button validates those fields and the text
 * inputs, then opens a confirmation dialog whose Yes button calls dthSubscription and shows
 * progress. The presenter answers through successAlert or errorAlert, which close the progress
 * dialog and show a message whose OK button reloads the balance and report.
 */
package com.lanbefen.pocket.app.recharge.recharge;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.MainActivity;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.adapter.ReportListAdaptor;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.chekAvailableBalance.AvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalanceView;
import com.lanbefen.pocket.app.databinding.FragmentDthSubBinding;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.recharge.IRechargeView;
import com.lanbefen.pocket.app.recharge.ItemData;
import com.lanbefen.pocket.app.recharge.RechargePresenter;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.SpinnerData;
import com.lanbefen.pocket.app.util.UserInformation;

import java.util.ArrayList;

public class DTHBookingFragment extends Fragment implements IRechargeView, IAvailableBalanceView {

    /**
     * Takes this fragment as its view, so recharge results come back through the IRechargeView
     * callbacks below.
     */
    RechargePresenter rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    AlertImpl alert;
    Dialog dialog;
    FragmentDthSubBinding fragmentDthSubBinding;

    View rootView;
    SwipeRefreshLayout swipeView;


    ArrayAdapter<String> spTypeAdapter;
    ArrayAdapter<String> spDTHOperatorAdapter;
    ArrayAdapter<String> spMonthAdapter;

    /**
     * Stays null until the first availableBalance callback; currentBalance() returns this cached
     * value.
     */
    Double CurrentBalance;

    ReportListAdaptor adapter;
    ArrayList<ItemData> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding gives typed access to every view used below, so it must be set before any
        // listener or callback touches a view.
        fragmentDthSubBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth_sub, container, false);
        rootView = fragmentDthSubBinding.getRoot();
        rechargePresenter = new RechargePresenter(this);
        alert = new AlertImpl(getContext());
        // Created before the first presenter call so that showPDialog and dismissPDialog always
        // have a dialog to use.
        progressDialog = new CustomProgressDialog(getContext());

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        iAvailableBalancePresenter.getAvailableBalance();

        rechargePresenter.runLastFiveResponse();

        spTypeAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, SpinnerData.DTHType);
        spTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentDthSubBinding.spType.setAdapter(spTypeAdapter);

        spDTHOperatorAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, SpinnerData.spDTHOperator);
        spDTHOperatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentDthSubBinding.spDTHOperator.setAdapter(spDTHOperatorAdapter);

        spMonthAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, SpinnerData.spMonth);
        spMonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragmentDthSubBinding.spMonth.setAdapter(spMonthAdapter);

        fragmentDthSubBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateDthSub()) {
                    rechargeConfirmAlert();
                }
            }
        });

        fragmentDthSubBinding.btnLastfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clear();
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
            }
        });

        fragmentDthSubBinding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View arg1, final int position, long id) {
                // Android fires this once for the first entry when the spinner is laid out, so
                // dthType starts as the placeholder that validateDthSub rejects.
                dthType = SpinnerData.DTHType[position];
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });

        fragmentDthSubBinding.spDTHOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View arg1, int position, long id) {
                // Two parallel arrays share one index: the value array gives the code sent to the
                // presenter and the label array gives the name shown in the confirmation dialog.
                dthSubOperator = SpinnerData.spDTHOperatorValue[position];
                Operator = SpinnerData.spDTHOperator[position];
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });

        fragmentDthSubBinding.spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View arg1, int position, long id) {
                // Stores the value for the chosen index, not the shown label; a value of -1 means
                // no month is chosen.
                dthMonth = SpinnerData.spMonthValue[position];
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });

        return rootView;
    }


    // validation dthSubscription

    String type = "";
    /**
     * Starts empty so validation fails until a spinner has reported a selection, even before
     * Android delivers the first callback.
     */
    String dthSubOperator = "";
    String dthType = "";
    String dthMonth = "";

    /**
     * Checks stop at the first failure, in this order: operator, type, month, consumer name,
     * number, amount. Spinner failures show a toast, and text failures set an inline error and
     * move focus to that field. For example, with an operator and type chosen but month still at
     * -1, only the month toast appears.
     */
    public boolean validateDthSub() {
        if (dthSubOperator.equals("-1") || dthSubOperator.equals("")) {
            Toast.makeText(getContext(), "Please select Operator", Toast.LENGTH_SHORT).show();
            return false;
        } else if (dthType.equals("Select Type") || dthType.equals("")) {
            Toast.makeText(getContext(), "Please select Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (dthMonth.equals("-1") || dthMonth.equals("")){
                Toast.makeText(getContext(), "Please select Month", Toast.LENGTH_SHORT).show();
                return false;


        } else if (fragmentDthSubBinding.editConsName.getText().toString().trim().isEmpty()) {
            fragmentDthSubBinding.editConsName.setError("Please Enter Consumer Name");
            fragmentDthSubBinding.editConsName.requestFocus();
            return false;
        } else if (fragmentDthSubBinding.editNo.getText().toString().trim().isEmpty()) {
            fragmentDthSubBinding.editNo.setError("Please Enter Consumer Number");
            fragmentDthSubBinding.editNo.requestFocus();
            return false;
        } else if (fragmentDthSubBinding.editAmonut.getText().toString().trim().isEmpty()) {
            fragmentDthSubBinding.editAmonut.setError("Please Enter Amount");
            fragmentDthSubBinding.editAmonut.requestFocus();
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance and report each time the fragment returns to the foreground, for
        // example after another screen.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();

    }

    @Override
    public void getLastFiveResponse(ArrayList<Report> reports) {
       // Builds a new adapter from each report list, replacing the old one rather than merging
       // into it.
       adapter = new ReportListAdaptor(getActivity(), reports);
        fragmentDthSubBinding.reachlistMessages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getAmount() {
        return fragmentDthSubBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter, "DTH number"));
    }

    @Override
    public void edtAmountError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter, "amount"));
    }

    /**
     * Returns the spinner index, where 0 is the first entry, not the operator code kept in
     * dthSubOperator.
     */
    @Override
    public Integer getSelectSpinner() {
        return fragmentDthSubBinding.spDTHOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        alert.errorAlert("Please select operator");

    }

    @Override
    public Double currentBalance() {
        // May be null if the balance has not arrived yet.
        return CurrentBalance;
    }

    /**
     * Keeps the user's input so the same recharge can be tried again; only the progress dialog is
     * closed.
     */
    @Override
    public void errorAlert(String response) {
        dismissPDialog();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, only the OK button can close the dialog, so the balance and
        // report reload runs each time it is closed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        textView.setText(response);
        Button okbtn = (Button) dialog.findViewById(R.id.btn_dialog);
        okbtn.setOnClickListener(new View.OnClickListener() {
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
    public void successAlert(String response) {
        // Clears the form before showing the result so that a finished recharge cannot be sent
        // again without new input.
        clear();
        dismissPDialog();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        textView.setText(response);
        Button okbtn = (Button) dialog.findViewById(R.id.btn_dialog);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Holds the label of the chosen operator; it is null until the operator spinner reports a
     * selection.
     */
    String Operator;

    @Override
    public void rechargeConfirmAlert() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        // Shows the operator label and the trimmed amount so the user can confirm before anything
        // is sent.
        textView.setText(String.format("Operator: %s\nAmount: %s", Operator, getAmount()));
        Button btnYes = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored operator, type and month values together with the amount,
                // consumer name and number texts. The progress dialog is shown after the
                // confirmation closes and is dismissed later by successAlert or errorAlert.
                rechargePresenter.dthSubscription(dthSubOperator, dthType, dthMonth,
                        fragmentDthSubBinding.editAmonut.getText().toString(),
                        fragmentDthSubBinding.editConsName.getText().toString(),
                        fragmentDthSubBinding.editNo.getText().toString());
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
        return dthSubOperator;
    }

    /**
     * Moving each spinner back to index 0 makes its listener reset the matching field to the first
     * entry, which validateDthSub treats as no choice.
     */
    @Override
    public void clear() {
        fragmentDthSubBinding.editNo.setText("");
        fragmentDthSubBinding.editConsName.setText("");
        fragmentDthSubBinding.editAmonut.setText("");
        fragmentDthSubBinding.spType.setSelection(0);
        fragmentDthSubBinding.spMonth.setSelection(0);
        fragmentDthSubBinding.spDTHOperator.setSelection(0);
    }

    /**
     * The methods from here to getRoffers are part of the shared recharge view; this screen
     * returns fixed values from them or does nothing.
     */
    @Override
    public String getNumber() {
        return "";
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public String serviceId() {
        return "";
    }

    @Override
    public void fetchOperator(String str) {

    }

    @Override
    public void getRoffers(String str) {

    }

    /**
     * Used only through showPDialog and dismissPDialog, which pass the call straight on to it.
     */
    CustomProgressDialog progressDialog;

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    /**
     * Stores the response string globally and asks the host to refresh its display before parsing
     * it. The host must be MainActivity, or the cast fails. A string that is not a number makes
     * parseDouble throw after the global value is already set, and CurrentBalance then keeps its
     * old value.
     */
    @Override
    public void availableBalance(String response) {
        UserInformation.Userbalance = response;
        ((MainActivity) getActivity()).refreshBalance();
        CurrentBalance = Double.parseDouble(response);
    }

    /**
     * The customer info, browse plans and DTH plans callbacks are not used by this screen and do
     * nothing.
     */
    @Override
    public void customerInfo(String response) {
    }

    @Override
    public void browsPlans(String response) {
    }

    @Override
    public void dthPlans(String response) {

    }
}
