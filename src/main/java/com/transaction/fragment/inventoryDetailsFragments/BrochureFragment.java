/*
 * Shows a searchable list of project brochures for the signed-in user and lets each row open or
 * share its file. When the view is created, it fetches the list with Retrofit, posts a
 * notification-read request and wires up the search box. The response fills an adapter whose row
 * taps write the tapped item's URL, file name, local path and extension into fragment fields.
 * downloadPDFfromServer reads those fields: a file already on disk is opened or shared at once,
 * otherwise DownloadManager fetches it and a broadcast receiver finishes the open or share. If
 * permission is missing, the call is retried from onRequestPermissionsResult using the same saved
 * fields.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.global.Constants;
import com.transaction.global.FileUtils;
import com.transaction.global.MarshMallowPermission;
import com.transaction.global.Utils;
import com.transaction.model.BrochureResponseModel;
import com.transaction.networking.BaseHttpClient;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.PdfViewActivity;
import com.transaction.ui.ZoomableImageViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrochureFragment extends AbstractFragment {

    /**
     * Request codes passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW = 1;
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE = 2;
    private static final String TAG = "BrochureFragment";
    FragmentListener fragmentListener;
    View view;
    RecyclerView rvBrochure;
    EditText etSearch;
    MarshMallowPermission marshMallowPermission;
    File direct;
    File brochure_pdf;
    LinearLayout coordinatorLayout;
    /**
     * Remote URL of the last tapped row's file, overwritten by each view or share tap and read
     * again when a permission grant retries the download.
     */
    String PDF_DETAILS = "";
    /**
     * Local path built from FileUtils.getAbsulutePath and the file name on each tap; openPDF and
     * openImage hand this string to the viewer, not the Uri they are given.
     */
    String filePath;
    private BrochureAdapter adapter;
    /**
     * Full, unfiltered response kept as the source for search; it stays null until the first
     * successful load reaches setAdapter.
     */
    private BrochureResponseModel brchureListModel;
    String userID;
    private String PdfFileName = "";
    /**
     * Working list that the adapter displays; the adapter holds this same instance, so clearing
     * and refilling it and then notifying changes what is shown.
     */
    private List<BrochureResponseModel.Data> brochureArrayList;
    private Dialog dialog;
    private String extensionType = "";
    /**
     * Receiver of a download still in flight, kept so onDestroy can unregister it; the receiver
     * sets it back to null once it handles its own completion.
     */
    private BroadcastReceiver downloadReceiver;

    public static BrochureFragment getFragment() {
        return new BrochureFragment();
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
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        this.view=view;
        initView();
    }

    private void initView() {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Builder Broker Exchange");
        marshMallowPermission = new MarshMallowPermission(getActivity());
        // Read once here for the adapter and the notification request; getBrochureData reads its
        // own local copy from the same preference key.
        userID=sharedPref.getDataFromPref("user.id");
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        rvBrochure = view.findViewById(R.id.rvBrochure);
        etSearch= view.findViewById(R.id.etSearch);
        coordinatorLayout= view.findViewById(R.id.ll_brochure);
         RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvBrochure.setLayoutManager(mLayoutManager);
        rvBrochure.setHasFixedSize(true);
        // The list loads asynchronously; until it arrives brchureListModel is null, so
        // searchAndCreateNewList ignores typing in the search box before then.
        getBrochureData();
        // Runs alongside the list fetch; its result is only logged, so the list does not wait on
        // it.
        removeNotificationBatchCounter();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query filters; clearing the box restores every item from the saved
                // response rather than undoing the last filter step.
                if (!TextUtils.isEmpty(editable)) {
                    searchAndCreateNewList(editable.toString());
                } else {
                    if (brochureArrayList != null) {
                        brochureArrayList.clear();
                        brochureArrayList.addAll(brchureListModel.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void searchAndCreateNewList(String query) {
        if (brchureListModel == null) {
            return;
        }
        List<BrochureResponseModel.Data> searchList = new ArrayList<>();
        // Filters from the full response, not the working list, so each keystroke matches against
        // every item; for example, typing "sky" keeps a row whose project is "Skyline" even if the
        // previous query was "skx".
        for (BrochureResponseModel.Data model : brchureListModel.getData()) {
            // The match is a case-insensitive substring test on the builder name or the project
            // name; either one matching is enough.
            if (model.getWebsiteuser().getBuilder_name().toLowerCase().contains(query.toLowerCase()) || model.getProjectsAndroidApp().getProject_name().toLowerCase().contains(query.toLowerCase())) {
                searchList.add(model);
            }
        }
        if (brochureArrayList != null) {
            brochureArrayList.clear();
            brochureArrayList.addAll(searchList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void getBrochureData() {
        String userID = sharedPref.getDataFromPref("user.id");
        String user_type = sharedPref.getDataFromPref("user.type");
        // Only a stored type of "Sales" in any letter case is lowercased to "sales"; every other
        // type is sent exactly as stored.
        if (user_type.equalsIgnoreCase("Sales")) {
            user_type = user_type.toLowerCase();
        }

        Log.e(TAG,userID+","+user_type);

        if (commonUtils.isNetworkAvailable()) {
            Call<BrochureResponseModel> call = sbAppInterface.getBrochureDetails(userID, user_type);
            call.enqueue(new Callback<BrochureResponseModel>() {
                @Override
                public void onResponse(Call<BrochureResponseModel> call, Response<BrochureResponseModel> response) {
                    if (response.isSuccessful()) {
                        BrochureResponseModel brochureResponseModel = response.body();
                        // Any other code than 1 shows the server's message, and an HTTP error
                        // the error toast.
                        if (brochureResponseModel.getCode() == 1) {
                            // This temporarily points at the response's own list; setAdapter then
                            // replaces it with a copy so filtering never alters the saved
                            // response.
                            brochureArrayList = brochureResponseModel.getData();
                            if (brochureArrayList != null) {
                                dialog.dismiss();
                                setAdapter(brochureResponseModel);
                            } else {
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, brochureResponseModel.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            commonUtils.snackbar(coordinatorLayout, brochureResponseModel.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        commonUtils.errorToast();
                    }
                }

                @Override
                public void onFailure(Call<BrochureResponseModel> call, Throwable t) {
                    dialog.dismiss();
                    commonUtils.errorToast();
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    private void removeNotificationBatchCounter() {
        String data = Utils.MessageRead(0, 0, Constants.BROCHURE_BATCH_COUNT, 0);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userID)
                .addFormDataPart("data", data)
                .build();

        String requestUrl = "https://www.brochures.example/servicesv4/getBuilderMessageNotificationsRead";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        // On success the parsed count is only logged and a JSONException is printed; a failed
        // request is ignored, so nothing on screen depends on this call.
        baseHttpClient.doMultiPart(requestUrl, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    org.json.JSONObject jobj;
                    Log.e("JSONObject", String.valueOf(object));
                    jobj = new org.json.JSONObject(object);
                    int code = jobj.getInt("code");
                    if(code == 1){
                        if(jobj.getString("message").equalsIgnoreCase("Success")) {
                            org.json.JSONArray jary = jobj.getJSONArray("data");
                            // Takes the first element of the data array; an empty array throws
                            // JSONException, which the catch below handles.
                            org.json.JSONObject json = jary.getJSONObject(0);
                            String count = json.getString("counts");
                            Log.e("Count",count);
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void setAdapter(BrochureResponseModel brochureModel) {
        brchureListModel = brochureModel;
        // A fresh copy becomes the working list, leaving brchureListModel.getData() as the
        // untouched source for searches.
        brochureArrayList = new ArrayList<>();
        brochureArrayList.addAll(brchureListModel.getData());
        adapter = new BrochureAdapter(getContext(), brochureArrayList,userID);
        rvBrochure.setAdapter(adapter);
    }

    private void downloadPDFfromServer(String pdf_url, final String type, final String extensionType) {
        // confirm if file is downloaded already?
        final File tempFile = brochure_pdf;
        if(tempFile.exists() && type.equalsIgnoreCase("open")){
            // Opening and sharing both treat jpg and png as images.
            if("jpg".equalsIgnoreCase(extensionType) || "png".equalsIgnoreCase(extensionType)){
                openImage(getActivity(), Uri.fromFile(tempFile));
            }else {
                openPDF(getActivity(), Uri.fromFile(tempFile));
            }
            return;
        }

        // Same shortcut for sharing; an extension that is null or anything but jpg or png is
        // treated as a PDF, because equalsIgnoreCase returns false for null.
        if(tempFile.exists() && type.equalsIgnoreCase("share")){
            if("jpg".equalsIgnoreCase(extensionType) || "png".equalsIgnoreCase(extensionType)){
                shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
            }else {
                sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
            }

            return;
        }

        // The dialog cannot be cancelled, and the receiver below uses whether it is still showing
        // to decide whether to act.
        final ProgressDialog progress = ProgressDialog.show(getActivity(),  "Downloading... ", "Please Wait...", true);
        progress.setCancelable(false);

        // The URL passes through Utils.toBaseUrl, and the file is saved under the public Downloads
        // directory with the name taken from the tapped row.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Utils.toBaseUrl(pdf_url)));
         request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, PdfFileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
         final DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // A one-element array lets the anonymous receiver read the download id, which is only
        // known after enqueue returns.
        final long[] downloadRef = {-1};

        // set broadcast receiver for after download complete
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                // The receiver listens for every download-complete broadcast. It ignores other
                // downloads, acts once, and unregisters itself when its own download completes.
                // get downloaded file id from intent
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads carry a different id and are skipped; the
                // isShowing check stops a second delivery for the same id from acting twice.
                if (downloadId != downloadRef[0] || !progress.isShowing()) {
                    return;
                }
                ctxt.unregisterReceiver(this);
                downloadReceiver = null;
                progress.dismiss();
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = dm.query(query);
                // If the download is no longer known, the cursor is empty and nothing opens; the
                // progress dialog has already been dismissed either way.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Only a successful status leads to opening or sharing; any other status just
                    // closes the cursor after the dialog is gone.
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex) && type.equalsIgnoreCase("open")) {
                        // download successful and the user asked to open the file
                        if("jpg".equalsIgnoreCase(extensionType) || "png".equalsIgnoreCase(extensionType)){
                            openImage(getActivity(), Uri.fromFile(tempFile));
                        }else {
                            openPDF(getActivity(), Uri.fromFile(tempFile));
                        }
                    }
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex) && type.equalsIgnoreCase("share")) {
                        if("jpg".equalsIgnoreCase(extensionType) || "png".equalsIgnoreCase(extensionType)){
                            shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
                        }else {
                            sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
                        }

                    }
                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
        };
        downloadReceiver = onComplete;
        // Registering before enqueue ensures the completion broadcast cannot arrive before the
        // receiver is listening.
        getActivity().registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadRef[0] = dm.enqueue(request);
    }

    private void openPDF(Context context, Uri localUri) {
         // Starts the in-app PDF viewer, passing filePath from the last tap under KEY_INTENT_PATH.
         Intent intent=new Intent(getActivity(),PdfViewActivity.class);
         intent.putExtra("KEY_INTENT_PATH",filePath);
         startActivity(intent);
    }

    private void sharePDFfromStorage(Context context, Uri localUri){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, localUri);
        intent.setType("application/pdf");
        // Grants the receiving app read access to the attached stream for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void openImage(Context context, Uri localUri) {
        Intent i;
        try {
             // Starts the zoomable image viewer with filePath; an IllegalArgumentException while
             // starting it is logged instead of crashing.
             i=new Intent(getActivity(),ZoomableImageViewActivity.class);
            i.putExtra("KEY_INTENT_PATH",filePath);
            startActivity(i);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            String msg =e.getMessage();
            Log.d("error log ",msg);
        }
    }

    private void shareImagefromStorage(Context context, Uri localUri){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, localUri);
        // Sent with MIME type image/jpeg for both jpg and png files.
        intent.setType("image/jpeg");
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // A download still pending when the fragment is destroyed leaves its receiver registered
        // on the activity, so it is removed here; the getActivity check covers a detached
        // fragment.
        if (downloadReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The retry uses PDF_DETAILS and extensionType saved from the tap that asked for
        // permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW) {
            downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE) {
            downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
        }
    }


    /**
     * Shares the fragment's working list by reference, so the fragment's clear, addAll and
     * notifyDataSetChanged calls drive what it shows; row taps write into fragment fields.
     */
    public class BrochureAdapter extends RecyclerView.Adapter<BrochureAdapter.MyViewHolder> {

        private Context context;
        private List<BrochureResponseModel.Data> BrochureModelArrayList;
        String userID;

        public BrochureAdapter(Context context, List<BrochureResponseModel.Data> BrochureModelArrayList,String userID) {
            this.context = context;
            this.BrochureModelArrayList = BrochureModelArrayList;
            this.userID = userID;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_price_list, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindView(position);
        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list, so it reflects the latest filter once the
            // fragment notifies.
            return BrochureModelArrayList.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_builder_name, tv_builder_date, tv_project_name;
            private final View cardView;
            ImageView pdfLink, btnShare;
            private View rowView;

            MyViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardView);
                tv_builder_name = itemView.findViewById(R.id.tv_builder_name);
                tv_builder_date = itemView.findViewById(R.id.tv_builder_date);
                tv_project_name = itemView.findViewById(R.id.tv_project_name);
                pdfLink = itemView.findViewById(R.id.imgViewPdf);
                btnShare = itemView.findViewById(R.id.imgShare);
                rowView = itemView;
            }

            /**
             * Fills one row and attaches view and share handlers that capture this row's data.
             */
            void bindView(int position) {
                BrochureResponseModel.Data priceModel = BrochureModelArrayList.get(position);
                tv_project_name.setText(priceModel.getProjectsAndroidApp().getProject_name());
                tv_builder_name.setText(priceModel.getWebsiteuser().getBuilder_name());
                tv_builder_date.setText(priceModel.getProjectOfficeUse().getUpdatedDate());

                // Creates the directory named by Environment.DIRECTORY_DOWNLOADS if it is missing;
                // this runs on every bind.
                direct = new File(Environment.DIRECTORY_DOWNLOADS);
                if (!direct.exists()) {
                    direct.mkdirs();
                }
                // Only a jpg extension, in any case, gets the tinted image icon; every other
                // extension gets the PDF icon.
                if("jpg".equalsIgnoreCase(priceModel.getProjectOfficeUse().getExtention_type())){
                    pdfLink.setColorFilter(ContextCompat.getColor(context, R.color.text_red_color), PorterDuff.Mode.MULTIPLY);
                    pdfLink.setImageResource(R.drawable.images);
                }else {
                    pdfLink.setImageResource(R.drawable.pdf);
                }

                pdfLink.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Each tap first records this row's URL, file name, local path and
                        // extension in fragment fields, because downloadPDFfromServer and a later
                        // permission retry read them from there.
                        PDF_DETAILS = "https://www.brochures.example/upload/project_office_brochure/" + priceModel.getProjectOfficeUse().getPriceList();
                        PdfFileName = priceModel.getProjectOfficeUse().getPriceList();
                        filePath= FileUtils.getAbsulutePath(context)+ File.separator+PdfFileName;
                        brochure_pdf=new File(filePath);
                        extensionType=priceModel.getProjectOfficeUse().getExtention_type();
                        if((priceModel.getProjectOfficeUse() != null) && (priceModel.getProjectOfficeUse().getPriceList() != null)){
                            // An empty file name means this row has no file, so a toast is shown
                            // instead of starting a download.
                            if (priceModel.getProjectOfficeUse().getPriceList().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO VIEW", Toast.LENGTH_SHORT).show();
                            } else {
                                // Below Android M storage permission is granted at install, so the
                                // download starts directly; from M on it is checked at runtime and
                                // requested if missing.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
                                } else {
                                    if (marshMallowPermission.checkPermissionForExternalStorage()) {
                                        downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
                                    } else {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW);
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(context, "NO PDF FOUND TO VIEW", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                btnShare.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Mirrors the view handler but passes "share" and uses the share request
                        // code, so a permission grant retries as a share.
                        PDF_DETAILS = "https://www.brochures.example/upload/project_office_brochure/" + priceModel.getProjectOfficeUse().getPriceList();
                        PdfFileName = priceModel.getProjectOfficeUse().getPriceList();
                        filePath= FileUtils.getAbsulutePath(context)+ File.separator + PdfFileName;
                        brochure_pdf=new File(filePath);
                        extensionType=priceModel.getProjectOfficeUse().getExtention_type();
                        if((priceModel.getProjectOfficeUse() != null) && (priceModel.getProjectOfficeUse().getPriceList() != null)) {
                            if (priceModel.getProjectOfficeUse().getPriceList().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO SHARE", Toast.LENGTH_SHORT).show();
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "share",extensionType );
                                } else {
                                    if (marshMallowPermission.checkPermissionForExternalStorage()) {
                                        downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
                                    } else {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE);
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(context, "NO PDF FOUND TO SHARE", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


            }
        }
    }
}
