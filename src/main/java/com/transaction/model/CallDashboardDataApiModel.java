/*
 * Call dashboard counts mapped by Gson: missed, unique, incoming, outgoing and connected calls,
 * each read from the JSON key in its @SerializedName and stored as text.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class CallDashboardDataApiModel {
    /**
     * Counts arrive as strings, so a missing key leaves null and callers must parse before adding
     * or comparing; keys are case-sensitive and must match the server's exactly.
     */
    @SerializedName("misscall")
    private String misscall;
    @SerializedName("uniquecall")
    private String uniquecall;
    @SerializedName("incoming")
    private String incoming;
    @SerializedName("outgoing")
    private String outgoing;
    @SerializedName("connectedcall")
    private String connectedcall;
    public String getMisscall() {
        return misscall;
    }
    public void setMisscall(String misscall) {
        this.misscall = misscall;
    }
    public String getUniquecall() {
        return uniquecall;
    }
    public void setUniquecall(String uniquecall) {
        this.uniquecall = uniquecall;
    }
    public String getIncoming() {
        return incoming;
    }
    public void setIncoming(String incoming) {
        this.incoming = incoming;
    }
    public String getOutgoing() {
        return outgoing;
    }
    public void setOutgoing(String outgoing) {
        this.outgoing = outgoing;
    }
    public String getConnectedcall() {
        return connectedcall;
    }
    public void setConnectedcall(String connectedcall) {
        this.connectedcall = connectedcall;
    }
}
