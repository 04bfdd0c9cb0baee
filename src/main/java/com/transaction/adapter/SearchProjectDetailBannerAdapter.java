package com.transaction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.global.Utils;
import com.transaction.getset.SearchProjectDetailResponseModel;

import java.util.ArrayList;

/**
 * Pages of a project's images on the detail screen, one image a page, from the same upload host
 * as the search result cards.
 */
public class SearchProjectDetailBannerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<SearchProjectDetailResponseModel.ProjectImage> images;
    private final RequestOptions options = new RequestOptions().placeholder(R.drawable.no_image_found).error(R.drawable.no_image_found);

    public SearchProjectDetailBannerAdapter(Context context, ArrayList<SearchProjectDetailResponseModel.ProjectImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(Utils.toBaseUrl("https://www.listings.example/upload/project_images/" + images.get(position).getImageName())).apply(options).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
