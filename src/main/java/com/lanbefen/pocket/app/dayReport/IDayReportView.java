package com.lanbefen.pocket.app.dayReport;

import java.util.Calendar;
import java.util.List;

public interface IDayReportView {

    //if edittext are empty or not selected
    void edtDateError();

    //when cliccks on edt text this method is called
    Calendar getDate();
    //a string from which we get the date send to the server to getData
    String date();
    //if there is error on contect to web then
    void getError();
    //getData then pass  the datareport list to show in list
    void messageAdapterList(List<DayReportPojo> dayReportPojos);
    //if no result found
    void dataNotFound();

}
