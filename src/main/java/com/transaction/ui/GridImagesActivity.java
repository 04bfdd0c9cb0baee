package com.transaction.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.ImageGalleryAdapter;
import com.transaction.model.GridViewImagesModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A project's images in a grid (extra project_id), from getImagesListByProjectId.
 */
public class GridImagesActivity extends BaseActivity {

    RecyclerView gridViewImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_images);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.ivHamburgerMenu).setOnClickListener(v -> finish());
        gridViewImages = findViewById(R.id.gridViewImages);
        gridViewImages.setLayoutManager(new GridLayoutManager(this, 2));
        getImages(getIntent().getStringExtra("project_id"));
    }

    private void getImages(String projectId) {
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionToast();
            return;
        }
        sbAppInterface.getGridViewImages(projectId).enqueue(new Callback<GridViewImagesModel>() {
            @Override
            public void onResponse(Call<GridViewImagesModel> call, Response<GridViewImagesModel> response) {
                GridViewImagesModel model = response.body();
                if (model == null || model.getCode() != 1 || model.getData() == null) {
                    commonUtils.errorToast();
                    return;
                }
                List<String> images = new ArrayList<>();
                for (GridViewImagesModel.Data image : model.getData()) {
                    images.add("https://www.portal.example/upload/project_images/" + image.getImage_name());
                }
                gridViewImages.setAdapter(new ImageGalleryAdapter(GridImagesActivity.this, images));
            }

            @Override
            public void onFailure(Call<GridViewImagesModel> call, Throwable t) {
                commonUtils.errorToast();
            }
        });
    }
}
