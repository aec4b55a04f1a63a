/*
 * Form for activating a new user. The add button checks the name, address, mobile number and PIN
 * fields, then asks the presenter to send them if a connection is available. The presenter reads
 * the fields back through the getters and later reports the outcome through messageStatus or
 * messageErrorStatus. A success alert also clears the form, while an error alert leaves the
 * entries in place for correction; the cancel button clears the form through the presenter.
 */
package com.lanbefen.pocket.app.userActivation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.StatusResponsePojo;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

public class AddNewUserActivity extends AppCompatActivity implements IAddNewUserView
{
    AddNewUserPresenterImpl addNewUserPresenter;
    EditText edtMobileno, edtName,edtAddress,edtPin;
    Button btnAdd,btnCancel;
    AlertImpl alert;
    NetworkState ns=new NetworkState();
    MessageClass messageClass;
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_activate);
        setLogo();
        addNewUserPresenter=new AddNewUserPresenterImpl(this);
        alert=new AlertImpl(this);

        edtName=(EditText)findViewById(R.id.edt_name);
        edtAddress=(EditText)findViewById(R.id.edt_address);
        edtMobileno=(EditText) findViewById(R.id.edt_mobileno);
        edtPin=(EditText)findViewById(R.id.edt_pin);
        // Keeps the soft keyboard from opening on its own when the screen appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        btnAdd=(Button)findViewById(R.id.btnAdd);
        btnCancel = (Button)findViewById(R.id.btnCancel);


        btnAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Nothing is sent unless every field passes; a missing connection only shows a
                // toast.
                if(activationvalidation())
                {
                    if(ns.isInternetAvailable(context))
                    {
                        addNewUserPresenter.runUserActivationModel();
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), messageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewUserPresenter.clearactivation();
            }
        });


    }
    private void setLogo(){
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_USER_ACTIVIATION);
    }
    /**
     * Checks the fields in screen order and stops at the first failure, marking that field and
     * moving focus to it. Name, address and PIN only need to be non-empty. The mobile number needs
     * at least 10 characters, with no upper limit or digit check, so "98765" fails and
     * "98765432101" passes. The checks use the raw text, so spaces count toward these rules even
     * though the getters trim them.
     */
    public boolean activationvalidation()
    {
        if (edtName.getText().toString().equalsIgnoreCase(""))
        {
            edtName.setError(messageClass.ENTER_USER_NAME);
            edtName.requestFocus();
            return false;
        }
        else if (edtAddress.getText().toString().equalsIgnoreCase(""))
        {
            edtAddress.setError(messageClass.ENTER_ADDRESS);
            edtAddress.requestFocus();
            return false;
        }
        else if (edtMobileno.getText().toString().length()<10)
        {
            edtMobileno.setError(messageClass.ENTER_MOBILE_NUMBER);
            edtMobileno.requestFocus();
            return false;
        }
        else if (edtPin.getText().toString().equalsIgnoreCase(""))
        {
            edtPin.setError(messageClass.ENTER_PIN);
            edtPin.requestFocus();
            return false;
        }
        return true;
    }
    /**
     * Marks the name field the same way activationvalidation does.
     */
    @Override
    public void edtNameError() {
        edtName.setError(messageClass.ENTER_USER_NAME);
        edtName.requestFocus();
    }

    @Override
    public void edtMobileNoiError() {
        edtMobileno.setError(messageClass.ENTER_MOBILE_NUMBER);
        edtMobileno.requestFocus();
    }

    @Override
    public void edtAddressError() {
        edtAddress.setError(messageClass.ENTER_ADDRESS);
        edtAddress.requestFocus();
    }

    @Override
    public void edtPinError() {
        edtPin.setError(messageClass.ENTER_PIN);
        edtPin.requestFocus();
    }

    /**
     * The getters trim their text, so the request gets the values without surrounding spaces.
     */
    @Override
    public String getName() {
        return edtName.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return edtAddress.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return  edtMobileno.getText().toString().trim();
    }

    @Override
    public String getPin() {
        return edtPin.getText().toString().trim();
    }

    /**
     * Called on an accepted activation: shows the status text, then empties the form through the
     * presenter.
     */
    @Override
    public void messageStatus(String status) {
            alert.successAlert(status);
            addNewUserPresenter.clearactivation();
        }


    /**
     * Shows the status text of a refused or failed request and keeps the entered values.
     */
    @Override
    public void messageErrorStatus(StatusResponsePojo pojo) {
        alert.successAlert(pojo.getStatus());
    }

    /**
     * Resets every field's text and error mark and returns focus to the name field.
     */
    @Override
    public void clearActivation() {
        edtName.setText("");
        edtName.setError(null);
        edtAddress.setError(null);
        edtAddress.setText("");
        edtMobileno.setText("");
        edtMobileno.setError(null);
        edtPin.setError(null);
        edtPin.setText("");
        edtName.requestFocus();
    }
}
