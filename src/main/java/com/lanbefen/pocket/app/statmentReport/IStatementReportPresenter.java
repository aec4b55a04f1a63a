/*
 * Actions the statement report screen and its model call on the presenter, including the model's
 * result and error callbacks.
 */
package com.lanbefen.pocket.app.statmentReport;

import java.util.ArrayList;

public interface IStatementReportPresenter {

    void btnShowButtonClilck();
    void getDate();
    void getResponce(ArrayList<StatementReportPojo> list);
    void gerErrorMsg(String error);
    void runStatmentReport();

}
