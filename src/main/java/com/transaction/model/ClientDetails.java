package com.transaction.model;

import java.io.Serializable;

/**
 * Lead details sent inside CalculatorRequest. No Gson annotations, so the field names are the JSON keys.
 */
public class ClientDetails implements Serializable {
    private String lead_id;
    private String name;
    private String mobile;
    private String email;
    private String remarks;
    private String budget;
    private String source_of_lead;

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setSource_of_lead(String source_of_lead) {
        this.source_of_lead = source_of_lead;
    }
}
