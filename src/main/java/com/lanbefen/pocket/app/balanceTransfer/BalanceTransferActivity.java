/*
 * Screen for transferring balance to a downline member. When the device is online at creation, the
 * presenter loads the downline list, which feeds the member auto-complete, and the last five
 * transfer responses, which feed the list view. The member id is cut from the chosen suggestion,
 * and the final amount is recomputed live from amount and percentage. The transfer button
 * validates locally and then hands off to the presenter. The presenter reads the fields back
 * through the IBalanceTransferView getters and reports results through the callbacks below.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.AutoCompleteApi;
import com.lanbefen.pocket.app.adapter.AutoCompleteTextAdapter;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.adapter.ReportListAdaptor;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.ArrayList;
import java.util.List;

public class BalanceTransferActivity extends AppCompatActivity implements IBalanceTransferView {
    BalanceTransferPresenterImpl balanceTransferPresenter;
    ReportListAdaptor adapter;
    EditText edtPerAmount, edtFinalAmount, edtAmount, edtPin;
    AutoCompleteTextView mem_id;
    Button btnTransfer, btnCancel;
    ListView listView;
    AlertImpl alert;
    String[] retailer_id;
    SwipeRefreshLayout swipeView;
    Context context = this;
    NetworkState ns = new NetworkState();
    /**
     * Member id cut from the selected suggestion. It stays null until a suggestion is picked, and
     * validation() refuses the transfer while it is null or no longer matches the typed text.
     */
    String retid;
    /**
     * Last parsed base amount, written by the text watcher.
     */
    Double Amount;
    Spinner sp_receiverId;
    ArrayAdapter<String> retailerid;
    /**
     * Backing list for the member suggestions; autoCompleteTextAdapter appends to it.
     */
    ArrayList<AutoCompleteApi> autoCompleteApis = new ArrayList<>();
    MessageClass messageClass;

    /**
     * Configures the action bar; getSupportActionBar() has to return a bar here, so the theme must
     * supply one.
     */
    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_BALANCE_TRANSFER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer);
        listView = (ListView) findViewById(R.id.reachlistMessages);
        this.setLogo();
        alert = new AlertImpl(this);
        // Opens the soft keyboard as soon as the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edtPerAmount = (EditText) findViewById(R.id.edtperamount);
        edtFinalAmount = (EditText) findViewById(R.id.edtfinalamount);
        mem_id = (AutoCompleteTextView) findViewById(R.id.edtmemberid);
        edtAmount = (EditText) findViewById(R.id.edtamount);
        edtPin = (EditText) findViewById(R.id.edtpin);
        listView = (ListView) findViewById(R.id.reachlistMessages);
        btnTransfer = (Button) findViewById(R.id.btn_transfer);
        btnCancel = (Button) findViewById(R.id.btn_clear);
        // The presenter keeps this activity as its view and calls back into the widgets bound
        // above.
        balanceTransferPresenter = new BalanceTransferPresenterImpl(this);

        // Both loads run only when online. Otherwise a toast is shown, and the list and
        // suggestions stay empty; a swipe refresh reloads only the last-five list.
        if (NetworkState.isInternetAvailable(context) == true) {
            balanceTransferPresenter.runBalTranDownlineListAsynk();
            balanceTransferPresenter.runLastFiveResponse();
        } else {
            balanceTransferPresenter.networkConnectionError();
        }

        //SWIPE
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeView.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeView.setRefreshing(false);
                        balanceTransferPresenter.runLastFiveResponse();
                    }
                }, 3000);

            }
        });
        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local validation runs first, so the presenter's call to getMemberId is reached
                // only with retid set.
                if (validation() == true) {
                    if (NetworkState.isInternetAvailable(context) == true) {
                        balanceTransferPresenter.balanceTransferModel();
                    } else {
                        balanceTransferPresenter.networkConnectionError();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the presenter, which calls back into clear() on this view.
                balanceTransferPresenter.clear();
            }
        });

        // Recomputes the final amount whenever the amount or the percentage changes. If either
        // field fails to parse, for example because it is empty, the exception is caught and the
        // final field keeps its previous text.
        TextWatcher finalAmountWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    Double percent = Double.parseDouble((edtPerAmount.getText().toString()));
                    Amount = Double.parseDouble(edtAmount.getText().toString());

                    // The result is truncated toward zero by the int cast. For example, amount 250
                    // and percent 4 give 250 + 2.5 × 4 = 260. Amount 99 and percent 1.5 give
                    // 100.485, which is shown as 100.
                    int TotalAmount = (int) (Amount + (Amount / 100.0) * percent);

                    edtFinalAmount.setText(TotalAmount + "");

                    Log.i("User entered", String.format("Amount:%s, per:%s, Final:%s", edtAmount.getText().toString(), edtPerAmount.getText().toString(), edtFinalAmount.getText()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.v("State", ex.getMessage());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("User before", charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("User After ", editable.toString());
            }
        };
        // The same watcher is attached to both input fields, so editing either one refreshes the
        // final amount; the final field itself has no watcher.
        edtPerAmount.addTextChangedListener(finalAmountWatcher);
        edtAmount.addTextChangedListener(finalAmountWatcher);


        mem_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                AutoCompleteApi member = (AutoCompleteApi)
                        parent.getItemAtPosition(position);
                String memberIdName = member.getName();
                // Suggestion names are split on " - " and the first part becomes retid; for
                // example "A1 - Shop" gives "A1".
                String[] s = memberIdName.split(" - ");
                retid = s[0];


                Log.i("mem", retid);

            }
        });
    }


    public boolean validation() {
        boolean result = true;
        // Checks run in order and stop at the first failing field, which gets the error and the
        // focus. The member check also fails when the text before " - " no longer equals retid:
        // selecting "A1 - Shop" and then editing the text to "A2" is rejected.
        if (mem_id.getText().toString().equals("") || retid == null || !mem_id.getText().toString().split(" - ")[0].equals(retid)) {
            mem_id.setError(MessageClass.ENTER_MEMBERID);
            mem_id.requestFocus();
            result = false;
        } else if (edtAmount.getText().toString().equals("")) {
            edtAmount.setError(MessageClass.ENTER_AMOUNT);
            edtAmount.requestFocus();
            result = false;
        } else if (edtPerAmount.getText().toString().equals("")) {
            edtPerAmount.setError(MessageClass.ENTER_AMOUNT);
            edtPerAmount.requestFocus();
            result = false;
        } else if (edtFinalAmount.getText().toString().equals("")) {
            edtFinalAmount.setError(MessageClass.ENTER_AMOUNT);
            edtFinalAmount.requestFocus();
            result = false;
        } else if (edtPin.getText().toString().equals("")) {
            edtPin.setError(MessageClass.ENTER_PIN);
            edtPin.requestFocus();
            result = false;
        }
        // True only when every field is non-empty; numeric content is not checked here.
        return result;
    }


    @Override
    public void getLastFiveResponse(ArrayList<Report> reports) {
        // A new adapter is built on each call, replacing whatever the list showed before.
        adapter = new ReportListAdaptor(this, reports);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void networkConnectionError() {
        Toast.makeText(context, MessageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    @Override
    public void clear() {
        edtPerAmount.setText("");
        edtPerAmount.setError(null);
        edtFinalAmount.setError(null);
        edtFinalAmount.setText("");
        mem_id.setText("");
        mem_id.setError(null);
        edtAmount.setText("");
        edtAmount.setError(null);
        edtPin.setText("");
        edtPin.setError(null);
        mem_id.requestFocus();
    }

    @Override
    public String getMemberId() {
        // Requires retid to be non-null; the transfer button reaches this only after validation()
        // has confirmed that.
        return retid.toString();
    }

    @Override
    public String getAmount() {
        return edtAmount.getText().toString().trim();
    }

    @Override
    public String getFinalAmount() {
        // The presenter sends this final amount, not the base amount, as the transfer amount.
        return edtFinalAmount.getText().toString().trim();
    }

    @Override
    public String getPerAmount() {
        return edtPerAmount.getText().toString().trim();
    }

    @Override
    public String getPin() {
        return edtPin.getText().toString().trim();
    }

    @Override
    public void edtMemberIdError() {
        mem_id.setError(MessageClass.ENTER_MEMBERID);
        mem_id.requestFocus();
    }

    @Override
    public void edtFinalAmountError() {
        edtFinalAmount.setError(MessageClass.ENTER_AMOUNT);
        edtFinalAmount.requestFocus();
    }

    @Override
    public void edtAmountError() {
        edtAmount.setError(MessageClass.ENTER_AMOUNT);
        edtAmount.requestFocus();
    }

    @Override
    public void edtPinError() {
        edtPin.setError(MessageClass.ENTER_PIN);
        edtPin.requestFocus();
    }


    @Override
    public void getError() {
        alert.successAlert(MessageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void edtPerAmountError() {
        edtPerAmount.setError(MessageClass.ENTER_PIN);
        edtPerAmount.requestFocus();

    }
    @Override
    public void dataNotAvailable() {
        Toast.makeText(context, MessageClass.DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
    }

    @Override
    public void messageStatus(String status) {
        alert.successAlert(status);
    }

    @Override
    public void autoCompleteTextAdapter(List<DownlineListPojo> downlineListPojos) {
        // Each pojo's member id-name becomes a suggestion. The adapter is rebuilt and bound after
        // every addition, and an empty list sets no adapter. A threshold of 1 shows suggestions
        // after one typed character.
        for (DownlineListPojo pojo : downlineListPojos) {
            autoCompleteApis.add(new AutoCompleteApi(pojo.getMemberIdName()));
            AutoCompleteTextAdapter adapter = new AutoCompleteTextAdapter(context,
                    R.layout.activity_adasdf, autoCompleteApis);

            mem_id.setAdapter(adapter);
            mem_id.setThreshold(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns to LoginActivity with CLEAR_TOP, which finishes the activities above it in the back
     * stack. It also passes an EXIT extra for that screen to act on.
     */
    public void errorvalidation() {
        Intent intent = new Intent(getApplicationContext(),
                LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }
}
