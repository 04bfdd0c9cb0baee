package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Project images visible to the user, one Data entry per image.
 */
public class ImageResponseModel {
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
        @SerializedName("ProjectImage")
        private ProjectImage projectImage;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public ProjectsAndroidApp getProjectsAndroidApp() {
            return projectsAndroidApp;
        }

        public ProjectImage getProjectImage() {
            return projectImage;
        }
    }

    /**
     * An image entry; UpdatedDate is the raw server text.
     */
    public static class ProjectImage {
        @SerializedName("image_name")
        private String image_name;
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @SerializedName("project_id")
        private String project_id;

        public String getImage_name() {
            return image_name;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public String getProject_id() {
            return project_id;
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
