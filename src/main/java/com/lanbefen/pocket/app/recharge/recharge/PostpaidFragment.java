/*
 * Runs the recharge form on the fragment_prepaid layout through FragmentPrepaidBinding: a number,
 * an amount and a spinner operator go to a RechargePresenter that holds this fragment as its view.
 * The recharge button calls doValidation only when the trimmed number is 10 characters long. The
 * confirm dialog's yes button starts doRecharge under a progress dialog that the success and error
 * dialogs close. Balance results arrive in availableBalance, which updates
 * UserInformation.Userbalance and CurrentBalance. A text watcher moves focus to the amount field
 * once the number reaches 10 characters, and the contact picker can fill the number field.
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
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lanbefen.pocket.app.databinding.FragmentPrepaidBinding;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.recharge.IRechargeView;
import com.lanbefen.pocket.app.recharge.ItemData;
import com.lanbefen.pocket.app.recharge.Opertor;
import com.lanbefen.pocket.app.recharge.RechargePresenter;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.UserInformation;

import java.util.ArrayList;

public class PostpaidFragment extends Fragment implements IRechargeView, IAvailableBalanceView {
    FragmentPrepaidBinding fragmentPrepaidBinding;

    RechargePresenter rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Null until the first availableBalance call. currentBalance() returns it as it is.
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
     * onCreateView overwrites it with the operators for serviceId(), and the spinner adapter wraps
     * that list.
     */
    ArrayList<ItemData> list = new ArrayList<>();

    SwipeRefreshLayout swipeView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the returned root view is added to the container by the fragment
        // manager.
        fragmentPrepaidBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid,container,false);
        rootView= fragmentPrepaidBinding.getRoot();
        // Each presenter is given this fragment, so its results come back through the view methods
        // below.
        rechargePresenter=new RechargePresenter(this);
        alert=new AlertImpl(getContext());
        iAvailableBalancePresenter=new AvailableBalancePresenter(this);
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
        // serviceId() is parsed to an int to select the operator list that the spinner shows.
        list=new Opertor().get(Integer.parseInt(serviceId()));

        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,list);
        fragmentPrepaidBinding.spOperator.setAdapter(spinnerAdapter);
        // Must exist before showPDialog or dismissPDialog is called, since both use this field.
        progressDialog=new CustomProgressDialog(getContext());

        fragmentPrepaidBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Checks the trimmed length only. Non-digit input of length 10 still reaches
                // doValidation.
                if (getNumber().length() == 10)
                {

                    rechargePresenter.doValidation();
                } else {
                   edtNumberError();
                }
            }
        });

        fragmentPrepaidBinding.phnbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Code 1 matches the check in onActivityResult that writes the picked number.
                    startActivityForResult(contactPickerIntent, 1);

                } catch (Exception e) {
                    // Shows the exception text appended directly to the fixed message.
                    Toast.makeText(getActivity(), "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        fragmentPrepaidBinding.btnLastfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the inputs, including the spinner at position 0, before the balance and
                // history are fetched again.
                clear();
                iAvailableBalancePresenter.getAvailableBalance();
                rechargePresenter.runLastFiveResponse();
            }
        });

        fragmentPrepaidBinding.editNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Measures the untrimmed text, so " 123456789" (a space and 9 digits) moves focus
                // while the button's trimmed check finds only 9. This also fires when the contact
                // picker sets 10 digits; clear() sets "" and does not move focus.
                if (fragmentPrepaidBinding.editNumber.getText().toString().length() == 10) {
                    fragmentPrepaidBinding.editAmonut.requestFocus();
                }
            }

        });


        swipeView=(SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The runnable is posted on the UI thread's Handler. After 3000 ms the indicator
                // stops and only the report list is fetched again.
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
        // This updates shared static balance text. The host must be MainActivity for the cast, and
        // refreshBalance runs before the parse.
        UserInformation.Userbalance=availablebalance;
        ((MainActivity)getActivity()).refreshBalance();
        // For example, "250.50" becomes 250.5. Non-numeric text throws NumberFormatException after
        // Userbalance is already set.
        CurrentBalance=Double.parseDouble(availablebalance);
    }

    /**
     * These callbacks for operator, customer, plans and offers are not used by this screen and do
     * nothing.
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
        // A fresh adapter replaces the previous one on every reply, so only the latest list is
        // shown.
        adapter = new ReportListAdaptor(getActivity(), list);
        fragmentPrepaidBinding.reachlistMessages.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public String serviceId() {
        // Kept as a string for the view interface. onCreateView parses it to select the spinner's
        // operators.
        return "4";
    }

    @Override
    public String getNumber() {
        // The trimmed value is what both the length check and the confirm dialog use.
        return fragmentPrepaidBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentPrepaidBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        // Fills the AllMessages.pleaseEnter format with "number".
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"number"));
    }

    @Override
    public void edtAmountError() {
        alert.errorAlert(String.format(AllMessages.pleaseEnter,"amount"));
    }

    @Override
    public Integer getSelectSpinner() {
        // This is the selected position. Position 0 is the item that clear() selects.
        return fragmentPrepaidBinding.spOperator.getSelectedItemPosition();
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
        // The progress dialog is dismissed before the message is shown. The dialog cannot be
        // cancelled, and its button fetches the balance and list again.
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
        // Inputs are cleared immediately. The result dialog waits 10000 ms and is shown only if
        // the fragment still has its activity; getActivity() is null after it is detached.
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
        // Built from getContext(). It shows the trimmed inputs, for example "Number: 1234567890"
        // and "Amount: 100".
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
                // The recharge call is made first, then the confirm dialog closes and the progress
                // dialog opens until a result dialog dismisses it.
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
        // No operator name is sent. Only the opcode from the spinner identifies the operator.
        return null;
    }

    @Override
    public String getOperatorCode() {
        // Spinner entries are ItemData from the operator list, so the cast yields the opcode of
        // the chosen operator.
        ItemData itemData = (ItemData) fragmentPrepaidBinding.spOperator.getSelectedItem(); // get selected item
        return itemData.getOpcode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, including the return from the contact picker.
        iAvailableBalancePresenter.getAvailableBalance();
        rechargePresenter.runLastFiveResponse();
    }

    @Override
    public void clear() {
        fragmentPrepaidBinding.editNumber.setText("");
        fragmentPrepaidBinding.editAmonut.setText("");
        // Selects the first operator entry.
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
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // A cancelled pick or any other non-OK result leaves the field untouched.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            // Queries the returned contact URI with all columns, then reads the phone NUMBER
            // column by name.
            Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
            // When the cursor has no row, nothing is written to the field.
            if (c.moveToFirst()) {
                String contactNumber = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // For example, "+1 (234) 567-8901" is cleaned to "12345678901", and the 10-digit
                // cut below leaves "2345678901".
                contactNumber = removeExtraCharacters(contactNumber);
                // keep only the last 10 digits
                if (contactNumber.length() > 10) {
                    contactNumber = contactNumber.substring(contactNumber.length() - 10);
                }
                // Checked after cleaning; only request code 1 fills the number field, which also
                // triggers the focus move to the amount field.
                if (reqCode == 1) {
                    fragmentPrepaidBinding.editNumber.setText(contactNumber);
                }
            }
        }
    }

    /**
     * Strips only "(", ")", "-", " " and "+". An exception thrown partway is ignored, and the
     * partly cleaned string is returned.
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
