/*
 * Fetches the video links for one project and shows them as up to two cards, each with a button
 * that sends its link to a WhatsApp contact. onCreate calls initView, which looks up the views,
 * reads project_id from the intent and starts getYoutubeData. That request runs asynchronously,
 * and when it succeeds loadDocuments fills the cards and wires the share buttons from the first
 * returned record. The record is kept in projectLinkApiDataResponse and read again at click time.
 * A separate multi-image share button reads shareImageList through getSelectedImageList.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.model.ProjectLinkApiDataResponse;
import com.transaction.model.ProjectLinkApiResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YoutubeActivity extends BaseActivity {
    private static final String TAG = "GridImagesActivity";
    LinearLayout coordinatorLayout;
    private Dialog dialog;
    String project_id;
    LinearLayout imgShare;
    private TextView youtubeLink1, youtubeLink2, youtube1LinkTitle, youtube2LinkTitle;
    private ProjectLinkApiDataResponse projectLinkApiDataResponse;
    private CardView youtubeLink1Cv, youtubeLink2Cv;

    /**
     * Source for the multi-image share. Entries are URL strings, and null or empty ones are
     * dropped when the share is built.
     */
    private List<String> shareImageList = new ArrayList<String>();
    private ImageView youtubeLink1WhatsappShare, youtubeLink2WhatsappShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        initView();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        imgShare = (LinearLayout) findViewById(R.id.linImageShare);
        imgShare.setVisibility(View.GONE);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the list size is checked here; null or empty entries are filtered out
                // later, in getSelectedImageList.
                if (shareImageList.size() == 0) {
                    Toast.makeText(YoutubeActivity.this, "Please select at least one document", Toast.LENGTH_SHORT).show();
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brickline Images");
                    shareIntent.setType("image/jpeg");
                    // Add data to the intent, the receiving app will decide
                    // what to do with it.
                    ArrayList<Uri> files = getSelectedImageList();
                    // EXTRA_STREAM carries the parsed URIs, in list order, under the image/jpeg
                    // type set above.
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

                    startActivity(shareIntent);
                }
            }
        });

        AppCompatImageView ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);

        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // Created once here and reused by getYoutubeData, so it must exist before that call shows
        // it.
        dialog = commonUtils.createCustomLoader(YoutubeActivity.this, false);
        coordinatorLayout = (LinearLayout) findViewById(R.id.ll_gridImagesView);
        Bundle bundle = new Bundle();
        // Falls back to an empty string when the extra is absent, and that value is sent to the
        // API as it is.
        project_id = getIntent().getExtras().getString("project_id", "");

        youtubeLink1 = findViewById(R.id.youtube_link_1);
        youtubeLink2 = findViewById(R.id.youtube_link_2);
        youtubeLink1Cv = findViewById(R.id.youtube_link_1_cv);
        youtubeLink2Cv = findViewById(R.id.youtube_link_2_vc);
        youtube1LinkTitle = findViewById(R.id.youtube_1_link_title);
        youtube2LinkTitle = findViewById(R.id.youtube_2_link_title);
        youtubeLink1WhatsappShare = (ImageView) findViewById(R.id.youtube_link_1_whatsapp_share);
        youtubeLink2WhatsappShare = (ImageView) findViewById(R.id.youtube_link_2_whatsapp_share);
        getYoutubeData();
    }


    /**
     * Without a network connection no request is made; only a toast appears and the cards stay as
     * they were.
     */
    private void getYoutubeData() {
        if (commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, YoutubeActivity.this);

            final Call<ProjectLinkApiResponse> call = sbAppInterface.projectLinks(project_id);

            // enqueue returns at once. Retrofit delivers both callbacks on the Android main
            // thread, which is why they can update views directly.
            call.enqueue(new retrofit2.Callback<ProjectLinkApiResponse>() {
                             @Override
                             public void onResponse(Call<ProjectLinkApiResponse> call, Response<ProjectLinkApiResponse> response) {
                                 if (response.isSuccessful()) {
                                     Log.e("sdsdsd", response.toString());
                                     /**Get arrayList from api response*/

                                     dialog.dismiss();
                                     // Only the first record is used; a null or empty list hides
                                     // both cards.
                                     if (response.body().projectLinkApiDataResponses != null && response.body().projectLinkApiDataResponses.size() > 0) {
                                         projectLinkApiDataResponse = response.body().projectLinkApiDataResponses.get(0);
                                         loadDocuments();
                                     } else {
                                         youtubeLink2Cv.setVisibility(View.GONE);
                                         youtubeLink1Cv.setVisibility(View.GONE);
                                     }
                                 } else {
                                     // A non-2xx response only closes the loader and leaves the
                                     // cards unchanged.
                                     dialog.dismiss();
                                 }
                             }

                             @Override
                             public void onFailure(Call<ProjectLinkApiResponse> call, Throwable t) {
                                 commonUtils.errorToast();
                                 commonUtils.dismissCustomDialog(dialog);
                             }
                         }
            );
        } else {
            commonUtils.internetConnectionToast();
        }
    }


    /**
     * Runs only after a successful fetch, so projectLinkApiDataResponse is set. An empty link
     * hides its card. For the second link the WhatsApp button is hidden as well, while the first
     * link's button keeps its visibility.
     */
    private void loadDocuments() {

        youtubeLink1.setText(projectLinkApiDataResponse.youtubeLink1);
        youtubeLink2.setText(projectLinkApiDataResponse.youtubeLink2);

        if (projectLinkApiDataResponse.youtubeLink2.equalsIgnoreCase("")) {
            youtubeLink2Cv.setVisibility(View.GONE);
            youtubeLink2WhatsappShare.setVisibility(View.GONE);

        }

        if (projectLinkApiDataResponse.youtubeLink1.equalsIgnoreCase("")) {
            youtubeLink1Cv.setVisibility(View.GONE);
        }


        youtubeLink1WhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the stored record and the lead mobile from shared preferences are read at
                // tap time, and 91 is put in front of the number, so a stored 10-digit number
                // becomes 12 digits starting with 91.
                sendMessageToWhatsapp(projectLinkApiDataResponse.youtubeLink1, "91" + sharedPref.getLeadMobile());
            }
        });


        youtubeLink2WhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp(projectLinkApiDataResponse.youtubeLink2, "91" + sharedPref.getLeadMobile());

            }
        });
    }


    private void sendMessageToWhatsapp(String localImgPath, String mobileNo) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, localImgPath);
        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobileNo) + "@s.whatsapp.net"); //phone number without "+" prefix
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");

        startActivity(sendIntent);
    }

    /**
     * Builds a new list on each call, keeping the order of shareImageList and skipping null or
     * empty strings; an empty source gives an empty list.
     */
    public ArrayList<Uri> getSelectedImageList() {
        ArrayList<Uri> selectedImgUriList = new ArrayList<Uri>();
        Iterator<String> iterator = shareImageList.iterator();
        String imageUrl = "";
        while (iterator.hasNext()) {
            imageUrl = iterator.next();
            if (imageUrl != null && !"".equalsIgnoreCase(imageUrl)) {
                selectedImgUriList.add(Uri.parse(imageUrl));
            }
        }

        return selectedImgUriList;
    }
}
