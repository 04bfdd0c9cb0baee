package com.transaction.fragment.inventoryDetailsFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.BuilderMessageAdapter;
import com.transaction.model.BuilderMessageResponseModel;
import com.transaction.ui.InventoryDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The builders' messages to the user (getBuilderMessage), listed with BuilderMessageAdapter;
 * a tapped message opens DetailedBuilderMessageActivity. The list reloads on return, so a message
 * read there shows as read.
 */
public class BuilderMessageFragment extends AbstractFragment {

    RecyclerView rvBuilderMessage;

    public static BuilderMessageFragment getFragment() {
        return new BuilderMessageFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_builder_message, container, false);
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle(getString(R.string.lib_builder_messages));
        rvBuilderMessage = view.findViewById(R.id.rvBuilderMessage);
        rvBuilderMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBuilderMessages();
    }

    private void getBuilderMessages() {
        if (!commonUtils.isNetworkAvailable()) {
            commonUtils.internetConnectionToast();
            return;
        }
        String userID = sharedPref.getDataFromPref("user.id");
        String userType = sharedPref.getDataFromPref("user.type");
        sbAppInterface.getBuilderMessage(userID, userType).enqueue(new Callback<BuilderMessageResponseModel>() {
            @Override
            public void onResponse(Call<BuilderMessageResponseModel> call, Response<BuilderMessageResponseModel> response) {
                if (response.body() != null && response.body().getData() != null) {
                    rvBuilderMessage.setAdapter(new BuilderMessageAdapter(getActivity(), response.body().getData(), userID));
                }
            }

            @Override
            public void onFailure(Call<BuilderMessageResponseModel> call, Throwable t) {
                commonUtils.errorToast();
            }
        });
    }
}
