/*
 * Start screen with SMS, GPRS and update buttons, whose clicks go to StartPresenterImpl, which
 * calls back into this activity through IStartView. The GPRS path ends by opening LoginActivity.
 * The update button opens the store URL when a network is available, and reports a missing network
 * as an alert through the presenter's Error round trip.
 */
package com.lanbefen.pocket.app.startActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.login.LoginActivity;
import com.lanbefen.pocket.app.util.AllMessages;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.NetworkState;

public class StartActivity extends AppCompatActivity implements IStartView {

    public Button btn_SMS,btn_GPRS,btn_Update;
    Context context = this;
    private IStartPresenter startPresenter;
    AlertImpl alert ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        alert = new AlertImpl(StartActivity.this);
        // getSupportActionBar() must return non-null here, so the activity's theme has to supply
        // an action bar.
        getSupportActionBar().hide();
        btn_SMS = (Button)findViewById(R.id.btn_sms);
        btn_GPRS = (Button)findViewById(R.id.btn_gprs);
        btn_Update = (Button)findViewById(R.id.btn_update);

        // The presenter holds this activity as its IStartView, so its calls land back in the
        // methods below.
        startPresenter = new StartPresenterImpl(this);

        btn_GPRS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPresenter.gprsbuttonClick();
            }
        });

        btn_SMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPresenter.smsbuttonClick();
            }
        });

        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The update button checks connectivity itself and uses the presenter only for the
                // error case.
                if (NetworkState.isInternetAvailable(context)) {
                    Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationURL.PlayStoreURL));
                    startActivity(updateIntent);
                }

                else
                    startPresenter.Error();
            }
        });
    }

    @Override
    public void update() {

    }

    @Override
    public void Error() {
        alert.errorAlert(AllMessages.pleaseCheckInternet);
    }
    @Override
    public void gprs() {
        Intent intent = new Intent(StartActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and by default finishes the activity; the presenter is
        // told afterwards.
        super.onBackPressed();
        startPresenter.backPressed();

    }
    @Override
    public void backpress() {

    }

    @Override
    public void sms() {

    }
}
