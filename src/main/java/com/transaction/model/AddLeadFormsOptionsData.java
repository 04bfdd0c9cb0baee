/*
 * Serializable holder for the property type, lead type, location and project id and name chosen in
 * an add-lead form, read and written through plain getters and setters.
 */
package com.transaction.model;

import java.io.Serializable;

public class AddLeadFormsOptionsData implements Serializable {
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null until a setter
     * stores something else; passing null to a setter does store null.
     */
    private String property_type = "";

    private String lead_type = "";

    private String property_loc = "";

    private String project_id = "";

    private String project_name = "";

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getLead_type() {
        return lead_type;
    }

    public void setLead_type(String lead_type) {
        this.lead_type = lead_type;
    }

    public String getProperty_loc() {
        return property_loc;
    }

    public void setProperty_loc(String property_loc) {
        this.property_loc = property_loc;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * Prints all five fields under a fixed ClassPojo label.
     */
    @Override
    public String toString() {
        return "ClassPojo [property_type = " + property_type + ", lead_type = " + lead_type + ", property_loc = " + property_loc + ", project_id = " + project_id + ", project_name = " + project_name + "]";
    }
}
