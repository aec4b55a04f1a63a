/*
 * What the report screen offers its presenter: the chosen type and date, plus ways to show rows or
 * errors.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

import com.lanbefen.pocket.app.json.BalanceTranferpojo;

import java.util.List;

public interface IBalanceTransferReportView {
    void networkError();

    String getDate();

    String getReportType();

    void balanceTransferReportAdapter(List<BalanceTranferpojo> pojoList);

    void dataNotFoundError();

    void recordnotFound();
}
