/*
 * Shows the recent-transactions report. On creation it checks connectivity, then asks the
 * presenter either to run the background fetch or to report a network error. The presenter calls
 * back into this view in one of two ways. It may send the parsed row list, which is counted into
 * success and fail totals and bound to the list view. Or it may send a message, which is shown as
 * an alert or a toast. The views must be looked up in onCreate before any callback arrives, since
 * the callbacks write to them.
 */
package com.lanbefen.pocket.app.last10Report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.LastTenAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.Last10Pojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.List;

public class Last10ReportActivity extends AppCompatActivity implements ILast10ReportView {



    Last10ReportPresenterImpl last10ReportPresenter;
    ListView listView;
    /**
     * Holds the activity itself and serves as the Context for toasts, the connectivity check and
     * the list adapter.
     */
    Context context = this;
    String type;
    TextView txtSuccess,txtFail;
    MessageClass messageClass;
    NetworkState ns = new NetworkState();
    AlertImpl alert;


    /**
     * Sets the action bar to show the launcher icon as its logo, with the report title beside it.
     */
    private void setLogo() {

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(MessageClass.ACTIVITY_TITLE_LAST_10_REPORT);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lastfive);
        listView = (ListView) findViewById(R.id.list_lastten);
        txtSuccess=(TextView)findViewById(R.id.txtSuccess);
        txtFail=(TextView)findViewById(R.id.txtFail);

        setLogo();

        alert = new AlertImpl(this);
        // The presenter must exist before the connectivity check below, because both branches go
        // through it.
        last10ReportPresenter = new Last10ReportPresenterImpl(this);

        if (NetworkState.isInternetAvailable(context)) {
            last10ReportPresenter.runLast10Model();
        }else{
            last10ReportPresenter.networkConnectionError();
        }
    }

    @Override
    public void networkErrorToast() {

        Toast.makeText(context,MessageClass.NETWORK_CONNECTION_ERROR,Toast.LENGTH_LONG).show();

    }

    @Override
    public void last10ResponseErrorMessage(String message) {

        if(!message.equals("[]") && !message.equals("")){
            alert.successAlert(message);
        }
        else{
            Toast.makeText(context,MessageClass.DATA_NOT_AVAILABLE,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void messageAdapterList(List<Last10Pojo> last10PojoList) {
        // Statuses are tallied by exact, case-sensitive match, and any other status value is
        // counted in neither total. For example, SUCCESS, FAIL, SUCCESS, PENDING gives 2 successes
        // and 1 fail.
        int success=0,fail=0;
        for (Last10Pojo last10Pojo : last10PojoList) {
            if(last10Pojo.getStatus().equals("SUCCESS")){
                success++;
            }
            else if(last10Pojo.getStatus().equals("FAIL"))
            {
                fail++;
            }
        }
        txtSuccess.setText(String.valueOf(success));
        txtFail.setText(String.valueOf(fail));

        // A new adapter is built on each call and replaces whatever the list showed before.
        LastTenAdapter adapter = new LastTenAdapter(context,last10PojoList);
        listView.setAdapter(adapter);
    }
}
