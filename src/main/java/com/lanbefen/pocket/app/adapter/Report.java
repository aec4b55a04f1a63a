/*
 * Plain mutable holder for a mobile number and an operator name, which ReportListAdaptor reads to
 * fill its rows.
 */
package com.lanbefen.pocket.app.adapter;

public class Report {
    private String mobileNumber;
    private String opeartorName;

    /**
     * Both arguments are stored as given, including null.
     */
    public Report(String mobilenumber,String operatorname)
    {
        this.mobileNumber=mobilenumber;
        this.opeartorName=operatorname;
    }
    public String getMobileNumber()
    {
        return mobileNumber;
    }
    public String getOperatorName()
    {
        return opeartorName;
    }
    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber=mobileNumber;
    }
    public void setOperatorName(String operatorName)
    {
        this.opeartorName=operatorName;
    }

}
