/*
 * Holds a list response: a code, a message and an ArrayList of Data rows, each describing one lead
 * with display values, matching ids, reminder details and flags. Gson fills each field from the
 * key in its @SerializedName, so field and accessor names can differ from the JSON keys, as
 * lead_id does from leadId. One field, isSelected, carries no annotation and is changed through
 * its setter, so a row can hold a selection state next to the server data. The getters return
 * stored references, so the list is shared with the caller.
 */
package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeadListResponseModel {


    /**
     * A boxed Integer, so a response without a code key leaves null rather than 0.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as null. If the response has no data key, the getter returns null rather than an
     * empty list, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Most values come paired with an id field under its own key, e.g. property_type and
     * property_type_id. The two are stored independently, and nothing here keeps them consistent.
     */
    public class Data implements Serializable {


        @SerializedName("lead_id")

        @Expose
        private String leadId;
        @SerializedName("property_type")

        @Expose
        private String propertyType;
        @SerializedName("property_type_id")

        @Expose
        private String propertyTypeId;

        /**
         * The key and the field are both spelled readUnradFlag exactly. It is held as a string,
         * not a boolean, so callers must compare its text.
         */
        @SerializedName("readUnradFlag")

        @Expose
        private String readUnradFlag;

        @SerializedName("lead_name")

        @Expose
        private String leadName;

        @SerializedName("email")

        @Expose
        private String email;

        @SerializedName("mobile")

        @Expose
        private String mobile;
        @SerializedName("lead_type")

        @Expose
        private String leadType;
        @SerializedName("lead_type_id")

        @Expose
        private String leadTypeId;
        @SerializedName("property_location")

        @Expose
        private String propertyLocation;
        @SerializedName("property_location_id")

        @Expose
        private String propertyLocationId;
        @SerializedName("project_name")

        @Expose
        private String projectName;
        @SerializedName("project_name_id")

        @Expose
        private String projectNameId;
        @SerializedName("budget")

        @Expose
        private String budget;
        @SerializedName("budget_id")

        @Expose
        private String budgetId;
        @SerializedName("source_of_lead")

        @Expose
        private String sourceOfLead;
        @SerializedName("source_of_lead_id")

        @Expose
        private String sourceOfLeadId;
        @SerializedName("comments")

        @Expose
        private String comments;
        @SerializedName("lead_status")

        @Expose
        private String leadStatus;
        /**
         * Dates are plain strings with no format enforced here; parsing them needs the format the
         * server sends.
         */
        @SerializedName("lead_creation_date")
        @Expose
        private String leadCreationDate;

        @SerializedName("reminder_date")

        @Expose
        private String reminderDate;

        /**
         * A primitive boolean, so a row whose JSON lacks self_lead reads false. By contrast,
         * leadEditIcon below is a Boolean and reads null in the same case, so isSelf_lead() never
         * needs a null check but getLeadEditIcon() does before unboxing.
         */
        @SerializedName("self_lead")

        @Expose
        private boolean self_lead;




        /**
         * The reminder_ fields keep their snake_case names in both field and accessors, unlike
         * reminderDate above, which maps reminder_date to a camelCase field.
         */
        @SerializedName("reminder_calendar_date")
        @Expose
        private String reminder_calendar_date;

        @SerializedName("reminder_purpose")
        @Expose
        private String reminder_purpose;

        @SerializedName("reminder_client_status")
        @Expose
        private String reminder_client_status;

        @SerializedName("reminder_notes")
        @Expose
        private String reminder_notes;

        @SerializedName("lead_edit_icon")
        @Expose
        private Boolean leadEditIcon;


        private boolean isSelected;


        /**
         * The getter is isSelected() and the setter setSelected(boolean), so selection can be
         * toggled per row without touching any server-filled field.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        public String getLeadId() {
            return leadId;
        }

        public void setLeadId(String leadId) {
            this.leadId = leadId;
        }

        public String getLeadName() {
            return leadName;
        }

        public void setLeadName(String leadName) {
            this.leadName = leadName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public String getLeadType() {
            return leadType;
        }

        public void setLeadType(String leadType) {
            this.leadType = leadType;
        }

        public String getPropertyLocation() {
            return propertyLocation;
        }

        public void setPropertyLocation(String propertyLocation) {
            this.propertyLocation = propertyLocation;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getSourceOfLead() {
            return sourceOfLead;
        }

        public void setSourceOfLead(String sourceOfLead) {
            this.sourceOfLead = sourceOfLead;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getLeadStatus() {
            return leadStatus;
        }

        public void setLeadStatus(String leadStatus) {
            this.leadStatus = leadStatus;
        }

        public Boolean getLeadEditIcon() {
            return leadEditIcon;
        }

        public void setLeadEditIcon(Boolean leadEditIcon) {
            this.leadEditIcon = leadEditIcon;
        }

        public String getLeadCreationDate() {
            return leadCreationDate;
        }

        public void setLeadCreationDate(String leadCreationDate) {
            this.leadCreationDate = leadCreationDate;
        }

        public String getReminderDate() {
            return reminderDate;
        }

        public void setReminderDate(String reminderDate) {
            this.reminderDate = reminderDate;
        }

        public String getPropertyTypeId() {
            return propertyTypeId;
        }

        public void setPropertyTypeId(String propertyTypeId) {
            this.propertyTypeId = propertyTypeId;
        }

        public String getLeadTypeId() {
            return leadTypeId;
        }

        public void setLeadTypeId(String leadTypeId) {
            this.leadTypeId = leadTypeId;
        }

        public String getPropertyLocationId() {
            return propertyLocationId;
        }

        public void setPropertyLocationId(String propertyLocationId) {
            this.propertyLocationId = propertyLocationId;
        }

        public String getProjectNameId() {
            return projectNameId;
        }

        public void setProjectNameId(String projectNameId) {
            this.projectNameId = projectNameId;
        }

        public String getBudgetId() {
            return budgetId;
        }

        public void setBudgetId(String budgetId) {
            this.budgetId = budgetId;
        }

        public String getSourceOfLeadId() {
            return sourceOfLeadId;
        }

        public void setSourceOfLeadId(String sourceOfLeadId) {
            this.sourceOfLeadId = sourceOfLeadId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getReminder_calendar_date() {
            return reminder_calendar_date;
        }

        public void setReminder_calendar_date(String reminder_calendar_date) {
            this.reminder_calendar_date = reminder_calendar_date;
        }

        public String getReminder_purpose() {
            return reminder_purpose;
        }

        public void setReminder_purpose(String reminder_purpose) {
            this.reminder_purpose = reminder_purpose;
        }

        public String getReminder_client_status() {
            return reminder_client_status;
        }

        public void setReminder_client_status(String reminder_client_status) {
            this.reminder_client_status = reminder_client_status;
        }

        public String getReminder_notes() {
            return reminder_notes;
        }

        public void setReminder_notes(String reminder_notes) {
            this.reminder_notes = reminder_notes;
        }

        public String getReadUnradFlag() {
            return readUnradFlag;
        }

        public void setReadUnradFlag(String readUnradFlag) {
            this.readUnradFlag = readUnradFlag;
        }

        /**
         * The isSelf_lead and setSelf_lead pair keeps the underscore from the field name.
         */
        public boolean isSelf_lead() {
            return self_lead;
        }

        public void setSelf_lead(boolean self_lead) {
            this.self_lead = self_lead;
        }
    }


}
