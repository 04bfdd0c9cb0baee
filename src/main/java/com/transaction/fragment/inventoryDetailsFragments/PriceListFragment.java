/*
 * Shows the logged-in user's price-list entries in a searchable list, and lets each row open or
 * share its attached PDF or JPEG. initView loads the list through Retrofit and posts a multipart
 * "read" call for the price-list notification counter. It also hooks up the search box, which
 * filters the kept full model into the list the adapter shows. A row click stores the file URL,
 * name and extension in fragment fields, then either asks for storage permission (whose callback
 * replays the request from those fields) or calls downloadPDFfromServer. That method uses a file
 * already in the app folder, or else enqueues a DownloadManager job whose completion receiver
 * opens or shares the file; onDestroy releases that receiver and its progress dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.global.Constants;
import com.transaction.global.FileUtils;
import com.transaction.global.GlobalLog;
import com.transaction.global.MarshMallowPermission;
import com.transaction.global.Utils;
import com.transaction.model.PriceListModel;
import com.transaction.networking.BaseHttpClient;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.PdfViewActivity;

import java.io.File;
import java.io.IOException;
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

public class PriceListFragment extends AbstractFragment {

    private static final String TAG = "PriceListFragment";
    RecyclerView rvPriceList;
    EditText etSearch;
    private PriceListAdapterNew adapter;
    /**
     * Rows the adapter displays. setAdapter replaces it with its own copy, and search and reset
     * mutate that same instance in place.
     */
    private List<PriceListModel.Data> priceListArrayList;
    /**
     * Full, unfiltered response, kept so search can refilter and an emptied search box can restore
     * every row.
     */
    private PriceListModel priceListModel;
    String userID;
    LinearLayout coordinatorLayout;
    private Dialog dialog;
    MarshMallowPermission marshMallowPermission;
    /**
     * Folder for local files, reassigned on every bindView; pricelist_pdf is the target file for
     * the last clicked row.
     */
    File direct;
    File pricelist_pdf;
    /**
     * The two request codes tell onRequestPermissionsResult whether to replay an "open" or a
     * "share".
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW = 1;
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE = 2;
    /**
     * PDF_DETAILS, PdfFileName and extensionType hold the last clicked row's request so it can be
     * replayed after the permission dialog.
     */
    String PDF_DETAILS = "";
    private String PdfFileName = "";
    private String extensionType = "";
    View view;
    /**
     * State of the in-flight download; a pendingDownloadId of -1 means nothing has been enqueued,
     * the same value getLongExtra returns when the id extra is absent.
     */
    private BroadcastReceiver downloadReceiver;
    private ProgressDialog downloadProgress;
    private long pendingDownloadId = -1;

    FragmentListener fragmentListener;
    /**
     * Plain instance with no arguments; all data is loaded in initView.
     */
    public static PriceListFragment getFragment() {
        return new PriceListFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Empty VM policy, so file:// URIs can be passed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return inflater.inflate(R.layout.fragment_price_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so initView can look up widgets after onViewCreated.
        this.view = view;
        initView();
    }

    private void initView() {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Price List");
        marshMallowPermission = new MarshMallowPermission(getActivity());
        // Must be read before removeNotificationBatchCounter, which sends it as the user_id form
        // field.
        userID = sharedPref.getDataFromPref("user.id");
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        rvPriceList = view.findViewById(R.id.rvPriceList);
        etSearch = view.findViewById(R.id.etSearch);
        coordinatorLayout = view.findViewById(R.id.ll_price_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPriceList.setLayoutManager(mLayoutManager);
        rvPriceList.setHasFixedSize(true);
        getPriceListData();
        removeNotificationBatchCounter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Non-empty text filters the rows. Empty text restores them all. priceListArrayList is
            // non-null only after a response went through setAdapter, which also set
            // priceListModel. Example: typing "ab" and then deleting both letters shows every row
            // again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    searchAndCreateNewList(editable.toString());
                } else {
                    if (priceListArrayList != null) {
                        priceListArrayList.clear();
                        priceListArrayList.addAll(priceListModel.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }


    /**
     * Posts user_id plus a "data" field built by Utils.MessageRead for the price-list batch
     * counter. On success the reply's count is only logged, and a failure is ignored, so the
     * screen never waits on this call.
     */
    private void removeNotificationBatchCounter() {
        String data = Utils.MessageRead(Constants.PRICELIST_BATCH_COUNT, 0, 0, 0);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userID)
                .addFormDataPart("data", data)
                .build();
        String requestUrl = "https://www.api-host.example/servicesv4/getBuilderMessageNotificationsRead";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(requestUrl,requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    Log.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    // Both checks must pass, and the message is compared case-insensitively, so
                    // "SUCCESS" also counts.
                    if(jobj.getInt("code")==1 &&(jobj.getString("message").equalsIgnoreCase("Success"))){
                        JSONArray dataObj = jobj.getJSONArray("data");
                        // An empty data array makes getJSONObject throw JSONException, which the
                        // catch below absorbs.
                        JSONObject object1 = dataObj.getJSONObject(0);
                        String count=object1.getString("counts");
                        Log.e("Count",count);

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
     * Matching is a case-insensitive substring test on the builder name or the project name.
     * Example: "sun" keeps a row whose project is "Sunrise Towers" or whose builder is "Asun
     * Homes".
     */
    private void searchAndCreateNewList(String s) {
        // Nothing to search until the price list has loaded
        if (priceListModel == null) {
            return;
        }
        // Matches are gathered in a separate list and then copied into the adapter's list
        // instance, so notifyDataSetChanged alone refreshes the view.
        List<PriceListModel.Data> searchList = new ArrayList<>();
        for (PriceListModel.Data model : priceListModel.getData()
        ) {
            if (model.getWebsiteuser().getBuilder_name().toLowerCase().contains(s.toLowerCase())
                    || model.getProjectsAndroidApp().getProject_name().toLowerCase().contains(s.toLowerCase())) {
                searchList.add(model);
            }
        }
        if (priceListArrayList != null) {
            priceListArrayList.clear();
            priceListArrayList.addAll(searchList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * User id and type come from shared preferences. Any casing of "Sales" is sent as "sales", and
     * other types are sent as stored (e.g. "SALES" becomes "sales", "Builder" stays "Builder").
     * With no network it only shows a toast and sends no request.
     */
    private void getPriceListData() {
        String userID = sharedPref.getDataFromPref("user.id");
        String user_type = sharedPref.getDataFromPref("user.type");
        if (user_type.equalsIgnoreCase("Sales")) {
            user_type = user_type.toLowerCase();
        }
        Log.e("UserTTTT", userID + "," + user_type);

        if (commonUtils.isNetworkAvailable()) {
            Call<PriceListModel> call = sbAppInterface.getPriceListDetails(userID, user_type);
            call.enqueue(new Callback<PriceListModel>() {
                @Override
                public void onResponse(Call<PriceListModel> call, Response<PriceListModel> response) {
                    // Each branch of this callback dismisses the loader. A non-2xx reply gives a
                    // generic error toast, and a code other than 1 shows the server's message in a
                    // snackbar.
                    if (response.isSuccessful()) {
                        PriceListModel priceListModel = response.body();
                        if (priceListModel.getCode() == 1) {
                            // Temporarily the model's own list; setAdapter replaces it with a copy
                            // when data is present.
                            priceListArrayList = priceListModel.getData();
                            Log.e("ArrayList", String.valueOf(priceListArrayList));
                            if (priceListArrayList != null) {
                                dialog.dismiss();
                                setAdapter(priceListModel);
                            } else {
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, priceListModel.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            commonUtils.snackbar(coordinatorLayout, priceListModel.getMessage());
                        }

                    } else {
                        dialog.dismiss();
                        commonUtils.errorToast();
                    }
                }

                @Override
                public void onFailure(Call<PriceListModel> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * The copy matters: search clears priceListArrayList, and if it were the model's own list that
     * would wipe the source that search and reset read from.
     */
    private void setAdapter(PriceListModel priceListModel) {
        this.priceListModel = priceListModel;
        priceListArrayList = new ArrayList<>();
        priceListArrayList.addAll(priceListModel.getData());
        PriceListAdapterNew plan = new PriceListAdapterNew(getContext(), priceListArrayList, userID);
        adapter = plan;
        rvPriceList.setAdapter(plan);
    }

    /**
     * Inner, non-static, so its holders can write the fragment's request fields and call its
     * permission and download methods. It keeps a reference to the fragment's list, not a copy,
     * which is how filtering shows up.
     */
    public class PriceListAdapterNew extends RecyclerView.Adapter<PriceListAdapterNew.MyViewHolder> {

        private List<PriceListModel.Data> priceListModelArrayList;
        private Context context;
        private String userID;

        public PriceListAdapterNew(Context context, List<PriceListModel.Data> priceListModel, String userID) {
            this.context = context;
            priceListModelArrayList = priceListModel;
            this.userID = userID;

        }

        @Override
        public PriceListAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_list, parent, false);
            return new PriceListAdapterNew.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PriceListAdapterNew.MyViewHolder holder, int position) {
            holder.bindView(position);
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, so it shrinks and grows with the search results.
            return priceListModelArrayList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final View cardView;
            TextView tv_builder_name;
            TextView tv_builder_date;
            TextView tv_project_name;
            ImageView pdfLink;
            ImageView btnShare;
            RelativeLayout rlParent;
            private View rowView;

            MyViewHolder(View view) {
                super(view);
                cardView = view.findViewById(R.id.cardView);
                tv_builder_name = (TextView) view.findViewById(R.id.tv_builder_name);
                tv_builder_date = (TextView) view.findViewById(R.id.tv_builder_date);
                tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
                pdfLink = view.findViewById(R.id.imgViewPdf);
                btnShare = view.findViewById(R.id.imgShare);
                rlParent = view.findViewById(R.id.rlparent);
                this.rowView = view;
            }


            /**
             * Fills the three texts, makes sure the local folder exists, and picks the icon from
             * the extension. "jpg" in any case gets a red-tinted image icon, and anything else,
             * including null, gets the PDF icon.
             */
            void bindView(int position) {
                final PriceListModel.Data priceModel = priceListModelArrayList.get(position);
                tv_project_name.setText(priceModel.getProjectsAndroidApp().getProject_name());
                tv_builder_name.setText(priceModel.getWebsiteuser().getBuilder_name());
                tv_builder_date.setText(priceModel.getProjectOfficeUse().getUpdatedDate());
                // Stored in the fragment field direct, which the click handlers and
                // downloadPDFfromServer read later.
                direct = new File(FileUtils.getAbsulutePath(getActivity()));

                if (!direct.exists()) {
                    direct.mkdirs();
                }
                // Calling equalsIgnoreCase on the literal keeps a null extension from throwing;
                // null simply falls to the PDF icon.
                if ("jpg".equalsIgnoreCase(priceModel.getProjectOfficeUse().getExtention_type())) {
                    int color = ContextCompat.getColor(context, R.color.text_red_color);
                    pdfLink.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);
                    pdfLink.setImageResource(R.drawable.images);

                } else {
                    pdfLink.setImageResource(R.drawable.pdf);
                }
                // The request fields are set before any check, so a permission prompt's result can
                // replay this exact request. An empty file name gives a toast instead of a
                // download.
                pdfLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PDF_DETAILS = "http://www.api-host.example/upload/project_office_rtcard/" + priceModel.getProjectOfficeUse().getPriceList();
                        PdfFileName = priceModel.getProjectOfficeUse().getPriceList();
                        // Local target under direct with the server's file name;
                        // downloadPDFfromServer checks that it stays inside that folder.
                        pricelist_pdf = new File(direct + "/" + PdfFileName);
                        extensionType = priceModel.getProjectOfficeUse().getExtention_type();
                        if (priceModel.getProjectOfficeUse() != null && priceModel.getProjectOfficeUse().getPriceList() != null) {
                            if (priceModel.getProjectOfficeUse().getPriceList().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO VIEW", Toast.LENGTH_SHORT).show();
                            } else {
                                // Below API 23 (M), storage permission is granted at install, so
                                // no runtime request is made.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
                                } else {
                                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                        // Requesting through the fragment delivers the result to
                                        // this fragment's onRequestPermissionsResult with the VIEW
                                        // code.
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW);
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
                // Same flow as the view button, but with the SHARE request code and "share" as the
                // action.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PDF_DETAILS = "http://www.api-host.example/upload/project_office_rtcard/" + priceModel.getProjectOfficeUse().getPriceList();
                        PdfFileName = priceModel.getProjectOfficeUse().getPriceList();
                        extensionType = priceModel.getProjectOfficeUse().getExtention_type();
                        pricelist_pdf = new File(direct + "/" + PdfFileName);
                        if (priceModel.getProjectOfficeUse() != null && priceModel.getProjectOfficeUse().getPriceList() != null) {
                            if (priceModel.getProjectOfficeUse().getPriceList().equalsIgnoreCase("")) {
                                Toast.makeText(context, "NO PDF FOUND TO SHARE", Toast.LENGTH_SHORT).show();
                            } else {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
                                } else {
                                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE);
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

    /**
     * The PDF_DETAILS parameter shadows the field of the same name. type is "open" or "share",
     * matched case-insensitively.
     */
    private void downloadPDFfromServer(String PDF_DETAILS, final String type, final String extensionType) {

        final File tempFile = pricelist_pdf;
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Both paths must resolve inside their folder. Example: a name of "../a.pdf" resolves to
        // the folder's parent, fails isInsideFolder, and only a toast is shown.
        if (!isInsideFolder(direct, tempFile) || !isInsideFolder(downloadsDir, new File(downloadsDir, PdfFileName))) {
            Toast.makeText(getActivity(), "NO PDF FOUND", Toast.LENGTH_SHORT).show();
            return;
        }
        // A file already in the app folder is used at once, with no download: opened in
        // PdfViewActivity or an image viewer, or sent with ACTION_SEND.
        if (tempFile.exists() && type.equalsIgnoreCase("open")) {
            if ("jpg".equalsIgnoreCase(extensionType)) {
                openImage(getActivity(), Uri.fromFile(tempFile));
            } else {
                openPDF(getActivity(), tempFile.getAbsolutePath());
            }

        } else if (tempFile.exists() && type.equalsIgnoreCase("share")) {
            if ("jpg".equalsIgnoreCase(extensionType)) {
                shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
            } else {
                sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
            }

        } else {
            // Non-cancelable, indeterminate dialog. It closes only in the completion receiver or
            // in onDestroy.
            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Downloading... ", "Please Wait...", true);
            progress.setCancelable(false);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Utils.toBaseUrl(PDF_DETAILS)));
            // Either Wi-Fi or mobile data is allowed; the file lands in the public Downloads
            // folder under PdfFileName, and a notification appears on completion.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, PdfFileName).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            final DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

            // ACTION_DOWNLOAD_COMPLETE fires for every app's downloads, so other ids are ignored.
            // A dialog that is no longer showing, for example after onDestroy, also stops
            // processing.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context ctxt, Intent intent) {

                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadId != pendingDownloadId) {
                        return;
                    }
                    if (!progress.isShowing()) {
                        return;
                    }
                    // Unregistered and cleared before anything else, so onDestroy will not
                    // unregister it a second time, which would throw IllegalArgumentException.
                    ctxt.unregisterReceiver(this);
                    downloadReceiver = null;
                    progress.dismiss();
                    // Only STATUS_SUCCESSFUL leads to open or share. Any other status just closes
                    // the dialog, and the cursor is closed in both cases.
                    Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("open")) {
                            if ("jpg".equalsIgnoreCase(extensionType)) {
                                openImage(getActivity(), Uri.fromFile(tempFile));
                            } else {
                                openPDF(getActivity(), tempFile.getAbsolutePath());
                            }


                        }
                        if (status == DownloadManager.STATUS_SUCCESSFUL && type.equalsIgnoreCase("share")) {
                            if ("jpg".equalsIgnoreCase(extensionType)) {
                                shareImagefromStorage(getActivity(), Uri.fromFile(tempFile));
                            } else {
                                sharePDFfromStorage(getActivity(), Uri.fromFile(tempFile));
                            }


                        }

                    }
                    c.close();
                }
            };
            // The receiver is registered before enqueue, so the completion broadcast cannot arrive
            // unobserved; the fields let onDestroy release it.
            getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            downloadReceiver = onComplete;
            downloadProgress = progress;

            pendingDownloadId = dm.enqueue(request);


        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. The trailing separator stops "/x/dl" from
     * matching "/x/dl2/f". A file that resolves to the folder itself also fails, and an
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hands the absolute path to PdfViewActivity under "KEY_INTENT_PATH" and starts it from the
     * fragment.
     */
    private void openPDF(Context context, String localUri) {

        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
        intent.putExtra("KEY_INTENT_PATH", localUri);
        startActivity(intent);
    }

    private void sharePDFfromStorage(Context context, Uri localUri) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, localUri);
        intent.setType("application/pdf");
        context.startActivity(intent);

    }

    /**
     * ACTION_VIEW with MIME image/jpeg lets any installed image viewer open the local file.
     */
    private void openImage(Context context, Uri localUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(localUri, "image/jpeg");
        context.startActivity(intent);
    }

    /**
     * Same as the PDF share, but with MIME image/jpeg.
     */
    private void shareImagefromStorage(Context context, Uri localUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, localUri);
        intent.setType("image/jpeg");
        context.startActivity(intent);

    }

    /**
     * Releases a download still in progress: the receiver is unregistered only if it has not
     * already removed itself, and the dialog is dismissed so it does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        if (downloadReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = null;
        if (downloadProgress != null && downloadProgress.isShowing()) {
            downloadProgress.dismiss();
        }
        downloadProgress = null;
        super.onDestroy();
    }

    /**
     * Only the first result is checked, since one permission is requested at a time. A grant
     * replays the stored request as "open" or "share" by request code, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_VIEW) {
            downloadPDFfromServer(PDF_DETAILS, "open", extensionType);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_SHARE) {
            downloadPDFfromServer(PDF_DETAILS, "share", extensionType);
        }
    }
}
