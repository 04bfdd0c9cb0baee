package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Full detail of one lead: its fields, follow-up history and sent proposals.
 */
public class LeadDetailDataModel {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("lead_details_data")
        @Expose
        private LeadDetailsData leadDetailsData;
        @SerializedName("lead_followup_reminder_data")
        @Expose
        private ArrayList<LeadFollowupReminderData> leadFollowupReminderData;
        @SerializedName("proposal_data")
        @Expose
        private ArrayList<ProposalData> proposalData;

        public LeadDetailsData getLeadDetailsData() {
            return leadDetailsData;
        }

        public ArrayList<LeadFollowupReminderData> getLeadFollowupReminderData() {
            return leadFollowupReminderData;
        }

        public void setLeadFollowupReminderData(ArrayList<LeadFollowupReminderData> leadFollowupReminderData) {
            this.leadFollowupReminderData = leadFollowupReminderData;
        }

        public ArrayList<ProposalData> getProposalData() {
            return proposalData;
        }
    }

    public static class LeadDetailsData {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("property_type")
        @Expose
        private String propertyType;
        @SerializedName("lead_type")
        @Expose
        private String leadType;
        @SerializedName("property_location")
        @Expose
        private String propertyLocation;
        @SerializedName("project_name")
        @Expose
        private String projectName;
        @SerializedName("budget")
        @Expose
        private String budget;
        @SerializedName("source_of_lead")
        @Expose
        private String sourceOfLead;
        @SerializedName("comments")
        @Expose
        private String comments;
        /**
         * Text in the pattern "yyyy-MM-dd hh:mm:ss".
         */
        @SerializedName("lead_creation_date")
        @Expose
        private String leadCreationDate;
        @SerializedName("self_lead")
        @Expose
        private boolean self_lead;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getLeadType() {
            return leadType;
        }

        public String getPropertyLocation() {
            return propertyLocation;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getBudget() {
            return budget;
        }

        public String getSourceOfLead() {
            return sourceOfLead;
        }

        public String getComments() {
            return comments;
        }

        public String getLeadCreationDate() {
            return leadCreationDate;
        }

        public boolean isSelf_lead() {
            return self_lead;
        }
    }

    public static class LeadFollowupReminderData {
        @SerializedName("calendar_date")
        @Expose
        private String calendarDate;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("client_status")
        @Expose
        private String client_status;
        @SerializedName("purpose")
        @Expose
        private String purpose;

        public String getCalendarDate() {
            return calendarDate;
        }

        public String getNotes() {
            return notes;
        }

        public String getClient_status() {
            return client_status;
        }

        public String getPurpose() {
            return purpose;
        }
    }

    public static class ProposalData {
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Text in the pattern "yyyy-MM-dd HH:mm:ss".
         */
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("pdf_link")
        @Expose
        private String pdfLink;

        public String getId() {
            return id;
        }

        public String getCreated() {
            return created;
        }

        public String getPdfLink() {
            return pdfLink;
        }
    }
}
