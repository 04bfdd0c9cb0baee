/*
 * Serializable payload for a price-calculator call: it carries who is asking (user, project,
 * property and plan ids, client details) together with the pricing breakdown, namely property
 * details, mandatory and optional charge lists, discount, GST input credit, chart totals and the
 * final price. Callers fill it through setters; no method computes or validates anything, so every
 * field is null, or false for the two boolean flags, until set. Most of its fields share name and
 * type with CalculatorResponse.
 */
package com.transaction.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CalculatorRequest implements Serializable {
    private String user_id;

    private String project_id;

    private Property_detail property_detail;

    private ArrayList<Mandatory_charges> mandatory_charges;

    private Discount discount;

    private ClientDetails clientDetails;
    private String properties_id;

    private String plan_id;


    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public ClientDetails getClientDetails() {
        return clientDetails;
    }

    public void setClientDetails(ClientDetails clientDetails) {
        this.clientDetails = clientDetails;
    }

    /**
     * When unset, showInputCredit reads false and gstInputCredit reads null.
     */
    private boolean showInputCredit;
    private String gstInputCredit;

    private String message;

    private ArrayList<Optional_charges> optional_charges;

    private boolean showDiscount;

    private String code;

    /**
     * Prices and amounts are kept as strings, so callers must parse them before arithmetic, and a
     * null or non-numeric value fails at that parse, not here.
     */
    private String final_calculated_price;

    private Chart_data chart_data;

    public Chart_data getChart_data() {
        return chart_data;
    }

    public void setChart_data(Chart_data chart_data) {
        this.chart_data = chart_data;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getFinal_calculated_price() {
        return final_calculated_price;
    }

    public void setFinal_calculated_price(String final_calculated_price) {
        this.final_calculated_price = final_calculated_price;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this request.
     */
    public ArrayList<Mandatory_charges> getMandatory_charges() {
        return mandatory_charges;
    }

    public void setMandatory_charges(ArrayList<Mandatory_charges> mandatory_charges) {
        this.mandatory_charges = mandatory_charges;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public Property_detail getProperty_detail() {
        return property_detail;
    }

    public void setProperty_detail(Property_detail property_detail) {
        this.property_detail = property_detail;
    }


    public ArrayList<Optional_charges> getOptional_charges() {
        return optional_charges;
    }

    public void setOptional_charges(ArrayList<Optional_charges> optional_charges) {
        this.optional_charges = optional_charges;
    }


    /**
     * Lists only message, the two charge lists, code, property detail and discount; ids, client
     * details, plan, both flags, GST credit, chart data and final price are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", mandatory_charges = " + mandatory_charges + ", code = " + code + ", property_detail = " + property_detail + ", optional_charges = " + optional_charges + ", discount = " + discount + "]";
    }

    public boolean isShowInputCredit() {
        return showInputCredit;
    }

    public void setShowInputCredit(boolean showInputCredit) {
        this.showInputCredit = showInputCredit;
    }

    public String getGstInputCredit() {
        return gstInputCredit;
    }

    public void setGstInputCredit(String gstInputCredit) {
        this.gstInputCredit = gstInputCredit;
    }

    public String getProperties_id() {
        return properties_id;
    }

    public void setProperties_id(String properties_id) {
        this.properties_id = properties_id;
    }
}
