/*
 * Shows one project's details, loaded from the server, and lets the user open its price list,
 * brochure or video, join as a channel partner, see contact details and book a client visit.
 * onCreate reads the project id and a serializable SearchPropertyResponseModel from the intent
 * extras, wires the three media links and calls loadData. The Retrofit callback stores the
 * response list, and populateData then fills the views, starts the map and wires the partner
 * buttons. Every click handler reads element 0 of that list, so they rely on the detail call
 * having succeeded. JPG attachments are downloaded with DownloadManager into a local folder and
 * opened in an image viewer, and imgPath carries the target across a storage-permission request;
 * other formats go to DetailedPriceListActivity.
 */
package com.transaction.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.SearchProjectDetailBannerAdapter;
import com.transaction.custom.WorkaroundMapFragment;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.JoinAsChannelPartnerResponseModel;
import com.transaction.getset.SearchProjectDetailResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.MarshMallowPermission;
import com.transaction.global.Utils;
import com.transaction.model.SearchPropertyResponseModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields this class uses but does not declare, such as commonUtils, sharedPref and sbAppInterface,
 * come from BaseActivity.
 */
public class SearchProjectDetailActivity extends BaseActivity{

    /**
     * Tag passed to GlobalLog.e when a network call fails.
     */
    private static final String TAG = "SearchProjectDetailActivity";
    /**
     * Toolbar image whose click finishes the activity, so it works as a back button.
     */
    private AppCompatImageView ivHamburgerMenu;

    /**
     * Holds the whole page; initMap stops it from taking over touch gestures while the user drags
     * the embedded map.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Anchor view for every snackbar shown after the visit and partner calls.
     */
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    /**
     * Shows the project images; its adapter is set only after the detail response arrives.
     */
    @BindView(R.id.imgSliderViewPager)
    ViewPager imgSliderViewPager;
    /**
     * Tapping it opens the project's rate card, either as a downloaded image or in
     * DetailedPriceListActivity.
     */
    @BindView(R.id.linPriceList)
    LinearLayout linPriceList;
    /**
     * Tapping it opens the project's brochure, handled the same way as the price list.
     */
    @BindView(R.id.linBrochure)
    LinearLayout linBrochure;
    /**
     * Tapping it opens the project's video link in YoutubePlayerActivity.
     */
    @BindView(R.id.linVideos)
    LinearLayout linVideos;

    @BindView(R.id.txtProjectName)
    TextView txtProjectName;
    @BindView(R.id.txtInfo)
    TextView txtInfo;

    @BindView(R.id.txtPriceValue)
    TextView txtPriceValue;
    @BindView(R.id.txtSizeRangeValue)
    TextView txtSizeRangeValue;
    @BindView(R.id.txtLaunchDateValue)
    TextView txtLaunchDateValue;
    @BindView(R.id.txtExpectedCompletionDateValue)
    TextView txtExpectedCompletionDateValue;
    @BindView(R.id.txtLandAreaValue)
    TextView txtLandAreaValue;
    @BindView(R.id.txtNumberOfTowerValue)
    TextView txtNumberOfTowerValue;
    @BindView(R.id.txtTotalUnitValue)
    TextView txtTotalUnitValue;
    @BindView(R.id.txtConstructionStatusValue)
    TextView txtConstructionStatusValue;
    @BindView(R.id.txtReraIdValue)
    TextView txtReraIdValue;

    @BindView(R.id.txtAboutInfo)
    TextView txtAboutInfo;

    /**
     * Assigned only inside onMapReady, so initMap must run from that callback or it reads null.
     */
    private GoogleMap googleMap;
    private SearchProjectDetailBannerAdapter viewPagerAdapter;
    /**
     * Detail response from the server; null until the first successful load. Only index 0 is read,
     * as the current project.
     */
    private ArrayList<SearchProjectDetailResponseModel> searchProjectDetailResponseModelList;

    /**
     * Filled from the intent extras in onCreate; sent with the detail request.
     */
    private String projectId = "";
    /**
     * Current user's id from shared preferences, sent with the detail and partner requests.
     */
    private String user_id = "";
    private String city_id = "";

    /**
     * Built from the remote URL only so that its last path segment can name the local copy in
     * downloadImagefromServer.
     */
    private File imgFile;
    /**
     * Last remote image chosen; onRequestPermissionsResult reuses it to resume the download after
     * permission is granted.
     */
    private String imgPath = "";
    /**
     * Local folder under the public Pictures directory; downloaded images go in its Images/Projects
     * subfolder.
     */
    private File direct;
    /**
     * Completion receiver of the download in progress; null when none is registered.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * Request code for the storage permission; onRequestPermissionsResult checks for it before
     * resuming a download.
     */
    private final static int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW = 1;
    MarshMallowPermission marshMallowPermission;

    @BindView(R.id.btnJoinAsChannelPartner)
    Button btnJoinAsChannelPartner;
    @BindView(R.id.linViewContactNarrangeClient)
    LinearLayout linViewContactNarrangeClient;
    @BindView(R.id.btnViewContact)
    Button btnViewContact;
    @BindView(R.id.btnArrangeClient)
    Button btnArrangeClient;

    /**
     * Passed in by the caller. It supplies the project id and the contact fields for the partner
     * and visit calls, and the join callback updates it in place.
     */
    SearchPropertyResponseModel searchPropertyResponseModel;

    /**
     * Repointed to the open arrange-visit popup each time one opens, so the time picker writes
     * into the current dialog.
     */
    TextView txtDateTimeValue;

    /**
     * Visit date and time picked by the user. Day 0 and hour -1 mean not picked yet; both are
     * reset when the popup opens. Month is stored 1-based.
     */
    int day, month, year, hour = -1, minute;
    /**
     * Loader shown while the project detail loads and dismissed in both callbacks.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_project_detail);
        // Must come after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(SearchProjectDetailActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // App download directory
        direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PropertyPortal");
        // have the object build the directory
        if (!direct.exists()) {
            direct.mkdirs();
        }

        marshMallowPermission = new MarshMallowPermission(SearchProjectDetailActivity.this);

        // hamburger image
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before loadData, which shows it.
        dialog = commonUtils.createCustomLoader(SearchProjectDetailActivity.this,false);
        // Assumes the launching intent carries extras; getExtras() is dereferenced directly.
        projectId = getIntent().getExtras().getString("projectId");
        city_id = getIntent().getExtras().getString("city_id");
        // Supplies the project id and contact details used later by the partner, contact and visit
        // actions.
        searchPropertyResponseModel = (SearchPropertyResponseModel)getIntent().getExtras().getSerializable("searchPropertyResponseModel");

        user_id = sharedPref.getDataFromPref("user.id");
        // If the rate card name is non-empty, a "jpg" extension downloads the file and opens it as
        // an image; any other extension opens DetailedPriceListActivity with the link, project
        // name, builder name and launch date. An empty name shows a toast.
        linPriceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (searchProjectDetailResponseModelList != null && searchProjectDetailResponseModelList.get(0).getOfficeRtcard()!=null && !"".equalsIgnoreCase(searchProjectDetailResponseModelList.get(0).getOfficeRtcard())) {
                    if ("jpg".equalsIgnoreCase(searchProjectDetailResponseModelList.get(0).getOffice_rtcard_extn())){

                        // Below API 23 storage permission is granted at install, so the download
                        // can start at once.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            imgPath = "http://www.propertyportal.example/upload/project_office_rtcard/" + searchProjectDetailResponseModelList.get(0).getOfficeRtcard();
                            imgFile = new File(imgPath);
                            downloadImagefromServer(imgPath);

                        }else {
                            // From API 23 on the permission is checked at runtime. If it is
                            // missing, the path is stored first and the download resumes in
                            // onRequestPermissionsResult.
                            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                // keep the target so the download can start once permission is granted
                                imgPath = "http://www.propertyportal.example/upload/project_office_rtcard/" + searchProjectDetailResponseModelList.get(0).getOfficeRtcard();
                                imgFile = new File(imgPath);
                                ActivityCompat.requestPermissions(SearchProjectDetailActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW);
                            } else {
                                imgPath = "http://www.propertyportal.example/upload/project_office_rtcard/" + searchProjectDetailResponseModelList.get(0).getOfficeRtcard();
                                imgFile = new File(imgPath);
                                downloadImagefromServer(imgPath);
                            }

                        }

                    }else {
                        // Non-JPG rate cards, such as PDFs, are handed over as a link tagged
                        // "price_list".
                        Intent priceListIntent = new Intent(SearchProjectDetailActivity.this, DetailedPriceListActivity.class);
                        priceListIntent.putExtra("activity", "price_list");
                        priceListIntent.putExtra("PDF_LINK", "http://www.propertyportal.example/upload/project_office_rtcard/" + searchProjectDetailResponseModelList.get(0).getOfficeRtcard());
                        priceListIntent.putExtra("project_name", searchProjectDetailResponseModelList.get(0).getProjectName());
                        priceListIntent.putExtra("builder_name", searchProjectDetailResponseModelList.get(0).getBuilderName());
                        priceListIntent.putExtra("date", searchProjectDetailResponseModelList.get(0).getLaunchDate());
                        startActivity(priceListIntent);
                    }
                } else {
                    Toast.makeText(SearchProjectDetailActivity.this, "Pricelist not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the price list, using the brochure file, its extension, the brochure upload
        // folder and the tag "brochure".
        linBrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchProjectDetailResponseModelList != null && searchProjectDetailResponseModelList.get(0).getOfficeBrochure()!=null && !"".equalsIgnoreCase(searchProjectDetailResponseModelList.get(0).getOfficeBrochure())) {

                    if ("jpg".equalsIgnoreCase(searchProjectDetailResponseModelList.get(0).getOffice_brochure_extn())){
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            imgPath = "https://www.propertyportal.example/upload/project_office_brochure/" + searchProjectDetailResponseModelList.get(0).getOfficeBrochure();
                            imgFile = new File(imgPath);
                            downloadImagefromServer(imgPath);

                        }else {
                            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                // keep the target so the download can start once permission is granted
                                imgPath = "https://www.propertyportal.example/upload/project_office_brochure/" + searchProjectDetailResponseModelList.get(0).getOfficeBrochure();
                                imgFile = new File(imgPath);
                                ActivityCompat.requestPermissions(SearchProjectDetailActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW);
                            } else {
                                imgPath = "https://www.propertyportal.example/upload/project_office_brochure/" + searchProjectDetailResponseModelList.get(0).getOfficeBrochure();
                                imgFile = new File(imgPath);
                                downloadImagefromServer(imgPath);
                            }

                        }


                    }else{
                        Intent brochureIntent = new Intent(SearchProjectDetailActivity.this, DetailedPriceListActivity.class);
                        brochureIntent.putExtra("activity", "brochure");
                        brochureIntent.putExtra("PDF_LINK", "https://www.propertyportal.example/upload/project_office_brochure/" + searchProjectDetailResponseModelList.get(0).getOfficeBrochure());
                        brochureIntent.putExtra("project_name", searchProjectDetailResponseModelList.get(0).getProjectName());
                        brochureIntent.putExtra("builder_name", searchProjectDetailResponseModelList.get(0).getBuilderName());
                        brochureIntent.putExtra("date", searchProjectDetailResponseModelList.get(0).getLaunchDate());
                        startActivity(brochureIntent);
                    }
                } else {
                    Toast.makeText(SearchProjectDetailActivity.this, "Brochure not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Passes the stored YouTube link as "video_id"; a null or empty link shows a toast.
        linVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchProjectDetailResponseModelList != null && searchProjectDetailResponseModelList.get(0).getYoutubeLink() != null && !"".equalsIgnoreCase(searchProjectDetailResponseModelList.get(0).getYoutubeLink())) {
                    Intent priceListIntent = new Intent(SearchProjectDetailActivity.this, YoutubePlayerActivity.class);
                    priceListIntent.putExtra("video_id", searchProjectDetailResponseModelList.get(0).getYoutubeLink());
                    startActivity(priceListIntent);
                } else {
                    Toast.makeText(SearchProjectDetailActivity.this, "Video not available", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Runs last so every listener is in place before data can arrive.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up/Home item is handled here; anything else goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onMapReady. It keeps the ScrollView from taking the map's touch events, adds a
     * marker titled with the project name with the builder name as its snippet, and animates the
     * camera to the project at zoom level 8.
     */
    private void initMap(final double lat, final double longi, final String projectName, final String builderName) {
        ((WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // Without this, vertical drags on the map would scroll the page instead of panning
                // the map.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        });


        LatLng projectLatLong = new LatLng(lat, longi);
        googleMap.addMarker(new MarkerOptions().position(projectLatLong).title(projectName).snippet(builderName));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(projectLatLong)
                .zoom(8)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    //Load data
    private void loadData() {

        //Get project detail
        if (commonUtils.isNetworkAvailable()) {

            // Shown only when a request is actually sent; with no network just a toast appears.
            dialog.show();
            // Requests the detail for this project and user; the response is a list whose first
            // element is used.
            Call<List<SearchProjectDetailResponseModel>> call = sbAppInterface.getProjectDetailResponse(projectId, user_id);

            call.enqueue(new Callback<List<SearchProjectDetailResponseModel>>() {

                @Override
                public void onResponse(Call<List<SearchProjectDetailResponseModel>> call, Response<List<SearchProjectDetailResponseModel>> response) {
                    // Dismissed before the success check so the loader also clears on an error
                    // status. In that case nothing else happens.
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // The cast needs the body to be an ArrayList. An empty list would throw at
                        // get(0) on the next line.
                        searchProjectDetailResponseModelList = (ArrayList<SearchProjectDetailResponseModel>) response.body();
                        ArrayList<SearchProjectDetailResponseModel.ProjectImage> imageList = searchProjectDetailResponseModelList.get(0).getProjectImage();
                        // The banner adapter gets the first project's image list.
                        viewPagerAdapter = new SearchProjectDetailBannerAdapter(SearchProjectDetailActivity.this, imageList);
                        imgSliderViewPager.setAdapter(viewPagerAdapter);
                        // Must follow the assignment above because populateData reads the stored
                        // list.
                        populateData();
                    }
                }

                @Override
                public void onFailure(Call<List<SearchProjectDetailResponseModel>> call, Throwable t) {
                    dialog.dismiss();
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            // Offline case: no request is made and the loader is never shown.
            commonUtils.internetConnectionToast();
        }
    }

    private void populateData() {
        // Kept final so the map callback and the listeners below can capture it.
        final SearchProjectDetailResponseModel searchProjectDetailResponseModel = searchProjectDetailResponseModelList.get(0);

        txtProjectName.setText(searchProjectDetailResponseModel.getProjectName());
        txtInfo.setText(searchProjectDetailResponseModel.getProjectHighlights());


        txtPriceValue.setText(searchProjectDetailResponseModel.getPriceStartFrom());
        txtSizeRangeValue.setText(searchProjectDetailResponseModel.getSizeRange());
        txtLaunchDateValue.setText(searchProjectDetailResponseModel.getLaunchDate());
        txtExpectedCompletionDateValue.setText(searchProjectDetailResponseModel.getExpectedCompletionDate());
        // Adds the unit to the raw value, so "2.5" is shown as "2.5 Acres".
        txtLandAreaValue.setText(searchProjectDetailResponseModel.getLandArea() + " Acres");
        txtNumberOfTowerValue.setText(searchProjectDetailResponseModel.getNoOfTowers());

        txtTotalUnitValue.setText(searchProjectDetailResponseModel.getTotalUnits());
        txtConstructionStatusValue.setText(searchProjectDetailResponseModel.getAvailability());
        txtReraIdValue.setText(searchProjectDetailResponseModel.getReraId());
        txtAboutInfo.setText(searchProjectDetailResponseModel.getBuilderInfo());

        final String latitude = searchProjectDetailResponseModel.getLatitude();
        final String longitude = searchProjectDetailResponseModel.getLongitude();

        // The map loads only when both coordinates are non-empty. parseDouble then needs numeric
        // text, for example "19.07", and throws on anything else.
        if (!"".equals(latitude) && !"".equals(longitude)) {
            final double lat = Double.parseDouble(latitude);
            final double longi = Double.parseDouble(longitude);

            // Loading map
            ((WorkaroundMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap gMap) {
                    googleMap = gMap;
                    initMap(lat, longi, searchProjectDetailResponseModel.getProjectName(), searchProjectDetailResponseModel.getBuilderName());
                }
            });
        }

        // True means the user has already joined, so the join button is hidden and the contact and
        // arrange-visit row is shown. False shows the reverse.
        if (searchProjectDetailResponseModel.getJoinChannelPartnerButton()){
            btnJoinAsChannelPartner.setVisibility(View.GONE);
            linViewContactNarrangeClient.setVisibility(View.VISIBLE);
        }else{
            btnJoinAsChannelPartner.setVisibility(View.VISIBLE);
            linViewContactNarrangeClient.setVisibility(View.GONE);
        }

        // Joins without opening the contact popup; the callback switches the buttons.
        btnJoinAsChannelPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiJoinAsChannelPartner(searchPropertyResponseModel.getProjectId(), false);
            }
        });

        btnViewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the cached contact name or mobile is empty or null, the join call runs again
                // with the popup flag so the details are fetched first. Otherwise the cached
                // details are shown directly. "".equals(null) is false, so null values still reach
                // the null checks.
                if ("".equals(searchPropertyResponseModel.getName()) || searchPropertyResponseModel.getName()==null ||
                        "".equals(searchPropertyResponseModel.getMobile()) || searchPropertyResponseModel.getMobile()==null){
                    apiJoinAsChannelPartner(searchPropertyResponseModel.getProjectId(), true);
                }else{
                    openContactPopup();
                }

            }
        });

        btnArrangeClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArrangeClientPopup();
            }
        });

    }

    /**
     * Builds a new dialog on each call and fills it from searchPropertyResponseModel, so it shows
     * whatever the last join response copied there.
     */
    private void openContactPopup(){

        final Dialog mdialog = new Dialog(SearchProjectDetailActivity.this);
        mdialog.setContentView(R.layout.view_contact_popup);

        ImageButton close = mdialog.findViewById(R.id.ib_close);

        TextView txtContactPersonNameValue = mdialog.findViewById(R.id.txtContactPersonNameValue);
        TextView txtMobileValue = mdialog.findViewById(R.id.txtMobileValue);
        TextView txtEmailValue = mdialog.findViewById(R.id.txtEmailValue);
        TextView txtAddressValue = mdialog.findViewById(R.id.txtAddressValue);

        txtContactPersonNameValue.setText(searchPropertyResponseModel.getName());
        txtMobileValue.setText(searchPropertyResponseModel.getMobile());
        txtEmailValue.setText(searchPropertyResponseModel.getEmail());
        txtAddressValue.setText(searchPropertyResponseModel.getAddress());

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        mdialog.show();

    }

    /**
     * Builds the visit form. The date row chains the date picker into the time picker, and submit
     * checks the input and then calls apiArrangeClientVisit with the trimmed name.
     */
    private void openArrangeClientPopup(){

        final Dialog mdialog = new Dialog(SearchProjectDetailActivity.this);
        mdialog.setContentView(R.layout.arrange_client_visit_popup);

        ImageButton close = mdialog.findViewById(R.id.ib_close);
        final EditText edtName = mdialog.findViewById(R.id.edtName);
        LinearLayout linDateTime = mdialog.findViewById(R.id.linDateTime);
        // Stored in a field rather than a local because timePicker's callback writes the formatted
        // choice into it.
        txtDateTimeValue = mdialog.findViewById(R.id.txtDateTimeValue);
        day = 0;
        hour = -1;
        Button btnSubmit = mdialog.findViewById(R.id.btnSubmit);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing so it does not stay open after the dialog
                // closes.
                Utils.hideKeyboard(SearchProjectDetailActivity.this, edtName);
                mdialog.dismiss();
            }
        });

        linDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(SearchProjectDetailActivity.this, edtName);
                datePicker();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit needs a non-blank name, a day above 0 and an hour of 0 or more. Day starts
                // at 0 and hour at -1, so the user has to go through the pickers first. Day is
                // checked before hour, so a missing name is reported before a missing date.
                if (edtName.getText().toString().trim().length()>0 && day>0 && hour>=0){
                    Utils.hideKeyboard(SearchProjectDetailActivity.this, edtName);
                    // The popup closes before the request is sent, so the result appears as a
                    // snackbar on rootLayout.
                    mdialog.dismiss();
                    apiArrangeClientVisit(searchPropertyResponseModel.getProjectId(), edtName.getText().toString().trim());

                }else if(edtName.getText().toString().trim().length()<1){
                    Toast.makeText(SearchProjectDetailActivity.this,"Please enter name", Toast.LENGTH_SHORT).show();
                }
                else if (day<1 || hour<0){
                    Toast.makeText(SearchProjectDetailActivity.this,"Please select date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mdialog.show();

    }

    /**
     * Opens on today's date, and setMinDate at the current time blocks past days. Choosing a date
     * stores it and opens the time picker right away.
     */
    void datePicker(){
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(SearchProjectDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yr, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so a picked month of 0 is stored as 1 to match
                // the MM patterns used later.
                year=yr; month = monthOfYear+1; day=dayOfMonth;
                timePicker();
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Opens on the current time in 12-hour mode (the false argument). The chosen time is stored
     * and the whole choice is shown in the popup's date-time field.
     */
    void timePicker(){
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog tpd = new TimePickerDialog(SearchProjectDetailActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int mMint) {
                hour = hourOfDay; minute=mMint;

                try {
                    // Builds text such as "5/3/yyyy 9:7" from the stored fields; single-digit
                    // values still parse against the two-letter pattern.
                    String strCurrentDate = day + "/" + month + "/" + year + " " + hour + ":" + minute;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    Date newDate = format.parse(strCurrentDate);

                    // Redisplays the same moment with a month abbreviation and an AM/PM marker. A
                    // parse failure is only printed, which leaves the field's text unchanged.
                    format = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
                    String date = format.format(newDate);
                    txtDateTimeValue.setText(date);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }, mHour, mMinute, false);
        tpd.show();
    }


    //-------------------------- Arrange Client Visit API ----------------------------
    private void apiArrangeClientVisit(String projectId, String client_name) {

        // With no network only a snackbar is shown and nothing is sent.
        if (commonUtils.isNetworkAvailable()) {
            // Start empty and are sent empty if the parse below fails.
            String date = "";
            String time="";

            try {
                // Rebuilds the same string timePicker parsed, from the same shared fields, so what
                // is sent matches what the popup showed.
                String strCurrentDate = day + "/" + month + "/" + year + " " + hour + ":" + minute;
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date newDate = format.parse(strCurrentDate);
                // The server gets the date as day-month-year with dashes and the time as two-digit
                // hour and minute; for example hour 3 and minute 5 become "03:05".
                format = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm");
                date = format.format(newDate);
                time = timeformat.format(newDate);

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            // This local shadows the field and is read again from preferences for this call.
            final String user_id = sharedPref.getDataFromPref("user.id");

            Call<ArrangeClientResponseModel> call = sbAppInterface.arrangeClientVisitResponse(projectId, user_id, client_name,
                    date, time);

            call.enqueue(new Callback<ArrangeClientResponseModel>() {

                @Override
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                    // A non-2xx response shows nothing; a 2xx response with an empty body shows
                    // the error snackbar.
                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel arrangeClientResponseModel = response.body();
                        if (arrangeClientResponseModel != null) {
                            commonUtils.snackbar(rootLayout, arrangeClientResponseModel.getMessage());
                        } else {
                            commonUtils.errorSnackbar(rootLayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(rootLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            commonUtils.internetConnectionSnackbar(rootLayout);
        }
    }

    //-------------------------- Join as channel partner API ----------------------------
    private void apiJoinAsChannelPartner(final String projectId, final boolean shouldOpenContactPopup) {

        if (commonUtils.isNetworkAvailable()) {

            // Sends the project id that the caller passes in, taken from
            // searchPropertyResponseModel rather than the detail response.
            Call<JoinAsChannelPartnerResponseModel> call = sbAppInterface.joinAsChannelPartnerResponse(projectId, user_id);

            call.enqueue(new Callback<JoinAsChannelPartnerResponseModel>() {

                @Override
                public void onResponse(Call<JoinAsChannelPartnerResponseModel> call, Response<JoinAsChannelPartnerResponseModel> response) {
                    // Logs only the success flag of every response.
                    GlobalLog.e("===="+response.isSuccessful());
                    if (response.isSuccessful()) {
                        JoinAsChannelPartnerResponseModel joinAsChannelPartnerResponseModel = response.body();
                        if (joinAsChannelPartnerResponseModel != null) {


                            // Both models get the joined flag, so later reads of either one agree
                            // that the user has joined.
                            searchProjectDetailResponseModelList.get(0).setJoinChannelPartnerButton(true);
                            searchPropertyResponseModel.setJoin_channel_partner_button(true);

                            // Copies the contact fields from the response's data object, which
                            // must be non-null here; openContactPopup reads them back later.
                            searchPropertyResponseModel.setName(joinAsChannelPartnerResponseModel.getData().getName());
                            searchPropertyResponseModel.setEmail(joinAsChannelPartnerResponseModel.getData().getEmail());
                            searchPropertyResponseModel.setMobile(joinAsChannelPartnerResponseModel.getData().getMobile());
                            searchPropertyResponseModel.setAddress(joinAsChannelPartnerResponseModel.getData().getAddress());


                            // Same visibility switch as the joined branch of populateData, applied
                            // without reloading the page.
                            btnJoinAsChannelPartner.setVisibility(View.GONE);
                            linViewContactNarrangeClient.setVisibility(View.VISIBLE);
                            // True only when the view-contact button started this call because
                            // cached details were missing.
                            if (shouldOpenContactPopup){
                                openContactPopup();
                            }
                        } else {
                            commonUtils.errorSnackbar(rootLayout);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JoinAsChannelPartnerResponseModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(rootLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });

        } else {
            commonUtils.internetConnectionSnackbar(rootLayout);
        }
    }


    /**
     * The local copy is named from imgFile, so callers must set imgFile before calling. An
     * existing copy opens at once with no network use. Otherwise a non-cancelable progress dialog
     * covers the download, and a receiver registered before enqueue opens the file when the
     * completion broadcast arrives.
     */
    private void downloadImagefromServer(String imgFileURL) {

        final File tempFile = new File(direct + "/Images/Projects/" + imgFile.getName());
        if (tempFile.exists()) {
            openImage(Uri.fromFile(tempFile));
            return;
        }
        // Non-cancelable, so the user waits until the completion broadcast dismisses it.
        final ProgressDialog progress = ProgressDialog.show(this, "Downloading... ", "Please Wait...", true);
        progress.setCancelable(false);
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(Utils.toBaseUrl(imgFileURL)));
        // Allows both mobile data and Wi-Fi, and keeps a system notification once the download
        // finishes.
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setDestinationUri(Uri.fromFile(tempFile))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long[] requestId = {-1};

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // -1 is the fallback when the broadcast carries no id; it never matches this
                // download, so such a broadcast is ignored.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Once the dialog has been dismissed, later completion broadcasts are ignored, so
                // the image opens at most once per download.
                if (!progress.isShowing() || downloadId != requestId[0]) {
                    return;
                }
                // Unregistered from the receiving context so this one-shot receiver stops getting
                // completion broadcasts.
                ctxt.unregisterReceiver(this);
                downloadReceiver = null;
                progress.dismiss();
                Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                // The image is opened only if DownloadManager still has a row for this id and
                // reports it as successful.
                if (c.moveToFirst()) {
                    if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        openImage(Uri.fromFile(tempFile));
                    }
                }
                // Closed on every path after the query so the cursor is released.
                c.close();
            }
        };
        // Registered before enqueue so a fast completion broadcast is not missed.
        downloadReceiver = onComplete;
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        requestId[0] = dm.enqueue(req);
    }

    @Override
    protected void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }


    /**
     * Hands the local file to any app that can view JPEG images.
     */
    private void openImage(Uri localUri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(localUri, "image/jpeg");
        startActivity(i);

    }

    /**
     * Resumes the stored download only when the first result is granted and the request code
     * matches. A denied request does nothing, and no message is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW) {
                downloadImagefromServer(imgPath);
            }
        }
    }


}
