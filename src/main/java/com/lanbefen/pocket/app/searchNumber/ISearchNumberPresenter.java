/*
 * Callbacks the screen and the background request use to reach the presenter: start a search,
 * report input or network errors, and deliver the result rows or a failed status.
 */
package com.lanbefen.pocket.app.searchNumber;

import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;

import java.util.List;

/**
 * Interface for Presenter
 */
public interface ISearchNumberPresenter {
    void getSearchMobileNo(List<SearchMobileNumberpojo> list_searchmobileno);

    void networkErrorToast();

    void getErrorMessage(SearchNumberStatusPojo searchNumberstatuspojo);

    void edtNumberError();

    void runSearchNumberModel();
}
