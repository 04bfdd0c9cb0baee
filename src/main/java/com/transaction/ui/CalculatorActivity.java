/*
 * Shows a price breakdown for one property unit and asks the server to recalculate it whenever the
 * user changes the floor, discount, registration, GST, optional-charge or area settings. onCreate
 * wires the views, reads the unit from the launching Intent and calls getCalculatorByProjectId,
 * whose parsed response goes into the static calculatorResponse. Every later request is built from
 * that object. Each recalculation method copies the stored fields, overlays the current checkbox
 * flags, selected floor and discount text, and posts the result as JSON. It then writes the
 * returned price, chart figures and charge rows back to the views and into calculatorResponse.
 * Saving hands a built request to LeadListPdfGeneratorActivity, while postCalculatorDataSubmit
 * stores the PDF link that the view and share buttons download through DownloadManager.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.CalculatorAdapter;
import com.transaction.adapter.CalculatorAdapterMandatory;
import com.transaction.adapter.CalculatorAdapterOptional;
import com.transaction.global.FileUtils;
import com.transaction.global.GlobalLog;
import com.transaction.global.MarshMallowPermission;
import com.transaction.global.MyDebug;
import com.transaction.global.Utils;
import com.transaction.model.CalculatorModel;
import com.transaction.model.CalculatorRequest;
import com.transaction.model.CalculatorResponse;
import com.transaction.model.Chart_data;
import com.transaction.model.ClientDetails;
import com.transaction.model.Discount;
import com.transaction.model.Mandatory_charges;
import com.transaction.model.Optional_charges;
import com.transaction.model.Property_detail;
import com.transaction.networking.BaseHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the CalculatorAdapterOptional listener, so ticking or unticking an optional
 * charge arrives in onCheckChanged. All network callbacks below write straight into the bound
 * views and into the shared fields of this instance.
 */
public class CalculatorActivity extends BaseActivity implements CalculatorAdapterOptional.OnCheckChangedListener {
    private static final String TAG = "CalculatorActivity";
    CalculatorAdapter calculatorAdapter;
    CalculatorAdapterMandatory calculatorAdapterMandatory;
    CalculatorAdapterOptional calculatorAdapterOptional;
    /**
     * Rows for recyclerViewCalculator. After the first load the list is empty, and it gains or
     * loses entries only in onCheckChanged, so it must exist before any optional charge can be
     * toggled.
     */
    ArrayList<CalculatorModel> calculatorModelArrayList;
    /**
     * Mandatory charges copied from the first response and shown in recyclerMandatory.
     * Recalculation requests send calculatorResponse's own list, not this copy.
     */
    ArrayList<Mandatory_charges> mandatoryChargesArrayList;
    /**
     * Re-read from shared preferences under "user.id" at the start of most request methods, so it
     * holds whatever the latest such request sent.
     */
    String userId = "";
    /**
     * Overwritten in initIntent from the "project.id" extra. Later requests send it as "" +
     * projectId, which turns a null into the text "null".
     */
    String projectId = "0";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerFloors)
    MaterialSpinner spinnerFloors;
    @BindView(R.id.txtBuilder)
    TextView txtBuilder;
    @BindView(R.id.txtProject)
    TextView txtProject;
    @BindView(R.id.txtUnit)
    TextView txtUnit;
    @BindView(R.id.txtBaseRate)
    TextView txtBaseRate;
    @BindView(R.id.txtPropertyArea)
    TextView txtPropertyArea;
    @BindView(R.id.llBuilders)
    LinearLayout llBuilders;
    @BindView(R.id.recyclerViewCalculator)
    RecyclerView recyclerViewCalculator;
    @BindView(R.id.txtTotalCharges)
    TextView txtTotalCharges;
    @BindView(R.id.linSave)
    LinearLayout btnSave;
    @BindView(R.id.linShare)
    LinearLayout imgShare;
    @BindView(R.id.linViewPdf)
    LinearLayout imgViewPdf;
    @BindView(R.id.llMandatory)
    RelativeLayout llMandatory;
    @BindView(R.id.recyclerMandatory)
    RecyclerView recyclerMandatory;
    @BindView(R.id.recyclerOptional)
    RecyclerView recyclerOptional;
    @BindView(R.id.llOptional)
    LinearLayout llOptional;
    @BindView(R.id.txtTotalCharges1)
    TextView txtTotalCharges1;
    @BindView(R.id.parentView)
    RelativeLayout parentView;
    @BindView(R.id.llGstOnBase)
    LinearLayout llGstOnBase;
    @BindView(R.id.txtGstOnBase)
    TextView txtGstOnBase;
    @BindView(R.id.llGstOnOther)
    LinearLayout llGstOnOther;
    @BindView(R.id.txtGstOnOther)
    TextView txtGstOnOther;
    @BindView(R.id.llRegistractionCharge)
    LinearLayout llRegistractionCharge;
    @BindView(R.id.txtRegistrationCharges)
    TextView txtRegistrationCharges;
    @BindView(R.id.llpossessionCharge)
    LinearLayout llpossessionCharge;
    @BindView(R.id.txtpossessionCharge)
    TextView txtpossessionCharge;
    @BindView(R.id.llTerraceCharge)
    LinearLayout llTerraceCharge;
    @BindView(R.id.txtTerraceCharge)
    TextView txtTerraceCharge;
    @BindView(R.id.llLawnCharge)
    LinearLayout llLawnCharge;
    @BindView(R.id.txtLawnCharge)
    TextView txtLawnCharge;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.txtDiscount)
    EditText txtDiscount;
    @BindView(R.id.txtDiscountUnit)
    TextView txtDiscountUnit;
    @BindView(R.id.llDiscountMain)
    LinearLayout llDiscountMain;
    @BindView(R.id.txtBaseCharges)
    TextView txtBaseCharges;
    @BindView(R.id.txtGstTotal)
    TextView txtGstTotal;
    @BindView(R.id.txtAdditionalCharges)
    TextView txtAdditionalCharges;
    @BindView(R.id.txtStampRegCharges)
    TextView txtStampRegCharges;
    @BindView(R.id.trStampCharge)
    TableRow trStampCharge;
    @BindView(R.id.table2)
    TableLayout table2;
    @BindView(R.id.cbDiscount)
    CheckBox cbDiscount;
    @BindView(R.id.cbRegistrationCharges)
    CheckBox cbRegistrationCharges;
    @BindView(R.id.cbGSTOnBase)
    CheckBox cbGSTOnBase;
    @BindView(R.id.cbGSTOnOthers)
    CheckBox cbGSTOnOthers;
    @BindView(R.id.linEditArea)
    LinearLayout linEditArea;
    @BindView(R.id.llGSTInputCredit)
    LinearLayout llGSTInputCredit;
    @BindView(R.id.txtGSTInputCredit)
    TextView txtGSTInputCredit;
    @BindView(R.id.llGovt)
    LinearLayout llGovt;
    /**
     * Optional charges from the first response; the same objects back recyclerOptional.
     * pdfDataCalculation and postCalculatorDataSubmit build fresh adapters over this list to
     * collect the entries marked checked.
     */
    ArrayList<Optional_charges> optionalChargesArrayList = new ArrayList<>();
    Bitmap mbitmap;
    String imagePath = "";
    /**
     * A field initializer, so FileUtils.getAbsulutePath receives this activity while it is being
     * constructed, before onCreate has run. createImage writes its screenshots under this folder.
     */
    String ROOT = FileUtils.getAbsulutePath(this);
    /**
     * Empty until postCalculatorDataSubmit succeeds. The view and share buttons show a toast
     * instead of downloading while it is still empty.
     */
    String linkToShare = "";
    /**
     * Static, so one response is shared by every CalculatorActivity instance and outlives this
     * one. It is null until the first load succeeds, and all recalculation and save paths read it
     * directly, so they depend on that first response having arrived.
     */
    static CalculatorResponse calculatorResponse;
    /**
     * Floor labels taken from the first response's floor_choice1 array. Every request uses the
     * spinner's selected index as an index into this list, so the two must hold the same items in
     * the same order.
     */
    List<String> floorList = new ArrayList<>();
    /**
     * Holds this activity so the anonymous callback in getCalculatorByProjectId can register it on
     * the optional-charges adapter it creates.
     */
    CalculatorAdapterOptional.OnCheckChangedListener onCheckChangedListener;
    private Dialog dialog;
    private BroadcastReceiver downloadReceiver;
    /**
     * Set just before the first request is sent and cleared by the branches that finish applying
     * its response. While it is true the discount watcher returns early, so text written during
     * loading never triggers getCalculatorDataByDiscount.
     */
    boolean isLoading = false;
    // Discount
    double maxDiscount = 0;
    /**
     * The last price string returned by the server. Each response overwrites it and each request
     * sends it back, so a request always carries the price from the previous calculation.
     */
    String finalCalculatedPrice;
    /**
     * base_rate_unit from the first response. The value "1" makes every base-rate display append
     * "/sq ft"; any other value shows the plain amount.
     */
    String BASE_RATE_UNIT = "";
    /**
     * Mirrors cbRegistrationCharges. When false, every request sends registration_charges as "0"
     * instead of the stored value.
     */
    boolean isRegistrationCharge = true;
    /**
     * Mirrors cbGSTOnBase. When false, every request sends gst_on_base as "0" instead of the
     * stored percentage.
     */
    boolean isGSTOnBase = true;
    /**
     * Mirrors cbGSTOnOthers. When false, every request sends gst_on_others as "0" instead of the
     * stored percentage.
     */
    boolean isGSTOnOthers = true;

    /**
     * Set to this in onCreate. Used as the Context for the loader, toasts, layout managers and
     * file helpers inside anonymous callbacks, where this would mean the callback.
     */
    CalculatorActivity instance;
    MarshMallowPermission marshMallowPermission;

    /**
     * Both are assigned in downloadPDFfromServer: direct is the PropertyApp folder on external
     * storage, and clientHistory_pdf is the expected local copy of the saved PDF.
     */
    File clientHistory_pdf, direct;

    private AppCompatImageView ivHamburgerMenu;

    /**
     * Filled from the "propery.id" extra and sent as properties_id in every request.
     */
    String property_id = "0";
    /**
     * Filled from the "plan_id" extra. Every request sends it as plan_id; some also set it inside
     * the property detail.
     */
    String PLAN_ID = "";
    /**
     * Local name of the saved PDF, derived from linkToShare after a successful submit.
     * downloadPDFfromServer uses it both to find a cached copy and as the DownloadManager
     * destination name.
     */
    String PdfFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        // Fills every @BindView field. It has to run right after setContentView and before any
        // listener below touches those fields.
        ButterKnife.bind(this);

        instance = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        marshMallowPermission = new MarshMallowPermission(this);
        // Created once and reused: every show/dismiss pair in the request methods acts on this
        // same loader dialog.
        dialog = commonUtils.createCustomLoader(instance, false);

        // A local lookup of the same toolbar view ButterKnife already bound; it is what
        // setSupportActionBar receives below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);
        // The hamburger icon simply finishes the activity, returning to whatever screen launched
        // the calculator.
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setSupportActionBar(toolbar);
        // Stored before the first request goes out, so the response callback can pass it to the
        // optional adapter it creates.
        onCheckChangedListener = this;
        // Every floor pick triggers a full recalculation. getCalculatorDataByFloor reads the new
        // selection back from the spinner itself rather than taking the position passed here.
        spinnerFloors.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                getCalculatorDataByFloor();
            }
        });

        // The discount amount is validated and sent only after each edit is applied; the before
        // and on-change hooks are left empty.
        txtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Ignores edits made while the first response is still being applied.
                if (isLoading) {
                    return;
                }

                // An empty box sends nothing. That also covers the clearing done below, which
                // fires this watcher again with empty text.
                if (txtDiscount.getText().toString().length() == 0) {
                    return;
                }

                // Example with maxDiscount 5: typing 7 clears the box, and the empty-text callback
                // that follows returns above, so no request is made. Typing 3 passes this check
                // and sends a request.
                double enteredDiscount;
                try {
                    enteredDiscount = Double.parseDouble(txtDiscount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (enteredDiscount > maxDiscount) {
                    txtDiscount.setText("");
                    return;
                }
                // Each accepted edit sends its own request, so typing 2 and then 5 sends one
                // request for 2 and another for 25, provided both are within the limit.
                getCalculatorDataByDiscount();
            }
        });
        // Only shows or hides the input row. Unticking neither clears the typed amount nor sends a
        // request, but the other recalculation methods read cbDiscount to decide whether to
        // include the discount.
        cbDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llDiscount.setVisibility(View.VISIBLE);
                } else {
                    llDiscount.setVisibility(View.GONE);
                }
            }
        });

        // Registration charge
        cbRegistrationCharges = findViewById(R.id.cbRegistrationCharges);
        cbRegistrationCharges.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is set before the request because getCalculatorDataByRegistration reads
                // it to choose between the stored charges and "0".
                isRegistrationCharge = b;
                getCalculatorDataByRegistration();
            }
        });

        // GST on base
        cbGSTOnBase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is set before the request because the request builder reads it to
                // choose between the stored GST-on-base percentage and "0".
                isGSTOnBase = b;
                apiCalculateBasedOnGSTonBase();
            }
        });
        // GST on others
        cbGSTOnOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is set before the request because the request builder reads it to
                // choose between the stored GST-on-others percentage and "0".
                isGSTOnOthers = b;
                apiCalculateBasedOnGSTonOthers();
            }
        });

        // Save does not post anything here. It builds a request from the current state and opens
        // the PDF generator screen with it.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires the first response and its property detail, because pdfDataCalculation
                // reads fields from both.
                if (calculatorResponse != null && calculatorResponse.getProperty_detail() != null) {
                    pdfDataCalculation(calculatorResponse);
                } else
                    Toast.makeText(CalculatorActivity.this, "Oops! Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });

        imgViewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linkToShare is set only by a successful submit, so an empty link means no server
                // PDF exists yet.
                if (linkToShare.equalsIgnoreCase("")) {
                    Toast.makeText(instance, "Save calculator data to generate pdf!", Toast.LENGTH_SHORT).show();
                } else {
                    // Without storage permission this tap only asks for it and downloads nothing;
                    // the user has to tap again after granting it.
                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        // The "open" mode makes downloadPDFfromServer launch a PDF viewer once a
                        // local copy exists, whether it was cached or freshly downloaded.
                        downloadPDFfromServer(linkToShare, "open");
                    }
                }
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the view button: sharing needs a server PDF from a successful
                // submit.
                if (linkToShare.equalsIgnoreCase("")) {
                    Toast.makeText(instance, "Save calculator data to generate pdf!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        // The "share" mode makes downloadPDFfromServer send the local copy through
                        // a share Intent instead of opening it.
                        downloadPDFfromServer(linkToShare, "share");
                    }

                }
            }
        });

        // Opens a dialog for entering a new property area; saving it posts to the area endpoint.
        linEditArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditAreaPopup();
            }
        });
        // Lets the calculator list scroll together with its parent instead of scrolling on its
        // own.
        recyclerViewCalculator.setNestedScrollingEnabled(false);
        parentView = (RelativeLayout) findViewById(R.id.parentView);
        // initIntent must run before the first request, because getCalculatorByProjectId parses
        // the area from txtUnit and sends the ids that initIntent sets.
        initIntent();
        getCalculatorByProjectId();
    }

    /**
     * Shows a dialog prefilled with the stored area. Save hides the keyboard and checks the
     * trimmed text. If it is non-blank, Save closes the dialog and passes the text as typed,
     * untrimmed, to getCalculatorDataByAreaChange. If it is blank, the dialog stays open and a
     * toast explains why.
     */
    private void openEditAreaPopup() {
        final Dialog mdialog = new Dialog(this);
        mdialog.setContentView(R.layout.custom_popup_edit_property_area);
        ImageButton close = (ImageButton) mdialog.findViewById(R.id.ib_close);
        TextView tv_Save = (TextView) mdialog.findViewById(R.id.tv_save);

        final EditText edtEditPropertyArea = (EditText) mdialog.findViewById(R.id.edtEditPropertyArea);
        // Cleared first so that a missing response or area leaves the field empty rather than
        // keeping layout text.
        edtEditPropertyArea.setText("");
        if (calculatorResponse != null && calculatorResponse.getProperty_detail() != null && calculatorResponse.getProperty_detail().getProperty_area() != null) {
            edtEditPropertyArea.setText(calculatorResponse.getProperty_detail().getProperty_area());
        }
        // Puts the cursor after the existing value so the user can edit from its end.
        if (edtEditPropertyArea.getText().toString().length() > 0) {
            edtEditPropertyArea.setSelection(edtEditPropertyArea.getText().toString().length());
        }

        tv_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it closes even when the empty-area
                // toast keeps the dialog open.
                hideKeyboard(edtEditPropertyArea);
                if (edtEditPropertyArea.getText().toString().trim().length() > 0) {
                    mdialog.dismiss();
                    getCalculatorDataByAreaChange(edtEditPropertyArea.getText().toString());
                } else {
                    Toast.makeText(CalculatorActivity.this, "Property area can't be empty!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(edtEditPropertyArea);
                mdialog.dismiss();
            }
        });

        mdialog.show();

    }

    /**
     * Uses the view's window token to dismiss the soft keyboard; a null view is ignored.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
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
     * Copies the launching Intent's extras into the header views and id fields. A missing builder
     * hides the whole builder row, while a missing project or unit leaves those views as laid out.
     */
    private void initIntent() {
        Intent intent = getIntent();
        String builder = intent.getStringExtra("builder");
        String project = intent.getStringExtra("project");
        String unit = intent.getStringExtra("unit");
        property_id = intent.getStringExtra("propery.id");
        projectId = intent.getStringExtra("project.id");
        PLAN_ID = intent.getStringExtra("plan_id");

        if (builder != null) {
            txtBuilder.setText(builder);

        } else {
            llBuilders.setVisibility(View.GONE);
        }
        if (project != null) {
            txtProject.setText(project);
        }
        if (unit != null) {
            txtUnit.setText(unit);
        }
    }

    /**
     * Formats a price string for display in the ₹ scale the digit count selects, passing shorter
     * or longer numbers to Utils.doubleToStringNoDecimal. The input must parse as a double; both
     * total views show its result.
     */
    private String showPrice(String finalCalculatedPrice) {
        // Rounds to a whole number first, so the digit count below ignores decimals: "12345678.6"
        // becomes "12345679".
        String Price = String.format("%.0f", Double.parseDouble(finalCalculatedPrice));
        Log.e("rawPrice", Price);
        // Eight or nine digits are shown in crores (divided by 10,000,000) and seven in lakhs
        // (divided by 100,000). Examples: 12345679 gives "₹ 1.23 Cr" and 1500000 gives "₹ 15.00
        // Lakh". A six-digit value such as 950000, or anything of ten or more digits, falls to the
        // default branch.
        switch (Price.length()) {
            case 9:
                Price = "\u20B9 " + String.format("%.2f", (Double.parseDouble(Price) / 10000000)) + " Cr";
                break;
            case 8:
                Price = "\u20B9 " + String.format("%.2f", (Double.parseDouble(Price) / 10000000)) + " Cr";
                break;
            case 7:
                Price = "\u20B9 " + String.format("%.2f", (Double.parseDouble(Price) / 100000)) + " Lakh";
                break;
            default:
                Price = "\u20B9 " + Utils.doubleToStringNoDecimal(Price);
        }

        return Price;
    }

    /**
     * Loads the first calculation. It posts the ids and the parsed area as a multipart form and
     * stores the parsed CalculatorResponse in the static field. Then it fills every section of the
     * screen, loads floorList and the spinner, and records the discount limit. Every other request
     * method depends on the state this response leaves behind.
     */
    private void getCalculatorByProjectId() {

        userId = sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog, instance);
        String property_area = "";
        try {
            String unitid = txtUnit.getText().toString();
            // Takes the text from the first "-" onward, then strips dashes and "sqft". Example:
            // "A1 - 1200 sqft" becomes "- 1200 sqft", then " 1200 sqft", then " 1200 ", which is
            // sent trimmed as "1200". With no "-", indexOf gives -1, substring throws, and the
            // catch leaves the area empty.
            property_area = unitid.substring(unitid.indexOf("-") + 0).trim();
            property_area = property_area.replace("-", "");
            property_area = property_area.replace("sqft", "");
        } catch (Exception ex) {

        }
        OkHttpClient client = new OkHttpClient();
        // Sent as multipart form data, unlike every later request, which posts a JSON body. All
        // fields are trimmed except plan_id.
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", "" + userId.trim())
                .addFormDataPart("project_id", "" + projectId.trim())
                .addFormDataPart("property_area", "" + property_area.trim())
                .addFormDataPart("properties_id", "" + property_id.trim())
                .addFormDataPart("plan_id", PLAN_ID)
                .build();

        String URL = "https://www.property-app.example/servicesv4/getCalculatorByProjectId";
        GlobalLog.e("URL ", "--->> " + URL);
        // Raised before the request is sent, so the discount watcher ignores any text written
        // while this response is being applied.
        isLoading = true;
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        // A failed request only hides the loader; the screen keeps its layout defaults and
        // calculatorResponse stays as it was.
        baseHttpClient.doPost1(URL, formBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {
                    MyDebug.e("JSONObject -->>  ", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    // A code of 1 marks success. Any other code shows the server's message and
                    // leaves the screen unfilled.
                    if (jobj.getInt("code") == 1) {
                        commonUtils.dismissCustomDialog(dialog);

                        // The whole body is parsed again with Gson into the static response,
                        // replacing any earlier one. Later requests rebuild their payloads from
                        // this object.
                        calculatorResponse = new Gson().fromJson(object, new TypeToken<CalculatorResponse>() {
                        }.getType());

                        finalCalculatedPrice = calculatorResponse.getFinal_calculated_price();
                        Log.e("FinalPricess", finalCalculatedPrice);

                        // Both total views always show the same formatted price.
                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        // The server decides whether the discount section appears at all.
                        if (calculatorResponse.isShowDiscount()) {
                            llDiscountMain.setVisibility(View.VISIBLE);
                        } else {
                            llDiscountMain.setVisibility(View.GONE);
                        }


                        // Each RecyclerView gets its own LinearLayoutManager, because a layout
                        // manager can be attached to only one RecyclerView at a time.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(instance);
                        recyclerMandatory.setLayoutManager(mLayoutManager);
                        recyclerMandatory.setNestedScrollingEnabled(false);

                        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(instance);
                        recyclerOptional.setLayoutManager(mLayoutManager1);
                        recyclerOptional.setNestedScrollingEnabled(false);

                        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(instance);
                        recyclerViewCalculator.setLayoutManager(mLayoutManager2);
                        recyclerViewCalculator.setNestedScrollingEnabled(false);


                        // Rebuilt on every load. The adapter is set only when the response has
                        // mandatory charges, and an empty list hides the section.
                        mandatoryChargesArrayList = new ArrayList<>();
                        if (calculatorResponse.getMandatory_charges() != null) {
                            mandatoryChargesArrayList.addAll(calculatorResponse.getMandatory_charges());
                            calculatorAdapterMandatory = new CalculatorAdapterMandatory(mandatoryChargesArrayList);
                            recyclerMandatory.setAdapter(calculatorAdapterMandatory);
                        }

                        if (mandatoryChargesArrayList.size() > 0) {
                            llMandatory.setVisibility(View.VISIBLE);
                        } else {
                            llMandatory.setVisibility(View.GONE);
                        }

                        // The listener is attached to the new adapter here, so optional-charge
                        // toggles reach onCheckChanged only after this response has been applied.
                        optionalChargesArrayList = new ArrayList<>();
                        if (calculatorResponse.getOptional_charges() != null) {
                            optionalChargesArrayList.addAll(calculatorResponse.getOptional_charges());
                            calculatorAdapterOptional = new CalculatorAdapterOptional(optionalChargesArrayList);
                            recyclerOptional.setAdapter(calculatorAdapterOptional);
                            calculatorAdapterOptional.setOnCheckChangedListener(onCheckChangedListener);
                        }

                        if (optionalChargesArrayList.size() > 0) {
                            llOptional.setVisibility(View.VISIBLE);
                        } else {
                            llOptional.setVisibility(View.GONE);
                        }

                        // Property details are applied in their own try block. A missing or
                        // malformed field here is logged, and the chart header, floors and
                        // discount below are still filled.
                        try {
                            Property_detail propertyDetail = calculatorResponse.getProperty_detail();
                            // Saved for the base-rate displays in every later response handler.
                            BASE_RATE_UNIT = propertyDetail.getBase_rate_unit();
                            txtPropertyArea.setText(propertyDetail.getProperty_area() + " sq ft");

                            if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(propertyDetail.getBase_rate().trim()) + "/sq ft");
                            } else {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(propertyDetail.getBase_rate().trim()));
                            }

                            // Possession is compared as the string "0", while terrace and lawn
                            // totals are compared as numbers. The row is hidden only when its
                            // value is zero.
                            if (propertyDetail.getProperty_possession_charge_total().equalsIgnoreCase("0")) {
                                llpossessionCharge.setVisibility(View.GONE);
                            } else {
                                llpossessionCharge.setVisibility(View.VISIBLE);
                            }

                            if (propertyDetail.getProperty_terrace_value_total() == 0) {
                                llTerraceCharge.setVisibility(View.GONE);
                            } else {
                                llTerraceCharge.setVisibility(View.VISIBLE);
                            }

                            if (propertyDetail.getProperty_lawn_value_total() == 0) {
                                llLawnCharge.setVisibility(View.GONE);
                            } else {
                                llLawnCharge.setVisibility(View.VISIBLE);
                            }

                            txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(propertyDetail.getProperty_possession_charge_total().trim()));
                            txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(propertyDetail.getProperty_terrace_value_total() + ""));
                            txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(propertyDetail.getProperty_lawn_value_total() + ""));

                            // The row is hidden for "0", but the percentage text is set either
                            // way, so it is ready if a later response changes it.
                            if (propertyDetail.getGst_on_base().equalsIgnoreCase("0")) {
                                llGstOnBase.setVisibility(View.GONE);
                            } else {
                                llGstOnBase.setVisibility(View.VISIBLE);
                            }
                            txtGstOnBase.setText(propertyDetail.getGst_on_base() + " %");

                            if (propertyDetail.getGst_on_others().equalsIgnoreCase("0")) {
                                llGstOnOther.setVisibility(View.GONE);
                            } else {
                                llGstOnOther.setVisibility(View.VISIBLE);
                            }
                            txtGstOnOther.setText(propertyDetail.getGst_on_others() + " %");

                            // Hides the registration row for "0" or "0 %"; the check just below
                            // then sets the row's final visibility.
                            if (propertyDetail.getRegistration_charges().equalsIgnoreCase("0") || propertyDetail.getRegistration_charges().equalsIgnoreCase("0 %")) {
                                llRegistractionCharge.setVisibility(View.GONE);
                            } else {
                                llRegistractionCharge.setVisibility(View.VISIBLE);
                            }

                            Log.e("Registration_charges", "" + propertyDetail.getRegistration_charges());
                            // This test sets the final visibility: only the exact text "Rs 0" (any
                            // case) hides the row. A value of "0" hidden above is shown again
                            // here, with that text.
                            if (propertyDetail.getRegistration_charges().equalsIgnoreCase("Rs 0")) {
                                llRegistractionCharge.setVisibility(View.GONE);
                            } else {
                                llRegistractionCharge.setVisibility(View.VISIBLE);
                                txtRegistrationCharges.setText(propertyDetail.getRegistration_charges() + "");
                            }

                            // The government-charges block is hidden only when all three of its
                            // rows ended up hidden.
                            if (llGstOnBase.getVisibility() == View.GONE && llGstOnOther.getVisibility() == View.GONE && llRegistractionCharge.getVisibility() == View.GONE) {
                                llGovt.setVisibility(View.GONE);
                            } else
                                llGovt.setVisibility(View.VISIBLE);

                            // Shown only when the server flags input credit. A value of "0" hides
                            // its row, and nothing here shows that row again.
                            if (calculatorResponse.isShowInputCredit()) {
                                if (calculatorResponse.getGstInputCredit().equalsIgnoreCase("0")) {
                                    llGSTInputCredit.setVisibility(View.GONE);
                                }
                                txtGSTInputCredit.setText(calculatorResponse.getGstInputCredit() + " %");
                            }

                            // Both lists start empty, so recyclerViewCalculator shows no rows
                            // until onCheckChanged adds them.
                            calculatorModelArrayList = new ArrayList<>();

                            ArrayList<CalculatorModel> calculatorArrayList = new ArrayList<>();

                            calculatorModelArrayList.addAll(calculatorArrayList);
                            calculatorAdapter = new CalculatorAdapter(calculatorModelArrayList);
                            recyclerViewCalculator.setAdapter(calculatorAdapter);
                            Log.e("calculatorArrayList", "" + calculatorModelArrayList.size());

                        } catch (Exception ex) {
                            ex.printStackTrace();

                            Log.e("--->>>", "---- " + ex.getMessage());

                        }

                        // For Header Part
                        try {
                            // The chart header gets its own try block, so a missing chart object
                            // does not stop the floor list and discount below from loading.
                            Chart_data chart_data = calculatorResponse.getChart_data();
                            txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                            txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                            txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));

                            Log.e("plus_registration", "" + chart_data.getStamp_plus_registration());
                            // Compared after trimming; only "Rs 0" (any case) hides the stamp row,
                            // and any other value is formatted through doubleToStringNoDecimal.
                            if (chart_data.getStamp_plus_registration().trim().equalsIgnoreCase("Rs 0")) {
                                trStampCharge.setVisibility(View.GONE);
                            } else {
                                trStampCharge.setVisibility(View.VISIBLE);
                                txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Floors are read from the raw JSON rather than the Gson model. If
                        // floor_choice1 is missing, JSONException jumps to the outer catch, which
                        // hides the loader and clears isLoading.
                        JSONArray cast = jobj.getJSONArray("floor_choice1");
                        Log.e("Lenght:", "" + cast.length());
                        // floorList is appended to, not cleared first, which matches the single
                        // load done from onCreate.
                        for (int i = 0; i < cast.length(); i++) {
                            String floorData = cast.getString(i);
                            floorList.add("" + floorData);
                        }
                        // The spinner's order matches floorList, which is what lets every request
                        // map getSelectedIndex back to a floor label.
                        spinnerFloors.setItems(floorList);
                        try {
                            // Getting Discount
                            if (calculatorResponse.getDiscount() != null) {
                                // Only a response carrying a discount sets the unit label and the
                                // maximum; otherwise maxDiscount stays 0.
                                Discount discount = calculatorResponse.getDiscount();
                                String discountUnit = " \u20B9 ";
                                // Unit code "1" shows a plain rupee sign, "2" shows a percent
                                // sign, and any other code shows rupees per square foot.
                                if (discount.getDisc_unit().equalsIgnoreCase("1")) {
                                    discountUnit = " \u20B9 ";
                                } else if (discount.getDisc_unit().equalsIgnoreCase("2")) {
                                    discountUnit = " %";
                                } else {
                                    discountUnit = " \u20B9 /sq feet ";
                                }
                                if (discount.getDisc_amount() != null) {
                                    // The typed discount is capped at this amount by the watcher.
                                    // The raw unit code is kept as the label's tag alongside its
                                    // display text.
                                    maxDiscount = Double.parseDouble(discount.getDisc_amount());
                                    txtDiscountUnit.setText(discountUnit);
                                    txtDiscountUnit.setTag(discount.getDisc_unit());
                                }
                                // Loading ends here when the response carries a discount. The
                                // catch below ends it if the discount block throws, and the
                                // failure branches further down end it too.
                                isLoading = false;
                            }
                        } catch (Exception ex) {
                            isLoading = false;
                        }
                    } else {
                        isLoading = false;
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                    isLoading = false;
                }

            }
        });

    }

    /**
     * Recalculates after an optional charge is toggled. It sends the stored details with the
     * current flags, floor and checked optional charges, then applies only the new price and chart
     * figures. It is reached from onCheckChanged, the callback registered on
     * calculatorAdapterOptional, which is why that adapter is read directly.
     */
    public void getCalculatorData() {
        userId = sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog, instance);

        CalculatorRequest calculatorRequest = new CalculatorRequest();
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        // The message and code of the first response are echoed back in every request.
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();
        Log.e("CalculatorActivity", "getCalculatorData() called" + isRegistrationCharge);
        // Sends the stored registration charges only while the checkbox is ticked, and "0"
        // otherwise.
        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }
        // Each GST field carries the stored percentage when its flag is set and "0" when it is
        // cleared.
        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        // Looks up the selected floor by index, so floorList must already hold the items shown in
        // the spinner.
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        // This variant's property detail carries area, base rate and stamp duty, but no ids and no
        // possession, lawn or terrace totals.
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());
        calculatorRequest.setProperty_detail(propertyDetail);
        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());

        // The discount is sent only while cbDiscount is ticked. The amount is the raw text of the
        // box, so it can be empty.
        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }
        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());

        // Sends the price from the previous calculation alongside the new inputs.
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        Log.e("CalculatorActivity", "getCalculatorData: " + calculatorAdapterOptional.getCurrentList());
        // Only ticked optional charges go into the request.
        for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
            if (optional_charges.isChecked()) {
                optional_charges_list.add(optional_charges);
            }
        }

        calculatorRequest.setOptional_charges(optional_charges_list);

        JSONObject requestBody = null;
        try {
            // The request object goes through Gson and back into a JSONObject for doPost. If that
            // conversion fails, requestBody stays null and is still passed on.
            String json = new Gson().toJson(calculatorRequest);
            requestBody = new JSONObject(json);

            Log.e("getCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("CalculatorActivity", "getCalculatorData: " + e.getMessage());
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorData";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        commonUtils.dismissCustomDialog(dialog);
                        // The price key contains spaces and is read from the top level of the
                        // response.
                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        try {

                            Type type = new TypeToken<Chart_data>() {
                            }.getType();
                            // The chart object is converted back to a string so Gson can map it
                            // onto Chart_data.
                            Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                            try {
                                txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                                txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                                txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                                txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                                // Storing the new chart keeps the next request, which sends
                                // calculatorResponse's chart data, in step with what is on screen.
                                calculatorResponse.setChart_data(chart_data);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }
            }
        });


    }

    /**
     * Recalculates for the floor chosen in the spinner. Unlike most variants it shows the loader,
     * and its property detail carries the ids and the possession, lawn and terrace totals. The
     * response updates the price, base rate, the three charge rows and the chart header.
     */
    public void getCalculatorDataByFloor() {
        userId = sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog, instance);

        CalculatorRequest calculatorRequest = new CalculatorRequest();

        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();
        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        // Read after the spinner has changed, so it gives the newly picked floor.
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperties_id("" + property_id);
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        calculatorRequest.setProperty_detail(propertyDetail);
        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());

        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }
        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        // The adapter exists only when the first response had optional charges, so it is checked
        // before reading the ticked ones.
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);


        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);
            requestBody = new JSONObject(json);

            Log.e("getCalculatorDataBy", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorDataByFloor";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        commonUtils.dismissCustomDialog(dialog);
                        // property_detail must be present; if it is missing, the JSONException
                        // goes to the outer catch, which closes the loader.
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        try {


                            // The base rate is read from the top level of the response, while the
                            // charge totals come from property_detail.
                            String base_rate = jobj.getString("base_rate");
                            String property_possession_charge_total = jsonObject.getString("property_possession_charge_total");
                            String property_terrace_value_total = jsonObject.getString("property_terrace_value_total");
                            String property_lawn_value_total = jsonObject.getString("property_lawn_value_total");

                            Log.e("==>>>", "property_possession_charge_total::" + property_possession_charge_total);

                            if (property_possession_charge_total.equalsIgnoreCase("0")) {
                                llpossessionCharge.setVisibility(View.GONE);
                            } else {
                                llpossessionCharge.setVisibility(View.VISIBLE);
                            }

                            // The terrace and lawn totals are parsed as whole numbers. In this
                            // method a parse failure is caught by the inner catch, after the price
                            // has already been updated.
                            if (Integer.parseInt(property_terrace_value_total) == 0) {
                                llTerraceCharge.setVisibility(View.GONE);
                            } else {
                                llTerraceCharge.setVisibility(View.VISIBLE);
                            }

                            if (Integer.parseInt(property_lawn_value_total) == 0) {
                                llLawnCharge.setVisibility(View.GONE);
                            } else {
                                llLawnCharge.setVisibility(View.VISIBLE);
                            }


                            // The unit saved from the first response decides whether "/sq ft" is
                            // appended.
                            if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                            } else {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                            }

                            txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_possession_charge_total));
                            txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_terrace_value_total + ""));
                            txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_lawn_value_total + ""));

                            // For Header text
                            Type type = new TypeToken<Chart_data>() {
                            }.getType();
                            Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                            txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                            txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                            txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                            txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                            // The floor's base rate is written into the stored response, so later
                            // requests send the new rate.
                            calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                            calculatorResponse.setChart_data(chart_data);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }
            }
        });


    }

    /**
     * Recalculates for the typed discount. It always includes the discount, using the server's
     * showDiscount flag rather than cbDiscount, and it shows no loader. The response updates the
     * price, base rate and chart header, but not the charge rows.
     */
    public void getCalculatorDataByDiscount() {
        userId = sharedPref.getDataFromPref("user.id");

        CalculatorRequest calculatorRequest = new CalculatorRequest();

        calculatorRequest.setShowDiscount(calculatorResponse.isShowDiscount());
        Discount discount = new Discount();
        // The unit comes from the first response's discount. The amount is the text that has just
        // passed the watcher's limit check.
        discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
        discount.setDisc_amount(txtDiscount.getText().toString());
        calculatorRequest.setDiscount(discount);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());
        // Property Detail
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperties_id("" + property_id);
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        calculatorRequest.setProperty_detail(propertyDetail);

        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);
        // The current chart figures travel with the request.
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        // The ticked optional charges are collected only when the optional adapter exists.
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);


        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);
            requestBody = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorDataByDiscount";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        // property_detail is still required: getJSONObject throws when it is
                        // missing, and the outer catch then skips the whole update.
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));


                        try {
                            // Base rate and chart updates share one inner try, so an error in
                            // either leaves the price update above in place.
                            String base_rate = jobj.getString("base_rate");


                            if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                            } else {
                                txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                            }

                            // For Header text
                            Type type = new TypeToken<Chart_data>() {
                            }.getType();
                            Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                            txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                            txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                            txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                            txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));


                            // The stored base rate and chart follow the latest response, so the
                            // next request starts from them.
                            calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                            calculatorResponse.setChart_data(chart_data);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Recalculates after the registration checkbox changes. It sends the discount only while
     * cbDiscount is ticked, carries the plan id inside the property detail as well, and shows no
     * loader. The response updates the price, base rate, charge rows and chart header.
     */
    public void getCalculatorDataByRegistration() {
        if (calculatorResponse == null || floorList.isEmpty()) {
            return;
        }
        userId = sharedPref.getDataFromPref("user.id");

        CalculatorRequest calculatorRequest = new CalculatorRequest();

        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());

        // Property Detail
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        // isRegistrationCharge has already been set by the checkbox listener, so this picks up the
        // new state.
        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        // The plan id goes into the property detail as well as the top-level request.
        propertyDetail.setPlan_id(PLAN_ID);

        calculatorRequest.setProperty_detail(propertyDetail);
        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);

        try {
            // Logging only: it tries to read the request's toString as JSON, and a failure is
            // printed without affecting the body sent below.
            MyDebug.e("requestBody", String.valueOf(new JSONObject(calculatorRequest.toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);

            requestBody = new JSONObject(json);
            Log.e("getCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorDataByRegistration";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        // There is no inner try here. A missing key ends the update through the
                        // JSONException catch, keeping whatever had already been written.
                        String base_rate = jobj.getString("base_rate");

                        if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                        } else {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                        }

                        String property_possession_charge_total = jsonObject.getString("property_possession_charge_total");
                        String property_terrace_value_total = jsonObject.getString("property_terrace_value_total");
                        String property_lawn_value_total = jsonObject.getString("property_lawn_value_total");

                        if (property_possession_charge_total.equalsIgnoreCase("0")) {
                            llpossessionCharge.setVisibility(View.GONE);
                        } else {
                            llpossessionCharge.setVisibility(View.VISIBLE);
                        }

                        // The terrace and lawn totals are parsed as whole numbers before deciding
                        // whether their rows are shown.
                        if (Integer.parseInt(property_terrace_value_total) == 0) {
                            llTerraceCharge.setVisibility(View.GONE);
                        } else {
                            llTerraceCharge.setVisibility(View.VISIBLE);
                        }

                        if (Integer.parseInt(property_lawn_value_total) == 0) {
                            llLawnCharge.setVisibility(View.GONE);
                        } else {
                            llLawnCharge.setVisibility(View.VISIBLE);
                        }

                        txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_possession_charge_total));
                        txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_terrace_value_total + ""));
                        txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_lawn_value_total + ""));


                        // For Header text
                        Type type = new TypeToken<Chart_data>() {
                        }.getType();
                        Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                        txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                        txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                        txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                        txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                        // The stored base rate and chart follow this response, so the next request
                        // starts from them.
                        calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                        calculatorResponse.setChart_data(chart_data);
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Recalculates for an area typed in the edit dialog. The new area goes only into this
     * request's property detail; the stored response is updated after a successful reply, and it
     * shows no loader.
     */
    public void getCalculatorDataByAreaChange(String property_area) {
        if (calculatorResponse == null || floorList.isEmpty()) {
            return;
        }
        userId = sharedPref.getDataFromPref("user.id");
        CalculatorRequest calculatorRequest = new CalculatorRequest();

        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());

        // Property Detail
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());

        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        // The typed area replaces the stored one only in this request.
        propertyDetail.setProperty_area(property_area);
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        propertyDetail.setPlan_id(PLAN_ID);

        calculatorRequest.setProperty_detail(propertyDetail);

        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);

        try {
            MyDebug.e("requestBody", String.valueOf(new JSONObject(calculatorRequest.toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);

            requestBody = new JSONObject(json);
            Log.e("getCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "http://www.property-app.example/servicesv4/getCalculatorDataByArea";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        String base_rate = jobj.getString("base_rate");

                        if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                        } else {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                        }

                        String property_possession_charge_total = jsonObject.getString("property_possession_charge_total");
                        String property_terrace_value_total = jsonObject.getString("property_terrace_value_total");
                        String property_lawn_value_total = jsonObject.getString("property_lawn_value_total");
                        // The server's area is shown and stored instead of the typed text, so any
                        // normalisation it does is what the user sees.
                        String property_area = jsonObject.getString("property_area");

                        if (property_possession_charge_total.equalsIgnoreCase("0")) {
                            llpossessionCharge.setVisibility(View.GONE);
                        } else {
                            llpossessionCharge.setVisibility(View.VISIBLE);
                        }

                        if (Integer.parseInt(property_terrace_value_total) == 0) {
                            llTerraceCharge.setVisibility(View.GONE);
                        } else {
                            llTerraceCharge.setVisibility(View.VISIBLE);
                        }

                        if (Integer.parseInt(property_lawn_value_total) == 0) {
                            llLawnCharge.setVisibility(View.GONE);
                        } else {
                            llLawnCharge.setVisibility(View.VISIBLE);
                        }

                        txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_possession_charge_total));
                        txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_terrace_value_total + ""));
                        txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_lawn_value_total + ""));

                        // For Header Part
                        Type type = new TypeToken<Chart_data>() {
                        }.getType();
                        Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                        txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));

                        // The area row shows the returned value with " sq ft" appended.
                        txtPropertyArea.setText(property_area + " sq ft");

                        txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                        txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                        txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                        calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                        // Storing the area keeps later requests and the edit dialog's prefilled
                        // value in line with the latest calculation.
                        calculatorResponse.getProperty_detail().setProperty_area(property_area);

                        calculatorResponse.setChart_data(chart_data);
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the same request a submit would send, without client details, and starts
     * LeadListPdfGeneratorActivity with it instead of posting. The parameter shadows the static
     * field, and the lines qualified with CalculatorActivity read the static one; the save button
     * passes that same object.
     */
    private void pdfDataCalculation(CalculatorResponse calculatorResponse) {

        CalculatorRequest calculatorRequest = new CalculatorRequest();
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id("" + PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? CalculatorActivity.calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? CalculatorActivity.calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperties_id("" + property_id);
        // Repeats the zeroing above, so with isRegistrationCharge false the value is "0" either
        // way.
        if (!isRegistrationCharge) {
            propertyDetail.setRegistration_charges("0");
        }
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_terrace_value_total());
        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());

        // Here the discount depends on the server's showDiscount flag rather than on cbDiscount,
        // and the amount is the box's current text.
        calculatorRequest.setShowDiscount(calculatorResponse.isShowDiscount());
        if (calculatorResponse.isShowDiscount()) {
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        // A fresh adapter is built over optionalChargesArrayList, and the field now refers to it
        // rather than to the one set on recyclerOptional. The ticked state is read from the items
        // it returns.
        calculatorAdapterOptional = new CalculatorAdapterOptional(optionalChargesArrayList);
        Log.e("CalculatorActivity", "postCalculatorDataSubmit: " + calculatorAdapterOptional.getCurrentList());
        for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
            if (optional_charges.isChecked()) {
                optional_charges_list.add(optional_charges);
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);


        calculatorRequest.setProperty_detail(propertyDetail);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        Intent intent = new Intent(this, LeadListPdfGeneratorActivity.class);
        // The request travels as an Intent extra, together with the lead-form options from the
        // stored response.
        intent.putExtra("calculatorRequest", calculatorRequest);
        intent.putExtra("addLeadFormsOptionsData", CalculatorActivity.calculatorResponse.getAddLeadFormsOptionsData());
        // Started for a result with request code 100.
        startActivityForResult(intent, 100);
    }

    /**
     * Posts the current calculation with the given client details. It builds the request the same
     * way pdfDataCalculation does, then stores the returned PDF link and derives the local file
     * name from it. Later view and share taps depend on those two fields.
     */
    public void postCalculatorDataSubmit(ClientDetails clientDetails, CalculatorResponse calculatorResponse) {
        userId = sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog, instance);
        CalculatorRequest calculatorRequest = new CalculatorRequest();
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id("" + PLAN_ID);
        // Client details are the only input this request has beyond what pdfDataCalculation
        // builds.
        calculatorRequest.setClientDetails(clientDetails);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? CalculatorActivity.calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? CalculatorActivity.calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperties_id("" + property_id);
        if (!isRegistrationCharge) {
            propertyDetail.setRegistration_charges("0");
        }
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(CalculatorActivity.calculatorResponse.getProperty_detail().getProperty_terrace_value_total());
        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());

        calculatorRequest.setShowDiscount(calculatorResponse.isShowDiscount());
        if (calculatorResponse.isShowDiscount()) {
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        // As in pdfDataCalculation, a fresh adapter over optionalChargesArrayList supplies the
        // ticked charges, and the field is replaced with it.
        calculatorAdapterOptional = new CalculatorAdapterOptional(optionalChargesArrayList);
        Log.e("CalculatorActivity", "postCalculatorDataSubmit: " + calculatorAdapterOptional.getCurrentList());
        for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
            if (optional_charges.isChecked()) {
                optional_charges_list.add(optional_charges);
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);


        calculatorRequest.setProperty_detail(propertyDetail);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);
            requestBody = new JSONObject(json);

            Log.e("postCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example//servicesv4/postCalculatorDataSubmit";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        commonUtils.dismissCustomDialog(dialog);
                        linkToShare = jobj.getString("pdf_link");
                        PdfFileName = Uri.parse(linkToShare).getLastPathSegment();

                        Toast.makeText(instance, "Successfully submitted!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }
            }
        });


    }

    /**
     * The lead picker (request 100) hands back the client the quote was saved for, and the same
     * quote is submitted here so that view and share get its PDF link.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 117 && data != null) {
            postCalculatorDataSubmit((ClientDetails) data.getSerializableExtra("clientDetails"), calculatorResponse);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the activity; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens or shares the saved PDF. If a local copy already exists it is used at once. Otherwise
     * the file is downloaded into the same path through DownloadManager, and a one-shot receiver
     * opens or shares it when the download succeeds. type must be "open" or "share".
     */
    private void downloadPDFfromServer(String pdf_details, final String type) {

        // The app folder in the public Downloads folder is created on first use.
        direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PropertyApp");

        if (!direct.exists()) {
            direct.mkdirs();
        }

        // This path matches the DownloadManager destination below, so a later call finds the
        // downloaded file and skips the download.
        clientHistory_pdf = new File(direct + "/PDF/ClientHistory/" + PdfFileName);


        // A cached copy is opened or shared straight away; any other type value falls through to a
        // download.
        if (clientHistory_pdf.exists() && type.equalsIgnoreCase("open")) {
            openPDF(instance, Uri.fromFile(clientHistory_pdf));
        } else if (clientHistory_pdf.exists() && type.equalsIgnoreCase("share")) {
            sharePDFfromStorage(instance, Uri.fromFile(clientHistory_pdf));
        } else {
            // The progress dialog cannot be cancelled, and it also serves as the receiver's marker
            // that the download is still pending.
            final ProgressDialog progress = ProgressDialog.show(this, "Downloading... ", "Please Wait...", true);
            progress.setCancelable(false);
            final File pdfFile = clientHistory_pdf;

            // Allowed over mobile data and Wi-Fi. The file goes to PropertyApp/PDF/ClientHistory
            // in the public Downloads folder (DownloadManager takes only a standard folder there)
            // under PdfFileName, and a notification is shown when it completes.
            final DownloadManager.Request r = new DownloadManager.Request(Uri.parse(pdf_details));
            r.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "PropertyApp/PDF/ClientHistory/" + PdfFileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            final DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            final long[] downloadRef = {-1};
            final BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {

                    // Other downloads are ignored, and once the dialog is gone, further completion
                    // broadcasts are too.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadId != downloadRef[0] || !progress.isShowing()) {
                        return;
                    }
                    // The receiver unregisters itself on the first broadcast it handles, so it is
                    // not left registered after the download.
                    context.unregisterReceiver(this);
                    downloadReceiver = null;

                    progress.dismiss();
                    // The download's row is looked up to read the final status.
                    Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));

                    // Only a successful status opens or shares the file; a failed download just
                    // closes the dialog.
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("open")) {
                            openPDF(context, Uri.fromFile(pdfFile));
                        }
                        if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("share")) {
                            sharePDFfromStorage(instance, Uri.fromFile(pdfFile));
                        }
                    }

                    // The cursor is closed whether or not a row was found.
                    c.close();
                }
            };

            // The receiver is registered before the download is queued, so a fast completion
            // cannot be missed.
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            downloadReceiver = onComplete;
            downloadRef[0] = dm.enqueue(r);
        }

    }

    /**
     * Launches a viewer for the file URI with the PDF MIME type, using whichever context is passed
     * in; on the download path that is the receiver's context.
     */
    private void openPDF(Context context, Uri localUri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(localUri, "application/pdf");
        context.startActivity(i);
    }

    /**
     * Sends the file URI as the stream of an ACTION_SEND Intent typed as PDF. It starts the target
     * directly, without a chooser.
     */
    private void sharePDFfromStorage(Context context, Uri localUri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, localUri);
        share.setType("application/pdf");
        context.startActivity(share);
    }


    /**
     * Asks for both storage permissions with request code 1 when either one is missing; it does
     * nothing when both are already granted.
     */
    private void checkStoragePermission() {
        int PERMISSION_ALL = 1;
        String[] PERMISSIONS = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Returns false as soon as one permission is not granted. A null context or a null array skips
     * the check and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Captures the whole window that contains parentView and passes the bitmap on to be saved and
     * shared.
     */
    public void screenShot() {
        mbitmap = getBitmapOFRootView(parentView);
        createImage(mbitmap);
    }

    /**
     * Enables the drawing cache on the root view and returns its cached bitmap; the cache stays
     * enabled afterwards.
     */
    public Bitmap getBitmapOFRootView(View v) {
        View rootview = v.getRootView();
        rootview.setDrawingCacheEnabled(true);
        Bitmap bitmap1 = rootview.getDrawingCache();
        return bitmap1;
    }

    /**
     * Compresses the bitmap as JPEG at quality 100, writes it into a new file under ROOT and
     * shares it. Any failure while writing is only printed, and nothing is shared.
     */
    public void createImage(Bitmap bmp) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File file = new File(ROOT);
        file.mkdirs();
        // The file name is the current time in milliseconds, so repeated screenshots do not
        // overwrite each other.
        imagePath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        File myFile = new File(imagePath);
        try {
            myFile.createNewFile();
            FileOutputStream outputStream;
            outputStream = new FileOutputStream(myFile);
            outputStream.write(bytes.toByteArray());
            outputStream.close();
            doShare(myFile);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Offers the image through a chooser with empty subject and text. If no app can handle it, a
     * toast is shown instead.
     */
    private void doShare(File myFile) {
        Uri uri = Uri.fromFile(myFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "PropertyApp Calculator"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(instance, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Turns snake_case into spaced, capitalised words. Example: "gst_on_base" builds "gst On
     * Base", and the first letter is then raised to give "Gst On Base". A trailing underscore is
     * dropped, and an empty input makes charAt(0) throw.
     */
    public static String camelcasify(String in) {
        StringBuilder sb = new StringBuilder();
        boolean cap_next = false;
        for (char c : in.toCharArray()) {
            if (c == '_') {
                cap_next = true;
            } else if (cap_next) {
                sb.append(" " + Character.toUpperCase(c));
                cap_next = false;
            } else {
                sb.append(c);
            }
        }
        // Convert first letter to upper case
        String output = sb.toString();
        return Character.toUpperCase(output.charAt(0)) + output.substring(1);
    }

    /**
     * Keeps the calculator rows in step with the optional charge that was toggled, then always
     * recalculates through getCalculatorData. A tick adds a row; an untick removes the matching
     * row, but only for serial numbers of 100 or more.
     */
    @Override
    public void onCheckChanged(boolean isChecked, ArrayList<Optional_charges> optional_charges, Optional_charges optional_charge) {
        if (calculatorModelArrayList == null) {
            calculatorModelArrayList = new ArrayList<>();
            calculatorAdapter = new CalculatorAdapter(calculatorModelArrayList);
            recyclerViewCalculator.setAdapter(calculatorAdapter);
        }
        Log.e("ArrayListSize", "" + calculatorModelArrayList.size());
        if (!isChecked) {
            Log.e("expected", "" + optional_charge.getSerialNo());
            for (int i = 0; i < calculatorModelArrayList.size(); i++) {
                Log.e("for", "" + i);
                Log.e("for", "" + calculatorModelArrayList.get(i).getSerialNo());
                // Only serial numbers of 100 or more are matched, and the loop stops at the first
                // match. Example: unticking serial 105 removes the first row with serial 105,
                // while serial 42 removes nothing.
                if (optional_charge.getSerialNo() >= 100) {
                    if (optional_charge.getSerialNo() == calculatorModelArrayList.get(i).getSerialNo()) {
                        int matchPos = i;
                        calculatorModelArrayList.remove(matchPos);
                        Log.e("matchPos", "" + matchPos);
                        break;
                    }
                }

            }
            // The adapter is refreshed even when nothing was removed.
            calculatorAdapter.notifyDataSetChanged();
        } else {
            // A ticked charge always appends a new row labelled with its title and "₹ " plus its
            // value, so ticking the same charge twice adds two rows.
            CalculatorModel calculatorModel = new CalculatorModel();
            calculatorModel.setCalcLabel(optional_charge.getCharge_title());
            calculatorModel.setCalcValue("\u20B9 " + optional_charge.getCharge_value());
            calculatorModel.setSerialNo(optional_charge.getSerialNo());
            calculatorModelArrayList.add(calculatorModel);

            calculatorAdapter.notifyDataSetChanged();
        }

        // The server is asked for new totals after every toggle, in either direction.
        getCalculatorData();
    }

    // For GST on Base
    public void apiCalculateBasedOnGSTonBase() {
        // Recalculates after the GST-on-base checkbox changes. It sends the discount only while
        // cbDiscount is ticked and the ticked optional charges when their adapter exists, and it
        // shows no loader. The response updates the price, base rate, charge rows and chart
        // header.
        if (calculatorResponse == null || floorList.isEmpty()) {
            return;
        }
        userId = sharedPref.getDataFromPref("user.id");

        CalculatorRequest calculatorRequest = new CalculatorRequest();

        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());

        // Property Detail
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        // isGSTOnBase has already been set by the checkbox listener, so this sends the stored
        // percentage or "0" to match the new state.
        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        propertyDetail.setPlan_id(PLAN_ID);

        calculatorRequest.setProperty_detail(propertyDetail);

        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);

        try {
            MyDebug.e("requestBody", String.valueOf(new JSONObject(calculatorRequest.toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);

            requestBody = new JSONObject(json);
            Log.e("getCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorDataByGstOnBase";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        String base_rate = jobj.getString("base_rate");

                        if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                        } else {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                        }

                        String property_possession_charge_total = jsonObject.getString("property_possession_charge_total");
                        String property_terrace_value_total = jsonObject.getString("property_terrace_value_total");
                        String property_lawn_value_total = jsonObject.getString("property_lawn_value_total");

                        if (property_possession_charge_total.equalsIgnoreCase("0")) {
                            llpossessionCharge.setVisibility(View.GONE);
                        } else {
                            llpossessionCharge.setVisibility(View.VISIBLE);
                        }

                        // The terrace and lawn totals are parsed as whole numbers before deciding
                        // whether their rows are shown.
                        if (Integer.parseInt(property_terrace_value_total) == 0) {
                            llTerraceCharge.setVisibility(View.GONE);
                        } else {
                            llTerraceCharge.setVisibility(View.VISIBLE);
                        }

                        if (Integer.parseInt(property_lawn_value_total) == 0) {
                            llLawnCharge.setVisibility(View.GONE);
                        } else {
                            llLawnCharge.setVisibility(View.VISIBLE);
                        }

                        txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_possession_charge_total));
                        txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_terrace_value_total + ""));
                        txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_lawn_value_total + ""));


                        // For Header text
                        Type type = new TypeToken<Chart_data>() {
                        }.getType();
                        Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                        txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                        txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                        txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                        txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                        // The stored base rate and chart follow this response, so the next request
                        // starts from them.
                        calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                        calculatorResponse.setChart_data(chart_data);
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Recalculates after the GST-on-others checkbox changes. It builds the same request as the
     * GST-on-base variant but posts to its own endpoint and applies the response to the same views
     * in the same way.
     */
    public void apiCalculateBasedOnGSTonOthers() {
        if (calculatorResponse == null || floorList.isEmpty()) {
            return;
        }
        userId = sharedPref.getDataFromPref("user.id");

        CalculatorRequest calculatorRequest = new CalculatorRequest();

        if (cbDiscount.isChecked()) {
            calculatorRequest.setShowDiscount(true);
            Discount discount = new Discount();
            discount.setDisc_unit(calculatorResponse.getDiscount().getDisc_unit());
            discount.setDisc_amount(txtDiscount.getText().toString());
            calculatorRequest.setDiscount(discount);
        } else {
            calculatorRequest.setShowDiscount(false);
            calculatorRequest.setDiscount(null);
        }

        calculatorRequest.setShowInputCredit(calculatorResponse.isShowInputCredit());
        calculatorRequest.setGstInputCredit(calculatorResponse.getGstInputCredit());

        // Property Detail
        calculatorRequest.setUser_id(userId);
        calculatorRequest.setProject_id("" + projectId);
        calculatorRequest.setProperties_id("" + property_id);
        calculatorRequest.setPlan_id(PLAN_ID);
        calculatorRequest.setMessage(calculatorResponse.getMessage());
        calculatorRequest.setCode(calculatorResponse.getCode());


        Property_detail propertyDetail = new Property_detail();

        if (isRegistrationCharge) {
            propertyDetail.setRegistration_charges(calculatorResponse.getProperty_detail().getRegistration_charges());
        } else {
            propertyDetail.setRegistration_charges("0");
        }

        propertyDetail.setGst_on_base(isGSTOnBase ? calculatorResponse.getProperty_detail().getGst_on_base() : "0");
        // isGSTOnOthers has already been set by the checkbox listener, so this sends the stored
        // percentage or "0" to match the new state.
        propertyDetail.setGst_on_others(isGSTOnOthers ? calculatorResponse.getProperty_detail().getGst_on_others() : "0");
        String floorId = floorList.get(spinnerFloors.getSelectedIndex());
        propertyDetail.setFloor_no(floorId);
        propertyDetail.setProject_id("" + projectId);
        propertyDetail.setProperty_area(calculatorResponse.getProperty_detail().getProperty_area());
        propertyDetail.setBase_rate(calculatorResponse.getProperty_detail().getBase_rate());
        propertyDetail.setStamp_duty(calculatorResponse.getProperty_detail().getStamp_duty());

        propertyDetail.setProperty_possession_charge_total(calculatorResponse.getProperty_detail().getProperty_possession_charge_total());
        propertyDetail.setProperty_lawn_value_total(calculatorResponse.getProperty_detail().getProperty_lawn_value_total());
        propertyDetail.setProperty_terrace_value_total(calculatorResponse.getProperty_detail().getProperty_terrace_value_total());

        propertyDetail.setPlan_id(PLAN_ID);

        calculatorRequest.setProperty_detail(propertyDetail);

        calculatorRequest.setMandatory_charges(calculatorResponse.getMandatory_charges());
        calculatorRequest.setFinal_calculated_price(finalCalculatedPrice);
        calculatorRequest.setChart_data(calculatorResponse.getChart_data());

        ArrayList<Optional_charges> optional_charges_list = new ArrayList<>();
        if (calculatorAdapterOptional != null) {
            for (Optional_charges optional_charges : calculatorAdapterOptional.getCurrentList()) {
                if (optional_charges.isChecked()) {
                    optional_charges_list.add(optional_charges);
                }
            }
        }
        calculatorRequest.setOptional_charges(optional_charges_list);

        try {
            MyDebug.e("requestBody", String.valueOf(new JSONObject(calculatorRequest.toString())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = null;
        try {

            String json = new Gson().toJson(calculatorRequest);

            requestBody = new JSONObject(json);
            Log.e("getCalculatorData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = "https://www.property-app.example/servicesv4/getCalculatorDataByGstOnOthers";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(URL, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String object) {

                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    if (jobj.getInt("code") == 1) {
                        JSONObject jsonObject = jobj.getJSONObject("property_detail");

                        finalCalculatedPrice = jobj.getString("Final Calculated Price");

                        txtTotalCharges.setText(showPrice(finalCalculatedPrice));
                        txtTotalCharges1.setText(showPrice(finalCalculatedPrice));

                        String base_rate = jobj.getString("base_rate");

                        if (BASE_RATE_UNIT.equalsIgnoreCase("1")) {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate.trim()) + "/sq ft");
                        } else {
                            txtBaseRate.setText("\u20B9 " + Utils.doubleToStringNoDecimal(base_rate));
                        }

                        String property_possession_charge_total = jsonObject.getString("property_possession_charge_total");
                        String property_terrace_value_total = jsonObject.getString("property_terrace_value_total");
                        String property_lawn_value_total = jsonObject.getString("property_lawn_value_total");

                        if (property_possession_charge_total.equalsIgnoreCase("0")) {
                            llpossessionCharge.setVisibility(View.GONE);
                        } else {
                            llpossessionCharge.setVisibility(View.VISIBLE);
                        }

                        // The terrace and lawn totals are parsed as whole numbers before deciding
                        // whether their rows are shown.
                        if (Integer.parseInt(property_terrace_value_total) == 0) {
                            llTerraceCharge.setVisibility(View.GONE);
                        } else {
                            llTerraceCharge.setVisibility(View.VISIBLE);
                        }

                        if (Integer.parseInt(property_lawn_value_total) == 0) {
                            llLawnCharge.setVisibility(View.GONE);
                        } else {
                            llLawnCharge.setVisibility(View.VISIBLE);
                        }

                        txtpossessionCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_possession_charge_total));
                        txtTerraceCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_terrace_value_total + ""));
                        txtLawnCharge.setText("\u20B9 " + Utils.doubleToStringNoDecimal(property_lawn_value_total + ""));


                        // For Header text
                        Type type = new TypeToken<Chart_data>() {
                        }.getType();
                        Chart_data chart_data = new Gson().fromJson(jobj.getJSONObject("chart_data") + "", type);

                        txtBaseCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getBase_charges()));
                        txtGstTotal.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getGst_total()));
                        txtAdditionalCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getAdditional_charges()));
                        txtStampRegCharges.setText(" \u20B9 " + Utils.doubleToStringNoDecimal(chart_data.getStamp_plus_registration()));

                        // The stored base rate and chart follow this response, so the next request
                        // starts from them.
                        calculatorResponse.getProperty_detail().setBase_rate(base_rate);
                        calculatorResponse.setChart_data(chart_data);
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
