/*
 * Screen that shows the user's downline as a list. onCreate sets up the action bar, the alert
 * helper and the presenter, then checks connectivity. If the device is online it starts the fetch;
 * if not, it reports a network error through the presenter. The presenter calls back into the
 * IDownlineView methods here. These either install a DownlineListAdapter on the ListView or show a
 * toast or alert with a fixed message.
 */
package com.lanbefen.pocket.app.downline;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.DownlineListAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.List;

public class DownlineActivity extends AppCompatActivity implements IDownlineView {
    DownlineListAdapter adapter;
    DownilePresenterImpl downilePresenter;
    ProgressDialog pDialog;
    Context context = this;
    AlertImpl alert;
    NetworkState ns = new NetworkState();
    MessageClass messageClass;
    ListView listView;
    String[] name, mobile, balance, id;
    String txtAmt, txtBalance,type;

    private void setLogo() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_DOWNLINE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        // Relies on the theme providing a support action bar; getSupportActionBar returns null
        // without one.
        setLogo();
        alert = new AlertImpl(this);
        // The presenter keeps this activity as its view, so all of its callbacks land in the
        // methods below.
        downilePresenter = new DownilePresenterImpl(DownlineActivity.this);
        listView = (ListView) findViewById(R.id.down_list);
        // When offline, no request is made and only the network toast appears.
        if (ns.isInternetAvailable(context)) {
            downilePresenter.runDownlineList();
        } else {
            downilePresenter.networkStatePresenterError();
        }
    }

    @Override
    public Bundle bundle() {
        // Returns null if the activity was started without extras.
        return getIntent().getExtras();
    }

    @Override
    public void dataNotFoundError() {
        // Uses the alert helper rather than a toast, so this case shows a dialog and not a
        // transient message.
        alert.successAlert(messageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void downlineListAdapter(List<DownlineListPojo> downlineListPojo) {
        // A new adapter replaces the previous one on each call. This local variable shadows the
        // field of the same name, which stays unchanged.
        DownlineListAdapter adapter = new DownlineListAdapter(this.context, downlineListPojo);
        listView.setAdapter(adapter);
    }

    @Override
    public void recordNotFoundError() {
        // Shows the same message as downlineError; only the entry point differs.
        Toast.makeText(context, messageClass.DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
    }

    @Override
    public void networkStateError() {
        // Called through the presenter when onCreate finds no connection.
        Toast.makeText(context, messageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    @Override
    public void downlineError() {
        Toast.makeText(context, messageClass.DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
    }
}
