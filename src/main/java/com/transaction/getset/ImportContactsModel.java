package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for importing phone contacts as leads; Gson writes it to JSON before posting.
 */
public class ImportContactsModel {
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("contact_list")
    @Expose
    private ArrayList<Contacts> contactList;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setContactList(ArrayList<Contacts> contactList) {
        this.contactList = contactList;
    }

    /**
     * One phone number of a device contact. selected carries no annotation: it is the row's tick state.
     */
    public static class Contacts {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
