/*
 * Ticket report answer: the inherited Status text and a Data list of ViewTicketReportPojo rows,
 * null when Data is absent.
 */
package com.lanbefen.pocket.app.ticketReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class TicketReportStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<ViewTicketReportPojo> data;

    public List<ViewTicketReportPojo> getData() {
        return data;
    }
}
