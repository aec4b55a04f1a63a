/*
 * Connects the statement report screen to StatementReportModel. Pressing Show with no date marks
 * the date field; otherwise a new model task runs with the view's date, and its rows or errors
 * come back here to be shown.
 */
package com.lanbefen.pocket.app.statmentReport;

import android.util.Log;

import java.util.ArrayList;

public class StatementReportPresenterImpl implements IStatementReportPresenter {

    IStatementReportView iStatementReportView;

    public StatementReportPresenterImpl(IStatementReportView iStatementReportView) {
        this.iStatementReportView = iStatementReportView;
    }

    @Override
    public void getResponce(ArrayList<StatementReportPojo> list) {

        for (StatementReportPojo info : list){
            String responseStatus = info.getStatus();

            // The first row whose status carries either server message ends processing with
            // dataNotFound; a null status throws, and parseJSON's try turns that into gerErrorMsg.
            if (responseStatus.contains("Invalid user") || responseStatus.contains("No record found"))
            {
                iStatementReportView.dataNotFound();
                return;
            }

            iStatementReportView.statmentAdapterList(list);
        }

        iStatementReportView.statmentAdapterList(list);

    }

    @Override
    public void gerErrorMsg(String error) {

        iStatementReportView.getError();
    }

    @Override
    public void btnShowButtonClilck() {
        if (iStatementReportView.date().equals("")){
            iStatementReportView.edtDateError();
        }
        else{

            runStatmentReport();
        }
    }
    @Override
    public void getDate() {

        iStatementReportView.getDate();

    }

    @Override
    public void runStatmentReport() {
        String dateString= iStatementReportView.date();
        // A fresh task is made for each run because an AsyncTask can execute only once.
        StatementReportModel statementReportModel = new StatementReportModel();
        statementReportModel.delegate = this;

        statementReportModel.execute(dateString);

        Log.e("sendDate",dateString);
    }

}
