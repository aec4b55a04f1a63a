/*
 * Operations the statement report presenter needs from its screen: showing rows or errors, marking
 * the date field and reading the chosen date.
 */
package com.lanbefen.pocket.app.statmentReport;

import java.util.ArrayList;
import java.util.Calendar;

public interface IStatementReportView {

    void edtDateError();
    void statmentAdapterList(ArrayList<StatementReportPojo> pojo);
    void getError();
    Calendar getDate();
    void dataNotFound();
    String date();

}
