/*
 * Collects a resale property listing through a form and sends it to the server as one multipart
 * request. On start it loads four lookup lists (area units, cities, property types, property-for)
 * into spinners; every spinner except the area unit spinner has a placeholder at index 0, so
 * spinner index k maps to list element k-1. Choosing a city fetches that city's projects for the
 * project autocomplete, and choosing a type fetches that type's options. Picking a locality
 * geocodes it on background tasks, filling latLng, cityData, stateData and pincode. Submitting
 * validates the form, then uploadToServer turns spinner indexes back into ids and attaches the
 * chosen image paths as file parts.
 */
package com.transaction.fragment.resaleInventory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.GalleryAdapter;
import com.transaction.adapter.LeadProjectNameAutoCompleteAdapter;
import com.transaction.getset.AddResalePropertyResponse;
import com.transaction.getset.LeadAddNewProjectModel;
import com.transaction.getset.LeadProjectsByCityModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.GooglePlaceAutocompleteAdapter;
import com.transaction.model.LatLng;
import com.transaction.model.resaleInventory.ResalePropAreaUnitListResponse;
import com.transaction.model.resaleInventory.ResalePropCityListResponse;
import com.transaction.model.resaleInventory.ResalePropForListResponse;
import com.transaction.model.resaleInventory.ResalePropTypeListResponse;
import com.transaction.model.resaleInventory.ResalePropTypeOptionsListResponse;
import com.transaction.rest.NetworkClient;
import com.transaction.rest.SBAppInterface;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen for adding one resale inventory entry. Views are bound by ButterKnife, and the plain
 * fields hold state shared between listeners, Retrofit callbacks and AsyncTasks. Those callbacks
 * and the AsyncTask onPostExecute methods run on the main thread; getAddressFromLatLog writes the
 * address fields from a worker thread.
 */
public class AddInventoryActivity extends BaseActivity {
    @BindView(R.id.linSubmitBtn)
    LinearLayout linSubmitBtn;
    @BindView(R.id.imgAddInventory)
    ImageView imgAddInventory;
    @BindView(R.id.spnrPropertyCity)
    MaterialSpinner spnrPropertyCity;
    @BindView(R.id.spnrPropertyFor)
    MaterialSpinner spnrPropertyFor;
    @BindView(R.id.spnrPropertyType)
    MaterialSpinner spnrPropertyType;
    @BindView(R.id.spnrSuperArea)
    MaterialSpinner spnrSuperArea;
    @BindView(R.id.spnrPropertyTypeOption)
    MaterialSpinner spnrPropertyTypeOption;
    @BindView(R.id.autoTxtProjectName)
    AutoCompleteTextView autoTxtProjectName;
    @BindView(R.id.edtOwnerName)
    EditText edtOwnerName;
    @BindView(R.id.edtOwnerEmail)
    EditText edtOwnerEmail;
    @BindView(R.id.edtOwnerMobile)
    EditText edtOwnerMobile;
    @BindView(R.id.edtSuperArea)
    EditText edtSuperArea;
    @BindView(R.id.edtPrice)
    EditText edtPrice;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.autoSelectLocality)
    AutoCompleteTextView autoSelectLocality;
    @BindView(R.id.inputLayoutOwnerName)
    TextInputLayout inputLayoutOwnerName;
    @BindView(R.id.inputLayoutOwnerEmail)
    TextInputLayout inputLayoutOwnerEmail;
    @BindView(R.id.inputLayoutOwnerMobile)
    TextInputLayout inputLayoutOwnerMobile;
    @BindView(R.id.num_select_image)
    TextView numSelectedImage;
    @BindView(R.id.select_image)
    TextView selectImage;
    @BindView(R.id.chb_tc)
    CheckBox chb_tc;
    @BindView(R.id.recyclerImageview)
    RecyclerView recyclerImageview;
    @BindView(R.id.image_view_grid)
    GridView imageViewGrid;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.txtClose)
    TextView txtClose;
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;
    /**
     * Set true only when a locality suggestion is clicked. Gaining focus on the locality field
     * resets it to false. Losing focus also resets it when the text is not exactly one of the
     * adapter's current suggestions.
     */
    boolean addressStatus = false;
    /**
     * Progress dialog shared by the lookup calls. validateFields replaces it with a new,
     * cancelable instance before upload, and the upload callbacks dismiss that new instance.
     */
    ProgressDialog dialog;
    String imageEncoded;
    List< String > imagesEncodedList;
    /**
     * Appended to by getAddress with the city, pincode and state returned by reverse geocoding.
     */
    String fullAddress;
    /**
     * Forward-geocoded position of the picked locality, set in getLatLog.onPostExecute. It stays
     * null until that lookup finishes and is null when nothing was found; uploadToServer then
     * sends empty lat and lng parts.
     */
    LatLng latLng;
    private static final String TAG = "AddInventoryActivity";
    /**
     * Both values come from shared preferences in onCreate and are sent as the user_id and
     * user_type parts.
     */
    private String userId = "", userType = "";
    /**
     * An empty selectedProjectId means no project is bound to the typed name. cityData, stateData
     * and pincode start as "" and are filled by reverse geocoding, so their request parts always
     * have a value.
     */
    private String selectedProjectId = "",
            selectedProjectName = "",
            cityData = "",
            stateData = "",
            pincode = "";
    /**
     * Lookup lists, each replaced by the response body of its call. uploadToServer reads ids from
     * them by spinner position, so each list must stay in the same order as the items given to its
     * spinner.
     */
    List< ResalePropAreaUnitListResponse > ResalePropAreaUnitListResponseList = new ArrayList<>();
    List< ResalePropCityListResponse > ResalePropCityListResponseList = new ArrayList<>();
    List< ResalePropTypeListResponse > ResalePropTypeListResponseList = new ArrayList<>();
    List< ResalePropForListResponse > ResalePropForListResponseList = new ArrayList<>();
    List< ResalePropTypeOptionsListResponse > ResalePropTypeOptionsListResponseList = new ArrayList<>();
    /**
     * Projects for the selected city. It is reset to null when the city placeholder is chosen and
     * replaced by each apiProjectsByCity response.
     */
    LeadProjectsByCityModel leadProjectsByCityModel = null;
    /**
     * Rebuilt on every project response. Click positions index its filtered list, not the full
     * project data.
     */
    LeadProjectNameAutoCompleteAdapter adapter;
    /**
     * Names of the loaded projects, cleared on city reset and refilled with each project response.
     */
    ArrayList< String > onlyProjectNameList = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the image selector's result.
     */
    int PICK_IMAGE_MULTIPLE = 1;
    private GalleryAdapter galleryAdapter;
    /**
     * Paths returned by the image selector. They are passed back as the initial selection, so
     * reopening the selector keeps the earlier picks, and each path becomes one files[n] part on
     * upload.
     */
    private ArrayList< String > mResults = new ArrayList<>();
    /**
     * Allocated in onActivityResult when at least one image is chosen. After a successful upload,
     * its non-null state is what triggers clearing mResults.
     */
    private ArrayList< Bitmap > bResults = null;
    List< String > imagesPath = null;
    /**
     * Positions refer to the filtered suggestion list, so it is indexed through getFilteredList().
     * selectedProjectName is assigned before setText so the TextWatcher sees matching text and
     * keeps the new selectedProjectId. The add-project button is hidden because an existing
     * project was chosen.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            selectedProjectId = adapter.getFilteredList().get(i).getProjectId();
            selectedProjectName = adapter.getFilteredList().get(i).getProjectName();
            autoTxtProjectName.setText(selectedProjectName);
            // Places the cursor after the inserted name.
            autoTxtProjectName.setSelection(autoTxtProjectName.getText().toString().length());
            imgAddInventory.setVisibility(View.GONE);
        }
    };

    /**
     * The layout must be set and ButterKnife.bind must run before initView, because initView uses
     * every bound view. userType is assigned inside the Log call argument.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inventory);
        userId = sharedPref.getDataFromPref("user.id");
        Log.e("userType", userType = sharedPref.getDataFromPref("user.type"));
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires every listener, sets the locality adapter and starts the lookup calls. It runs once
     * from onCreate.
     */
    private void initView() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        userId = sharedPref.getDataFromPref("user.id");
        // Selected images are previewed in a three-column vertical staggered grid.
        recyclerImageview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        linSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden before validation and any upload start.
                hideKeyboard(view);
                validateFields();
            }
        });
        imgAddInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is visible only while the project text is non-empty and not set by
                // picking a suggestion. Tapping it creates a new project from the typed name in
                // the selected city.
                apiAddProject();
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_terms_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the terms dialog first, then replaces its window content with the custom
                // layout that holds the WebView and a close icon.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddInventoryActivity.this);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                View customLayout = getLayoutInflater().inflate(R.layout.privacy_policy_dialog_box, null);
                alertDialog.getWindow().setContentView(customLayout);
                final WebView webview = customLayout.findViewById(R.id.webView);
                final ProgressBar progressBar = customLayout.findViewById(R.id.progressbar);
                ImageView close = customLayout.findViewById(R.id.close);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.loadUrl("https://www.propertysite.example/privacy-policy");
                // The progress bar is shown while a page starts loading and hidden when it
                // finishes.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both cancel and dismiss are called on the same dialog when the close
                        // icon is tapped.
                        alertDialog.cancel();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        autoTxtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit that makes the text differ from the chosen project name clears
                // selectedProjectId, so a changed name is not sent with the old id. For example,
                // picking "Green Park" and then typing "Green Park 2" leaves the id as "".
                if (!charSequence.toString().equals(selectedProjectName)) {
                    selectedProjectId = "";
                }
                // Empty text hides the add-project button, and any other text shows it. Selecting
                // a suggestion or a successful add hides it again afterwards.
                if (charSequence.length() == 0) {
                    imgAddInventory.setVisibility(View.GONE);
                } else {
                    imgAddInventory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        autoSelectLocality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cast relies on the GooglePlaceAutocompleteAdapter set just below. Only text
                // that exactly equals one of its items keeps addressStatus unchanged on blur.
                if (!hasFocus) {
                    ArrayList< String > results = ((GooglePlaceAutocompleteAdapter) autoSelectLocality.getAdapter()).getAllItems();
                    if (results.size() == 0 || results.indexOf(autoSelectLocality.getText().toString()) == -1) {
                        addressStatus = false;
                    }
                } else if (hasFocus) {
                    addressStatus = false;
                }
            }
        });
        // Locality suggestions come from this adapter, built with the application context and the
        // place_textview_layout row.
        autoSelectLocality.setAdapter(new GooglePlaceAutocompleteAdapter(getApplicationContext(), R.layout.place_textview_layout));
        autoSelectLocality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) adapterView.getItemAtPosition(i);
                // Geocoding is chained: getLatLog finds coordinates for the field's text, and its
                // onPostExecute starts getAddressFromLatLog to reverse-geocode them. Both tasks
                // run off the main thread because Geocoder lookups block.
                new getLatLog().execute(autoSelectLocality.getText().toString().trim());
                addressStatus = true;
                Log.e("onItemClick", str.toString());
            }
        });
        // Position 0 is the "Property City" placeholder. It empties and disables the project field
        // and drops the loaded projects. Any real city clears the text, enables the field and
        // loads that city's projects. Clearing the text also fires the TextWatcher, which hides
        // the add button.
        spnrPropertyCity.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener < String >) (view, position, id, item) -> {
            if (position == 0) {
                autoTxtProjectName.setText("");
                autoTxtProjectName.setFocusable(false);
                autoTxtProjectName.setFocusableInTouchMode(false);
                autoTxtProjectName.setEnabled(false);
                leadProjectsByCityModel = null;
                onlyProjectNameList.clear();
            } else {
                autoTxtProjectName.setText("");
                autoTxtProjectName.setFocusable(true);
                autoTxtProjectName.setFocusableInTouchMode(true);
                autoTxtProjectName.setEnabled(true);
                apiProjectsByCity();
            }
        });
        // Options are fetched only for a real type. Selecting the placeholder leaves whatever
        // options were loaded before.
        spnrPropertyType.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener < String >) (view, position, id, item) -> {
            if (position != 0) {
                getResalePropTypeOptionsList();
            }
        });
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras below configure the image selector; the result comes back to
                // onActivityResult under PICK_IMAGE_MULTIPLE.
                Intent intent = new Intent(AddInventoryActivity.this, ImagesSelectorActivity.class);
                // max number of images to be selected
                intent.putExtra("selector_max_image_number", 5);
                // min size of image which will be shown; to filter tiny images (mainly icons)
                intent.putExtra("selector_min_image_size", 100000);
                // show camera or not
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector

                startActivityForResult(intent, PICK_IMAGE_MULTIPLE);
            }
        });
        //API CALLS
        if (commonUtils.isNetworkAvailable()) {
            // The four lookups run in parallel. Only the area-unit call shows the progress dialog,
            // and both the area-unit and city responses dismiss it.
            getResalePropAreaUnitList();
            getResalePropCityList();
            getResalePropTypeList();
            getResalePropForList();
        } else {
            // Without a network no spinner is filled, so the type checks in validateFields cannot
            // pass.
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Forward-geocodes an address string, asking for up to five matches and keeping only the
     * first. It returns null when there is no match, a null list or an IOException. It blocks, so
     * it is called from getLatLog.doInBackground.
     */
    public LatLng getLocationFromAddresses(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List< Address > address;
        LatLng p1 = null;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            if (address.size() > 0) {
                Address location = address.get(0);
                p1 = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return p1;
    }

    /**
     * Reverse-geocodes a point and stores locality, admin area and postal code in cityData,
     * stateData and pincode. Each is set to "" when the platform gives null, and uploadToServer
     * reads them later. The multi-line currentLocation string is built only for this method's log.
     */
    public void getAddress(Double lat, Double log) {
        Address locationAddress = getFullAddress(lat,
                log);
        if (locationAddress != null) {
            String address = locationAddress.getFeatureName();
            String address1 = locationAddress.getSubLocality();
            // These three fields are overwritten on every successful lookup, even when the feature
            // name is empty and the text-building block below is skipped.
            cityData = locationAddress.getLocality() != null ? locationAddress.getLocality() : "";
            stateData = locationAddress.getAdminArea() != null ? locationAddress.getAdminArea() : "";
            String country = locationAddress.getCountryName();
            pincode = locationAddress.getPostalCode() != null ? locationAddress.getPostalCode() : "";
            Log.d("Lat_log : ", cityData + " : " + stateData + " : " + pincode);
            if (!TextUtils.isEmpty(address)) {
                String currentLocation = address;
                if (!TextUtils.isEmpty(address1))
                    currentLocation += "\n" + address1;
                if (!TextUtils.isEmpty(cityData)) {
                    currentLocation += "\n" + cityData;
                    // When a city exists, fullAddress always receives " - " plus the pincode, even
                    // an empty one. For example, city Pune with no postal code appends " Pune - ".
                    fullAddress = fullAddress + " " + cityData;
                    if (!TextUtils.isEmpty(pincode)) {
                        currentLocation += " - " + pincode;
                    }
                    fullAddress = fullAddress + " - " + pincode;
                } else {
                    if (!TextUtils.isEmpty(pincode)) {
                        currentLocation += "\n" + pincode;
                    }
                    fullAddress = fullAddress + " " + pincode;
                }
                if (!TextUtils.isEmpty(stateData)) {
                    currentLocation += "\n" + stateData;
                }
                // The state is appended to fullAddress even when empty, while currentLocation gets
                // it only when present.
                fullAddress = fullAddress + " " + stateData;
                if (!TextUtils.isEmpty(country))
                    currentLocation += "\n" + country;
                Log.e("currentLocation", fullAddress);
            }
        }
    }

    /**
     * Returns the first reverse-geocoding result for the point, in the default locale, or null
     * when there is none or the lookup throws IOException.
     */
    public Address getFullAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List< Address > addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            return address;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the property-for spinner with "Property For" at index 0 followed by the server names.
     * Non-successful HTTP responses change nothing, and an empty or null body shows a snackbar and
     * leaves the spinner as it was.
     */
    private void getResalePropForList() {
        Call< List< ResalePropForListResponse > > call = sbAppInterface.getResalePropForList();
        call.enqueue(new Callback< List< ResalePropForListResponse > >() {
            @Override
            public void onResponse(Call< List< ResalePropForListResponse > > call, Response< List< ResalePropForListResponse > > response) {
                GlobalLog.e("====" + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResalePropForListResponseList.clear();
                    List< ResalePropForListResponse > listModel = response.body();
                    if (listModel != null && listModel.size() > 0) {
                        ResalePropForListResponseList = listModel;
                        // The array is one longer than the list to hold the placeholder. With
                        // three entries, the spinner shows four items and index 2 maps to list
                        // element 1.
                        String[] propertyFor = new String[ResalePropForListResponseList.size() + 1];
                        propertyFor[0] = "Property For";
                        for (int i = 0; i < ResalePropForListResponseList.size(); i++) {
                            propertyFor[i + 1] = ResalePropForListResponseList.get(i).getName();
                        }
                        spnrPropertyFor.setItems(propertyFor);
                    } else {
                        commonUtils.snackbar(rootConstraintLayout, getString(R.string.no_list_for_property_for));
                    }
                }
            }

            @Override
            public void onFailure(Call< List< ResalePropForListResponse > > call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.errorToast();
            }
        });
    }

    /**
     * Loads property types behind the "Property Type*" placeholder. validateFields requires a
     * non-placeholder choice, and uploadToServer reads the id at selected index minus one.
     */
    private void getResalePropTypeList() {
        Call< List< ResalePropTypeListResponse > > call = sbAppInterface.getResalePropTypeList();
        call.enqueue(new Callback< List< ResalePropTypeListResponse > >() {
            @Override
            public void onResponse(Call< List< ResalePropTypeListResponse > > call, Response< List< ResalePropTypeListResponse > > response) {
                GlobalLog.e("====" + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResalePropTypeListResponseList.clear();
                    List< ResalePropTypeListResponse > listModel = response.body();
                    if (listModel != null && listModel.size() > 0) {
                        ResalePropTypeListResponseList = listModel;
                        String[] prropertyType = new String[ResalePropTypeListResponseList.size() + 1];
                        prropertyType[0] = "Property Type*";
                        for (int i = 0; i < ResalePropTypeListResponseList.size(); i++) {
                            prropertyType[i + 1] = ResalePropTypeListResponseList.get(i).getName();
                        }
                        spnrPropertyType.setItems(prropertyType);
                    } else {
                        commonUtils.snackbar(rootConstraintLayout, getString(R.string.no_list_for_property_type));
                    }
                }
            }

            @Override
            public void onFailure(Call< List< ResalePropTypeListResponse > > call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.errorToast();
            }
        });
    }

    /**
     * Loads cities behind the "Property City" placeholder. Its response also dismisses the
     * progress dialog started by the area-unit call; its getCityCode values are what the project
     * calls and the upload send.
     */
    private void getResalePropCityList() {
        Call< List< ResalePropCityListResponse > > call = sbAppInterface.getResalePropCityList();
        call.enqueue(new Callback< List< ResalePropCityListResponse > >() {
            @Override
            public void onResponse(Call< List< ResalePropCityListResponse > > call, Response< List< ResalePropCityListResponse > > response) {
                commonUtils.dismissCustomDialog(dialog);
                GlobalLog.e("====" + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResalePropCityListResponseList.clear();
                    List< ResalePropCityListResponse > listModel = response.body();
                    if (listModel != null && listModel.size() > 0) {
                        ResalePropCityListResponseList = listModel;
                        String[] propertyCity = new String[ResalePropCityListResponseList.size() + 1];
                        propertyCity[0] = "Property City";
                        for (int i = 0; i < ResalePropCityListResponseList.size(); i++) {
                            propertyCity[i + 1] = ResalePropCityListResponseList.get(i).getCityName();
                        }
                        spnrPropertyCity.setItems(propertyCity);
                    } else {
                        commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                    }
                }
            }

            @Override
            public void onFailure(Call< List< ResalePropCityListResponse > > call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.errorToast();
                commonUtils.dismissCustomDialog(dialog);
            }
        });
    }

    /**
     * Loads area units with no placeholder, so spinner index i maps straight to list element i.
     * That is why uploadToServer uses the area-unit index without subtracting one. This call is
     * the one that shows the startup progress dialog.
     */
    private void getResalePropAreaUnitList() {
        commonUtils.showCustomDialog(dialog, this);
        Call< List< ResalePropAreaUnitListResponse > > call = sbAppInterface.getResalePropAreaUnitList();
        call.enqueue(new Callback< List< ResalePropAreaUnitListResponse > >() {
            @Override
            public void onResponse(Call< List< ResalePropAreaUnitListResponse > > call, Response< List< ResalePropAreaUnitListResponse > > response) {
                commonUtils.dismissCustomDialog(dialog);
                GlobalLog.e("====" + response.isSuccessful());
                if (response.isSuccessful()) {
                    ResalePropAreaUnitListResponseList.clear();
                    List< ResalePropAreaUnitListResponse > listModel = response.body();
                    if (listModel != null && listModel.size() > 0) {
                        ResalePropAreaUnitListResponseList = listModel;
                        // The array is the same size as the list because no placeholder is added.
                        String[] superArea = new String[ResalePropAreaUnitListResponseList.size()];
                        for (int i = 0; i < ResalePropAreaUnitListResponseList.size(); i++) {
                            superArea[i] = ResalePropAreaUnitListResponseList.get(i).getName();
                        }
                        spnrSuperArea.setItems(superArea);
                    } else {
                        commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                    }
                }
            }

            @Override
            public void onFailure(Call< List< ResalePropAreaUnitListResponse > > call, Throwable t) {
                GlobalLog.e(TAG, "ERROR : " + t.toString());
                commonUtils.errorToast();
            }
        });
    }

    /**
     * Fetches the projects of the selected city by its city code; the code is "" if the
     * placeholder is selected, though the city listener only calls this for real cities. A
     * successful response rebuilds the autocomplete adapter and re-attaches the click listener.
     */
    private void apiProjectsByCity() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            String locationId = "";
            if (spnrPropertyCity.getSelectedIndex() > 0) {
                locationId = ResalePropCityListResponseList.get(spnrPropertyCity.getSelectedIndex() - 1).getCityCode();
            }
            Call< LeadProjectsByCityModel > call = sbAppInterface.leadsProjectsByCity(locationId);
            call.enqueue(new Callback< LeadProjectsByCityModel >() {
                @Override
                public void onResponse(Call< LeadProjectsByCityModel > call, Response< LeadProjectsByCityModel > response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        onlyProjectNameList.clear();
                        leadProjectsByCityModel = response.body();
                        // A null body or null data shows a snackbar and returns before any adapter
                        // is built, so the previous adapter stays attached.
                        if (leadProjectsByCityModel == null || leadProjectsByCityModel.getData() == null) {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                            return;
                        }
                        for (int i = 0; i < leadProjectsByCityModel.getData().size(); i++) {
                            onlyProjectNameList.add(leadProjectsByCityModel.getData().get(i).getProjectName());
                        }
                        adapter = new LeadProjectNameAutoCompleteAdapter(AddInventoryActivity.this, R.layout.lead_project_name_item, R.id.txtTitle, leadProjectsByCityModel.getData());
                        autoTxtProjectName.setAdapter(adapter);
                        autoTxtProjectName.setOnItemClickListener(onItemClickListener);
                        // With an empty data list, the empty adapter is still attached and a
                        // snackbar is shown.
                        if (leadProjectsByCityModel != null && leadProjectsByCityModel.getData().size() > 0) {
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call< LeadProjectsByCityModel > call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Creates a new project from the trimmed typed name in the selected city for the current user.
     * A non-null response adopts the returned id and the typed name as the current selection, so
     * uploadToServer sends that id.
     */
    private void apiAddProject() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            // The name is read once before the call and captured by the callback, so later edits
            // during the request do not change what is stored as selectedProjectName.
            String projectNameEntered = autoTxtProjectName.getText().toString().trim();
            String locationId = "";
            if (spnrPropertyCity.getSelectedIndex() > 0) {
                locationId = ResalePropCityListResponseList.get(spnrPropertyCity.getSelectedIndex() - 1).getCityCode();
            }
            Call< LeadAddNewProjectModel > call = sbAppInterface.leadAddNewProject(userId, locationId, projectNameEntered);
            call.enqueue(new Callback< LeadAddNewProjectModel >() {
                @Override
                public void onResponse(Call< LeadAddNewProjectModel > call, Response< LeadAddNewProjectModel > response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LeadAddNewProjectModel leadAddNewProjectModel = response.body();
                        if (leadAddNewProjectModel != null) {
                            selectedProjectId = leadAddNewProjectModel.getProjectId();
                            selectedProjectName = projectNameEntered;
                            imgAddInventory.setVisibility(View.GONE);
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call< LeadAddNewProjectModel > call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Fetches the options of the selected property type, sending its numeric id as a string; the
     * id is "0" when the placeholder is selected. The option spinner uses "Property Type Option*"
     * at index 0, matching the minus-one lookup in uploadToServer.
     */
    private void getResalePropTypeOptionsList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            int propertyid = 0;
            if (spnrPropertyType.getSelectedIndex() > 0) {
                propertyid = ResalePropTypeListResponseList.get(spnrPropertyType.getSelectedIndex() - 1).getId();
            }
            Call< List< ResalePropTypeOptionsListResponse > > call = sbAppInterface.getResalePropTypeOptionsList(propertyid + "");
            call.enqueue(new Callback< List< ResalePropTypeOptionsListResponse > >() {
                @Override
                public void onResponse(Call< List< ResalePropTypeOptionsListResponse > > call, Response< List< ResalePropTypeOptionsListResponse > > response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        ResalePropTypeOptionsListResponseList.clear();
                        List< ResalePropTypeOptionsListResponse > listModel = response.body();
                        if (listModel != null && listModel.size() > 0) {
                            ResalePropTypeOptionsListResponseList = listModel;
                            String[] propertyCity = new String[ResalePropTypeOptionsListResponseList.size() + 1];
                            propertyCity[0] = "Property Type Option*";
                            for (int i = 0; i < ResalePropTypeOptionsListResponseList.size(); i++) {
                                propertyCity[i + 1] = ResalePropTypeOptionsListResponseList.get(i).getName();
                            }
                            spnrPropertyTypeOption.setItems(propertyCity);
                        } else {
                            // An empty result resets the spinner to only the placeholder. Its
                            // index is then 0, so validateFields blocks submission instead of
                            // letting options of the previous type be chosen.
                            spnrPropertyTypeOption.setItems(new String[]{"Property Type Option*"});
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call< List< ResalePropTypeOptionsListResponse > > call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Handles only the image selector's OK result. The returned list replaces mResults entirely;
     * because the old selection was passed in as the initial list, the result is the complete
     * current selection. A null list throws AssertionError.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK) {
            mResults = data.getStringArrayListExtra("selector_results");
            if (mResults == null) {
                throw new AssertionError();
            }
            StringBuilder sb = new StringBuilder();
            // The StringBuilder collects a count line plus one line per path inside this method
            // only.
            sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
            if (mResults.size() > 0) {
                numSelectedImage.setVisibility(View.VISIBLE);
                numSelectedImage.setText(mResults.size() + " images selected");
                bResults = new ArrayList<Bitmap>();
                for (String result : mResults) {
                    sb.append(result).append("\n");
                }
            } else {
                numSelectedImage.setVisibility(View.GONE);
            }
            if (mResults.size() > 0) {
                // Previews are rebuilt from the new paths only when at least one image is
                // selected.
                galleryAdapter = new GalleryAdapter(AddInventoryActivity.this, mResults);
                recyclerImageview.setAdapter(galleryAdapter);
            }
            if (mResults.size() > 0) {
                // Each path is checked for existence and logged, true or false. Nothing is
                // filtered, so a missing file is still uploaded later.
                for (int i = 0; i < mResults.size(); i++) {
                    final File file = new File(mResults.get(i));
                    if (file.exists()) {
                        Log.d("File_path", "true : " + mResults.get(i));
                    } else {
                        Log.d("File_path", "false : " + mResults.get(i));
                    }
                }
            }
        }
    }

    /**
     * Decodes an image file at full size as ARGB_8888, four bytes per pixel; a 4000x3000 photo
     * needs about 48 MB. It returns null when decoding fails or any exception is thrown.
     */
    public Bitmap getBitmap(String varPath) {
        Bitmap bitmap = null;
        try {
            File f = new File(varPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, options);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Hides the soft keyboard for the window holding the given view. Any exception, such as a view
     * without a window, is swallowed.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks, in order, owner name, mobile number, property type and type option, then the terms
     * box, and stops at the first failure with a toast. Email, property-for, city, area, price and
     * locality are not required here. Passing every check shows a fresh cancelable dialog and
     * starts the upload, even with zero images.
     */
    private void validateFields() {
        if (commonUtils.isNetworkAvailable()) {
            if (edtOwnerName.getText().toString().trim().length() < 1) {
                Toast.makeText(AddInventoryActivity.this, "Please enter name", Toast.LENGTH_SHORT).show();
            } else if (!commonUtils.isValidMobile(edtOwnerMobile.getText().toString().trim())) {
                Toast.makeText(AddInventoryActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (spnrPropertyType.getSelectedIndex() == 0) {
                Toast.makeText(AddInventoryActivity.this, "Please select property type", Toast.LENGTH_SHORT).show();
            } else if (spnrPropertyTypeOption.getSelectedIndex() == 0) {
                Toast.makeText(AddInventoryActivity.this, "Please select property type option", Toast.LENGTH_SHORT).show();
            } else if (!chb_tc.isChecked()) {
                // Focus moves to the terms checkbox before its toast is shown.
                chb_tc.requestFocus();
                Toast.makeText(AddInventoryActivity.this, "Please Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("mResults", "" + mResults.size());
                dialog = new ProgressDialog(this);
                dialog.setMessage("please wait");
                dialog.setCancelable(true);
                dialog.show();
                uploadToServer(mResults);
            }
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Builds one multipart upload from the form. The type and option spinners must be past their
     * placeholders, which validateFields ensures, because their ids are read at index minus one.
     * Each image path becomes a part named files[index]; two images give files[0] and files[1].
     */
    private void uploadToServer(ArrayList< String > filePaths) {
        if (commonUtils.isNetworkAvailable()) {
            MultipartBody.Part[] filePart = new MultipartBody.Part[filePaths.size()];
            Retrofit retrofit = NetworkClient.getRetrofitClient(this);
            SBAppInterface sbai = retrofit.create(SBAppInterface.class);
            for (int index = 0; index < filePaths.size(); index++) {
                filePart[index] = prepareFilePart("files[" + index + "]", filePaths.get(index));
            }
            // These two log lines read the selected type as well, so they also need a
            // non-placeholder type selection.
            Log.e("super_area_unit", ResalePropTypeListResponseList.size() + " : " + spnrPropertyType.getSelectedIndex());
            Log.e("super_area_unit", "" + ResalePropTypeListResponseList.get(spnrPropertyType.getSelectedIndex() - 1).getId());
            RequestBody user_id = createPartFromString(userId);
            RequestBody user_type = createPartFromString(userType);
            RequestBody name = createPartFromString(edtOwnerName.getText().toString().trim());
            RequestBody email = createPartFromString(edtOwnerEmail.getText().toString().trim());
            RequestBody mobile = createPartFromString(edtOwnerMobile.getText().toString().trim());
            // Stays null when the property-for placeholder is selected; otherwise it holds the id
            // at index minus one.
            RequestBody property_for = null;
            if (ResalePropForListResponseList != null) {
                if (spnrPropertyFor.getSelectedIndex() > 0) {
                    property_for = createPartFromString(ResalePropForListResponseList.get(spnrPropertyFor.getSelectedIndex() - 1).getId() + "");
                }
            }
            RequestBody property_type = createPartFromString(ResalePropTypeListResponseList.get(spnrPropertyType.getSelectedIndex() - 1).getId() + "");
            RequestBody property_type_option = createPartFromString(ResalePropTypeOptionsListResponseList.get(spnrPropertyTypeOption.getSelectedIndex() - 1).getId() + "");
            // Stays null when no city is selected; otherwise it carries the city code of the
            // chosen entry.
            RequestBody city = null;
            if (ResalePropForListResponseList != null) {
                if (spnrPropertyCity.getSelectedIndex() > 0) {
                    city = createPartFromString(ResalePropCityListResponseList.get(spnrPropertyCity.getSelectedIndex() - 1).getCityCode() + "");
                }
            }
            RequestBody project_id = createPartFromString(selectedProjectId);
            RequestBody super_area = createPartFromString(edtSuperArea.getText().toString().trim());
            RequestBody super_area_unit = null;
            if (ResalePropForListResponseList != null) {
                // The area-unit index is used directly because that spinner has no placeholder.
                // The bounds check leaves the part null when the list is empty, e.g. after a
                // failed area-unit lookup.
                if (spnrSuperArea.getSelectedIndex() >= 0 && spnrSuperArea.getSelectedIndex() < ResalePropAreaUnitListResponseList.size()) {
                    super_area_unit = createPartFromString(ResalePropAreaUnitListResponseList.get(spnrSuperArea.getSelectedIndex()).getId() + "");
                }
            }
            RequestBody price = createPartFromString(edtPrice.getText().toString().trim());
            RequestBody address = createPartFromString(edtAddress.getText().toString().trim());
            RequestBody locality = createPartFromString(autoSelectLocality.getText().toString().trim());
            // Without a geocoded location both coordinates are sent as empty strings rather than
            // left out.
            RequestBody lat;
            RequestBody lng;
            if (latLng != null) {
                lat = createPartFromString(latLng.getLat() + "");
                lng = createPartFromString(latLng.getLog() + "");
            } else {
                lat = createPartFromString("");
                lng = createPartFromString("");
            }
            // These come from the last reverse-geocoding run and are "" if no locality was picked
            // or the fields were missing.
            RequestBody city_data = createPartFromString(cityData);
            RequestBody state_data = createPartFromString(stateData);
            RequestBody pinCode = createPartFromString(pincode);
            Call< AddResalePropertyResponse > call = sbAppInterface.addInventory(filePart, user_id, user_type, name, email, mobile, property_for, property_type,
                    property_type_option, city, project_id, super_area, super_area_unit, price, address, locality, lat, lng, city_data, state_data, pinCode);
            call.enqueue(new Callback< AddResalePropertyResponse >() {
                @Override
                public void onResponse(Call< AddResalePropertyResponse > call, Response< AddResalePropertyResponse > response) {
                    // This dismisses the dialog created in validateFields, on success and on HTTP
                    // error alike.
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // Success is decided by the body's message equalling "Success", ignoring
                        // case; any other message is shown in a snackbar and the form is kept.
                        if (response.body().getMessage().equalsIgnoreCase("Success")) {
                            // The form is cleared and the message shown, then the screen finishes.
                            edtOwnerName.setText("");
                            edtOwnerEmail.setText("");
                            edtOwnerMobile.setText("");
                            edtSuperArea.setText("");
                            edtPrice.setText("");
                            edtAddress.setText("");
                            autoSelectLocality.setText("");
                            autoTxtProjectName.setText("");
                            spnrPropertyFor.setSelectedIndex(0);
                            spnrPropertyTypeOption.setSelectedIndex(0);
                            spnrPropertyCity.setSelectedIndex(0);
                            // mResults is cleared only when bResults exists, which happens once at
                            // least one image has been picked.
                            if (bResults != null) {
                                mResults.clear();
                                bResults.clear();
                            }
                            numSelectedImage.setVisibility(View.GONE);
                            galleryAdapter = new GalleryAdapter(getApplicationContext(), mResults);
                            recyclerImageview.setAdapter(galleryAdapter);
                            Toast.makeText(AddInventoryActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            commonUtils.snackbar(rootConstraintLayout, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call< AddResalePropertyResponse > call, Throwable t) {
                    dialog.dismiss();
                    commonUtils.errorToast();
                }
            });
        } else {
            commonUtils.snackbar(rootConstraintLayout, getString(R.string.no_internet));
        }
    }

    /**
     * Wraps a string as a text/plain request part. The String fields passed in default to "", so
     * those parts exist even when the user never filled them.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain"), descriptionString);
    }

    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Runs forward geocoding off the main thread. onPostExecute, on the main thread, stores the
     * result in latLng and starts reverse geocoding only when a location was found.
     */
    private class getLatLog extends AsyncTask< String, Void, LatLng > {
        @Override
        protected LatLng doInBackground(String... addr) {
            LatLng all = getLocationFromAddresses(AddInventoryActivity.this, addr[0]);

            return all;
        }

        @Override
        protected void onPostExecute(LatLng all) {
            super.onPostExecute(latLng);
            // A lookup with no match sets latLng to null, so the upload sends empty coordinates.
            // cityData, stateData and pincode keep whatever an earlier lookup stored.
            latLng = all;
            // the address lookup may find no location
            if (latLng != null) {
                new getAddressFromLatLog().execute(latLng.getLat(), latLng.getLog());
            }
        }
    }

    /**
     * Runs getAddress on a worker thread, which fills cityData, stateData and pincode as a side
     * effect; the task itself always returns null.
     */
    private class getAddressFromLatLog extends AsyncTask< Double, Void, String > {
        @Override
        protected String doInBackground(Double... latLog) {
            getAddress(latLog[0], latLog[1]);
            return null;
        }

        @Override
        protected void onPostExecute(String all) {
            super.onPostExecute(all);
        }
    }
}
