/*
 * Declares the Retrofit contract between the app and its backend. Each abstract method describes
 * one HTTP request (method, relative path, and how its arguments are encoded) and returns a typed
 * Call whose body the Retrofit converter maps into the named model. Nothing is sent until a caller
 * executes or enqueues the returned Call, and each Call can run once, so a repeat needs a fresh
 * call or clone(). Most methods send form-urlencoded fields; the rest use multipart parts, a
 * serialized @Body object, a path segment, query parameters or a full URL. Several requests take
 * ids that earlier requests return, such as builder, project, floor and level, so they run as
 * chains.
 */
package com.transaction.rest;

import com.transaction.getset.AddResalePropertyResponse;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.BuilderListByCityModel;
import com.transaction.getset.CallHistoryModel;
import com.transaction.getset.GetAreaModel;
import com.transaction.getset.GetBuilderModel;
import com.transaction.getset.GetCityListModel;
import com.transaction.getset.GetFloorModel;
import com.transaction.getset.GetInventoryTypeModel;
import com.transaction.getset.GetPaymentPlanModel;
import com.transaction.getset.GetProjectModel;
import com.transaction.getset.GetStatusModel;
import com.transaction.getset.GetTowerModel;
import com.transaction.getset.GetUnitProjectModel;
import com.transaction.getset.GetWingsModel;
import com.transaction.getset.InventoryWebViewResponseModel;
import com.transaction.getset.JoinAsChannelPartnerResponseModel;
import com.transaction.getset.LeadAddNewProjectModel;
import com.transaction.getset.LeadBudgetOptionsModel;
import com.transaction.getset.LeadClientStatusModel;
import com.transaction.getset.LeadCountListResponseModel;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.getset.LeadListResponseModel;
import com.transaction.getset.LeadProjectsByCityModel;
import com.transaction.getset.LeadPropertyTypeOptionsModel;
import com.transaction.getset.LeadPurposeModel;
import com.transaction.getset.LeadSourceOptionsModel;
import com.transaction.getset.LeadTypeOptionsModel;
import com.transaction.getset.LocationResponseModel;
import com.transaction.getset.PushTokenResponseDataModel;
import com.transaction.getset.RentResaleProptymodelResponse;
import com.transaction.getset.ResaleListResponseModel;
import com.transaction.getset.SearchProjectDetailResponseModel;
import com.transaction.getset.StatusChangeResponseModel;
import com.transaction.getset.UploadProfileImageResponseModel;
import com.transaction.getset.validateEmail;
import com.transaction.getset.validateOtp;
import com.transaction.model.AttendanceCheckInModel;
import com.transaction.model.AttendanceCheckInResponseModel;
import com.transaction.model.BrochureResponseModel;
import com.transaction.model.BuilderMessageResponseModel;
import com.transaction.model.CallLogApiResponse;
import com.transaction.model.CallLogsSync;
import com.transaction.model.CallRecordModel;
import com.transaction.model.CalldashboardApiModel;
import com.transaction.model.DashboardLeadsSalesUserApi;
import com.transaction.model.FloorPlanResponseModel;
import com.transaction.model.GridViewImagesModel;
import com.transaction.model.ImageResponseModel;
import com.transaction.model.InventoryParentResponseModel;
import com.transaction.model.LastCallRecordApiModel;
import com.transaction.model.LeadBudgetResponse;
import com.transaction.model.LeadDashBoardModel;
import com.transaction.model.PostLocation;
import com.transaction.model.PriceListModel;
import com.transaction.model.ProjectDocsApiResponse;
import com.transaction.model.ProjectDocumentResponseModel;
import com.transaction.model.ProjectImagesApiResponse;
import com.transaction.model.ProjectLinkApiResponse;
import com.transaction.model.ReAssignModel;
import com.transaction.model.ReSaleRecordModel;
import com.transaction.model.ReSaleRecordView;
import com.transaction.model.SalesUserApiResponse;
import com.transaction.model.SearchPropertyResponseModel;
import com.transaction.model.SignupResponseModel;
import com.transaction.model.SiteVisitModel;
import com.transaction.model.TeamUserApiModel;
import com.transaction.model.TodayScheduleApiModel;
import com.transaction.model.TodaySchedulePostBody;
import com.transaction.model.TransactionModel;
import com.transaction.model.UserModel;
import com.transaction.model.UserStatusResponseModel;
import com.transaction.model.VideoResponseModel;
import com.transaction.model.resaleInventory.ResalePropAreaUnitListResponse;
import com.transaction.model.resaleInventory.ResalePropCityListResponse;
import com.transaction.model.resaleInventory.ResalePropForListResponse;
import com.transaction.model.resaleInventory.ResalePropTypeListResponse;
import com.transaction.model.resaleInventory.ResalePropTypeOptionsListResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation at runtime. The interface holds no state. Paths
 * without a leading slash resolve against the path of the base URL set on the Retrofit instance.
 */
public interface SBAppInterface {

    /**
     * The first part has no name, so it must be a MultipartBody.Part that carries its own
     * form-data name and filename, for example one built with MultipartBody.Part.createFormData.
     * The named parts are RequestBody values written as they are. This path has no servicesv4
     * prefix, so it resolves directly under the base URL.
     */
    @Multipart
    @POST("audioCallsDataSave")
    Call<CallRecordModel> addCall(@Part MultipartBody.Part acuChartImage,
                                  @Part("user_id") RequestBody userId ,
                                  @Part("lead_id") RequestBody lead_id,
                                  @Part("phoneno") RequestBody phoneno,
                                  @Part("call_duration") RequestBody call_duration,
                                  @Part("call_date") RequestBody call_date,
                                  @Part("call_time") RequestBody call_time);

    @Multipart
    @POST("servicesv4/addResaleProperty")
    Call<AddResalePropertyResponse> addInventory(
            @Part MultipartBody.Part[] array,
            @Part("user_id") RequestBody userid,
            @Part("user_type") RequestBody usertype,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("mobile") RequestBody mobile,
            @Part("property_for") RequestBody propertyfor,
            @Part("property_type") RequestBody propertytype,
            @Part("property_type_option") RequestBody propertyoptions,
            @Part("city") RequestBody city,
            @Part("project_id") RequestBody projectid,
            @Part("super_area") RequestBody superarea,
            @Part("super_area_unit") RequestBody superareaunit,
            @Part("price") RequestBody getPrice,
            @Part("address") RequestBody address,
            @Part("locality") RequestBody locality,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part("city_date") RequestBody city_date,
            @Part("state_date") RequestBody state_date,
            @Part("pincode") RequestBody pincode
    );

    /**
     * Retrofit leaves out any field whose value is null, so a null project_id sends no project_id
     * key at all rather than an empty one. The parameter property_type goes out as prop_type, and
     * property_loc as prop_location. updateLead sends these two under different names.
     */
    @FormUrlEncoded
    @POST("servicesv4/addLeads")
    Call<ArrangeClientResponseModel> addLeads(
            @Field("user_id") String userId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("prop_type") String property_type,
            @Field("lead_type") String lead_type,
            @Field("prop_location") String property_loc,
            @Field("project_id") String project_id,
            @Field("budget") String budget,
            @Field("source_lead") String source_lead,
            @Field("comments") String comments
    );

    /**
     * Resale listings are keyed by user_id and user_type, the same pair that most of the per-user
     * lookups below send.
     */
    @FormUrlEncoded
    @POST("servicesv4/listResaleProperty")
    Call<ResaleListResponseModel> getResaleList(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    /**
     * These four resale lookups are parameterless GETs. The converter must map each body to a list
     * of the named model.
     */
    @GET("servicesv4/ResalePropAreaUnitList")
    Call<List<ResalePropAreaUnitListResponse>> getResalePropAreaUnitList();

    @GET("servicesv4/ResalePropCityList")
    Call<List<ResalePropCityListResponse>> getResalePropCityList();

    @GET("servicesv4/ResalePropForList")
    Call<List<ResalePropForListResponse>> getResalePropForList();

    @GET("servicesv4/ResalePropTypeList")
    Call<List<ResalePropTypeListResponse>> getResalePropTypeList();

    /**
     * Unlike the lookups above, the options list is filtered by a propertyid, so it can only be
     * built once that id is known.
     */
    @FormUrlEncoded
    @POST("servicesv4/ResalePropTypeOptionsList")
    Call<List<ResalePropTypeOptionsListResponse>> getResalePropTypeOptionsList(
            @Field("propertyid") String propertyId
    );

/**
 * This path begins with a capitalised Servicesv4, as do several others, and paths are sent exactly
 * as written. The request returns the sub-statuses for one status_id as an ArrayList of the same
 * model that getLeadClientStatusList uses.
 */
@FormUrlEncoded
@POST("Servicesv4/substatus")
Call<ArrayList<LeadClientStatusModel>> getSubStatus(
        @Field("status_id") String status_id
);
    /**
     * This method and callHistory post to the same usersAudioData path. This one sends only
     * user_id and reads the body as validateEmail. callHistory also sends lead_id and reads the
     * body as CallHistoryModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/usersAudioData")
    Call<validateEmail> usersAudioData(
            @Field("user_id") String userId
    );

/**
 * The request sends one lead_status_id. The reply is mapped into LeadPurposeModel, the shape that
 * getLeadPurposeList and teamLevelsByUserId also return.
 */
@FormUrlEncoded
@POST("servicesv4/LeadResponseDetailOptionsByLeadStatusId")
Call<ArrayList<LeadPurposeModel>> LeadResponseDetailOptionsByLeadStatusId(
        @Field("lead_status_id") String lead_status_id
);

    @FormUrlEncoded
    @POST("servicesv4/usersAudioData")
    Call<CallHistoryModel> callHistory(
            @Field("user_id") String userId,
            @Field("lead_id") String lead_id
    );

    /**
     * This starts the inventory-screen chain. The argument named builder_id is sent as user_id, so
     * callers pass the user's id here.
     */
    @FormUrlEncoded
    @POST("servicesv4/getBuildersByUserIdInvScreen")
    Call<GetBuilderModel> inventoryGetBuilder(
            @Field("user_id") String builder_id,
            @Field("user_type") String userType
    );
    /**
     * Projects are narrowed by builder_id, so this follows a builder choice. As in
     * inventoryGetBuilder, the argument named builder_id fills user_id, and builderId fills
     * builder_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/getprojectdropdownInv")
    Call<GetProjectModel> getProjectDetails(
            @Field("user_id") String builder_id,
            @Field("user_type") String userType,
            @Field("builder_id") String builderId
    );

    /**
     * Towers need both the project_id and the builder_id from the earlier steps of the chain.
     */
    @FormUrlEncoded
    @POST("servicesv4/getTowerDropdownByUserIdInv")
    Call<GetTowerModel> getTowerDetails(
            @Field("user_id") String builder_id,
            @Field("user_type") String userType,
            @Field("project_id") String projectId,
            @Field("builder_id") String builderId
    );
    /**
     * Wings are looked up by tower_name, a name rather than an id, together with inventory_id and
     * builder_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/getWingDropdownByUserIdInv")
    Call<GetWingsModel> getWingsDetails(
            @Field("user_id") String user_id,
            @Field("user_type") String userType,
            @Field("tower_name") String towerName,
            @Field("inventory_id") String inventoryId,
            @Field("builder_id") String builderId
    );
    /**
     * Floors start the HTML-view chain. getInventoryTypeData then needs a floor number from here,
     * and getInventoryWebViewLink needs both that floor and an inventory type.
     */
    @FormUrlEncoded
    @POST("servicesv4/getFloorsByProjectIdInvHtmlView")
    Call<GetFloorModel> getFloorData(
            @Field("user_id") String user_id,
            @Field("user_type") String usertype,
            @Field("project_id") String projectId
    );
    /**
     * The floor goes out under floor_no together with the same user and project fields as
     * getFloorData.
     */
    @FormUrlEncoded
    @POST("servicesv4/getDropdownByProjectIdFloorIdInvHtmlView")
    Call<GetInventoryTypeModel> getInventoryTypeData(
            @Field("user_id") String user_id,
            @Field("user_type") String usertype,
            @Field("project_id") String projectId,
            @Field("floor_no") String floorNo
    );

    /**
     * The argument named floorNo is sent as floor_id here, while getInventoryTypeData sends the
     * same kind of value as floor_no. inv_type carries the type picked from getInventoryTypeData.
     */
    @FormUrlEncoded
    @POST("servicesv4/getWebViewScreenInv")
    Call<InventoryWebViewResponseModel> getInventoryWebViewLink(
            @Field("user_id") String user_id,
            @Field("user_type") String usertype,
            @Field("project_id") String projectId,
            @Field("floor_id") String floorNo,
            @Field("inv_type") String invType
    );
    /**
     * Builder, project, inventory, area and status filters are combined in one form. A null filter
     * is left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("servicesv4/getInvDetails1")
    Call<InventoryParentResponseModel> getInventoryDetails(
            @Field("builder_id") String builder_id,
            @Field("project_id") String projectId,
            @Field("inventory_id") String inventoryId,
            @Field("inv_area") String invArea,
            @Field("inv_status") String invStatus,
            @Field("user_id") String user_id
    );
    /**
     * Units are fetched per project and user. The field order differs from getProjectData, but
     * form fields are matched by name, so the order does not matter.
     */
    @FormUrlEncoded
    @POST("servicesv4/getUnitsByProjectId1")
    Call<GetUnitProjectModel> getUnitProject(
            @Field("user_id") String user_id,
            @Field("project_id") String project_id,
            @Field("user_type") String userType
    );

    /**
     * One flat is identified by inventory_id, floor_no and flat_no, and flat_status carries the
     * new status to store.
     */
    @FormUrlEncoded
    @POST("servicesv4/statusUpdateByInv")
    Call<StatusChangeResponseModel> getStatusChange(
            @Field("inventory_id") String inventory_id,
            @Field("floor_no") String floor_no,
            @Field("flat_no") String flat_no,
            @Field("flat_status") String flat_status,
            @Field("user_id") String user_id
    );

    /**
     * Retrofit replaces {accountPublicKey} with the argument, URL-encoded, so a '/' in the key
     * becomes %2F instead of a new path segment. A null key throws IllegalArgumentException. The
     * RequestBody bypasses the converter, so the caller sets its media type and content.
     */
    @POST("api/blochain/account/getAccountTransactions/{accountPublicKey}")
    Call<TransactionModel> getTransaction(
            @Path("accountPublicKey") String accountPublicKey,
            @Body RequestBody timestamp
    );

    /**
     * This is one of three project lookups (getProjectDetails, getProjectData and getProject) that
     * share GetProjectModel but post to different paths.
     */
    @FormUrlEncoded
    @POST("servicesv4/getProjectInvHtmlView")
    Call<GetProjectModel> getProjectData(
            @Field("user_id") String user_id,
            @Field("user_type") String usertype,
            @Field("builder_id") String builder_id
    );
    /**
     * The request has the same shape as inventoryGetBuilder but posts to a different path. Both
     * return GetBuilderModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/getBuildersByUserId")
    Call<GetBuilderModel> getBuilder(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    /**
     * The area list depends on project_id, inventory_id and a status.
     */
    @FormUrlEncoded
    @POST("servicesv4/getInvArea")
    Call<GetAreaModel> getAreaDetails(
            @Field("user_id") String user_id,
            @Field("user_type") String usertype,
            @Field("project_id") String projectId,
            @Field("inventory_id") String inventoryId,
            @Field("status") String status
    );

    /**
     * This sends every field of getAreaDetails plus inv_area, so an area value must already be in
     * hand when the request is built.
     */
    @FormUrlEncoded
    @POST("servicesv4/getInvStatus1")
    Call<GetStatusModel> getStatusDetails(
            @Field("user_id") String user_id,
            @Field("user_type") String userType,
            @Field("project_id") String projectId,
            @Field("inventory_id") String inventoryId,
            @Field("status") String status,
            @Field("inv_area") String invArea
    );

    @FormUrlEncoded
    @POST("servicesv4/getProjectsByUserId")
    Call<GetProjectModel> getProject(
            @Field("user_id") String user_id,
            @Field("user_type") String userType,
            @Field("builder_id") String builderId
    );

    /**
     * Pricing is resolved per project and property_id for the given user.
     */
    @FormUrlEncoded
    @POST("servicesv4/getProjectPricingByProjectId")
    Call<GetPaymentPlanModel> getPaymentPlan(
            @Field("user_id") String user_id,
            @Field("project_id") String projectId,
            @Field("property_id") String propertyId

    );

    /**
     * This is a parameterless GET that returns every city as a list.
     */
    @GET("servicesv4/cityListAll")
    Call<List<GetCityListModel>> getCityList();

    /**
     * The lead option lookups from here to getLeadPurposeList are parameterless GETs. Two of them
     * declare ArrayList and the rest List, and the converter produces the declared type.
     */
    @GET("servicesv4/LeadClientStatusOptions")
    Call<ArrayList<LeadClientStatusModel>> getLeadClientStatusList();

    @GET("servicesv4/LeadBudgetOptions")
    Call<List<LeadBudgetOptionsModel>> getLeadBudgetOptions();

    @GET("servicesv4/LeadTypeOptions")
    Call<List<LeadTypeOptionsModel>> getLeadTypeOptions();

    @GET("servicesv4/LeadSourceOptions")
    Call<List<LeadSourceOptionsModel>> getLeadSourceOptions();

    @GET("servicesv4/LeadPropertyTypeOptions")
    Call<List<LeadPropertyTypeOptionsModel>> getLeadPropertyTypeOptions();

    @GET("servicesv4/LeadPurposeOptions")
    Call<ArrayList<LeadPurposeModel>> getLeadPurposeList();

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @GET
    Call<ResponseBody> downloadFileFromCustomUrl(@Url String fileUrl);

    /**
     * Only user_id is sent, and the reply is mapped to ProjectDocumentResponseModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/customprojectApi")
    Call<ProjectDocumentResponseModel> customprojectApi(
            @Field("user_id") String user_id
    );

    /**
     * Rent details are attached to one resale property through resale_prop_row_id.
     * getRentsResaleProperty reads them back by the same row id.
     */
    @FormUrlEncoded
    @POST("servicesv4/addRentDetailsByResalePropId")
    Call<ArrangeClientResponseModel> submitRentForm(
            @Field("user_id") String user_id,
            @Field("resale_prop_row_id") String resale_prop_row_id,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to,
            @Field("current_rent") String current_rent,
            @Field("expected_rent") String expected_rent,
            @Field("notes") String notes
    );

    @FormUrlEncoded
    @POST("servicesv4/listRentsResaleProperty")
    Call<RentResaleProptymodelResponse> getRentsResaleProperty(
            @Field("resale_prop_row_id") String resale_prop_row_id
    );

    /**
     * The lead to update is chosen by lead_id. The other fields mirror addLeads, but property_type
     * and property_loc go out under those names instead of prop_type and prop_location.
     */
    @FormUrlEncoded
    @POST("servicesv4/updateLeadById")
    Call<ArrangeClientResponseModel> updateLead(
            @Field("user_id") String user_id,
            @Field("lead_id") String lead_id,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("property_type") String property_type,
            @Field("lead_type") String lead_type,
            @Field("property_loc") String property_loc,
            @Field("project_id") String project_id,
            @Field("budget") String budget,
            @Field("source_lead") String source_lead,
            @Field("comments") String comments

    );

    /**
     * The filtered lead lists (all, not interested, follow-up, closed, client status, junk) share
     * these six fields. Null filters are omitted, so passing null for every filter sends only
     * user_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/allleads")
    Call<LeadListResponseModel> getAllLeads(
            @Field("user_id") String user_id,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to,
            @Field("source_lead") String source_lead,
            @Field("purpose") String purpose,
            @Field("client_status") String client_status

    );

    /**
     * The argument named remit_lead_id is sent as lead_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/viewLeadById")
    Call<LeadDetailDataModel> getLeaddetails(
            @Field("user_id") String user_id,
            @Field("lead_id") String remit_lead_id
    );

    /**
     * As in addCall, the unnamed part must carry its own form-data name. The photo text part and
     * user_id travel beside it.
     */
    @Multipart
    @POST("servicesv4/uploadProfileImage")
    Call<UploadProfileImageResponseModel> uploadImage(@Part MultipartBody.Part acuChartImage
            , @Part("photo") RequestBody Name, @Part("user_id") RequestBody userId);

    /**
     * The device push token is tied to the user_id on the server.
     */
    @FormUrlEncoded
    @POST("servicesv4/fp_pn")
    Call<PushTokenResponseDataModel> registerPushToken(
            @Field("user_id") String user_id,
            @Field("token") String token
    );

    /**
     * Posting only user_id returns the user's team as TeamUserApiModel, the same model
     * geTodayTeams reads from a UserModel body.
     */
    @FormUrlEncoded
    @POST("Servicesv4/teamuserlist")
    Call<TeamUserApiModel> teamUserList(
            @Field("user_id") String user_id
    );
    /**
     * Only user_id is sent, and the reply is mapped to SalesUserApiResponse.
     */
    @FormUrlEncoded
    @POST("Servicesv4/shareuserslist")
    Call<SalesUserApiResponse> getShareUsersList(
            @Field("user_id") String user_id
    );

    /**
     * Links are looked up by project_id alone, with no user field.
     */
    @FormUrlEncoded
    @POST("Servicesv4/projectlink")
    Call<ProjectLinkApiResponse> projectLinks(
            @Field("project_id") String project_id
    );

    /**
     * The reply stays a raw ResponseBody, so the caller decodes and closes it. multiLeadAssign
     * does bulk assignment with a JSON-style body instead.
     */
    @FormUrlEncoded
    @POST("Servicesv4/assignleadsapi")
    Call<ResponseBody> assignLead(
            @Field("lead_id") String lead_id,
            @Field("sales_id") String sales_id
    );

    /**
     * Images, brochures, floor plans, price lists, videos and builder messages are all keyed by
     * the same user_id and user_type pair, each with its own response model.
     */
    @FormUrlEncoded
    @POST("servicesv4/getImagesListByUserId")
    Call<ImageResponseModel> getImageDetails(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    @FormUrlEncoded
    @POST("servicesv4/getBrocureListByUserId")
    Call<BrochureResponseModel> getBrochureDetails(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    @FormUrlEncoded
    @POST("servicesv4/getFloorPlanListByUserId")
    Call<FloorPlanResponseModel> getFloorPlanDetails(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    @FormUrlEncoded
    @POST("servicesv4/getPriceListByUserId")
    Call<PriceListModel> getPriceListDetails(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    @FormUrlEncoded
    @POST("servicesv4/getVideosListByUserId")
    Call<VideoResponseModel> getVideos(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    @FormUrlEncoded
    @POST("servicesv4/getBuilderMessage")
    Call<BuilderMessageResponseModel> getBuilderMessage(
            @Field("user_id") String userId,
            @Field("user_type") String userType
    );

    /**
     * Only user_id is sent. The reply says whether the user exists, mapped to
     * UserStatusResponseModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/getUserExistingStatus")
    Call<UserStatusResponseModel> getUserStatus(
            @Field("user_id") String user_id

    );


    /**
     * validateMobile and validateEmail post to the same validateMobile path. This one sends mobile
     * and app_hash_key. verifyOtp then posts the mobile again with the otp.
     */
    @FormUrlEncoded
    @POST("servicesv4/validateMobile")
    Call<validateOtp> validateMobile(
            @Field("mobile") String mobile,
            @Field("app_hash_key") String app_hash_key
    );

    /**
     * The argument named mobile is sent as email, and the one named app_hash_key is sent as
     * password. The reply is read as validateEmail.
     */
    @FormUrlEncoded
    @POST("servicesv4/validateMobile")
    Call<validateEmail> validateEmail(
            @Field("email") String mobile,
            @Field("password") String app_hash_key
    );

    /**
     * The request pairs the mobile with the otp, and its reply uses the same validateEmail model
     * as the email login.
     */
    @FormUrlEncoded
    @POST("servicesv4/verifyOtp")
    Call<validateEmail> verifyOtp(
            @Field("mobile") String mobile,
            @Field("otp") String otp
    );

    /**
     * The trailing slash in brokerSignup/ is sent as written. Any null field, such as org_name, is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("servicesv4/brokerSignup/")
    Call<SignupResponseModel> getSignupResponse(
            @Field("name") String name,
            @Field("org_name") String org_name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("app_hash_key") String app_hash_key
    );

    /**
     * Posting only user_id returns the counts shown on the lead dashboard as LeadDashBoardModel.
     */
    @FormUrlEncoded
    @POST("Servicesv4/leaddashboard")
    Call<LeadDashBoardModel> leadDashBoard(
            @Field("user_id") String userId
    );

    /**
     * The share is recorded per user, project and docs_type. The reply is left raw for the caller
     * to read and close.
     */
    @FormUrlEncoded
    @POST("Servicesv4/sharingcount")
    Call<ResponseBody> sharingCount(
            @Field("user_id") String user_id,
            @Field("project_id") String project_id,
            @Field("docs_type") String docs_type
    );

    /**
     * The done and planned site-visit lists share SiteVisitModel and the user_id field and differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("Servicesv4/sitevisitdone")
    Call<SiteVisitModel> sitevisitdone(
            @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @POST("Servicesv4/sitevisitplanned")
    Call<SiteVisitModel> sitevisitplanned(
            @Field("user_id") String user_id
    );

    @POST("Servicesv4/todaySchedule_api")
    Call<TodayScheduleApiModel> todaySchedule(@Body TodaySchedulePostBody postBody);

    /**
     * Documents and images are fetched per project_id, mirroring projectLinks.
     */
    @FormUrlEncoded
    @POST("Servicesv4/projectdocs")
    Call<ProjectDocsApiResponse> projectDocs(
            @Field("project_id") String project_id
    );

    @FormUrlEncoded
    @POST("Servicesv4/projectimages")
    Call<ProjectImagesApiResponse> projectImages(
            @Field("project_id") String project_id
    );

    /**
     * The argument names here are camelCase, but the wire names match getAllLeads, so the same
     * null-omission rule applies to each filter.
     */
    @FormUrlEncoded
    @POST("Servicesv4/notinterestedleads")
    Call<LeadListResponseModel> getNotInterestedLeads(
            @Field("user_id") String userId,
            @Field("date_from") String dateFrom,
            @Field("date_to") String dateTo,
            @Field("source_lead") String sourceLead,
            @Field("purpose") String purpose,
            @Field("client_status") String clientStatus
    );

    /**
     * The follow-up list uses the same six-field filter as getAllLeads.
     */
    @FormUrlEncoded
    @POST("Servicesv4/followupleads")
    Call<LeadListResponseModel> getFollowUpLeads(
            @Field("user_id") String userId,
            @Field("date_from") String dateFrom,
            @Field("date_to") String dateTo,
            @Field("source_lead") String sourceLead,
            @Field("purpose") String purpose,
            @Field("client_status") String clientStatus

    );

    /**
     * The closed-lead list uses the same six-field filter.
     */
    @FormUrlEncoded
    @POST("Servicesv4/closedleads")
    Call<LeadListResponseModel> getClosedLeads(
            @Field("user_id") String userId,
            @Field("date_from") String dateFrom,
            @Field("date_to") String dateTo,
            @Field("source_lead") String sourceLead,
            @Field("purpose") String purpose,
            @Field("client_status") String clientStatus
    );

    /**
     * The filtered list is selected by client status, using the same six-field filter.
     */
    @FormUrlEncoded
    @POST("Servicesv4/client_status")
    Call<LeadListResponseModel> getClientStatus(
            @Field("user_id") String userId,
            @Field("date_from") String dateFrom,
            @Field("date_to") String dateTo,
            @Field("source_lead") String sourceLead,
            @Field("purpose") String purpose,
            @Field("client_status") String clientStatus
    );

    /**
     * The junk list uses the same six-field filter. getJunk fetches an unfiltered junk list by
     * user_id alone.
     */
    @FormUrlEncoded
    @POST("Servicesv4/junkleads")
    Call<LeadListResponseModel> getJunkLeads(
            @Field("user_id") String userId,
            @Field("date_from") String dateFrom,
            @Field("date_to") String dateTo,
            @Field("source_lead") String sourceLead,
            @Field("purpose") String purpose,
            @Field("client_status") String clientStatus
    );

    /**
     * The unfiltered lead lists from here to getNotInterested each take only user_id and share
     * LeadListResponseModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/newLeads")
    Call<LeadListResponseModel> getNewAddedLead(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("servicesv4/listLeadJunk")
    Call<LeadListResponseModel> getJunk(
            @Field("user_id") String userId
    );


    /**
     * The date and time of the visit travel as two separate strings beside project_id and the
     * client's name.
     */
    @FormUrlEncoded
    @POST("servicesv4/arrangeClientVisitForm/")
    Call<ArrangeClientResponseModel> arrangeClientVisitResponse(
            @Field("project_id") String project_id,
            @Field("user_id") String user_id,
            @Field("client_name") String client_name,
            @Field("date") String date,
            @Field("time") String time
    );

    /**
     * The argument named mobile is sent as user_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/joinChannelPartner/")
    Call<JoinAsChannelPartnerResponseModel> joinAsChannelPartnerResponse(
            @Field("project_id") String project_id,
            @Field("user_id") String mobile
    );

    /**
     * The wire names decide what the server reads. calendar_date arrives in the argument called
     * name, reminder_time in email, purpose in mobile, client_status in date_from and notes in
     * date_to.
     */
    @FormUrlEncoded
    @POST("servicesv4/leadFollowReminderAdd")
    Call<ArrangeClientResponseModel> submitFollowupReminder(
            @Field("user_id") String user_id,
            @Field("lead_id") String resale_prop_row_id,
            @Field("calendar_date") String name,
            @Field("reminder_time") String email,
            @Field("purpose") String mobile,
            @Field("client_status") String date_from,
            @Field("notes") String date_to
    );

    /**
     * The levels come back in LeadPurposeModel form. teamUsersByLevel takes a level_id, such as
     * one from this list.
     */
    @FormUrlEncoded
    @POST("servicesv4/getLevelsByUserId")
    Call<ArrayList<LeadPurposeModel>> teamLevelsByUserId(
            @Field("user_id") String userId
    );

    /**
     * level_id narrows the users to a single level, and user_id scopes them to the caller's team.
     */
    @FormUrlEncoded
    @POST("servicesv4/getUsersByLevel")
    Call<ArrayList<LeadPurposeModel>> teamUsersByLevel(
            @Field("level_id") String levelId,
            @Field("user_id") String userId
    );
    /**
     * current_date is supplied by the caller, so "today" and "pending" follow the device's date
     * string, not the server clock.
     */
    @FormUrlEncoded
    @POST("servicesv4/pendingFollowupLeads")
    Call<LeadListResponseModel> getPendingFollowup(
            @Field("user_id") String userId,
            @Field("current_date") String current_date
    );

    /**
     * The same user_id and caller-supplied current_date pair selects today's leads.
     */
    @FormUrlEncoded
    @POST("servicesv4/todayLeads")
    Call<LeadListResponseModel> getTodayFollowup(
            @Field("user_id") String userId,
            @Field("current_date") String current_date
    );
    /**
     * The site-visit leads for today use the same caller-supplied date.
     */
    @FormUrlEncoded
    @POST("servicesv4/todaySiteVisitLeads")
    Call<LeadListResponseModel> getTodaySiteVisit(
            @Field("user_id") String userId,
            @Field("current_date") String current_date
    );


    /**
     * The client to remove is chosen by client_id. deleteLeadProposal narrows the removal further
     * to one client_history_id under that client.
     */
    @FormUrlEncoded
    @POST("servicesv4/deleteClientInClientList")
    Call<ArrangeClientResponseModel> deleteLead(
            @Field("user_id") String userId,
            @Field("client_id") String client_id
    );

    @FormUrlEncoded
    @POST("servicesv4/deleteClientInClientHistoryList")
    Call<ArrangeClientResponseModel> deleteLeadProposal(
            @Field("user_id") String userId,
            @Field("client_id") String client_id,
            @Field("client_history_id") String client_history_id
    );

    /**
     * Only user_id is sent, and the reply uses the shared LeadListResponseModel.
     */
    @FormUrlEncoded
    @POST("servicesv4/listLeads")
    Call<LeadListResponseModel> getLeadList(
            @Field("user_id") String userId
    );


    @FormUrlEncoded
    @POST("servicesv4/listLeadFollowup")
    Call<LeadListResponseModel> getTodayList(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("servicesv4/listLeadClosed")
    Call<LeadListResponseModel> getClose(
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("servicesv4/listLeadNotInterested")
    Call<LeadListResponseModel> getNotInterested(
            @Field("user_id") String userId
    );

    /**
     * This is the GET form of mobile validation. The values are URL-encoded into the query string
     * instead of a form body, and a null value leaves its parameter out.
     */
    @GET("servicesv4/validateMobileTest?")
    Call<validateOtp> validateMobilee(
            @Query("mobile") String mobile,
            @Query("app_hash_key") String app_hash_key
    );

    /**
     * This mirrors validateEmail on the validateMobileTest path. The arguments named mobile and
     * app_hash_key are sent as email and password.
     */
    @FormUrlEncoded
    @POST("servicesv4/validateMobileTest")
    Call<validateEmail> validateEmaill(
            @Field("email") String mobile,
            @Field("password") String app_hash_key
    );

    /**
     * The grid images are keyed by project_id alone.
     */
    @FormUrlEncoded
    @POST("servicesv4/getImagesListByProjectId")
    Call<GridViewImagesModel> getGridViewImages(
            @Field("project_id") String project_id

    );

    /**
     * listCountLeadsByUserLevelId and listLeadsByUserLevelId take the same three fields. The first
     * returns counts as LeadCountListResponseModel and the second returns the leads themselves.
     */
    @FormUrlEncoded
    @POST("servicesv4/listLeadsTest")
    Call<LeadCountListResponseModel> listCountLeadsByUserLevelId(
            @Field("level_id") String level_id,
            @Field("sales_user_id") String sales_user_id,
            @Field("user_id") String user_id
    );

    @FormUrlEncoded
    @POST("servicesv4/listLeadsByUserLevelId")
    Call<LeadListResponseModel> listLeadsByUserLevelId(
            @Field("level_id") String level_id,
            @Field("sales_user_id") String sales_user_id,
            @Field("user_id") String user_id
    );

    /**
     * The user field goes out as userId, not the user_id used elsewhere. The route is sent as one
     * location_root string.
     */
    @FormUrlEncoded
    @POST("servicesv4/addLocationRoote")
    Call<LocationResponseModel> updateLocation(
            @Field("userId") String user_id,
            @Field("location_root") String location_root
    );

    /**
     * The trailing slash is kept. The converter must map the body to a list of builders for the
     * city_id.
     */
    @FormUrlEncoded
    @POST("servicesv4/builderListByCity/")
    Call<List<BuilderListByCityModel>> getBuilderByCity(
            @Field("city_id") String city_id
    );

    /**
     * Project details are returned as a list for one project_id and user.
     */
    @FormUrlEncoded
    @POST("servicesv4/projectViewBrokerPanelByProjectId/")
    Call<List<SearchProjectDetailResponseModel>> getProjectDetailResponse(
            @Field("project_id") String project_id,
            @Field("user_id") String user_id
    );

    /**
     * The whole list is serialized as the body. An empty list is still sent as an empty
     * collection, and a null list throws IllegalArgumentException.
     */
    @POST("Servicesv4/getuserlocation")
    Call<ResponseBody> getUserLocation(@Body ArrayList<PostLocation> location);

    /**
     * The property search is filtered by builder_id and city_id, typically from getBuilderByCity
     * and getCityList, and returns a list.
     */
    @FormUrlEncoded
    @POST("servicesv4/projectListingBrokerPanel/")
    Call<List<SearchPropertyResponseModel>> getSearchedPropertyResponse(
            @Field("builder_id") String builder_id,
            @Field("city_id") String city_id,
            @Field("user_id") String user_id
    );

    /**
     * Bulk reassignment sends a ReAssignModel body. The reply is raw, unlike the per-lead form in
     * assignLead.
     */
    @POST("Servicesv4/multileadassign")
    Call<ResponseBody> multiLeadAssign(@Body ReAssignModel reAssignModel);

    /**
     * Projects are listed per prop_loc_id. leadAddNewProject sends the same prop_loc_id together
     * with a project_name.
     */
    @FormUrlEncoded
    @POST("servicesv4/leadsProjectsByCity")
    Call<LeadProjectsByCityModel> leadsProjectsByCity(
            @Field("prop_loc_id") String prop_loc_id
    );

    @FormUrlEncoded
    @POST("servicesv4/addNewProjectLead")
    Call<LeadAddNewProjectModel> leadAddNewProject(
            @Field("user_id") String user_id
            , @Field("prop_loc_id") String prop_loc_id
            , @Field("project_name") String project_name
    );

    /**
     * The budget list is requested with a status field and returned as an ArrayList.
     */
    @FormUrlEncoded
    @POST("Servicesv4/LeadBudgetlist")
    Call<ArrayList<LeadBudgetResponse>> leadBudgetList(
            @Field("status") String status
    );

    /**
     * This POST takes user_id, while getLeadSourceOptions is a parameterless GET. Both return
     * lists of LeadSourceOptionsModel.
     */
    @FormUrlEncoded
    @POST("Servicesv4/LeadSourceOptions")
    Call<List<LeadSourceOptionsModel>> leadSourceOptions(
            @Field("user_id") String user_id
    );

    /**
     * The resale record is sent as a serialized body. reSaleRecordView reads records back by
     * resale_inv_id.
     */
    @POST("Servicesv4/resalerecord")
    Call<ResponseBody> reSaleRecord(@Body ReSaleRecordModel postBody);

    @FormUrlEncoded
    @POST("Servicesv4/resalerecordview")
    Call<ReSaleRecordView> reSaleRecordView(
            @Field("resale_inv_id") String resale_inv_id
    );

    /**
     * From here to getUniqueCallApi, each call statistic posts the same UserModel body and differs
     * only in path. The list endpoints all map to CallLogApiResponse.
     */
    @POST("Servicesv4/calldashboard")
    Call<CalldashboardApiModel> getCallDashBoard(@Body UserModel postBody);

    /**
     * The calldashboardApi variant returns the same CalldashboardApiModel as getCallDashBoard from
     * a different path.
     */
    @POST("Servicesv4/calldashboardApi")
    Call<CalldashboardApiModel> getCallDashBoardApi(@Body UserModel postBody);

    /**
     * The user's last call record is read from the UserModel body into LastCallRecordApiModel.
     */
    @POST("Servicesv4/lastcallrecord")
    Call<LastCallRecordApiModel> getLastCallRecord(@Body UserModel postBody);

    @POST("Servicesv4/uniquecall")
    Call<CallLogApiResponse> getUniquecall(@Body UserModel postBody);

    @POST("Servicesv4/outgoingcalldata")
    Call<CallLogApiResponse> getOutgoingcalldata(@Body UserModel postBody);

    @POST("Servicesv4/incomingcalldata")
    Call<CallLogApiResponse> getIncomingcalldata(@Body UserModel postBody);

    @POST("Servicesv4/connectedcall")
    Call<CallLogApiResponse> getConnectedcall(@Body UserModel postBody);

    @POST("Servicesv4/misscalldata")
    Call<CallLogApiResponse> getMissedCallData(@Body UserModel postBody);

    /**
     * The names ending in Api post to paths ending in api. Their request and response types are
     * the same as the plain call-data methods above.
     */
    @POST("Servicesv4/incomingcallapi")
    Call<CallLogApiResponse> getIncomingCallApi(@Body UserModel postBody);

    @POST("Servicesv4/outgoingcallapi")
    Call<CallLogApiResponse> getOutgoingCallApi(@Body UserModel postBody);

    @POST("Servicesv4/misscallapi")
    Call<CallLogApiResponse> getMissCallApi(@Body UserModel postBody);

    @POST("Servicesv4/connectedcallapi")
    Call<CallLogApiResponse> getConnectedCallApi(@Body UserModel postBody);

    @POST("Servicesv4/uniquecallapi")
    Call<CallLogApiResponse> getUniqueCallApi(@Body UserModel postBody);

    /**
     * Device call logs are uploaded in a CallLogsSync body. The reply is raw, so the caller reads
     * and closes it.
     */
    @POST("Servicesv4/CalldataApi")
    Call<ResponseBody> getCallDataApi(@Body CallLogsSync postBody);

    /**
     * checkIn and checkOut send the same AttendanceCheckInModel body and read the same response
     * model, so only the path tells the two events apart.
     */
    @POST("servicesv4/checkin")
    Call<AttendanceCheckInResponseModel> checkIn(@Body AttendanceCheckInModel postBody);

    @POST("servicesv4/checkout")
    Call<AttendanceCheckInResponseModel> checkOut(@Body AttendanceCheckInModel postBody);


    /**
     * This takes a UserModel body like the call statistics, but posts to the servicesv4 prefix and
     * returns DashboardLeadsSalesUserApi.
     */
    @POST("servicesv4/dashboardLeadsSalesUser_Api")
    Call<DashboardLeadsSalesUserApi> dashboardLeadsUser(@Body UserModel userModel);

    /**
     * The team is read from a UserModel body, unlike teamUserList, which posts a user_id form
     * field. Both return TeamUserApiModel.
     */
    @POST("Servicesv4/teamusers")
    Call<TeamUserApiModel> geTodayTeams(@Body UserModel userModel);
}
