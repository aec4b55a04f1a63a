/*
 * Shows a help screen where three text views act as contact shortcuts. Tapping either phone number
 * starts a call to that number, built from a MessageClass prefix. Tapping the email address opens
 * a chooser to send a prefilled plain-text email. onCreate looks up each view from the layout
 * before attaching its click listener, and each listener reads its view's text at tap time.
 */
package com.lanbefen.pocket.app.help;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class HelpActivity extends AppCompatActivity {

    TextView emailId , txtphnno1;
    MessageClass messageClass;
    /**
     * Holds the activity itself so the email listener can pass it to Toast, since a bare this
     * inside the anonymous listener would refer to the listener.
     */
    Context context = this;
    TextView textPhoneNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().hide();


        textPhoneNumber = (TextView) findViewById(R.id.textPhoneNumber);
        emailId = (TextView) findViewById(R.id.txtemail);

        textPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {



                // Appends the trimmed display text to the MessageClass prefix, so spaces around
                // the number in the layout do not end up in the URI.
                Uri uri = Uri.parse(messageClass.TELE_91+textPhoneNumber.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                // ACTION_CALL places the call directly and needs the CALL_PHONE runtime
                // permission; when that is not granted the handler returns and the tap starts
                // nothing.
                if (ActivityCompat.checkSelfPermission(HelpActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                startActivity(intent);


            }
        });

        txtphnno1 = (TextView) findViewById(R.id.txtphnno1);

        txtphnno1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {


                // Same flow as the first number, reading this view's own text.
                Uri uri = Uri.parse(messageClass.TELE_91+txtphnno1.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                if (ActivityCompat.checkSelfPermission(HelpActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                startActivity(intent);

            }
        });

        emailId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        // EXTRA_EMAIL expects a String array, so the single address shown is
                        // wrapped in a one-element array.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {emailId.getText().toString()});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, messageClass.SUBJECT_OF_EMAIL);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, messageClass.BODY_OF_EMAIL);

                        try {
                            // The chooser lets the user pick a sending app; if no app can handle
                            // the send, the catch shows a short toast instead of letting the
                            // exception escape.
                            startActivity(Intent.createChooser(emailIntent, messageClass.SEND_MAIL));
                        }
                        catch (ActivityNotFoundException e)
                        {
                            Toast.makeText(context, messageClass.EMAIL_CLIENT_NOT_INSTALL, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

}
