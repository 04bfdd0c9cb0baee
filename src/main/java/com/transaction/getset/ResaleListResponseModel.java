package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Resale properties of the user. Gson fills data with an ArrayList, which callers rely on when casting.
 */
public class ResaleListResponseModel {
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    /**
     * One resale property; passed between screens as a Serializable extra.
     */
    public static class Data implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("property_for")
        @Expose
        private String propertyFor;
        @SerializedName("property_type")
        @Expose
        private String propertyType;
        @SerializedName("property_type_option")
        @Expose
        private String propertyTypeOption;
        @SerializedName("locality")
        @Expose
        private String locality;
        @SerializedName("project_name")
        @Expose
        private String projectName;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("super_area")
        @Expose
        private String superArea;
        @SerializedName("super_area_unit")
        @Expose
        private String superAreaUnit;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Text in the pattern "yyyy-MM-dd HH:mm:ss".
         */
        @SerializedName("created")
        @Expose
        private String created;
        /**
         * Names or paths of the property images; null when the server sends none.
         */
        @SerializedName("images")
        @Expose
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getPropertyFor() {
            return propertyFor;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getPropertyTypeOption() {
            return propertyTypeOption;
        }

        public String getLocality() {
            return locality;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPrice() {
            return price;
        }

        public String getSuperArea() {
            return superArea;
        }

        public String getSuperAreaUnit() {
            return superAreaUnit;
        }

        public String getAddress() {
            return address;
        }

        public String getCreated() {
            return created;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
