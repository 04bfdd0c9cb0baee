/*
 * Holds one optional charge: a title and a value, both stored as text, plus a checked flag, an
 * integer unit type and a serial number, each set and read through plain accessors and
 * serializable with standard Java serialization.
 */
package com.transaction.model;

import java.io.Serializable;

public class Optional_charges implements Serializable{
	private String charge_title;
	private String charge_value;
	private boolean isChecked;
	private int unit_type;
	private int serialNo;

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public int getUnit_type() {
		return unit_type;
	}

	public void setUnit_type(int unit_type) {
		this.unit_type = unit_type;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getCharge_title ()
	{
		return charge_title;
	}

	public void setCharge_title (String charge_title)
	{
		this.charge_title = charge_title;
	}

	public String getCharge_value ()
	{
		return charge_value;
	}

	public void setCharge_value (String charge_value)
	{
		this.charge_value = charge_value;
	}

	@Override
	public String toString()
	{
		// toString reports only the title and value, so the checked flag, unit type and serial
		// number never appear in its output.
		return "ClassPojo [charge_title = "+charge_title+", charge_value = "+charge_value+"]";
	}
}
