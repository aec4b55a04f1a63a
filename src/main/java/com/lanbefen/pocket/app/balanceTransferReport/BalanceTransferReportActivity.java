/*
 * Balance transfer report screen: the user picks a report type from a spinner and a date from a
 * picker, then presses Show. After validation and a connectivity check, the presenter reads the
 * type code and date back through getReportType and getDate and runs the network model. The
 * model's result comes back through this activity to fill the list or show a no-data alert.
 * reportType and sendDate hold the selections between the pickers and the button press. sendDate
 * stays null until a date is chosen.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.BalanceTransferReportadapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.BalanceTranferpojo;
import com.lanbefen.pocket.app.util.Common;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.Calendar;
import java.util.List;

public class BalanceTransferReportActivity extends AppCompatActivity implements IBalanceTransferReportView{
    String[] array_type = {"Select Type", "Receiver", "Transfer"};
    AlertImpl alert;
    BalanceTransferReportPresenterImpl balanceTransferReportPresenter;
    Calendar myCalendar;
    Context context = this;
    DatePickerDialog.OnDateSetListener date;
    EditText edtDate;
    ListView listView;
    NetworkState ns = new NetworkState();
    ProgressDialog pDialog;
    Button btnShow;
    String baltype;
    Spinner spType;
    String sendDate, reportType;
    MessageClass messageClass;

    /**
     * Called first in onCreate to show the launcher icon and the report title in the support
     * action bar.
     */
    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_BALANCE_TRANSFER_REPORT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLogo();
        setContentView(R.layout.activity_balance_transfer_report);
        // The presenter keeps this activity as its view and calls back through
        // IBalanceTransferReportView.
        balanceTransferReportPresenter = new BalanceTransferReportPresenterImpl(this);
        alert = new AlertImpl(this);

        spType = (Spinner) findViewById(R.id.sp_type);
        edtDate = (EditText) findViewById(R.id.edtdate);
        listView = (ListView) findViewById(R.id.list_lastfive);
        btnShow = (Button) findViewById(R.id.btnshow);

        ArrayAdapter<String> adp = new ArrayAdapter<String>(BalanceTransferReportActivity.this,
                android.R.layout.simple_spinner_item, Common.report_type_spinner);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adp);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                // The selected position indexes a parallel code array, so report_type_spinner and
                // report_type_spinnercode must keep the same length and order. Position 0 also
                // yields a code, which validation then rejects.
                reportType = Common.report_type_spinnercode[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Calendar on each click opens the picker on today's date rather than on
                // the last date chosen.
                myCalendar = Calendar.getInstance();
                // date is read when the field is clicked, not while onCreate runs, so assigning
                // the listener further down in onCreate still works.
                new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Builds a ddMMyyyy string. The picker's month is zero-based, so day 5 with
                // monthOfYear 0 becomes 05, then 01, then the four-digit year.
                String getdate = String.format("%02d%02d%d", dayOfMonth,
                        monthOfYear + 1, year);
                // sendDate keeps the ddMMyyyy form for the server, while the field shows the same
                // day as day, full month name and year.
                sendDate = Common.getTime(getdate, "ddMMyyyy", "ddMMyyyy");
                String date = Common.getTime(getdate, "ddMMyyyy", "dd MMMM yyyy");
                edtDate.setText(date);
                // Clears any earlier select-date error that validation placed on the field.
                edtDate.setError(null);
            }
        };

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the connectivity check, so an incomplete form never
                // reaches the presenter.
                if (validation()) {
                    if (ns.isInternetAvailable(context)) {
                        balanceTransferReportPresenter.runBalanceTransferReportModel();
                    } else {

                        balanceTransferReportPresenter.networkConnectionError();
                    }

                }
            }
        });
    }

    /**
     * Returns true only when a spinner entry after the first placeholder is chosen and the date
     * field is non-empty. The type is checked first and failure shows a toast; a missing date
     * shows a field error and takes focus.
     */
    public boolean validation() {
            if (spType.getSelectedItemPosition()<1) {
                Toast.makeText(getApplicationContext(), messageClass.SELECT_TYPE, Toast.LENGTH_SHORT).show();
                return false;
            } else if (edtDate.getText().toString().equals("")) {
                edtDate.setError(messageClass.SELECT_DATE);
                edtDate.requestFocus();
                return false;
            } else {
                return true;
            }

    }

    @Override
    public void networkError() {
        Toast.makeText(context, messageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    @Override
    public void dataNotFoundError() {
        // Shows the same alert as recordnotFound; the presenter uses the two for different server
        // outcomes.
        alert.successAlert(messageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void balanceTransferReportAdapter(List<BalanceTranferpojo> list) {
        // A new adapter per result replaces whatever rows the list showed before.
        BalanceTransferReportadapter balanceadapter = new BalanceTransferReportadapter(BalanceTransferReportActivity.this, list);
        listView.setAdapter(balanceadapter);
    }

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public String getDate() {
        return sendDate;
    }

    @Override
    public void recordnotFound() {
        alert.successAlert(messageClass.DATA_NOT_AVAILABLE);
    }
}
