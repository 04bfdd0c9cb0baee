/*
 * Gson model of lead dashboard counts: total, pending, follow-up, not interested, junk, closed,
 * site visits planned and site visits done, each a string.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class LeadDashBoardCodeModel {
    /**
     * Counts are text and null when their key is absent; summing pending "3" and followup "4"
     * needs parsing to give 7, since string concatenation would give "34".
     */
    @SerializedName("total_leads")
    private String totalLeads;
    /**
     * Key casing is mixed: pending and followup are lowercase but Junk and Closed are capitalised,
     * unlike the "Pending" key in DashboardLeadsSalesUserApiResponseData; each name must match the
     * server exactly.
     */
    @SerializedName("pending")
    private String pending;
    @SerializedName("followup")
    private String followup;
    @SerializedName("not_interested")
    private String notInterested;
    @SerializedName("Junk")
    private String junk;
    @SerializedName("Closed")
    private String closed;
    @SerializedName("site_visit_planned")
    private String siteVisitPlanned;
    @SerializedName("site_visit_done")
    private String siteVisitDone;
    public String getTotalLeads() {
        return totalLeads;
    }
    public void setTotalLeads(String totalLeads) {
        this.totalLeads = totalLeads;
    }
    public String getPending() {
        return pending;
    }
    public void setPending(String pending) {
        this.pending = pending;
    }
    public String getFollowup() {
        return followup;
    }
    public void setFollowup(String followup) {
        this.followup = followup;
    }
    public String getNotInterested() {
        return notInterested;
    }
    public void setNotInterested(String notInterested) {
        this.notInterested = notInterested;
    }
    public String getJunk() {
        return junk;
    }
    public void setJunk(String junk) {
        this.junk = junk;
    }
    public String getClosed() {
        return closed;
    }
    public void setClosed(String closed) {
        this.closed = closed;
    }
    public String getSiteVisitPlanned() {
        return siteVisitPlanned;
    }
    public void setSiteVisitPlanned(String siteVisitPlanned) {
        this.siteVisitPlanned = siteVisitPlanned;
    }
    public String getSiteVisitDone() {
        return siteVisitDone;
    }
    public void setSiteVisitDone(String siteVisitDone) {
        this.siteVisitDone = siteVisitDone;
    }
}
