/*
 * Serializable start and end bounds of a floor range, kept as strings, so a caller looping from
 * startloop to endloop must parse both first.
 */
package com.transaction.model;

import java.io.Serializable;

public class Floor_choice implements Serializable {
    private String endloop;

    private String startloop;

    public String getEndloop() {
        return endloop;
    }

    public void setEndloop(String endloop) {
        this.endloop = endloop;
    }

    public String getStartloop() {
        return startloop;
    }

    public void setStartloop(String startloop) {
        this.startloop = startloop;
    }

}
