/*
 * Gson model of one sales user's lead figures: id, name, total leads and counts by status
 * (pending, follow-up, not interested, junk, closed), each kept as a string.
 */
package com.transaction.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardLeadsSalesUserApiResponseData {
    @SerializedName("su_id")
    @Expose
    private String suId;
    @SerializedName("su_name")
    @Expose
    private String suName;
    /**
     * Totals are text; "12" needs Integer.parseInt before arithmetic, and a null left by a missing
     * key makes that call throw.
     */
    @SerializedName("total_lead")
    @Expose
    private String totalLead;
    /**
     * Keys are case-sensitive: Pending, Junk and Closed start with capitals while followup and
     * not_interested do not, so a server key spelled "pending" would leave this field null.
     */
    @SerializedName("Pending")
    @Expose
    private String pending;
    @SerializedName("followup")
    @Expose
    private String followup;
    @SerializedName("not_interested")
    @Expose
    private String notInterested;
    @SerializedName("Junk")
    @Expose
    private String junk;
    @SerializedName("Closed")
    @Expose
    private String closed;

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public String getTotalLead() {
        return totalLead;
    }

    public void setTotalLead(String totalLead) {
        this.totalLead = totalLead;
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
}
