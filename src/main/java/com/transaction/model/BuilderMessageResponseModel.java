package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Builder messages for the user, one Data entry per message.
 */
public class BuilderMessageResponseModel {
    @SerializedName("data")
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("MessageBoardAppusersAlls")
        private MessageBoardAppusersAlls messageBoardAppusersAlls;
        @SerializedName("Appusermessages")
        private Appusermessages appusermessages;
        @SerializedName("Project")
        private Project project;
        @SerializedName("Websiteuser")
        private Websiteuser websiteuser;

        public MessageBoardAppusersAlls getMessageBoardAppusersAlls() {
            return messageBoardAppusersAlls;
        }

        public Appusermessages getAppusermessages() {
            return appusermessages;
        }

        public Project getProject() {
            return project;
        }

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }
    }

    /**
     * The message itself; created is the raw server text.
     */
    public static class MessageBoardAppusersAlls {
        @SerializedName("id")
        private String id;
        @SerializedName("message")
        private String message;
        @SerializedName("created")
        private String created;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getCreated() {
            return created;
        }
    }

    /**
     * Read state of the message for this user: "0" unread.
     */
    public static class Appusermessages {
        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }
    }

    public static class Project {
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
