/*
 * Lists a project's documents from the ProjectDocumentsModel in the "projectDocument" extra and
 * shares a document link over WhatsApp. The adapter calls fileDownload, which records the share
 * against the stored user, the projectId extra and the document type. It then opens a WhatsApp
 * chat to the lead's mobile with the link as text. downloadFile, writeResponseBodyToDisk and
 * sendFileMessageToWhatsapp form a second path that saves a file into the app's external files
 * directory and shares it as a PDF. They pass the file through the futureStudioIconFile field, so
 * a write must come before each share.
 */
package com.transaction.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.ProjectDocumentListRecyclerAdapter;
import com.transaction.listners.FileShareClickListener;
import com.transaction.model.ProjectDocumentsModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectBoucherListActivity extends BaseActivity implements FileShareClickListener {
    private AppCompatImageView ivHamburgerMenu;

    @BindView(R.id.projectDocumentRecycler)
    RecyclerView projectDocumentRecycler;
    private ProjectDocumentsModel projectDocumentsModel;
    /**
     * Set by writeResponseBodyToDisk and read by sendFileMessageToWhatsapp; it always names the
     * last file written.
     */
    private File futureStudioIconFile;
    @BindView(R.id.appBarTitle)
    TextView appBarTitle;
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_boucher_list);
        // Both the document model shown in the list and the projectId used for share counting come
        // from the launching intent.
        Bundle bundle = getIntent().getExtras();
        projectDocumentsModel = (ProjectDocumentsModel) bundle.getSerializable("projectDocument");
        projectId = bundle.getString("projectId");
        // Binding must come before initView, which uses the bound RecyclerView.
        ButterKnife.bind(this);
        initView();
        tabLayoutInit();
    }

    private void tabLayoutInit() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);

        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The navigation icon goes back, while the hamburger icon finishes this screen directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        projectDocumentRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        projectDocumentRecycler.setLayoutManager(layoutManager);
        // This activity is both the context and the FileShareClickListener that the adapter calls
        // on a document click.
        ProjectDocumentListRecyclerAdapter projectDocumentListRecyclerAdapter = new ProjectDocumentListRecyclerAdapter(this, projectDocumentsModel, this);
        projectDocumentRecycler.setAdapter(projectDocumentListRecyclerAdapter);
    }

    /**
     * Every adapter click goes to sharingCount with just the url and the document type.
     */
    @Override
    public void fileDownload(String url, String fileName, boolean isFileDownload, String documentType) {
        sharingCount(url, documentType);
    }

    /**
     * Records the share for the logged-in user and then opens WhatsApp. Nothing happens with no
     * stored user id; WhatsApp still opens if the call fails.
     */
    private void sharingCount(String url, String documentType) {
        if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
            String userID = sharedPref.getDataFromPref("user.id");
            Call<ResponseBody> call = sbAppInterface.sharingCount(userID, projectId, documentType);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // WhatsApp opens for any server response, including HTTP errors.
                    sendMessageToWhatsapp(url, sharedPref.getLeadMobile());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("sharingCount", t.toString());
                    sendMessageToWhatsapp(url, sharedPref.getLeadMobile());
                }
            });
        }
    }

    private void sendMessageToWhatsapp(final String message, String mobileNUmber) {
        final PackageManager pm = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // Builds a click-to-chat link with "+91" before the stored number and the URL-encoded
            // message, e.g. number 9876543210 and text "a b" give phone=+919876543210&text=a%20b.
            // If no app handles the link, the exception is only printed.
            String url = "http://api.whatsapp.com/send?phone=" + "+91" + mobileNUmber + "&text=" + Uri.encode(message);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches fileUrl and shares the file only after a 2xx body has been written to disk
     * completely. HTTP errors and write failures end silently, and transport failures are only
     * logged.
     */
    private void downloadFile(String fileUrl, final String fileName) {
        Call<ResponseBody> call = sbAppInterface.downloadFileFromCustomUrl(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName);
                    if (writtenToDisk) {
                        sendFileMessageToWhatsapp();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("sdsd", t.toString());
            }
        });


    }

    private void sendFileMessageToWhatsapp() {
        Uri uri = Uri.fromFile(futureStudioIconFile);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setPackage("com.whatsapp");
        startActivity(share);

    }

    /**
     * Streams the body into getExternalFilesDir(null)/fileName in 4096-byte chunks, overwriting
     * any existing file, and returns true only if every read and write succeeds. contentLength can
     * be -1 when the size is unknown, which affects only the progress log.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            futureStudioIconFile = new File(getExternalFilesDir(null) + File.separator+ fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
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
}
