/*
 * Screen that lets the user pick a report type and a day range from two spinners and shows the
 * matching purchase report in a list. Each spinner's selection is stored as a code from a parallel
 * array in Common, which the presenter reads back through getType and getDays. Tapping Show
 * validates both spinners, checks connectivity, and then asks the presenter to start the request.
 * Results and errors come back through the view methods, which fill the list or show a toast or
 * alert.
 */
package com.lanbefen.pocket.app.purchaseReport;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.PurchaseAdapterlist;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.util.Common;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.List;

public class PurchaseReportActivity extends AppCompatActivity implements IPurchaseReportView {
    Context context = this;

    Spinner spDays, spType;
    EditText edtDate;
    Button btnShow;
    String typeCode, daycode;
    PurchaseReportPresenterImpl purchaseReportPresenter;
    NetworkState ns = new NetworkState();
    AlertImpl alert;
    MessageClass messageClass;

    ListView listView;
    List<PurchaseReportPojo> list;

    private void setLogo() {
        // Sets up the action bar to show the launcher icon as its logo, with the purchase report
        // title.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_PURCHASE_REPORT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        setLogo();
        // The presenter keeps this activity as its view, so results reach the screen only through
        // the view methods below.
        purchaseReportPresenter = new PurchaseReportPresenterImpl(this);

        spDays = (Spinner) findViewById(R.id.sp_days);
        spType = (Spinner) findViewById(R.id.sp_type);
        edtDate = (EditText) findViewById(R.id.edtdate);
        listView= (ListView) findViewById(R.id.list_lastfive);
        btnShow = (Button) findViewById(R.id.btn_Show);
        alert =new AlertImpl(this);

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, so no request is sent while either spinner is still on
                // its first item; when offline, the presenter only routes the error back to
                // networkStateError.
                if (validation()) {
                    if (NetworkState.isInternetAvailable(context))
                        purchaseReportPresenter.purchaseReportModel();
                    else
                        purchaseReportPresenter.networkStateError();
                }
            }
        });
   /*for type spinner*/
        ArrayAdapter<String> type_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Common.type_spinner);
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(type_adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes a code array parallel to the displayed names, so
                // Common.type_spinnercode must be at least as long as Common.type_spinner;
                // typeCode stays null until a selection event fires.
                typeCode = Common.type_spinnercode[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

   /*for day code spinner*/
        ArrayAdapter<String> day_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, Common.day_spinnername);
        day_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDays.setAdapter(day_adapter);
        spDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same parallel-array lookup for the day range; daycode is the value the presenter
                // sends as the day code.
                daycode = Common.day_spinnercode[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /*Validation Fields*/
    public boolean validation() {
        // Position 0 of each spinner counts as no choice, so an index below 1 fails; the type is
        // checked before the days, and only the first failure is shown.
        if (spType.getSelectedItemPosition() < 1) {
            Toast.makeText(getApplicationContext(), MessageClass.SELECT_TYPE, Toast.LENGTH_SHORT).show();
            return false;
        } else if (spDays.getSelectedItemPosition() < 1) {
            Toast.makeText(getApplicationContext(), MessageClass.SELECT_DAYS, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void spTypeError() {
        Toast.makeText(context, MessageClass.SELECT_TYPE, Toast.LENGTH_SHORT).show();
        // Moving focus to the spinner points the user at the field that still needs a choice.
        spType.requestFocus();
    }

    @Override
    public void spDaysError() {
        Toast.makeText(context, MessageClass.SELECT_DAYS, Toast.LENGTH_SHORT).show();
        spDays.requestFocus();
    }

    @Override
    public void networkStateError() {
        Toast.makeText(context, MessageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getType() {
        return typeCode;
    }

    @Override
    public String getDays() {
        return daycode;
    }

    @Override
    public void dataNotFoundError() {
        alert.successAlert(MessageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void purchaseAdapterList(List<PurchaseReportPojo> p) {
        // A new adapter replaces the list content on each call, so only the latest list is shown.
        PurchaseAdapterlist adapter=new PurchaseAdapterlist(context,p);
        listView.setAdapter(adapter);


    }

    @Override
    public void puchaseError(String data) {
        alert.successAlert(MessageClass.DATA_NOT_AVAILABLE);
    }
}
