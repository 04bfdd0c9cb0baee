/*
 * Serializable pair of discount amount and unit, both stored as strings and null until set; no
 * check ties the amount to the unit.
 */
package com.transaction.model;

import java.io.Serializable;

public class Discount implements Serializable {
    private String disc_amount;

    private String disc_unit;

    public String getDisc_amount() {
        return disc_amount;
    }

    public void setDisc_amount(String disc_amount) {
        this.disc_amount = disc_amount;
    }

    public String getDisc_unit() {
        return disc_unit;
    }

    public void setDisc_unit(String disc_unit) {
        this.disc_unit = disc_unit;
    }

}
