/*
 * Serializable record of a property's pricing inputs: ids for the property, project and plan,
 * area, base rate and its unit, floor, registration, possession, GST and stamp duty figures. All
 * are kept as strings except the terrace and lawn totals, which are ints. Callers set and read
 * each value through accessors, and nothing here parses or computes with them.
 */
package com.transaction.model;

import java.io.Serializable;

public class Property_detail implements Serializable {
	private String properties_id;
	private String property_area;
	/**
	 * Registration charges, base rate and possession total are plain strings, so an empty or
	 * non-numeric value passes through unchanged.
	 */
	private String registration_charges;
	private String base_rate;
	private String property_possession_charge_total;
	/**
	 * The terrace and lawn totals are int and so default to 0 when unset, while every String field
	 * defaults to null.
	 */
	private int property_terrace_value_total;
	private int property_lawn_value_total;
	private String base_rate_unit;
	private String floor_no;
	private String plan_id;

	public String getPlan_id() {
		return plan_id;
	}

	public void setPlan_id(String plan_id) {
		this.plan_id = plan_id;
	}

	public String getBase_rate_unit() {
		return base_rate_unit;
	}

	public void setBase_rate_unit(String base_rate_unit) {
		this.base_rate_unit = base_rate_unit;
	}

	public String getFloor_no() {
		return floor_no;
	}

	public void setFloor_no(String floor_no) {
		this.floor_no = floor_no;
	}

	private String project_id;
	/**
	 * Tax and duty figures are stored as text, so any arithmetic on them needs parsing by the
	 * caller first.
	 */
	private String gst_on_base;
	private String gst_on_others;
	private String stamp_duty;

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public String getGst_on_base() {
		return gst_on_base;
	}

	public void setGst_on_base(String gst_on_base) {
		this.gst_on_base = gst_on_base;
	}

	public String getGst_on_others() {
		return gst_on_others;
	}

	public void setGst_on_others(String gst_on_others) {
		this.gst_on_others = gst_on_others;
	}

	public String getStamp_duty() {
		return stamp_duty;
	}

	public void setStamp_duty(String stamp_duty) {
		this.stamp_duty = stamp_duty;
	}

	public String getProperty_area ()
	{
		return property_area;
	}

	public void setProperty_area (String property_area)
	{
		this.property_area = property_area;
	}

	public String getRegistration_charges ()
	{
		return registration_charges;
	}

	public void setRegistration_charges (String registration_charges)
	{
		this.registration_charges = registration_charges;
	}

	public String getBase_rate ()
	{
		return base_rate;
	}

	public void setBase_rate (String base_rate)
	{
		this.base_rate = base_rate;
	}

	public String getProperty_possession_charge_total ()
	{
		return property_possession_charge_total;
	}

	public void setProperty_possession_charge_total (String property_possession_charge_total)
	{
		this.property_possession_charge_total = property_possession_charge_total;
	}

	public int getProperty_terrace_value_total() {
		return property_terrace_value_total;
	}

	public void setProperty_terrace_value_total(int property_terrace_value_total) {
		this.property_terrace_value_total = property_terrace_value_total;
	}

	public int getProperty_lawn_value_total() {
		return property_lawn_value_total;
	}

	public void setProperty_lawn_value_total(int property_lawn_value_total) {
		this.property_lawn_value_total = property_lawn_value_total;
	}

	@Override
	public String toString()
	{
		// toString lists only area, registration, base rate, possession total and the terrace and
		// lawn totals, so the ids, floor, rate unit, GST and stamp duty never appear in its
		// output.
		return "ClassPojo [property_area = "+property_area+", registration_charges = "+registration_charges+", " +
				", base_rate = "+base_rate+", property_possession_charge_total = "+property_possession_charge_total+
				", property_terrace_value_total = "+property_terrace_value_total+", property_lawn_value_total = "+property_lawn_value_total+"]";
	}

	public String getProperties_id() {
		return properties_id;
	}

	public void setProperties_id(String properties_id) {
		this.properties_id = properties_id;
	}
}
