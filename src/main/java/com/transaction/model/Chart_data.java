/*
 * Serializable totals for a price chart: base charges, additional charges, stamp duty plus
 * registration, and total GST, each kept as a string.
 */
package com.transaction.model;

import java.io.Serializable;

public class Chart_data implements Serializable {
    /**
     * No field is initialised, so each getter returns null until its setter runs; parse values
     * before plotting or summing.
     */
    private String base_charges;

    private String additional_charges;

    private String stamp_plus_registration;

    private String gst_total;

    public String getGst_total() {
        return gst_total;
    }

    public void setGst_total(String gst_total) {
        this.gst_total = gst_total;
    }

    public String getBase_charges() {
        return base_charges;
    }

    public void setBase_charges(String base_charges) {
        this.base_charges = base_charges;
    }

    public String getAdditional_charges() {
        return additional_charges;
    }

    public void setAdditional_charges(String additional_charges) {
        this.additional_charges = additional_charges;
    }

    public String getStamp_plus_registration() {
        return stamp_plus_registration;
    }

    public void setStamp_plus_registration(String stamp_plus_registration) {
        this.stamp_plus_registration = stamp_plus_registration;
    }

}
