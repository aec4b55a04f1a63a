/*
 * Screen where the user enters a mobile number and sees the transactions found for it. The search
 * button checks that the trimmed field is not blank and that the internet is reachable, then asks
 * the presenter to run the request; the presenter reads the number back through getSearchNumber
 * and later calls searchNumberMessageList, dataNotAvailableError or networkErrorToast with the
 * outcome. The views and presenter are bound in onCreate, so every callback relies on onCreate
 * having run.
 */
package com.lanbefen.pocket.app.searchNumber;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.List;

/**
 * Search Number Activity is used to view the activity for search number for the user id for search number information
 */
public class SearchNumberActivity extends AppCompatActivity implements ISearchNumberView {
    NetworkState ns = new NetworkState();
    EditText edtMobileno;
    Button btnSearch;
    ListView listView;
    String MobileNo;
    SearchNumberPresenterImpl searchNumberPresenter;
    TextView txtSuccess, txtFail;
    /**
     * Activity reference reused for the toast, the network check and the adapter.
     */
    Context context = this;
    AlertImpl alert;
    MessageClass messageClass = null;

    private void setLogo() {

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_SEARCH_NUMBER);
    }

    /*
   Called when the activity is first created.
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mobile_no);
        setLogo();
        alert = new AlertImpl(this);

        txtSuccess = (TextView) findViewById(R.id.txtSuccess);
        txtFail = (TextView) findViewById(R.id.txtFail);
        // The activity passes itself as the view, so the presenter's callbacks land on the methods
        // below.
        searchNumberPresenter = new SearchNumberPresenterImpl(this);
        edtMobileno = (EditText) findViewById(R.id.edt_mobileno);
        btnSearch = (Button) findViewById(R.id.btnsearch);
        listView = (ListView) findViewById(R.id.list_lastfive);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // An empty field, or one holding only spaces, is rejected here, since the number
                // sent to the model is trimmed.
                if (edtMobileno.getText().toString().trim().length() > 0) {
                    // Connectivity is checked only once a number is present, so a blank field
                    // shows the field error even when offline.
                    if (NetworkState.isInternetAvailable(context)) {
                        searchNumberPresenter.runSearchNumberModel();
                    } else {
                        searchNumberPresenter.networkErrorToast();
                    }
                } else {
                    searchNumberPresenter.edtNumberError();
                }
            }
        });
    }

    /*Display the network error */
    @Override
    public void networkErrorToast() {
        Toast.makeText(context, MessageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    /*Display the failed message*/
    @Override
    public void dataNotAvailableError(SearchNumberStatusPojo searchNumberstatuspojo) {
        // Shows the status text from the response for any non-success status the model receives.
        alert.successAlert(searchNumberstatuspojo.getStatus());
    }

    /*Updating the data of search number */
    @Override
    public void searchNumberMessageList(List<SearchMobileNumberpojo> searchmobileno_pojo) {

        // Hides the keyboard when a view has focus so the results are not covered; with no focused
        // view there is nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        int succ = 0;
        int faild = 0;
        for (SearchMobileNumberpojo pojo : searchmobileno_pojo) {

            // Counts need an exact, case-sensitive match, and other statuses count toward neither
            // total: SUCCESS, FAIL, PROCESS give 1 and 1. A null status throws here.
            if (pojo.getStatus().equals("SUCCESS")) {
                succ++;
            } else if (pojo.getStatus().equals("FAIL")) {
                faild++;
            }
        }
        txtSuccess.setText(String.valueOf(succ));
        txtFail.setText(String.valueOf(faild));

        // The presenter calls this once per row with the whole list, so an empty list never
        // reaches here; each call replaces the adapter, so only the latest search shows.
        SarchMobileAdapter adapter = new SarchMobileAdapter(context, searchmobileno_pojo);
        listView.setAdapter(adapter);
    }

    // Edittext Number Error
    @Override
    public void edtNumberError() {
        // Marks the field with the entry message and moves focus there for retyping.
        edtMobileno.setError(MessageClass.ENTER_NUMBER);
        edtMobileno.requestFocus();
    }

    @Override
    public String getSearchNumber() {
        // Trimmed to match the blank check in onClick; the model URL-encodes this as the MobileNo
        // form field.
        return edtMobileno.getText().toString().trim();
    }
}
