/*
 * Keeps shared session and form state in static fields, holds the spinner label and code tables,
 * and offers helpers for connectivity, message dialogs and date reformatting. As a
 * BroadcastReceiver it recomputes internet_status on every broadcast it is registered for, and the
 * static checkInternetConenction can be called directly to do the same; other code then reads the
 * flag. Label and code arrays are paired by index, with entry 0 as the prompt, so a selected
 * spinner position indexes the matching code array.
 */
package com.lanbefen.pocket.app.util;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class Common extends BroadcastReceiver {

	public static Context context;

	public static boolean internet_status = false;
	public static boolean report = false;
	public static boolean autoOperator = false;
	public static boolean operator_status = false;
	/**
	 * One HashMap shared by every caller in the process; HashMap is not synchronized, so access
	 * from more than one thread needs outside locking.
	 */
	public static Map<String, String> autoOperatorMap = new HashMap<String, String>();


	public static String fonts = "fonts/Roboto-Bold.ttf";

	public static String[] day_spinnername = {"Select Day", "Today", "Two Days", "Five Days", "Ten Days"};
	public static String[] type_spinner = {"Select Type","Debit", "Credit", "Fail", "Topup"};
	/**
	 * The codes equal the labels, so the code array yields the chosen text itself.
	 */
	public static String[] type_spinnercode = {"Select Type","Debit", "Credit", "Fail", "Topup"};
	/**
	 * Parallel to day_spinnername by index: each code counts the days before today, so "Today"
	 * maps to "0" and "Five Days" to "4"; "-1" marks the prompt entry.
	 */
	public static String[] day_spinnercode = {"-1", "0", "1", "4", "9"};
	public static String[] report_type_spinner = {"Select Type", "Receiver", "Transfer"};
	public static String[] report_type_spinnercode = {"Select Type", "Receiver", "Transfer"};

	public static String[] circle_spinnername = {"Select circle", "Andhra Pradesh & Telangana", "Assam", "Bihar & Jharkhand", "Chennai", "Delhi NCR", "Gujarat", "Himachal Pradesh", "Haryana",
			"Jammu & Kashmir", "Karnataka", "Kerala", "Kolkata", "Maharashtra & Goa", "Madhya Pradesh & Chhattisgarh", "Mumbai", "North East", "Odisha", "Punjab", "Rajasthan", "Tamil Nadu",
			"Uttar Pradesh East", "Uttar Pradesh West & Uttarakhand", "West Bengal"};

	/**
	 * Paired with circle_spinnername by index, 24 entries each: position 1, "Andhra Pradesh &
	 * Telangana", maps to "andra-pradesh-telangana", so a new circle must go into both arrays at
	 * the same position.
	 */
	public static String[] circle_spinnervalue = {"-1", "andra-pradesh-telangana", "assam", "bihar-jharkhand", "chennai", "delhi-ncr", "gujarat", "himachal-pradesh", "haryana", "jammu-kashmir",
			"karnataka", "kerala", "kolkata", "maharashtra-goa", "madhya-pradesh-chhattisgarh", "mumbai", "north-east", "odisha", "punjab", "rajasthan", "tamil-nadu", "uttar-pradesh-east",
			"uttar-pradesh-west-uttarakhand", "west-bengal"};

	public static String[] pre_spinnername = {"Select operator","AIRTEL", "IDEA", "VODAFONE","BSNL SPECIAL", "BSNL TOPUP","TELENOR", "TELENOR SPECIAL"
			, "AIRCEL","RELIANCE","RELIANCE GSM", "DOCOMO NORMAL","DOCOMO SPECIAL","VIDEOCON MOBILE","VIDEOCON","MTS","LOOP","MTNL","TATA INDICOM"};

	/**
	 * Paired with pre_spinnername by index, 19 entries each; some codes repeat, so looking up a
	 * name from a code can match more than one position.
	 */
	public static String[] pre_spinnercode = {"-1","RA", "RI", "RV", "RB", "TB", "RU", "TU", "RC", "RG", "RG", "TD", "RD", "TK", "VT", "RM", "LP", "MN", "RD"};

	public static String emailid, pin;
	public static String usertypeotomax, regid, recharge_id, usercode, user_name, mobileno, usertype, name, contact, IMEI, parentid, balance;

	public static boolean backFromBrowse = false;

	public static int resCount;

	public static boolean loginflag, loginflag1;

	/**
	 * PASSWORD and USERNAME are separate from the lowercase password field, and getPassword and
	 * setPassword touch only password.
	 */
	public static String PASSWORD, USERNAME;

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		Common.password = password;
	}

	public static String password, loginId, lapuid;

	@Override
	public void onReceive(Context context, Intent intent) {
		checkInternetConenction(context);
	}

	public static void checkInternetConenction(Context context) {
		// Reset first, so a network that has dropped since the last check leaves the flag false.
		internet_status = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if (info != null) {
				// One CONNECTED network of any type sets the flag; the loop does not stop early,
				// but the result is the same.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						internet_status = true;
					}
				}
			}
		}
	}

	/**
	 * Shows msg in a modal dialog titled "Message" with the launcher icon. setCancelable(false)
	 * stops back presses and outside taps from closing it, so only the OK button, whose listener
	 * is empty, dismisses it. If building or showing fails, the exception message appears as a
	 * toast instead.
	 */
	public static void show(Context context, String msg) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Message");
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(msg).setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the reformatted text, or the empty string when parsing fails, so callers never see
	 * an exception; DateFormat sets the output pattern.
	 */
	public static String getTime(String date, String patternJAVA, String DateFormat) {
		String returnStr = "";
		// any input pattern other than "ddMMyyyy" is parsed with the full date-time pattern
		if (!patternJAVA.equals("ddMMyyyy")) {
			patternJAVA = "dd MMM yyyy hh:mm:ss aaa";
		}
		// Both formatters use the default locale, so the month name for MMM and the AM/PM marker
		// for aaa must be in that locale's form to parse.
		SimpleDateFormat sdf = new SimpleDateFormat(patternJAVA);
		SimpleDateFormat displayDate = new SimpleDateFormat(DateFormat);
		java.util.Date newDate;
		try {
			newDate = sdf.parse(date);
			returnStr = displayDate.format(newDate);
			Log.e("Time", returnStr);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		} catch (ParseException e) {
		}
		return returnStr;
	}


}
