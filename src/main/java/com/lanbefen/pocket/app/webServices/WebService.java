/*
 * Holds the service paths (each an .asmx service followed by a method name, without a host) for
 * login, passwords, reports, money actions, number search and notifications. All fields are public
 * static and not final, so any code can read them without an instance and can also reassign them
 * at runtime. The login path ends in "IP=", so its caller must append that value.
 */
package com.lanbefen.pocket.app.webServices;

public class WebService {

    /* Login */
    public static String login = "LoginUser.asmx/ValidateUser?IP=";

    /* Forget and Change Password */
    public static String forgotPassword = "ForgetPassword.asmx/ForgotPass";
    public static String changePassword = "ChangePassword.asmx/ChangePassWord";

    /* Reports */
    public static String purchaseReport = "GprsFundTransferReport.asmx/fundTransferTopupReport";
    public static String dayReport = "DayReport.asmx/DayRechargeReport";
    public static String last10Report = "GPRSLast10Trans.asmx/Last10RechargeDetails";
    public static String statementReport = "BalanceStatement.asmx/getBalanceStatement";
    public static String balanceTransferReport = "BalanceHistory.asmx/MemberBalanceHistory";
    public static String ticketReport = "GprsViewTicket.asmx/ViewTicket";

    /* Common */
    public static String recharge = "GPRSRecharge.asmx/Recharge";
    public static String balanceTransfer = "BalaneTransfer.asmx/UserBalanceTransfer";
    /**
     * Holds the same service path as balanceTransfer; the two fields are separate, so reassigning
     * one leaves the other unchanged.
     */
    public static String balanceReverse = "BalaneTransfer.asmx/UserBalanceTransfer";
    public static String userActivation = "UserActivation.asmx/NewUserActivation";
    public static String downline = "DownlineService.asmx/UserDownline";
    public static String getBalance = "LoginUser.asmx/GetBalance";
    /**
     * Gets the operator from the GetOperator method of GetOperatorAuto.asmx.
     */
    public static String operatorAsync = "GetOperatorAuto.asmx/GetOperator";

    /* Search Number */
    public static String searchNumber = "MobileRechargeStatus.asmx/MobileNoRechargeStatus";

    /* Notifications */
    public static String addNotification = "AddNotification.asmx/addNotication";

}
