package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Price lists visible to the user, one Data entry per project.
 */
public class PriceListModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<Data> data = null;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Websiteuser")
        private Websiteuser websiteuser;
        @SerializedName("ProjectsAndroidApp")
        private ProjectsAndroidApp projectsAndroidApp;
        @SerializedName("ProjectOfficeUse")
        private ProjectOfficeUse projectOfficeUse;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public ProjectsAndroidApp getProjectsAndroidApp() {
            return projectsAndroidApp;
        }

        public ProjectOfficeUse getProjectOfficeUse() {
            return projectOfficeUse;
        }
    }

    /**
     * File details of a price list; UpdatedDate is the raw server text.
     */
    public static class ProjectOfficeUse {
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @SerializedName("extention_type")
        private String extention_type;
        @SerializedName("price_list")
        private String priceList;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public String getExtention_type() {
            return extention_type;
        }

        public String getPriceList() {
            return priceList;
        }
    }

    /**
     * Only project_name is read from the ProjectsAndroidApp object.
     */
    public static class ProjectsAndroidApp {
        @SerializedName("project_name")
        private String project_name;

        public String getProject_name() {
            return project_name;
        }
    }

    /**
     * Only builder_name is read from the Websiteuser object.
     */
    public static class Websiteuser {
        @SerializedName("builder_name")
        private String builder_name;

        public String getBuilder_name() {
            return builder_name;
        }
    }
}
