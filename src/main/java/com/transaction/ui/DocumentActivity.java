/*
 * Shows up to five project documents for the project id passed in the launching intent: three
 * office brochures, an Rtcard and a BBA. Each is downloaded as a PDF into the public Downloads
 * folder, and a thumbnail of its first page is shown on its card. initView binds the views and
 * calls getImagesData, whose first result is stored in projectDocsApiDataResponses and passed to
 * loadDocuments. Each download callback calls writeResponseBodyToDisk, which records the local
 * path on that shared object and renders the thumbnail with generateImageFromPdf. Tapping a card
 * toggles its selection, kept both in the card's Boolean tag and in shareImageList. The share
 * button sends every selected file in one intent, while each card's share icon sends that
 * document's server link as text.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.model.ProjectDocsApiDataResponse;
import com.transaction.model.ProjectDocsApiResponse;
import com.transaction.services.OpenFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * commonUtils, sbAppInterface and sharedPref are used here but not declared in this class, so they
 * come from BaseActivity. The card, progress, thumbnail and share-icon fields form five parallel
 * groups, one per document, and each group is handled by its own copy of the same code below.
 */
public class DocumentActivity extends BaseActivity {

    private static final String TAG = "GridImagesActivity";
    LinearLayout coordinatorLayout;
    LinearLayout imgShare;
    private Dialog dialog;
    /**
     * Null until the metadata call succeeds with a non-empty list. Only loadDocuments attaches the
     * listeners that read it, so no click can reach it earlier. Its LocalImgPath fields are
     * written by writeResponseBodyToDisk and read by the card click listeners.
     */
    private ProjectDocsApiDataResponse projectDocsApiDataResponses;
    private CardView officeBrochure1CardView, officeBrochure2CardView, officeBrochure3CardView, officeRtcardCardView, officeBBACardView;
    private ProgressBar officeBrochure1Progress, officeBrochure2Progress, officeBrochure3Progress, officeRtcardProgress, officeBBAProgress;
    private ImageView officeBrochure1GridImage, officeBrochure2GridImage, officeBrochure3GridImage, officeRtcardGridImage, officeBBAGridImage;
    private ImageView officeBrochure1WhatsappShare, officeBrochure2WhatsappShare, officeBrochure3WhatsappShare, officeRtcardWhatsappShare, officeBbaWhatsappShare;
    private TextView officeBrochureTitle, officeRateCardTitle, officeBbaTitle;
    /**
     * Holds local file paths of the selected cards, in the order they were selected. A path is
     * added only when its card's tag goes from false to true and removed when it goes back, so
     * each card adds at most one entry.
     */
    private List<String> shareImageList = new ArrayList<>();
    String project_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        imgShare = (LinearLayout) findViewById(R.id.linImageShare);
        // The share button builds one multi-file intent from every selected path rather than
        // sharing documents one by one.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check counts the local paths of the selected cards; a card can be selected
                // only once its download has set that path.
                if (shareImageList.size() == 0) {
                    Toast.makeText(DocumentActivity.this, "Please select at least one document", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("application/pdf");
                    ArrayList<Uri> files = getSelectedImageList();
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    // The file-provider Uris point into this app's provider, so the receiving app
                    // needs this read grant to open them.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Limiting the intent to this package sends the files straight to WhatsApp
                    // instead of showing the system chooser.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);

                }
            }
        });
        AppCompatImageView ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hamburger icon only closes the activity and returns to the previous screen.
                finish();
            }
        });

        // One loader dialog is created here and reused for showing and dismissing around the
        // metadata request.
        dialog = commonUtils.createCustomLoader(DocumentActivity.this, false);
        coordinatorLayout = findViewById(R.id.ll_gridImagesView);
        Bundle bundle = new Bundle();
        // If the intent has no "project_id" extra, an empty id is sent to the API.
        project_id = getIntent().getExtras().getString("project_id", "");
        officeBrochureTitle = findViewById(R.id.office_brochure_title);
        officeRateCardTitle = findViewById(R.id.office_rate_card_title);
        officeBbaTitle = findViewById(R.id.office_bba_title);

        officeBrochure1CardView = findViewById(R.id.office_brochure_1_card_view);
        officeBrochure2CardView = findViewById(R.id.office_brochure_2_card_view);
        officeBrochure3CardView = findViewById(R.id.office_brochure_3_card_view);
        officeRtcardCardView = findViewById(R.id.office_rtcard_card_view);
        officeBBACardView = findViewById(R.id.office_bba_card_view);

        // A tag of false means "not selected". The card click listeners cast the tag to Boolean,
        // so it must be set before any click arrives.
        officeBrochure1CardView.setTag(false);
        officeBrochure2CardView.setTag(false);
        officeBrochure3CardView.setTag(false);
        officeRtcardCardView.setTag(false);
        officeBBACardView.setTag(false);

        officeBrochure1Progress = findViewById(R.id.office_brochure_1_progress);
        officeBrochure2Progress = findViewById(R.id.office_brochure_2_progress);
        officeBrochure3Progress = findViewById(R.id.office_brochure_3_progress);
        officeRtcardProgress = findViewById(R.id.office_rtcard_progress);
        officeBBAProgress = findViewById(R.id.office_bba_progress);

        officeBrochure1GridImage = findViewById(R.id.office_brochure_1_grid_image);
        officeBrochure2GridImage = findViewById(R.id.office_brochure_2_grid_image);
        officeBrochure3GridImage = findViewById(R.id.office_brochure_3_grid_image);
        officeRtcardGridImage = findViewById(R.id.office_rtcard_grid_image);
        officeBBAGridImage = findViewById(R.id.office_bba_grid_image);

        officeBrochure1WhatsappShare = findViewById(R.id.office_brochure_1_whatsapp_share);
        officeBrochure2WhatsappShare = findViewById(R.id.office_brochure_2_whatsapp_share);
        officeBrochure3WhatsappShare = findViewById(R.id.office_brochure_3_whatsapp_share);
        officeRtcardWhatsappShare = findViewById(R.id.office_rtcard_whatsapp_share);
        officeBbaWhatsappShare = findViewById(R.id.office_bba_whatsapp_share);
        // Called last so that every view field is bound before the network callbacks touch them.
        getImagesData();
    }

    /**
     * Turns the selected local paths into the app's file-provider Uris, skipping null and empty
     * entries. Paths whose files are missing are only logged and are still included.
     */
    public ArrayList<Uri> getSelectedImageList() {
        ArrayList<Uri> selectedImgUriList = new ArrayList<>();

        // Entries are turned into Uris in selection order, so the shared files keep the order in
        // which the cards were tapped.
        for (String imageUrl : shareImageList) {
            // equalsIgnoreCase against "" is used here only as an emptiness test.
            if (imageUrl != null && !"".equalsIgnoreCase(imageUrl)) {
                File outputFile = new File(imageUrl);
                if (outputFile.exists()) {
                    Log.e("File Exist", outputFile.toString());
                } else {
                    Log.e("File DOes Exist", outputFile.toString());
                }


                selectedImgUriList.add(OpenFileProvider.prepareSingleFileProviderFile(imageUrl));
            }
        }
        return selectedImgUriList;
    }

    private void getImagesData() {

        // Without a network nothing is requested and the loader never appears; the cards stay as
        // laid out.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, DocumentActivity.this);

            Call<ProjectDocsApiResponse> call = sbAppInterface.projectDocs(project_id);
            // enqueue runs the request in the background, and Retrofit on Android delivers
            // onResponse and onFailure on the main thread, so the views can be changed directly in
            // the callbacks.
            call.enqueue(new Callback<ProjectDocsApiResponse>() {
                @Override
                public void onResponse(Call<ProjectDocsApiResponse> call, final Response<ProjectDocsApiResponse> response) {
                    if (response.isSuccessful()) {
                        Log.e("sdsdsd", response.toString());
                        // The loader is dismissed on both paths of a successful HTTP response,
                        // before the body is examined.
                        dialog.dismiss();
                        // Only the first element of the returned list is used, and any further
                        // elements are ignored. A null or empty list means the project has no
                        // documents, so every card and title is hidden.
                        if (response.body().projectDocsApiDataResponses != null && response.body().projectDocsApiDataResponses.size() > 0) {
                            projectDocsApiDataResponses = response.body().projectDocsApiDataResponses.get(0);
                            loadDocuments();
                        } else {
                            officeBrochure1CardView.setVisibility(View.GONE);
                            officeBrochure2CardView.setVisibility(View.GONE);
                            officeBrochure3CardView.setVisibility(View.GONE);
                            officeRtcardCardView.setVisibility(View.GONE);
                            officeBBACardView.setVisibility(View.GONE);
                            officeBrochureTitle.setVisibility(View.GONE);
                            officeRateCardTitle.setVisibility(View.GONE);
                            officeBbaTitle.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success HTTP status only dismisses the loader, with no message and
                        // no change to the cards.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ProjectDocsApiResponse> call, Throwable t) {
                    // A transport failure, such as a timeout or no route to the host, shows the
                    // generic error toast before dismissing the loader.
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Hides each card whose file name is empty, then enqueues one download per document and
     * attaches the share-icon and selection listeners. Every listener reads
     * projectDocsApiDataResponses, which getImagesData sets just before calling this.
     */
    private void loadDocuments() {

        // An empty file name means the server has no such document for this project.
        if (projectDocsApiDataResponses.officeBrochure1.equalsIgnoreCase("")) {
            officeBrochure1CardView.setVisibility(View.GONE);
        }
        if (projectDocsApiDataResponses.officeBrochure2.equalsIgnoreCase("")) {
            officeBrochure2CardView.setVisibility(View.GONE);
        }
        if (projectDocsApiDataResponses.officeBrochure3.equalsIgnoreCase("")) {
            officeBrochure3CardView.setVisibility(View.GONE);
        }
        if (projectDocsApiDataResponses.officeRtcard.equalsIgnoreCase("")) {
            officeRtcardCardView.setVisibility(View.GONE);
        }
        if (projectDocsApiDataResponses.officeBba.equalsIgnoreCase("")) {
            officeBBACardView.setVisibility(View.GONE);
        }

        //For Office Brochure 1

        Call<ResponseBody> projectOfficeBrochure1 = sbAppInterface.downloadFileWithDynamicUrlSync("upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure1);

        // The five downloads run at the same time and finish in any order. Each writes its own
        // file and field, so they do not depend on one another.
        projectOfficeBrochure1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden on success, on HTTP error and on failure alike, so it
                // never keeps spinning once the call ends.
                officeBrochure1Progress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d(TAG, "server contacted and has file");
                    // The key passed here picks both the target file name and the fields that
                    // writeResponseBodyToDisk updates. It must match one of the names tested
                    // there, though the match ignores case.
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "officeBrochure1");
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                officeBrochure1Progress.setVisibility(View.GONE);
                Log.e(TAG, "error");
            }
        });

        //For Office Brochure 2

        Call<ResponseBody> projectOfficeBrochure2 = sbAppInterface.downloadFileWithDynamicUrlSync("upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure2);

        // Same flow as brochure 1, with the key "officeBrochure2" and the same server folder.
        projectOfficeBrochure2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                officeBrochure2Progress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d(TAG, "server contacted and has file");
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "officeBrochure2");
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                officeBrochure2Progress.setVisibility(View.GONE);
                Log.e(TAG, "error");
            }
        });

        //For Office Brochure 3

        Call<ResponseBody> projectOfficeBrochure3 = sbAppInterface.downloadFileWithDynamicUrlSync("upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure3);

        // Same flow as brochure 1, with the key "officeBrochure3".
        projectOfficeBrochure3.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                officeBrochure3Progress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d(TAG, "server contacted and has file");
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "officeBrochure3");
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                officeBrochure3Progress.setVisibility(View.GONE);
                Log.e(TAG, "error");
            }
        });

        //For Office BBA

        Call<ResponseBody> projectOfficeBba = sbAppInterface.downloadFileWithDynamicUrlSync("upload/project_office_bba/" + projectDocsApiDataResponses.officeBba);

        // The BBA file comes from its own server folder, "upload/project_office_bba/", and is
        // stored under the key "officeBba".
        projectOfficeBba.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                officeBBAProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d(TAG, "server contacted and has file");
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "officeBba");
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                officeBBAProgress.setVisibility(View.GONE);
                Log.e(TAG, "error");
            }
        });

        //For Office RTCard

        Call<ResponseBody> projectOfficeRtcard = sbAppInterface.downloadFileWithDynamicUrlSync("upload/project_office_rtcard/" + projectDocsApiDataResponses.officeRtcard);
        // The key "officeRtCard" differs in case from the field prefix officeRtcard, but it
        // matches the branch in writeResponseBodyToDisk, which compares ignoring case.
        projectOfficeRtcard.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                officeRtcardProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    Log.d(TAG, "server contacted and has file");
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "officeRtCard");
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.d(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                officeRtcardProgress.setVisibility(View.GONE);
                Log.e(TAG, "error");
            }
        });

        //To sent to whatsapp
        officeBrochure1WhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This shares the document's server address, built from the same folder and file
                // name as the download, rather than the local file. So it works even before the
                // download has finished. The link is passed in the parameter named localImgPath.
                sendMessageToWhatsapp("https://www.propertydocs.example/upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure1,sharedPref.getLeadMobile());
            }
        });

        // Same as brochure 1's share icon, with brochure 2's file name.
        officeBrochure2WhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp("https://www.propertydocs.example/upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure2,sharedPref.getLeadMobile());
            }
        });

        officeBrochure3WhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp("https://www.propertydocs.example/upload/project_office_brochure/" + projectDocsApiDataResponses.officeBrochure3,sharedPref.getLeadMobile());
            }
        });

        // The Rtcard link uses the "upload/project_office_rtcard/" folder, matching its download.
        officeRtcardWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp("https://www.propertydocs.example/upload/project_office_rtcard/" + projectDocsApiDataResponses.officeRtcard,sharedPref.getLeadMobile());
            }
        });

        // The BBA link uses the "upload/project_office_bba/" folder, matching its download.
        officeBbaWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp("https://www.propertydocs.example/upload/project_office_bba/" + projectDocsApiDataResponses.officeBba,sharedPref.getLeadMobile());
            }
        });

        // Select document for share

        officeBrochure1CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of true means the card is already selected. A tap deselects it, resets the
                // background to white and drops its path from the share list.
                if ((Boolean) view.getTag()) {
                    view.setTag(false);
                    officeBrochure1CardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // List.remove(Object) removes the first equal string. Each card's path is a
                    // different file, such as Downloads/officeBrochure1.pdf against
                    // Downloads/officeBrochure2.pdf, so only this card's entry is removed.
                    shareImageList.remove(projectDocsApiDataResponses.officeBrochure1LocalImgPath);
                } else if (projectDocsApiDataResponses.officeBrochure1LocalImgPath != null) {
                    // A card whose download has not set the local path yet cannot be selected.
                    view.setTag(true);
                    // The colored background is the only visible sign that a card is selected.
                    officeBrochure1CardView.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(projectDocsApiDataResponses.officeBrochure1LocalImgPath);
                }

            }
        });

        // Same toggle as brochure 1, using brochure 2's local path and card.
        officeBrochure2CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) view.getTag()) {
                    view.setTag(false);
                    officeBrochure2CardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(projectDocsApiDataResponses.officeBrochure2LocalImgPath);
                } else if (projectDocsApiDataResponses.officeBrochure2LocalImgPath != null) {
                    view.setTag(true);
                    officeBrochure2CardView.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(projectDocsApiDataResponses.officeBrochure2LocalImgPath);
                }

            }
        });

        officeBrochure3CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) view.getTag()) {
                    view.setTag(false);
                    officeBrochure3CardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(projectDocsApiDataResponses.officeBrochure3LocalImgPath);
                } else if (projectDocsApiDataResponses.officeBrochure3LocalImgPath != null) {
                    view.setTag(true);
                    officeBrochure3CardView.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(projectDocsApiDataResponses.officeBrochure3LocalImgPath);
                }

            }
        });

        // Same toggle, using the Rtcard path that writeResponseBodyToDisk sets for the key
        // "officeRtCard".
        officeRtcardCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) view.getTag()) {
                    view.setTag(false);
                    officeRtcardCardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(projectDocsApiDataResponses.officeRtCardLocalImgPath);
                } else if (projectDocsApiDataResponses.officeRtCardLocalImgPath != null) {
                    view.setTag(true);
                    officeRtcardCardView.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(projectDocsApiDataResponses.officeRtCardLocalImgPath);
                }

            }
        });

        // Same toggle, using the BBA path that writeResponseBodyToDisk sets for the key
        // "officeBba".
        officeBBACardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) view.getTag()) {
                    view.setTag(false);
                    officeBBACardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(projectDocsApiDataResponses.officeBbaLocalImgPath);
                } else if (projectDocsApiDataResponses.officeBbaLocalImgPath != null) {
                    view.setTag(true);
                    officeBBACardView.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(projectDocsApiDataResponses.officeBbaLocalImgPath);
                }

            }
        });
    }

    /**
     * Opens a send link as an ACTION_VIEW intent, so the system picks whichever installed app
     * handles that address, with the phone number and text filled in.
     */
    private void sendMessageToWhatsapp(String localImgPath, String mobileNo) {

        android.content.pm.PackageManager pm = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {

            // "+91" is prefixed to the stored mobile number, so the number is expected without a
            // country code, e.g. "9876543210" becomes "+919876543210". The text is
            // URL-encoded.
            String url = "http://api.whatsapp.com/send?phone=" + "+91" + mobileNo + "&text=" + Uri.encode(localImgPath);
            i.setData(Uri.parse(url));
            // Any exception raised while starting the activity, such as no app handling the
            // address, is printed and swallowed. The user then sees nothing happen.
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the whole body was copied and both streams closed without error. Each
     * key maps to one fixed file name, so fetching the same document again overwrites the earlier
     * copy.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            // For the key "officeBrochure1" this resolves to officeBrochure1.pdf inside the shared
            // Downloads directory.
            File futureStudioIconFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf");

            // The local path is stored before any bytes are written. From this point on, the
            // matching card can be selected even while the copy below is still running or after it
            // has failed.
            if (fileName.equalsIgnoreCase("officeBrochure1")) {
                projectDocsApiDataResponses.officeBrochure1LocalImgPath = futureStudioIconFile.toString();
            } else if (fileName.equalsIgnoreCase("officeBrochure2")) {
                projectDocsApiDataResponses.officeBrochure2LocalImgPath = futureStudioIconFile.toString();
            } else if (fileName.equalsIgnoreCase("officeBrochure3")) {
                projectDocsApiDataResponses.officeBrochure3LocalImgPath = futureStudioIconFile.toString();
            } else if (fileName.equalsIgnoreCase("officeRtCard")) {
                projectDocsApiDataResponses.officeRtCardLocalImgPath = futureStudioIconFile.toString();
            } else if (fileName.equalsIgnoreCase("officeBba")) {
                projectDocsApiDataResponses.officeBbaLocalImgPath = futureStudioIconFile.toString();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in chunks of at most 4096 bytes. For a 10,000-byte file with
                // full reads, that is 4096, 4096 and then 1808 bytes, after which read returns -1.
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 here when the server sends no length. The value is used only
                // in the progress log, so an unknown size does not affect the copy.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    // read may return fewer bytes than the buffer holds, so only the first read
                    // bytes are written on each pass.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                // The output is flushed before the thumbnail is rendered from the same file path.
                outputStream.flush();
                // The same key that chose the file name also picks which card's ImageView receives
                // the first-page thumbnail.
                if (fileName.equalsIgnoreCase("officeBrochure1")) {
                    officeBrochure1GridImage.setImageBitmap(generateImageFromPdf(this, projectDocsApiDataResponses.officeBrochure1LocalImgPath));
                } else if (fileName.equalsIgnoreCase("officeBrochure2")) {
                    officeBrochure2GridImage.setImageBitmap(generateImageFromPdf(this, projectDocsApiDataResponses.officeBrochure2LocalImgPath));
                } else if (fileName.equalsIgnoreCase("officeBrochure3")) {
                    officeBrochure3GridImage.setImageBitmap(generateImageFromPdf(this, projectDocsApiDataResponses.officeBrochure3LocalImgPath));
                } else if (fileName.equalsIgnoreCase("officeRtCard")) {
                    officeRtcardGridImage.setImageBitmap(generateImageFromPdf(this, projectDocsApiDataResponses.officeRtCardLocalImgPath));
                } else if (fileName.equalsIgnoreCase("officeBba")) {
                    officeBBAGridImage.setImageBitmap(generateImageFromPdf(this, projectDocsApiDataResponses.officeBbaLocalImgPath));
                }
                return true;
            } catch (IOException e) {
                // An IOException while reading or writing returns false. The stored path is kept,
                // and the thumbnail stays unset.
                return false;
            } finally {
                // Both streams are closed on every exit. An IOException thrown by close skips the
                // return value above and reaches the outer catch, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Renders page 0 of the PDF at pdfRootPath into a 200x200 bitmap. Returns null if the file
     * cannot be opened or parsed, or pdfium's native library is missing, and the ImageView then
     * shows no image.
     */
    public Bitmap generateImageFromPdf(Context context, String pdfRootPath) {
        // The thumbnail always shows the first page.
        int pageNumber = 0;
        // A file-scheme Uri lets the ContentResolver open the downloaded file through a read-only
        // descriptor.
        Uri localUri = Uri.fromFile(new File(pdfRootPath));
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        Bitmap bmp = null;
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;
        try {
            fd = context.getContentResolver().openFileDescriptor(localUri, "r");

            pdfDocument = pdfiumCore.newDocument(fd);
            // pdfium needs the page opened before it can be rendered into a bitmap.
            pdfiumCore.openPage(pdfDocument, pageNumber);
            // The page is drawn into a fixed square whatever its shape, so a tall page such as A4
            // portrait appears squeezed sideways. At 4 bytes per pixel in ARGB_8888, the bitmap
            // takes 200 × 200 × 4 = 160,000 bytes.
            int width = 200;
            int height = 200;
            // ARGB_8888 - best quality, high memory usage, higher possibility of OutOfMemoryError
            // RGB_565 - little worse quality, twice less memory usage
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The page is drawn starting at the bitmap's top-left corner and fills the full 200 by
            // 200 area.
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNumber, 0, 0,
                    width, height);

        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        } finally {
            // The native document and the file descriptor are released on both the success and the
            // error paths, so a failed render still frees them.
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If rendering fails after the bitmap has been created, the returned bitmap is not null
        // but may be blank or only partly drawn.
        return bmp;
    }
}
