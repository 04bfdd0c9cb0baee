/*
 * Shows a searchable list of videos for the signed-in user inside the inventory dashboard. Once
 * the view exists, initView wires up the RecyclerView and the search box and calls getVideoData,
 * which sends the stored user id and type to getVideos. On a code 1 reply with data, getVideoData
 * passes the reply to setAdapter. setAdapter keeps the full reply in videoResponseModel and gives
 * the adapter its own copy, videoArrayList. Each edit of the search box refills that copy in place
 * from the full reply and notifies the adapter, so until a reply has been stored, typing changes
 * nothing.
 */
package com.transaction.fragment.inventoryDetailsFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.transaction.adapter.VideoAdapter;
import com.transaction.model.VideoResponseModel;
import com.transaction.ui.InventoryDashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends AbstractFragment {

    View view;
    FragmentListener fragmentListener;
    RecyclerView rvVideos;
    LinearLayout coordinatorLayout;
    private VideoAdapter adapter;
    private Dialog dialog;
    /**
     * Rows the adapter displays. setAdapter makes this a new ArrayList, and search clears and
     * refills it in place so the same adapter keeps working on it.
     */
    private List<VideoResponseModel.Data> videoArrayList;
    /**
     * Full reply stored by setAdapter. Search always filters from its data, never from the
     * displayed rows, so narrowing a query and then widening it brings rows back.
     */
    private VideoResponseModel videoResponseModel;
    EditText etSearch;


    /**
     * Takes no arguments; everything the fragment needs comes from shared preferences and the
     * server.
     */
    public static VideoFragment getFragment() {
        return new VideoFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept because initView looks up its views from this root.
        this.view = view;
        initView();
    }


    private void initView() {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Videos");
        // Both server callbacks dismiss this loader on every path.
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        rvVideos = (RecyclerView) view.findViewById(R.id.rvVideos);
        coordinatorLayout = (LinearLayout) view.findViewById(R.id.ll_video);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvVideos.setLayoutManager(mLayoutManager);
        rvVideos.setHasFixedSize(true);
        // The request goes out before the search watcher is attached, and the reply arrives later
        // on the callback.
        getVideoData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the list; clearing the box restores every item of the
                // stored reply. Example: with rows for two projects, typing a query and then
                // deleting all of it shows both again.
                if (!TextUtils.isEmpty(s)) {
                    searchAndcreatenewList(s.toString());

                } else {
                    if (videoArrayList != null) {
                        videoArrayList.clear();
                        videoArrayList.addAll(videoResponseModel.getData());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }


            }
        });


    }

    /**
     * Keeps each item whose project name or builder name contains the query, ignoring case. An
     * item with no project or no website user is tested only on the part it has. Example: "park"
     * keeps an item whose project is "Green Park" or whose builder is "Parkside Homes"; an item
     * matching neither stays out.
     */
    private void searchAndcreatenewList(String s) {
        List<VideoResponseModel.Data> searchList = new ArrayList<>();


        if (videoResponseModel != null && videoResponseModel.getData() != null) {
            for (VideoResponseModel.Data str : videoResponseModel.getData()) {
                if ((str.getProject() != null && containsIgnoreCase(str.getProject().getProject_name(), s))
                        || (str.getWebsiteuser() != null && containsIgnoreCase(str.getWebsiteuser().getBuilder_name(), s)))
                    searchList.add(str);
            }
        }


        // Replaces the displayed rows in place rather than building a new adapter, so a query with
        // no match shows an empty list.
        if (videoArrayList != null) {
            videoArrayList.clear();
            videoArrayList.addAll(searchList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null value counts as no match. Both sides are lower-cased, so "ABC" contains "b".
     */
    private boolean containsIgnoreCase(String value, String query) {
        return value != null && value.toLowerCase().contains(query.toLowerCase());
    }


    private void getVideoData() {
        String userID = sharedPref.getDataFromPref("user.id");
        String user_type = sharedPref.getDataFromPref("user.type");
        // A type equal to "Sales" in any case, such as "SALES", is sent as "sales"; any other type
        // is sent unchanged.
        if (user_type.equalsIgnoreCase("Sales")) {

            user_type = user_type.toLowerCase();
        }
        if (commonUtils.isNetworkAvailable()) {
            // Retrofit runs the call in the background and delivers both callbacks on Android's
            // main thread, so they may touch views.
            Call<VideoResponseModel> call = sbAppInterface.getVideos(userID, user_type);
            call.enqueue(new Callback<VideoResponseModel>() {
                @Override
                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                    if (response.isSuccessful()) {
                        // This local shadows the field of the same name; the field is set only
                        // inside setAdapter.
                        VideoResponseModel videoResponseModel = response.body();
                        // Only code 1 fills the list; other codes and unsuccessful replies close
                        // the loader and show a message.
                        if (videoResponseModel.getCode() == 1) {
                            // The field takes the reply's list first so the null check below
                            // decides between showing rows and showing the message; setAdapter
                            // then swaps in a copy.
                            videoArrayList = videoResponseModel.getData();
                            if (videoArrayList != null) {
                                dialog.dismiss();
                                setAdapter(videoResponseModel);
                            } else {
                                dialog.dismiss();
                                commonUtils.snackbar(coordinatorLayout, videoResponseModel.getMessage());
                            }
                        } else {
                            dialog.dismiss();
                            commonUtils.snackbar(coordinatorLayout, videoResponseModel.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        commonUtils.errorToast();
                    }
                }

                @Override
                public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                    dialog.dismiss();
                    commonUtils.errorToast();
                }
            });
        } else {
            // Without a network no request is made, and the list stays as it was.
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Stores the full reply, copies its data into a fresh list and builds a new adapter on that
     * copy; each call replaces the previous adapter.
     */
    private void setAdapter(VideoResponseModel videoResponseModel) {
        this.videoResponseModel = videoResponseModel;
        videoArrayList = new ArrayList<>();
        videoArrayList.addAll(videoResponseModel.getData());
        adapter = new VideoAdapter(getActivity(), videoArrayList);
        rvVideos.setAdapter(adapter);
    }
}
