package com.lanbefen.pocket.app.searchNumber;

import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;

import java.util.List;

/**
 * SearchNumberPresenterImpl implements the ISearchNumberPresenter.
 */
public class SearchNumberPresenterImpl implements ISearchNumberPresenter {
    ISearchNumberView iSearchNumberView;
    /*initializa the interefaces*/
    public SearchNumberPresenterImpl(ISearchNumberView searchMobileNo_iView) {
        iSearchNumberView = searchMobileNo_iView;
    }

    /*Calling the edittext number field error in the interface*/
    @Override
    public void edtNumberError() {
        iSearchNumberView.edtNumberError();
    }

    /*Calling the searchnumber webservices in the model and interface*/
    @Override
    public void runSearchNumberModel() {
        // Reads the input on the UI thread before the task starts, since the background thread
        // must not touch views.
        String search_number_text = iSearchNumberView.getSearchNumber();
        // AsyncTask allows only one execute per instance, so a new model is created for each
        // search.
        SearchNumberModel searchNumberModel = new SearchNumberModel();
        searchNumberModel.delegate = this;
        searchNumberModel.execute(search_number_text);

    }

    /*Get the response of search number from web services and display the task in the interface*/
    @Override
    public void getSearchMobileNo(List<SearchMobileNumberpojo> list_searchmobileno_pojo) {
        // Calls the view once per item with the whole list, so the view is rebuilt n times; an
        // empty list leaves the previous results on screen.
        for (SearchMobileNumberpojo searchmobileno_pojo : list_searchmobileno_pojo) {
            iSearchNumberView.searchNumberMessageList(list_searchmobileno_pojo);
        }
    }
    /*Display the network error in the interface*/
    @Override
    public void networkErrorToast() {
        iSearchNumberView.networkErrorToast();
    }
    /*get Error message from json and display the task in the interface*/
    @Override
    public void getErrorMessage(SearchNumberStatusPojo searchNumberstatuspojo) {
        iSearchNumberView.dataNotAvailableError(searchNumberstatuspojo);
    }
}
