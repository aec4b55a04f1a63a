/*
 * Holds the signed-in user's details as process-wide static strings, with a static getter and
 * setter pair for most of them. Each accessor reads or writes its field directly, with no checks.
 * A value set on one screen is therefore seen by all others until it is replaced, and a field
 * never set reads as null. There is no instance state, so creating an object adds nothing.
 */
package com.lanbefen.pocket.app.util;

public class UserInformation {

    /**
     * Userbalance and userName have no accessors and are reached only as fields; every field is
     * public, so code can also bypass the setters.
     */
    public static String name, userCode, userType, password, regID, lapuID, rechargeID, loginID, mobileNumber, IMEI, oldPassword, newPassword, userTypeOtomax, Userbalance, userName;

    /**
     * oldPassword and newPassword are stored apart from password, so setting them leaves password
     * unchanged.
     */
    public static String getOldPassword() {
        return oldPassword;
    }
    public static void setOldPassword(String oldPassword) {
         UserInformation.oldPassword = oldPassword;
    }

    public static String getNewPassword() {
        return newPassword;
    }
    public static void setNewPassword(String newPassword) {
        UserInformation.newPassword = newPassword;
    }


    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        UserInformation.name = name;
    }


    public static String getRegID() {
        return regID;
    }

    public static void setRegID(String regID) {
        UserInformation.regID = regID;
    }

    public static String getRechargeID() {
        return rechargeID;
    }

    public static void setRechargeID(String rechargeID) {
        UserInformation.rechargeID = rechargeID;
    }


    public static String getMobileNumber() {
        return mobileNumber;
    }

    public static void setMobileNumber(String mobileNumber) {
        UserInformation.mobileNumber = mobileNumber;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        UserInformation.userType = userType;
    }

    public static String getIMEI() {
        return IMEI;
    }

    public static void setIMEI(String IMEI) {
        UserInformation.IMEI = IMEI;
    }

    public static String getLapuID() {
        return lapuID;
    }

    public static void setLapuID(String lapuID) {
        UserInformation.lapuID = lapuID;
    }

    public static String getUserTypeOtomax() {
        return userTypeOtomax;
    }

    public static void setUserTypeOtomax(String userTypeOtomax) {
        UserInformation.userTypeOtomax = userTypeOtomax;
    }

    public static String getUserCode() {
        return userCode;
    }

    public static void setUserCode(String userCode) {
        UserInformation.userCode = userCode;
    }

    public static String getLoginID() {
        return loginID;
    }

    public static void setLoginID(String loginID) {
        UserInformation.loginID = loginID;
    }


    /**
     * Separate from Common.password; setting one does not change the other.
     */
    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        UserInformation.password = password;
    }
}
