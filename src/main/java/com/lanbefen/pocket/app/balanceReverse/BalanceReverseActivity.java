/*
 * Screen for reversing balance from a downline member. The user picks a member from suggestions
 * and enters an amount and a percentage. A final amount is derived live from those two and later
 * sent as a negative value together with the PIN. The activity acts as the view for
 * BalanceReversePresenterImpl, which starts background requests for the member list, the last five
 * responses and the reversal itself. The presenter then calls back here to fill the suggestions,
 * the report list, alerts and field errors. The picked member id is kept in retid and must still
 * match the field text when Reverse is pressed.
 */
package com.lanbefen.pocket.app.balanceReverse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.AutoCompleteApi;
import com.lanbefen.pocket.app.adapter.AutoCompleteTextAdapter;
import com.lanbefen.pocket.app.adapter.Report;
import com.lanbefen.pocket.app.adapter.ReportListAdaptor;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.ArrayList;
import java.util.List;

public class BalanceReverseActivity extends AppCompatActivity implements IBalanceReverseView {
    /**
     * Member field; its suggestions come from the downline list, and picking one sets retid.
     */
    AutoCompleteTextView mem_id;
    EditText edtAmount, edtPerAmount, edtFinalAmount, edtPin;
    /**
     * Suggestion entries built from the downline list; autoCompleteTextAdapter appends to it.
     */
    ArrayList<AutoCompleteApi> autoCompleteApis = new ArrayList<AutoCompleteApi>();
    Context context = this;
    NetworkState ns = new NetworkState();
    SwipeRefreshLayout swipeView;
    Button btnReverse, btnCancel;
    ListView listView;
    String sendurl, Pin;
    ReportListAdaptor adapter;
    BalanceReversePresenterImpl balanceReversePresenter;
    AlertImpl alert;
    /**
     * retid holds the id part of the last picked suggestion and stays null until one is picked;
     * validation and getMemberId depend on it.
     */
    String msgstring, retid;

    /**
     * Shows the launcher icon as logo and the screen title in the support action bar, which the
     * activity theme must provide for these calls to work.
     */
    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_BALANCE_REVERSE);
    }
    MessageClass messageClass;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balreverse);
        listView= (ListView)findViewById(R.id.reachlistMessages);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edtPerAmount=(EditText)findViewById(R.id.edtperamount);
        edtFinalAmount=(EditText)findViewById(R.id.edtfinalamount);
        mem_id=(AutoCompleteTextView)findViewById(R.id.edtmemberid);
        edtAmount=(EditText)findViewById(R.id.edtamount);
        alert=new AlertImpl(this);
        edtPin=(EditText)findViewById(R.id.edtpin);
        listView= (ListView)findViewById(R.id.reachlistMessages);
        btnReverse=(Button)findViewById(R.id.btnReverse);
        btnCancel=(Button)findViewById(R.id.btn_clear);

        edtFinalAmount.getText().toString().trim();

        setLogo();
        // The presenter must exist before the network check below, since both branches call into
        // it.
        balanceReversePresenter=new BalanceReversePresenterImpl(this);

        // With a connection, the member list and the last five responses load in separate
        // background tasks, and their results arrive later through autoCompleteTextAdapter and
        // getLastFiveResponse; without one, only a toast is shown and neither list is loaded.
        if (ns.isInternetAvailable(context)) {
            balanceReversePresenter.runBalTranDownlineListAsynk();
            balanceReversePresenter.runLastFiveResponse();
        } else {
            balanceReversePresenter.networkConnectionError();
        }
        swipeView = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner for a fixed 3000 ms, then hides it and reloads only the last
                // five responses; the member suggestions are not refreshed.
                swipeView.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeView.setRefreshing(false);
                        balanceReversePresenter.runLastFiveResponse();
                    }
                }, 3000);
            }
        });
        btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is checked before the network, so an offline user first sees field
                // errors; a passing form is submitted through the presenter, which reads the
                // member id, negated final amount and PIN back from this activity.
                if(validation()) {
                    if (ns.isInternetAvailable(context)) {
                        balanceReversePresenter.balanceTransferModel();
                    } else {
                        balanceReversePresenter.networkConnectionError();
                    }
                }
        }
    });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceReversePresenter.clear();
            }
        });
        // One watcher is shared by the amount and percentage fields, so editing either recomputes
        // the final amount.
        TextWatcher finalAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("User before",charSequence.toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Final amount is the amount plus that percentage of it, cut to an int: amount 200
                // with 5 percent gives 200 + 2 * 5 = 210, and 150 with 3 percent gives 154.5,
                // stored as 154. If either field is empty or not a number, parsing throws, the
                // catch logs it and the final field keeps its previous value.
                try {
                    Double Per = Double.parseDouble(edtPerAmount.getText().toString());
                    Amount = Double.parseDouble(edtAmount.getText().toString());
                    int Result = (int) (Amount + (Amount / 100) * Per);
                    edtFinalAmount.setText("" + Result);
                    Log.i("User entered", String.format("Amount:%s, per:%s, Final:%s",
                            edtAmount.getText().toString(), edtPerAmount.getText().toString(), edtFinalAmount.getText()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("State", e.getMessage());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("User After ", editable.toString());
            }
        };
        edtPerAmount.addTextChangedListener(finalAmountWatcher);
        edtAmount.addTextChangedListener(finalAmountWatcher);
        // Suggestion names are split on " - " and the first part kept as the id, so an entry such
        // as "A1 - Name" sets retid to "A1"; typing over the field later does not reset retid, and
        // validation catches the mismatch instead.
        mem_id.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] selection = ((AutoCompleteApi) parent.getItemAtPosition(position)).getName().split(" - ");
                retid = selection[0];
                Log.i("mem",retid);
            }
        });
    }
    String Memberid, Finalamount;
    /**
     * Amount keeps the last amount parsed by the text watcher.
     */
    Double Amount;
    /**
     * ReverseAmount holds the negated final amount produced by getFinalAmount.
     */
    String type,ReverseAmount;
    /**
     * Builds a fresh adapter on each call, so the list shows only the latest batch of reports.
     */
    public void getLastFiveResponse(ArrayList<Report> reportArrayList){
        adapter=new ReportListAdaptor(this,reportArrayList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void networkConnectionError() {
        Toast.makeText(context,messageClass.NETWORK_CONNECTION_ERROR,Toast.LENGTH_LONG).show();
    }

    /**
     * Empties every input and its error and returns focus to the member field; retid is not reset,
     * but the emptied member field fails validation until a member is entered again.
     */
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

    /**
     * Checks member, amount, percentage, final amount and PIN in that order; the first failing
     * field gets an error and focus, and later fields are not checked. Returns true only when all
     * pass. The member passes only if the field is non-empty, a suggestion was picked, and the
     * text before " - " still equals the picked id.
     */
    public boolean validation(){
        if (!mem_id.getText().toString().equals("")) {
            if (retid != null && mem_id.getText().toString().split(" - ")[0].equals(retid)) {
                if (edtAmount.getText().toString().equals("")) {
                    edtAmount.setError(messageClass.ENTER_AMOUNT);
                    edtAmount.requestFocus();
                } else {
                    if (edtPerAmount.getText().toString().equals("")) {
                        edtPerAmount.setError(messageClass.ENTER_AMOUNT);
                        edtPerAmount.requestFocus();
                    } else {
                        if (edtFinalAmount.getText().toString().equals("")) {
                            edtFinalAmount.setError(messageClass.ENTER_AMOUNT);
                            edtFinalAmount.requestFocus();
                        } else {
                            if(edtPin.getText().toString().equals("")){
                                edtPin.setError(messageClass.ENTER_PIN);
                                edtPin.requestFocus();
                            } else {
                                return true;
                            }
                        }
                    }
                }
            } else {
                mem_id.setError(messageClass.ENTER_MEMBERID);
                mem_id.requestFocus();
            }
        } else {
            mem_id.setError(messageClass.ENTER_MEMBERID);
            mem_id.requestFocus();
        }
        return false;
    }

    /**
     * Reached from the submit path only after validation has passed, which ensures retid is not
     * null.
     */
    @Override
    public String getMemberId() {
       return retid.toString();
    }

    /**
     * Closes the screen; the presenter calls this when a request reports an error.
     */
    @Override
    public void getError() {
        onBackPressed();
    }

    @Override
    public String getAmount() {
        return edtAmount.getText().toString().trim();
    }

    /**
     * Validation ensures the final field is non-empty, and the watcher writes an int there; the
     * sign is flipped so 210 is sent as "-210", while text that is not an integer would make
     * parseInt throw.
     */
    @Override
    public String getFinalAmount() {
        String finalAmount = edtFinalAmount.getText().toString().trim();
        ReverseAmount = String.valueOf(0 - Integer.parseInt(finalAmount));
        Log.i("Amount", finalAmount);
        Log.i("Reverse Amount", ReverseAmount);
        return ReverseAmount;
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
        mem_id.setError(messageClass.ENTER_MEMBERID);
        mem_id.requestFocus();
    }

    @Override
    public void edtFinalAmountError() {
        edtFinalAmount.setError(messageClass.ENTER_AMOUNT);
        edtFinalAmount.requestFocus();
    }

    @Override
    public void edtAmountError() {
            edtAmount.setError(messageClass.ENTER_AMOUNT);
            edtAmount.requestFocus();
    }

    @Override
    public void edtPinError() {
        edtPin.setError(messageClass.ENTER_PIN);
        edtPin.requestFocus();
    }

    @Override
    public void edtPerAmountError() {
        edtPerAmount.setError(messageClass.ENTER_AMOUNT);
        edtPerAmount.requestFocus();
    }

    @Override
    public void dataNotAvailable() {
        Toast.makeText(context,messageClass.DATA_NOT_AVAILABLE,Toast.LENGTH_LONG).show();
    }
    /**
     * Adds one suggestion per downline entry to the field-held list, then attaches a new adapter;
     * a threshold of 1 shows suggestions after the first typed character.
     */
    @Override
    public void autoCompleteTextAdapter(List<DownlineListPojo> list) {
        for (DownlineListPojo pojo : list) {
            autoCompleteApis.add(new AutoCompleteApi(pojo.getMemberIdName()));
        }
        AutoCompleteTextAdapter adapter = new AutoCompleteTextAdapter(context, R.layout.activity_adasdf, autoCompleteApis);
        mem_id.setAdapter(adapter);
        mem_id.setThreshold(1);
    }
    /**
     * Every status message from the presenter is shown as a success alert, including texts routed
     * through messageError.
     */
    @Override
    public void messageStatus(String msg){
        alert.successAlert(msg);
    }
}
