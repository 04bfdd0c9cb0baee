/*
 * Serializable charge line with a title, a value as text and an integer unit type.
 */
package com.transaction.model;

import java.io.Serializable;

public class Mandatory_charges implements Serializable {
    private String charge_title;

    private String charge_value;

    /**
     * Unit type is a primitive int, so an unset one reads as 0, not null.
     */
    private int unit_type;

    public int getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(int unit_type) {
        this.unit_type = unit_type;
    }

    public String getCharge_title() {
        return charge_title;
    }

    public void setCharge_title(String charge_title) {
        this.charge_title = charge_title;
    }

    public String getCharge_value() {
        return charge_value;
    }

    public void setCharge_value(String charge_value) {
        this.charge_value = charge_value;
    }


    /**
     * Prints title and value only, leaving out unit_type.
     */
    @Override
    public String toString() {
        return "ClassPojo [charge_title = " + charge_title + ", charge_value = " + charge_value + "]";
    }
}
