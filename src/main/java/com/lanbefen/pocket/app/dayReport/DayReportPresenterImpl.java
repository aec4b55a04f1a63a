package com.lanbefen.pocket.app.dayReport;

import android.util.Log;

import java.util.List;

//daily report presenter implimentation
public class DayReportPresenterImpl implements IDayReportPresenter {
    IDayReportView iDayReportView;

    //constructor to get reference of the day report view
    public DayReportPresenterImpl(IDayReportView iDayReportView) {
        this.iDayReportView = iDayReportView;
    }

    //called from the async task's onPostExecute when the report was received
    @Override
    public void getData(List<DayReportPojo> dayReportPojos) {
        // The view is called once per item, so a list of n reports rebuilds the adapter n times,
        // and an empty list calls nothing, leaving the dialog open.
        for (DayReportPojo dayReportPojo : dayReportPojos) {
            try {
                //if web services returs datanot found
                if (dayReportPojo.getStatus().contains("Data not found")) {
                    iDayReportView.dataNotFound();
                } else {
                    //if data available is passed to messageadapterlist to shwo on list
                    iDayReportView.messageAdapterList(dayReportPojos);
                }
            } catch (Exception e) {
                iDayReportView.dataNotFound();
            }
        }
    }

    //if there is error on contect to web then
    @Override
    public void getError(List<DayReportPojo> dayReportPojos) {
        iDayReportView.getError();
    }

    //on btnshow button click we check user enterd edttext filed are not empty
    @Override
    public void btnShowButtonClilck() {
        // An empty string means no date has been picked yet.
        if (iDayReportView.date().equals("")) {
            iDayReportView.edtDateError();
        } else {
            //run web service for daily report
            runDayReportAsynk();
        }
    }

    //when cliccks on edt text this method is called
    @Override
    public void getDate() {
        iDayReportView.getDate();
    }

    //run daily report asynctask to call daily report service in async background thread
    public void runDayReportAsynk() {
        String sendDate = iDayReportView.date();
        DayReportModel webTask = new DayReportModel();
        webTask.delegate = this;
        // The presenter is the delegate, so results come back through getData or getError.
        webTask.execute(sendDate);
        Log.e("sendDate", sendDate);
    }
}
