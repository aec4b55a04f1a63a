/*
 * Holds user-facing text for the app as public static strings, plus two arrays and one string that
 * exist only on an AllMessages object. The static fields are not final, so any code can reassign
 * them and every later reader sees the change.
 */
package com.lanbefen.pocket.app.util;

public class AllMessages {

	public static String termsConsitionURL = "http://terms-portal.example/TC.aspx#";
	public static String errorMsgForgotPassword = "Please enter correct lapuid and mobile No";
	public static String AppName = "E-Paisa";
	public static String pleaseWait="Please Wait....";
	public static String responseError = "Response error";
	public static String internetError = "Internet connection is not available";
	public static String dataNot = "Data not found";
	public static String pleaseCheckContact = "Please check entered details";
	/**
	 * The %s placeholder is filled with String.format: String.format(pleaseEnter, "amount") gives
	 * "Please enter amount", and pleaseSelect works the same way.
	 */
	public static String pleaseEnter = "Please enter %s";
	public static String transferError = "User should be different";
	public static String pleaseCheckInternet = "PLease check your internet connection";
	public static String somethingWrong = "Something wrong";
	public static String pleaseSelect = "Please select %s";
	/**
	 * Unlike the static strings, strrole, array_type and logoutConfirm can only be reached through
	 * an instance; index 0 of each array is the prompt entry.
	 */
	public String[] strrole = {"Select Role","RETAILER","DISTRIBUTER","API USER"};
	public String[] array_type = {"Select Type","Receiver","Transfer"};
	public String logoutConfirm = "Are you sure.?";
	public static String InvalidUser = "Invalid user";
	public static String wrongUsernamePassword = "Please enter valid username or password";
	public static String comingSoon = "Coming soon....";
	public static String currentBalance = "Your current balance is Rs.";
	public static String lowBalanceMessage = "Your current balance is lower than recharge amount";
	public static String PasswordValidationMsg = "Password should contains number,splchar,capslater";
}
