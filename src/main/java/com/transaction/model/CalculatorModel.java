package com.transaction.model;

/**
 * One row of the selected optional charges list; serialNo matches Optional_charges.getSerialNo().
 */
public class CalculatorModel {
    private String calcLabel;
    private String calcValue;
    private int serialNo;

    public String getCalcLabel() {
        return calcLabel;
    }

    public void setCalcLabel(String calcLabel) {
        this.calcLabel = calcLabel;
    }

    public String getCalcValue() {
        return calcValue;
    }

    public void setCalcValue(String calcValue) {
        this.calcValue = calcValue;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
}
