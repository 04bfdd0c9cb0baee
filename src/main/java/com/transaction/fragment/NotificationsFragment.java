/*
 * Shows the logged-in user's reminders as a list. On view creation it sets up a RecyclerView with
 * an empty adapter and then posts the stored user id as multipart form data, with a loader shown.
 * A JSON reply with code 1 has its data array parsed by Gson into NotificationResponse objects,
 * and a new adapter built from them replaces the empty one. Other codes show the server message as
 * a toast, and every outcome closes the loader.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.NotificationAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.global.MyDebug;
import com.transaction.model.NotificationResponse;
import com.transaction.networking.BaseHttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsFragment extends AbstractFragment {

    private NotificationAdapter adapter;
    private ArrayList<NotificationResponse> data;
    private RecyclerView recyclerView;
    private Dialog dialog;
    /**
     * Factory that returns a new instance with no arguments set.
     */
    public static NotificationsFragment getFragment(){
        return new NotificationsFragment();
    }
    FragmentListener fragmentListener;
    String userId="";

    public void setFragmentListener(FragmentListener fragmentListener){
        this.fragmentListener=fragmentListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);

        // The loader has to exist before initViews, because initViews ends in getNotifications,
        // which shows it straight away.
        dialog=commonUtils.createCustomLoader(getActivity(),false);
        initViews(rootView);
        return rootView;
    }


    private void initViews(View rootview) {
        recyclerView = (RecyclerView)rootview.findViewById(R.id.card_recycler_view1);

        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootview.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Starts with null data so the list appears empty. Loaded rows later arrive through a new
        // adapter rather than through this one.
        adapter = new NotificationAdapter(getContext(),null);
        recyclerView.setAdapter(adapter);

        getNotifications();
    }

    private void getNotifications(){
    // The user id is read from preferences on each call and sent as the user_id form field.
    userId= sharedPref.getDataFromPref("user.id");
        commonUtils.showCustomDialog(dialog,getActivity());

        RequestBody formData;
        formData = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId)
                .build();
        String requestUrl = "https://api.backend.example/servicesv4/getReminderDataByUserId";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        // The listener's onFailure only closes the loader, so a failed request leaves the list
        // empty with no message.
        baseHttpClient.doMultiPart(requestUrl,formData,new BaseHttpClient.TaskCompleteListener<String>(){
            @Override
            public void onFailure()
            {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object)
            {
                // A reply after the user left only closes the loader.
                if (getActivity() == null) {
                    commonUtils.dismissCustomDialog(dialog);
                    return;
                }
                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj =new JSONObject(object);
                    // getInt throws JSONException when code is missing or not numeric, which leads
                    // to the catch block and closes the loader.
                    int code = jobj.getInt("code");

                    if(code == 1) {
                        commonUtils.dismissCustomDialog(dialog);

                        JSONArray jsonArray = jobj.getJSONArray("data");

                        // The TypeToken carries the element type so Gson builds
                        // NotificationResponse objects. For a List type Gson creates an ArrayList,
                        // which this assignment needs.
                        ArrayList<NotificationResponse> movieList = new Gson().fromJson(String.valueOf(jsonArray),
                                new TypeToken<List<NotificationResponse>>() {
                                }.getType());

                        // The parsed list is copied into the data field before the new adapter is
                        // built from it.
                        data = new ArrayList<NotificationResponse>(movieList);

                        adapter = new NotificationAdapter(getContext(),data);

                        recyclerView.setAdapter(adapter);

                    }
                    else {
                        // getActivity() is known to be non-null here because of the check at the
                        // top of onSuccess.
                        Toast.makeText(getActivity(), jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }
                } catch (JSONException e1) {
                    // A malformed reply is only logged and the loader closed, so the list stays as
                    // it was.
                    e1.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }

            }
        });

    }}
