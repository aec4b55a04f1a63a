/*
 * Collects the app's text: screen titles, validation prompts, result messages, dialog labels, and
 * a few protocol strings for phone links and HTTP form requests. Every field is public static and
 * not final, so any code can change a value for the whole process. Some texts match strings in
 * AllMessages but live in separate fields, so editing one leaves the other as it was.
 */
package com.lanbefen.pocket.app.util.messagesPackage;

public class MessageClass {

    public static String ACTIVITY_TITLE_LOGIN = "Login";
    public static String ACTIVITY_TITLE_RECHARGE = "Recharge";

    public static String ACTIVITY_TITLE_Prepaid_RECHARGE = "Prepaid Recharge";
    public static String ACTIVITY_TITLE_Postpaid_RECHARGE = "Postpaid Recharge";
    public static String ACTIVITY_TITLE_Dth_RECHARGE = "Dth Recharge";

    public static String ACTIVITY_TITLE_BALANCE_TRANSFER = "Balance Transfer";
    public static String ACTIVITY_TITLE_BALANCE_TRANSFER_REPORT = "Balance Transfer Report";
    public static String ACTIVITY_TITLE_STATEMENT_REPORT = "Statement Report";
    public static String ACTIVITY_TITLE_SEARCH_NUMBER = "Search Number";
    public static String ACTIVITY_TITLE_BALANCE_REVERSE = "Balance Reverse";
    public static String ACTIVITY_TITLE_CHANGE_PASSWORD = "Change Password";
    public static String ACTIVITY_TITLE_DOWNLINE = "Downline List";
    public static String ACTIVITY_TITLE_LAST_10_REPORT = "Last 10 Report";
    public static String ACTIVITY_TITLE_DAY_REPORT = "Day Report";
    public static String ACTIVITY_TITLE_PURCHASE_REPORT = "Purchase Report";
    public static String ACTIVITY_TITLE_ADD_NOTIFICATION = "Add Notification";
    public static String ACTIVITY_TITLE_USER_ACTIVIATION = "User Activation";
    public static String ACTIVITY_TITLE_HELP = "HELP";
    public static String ACTIVITY_TITLE_TICKET_REPORT = "Ticket Report";

    public static String SEND_MAIL = "Send mail...";
    public static String SUBJECT_OF_EMAIL = "subject of email";
    public static String BODY_OF_EMAIL = "body of email";
    public static String EMAIL_CLIENT_NOT_INSTALL = "There are no email clients installed.";

    /**
     * Same text as AllMessages.internetError, held in a separate field.
     */
    public static String NETWORK_CONNECTION_ERROR = "Internet connection is not available";


    public static String ENTER_USER_NAME = "Please enter username";
    public static String ENTER_PASSWORD = "Please enter password";
    public static String ENTER_CORRECT_USERNAME_OR_PASSWORD = "Please enter correct username or password";

    public static String ENTER_AMOUNT = "Please enter amount";
    public static String ENTER_NUMBER = "Please enter number";
    public static String SELECT_DAYS = "Please select days";

    public static String ENTER_MEMBERID = "Please select member id";
    public static String ENTER_MOBILE_NUMBER = "Please enter mobile number";
    public static String ENTER_PIN = "Please enter pin";
    public static String SELECT_OPERATER = "Select operater";

    public static String SELECT_DATE = "Please select date";
    public static String SELECT_TYPE = "Please select type";

    public static String ENTER_CORRECT_MEMBERID_OR_MOBILENUMBER = "Please enter correct member id or mobile number";
    public static String ENTER_CONFIRM_PASSWORD = "Please enter confirm password";
    public static String ENTER_ADDRESS = "Please enter address";

    /**
     * rechargeId and regId hold short identifiers, not sentences like the fields around them.
     */
    public static String rechargeId = "RechargeID";
    public static String regId = "Regid";
    public static String invalidUser = "Invalid user";
    public static String success = "Success";
    public static String notificationAddedSuccessfully = "Notification added successfully";
    /**
     * This is "iPaytel", while AllMessages.AppName is "E-Paisa"; the two are independent, so a
     * screen shows whichever field it reads.
     */
    public static String appName = "iPaytel";

    public static String ENTER_OLD_PASSWORD = "Please enter old password";
    public static String ENTER_NEW_PASSWORD = "Please enter new password";

    public static String VALIDATE_CONFIRM_PASSWORD = "Confirm password is not the same as new password";

    public static String passwordUpdateSuccessfully = "Password updated Successfully.";

    public static String rechargeRequestAccepted = "Recharge request accepted.";
    public static String rechargeRequestNotAccepted = "Recharge request not accepted.";

    /**
     * Same wording as AllMessages.lowBalanceMessage, plus a trailing period.
     */
    public static String CURRENT_BALANCE_LOWER = "Your current balance is lower than recharge amount.";

    public static String balanceRequestAccepted = "Balance transfer request accepted.";

    public static String activationRequestAccepted = "Activation request accepted";
    public static String activationRequestNotAccepted = "Activation request not accepted";

    public static String ENTER_NOTIFICATION = "Please enter notification";

    public static String NOTIFICATION_NOT_ADDED = "Notification failed";
    public static String ENTER_REGISTERD_MOBILE_NUMBER = "Please enter registered mobile number";

    public static String DIALOG_TITLE_RESET_PASSWORD = "Reset Password";
    public static String DATA_NOT_AVAILABLE = "Data not available";
    public static String MESSAGE = "Message";
    public static String CONFIRM = "Please Confirm";
    public static String CANCEL = "Cancel";

    public static String OK = "Ok";

    /**
     * A tel: URI prefix with the +91 country code; appending a ten-digit number gives a dialable
     * URI of the form tel:+91 followed by those digits.
     */
    public static String TELE_91 = "tel:+91";

    /**
     * HTTP method names, with the Content-Type header name and the form-encoding value below, for
     * requests whose body is key=value pairs joined by &.
     */
    public static String post = "POST";
    public static String get = "GET";
    public static String contentType = "Content-Type";
    public static String urlEncoded = "application/x-www-form-urlencoded";
}
