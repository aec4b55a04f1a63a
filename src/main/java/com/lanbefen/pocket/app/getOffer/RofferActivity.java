/*
 * Shows a list of R offers that the launching screen passed in as a JSON string. onCreate reads
 * the rofferPojos, opname and mobileNumber extras and sets a white action-bar title from them.
 * When the JSON is non-empty, it parses it into RofferPojo objects and shows them through
 * ROfferAdapter in a vertical RecyclerView. The up button closes the screen.
 */
package com.lanbefen.pocket.app.getOffer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.LogWriter;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.ROfferAdapter;
import com.lanbefen.pocket.app.json.RofferPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RofferActivity extends AppCompatActivity {
    RecyclerView listView;
    Context context = this;
    LogWriter log = new LogWriter();
    String response = "";
    AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The intent must carry extras with rofferPojos set. A missing key gives null here, and
        // the equals check below would then throw.
        this.response = extras.getString("rofferPojos");

        // A missing opname or mobileNumber appears in the title as the text null.
        String title = "R Offers: " + extras.getString("opname") + " " + extras.getString("mobileNumber");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // The span covers the whole title, from 0 to its length. Setting it as the title replaces
        // the plain one set above.
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        listView = (RecyclerView) findViewById(R.id.listView);
        // LinearLayoutManager lays items out vertically by default.
        RecyclerView.LayoutManager mLayoutManager = new    LinearLayoutManager(getApplicationContext());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());

// An empty string skips parsing and leaves the list blank.
if(!response.equals("")) {
    Type listType = new TypeToken<ArrayList<RofferPojo>>() {
    }.getType();
    // The JSON must be an array of offer objects; otherwise Gson throws here and nothing catches
    // it.
    ArrayList<RofferPojo> rofferPojos = new Gson().fromJson(response, listType);
    ROfferAdapter roffer = new ROfferAdapter(context, rofferPojos);
    listView.setAdapter(roffer);
}
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up button enabled in onCreate; it closes the screen before the
            // superclass handles the item.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
