/*
 * Holds one parsed server reply: a status message, a numeric code, a user profile object and five
 * lists of project entries for price lists, brochures, floor plans, images and videos. Gson
 * annotations map JSON keys onto the nested classes, and fields without them are matched by their
 * Java names. Every entry class wraps three JSON objects: one payload object, a "Project" object
 * that gives the project name and a "Websiteuser" object that gives the builder name. There is no
 * logic beyond getters and setters, so calls may come in any order. Every type is Serializable, so
 * a filled reply can be passed on whole through Java serialization.
 */
package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class validateEmail implements Serializable {

    /**
     * Status text from the reply, or null when the key is absent.
     */
    private String message;
    /**
     * Primitive int, so it reads 0 when the reply carries no "code" key. A caller cannot tell that
     * case apart from a real code of 0.
     */
    private int code;
    /**
     * Profile block of the reply. It stays null when the reply has no "data" object, so callers
     * must check it before calling the Data getters.
     */
    private Data data;
    /**
     * The five list fields have package access, not private, so code in com.transaction.getset can
     * read or replace them directly without the setters. Each one stays null, not empty, when its
     * key is missing from the reply.
     */
    ArrayList<price_list_data> price_list_data;
    ArrayList<brochure_list_data> brochure_list_data;
    ArrayList<floorplan_list_data> floorplan_list_data;
    ArrayList<images_list_data> images_list_data;
    ArrayList<video_list_data> video_list_data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public ArrayList<price_list_data> getPrice_list_data() {
        return price_list_data;
    }

    public void setPrice_list_data(ArrayList<price_list_data> price_list_data) {
        this.price_list_data = price_list_data;
    }

    public ArrayList<brochure_list_data> getBrochure_list_data() {
        return brochure_list_data;
    }

    public void setBrochure_list_data(ArrayList<brochure_list_data> brochure_list_data) {
        this.brochure_list_data = brochure_list_data;
    }

    public ArrayList<floorplan_list_data> getFloorplan_list_data() {
        return floorplan_list_data;
    }

    public void setFloorplan_list_data(ArrayList<floorplan_list_data> floorplan_list_data) {
        this.floorplan_list_data = floorplan_list_data;
    }

    public ArrayList<images_list_data> getImages_list_data() {
        return images_list_data;
    }

    public void setImages_list_data(ArrayList<images_list_data> images_list_data) {
        this.images_list_data = images_list_data;
    }

    public ArrayList<video_list_data> getVideo_list_data() {
        return video_list_data;
    }

    public void setVideo_list_data(ArrayList<video_list_data> video_list_data) {
        this.video_list_data = video_list_data;
    }

    public static class Data implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;

        @SerializedName("user_name")
        @Expose
        private String userName;

        @SerializedName("user_profile_image")
        @Expose
        private String userProfileImage;

        /**
         * Kept separately from userProfileImage. Nothing here joins the two into a full image
         * location, so any joining is left to callers.
         */
        @SerializedName("user_profile_image_path")
        @Expose
        private String userProfileImagePath;

        @SerializedName("builder_id")
        @Expose
        private String builderId;

        @SerializedName("about_us_content")
        @Expose
        private String aboutUsContent;

        @SerializedName("recommend_us_content")
        @Expose
        private String recommendUsContent;

        @SerializedName("support_content")
        @Expose
        private String supportContent;

        /**
         * Primitive boolean, so it stays false when the key is absent. Callers cannot tell
         * "absent" from an explicit false.
         */
        @SerializedName("invHtmlViewModule")
        @Expose
        private boolean invHtmlViewModule;

        /**
         * The JSON keys for this field and userCalStatus start with a capital letter. Gson matches
         * keys case-sensitively, so a key spelled "userInvStatus" would leave this null.
         */
        @SerializedName("UserInvStatus")
        @Expose
        private String userInvStatus;

        @SerializedName("UserCalStatus")
        @Expose
        private String userCalStatus;

        /**
         * Kept as free text. No check or set of allowed values is applied here.
         */
        @SerializedName("user_type")
        @Expose
        private String userType;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserProfileImage() {
            return userProfileImage;
        }

        public void setUserProfileImage(String userProfileImage) {
            this.userProfileImage = userProfileImage;
        }

        public String getUserProfileImagePath() {
            return userProfileImagePath;
        }

        public void setUserProfileImagePath(String userProfileImagePath) {
            this.userProfileImagePath = userProfileImagePath;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getUserInvStatus() {
            return userInvStatus;
        }

        public void setUserInvStatus(String userInvStatus) {
            this.userInvStatus = userInvStatus;
        }

        public String getUserCalStatus() {
            return userCalStatus;
        }

        public void setUserCalStatus(String userCalStatus) {
            this.userCalStatus = userCalStatus;
        }

        public String getAboutUsContent() {
            return aboutUsContent;
        }

        public void setAboutUsContent(String aboutUsContent) {
            this.aboutUsContent = aboutUsContent;
        }

        public String getRecommendUsContent() {
            return recommendUsContent;
        }

        public void setRecommendUsContent(String recommendUsContent) {
            this.recommendUsContent = recommendUsContent;
        }

        public String getSupportContent() {
            return supportContent;
        }

        public void setSupportContent(String supportContent) {
            this.supportContent = supportContent;
        }

        public boolean isInvHtmlViewModule() {
            return invHtmlViewModule;
        }

        public void setInvHtmlViewModule(boolean invHtmlViewModule) {
            this.invHtmlViewModule = invHtmlViewModule;
        }
    }

    /**
     * One element of the "price_list_data" array. Each element is expected as an object with
     * "ProjectOfficeUse", "Project" and "Websiteuser" members, and any member that is absent
     * leaves its field null.
     */
    public static class price_list_data implements Serializable {

        /**
         * The field has the same name as its type. Inside the getter and setter the bare name
         * ProjectOfficeUse in an expression resolves to this field, not to the class.
         */
        @SerializedName("ProjectOfficeUse")
        @Expose
        private ProjectOfficeUse ProjectOfficeUse;
        @SerializedName("Project")
        @Expose
        private Project project;
        @SerializedName("Websiteuser")
        @Expose
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public ProjectOfficeUse getProjectOfficeUse() {
            return ProjectOfficeUse;
        }

        public void setProjectOfficeUse(ProjectOfficeUse projectOfficeUse) {
            // Assigns without "this." because the parameter name differs from the field only in
            // the case of its first letter. Renaming the parameter to match the field exactly
            // would make this line assign the parameter to itself.
            ProjectOfficeUse = projectOfficeUse;
        }

        /**
         * Inner (non-static) class, so code that builds one by hand needs an enclosing
         * price_list_data instance, as in outer.new ProjectOfficeUse().
         */
        public class ProjectOfficeUse implements Serializable {
            @SerializedName("id")
            @Expose
            private String id;

            /**
             * Kept as a raw string. No date parsing or format check happens here.
             */
            @SerializedName("UpdatedDate")
            @Expose
            private String UpdatedDate;

            /**
             * Payload value for the price list, read from the "price_list" key and stored as a
             * plain string.
             */
            @SerializedName("price_list")
            @Expose
            private String price_list;

            public String getUpdatedDate() {
                return UpdatedDate;
            }

            public void setUpdatedDate(String updatedDate) {
                UpdatedDate = updatedDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice_list() {
                return price_list;
            }

            public void setPrice_list(String price_list) {
                this.price_list = price_list;
            }
        }

        /**
         * Holds only the project name from the "Project" object. This type is distinct from the
         * Project classes nested in the other four list classes, so values cannot be passed
         * between them.
         */
        public class Project implements Serializable {

            @SerializedName("project_name")
            @Expose
            private String projectName;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        /**
         * Holds only the builder name from the "Websiteuser" object. Like Project, it is a
         * separate type in each list class.
         */
        public class Websiteuser implements Serializable {

            @SerializedName("builder_name")
            @Expose
            private String builder_name;

            public String getBuilder_name() {
                return builder_name;
            }

            public void setBuilder_name(String builder_name) {
                this.builder_name = builder_name;
            }
        }
    }

    /**
     * Same shape as price_list_data except for the payload key inside ProjectOfficeUse. Its nested
     * types are still separate classes, so a price_list_data.ProjectOfficeUse cannot be stored
     * here.
     */
    public static class brochure_list_data implements Serializable {

        @SerializedName("ProjectOfficeUse")
        @Expose
        private ProjectOfficeUse ProjectOfficeUse;
        @SerializedName("Project")
        @Expose
        private Project project;
        @SerializedName("Websiteuser")
        @Expose
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public ProjectOfficeUse getProjectOfficeUse() {
            return ProjectOfficeUse;
        }

        public void setProjectOfficeUse(ProjectOfficeUse projectOfficeUse) {
            // Same case-only difference as in the price list setter: the bare name refers to the
            // field.
            ProjectOfficeUse = projectOfficeUse;
        }

        /**
         * Inner class needing an enclosing brochure_list_data instance when built by hand.
         */
        public class ProjectOfficeUse implements Serializable {
            @SerializedName("id")
            @Expose
            private String id;

            @SerializedName("UpdatedDate")
            @Expose
            private String UpdatedDate;

            /**
             * Read from the "brochure_list" key. It is the only field that sets this payload apart
             * from the price list version.
             */
            @SerializedName("brochure_list")
            @Expose
            private String brochure_list;

            public String getUpdatedDate() {
                return UpdatedDate;
            }

            public void setUpdatedDate(String updatedDate) {
                UpdatedDate = updatedDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBrochure_list() {
                return brochure_list;
            }

            public void setBrochure_list(String brochure_list) {
                this.brochure_list = brochure_list;
            }
        }

        public class Project implements Serializable {

            @SerializedName("project_name")
            @Expose
            private String projectName;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        public class Websiteuser implements Serializable {

            @SerializedName("builder_name")
            @Expose
            private String builder_name;

            public String getBuilder_name() {
                return builder_name;
            }

            public void setBuilder_name(String builder_name) {
                this.builder_name = builder_name;
            }
        }
    }

    /**
     * Third copy of the same three-part entry shape, used for the "floorplan_list_data" array.
     */
    public static class floorplan_list_data implements Serializable {

        @SerializedName("ProjectOfficeUse")
        @Expose
        private ProjectOfficeUse ProjectOfficeUse;
        @SerializedName("Project")
        @Expose
        private Project project;
        @SerializedName("Websiteuser")
        @Expose
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        public ProjectOfficeUse getProjectOfficeUse() {
            return ProjectOfficeUse;
        }

        public void setProjectOfficeUse(ProjectOfficeUse projectOfficeUse) {
            // The bare name again resolves to the field, which is why the parameter's lowercase
            // first letter must be kept.
            ProjectOfficeUse = projectOfficeUse;
        }

        /**
         * Inner class needing an enclosing floorplan_list_data instance when built by hand.
         */
        public class ProjectOfficeUse implements Serializable {
            @SerializedName("id")
            @Expose
            private String id;
            @SerializedName("UpdatedDate")
            @Expose
            private String UpdatedDate;
            /**
             * The JSON key has an underscore between "floor" and "plan", unlike the list key
             * "floorplan_list_data". A maintainer editing either key must keep each spelling as it
             * is.
             */
            @SerializedName("floor_plan_list")
            @Expose
            private String floor_plan_list;

            public String getUpdatedDate() {
                return UpdatedDate;
            }

            public void setUpdatedDate(String updatedDate) {
                UpdatedDate = updatedDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFloor_plan_list() {
                return floor_plan_list;
            }

            public void setFloor_plan_list(String floor_plan_list) {
                this.floor_plan_list = floor_plan_list;
            }
        }

        public class Project implements Serializable {

            @SerializedName("project_name")
            @Expose
            private String projectName;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        public class Websiteuser implements Serializable {

            @SerializedName("builder_name")
            @Expose
            private String builder_name;

            public String getBuilder_name() {
                return builder_name;
            }

            public void setBuilder_name(String builder_name) {
                this.builder_name = builder_name;
            }
        }
    }

    //----------------IMAGES
    public static class images_list_data implements Serializable {
        /**
         * Unlike the three document lists, the payload here comes from a "ProjectImage" key, and
         * its field name starts lowercase.
         */
        @SerializedName("ProjectImage")
        @Expose
        private ProjectImage projectImage;
        @SerializedName("Project")
        @Expose
        private Project project;
        @SerializedName("Websiteuser")
        @Expose
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        // Accessors for the "ProjectImage" entry, named like the other lists
        public ProjectImage getProjectOfficeUse() {
            return projectImage;
        }

        public void setProjectOfficeUse(ProjectImage projectImage) {
            this.projectImage = projectImage;
        }

        /**
         * Carries "project_id" and "image_name" in place of the "id" and list-file fields used by
         * the three document payloads, so code that treats the entry kinds alike must branch here.
         */
        public class ProjectImage implements Serializable {
            @SerializedName("project_id")
            @Expose
            private String project_id;
            @SerializedName("image_name")
            @Expose
            private String image_name;
            /**
             * The same "UpdatedDate" key as the other payloads, again kept as an unparsed string.
             */
            @SerializedName("UpdatedDate")
            @Expose
            private String UpdatedDate;

            public String getUpdatedDate() {
                return UpdatedDate;
            }

            public void setUpdatedDate(String updatedDate) {
                UpdatedDate = updatedDate;
            }

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            /**
             * The bare image name from the reply. Nothing in this class adds a directory or
             * location to it.
             */
            public String getImage_name() {
                return image_name;
            }

            public void setImage_name(String image_name) {
                this.image_name = image_name;
            }
        }

        /**
         * Project name holder scoped to image entries. It is not interchangeable with the other
         * lists' Project types.
         */
        public class Project implements Serializable {

            @SerializedName("project_name")
            @Expose
            private String projectName;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        public class Websiteuser implements Serializable {

            @SerializedName("builder_name")
            @Expose
            private String builder_name;

            public String getBuilder_name() {
                return builder_name;
            }

            public void setBuilder_name(String builder_name) {
                this.builder_name = builder_name;
            }
        }
    }

    //--------------VIDEO
    public static class video_list_data implements Serializable {
        /**
         * Payload read from the "ProjectMedia" key. Unlike images_list_data, its accessors are
         * named after the payload type itself.
         */
        @SerializedName("ProjectMedia")
        @Expose
        private ProjectMedia projectMedia;
        @SerializedName("Project")
        @Expose
        private Project project;
        @SerializedName("Websiteuser")
        @Expose
        private Websiteuser websiteuser;

        public Websiteuser getWebsiteuser() {
            return websiteuser;
        }

        public void setWebsiteuser(Websiteuser websiteuser) {
            this.websiteuser = websiteuser;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        /**
         * Returns null when the entry had no "ProjectMedia" object, so callers must check before
         * reading the links.
         */
        public ProjectMedia getProjectMedia() {
            return projectMedia;
        }

        public void setProjectMedia(ProjectMedia projectMedia) {
            this.projectMedia = projectMedia;
        }

        /**
         * Inner class needing an enclosing video_list_data instance when built by hand. It holds a
         * fixed two slots for links, and each link pairs with its own key field by number.
         */
        public class ProjectMedia implements Serializable {
            /**
             * Kept as a raw string, read from the "created" key. This payload has no
             * "UpdatedDate".
             */
            @SerializedName("created")
            @Expose
            private String created;
            @SerializedName("project_id")
            @Expose
            private String project_id;
            @SerializedName("youtube_link1")
            @Expose
            private String youtube_link1;
            @SerializedName("youtube_link2")
            @Expose
            private String youtube_link2;
            /**
             * Each key field matches the link with the same number: this one goes with
             * youtube_link1 and the next with youtube_link2. Nothing here checks that the two stay
             * consistent.
             */
            @SerializedName("youtube_link1_key")
            @Expose
            private String youtube_link1_key;
            @SerializedName("youtube_link2_key")
            @Expose
            private String youtube_link2_key;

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
         * Project name holder scoped to video entries.
         */
        public class Project implements Serializable {

            @SerializedName("project_name")
            @Expose
            private String projectName;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        /**
         * Builder name holder scoped to video entries, built and used like its counterparts in the
         * other four lists.
         */
        public class Websiteuser implements Serializable {

            @SerializedName("builder_name")
            @Expose
            private String builder_name;

            public String getBuilder_name() {
                return builder_name;
            }

            public void setBuilder_name(String builder_name) {
                this.builder_name = builder_name;
            }
        }
    }
}
