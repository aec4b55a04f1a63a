/*
 * Operations the presenter calls on the screen: read the trimmed number, then show the matching
 * rows, an error status, a field error or a network toast.
 */
package com.lanbefen.pocket.app.searchNumber;

import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;

import java.util.List;

/**
 * Interface For View
 */
public interface ISearchNumberView {
    void searchNumberMessageList(List<SearchMobileNumberpojo> searchmobileno_pojo);

    void dataNotAvailableError(SearchNumberStatusPojo searchNumberstatuspojo);

    void edtNumberError();

    void networkErrorToast();

    String getSearchNumber();
}
