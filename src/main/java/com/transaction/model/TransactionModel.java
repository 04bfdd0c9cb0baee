/*
 * Gson reads the list under baraUserInitiatedTransactions into a list of
 * Barauserinitiatedtransactions entries, exposed through one getter and setter.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionModel {

    /**
     * The JSON key is camel-cased while the field is lower-case, and SerializedName bridges the
     * two.
     */
    @SerializedName("baraUserInitiatedTransactions")
    private List<Barauserinitiatedtransactions> barauserinitiatedtransactions;

    public List<Barauserinitiatedtransactions> getBarauserinitiatedtransactions() {
        return barauserinitiatedtransactions;
    }

    public void setBarauserinitiatedtransactions(List<Barauserinitiatedtransactions> barauserinitiatedtransactions) {
        this.barauserinitiatedtransactions = barauserinitiatedtransactions;
    }

}
