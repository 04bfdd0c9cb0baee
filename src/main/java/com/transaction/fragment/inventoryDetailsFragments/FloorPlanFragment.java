/*
 * Shows the signed-in user's floor plans in a searchable list and lets each one be viewed or
 * shared. initView reads the user id, requests the list from the server and fires a separate
 * notification-read call. A successful response goes to setAdapter, which copies the data into
 * floorPlantArrayList for the inner adapter, and the search box filters that copy in place against
 * the full response list. Tapping an item's view or share icon stores that item's URL, file name,
 * path and extension in fragment fields and checks storage permission. downloadPDFfromServer then
 * opens or shares an existing local file, or downloads it first and acts when DownloadManager
 * reports completion.
 */
package com.transaction.fragment.inventoryDetailsFragments;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.global.Constants;
import com.transaction.global.FileUtils;
import com.transaction.global.MarshMallowPermission;
import com.transaction.global.Utils;
import com.transaction.model.FloorPlanResponseModel;
import com.transaction.networking.BaseHttpClient;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.PdfViewActivity;
import com.transaction.ui.ZoomableImageViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FloorPlanFragment extends AbstractFragment {

    RecyclerView rvBrochure;
    String userID;
    FragmentListener fragmentListener;
    View view;
    /**
     * Rows currently shown. After setAdapter this is a separate copy of the response list, so
     * clearing it for a search leaves floorPlanResponseModel's data intact.
     */
    private List<FloorPlanResponseModel.Data> floorPlantArrayList;
    /**
     * Last successful response; its data is the source that every search and every search reset
     * rebuilds from.
     */
    private FloorPlanResponseModel floorPlanResponseModel;
    /**
     * Loader that getFloorPlanData dismisses on each response and failure path.
     */
    private Dialog dialog;
    private FloorPlanAdapter adapter;
    LinearLayout coordinatorLayout;
    EditText etSearch;
    /**
     * PDF_DETAILS, PdfFileName, filePath, brochure_pdf and extensionType describe the last tapped
     * item. The row click sets them, and downloadPDFfromServer and the permission callback read
     * them later, so a new tap overwrites them.
     */
    String PDF_DETAILS = "";
    private static final String TAG = "FloorPlanFragment";
    private String extensionType = "";


    File brochure_pdf, direct;

    /**
     * Request codes 1 and 2 tell onRequestPermissionsResult whether the pending action was view or
     * share.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW = 1;
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE = 2;
    private static final int REQUEST_WRITE_PERMISSION = 0x02;
    String PdfFileName = "";
    private String filePath;
    MarshMallowPermission marshMallowPermission;
    /**
     * Receiver for the download in progress, kept so onDestroy can unregister it; the receiver
     * clears this field itself once its own download completes.
     */
    private BroadcastReceiver downloadReceiver;

    public FloorPlanFragment() {
        // Required empty public constructor
    }

    public static FloorPlanFragment getFragment() {
        FloorPlanFragment fragmentBrochure = new FloorPlanFragment();
        return fragmentBrochure;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        return inflater.inflate(R.layout.fragment_brochure, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is kept in a field because initView finds its widgets through it.
        this.view = view;

        initView();

    }

    @Override
    public void onDestroy() {
        // A receiver still waiting on a download is unregistered here. The null check also covers
        // the case where the receiver has already unregistered itself after completing.
        if (downloadReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Sets up the widgets, starts the floor plan request and the notification-read call, and wires
     * the search box; the cast requires the host activity to be InventoryDashBoardActivity.
     */
    private void initView() {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Floor Plan");

        marshMallowPermission = new MarshMallowPermission(getActivity());

        // This id is also passed to the adapter and sent in the notification-read request.
        userID = sharedPref.getDataFromPref("user.id");
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        rvBrochure = (RecyclerView) view.findViewById(R.id.rvBrochure);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        coordinatorLayout = (LinearLayout) view.findViewById(R.id.ll_brochure);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvBrochure.setLayoutManager(mLayoutManager);
        rvBrochure.setHasFixedSize(true);

        getFloorPlanData();

        removeNotificationBatchCounter();


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters the list; clearing the box refills it with the full
                // response data. Before the first response floorPlantArrayList is null and nothing
                // happens.
                if (!TextUtils.isEmpty(s)) {
                    searchAndCreateNewList(s.toString());
                } else {
                    if (floorPlantArrayList != null) {
                        floorPlantArrayList.clear();
                        floorPlantArrayList.addAll(floorPlanResponseModel.getData());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        });


    }

    /**
     * Matches case-insensitively as a substring of either the builder name or the project name.
     * Matches go into a new list, which is then copied into floorPlantArrayList so the adapter,
     * holding that same list, shows them after notifyDataSetChanged. For example, typing "SKY"
     * keeps a row whose project is "Skyline Towers" whatever its builder is.
     */
    private void searchAndCreateNewList(String value) {
        // Nothing is searched until the floor plans have loaded.
        if (floorPlantArrayList == null) {
            return;
        }
        List<FloorPlanResponseModel.Data> searchList = new ArrayList<>();
        // Iterates the full response data rather than the shown list, so widening a query after
        // narrowing it finds rows again.
        for (FloorPlanResponseModel.Data model : floorPlanResponseModel.getData()) {
            if (model.getWebsiteuser().getBuilder_name().toLowerCase().contains(value.toLowerCase()) ||
                    model.getProjectsAndroidApp().getProject_name().toLowerCase().contains(value.toLowerCase())) {
                searchList.add(model);
            }
        }

        if (floorPlantArrayList != null) {
            floorPlantArrayList.clear();
            floorPlantArrayList.addAll(searchList);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the floor plans for the stored user id and type, then either hands the data to
     * setAdapter or dismisses the loader and reports the error.
     */
    private void getFloorPlanData() {

        String userId = sharedPref.getDataFromPref("user.id");
        String userType = sharedPref.getDataFromPref("user.type");
        // Only the type Sales, in any letter case, is sent lowercased as "sales"; other types are
        // sent as stored.
        if (userType.equalsIgnoreCase("Sales"))
            userType = userType.toLowerCase();
        Log.e(TAG, userId+","+userType);

        // With no network the request is not made and only a toast is shown.
        if (commonUtils.isNetworkAvailable()) {

            Call<FloorPlanResponseModel> call = sbAppInterface.getFloorPlanDetails(userId, userType);
            call.enqueue(new Callback<FloorPlanResponseModel>() {
                @Override
                public void onResponse(Call<FloorPlanResponseModel> call, Response<FloorPlanResponseModel> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        floorPlanResponseModel = response.body();
                        // Codes other than 1, unsuccessful HTTP responses and failures dismiss the
                        // loader and show a message.
                        if (floorPlanResponseModel.getCode() == 1) {
                            // This briefly points floorPlantArrayList at the response's own list;
                            // setAdapter then replaces it with a copy.
                            floorPlantArrayList = floorPlanResponseModel.getData();
                            if (floorPlantArrayList != null) {
                                dialog.dismiss();
                                setAdapter(floorPlanResponseModel);
                            } else {
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, floorPlanResponseModel.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            commonUtils.snackbar(coordinatorLayout, floorPlanResponseModel.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        commonUtils.errorToast();
                    }

                }

                @Override
                public void onFailure(Call<FloorPlanResponseModel> call, Throwable t) {
                    dialog.dismiss();
                    commonUtils.errorToast();
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Posts a multipart form with the user id and a payload that Utils.MessageRead builds for the
     * floor plan batch count to the notification-read endpoint. The reply is only parsed for
     * logging, and failures are ignored.
     */
    private void removeNotificationBatchCounter() {

        String data = Utils.MessageRead(0, 0, 0, Constants.FLOOR_PLAN_BATCH_COUNT);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userID)
                .addFormDataPart("data", data)
                .build();

        String requestUrl = "https://www.propertyapp.example/servicesv4/getBuilderMessageNotificationsRead";

        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(requestUrl, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    Log.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    // Only a reply with code 1 and message Success is read, and then the first
                    // data entry's counts value is logged. Malformed JSON is caught and printed.
                    if (jobj.getInt("code") == 1 && jobj.getString("message").equalsIgnoreCase("Success")) {

                        JSONArray jArr = jobj.getJSONArray("data");
                        String count = jArr.getJSONObject(0).getString("counts");
                        Log.e("Count", count);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Stores the response and builds a fresh ArrayList copy of its data. The adapter keeps a
     * reference to that copy, which searching later mutates.
     */
    private void setAdapter(FloorPlanResponseModel response) {
        this.floorPlanResponseModel = response;
        floorPlantArrayList = new ArrayList<>();
        floorPlantArrayList.addAll(response.getData());
        adapter = new FloorPlanAdapter(getContext(), floorPlantArrayList, userID);
        rvBrochure.setAdapter(adapter);

    }

    /**
     * Works on the file at brochure_pdf. If it exists, it is opened or shared at once according to
     * its extension: jpg as an image, anything else as a PDF. Otherwise the URL derived from
     * pdf_details is downloaded into the public Downloads folder under PdfFileName, and the same
     * action runs on completion. A type other than open or share downloads the file and then does
     * nothing.
     */
    private void downloadPDFfromServer(String pdf_details, String type, String extType) {
        final File tempFile = brochure_pdf;
        // A file that already exists is opened or shared straight away without downloading again.
        if (tempFile.exists() && type.equalsIgnoreCase("open")) {
            if ("jpg".equalsIgnoreCase(extType)) {
                openImage(getActivity(), Uri.fromFile(tempFile));
            } else {
                openPDF(getActivity(), Uri.fromFile(tempFile));
            }
        } else if (tempFile.exists() && type.equalsIgnoreCase("share")) {
            if ("jpg".equalsIgnoreCase(extType)) {
                shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
            } else {
                sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
            }
        } else {

            // Non-cancelable, so the user waits until the completion receiver dismisses it.
            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Downloading... ", "Please Wait...", true);
            progress.setCancelable(false);

            final String pdfFileURL = pdf_details;

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Utils.toBaseUrl(pdfFileURL)));
            // Allows Wi-Fi or mobile data, and the system shows a notification when the download
            // finishes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, PdfFileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            final DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // A one-element array, so the anonymous receiver can read the id, which only exists
            // after the enqueue below.
            final long[] downloadRef = {-1};
            // Opens or shares the file once the download has finished
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context ctxt, Intent intent) {

                    // The receiver hears every download that completes. It ignores other
                    // downloads, and the showing check makes it act only once: it unregisters
                    // itself and dismisses the dialog when its own download completes.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadId != downloadRef[0] || !progress.isShowing()) {
                        return;
                    } else {
                        ctxt.unregisterReceiver(this);
                        if (downloadReceiver == this) {
                            downloadReceiver = null;
                        }
                    }
                    progress.dismiss();

                    // The status is looked up by this download's id to tell success from failure
                    // before acting.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    // A failed or unknown download closes the dialog and does nothing more.
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = c.getInt(columnIndex);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {

                            if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("open")) {

                                if ("jpg".equalsIgnoreCase(extType)) {
                                    openImage(getActivity(), Uri.fromFile(tempFile));
                                } else {
                                    openPDF(getActivity(), Uri.fromFile(tempFile));
                                }
                            }
                            if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("share")) {

                                if ("jpg".equalsIgnoreCase(extType)) {
                                    shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
                                } else {
                                    sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
                                }
                            }
                        }
                    }
                    // Closed whether or not a row was found.
                    c.close();
                }
            };
            // Registered before enqueue, so the completion broadcast cannot arrive before anything
            // is listening; it is also stored so onDestroy can unregister it.
            getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            downloadReceiver = onComplete;
            // Enqueue the download
            downloadRef[0] = dm.enqueue(request);

        }
    }

    /**
     * Starts PdfViewActivity with the path held in filePath, which the last row click set.
     */
    private void openPDF(final Context context, final Uri localUri) {
        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
        intent.putExtra("KEY_INTENT_PATH", filePath);
        startActivity(intent);
    }


    /**
     * Sends an ACTION_SEND intent with the file URI as the stream and the type application/pdf,
     * started from the given context without a chooser.
     */
    private void sharePDFfromStorage(final Context context, final Uri localUri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, localUri);
        share.setType("application/pdf");
        context.startActivity(share);

    }

    /**
     * A grant resumes the action chosen by the request code, using the URL and extension saved by
     * the row click; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checking whether user granted the permission or not.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW) {
            downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE) {
            downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
        }
    }

    /**
     * Starts ZoomableImageViewActivity on filePath, the counterpart of openPDF for jpg items.
     */
    private void openImage(final Context context, final Uri localUri) {
        Intent intent = new Intent(getActivity(), ZoomableImageViewActivity.class);
        intent.putExtra("KEY_INTENT_PATH", filePath);
        startActivity(intent);

    }

    /**
     * Same as sharePDFfromStorage but typed image/jpeg.
     */
    private void shareImagefromStorage(final Context context, final Uri localUri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, localUri);
        share.setType("image/jpeg");
        context.startActivity(share);

    }

    /**
     * Adapter over the list it is given, which is the fragment's floorPlantArrayList, so filtering
     * in the fragment shows here after notifyDataSetChanged. Each click writes the fragment's
     * shared download fields.
     */
    public class FloorPlanAdapter extends RecyclerView.Adapter<FloorPlanAdapter.MyViewHolder> {

        private Context context;
        private List<FloorPlanResponseModel.Data> floorPlanDataList;

        String userID;

        public FloorPlanAdapter(Context context, List<FloorPlanResponseModel.Data> floorPlanArrayList, String userID) {
            this.context = context;
            this.floorPlanDataList = floorPlanArrayList;
            this.userID = userID;

            // Sets the outer field direct to a PropertyApp folder at the external storage root and
            // creates that folder if it is missing.
            direct = new File(Environment.getExternalStorageDirectory(), "PropertyApp");
            if (!direct.exists()) {
                direct.mkdirs();
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_price_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.bindView(position);
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, so it changes whenever the fragment refills that list.
            return floorPlanDataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final View cardView;

            TextView tv_builder_name, tv_builder_date, tv_project_name;
            ImageView pdfLink, btnShare;
            private View rowView;

            MyViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardView);

                tv_builder_name = (TextView) itemView.findViewById(R.id.tv_builder_name);
                tv_builder_date = (TextView) itemView.findViewById(R.id.tv_builder_date);
                tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);

                pdfLink = (ImageView) itemView.findViewById(R.id.imgViewPdf);
                btnShare = (ImageView) itemView.findViewById(R.id.imgShare);

                rowView = itemView;
            }

            void bindView(int position) {
                final FloorPlanResponseModel.Data priceModel = floorPlanDataList.get(position);
                tv_project_name.setText(priceModel.getProjectsAndroidApp().getProject_name());
                tv_builder_name.setText(priceModel.getWebsiteuser().getBuilder_name());
                tv_builder_date.setText(priceModel.getProjectOfficeUse().getUpdatedDate());

                // jpg items get the image icon, tinted with the red text colour using MULTIPLY;
                // all other items get the PDF icon.
                if ("jpg".equalsIgnoreCase(priceModel.getProjectOfficeUse().getExtention_type())) {
                    pdfLink.setColorFilter(ContextCompat.getColor(context, R.color.text_red_color), PorterDuff.Mode.MULTIPLY);
                    pdfLink.setImageResource(R.drawable.images);
                } else {
                    pdfLink.setImageResource(R.drawable.pdf);
                }


                pdfLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds the download URL from the fixed upload folder plus the file name,
                        // and the local path from FileUtils.getAbsulutePath. These fields must be
                        // set before the permission request because onRequestPermissionsResult
                        // reads them.
                        PDF_DETAILS = "https://www.propertyapp.example/upload/project_office_bba/" + priceModel.getProjectOfficeUse().getFloor_plan_list();
                        PdfFileName = priceModel.getProjectOfficeUse().getFloor_plan_list();

                        filePath = FileUtils.getAbsulutePath(context) + File.separator + PdfFileName;
                        brochure_pdf = new File(filePath);

                        extensionType = priceModel.getProjectOfficeUse().getExtention_type();

                        if (priceModel.getProjectOfficeUse() != null && priceModel.getProjectOfficeUse().getFloor_plan_list() != null) {
                            // An empty file name means there is nothing to open.
                            if (priceModel.getProjectOfficeUse().getFloor_plan_list().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO VIEW", Toast.LENGTH_SHORT).show();
                            } else {


                                // Below API 23 storage permission is granted at install, so the
                                // download starts straight away. From 23 on it is requested at
                                // runtime first, with request code 1 marking the action as a view.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
                                } else {
                                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                        requestPermissions(
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW);
                                    } else {
                                        downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "NO PDF FOUND TO VIEW", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                // Same flow as the view icon, but with the action share and request code 2.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PDF_DETAILS = "https://www.propertyapp.example/upload/project_office_bba/" + priceModel.getProjectOfficeUse().getFloor_plan_list();
                        PdfFileName = priceModel.getProjectOfficeUse().getFloor_plan_list();

                        filePath = FileUtils.getAbsulutePath(context) + File.separator + PdfFileName;
                        brochure_pdf = new File(filePath);

                        extensionType = priceModel.getProjectOfficeUse().getExtention_type();
                        if (priceModel.getProjectOfficeUse() != null && priceModel.getProjectOfficeUse().getFloor_plan_list() != null) {
                            if (priceModel.getProjectOfficeUse().getFloor_plan_list().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO SHARE", Toast.LENGTH_SHORT).show();
                            } else {

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
                                } else {

                                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                        requestPermissions(
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE);
                                    } else {
                                        downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "NO PDF FOUND TO SHARE", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

        }


    }
}
