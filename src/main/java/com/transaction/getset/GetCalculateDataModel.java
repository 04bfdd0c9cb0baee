/*
 * Holds the result of a price calculation as plain mutable fields: a status message and code, one
 * PropertyDetail, lists of mandatory and optional charges, discount and credit flags with their
 * values, a floor range, a four-part ChartData breakdown and one final price. Nothing here
 * computes anything. Each setter stores its argument as given, and each getter returns the stored
 * reference, so nested objects and lists are shared with whoever set or reads them. Most amounts
 * are kept as text, while ChartData and the final price are ints, so callers must parse the text
 * fields before doing arithmetic with them.
 */
package com.transaction.getset;

import java.util.List;

public class GetCalculateDataModel {

    private String message;
    /**
     * Primitive int, so a model whose code was never set reads 0 rather than null; a caller cannot
     * tell an unset code from a real 0.
     */
    private int code;
    private GetCalculateDataModel.PropertyDetail propertyDetail;
    /**
     * Mandatory and optional charges sit in two separate list types even though their element
     * classes have identical fields. An element of one cannot go into the other list without
     * copying its values into a new object.
     */
    private List<GetCalculateDataModel.MandatoryCharges> mandatoryCharges;
    private List<GetCalculateDataModel.OptionalCharges> optionalCharges;
    /**
     * The show flags and the GST input credit are strings, not booleans or numbers. Nothing here
     * parses or checks them, so any text, including null, is stored and returned unchanged.
     */
    private String showdiscount;
    private GetCalculateDataModel.Discount discount;
    private String showinputcredit;
    private String gstinputcredit;
    private GetCalculateDataModel.FloorChoice floorChoice;
    private GetCalculateDataModel.ChartData chartData;
    /**
     * Whole-number price: any fractional part must be dropped or rounded before the setter is
     * called, since an int cannot hold it; e.g. 1250.75 must become 1250 or 1251 first.
     */
    private int finalCalculatedPrice;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GetCalculateDataModel.PropertyDetail getPropertyDetail() {
        return this.propertyDetail;
    }

    public void setPropertyDetail(GetCalculateDataModel.PropertyDetail propertyDetail) {
        this.propertyDetail = propertyDetail;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing entries through the result
     * changes this model; it is null if never set.
     */
    public List<GetCalculateDataModel.MandatoryCharges> getMandatoryCharges() {
        return this.mandatoryCharges;
    }

    public void setMandatoryCharges(List<GetCalculateDataModel.MandatoryCharges> mandatoryCharges) {
        this.mandatoryCharges = mandatoryCharges;
    }

    public List<GetCalculateDataModel.OptionalCharges> getOptionalCharges() {
        return this.optionalCharges;
    }

    public void setOptionalCharges(List<GetCalculateDataModel.OptionalCharges> optionalCharges) {
        this.optionalCharges = optionalCharges;
    }

    public String getShowdiscount() {
        return this.showdiscount;
    }

    public void setShowdiscount(String showdiscount) {
        this.showdiscount = showdiscount;
    }

    public GetCalculateDataModel.Discount getDiscount() {
        return this.discount;
    }

    public void setDiscount(GetCalculateDataModel.Discount discount) {
        this.discount = discount;
    }

    public String getShowinputcredit() {
        return this.showinputcredit;
    }

    public void setShowinputcredit(String showinputcredit) {
        this.showinputcredit = showinputcredit;
    }

    public String getGstinputcredit() {
        return this.gstinputcredit;
    }

    public void setGstinputcredit(String gstinputcredit) {
        this.gstinputcredit = gstinputcredit;
    }

    public GetCalculateDataModel.FloorChoice getFloorChoice() {
        return this.floorChoice;
    }

    public void setFloorChoice(GetCalculateDataModel.FloorChoice floorChoice) {
        this.floorChoice = floorChoice;
    }

    public GetCalculateDataModel.ChartData getChartData() {
        return this.chartData;
    }

    public void setChartData(GetCalculateDataModel.ChartData chartData) {
        this.chartData = chartData;
    }

    public int getFinalCalculatedPrice() {
        return this.finalCalculatedPrice;
    }

    public void setFinalCalculatedPrice(int finalCalculatedPrice) {
        this.finalCalculatedPrice = finalCalculatedPrice;
    }

    /**
     * Static nested class, so it can be built with new GetCalculateDataModel.PropertyDetail()
     * without an outer instance. All six values are strings and start as null until set.
     */
    public static class PropertyDetail {
        private String propertyArea;
        private String baseRate;
        private String gstOnBase;
        private String gstOnOthers;
        private String registrationCharges;
        private String stampDuty;

        public PropertyDetail() {
        }

        public String getPropertyArea() {
            return this.propertyArea;
        }

        public void setPropertyArea(String propertyArea) {
            this.propertyArea = propertyArea;
        }

        public String getBaseRate() {
            return this.baseRate;
        }

        public void setBaseRate(String baseRate) {
            this.baseRate = baseRate;
        }

        public String getGstOnBase() {
            return this.gstOnBase;
        }

        public void setGstOnBase(String gstOnBase) {
            this.gstOnBase = gstOnBase;
        }

        public String getGstOnOthers() {
            return this.gstOnOthers;
        }

        public void setGstOnOthers(String gstOnOthers) {
            this.gstOnOthers = gstOnOthers;
        }

        public String getRegistrationCharges() {
            return this.registrationCharges;
        }

        public void setRegistrationCharges(String registrationCharges) {
            this.registrationCharges = registrationCharges;
        }

        public String getStampDuty() {
            return this.stampDuty;
        }

        public void setStampDuty(String stampDuty) {
            this.stampDuty = stampDuty;
        }
    }

    /**
     * Both bounds are stored as text with no check that start comes before end. A caller looping
     * from one to the other must parse both and handle null or non-numeric values itself.
     */
    public static class FloorChoice {
        private String startloop;
        private String endloop;

        public FloorChoice() {
        }

        public String getStartloop() {
            return this.startloop;
        }

        public void setStartloop(String startloop) {
            this.startloop = startloop;
        }

        public String getEndloop() {
            return this.endloop;
        }

        public void setEndloop(String endloop) {
            this.endloop = endloop;
        }
    }

    /**
     * Amount and unit are kept apart, so the amount alone does not say how it applies; a reader
     * needs both strings to interpret a discount.
     */
    public static class Discount {
        private String discAmount;
        private String discUnit;

        public Discount() {
        }

        public String getDiscAmount() {
            return this.discAmount;
        }

        public void setDiscAmount(String discAmount) {
            this.discAmount = discAmount;
        }

        public String getDiscUnit() {
            return this.discUnit;
        }

        public void setDiscUnit(String discUnit) {
            this.discUnit = discUnit;
        }
    }

    /**
     * Unlike the other nested classes this one uses int fields, so unset parts read 0 and the
     * parts can be added directly, e.g. 100 + 18 + 5 + 7 = 130, with no parsing.
     */
    public static class ChartData {
        private int baseCharges;
        private int gstTotal;
        private int additionalCharges;
        private int stampPlusRegistration;

        public ChartData() {
        }

        public int getBaseCharges() {
            return this.baseCharges;
        }

        public void setBaseCharges(int baseCharges) {
            this.baseCharges = baseCharges;
        }

        public int getGstTotal() {
            return this.gstTotal;
        }

        public void setGstTotal(int gstTotal) {
            this.gstTotal = gstTotal;
        }

        public int getAdditionalCharges() {
            return this.additionalCharges;
        }

        public void setAdditionalCharges(int additionalCharges) {
            this.additionalCharges = additionalCharges;
        }

        public int getStampPlusRegistration() {
            return this.stampPlusRegistration;
        }

        public void setStampPlusRegistration(int stampPlusRegistration) {
            this.stampPlusRegistration = stampPlusRegistration;
        }
    }

    /**
     * Same three fields as MandatoryCharges. chargeValue and unitType are both text, so the
     * meaning of the value depends on the unit string read alongside it.
     */
    public static class OptionalCharges {
        private String chargeTitle;
        private String chargeValue;
        private String unitType;

        public OptionalCharges() {
        }

        public String getChargeTitle() {
            return this.chargeTitle;
        }

        public void setChargeTitle(String chargeTitle) {
            this.chargeTitle = chargeTitle;
        }

        public String getChargeValue() {
            return this.chargeValue;
        }

        public void setChargeValue(String chargeValue) {
            this.chargeValue = chargeValue;
        }

        public String getUnitType() {
            return this.unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }
    }

    /**
     * A separate type from OptionalCharges with the same shape, which keeps the two lists on the
     * outer model distinct at compile time.
     */
    public static class MandatoryCharges {
        private String chargeTitle;
        private String chargeValue;
        private String unitType;

        public MandatoryCharges() {
        }

        public String getChargeTitle() {
            return this.chargeTitle;
        }

        public void setChargeTitle(String chargeTitle) {
            this.chargeTitle = chargeTitle;
        }

        public String getChargeValue() {
            return this.chargeValue;
        }

        public void setChargeValue(String chargeValue) {
            this.chargeValue = chargeValue;
        }

        public String getUnitType() {
            return this.unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }
    }
}
