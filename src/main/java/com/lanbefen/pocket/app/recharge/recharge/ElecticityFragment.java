/*
 * Collects a number, an amount and an operator from a spinner, and passes them to a
 * RechargePresenter built with this fragment as its view. A tap on the recharge button runs
 * doValidation. The confirm dialog's yes button calls doRecharge and shows the progress dialog,
 * which successAlert and errorAlert dismiss before showing a result dialog.
 * AvailableBalancePresenter delivers the balance to availableBalance, which stores it in
 * UserInformation.Userbalance and in CurrentBalance, and currentBalance() returns it. Balance and
 * the last-five report list are fetched again on create, on resume, from the history button and
 * from every result dialog's button, while the phone book button fills the number field through
 * the contact picker.
 */
package com.lanbefen.pocket.app.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.MainActivity;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.adapter.ReportListAdaptor;
import com.lanbefen.pocket.app.adapter.SpinnerAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.chekAvailableBalance.AvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalancePresenter;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalanceView;
import com.lanbefen.pocket.app.databinding.FragmentElectricityBinding;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.recharge.IRechargeView;
import com.lanbefen.pocket.app.recharge.ItemData;
import com.lanbefen.pocket.app.recharge.Opertor;
import com.lanbefen.pocket.app.recharge.RechargePresenter;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;

import java.util.ArrayList;

public class ElecticityFragment extends Fragment implements IRechargeView, IAvailableBalanceView {
    FragmentElectricityBinding fragmentElectricityBinding;
    RechargePresenter rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Stays null until availableBalance runs for the first time; currentBalance() hands it out
     * unchanged.
     */
    Double CurrentBalance;
    ReportListAdaptor adapter;
    View rootView;
    Button btnSubmit;
    EditText edtPin;
    Dialog dialog;
    AlertImpl alert;
    CustomProgressDialog progressDialog;
    /**
     * Replaced in onCreateView by the operator list for serviceId(), and the spinner adapter is
     * built from that list.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    SwipeRefreshLayout swipeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view that onCreateView
        // returns.
        fragmentElectricityBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_electricity,container,false);
        rootView= fragmentElectricityBinding.getRoot();
        // Both presenters receive this fragment, so the callbacks below are their way back into
        // the screen.
        rechargePresenter=new RechargePresenter(this);
        alert=new AlertImpl(getContext());
        iAvailableBalancePresenter=new AvailableBalancePresenter(this);
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
        // The id string is parsed to an int to pick the operator list; a non-numeric serviceId()
        // would throw here.
        list=new Opertor().get(Integer.parseInt(serviceId()));
        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,list);
        fragmentElectricityBinding.spOperator.setAdapter(spinnerAdapter);
        // showPDialog and dismissPDialog go through this field, so they depend on onCreateView
        // having run first.
        progressDialog=new CustomProgressDialog(getContext());

        fragmentElectricityBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only a length check is done here, on the trimmed text that getNumber() sends.
                // Further checks happen in the presenter's doValidation.
                if (getNumber().length() == 10)
                {
                    rechargePresenter.doValidation();
                } else {
                   edtNumberError();
                }
            }
        });

        fragmentElectricityBinding.phnbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Request code 1 is the only code onActivityResult accepts before it writes
                    // the number field.
                    startActivityForResult(contactPickerIntent, 1);

                } catch (Exception e) {
                    // The exception message is appended straight after the fixed text, with no
                    // separator.
                    Toast.makeText(getActivity(), "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        fragmentElectricityBinding.btnLastfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() empties both fields and resets the spinner to position 0 before the
                // fetch.
                clear();
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
            }
        });

        swipeView=(SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread, so the runnable runs there. After 3000
                // ms the spinner stops and only the report list is fetched again, not the balance.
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

        return rootView;
    }

    @Override
    public void availableBalance(String availablebalance) {
        // Userbalance is shared static state. The cast requires the host activity to be
        // MainActivity, and its refresh runs before the parse below.
        UserInformation.Userbalance=availablebalance;
        ((MainActivity)getActivity()).refreshBalance();
        // For example, "250.50" is stored as 250.5; text that is not a number throws
        // NumberFormatException after the shared balance has already been updated.
        CurrentBalance=Double.parseDouble(availablebalance);
    }

    /**
     * This screen has no operator lookup, customer info, plan or offer step, so these view
     * callbacks do nothing.
     */
    @Override
    public void fetchOperator(String number) {

    }

    @Override
    public void customerInfo(String number) {

    }

    @Override
    public void dthPlans(String number) {

    }

    @Override
    public void browsPlans(String number) {

    }

    @Override
    public void getRoffers(String number) {

    }

    @Override
    public void getLastFiveResponse(ArrayList<Report> list) {
        // A new adapter is built for each result instead of updating the old one, so the list
        // always shows only the latest reply.
        adapter = new ReportListAdaptor(getActivity(), list);
        fragmentElectricityBinding.reachlistMessages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String serviceId() {
        // Returned as a string. onCreateView parses it to choose which operators the spinner
        // offers.
        return "14";
    }

    @Override
    public String getNumber() {
        // Trimmed, so surrounding spaces do not count toward the 10-character check on the
        // recharge button.
        return fragmentElectricityBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentElectricityBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        // AllMessages.pleaseEnter is used as a format string and filled with the word "number".
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"number"));
    }

    @Override
    public void edtAmountError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"amount"));
    }

    @Override
    public Integer getSelectSpinner() {
        // Returns a position, not an item. Position 0 is where clear() puts the spinner.
        return fragmentElectricityBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        alert.errorAlert("please select operator");
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }



    @Override
    public void errorAlert(String recharge_alert) {
        // The progress dialog is closed first. The dialog cannot be cancelled, so its button is
        // the only way out, and that button also refetches balance and history.
        dismissPDialog();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView textView=(TextView) dialog.findViewById(R.id.text_dialog);
        textView.setText(recharge_alert);
        Button btnDialog=(Button)dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void successAlert(final String msg) {
        // The form is cleared at once, but the dialog appears only after 10000 ms, which gives the
        // backend time before the balance and history are refetched. If the fragment is detached
        // by then, getActivity() is null and no Dialog is built.
        clear();
        try {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    dismissPDialog();
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog);
                    TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
                    textView.setText(msg);
                    Button btnDialog = (Button) dialog.findViewById(R.id.btn_dialog);
                    btnDialog.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void rechargeConfirmAlert() {
        // The dialog shows the trimmed values, for example "Number: 1234567890" and "Amount: 100"
        // on two lines.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textView=(TextView) dialog.findViewById(R.id.text_dialog);
        textView.setText(String.format("Number: %s\nAmount: %s",getNumber(),getAmount()));
        Button yes = (Button) dialog.findViewById(R.id.btn_dialog);
        Button no = (Button) dialog.findViewById(R.id.btnNo);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doRecharge is started before the progress dialog is shown, and the result
                // dialogs dismiss that progress dialog.
                rechargePresenter.doRecharge();
                dialog.dismiss();
                showPDialog();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public String getOperatorName() {
        // No name is supplied. The operator is identified only through getOperatorCode.
        return null;
    }

    @Override
    public String getOperatorCode() {
        // The spinner's items are ItemData objects built from the operator list, so the selected
        // item is cast and its opcode returned.
        ItemData itemData = (ItemData) fragmentElectricityBinding.spOperator.getSelectedItem(); // get selected item
        return itemData.getOpcode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment comes back to the foreground, for example after the contact
        // picker closes.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
    }

    @Override
    public void clear() {
        fragmentElectricityBinding.editNumber.setText("");
        fragmentElectricityBinding.editAmonut.setText("");
        // Position 0 is the first entry of the operator list.
        fragmentElectricityBinding.spOperator.setSelection(0);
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
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // On any other result, such as a cancelled pick, the number field is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            // A null projection asks for all columns of the picked phone row.
            Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
            // An empty cursor makes moveToFirst return false, and nothing is written.
            if (c.moveToFirst()) {
                String contactNumber = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // For example, "+1 (234) 567-8901" becomes "12345678901", which is 11 characters,
                // so the next step keeps "2345678901".
                contactNumber = removeExtraCharacters(contactNumber);
                // keep only the last 10 digits
                if (contactNumber.length() > 10) {
                    contactNumber = contactNumber.substring(contactNumber.length() - 10);
                }
                // The request code is checked only after the number is cleaned, and only code 1
                // writes the field.
                if (reqCode == 1) {
                    fragmentElectricityBinding.editNumber.setText(contactNumber);
                }
            }
        }
    }

    /**
     * Removes only parentheses, hyphens, spaces and plus signs. Other characters such as dots
     * stay. Any exception from replace is swallowed, and the value as processed so far is
     * returned.
     */
    private String removeExtraCharacters(String contactNumber) {
        try {
            contactNumber = contactNumber.replace("(", "");
            contactNumber = contactNumber.replace(")", "");
            contactNumber = contactNumber.replace("-", "");
            contactNumber = contactNumber.replace(" ", "");
            contactNumber = contactNumber.replace("+", "");
        } catch (Exception e)
        {
        }
        return contactNumber;
    }

}
