/*
 * Lets the user pick a day and shows that day's report as a list with success and failure counts,
 * acting as the view for DayReportPresenterImpl. Tapping the date field goes through the presenter
 * back to getDate, which opens a picker whose listener stores the chosen day in sendDate. Tapping
 * Show opens the progress dialog and asks the presenter to check sendDate and start
 * DayReportModel; the presenter answers through edtDateError, getError, dataNotFound or
 * messageAdapterList, each of which closes the dialog.
 */
package com.lanbefen.pocket.app.dayReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.MessageAdapterList;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;
import com.lanbefen.pocket.app.util.Common;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.Calendar;
import java.util.List;

public class DayReportActivity extends AppCompatActivity implements IDayReportView {
    CustomProgressDialog pDialog;
    AlertImpl alert;
    Button btnShow;
    TextView edtDate, txtSuccess, txtFail;
    ListView listView;

    MessageClass messageClass;

    String Date;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    DayReportPresenterImpl dayReportPresenter;
    /**
     * Captures the activity itself for the picker dialog and the list adapter.
     */
    Context context = DayReportActivity.this;
    /**
     * Stays empty until a date is picked; the presenter treats empty as no date and calls
     * edtDateError.
     */
    String sendDate = "";
    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_DAY_REPORT);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report);
        setLogo();
        pDialog = new CustomProgressDialog(DayReportActivity.this);
        alert = new AlertImpl(this);
        edtDate = (TextView) findViewById(R.id.edtdate);
        btnShow = (Button) findViewById(R.id.btnshow);
        listView = (ListView) findViewById(R.id.list_lastfive);
        txtSuccess = (TextView) findViewById(R.id.txtSuccess);
        txtFail = (TextView) findViewById(R.id.txtFail);
        //instiate daily report present implimentation
        dayReportPresenter = new DayReportPresenterImpl(this);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the date is checked, so the error and result callbacks below each
                // dismiss it.
                pDialog.showPDialog();
                // we call daily report presenter implimentation button show method
                dayReportPresenter.btnShowButtonClilck();
            }
        });
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dayReportPresenter.getDate();
            }
        });
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker returns a zero-based month, hence month + 1: day 7 with month index 0
                // yields the prefix 0701, followed by the year.
                String date = String.format("%02d%02d%d", day, month + 1, year);
                sendDate = Common.getTime(date, "ddMMyyyy", "ddMMyyyy");

                // The same picked day, reformatted with a spelled-out month for display only;
                // sendDate keeps the ddMMyyyy form.
                String sendOnlyDate = Common.getTime(date, "ddMMyyyy", "dd MMMM yyyy");
                edtDate.setText(sendOnlyDate);
                // Clears the error that edtDateError put on the field.
                edtDate.setError(null);
            }
        };
    }

    @Override
    public void edtDateError() {
        pDialog.dismissPDialog();
        edtDate.setError(MessageClass.SELECT_DATE);
        edtDate.requestFocus();
    }

    @Override
    public Calendar getDate() {
        // Opens the picker at today's date; the choice arrives later through the listener held in
        // date, not through the returned Calendar.
        myCalendar = Calendar.getInstance();

        new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        return myCalendar;
    }

    @Override
    public String date() {
        return sendDate;
    }

    @Override
    public void getError() {
        pDialog.dismissPDialog();
        alert.successAlert(MessageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void messageAdapterList(List<DayReportPojo> dayReportPojos) {
        pDialog.dismissPDialog();
        // Counts only exact, case-sensitive SUCCESS and FAIL statuses, so statuses SUCCESS, FAIL
        // and PENDING give 1 and 1. The presenter calls this once per item whose status lacks Data
        // not found, each time with the whole list, so repeated calls rebuild the same counts and
        // adapter.
        int success = 0, fail = 0;
        for (DayReportPojo dayReportPojo : dayReportPojos) {
            if (dayReportPojo.getStatus().equals("SUCCESS")) {
                success++;
            } else if (dayReportPojo.getStatus().equals("FAIL")) {
                fail++;
            }
        }
        txtSuccess.setText(String.valueOf(success));
        txtFail.setText(String.valueOf(fail));
        MessageAdapterList adaptor = new MessageAdapterList(context, dayReportPojos);
        listView.setAdapter(adaptor);
    }

    @Override
    public void dataNotFound() {
        pDialog.dismissPDialog();
        alert.successAlert(MessageClass.DATA_NOT_AVAILABLE);
    }
}
