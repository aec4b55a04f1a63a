/*
 * Statement report screen: the user taps the date field to pick a day, then taps Show to fetch and
 * list that day's statement. Clicks go to StatementReportPresenterImpl, which reads the chosen day
 * back through date(). Results return as statmentAdapterList, dataNotFound or getError. The picked
 * day is kept in sendDate as ddMMyyyy for the request, and is shown in the field as day, full
 * month name and year.
 */
package com.lanbefen.pocket.app.statmentReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.StatementReportAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.util.Common;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.ArrayList;
import java.util.Calendar;

public class StatementReportActivity extends AppCompatActivity implements IStatementReportView{

    Context context = this;
    AlertImpl alert ;
    EditText edtDate;
    Button btnShow;
    MessageClass messageClass;
    ListView listView;
    StatementReportPresenterImpl statementReportPresenter;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Stays empty until a date is picked; the presenter treats the empty string as no date chosen.
     */
    public String sendDate = "";


    Calendar myCalendar;
    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_STATEMENT_REPORT);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report);
        setLogo();
        alert = new AlertImpl(this);

        edtDate = (EditText) findViewById(R.id.edtdate);
       btnShow = (Button)findViewById(R.id.btnshow);
        listView = (ListView) findViewById(R.id.list_lastfive);
        statementReportPresenter = new StatementReportPresenterImpl(this);

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statementReportPresenter.btnShowButtonClilck();
            }
        });

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statementReportPresenter.getDate();
            }
        });

         // Assigned here so it exists before getDate first opens the dialog on a date-field click.
         date = new DatePickerDialog.OnDateSetListener() {
             @Override
             public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                 // DatePicker months start at zero, hence the +1; day 7 with monthOfYear 0 gives
                 // "0701" followed by the year, matching the ddMMyyyy pattern below.
                 String pickedDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);

                 sendDate = Common.getTime(pickedDate, "ddMMyyyy", "ddMMyyyy");

                 String display = Common.getTime(pickedDate, "ddMMyyyy", "dd MMMM yyyy");
                 edtDate.setText(display);
                 // Clears any error that edtDateError put on the field.
                 edtDate.setError(null);

             }
         };




    }

    @Override
    public void edtDateError() {
        edtDate.setError(messageClass.SELECT_DATE);
        edtDate.requestFocus();
    }
    @Override
    public Calendar getDate(){


        // The dialog opens on the current day, and the returned Calendar holds today, not the
        // chosen date; the chosen date arrives later through the date listener.
        myCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

        return myCalendar;

    }

    @Override
    public void getError() {this.alert.successAlert(messageClass.DATA_NOT_AVAILABLE);

    }



    @Override
    public void statmentAdapterList(ArrayList<StatementReportPojo> pojo) {

        StatementReportAdapter statementAdapter = new StatementReportAdapter(context, pojo);
        // Each call builds a fresh adapter, replacing whatever the list showed before.
        listView.setAdapter(statementAdapter);
    }

    @Override
    public void dataNotFound() {

        alert.successAlert(messageClass.DATA_NOT_AVAILABLE);

    }

    @Override
    public String date() {
        return sendDate;
    }
}
