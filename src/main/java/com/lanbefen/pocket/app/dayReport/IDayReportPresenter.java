package com.lanbefen.pocket.app.dayReport;

import java.util.List;

public interface IDayReportPresenter {
    //getData called for asynck task for on post execute method
    void getData(List<DayReportPojo> dayReportPojos);

    //if there is error on contect to web then
    void getError(List<DayReportPojo> dayReportPojos);

    //on btnshow button click we check user enterd edttext filed are not empty
    void btnShowButtonClilck();

    //when cliccks on edt text this method is called
    void getDate();
}
