/*
 * Gson maps five document keys from a response onto the public office fields, while the five
 * LocalImgPath fields carry no SerializedName and sit beside them as separate slots.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class ProjectDocsApiDataResponse {

    @SerializedName("office_brochure_1")
    public String officeBrochure1;

    @SerializedName("office_brochure_2")
    public String officeBrochure2;

    @SerializedName("office_brochure_3")
    public String officeBrochure3;

    @SerializedName("office_rtcard")
    public String officeRtcard;

    @SerializedName("office_bba")
    public String officeBba;

    /**
     * With no SerializedName, Gson by default binds these only to JSON keys spelled exactly like
     * the field names.
     */
    public String officeBrochure1LocalImgPath;
    public String officeBrochure2LocalImgPath;
    public String officeBrochure3LocalImgPath;
    public String officeBbaLocalImgPath;
    public String officeRtCardLocalImgPath;


}
