/*
 * Shows a searchable list of image records fetched from the server for the logged-in user. When
 * the view is created, initView finds the views, gives the RecyclerView a vertical linear layout
 * and requests the data. A successful response keeps the full model in imageResponseModel and a
 * separate working copy in imageArrayList, which the adapter displays. Each change to the search
 * box refills that same working list in place, either filtered or fully restored, and then
 * notifies the adapter. A search typed before any data has arrived changes nothing, because there
 * is nothing stored yet to filter.
 */
package com.transaction.fragment.inventoryDetailsFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.ImageAdapter;
import com.transaction.model.ImageResponseModel;
import com.transaction.ui.InventoryDashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesFragment extends AbstractFragment {
    /**
     * Saved in onViewCreated so that initView can look up the child views.
     */
    View view;
    private static final String TAG = "ImageFragment";

    RecyclerView rvImages;

    EditText etSearch;

    LinearLayout coordinatorLayout;

    private Dialog dialog;
    private ImageAdapter adapter;

    /**
     * The full, unfiltered server response, which is the source for both filtering and restoring
     * the list; it stays null until the first successful load.
     */
    private ImageResponseModel imageResponseModel;
    /**
     * The list object handed to the adapter; search rebuilds it with clear and addAll so that
     * notifyDataSetChanged on the same adapter shows the new contents.
     */
    private List<ImageResponseModel.Data> imageArrayList;

    FragmentListener fragmentListener;
    public static ImagesFragment getFragment() {
        ImagesFragment fragment = new ImagesFragment();
        return fragment;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Images");
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        rvImages = (RecyclerView) view.findViewById(R.id.rvImages);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        coordinatorLayout=(LinearLayout)view.findViewById(R.id.ll_image);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvImages.setLayoutManager(mLayoutManager);
        rvImages.setHasFixedSize(true);

        getImageData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters the list, while clearing the box puts every loaded
                // item back.
                if (!TextUtils.isEmpty(s)) {
                    searchAndcreatenewList(s.toString());
                } else {
                    // This stays null until data has loaded, so editing the box before then does
                    // nothing.
                    if (imageArrayList != null) {
                        imageArrayList.clear();
                        imageArrayList.addAll(imageResponseModel.getData());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    // Filters the loaded images by builder name or project name.
    private void searchAndcreatenewList(String searchWord) {
        // Nothing has loaded yet, so there is nothing to filter.
        if (imageResponseModel == null)
            return;
        List<ImageResponseModel.Data> searchList = new ArrayList<>();
        for (ImageResponseModel.Data model : imageResponseModel.getData()) {
            // The match is a case-insensitive substring test on either name, so the query "sky"
            // keeps an item whose project name is "Skyline Towers".
            if (model.getWebsiteuser().getBuilder_name().toLowerCase().contains(searchWord.toLowerCase()) ||
                    model.getProjectsAndroidApp().getProject_name().toLowerCase().contains(searchWord.toLowerCase())
            )
                searchList.add(model);
        }
        if (imageArrayList != null) {
            imageArrayList.clear();
            imageArrayList.addAll(searchList);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    private void getImageData() {
        String userID = sharedPref.getDataFromPref("user.id");
        String user_type = sharedPref.getDataFromPref("user.type");
        // A type equal to "Sales" in any letter case is sent in lower case; every other type is
        // sent as stored.
        if (user_type.equalsIgnoreCase("Sales")) {
            user_type = user_type.toLowerCase();
        }
        Log.e(TAG, userID + "," + user_type);
        if (commonUtils.isNetworkAvailable()) {
            Call<ImageResponseModel> call = sbAppInterface.getImageDetails(userID, user_type);
            call.enqueue(new Callback<ImageResponseModel>() {
                @Override
                public void onResponse(Call<ImageResponseModel> call, Response<ImageResponseModel> response) {

                    if (response.isSuccessful()) {
                        ImageResponseModel model = response.body();
                        // A successful HTTP response with any code other than 1 dismisses the loader
                        // and shows the server message.
                        if (model.getCode() == 1 ) {
                            // Only a null check happens here; setAdapter replaces this reference
                            // with a copy right away.
                            imageArrayList = model.getData();
                            if (imageArrayList!=null) {
                                dialog.dismiss();
                                setAdapter(model);
                            }else{
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, model.getMessage());
                            }

                        } else {
                            dialog.dismiss();
                            commonUtils.snackbar(coordinatorLayout, model.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        commonUtils.errorToast();
                    }
                }

                // A failed call dismisses the loader and shows a message.
                @Override
                public void onFailure(Call<ImageResponseModel> call, Throwable t) {
                    dialog.dismiss();
                    commonUtils.errorToast();
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    private void setAdapter(ImageResponseModel model) {
        imageResponseModel = model;
        // A fresh copy is made so that a later clear() during search cannot empty the model's own
        // data list, which is needed to restore the full list.
        imageArrayList = new ArrayList<>();
        imageArrayList.addAll(imageResponseModel.getData());
        // Each successful load creates a new adapter bound to the new working list.
        adapter = new ImageAdapter(getContext(), imageArrayList);
        rvImages.setAdapter(adapter);

    }

}
