/*
 * Gson maps a response with a numeric code, a message and a data list, where each data entry nests
 * three objects under the keys ProjectMedia, Project and Websiteuser. The nested static classes
 * mirror those objects: project media holds two video links, their keys, a project id and a
 * created string; the project holds its name; the website user holds a builder name. Everything is
 * read and written through plain getters and setters.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponseModel {

    /**
     * code is an int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * The explicit null matches the default, so a response without data leaves getData returning
     * null.
     */
    @SerializedName("data")
    private List<Data> data = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One element of the data list; any of its three nested objects is null when its key is
     * missing.
     */
    public static class Data {

        @SerializedName("ProjectMedia")
        private ProjectMedia projectMedia;
        @SerializedName("Project")
        private Project project;
        @SerializedName("Websiteuser")
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public ProjectMedia getProjectMedia() {
            return projectMedia;
        }

        public void setProjectMedia(ProjectMedia projectMedia) {
            this.projectMedia = projectMedia;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

    }

    /**
     * Static nested classes need no outer VideoResponseModel instance, which lets Gson build them
     * on their own.
     */
    public static class Project {

        @SerializedName("project_name")
        private String project_name;

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }
    }

    public static class ProjectMedia {

        /**
         * Each youtube link has a matching _key field holding a separate string from the same
         * media object, and created is kept as an unparsed string.
         */
        @SerializedName("youtube_link1_key")
        private String youtube_link1_key;
        @SerializedName("youtube_link2_key")
        private String youtube_link2_key;
        @SerializedName("youtube_link2")
        private String youtube_link2;
        @SerializedName("youtube_link1")
        private String youtube_link1;
        @SerializedName("project_id")
        private String project_id;
        @SerializedName("created")
        private String created;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getYoutube_link1() {
            return youtube_link1;
        }

        public void setYoutube_link1(String youtube_link1) {
            this.youtube_link1 = youtube_link1;
        }

        public String getYoutube_link2() {
            return youtube_link2;
        }

        public void setYoutube_link2(String youtube_link2) {
            this.youtube_link2 = youtube_link2;
        }

        public String getYoutube_link1_key() {
            return youtube_link1_key;
        }

        public void setYoutube_link1_key(String youtube_link1_key) {
            this.youtube_link1_key = youtube_link1_key;
        }

        public String getYoutube_link2_key() {
            return youtube_link2_key;
        }

        public void setYoutube_link2_key(String youtube_link2_key) {
            this.youtube_link2_key = youtube_link2_key;
        }

    }

    /**
     * Only the builder name is taken from the Websiteuser object; Gson ignores any other keys in
     * it.
     */
    public static class Websiteuser {

        @SerializedName("builder_name")
        private String builder_name;

        public String getBuilder_name() {
            return builder_name;
        }

        public void setBuilder_name(String builder_name) {
            this.builder_name = builder_name;
        }
    }


}
