/*
 * Presenter contract: start the report fetch, receive its parsed rows, or report a lost network.
 */
package com.lanbefen.pocket.app.last10Report;

import com.lanbefen.pocket.app.json.Last10Pojo;

import java.util.List;

public interface ILast10ReportPresenter {

    void runLast10Model();
    void getLast10Response(List<Last10Pojo> lastStatusPojoList);
    void networkConnectionError();
}
