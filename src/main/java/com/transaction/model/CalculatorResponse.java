/*
 * Serializable result of a price calculation, carrying a message and code, the property details,
 * mandatory and optional charge lists, a discount and its show flag, GST input credit, chart
 * totals, the final price, floor choices and add-lead form options. It only stores and returns
 * values; nothing is computed or checked.
 */
package com.transaction.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalculatorResponse implements Serializable {
    private String message;

    private ArrayList<Mandatory_charges> mandatory_charges;

    /**
     * Floor options come in two shapes: floor_choice gives a start and end pair, while
     * floor_choice1 is a ready list of strings.
     */
    private Floor_choice floor_choice;

    private String code;

    private Property_detail property_detail;

    private Chart_data chart_data;

    private ArrayList<Optional_charges> optional_charges;

    private AddLeadFormsOptionsData addLeadFormsOptionsData;

    private Discount discount;

    /**
     * Final price is text, so it must be parsed before any arithmetic.
     */
    private String final_calculated_price;

    /**
     * Has no access modifier, so code in com.transaction.model can read and write it directly,
     * bypassing the accessors.
     */
    List<String> floor_choice1;

    /**
     * These accessors come before the showDiscount field they use; Java allows this, and the flag
     * reads false until set.
     */
    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }

    private boolean showDiscount;

    /**
     * Both GST credit fields start unset: the flag false, the value null.
     */
    private boolean showInputCredit;
    private String gstInputCredit;

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }
    public Chart_data getChart_data() {
        return chart_data;
    }

    public void setChart_data(Chart_data chart_data) {
        this.chart_data = chart_data;
    }

    public Floor_choice getFloor_choice() {
        return floor_choice;
    }

    public void setFloor_choice(Floor_choice floor_choice) {
        this.floor_choice = floor_choice;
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
     * Returns the stored list itself, not a copy, so edits through it change this response.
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

    public List<String> getFloor_choice1() {
        return floor_choice1;
    }

    public void setFloor_choice1(List<String> floor_choice1) {
        this.floor_choice1 = floor_choice1;
    }

    public AddLeadFormsOptionsData getAddLeadFormsOptionsData() {
        return addLeadFormsOptionsData;
    }

    public void setAddLeadFormsOptionsData(AddLeadFormsOptionsData addLeadFormsOptionsData) {
        this.addLeadFormsOptionsData = addLeadFormsOptionsData;
    }

    /**
     * Includes the add-lead options but skips floor choices, chart data, final price, showDiscount
     * and both GST credit fields.
     */
    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", mandatory_charges = " + mandatory_charges + ", code = " + code + ", property_detail = " + property_detail + ", optional_charges = " + optional_charges + ", discount = " + discount + ", addLeadFormsOptionsData = " + addLeadFormsOptionsData + "]";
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
}
