/*
 * Callbacks the presenter uses to show report rows, an error message, or a network-failure toast.
 */
package com.lanbefen.pocket.app.last10Report;

import com.lanbefen.pocket.app.json.Last10Pojo;

import java.util.List;

public interface ILast10ReportView {

    void last10ResponseErrorMessage(String message);

    void messageAdapterList(List<Last10Pojo> last10PojoList);

    void networkErrorToast();

}
