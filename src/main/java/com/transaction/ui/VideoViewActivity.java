/*
 * Shows up to two video tiles, using video ids and share links passed in the intent, and loads
 * each tile's thumbnail with Glide. A play icon opens YoutubePlayerActivity with its video id. A
 * tap on a tile toggles its highlight and adds or removes its full link in shareImageList. The
 * share button sends the selected links as one plain-text block through the system chooser, or
 * shows a toast when nothing is selected. The second tile is hidden when its id is empty.
 */
package com.transaction.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.transaction.BaseActivity;
import com.transaction.R;

import java.util.ArrayList;
import java.util.List;

public class VideoViewActivity extends BaseActivity
{
    ImageView youtube_thumbnail1, youtube_thumbnail2,linkplay1,linkplay2;
    String link1;
    String link2;
    RelativeLayout rl1, rl2;
    /**
     * Each flag records whether its tile's full link is currently in shareImageList. The highlight
     * colour and the list must be changed together with the flag.
     */
    boolean booleanLinkSelected1, booleanLinkSelected2;

    /**
     * Links are added in tap order, so the shared text lists them in the order they were selected.
     * remove() drops only the first matching entry.
     */
    private List<String> shareImageList = new ArrayList<String>();

    String fullLink1, fullLink2;

    private AppCompatImageView ivHamburgerMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        initView();
    }

    private void initView() {

        youtube_thumbnail1 = (ImageView) findViewById(R.id.youtube_thumbnail1);
        youtube_thumbnail2 = (ImageView) findViewById(R.id.youtube_thumbnail2);

        linkplay1 = (ImageView) findViewById(R.id.linkplay1);
        linkplay2 = (ImageView) findViewById(R.id.linkplay2);

        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl_2);



        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LinearLayout videoShare = (LinearLayout) findViewById(R.id.videoShare);
        videoShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no tile selected, a toast is shown and no chooser opens.
                if (shareImageList.size() == 0)
                {
                    Toast.makeText(VideoViewActivity.this, "Please select at least one video", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    String mineType = "text/plain";
                    ShareCompat.IntentBuilder
                            .from(VideoViewActivity.this)
                            .setType(mineType)
                            .setChooserTitle("PropertyPortal")
                            .setText(getImageUrl().toString())
                            .startChooser();
                }
            }

        });

        // This icon closes the screen instead of opening a menu.
        ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // Both tiles start unselected, which matches the empty shareImageList.
        booleanLinkSelected1 = false;
        booleanLinkSelected2 = false;

        Bundle b = new Bundle();
        b = getIntent().getExtras();

        // A missing key gives an empty string, so an absent link2 hides the second tile further
        // down.
        link1 = b.getString("link1", "");
        link2 = b.getString("link2", "");

         fullLink1 = b.getString("fulllink1", "");
         fullLink2 = b.getString("fulllink2", "");


        // Each thumbnail URL is built from the short video id. The full links are used only for
        // sharing.
        String img_thumbnail1 = "http://img.youtube.com/vi/" + link1 + "/0.jpg"; // this is link which will give u thumnail image of that video
        String img_thumbnail2 = "http://img.youtube.com/vi/" + link2 + "/0.jpg";

        Log.e("image1:",img_thumbnail1);
        Log.e("image2:",img_thumbnail2);

        Log.e("fulllink1:",fullLink1);
        Log.e("fulllink2:",fullLink2);

        // One options object is used for both thumbnails. The no_thumbnail drawable shows while an
        // image loads and also if it fails, for example when the id is empty.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_thumbnail)
                .error(R.drawable.no_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(this)
                .load(img_thumbnail1)
                .apply(options)
                .into(youtube_thumbnail1);

        Glide.with(this)
                .load(img_thumbnail2)
                .apply(options)
                .into(youtube_thumbnail2);


        // Only the second tile can be hidden; the first is always visible, even when link1 is
        // empty.
        if (link2.equalsIgnoreCase(""))
        {
            rl2.setVisibility(View.GONE);
        }
        else
        {
            rl2.setVisibility(View.VISIBLE);
        }

        linkplay1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The player gets the short video id, not the full share link.
                Intent i = new Intent(VideoViewActivity.this, YoutubePlayerActivity.class);
                i.putExtra("video_id", link1);
                startActivity(i);
            }
        });

        linkplay2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(VideoViewActivity.this, YoutubePlayerActivity.class);
                i.putExtra("video_id", link2);
                startActivity(i);
            }
        });

        rl1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // true means the tile is selected: the tap removes fullLink1 and the highlight.
                // It starts as false, so the first tap selects.
                if (booleanLinkSelected1 == true)
                {
                    rl1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(fullLink1);
                    booleanLinkSelected1 = false;
                }
                else
                {
                    rl1.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(fullLink1);
                    booleanLinkSelected1 = true;
                }
            }
        });

        rl2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The second tile follows the same toggle as the first, with its own flag.
                if (booleanLinkSelected2 == true)
                {
                    rl2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    shareImageList.remove(fullLink2);
                    booleanLinkSelected2 = false;
                }
                else
                {
                    rl2.setBackgroundColor(Color.parseColor("#0F9DC3"));
                    shareImageList.add(fullLink2);
                    booleanLinkSelected2 = true;
                }
            }
        });
    }

    /*
    Joins the selected links into a single string, each followed by a blank line
     */
    private String getImageUrl()
    {
        // For example, the selected links a and b give "a\n\nb\n\n". An empty list would give "",
        // but the share button never calls this method when nothing is selected.
        StringBuilder stringBuilder = new StringBuilder();
        for (String imageUrl : shareImageList)
        {
            stringBuilder.append(imageUrl).append("\n\n");
        }

        return stringBuilder.toString();
    }

}
