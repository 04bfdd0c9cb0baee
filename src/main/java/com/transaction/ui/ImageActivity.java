/*
 * Shows one project's images in a two-column grid, lets the user mark several and share them
 * together, and offers a per-image messaging link. initView wires the toolbar and buttons, reads
 * project_id and calls getImagesData, whose network callback builds ProjectImagesAdapter from the
 * response. As each image finishes loading, the adapter saves its bitmap through
 * saveMediaToStorage and records the saved path on its model item. Tapping a card toggles that
 * path in shareImageList, which the share button reads through getSelectedImageList.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.global.Utils;
import com.transaction.model.ProjectImagesApiDataResponse;
import com.transaction.model.ProjectImagesApiResponse;
import com.transaction.services.OpenFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageActivity extends BaseActivity {

    private static final String TAG = "GridImagesActivity";
    private Dialog dialog;

    RecyclerView gridViewImages;
    LinearLayout coordinatorLayout;
    LinearLayout imgShare;
    String project_id;
    /**
     * Local file paths of the selected cards, added and removed by the card click listener; a card
     * whose image is not saved yet cannot be selected.
     */
    private List<String> shareImageList =new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        imgShare= (LinearLayout) findViewById(R.id.linImageShare) ;
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast; otherwise every selected image goes out
                // in one ACTION_SEND_MULTIPLE intent typed as JPEG.
                if(shareImageList.size() == 0){
                    Toast.makeText(ImageActivity.this,"Please select at least one image",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Estates Images");
                    intent.setType("image/jpeg");
                    // Conversion happens at tap time, so the intent carries exactly the selection
                    // that exists at that moment.
                    ArrayList<Uri> files = getSelectedImageList();
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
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
        // The loader dialog is created once here and reused by getImagesData for both showing and
        // dismissing.
        dialog = commonUtils.createCustomLoader(this, false);
        coordinatorLayout = (LinearLayout)findViewById(R.id.ll_gridImagesView);
        Bundle savedInstanceState = new Bundle();
        // Falls back to an empty id when the extra is absent, and the request is still sent with
        // that value.
        project_id = getIntent().getExtras().getString("project_id","");
        gridViewImages = (RecyclerView) findViewById(R.id.gridViewImages);
        // Two columns; the adapter is attached only after the image list arrives.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        gridViewImages.setLayoutManager(mLayoutManager);
        getImagesData();
    }

    /**
     * Builds Uris from the selected paths and skips null and empty entries; for example, a
     * selection holding one path and one null yields a single Uri.
     */
    public ArrayList<Uri> getSelectedImageList() {
        ArrayList<Uri> selectedImgUriList = new ArrayList<>();
        for (String imageUrl:shareImageList) {
            if (imageUrl != null && (!"".equalsIgnoreCase(imageUrl))) {
                selectedImgUriList.add(OpenFileProvider.prepareSingleFileProviderFile(imageUrl));
            }
        }
        return selectedImgUriList;
    }

    private void getImagesData() {
        // Without network only a toast is shown: no request is made and the loader never appears.
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, this);
            Call<ProjectImagesApiResponse> call = sbAppInterface.projectImages(project_id);
            call.enqueue(new Callback<ProjectImagesApiResponse>() {
                @Override
                public void onResponse(Call<ProjectImagesApiResponse> call, Response<ProjectImagesApiResponse> response) {
                    // Both response branches dismiss the loader, but only a successful body with a
                    // non-empty list creates an adapter; an empty or missing list leaves the grid
                    // blank.
                    if (response.isSuccessful()) {
                        Log.e("sdsdsd",response.toString());
                        dialog.dismiss();
                        if (response.body().projectImagesApiDataResponses!= null && response.body().projectImagesApiDataResponses.size() > 0) {
                            ArrayList<ProjectImagesApiDataResponse> projectImagesApiDataResponses = response.body().projectImagesApiDataResponses;
                            ProjectImagesAdapter imageAdapter = new ProjectImagesAdapter(ImageActivity.this, projectImagesApiDataResponses);
                            gridViewImages.setAdapter(imageAdapter);
                        }
                    }else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ProjectImagesApiResponse> call, Throwable t) {
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Adapter over the response items. It also writes each item's localImgPath once that image is
     * saved, and the selection logic depends on that value.
     */
    public class ProjectImagesAdapter extends RecyclerView.Adapter<ProjectImagesAdapter.MyViewHolder> {
        private ArrayList<ProjectImagesApiDataResponse> projectImagesApiDataResponses;
        private Context context;
        public ProjectImagesAdapter(Context context, ArrayList<ProjectImagesApiDataResponse> projectImagesApiDataResponses) {
            this.context = context;
            this.projectImagesApiDataResponses = projectImagesApiDataResponses;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_image, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.bindView(position);
        }

        @Override
        public int getItemCount() {
            return projectImagesApiDataResponses.size();
        }

        /**
         * Opens a send-message link with ACTION_VIEW. The phone is a fixed dialing prefix followed
         * by leadMobile, and the text is the string passed in, which the caller sets to the
         * image's remote URL. Any exception, such as no app able to open the link, is only
         * printed.
         */
        private void sendMessageToWhatsapp(String localImgPath, String leadMobile) {
            PackageManager packageManager = getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            try {
                String url = "http://api.whatsapp.com/send?phone="+ "+91" + leadMobile +"&text="+ Uri.encode(localImgPath);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Holds one grid cell; the card's tag is a Boolean selection flag that starts false and is
         * flipped by the card click listener.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final View cardView;
            ImageView imageView;
            private View rowView;
            ProgressBar progressBar;
            ImageView imageShare;
            ImageView imageWhatsappShare;
            public MyViewHolder(View itemView) {
                super(itemView);
                cardView = (View) itemView.findViewById(R.id.cardView);
                cardView.setTag(false);
                imageView = (ImageView) itemView.findViewById(R.id.grid_image);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                imageWhatsappShare = (ImageView) itemView.findViewById(R.id.image_whatsapp_share);
                rowView = itemView;
            }

            void bindView(final int position) {
                // The item is captured by the listeners below, which read its localImgPath at
                // click time rather than at bind time.
                final ProjectImagesApiDataResponse imageModel = projectImagesApiDataResponses.get(position);
                boolean selected = imageModel.localImgPath != null && shareImageList.contains(imageModel.localImgPath);
                cardView.setTag(selected);
                cardView.setBackgroundColor(Color.parseColor(selected ? "#0F9DC3" : "#FFFFFF"));
                String ImageURL ="https://homes-portal.example/upload/project_images/"+ imageModel.imageName;
                RequestOptions requestOptions = new RequestOptions();
                if (imageModel.imageName.equalsIgnoreCase("")){
                    requestOptions = requestOptions
                            .centerCrop()
                            .placeholder(R.drawable.no_image_found)
                            .error(R.drawable.no_image_found)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH);
                }else {
                    requestOptions = requestOptions
                            .centerCrop()
                            .placeholder(R.color.white)
                            .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH);
                }

                // Glide loads the remote image. Both listener callbacks return false, so Glide
                // still places the result or error drawable into imageView itself.
                Glide.with(context)
                        .load(Utils.toBaseUrl(ImageURL))
                        .apply(requestOptions)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model,
                                                            Target<Drawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model,
                                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // On success, if the item has no saved path yet, the drawable
                                    // is converted to a bitmap and saved to storage. The resulting
                                    // path is stored on the model item, where selection and
                                    // sharing pick it up.
                                    progressBar.setVisibility(View.GONE);
                                    if (projectImagesApiDataResponses.get(position).localImgPath == null) {
                                        Bitmap bm = drawableToBitmap(resource);
                                        Uri imgUri = bm != null ? saveMediaToStorage(bm,ImageActivity.this) : null;
                                        if (imgUri != null) {
                                            projectImagesApiDataResponses.get(position).localImgPath = getRealPathFromURI(imgUri);
                                        }
                                    }
                                    return false;
                                }
                            })
                        .into(imageView);

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips the tag. Selecting adds the path and sets the highlight
                        // color; deselecting removes one equal entry and restores white.
                        if ((Boolean) view.getTag()) {
                            view.setTag(false);
                            cardView .setBackgroundColor(Color.parseColor("#FFFFFF"));
                            shareImageList.remove(imageModel.localImgPath);
                        } else if (imageModel.localImgPath != null) {
                            view.setTag(true);
                            int pos = getLayoutPosition();
                            cardView .setBackgroundColor(Color.parseColor("#0F9DC3"));
                            shareImageList.add(imageModel.localImgPath);

                            String ImageURL = "https://www.homes-portal.example/"+ imageModel.imageName;
                        }
                    }
                });

                imageWhatsappShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads imageName through position at click time, and the lead mobile
                        // number from sharedPref.
                        sendMessageToWhatsapp("https://homes-portal.example/upload/project_images/"+projectImagesApiDataResponses.get(position).imageName,sharedPref.getLeadMobile());
                    }
                });
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the app's own external Pictures folder under
     * a timestamped name. Returns a file Uri, or null if writing fails.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri= null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public Uri saveMediaToStorage(Bitmap bmp,Context context) {
        Uri imageuri = null;
        // Only this File's name is used, as part of the display name on newer releases; for
        // example, at millisecond value 1234 the entry becomes Image_1234.jpeg.
        File file = new File(System.currentTimeMillis()+".jpeg");
        try {
            // From Q onward the image is inserted through MediaStore into the shared Pictures
            // collection; earlier releases write into the app-specific Pictures folder and return
            // a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + file);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                imageuri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(imageuri));
                // Quality 100 keeps the saved JPEG as close to the loaded bitmap as the format
                // allows.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Objects.requireNonNull(outputStream);
                outputStream.close();
            } else {
                File file1 = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");
                OutputStream fOut = new FileOutputStream(file1);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
                imageuri = Uri.fromFile(file1);
            }
            return imageuri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getRealPathFromURI(Uri contentURI) {
        String result;
        // Looks up the saved image's file path. When the resolver gives no cursor, the Uri's own
        // path is used; otherwise the DATA column of the first row is read.
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the backing bitmap only for a BitmapDrawable that has one; any other drawable gives
     * null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        return bitmap;
    }
}
