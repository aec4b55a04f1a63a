/*
 * Calls the report presenter accepts: one starts a fetch, one reports no connectivity, and two
 * carry the model's outcomes.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

import com.lanbefen.pocket.app.json.BalanceTranferpojo;

import java.util.List;

public interface IBalanceTransferReportPresenter {
    void getBalanceTransferReport(List<BalanceTranferpojo> pojoList);

    void networkConnectionError();

    void runBalanceTransferReportModel();

    void getError(List<BalanceTranferpojo> pojoList);
}
