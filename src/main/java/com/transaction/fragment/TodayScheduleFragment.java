/*
 * Lets the user pick themselves ("All") or a team member from a spinner and shows that person's
 * schedule for today. onCreateView binds the views, sets up the list and requests the team. When
 * the team arrives, the spinner gets its adapter and this fragment as its listener, and each
 * selection triggers a schedule request for that user id. A request counter lets only the newest
 * schedule response update the list, and responses that arrive after the view is destroyed are
 * dropped.
 */
package com.transaction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.TodaysAppointmentRVAdapter;
import com.transaction.model.TeamUserApiDataModel;
import com.transaction.model.TeamUserApiModel;
import com.transaction.model.TodayScheduleApiModel;
import com.transaction.model.TodaySchedulePostBody;
import com.transaction.model.UserModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayScheduleFragment extends AbstractFragment implements AdapterView.OnItemSelectedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.slab_spinner)
    AppCompatSpinner slabSpinner;
    @BindView(R.id.todays_appointment_rv)
    RecyclerView todaysAppointmentRV;

    View view;
    String selectedSlab = "Slab1";
    /**
     * Holds the spinner's entries in adapter order, so a spinner position is also an index into
     * this list.
     */
    private ArrayList<TeamUserApiDataModel> teamUserApiDataModelArrayList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Counts schedule requests; each response compares its own number with this value to tell
     * whether it is still the latest.
     */
    private int appointmentRequest;

    public TodayScheduleFragment() {
        // Required empty public constructor
    }

    public static TodayScheduleFragment newInstance(String param1, String param2) {
        TodayScheduleFragment fragment = new TodayScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_today_schedule, container, false);
        // The Unbinder is kept so the views are unbound in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The layout manager is set before any adapter exists, so the RecyclerView can lay out
        // rows as soon as the first schedule arrives.
        recyclerView();
        fetchTeams();
        return view;
    }

    /**
     * Skips the request when no user id is stored. Otherwise it posts the id and, on code 1, fills
     * the spinner with "All" followed by the returned team members.
     */
    private void fetchTeams() {
        if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
            String userID = sharedPref.getDataFromPref("user.id");
            UserModel userModel = new UserModel();
            userModel.setUserId(userID);


            Call<TeamUserApiModel> call = sbAppInterface.geTodayTeams(userModel);
            call.enqueue(new Callback<TeamUserApiModel>() {
                @Override
                public void onResponse(Call<TeamUserApiModel> call, Response<TeamUserApiModel> response) {
                    Log.e("Sdsdd", response.toString());
                    // After onDestroyView the bound views are null, so a late response must stop
                    // here before it touches slabSpinner.
                    if (getView() == null) return;
                    if (response.body() != null && response.body().getCode() == 1) {
                        // "All" entry stands for the logged-in user's own id
                        TeamUserApiDataModel teamUserApiDataModel = new TeamUserApiDataModel();
                        teamUserApiDataModel.setUserid(userID);
                        teamUserApiDataModel.setName("All");

                        teamUserApiDataModelArrayList = response.body().getTeamUserApiDataModelArrayList();

                        // Inserting at index 0 makes "All" the first entry and therefore the
                        // spinner's initial selection.
                        teamUserApiDataModelArrayList.add(0, teamUserApiDataModel);
                        // ArrayAdapter shows each entry's toString() as its row text.
                        ArrayAdapter<TeamUserApiDataModel> arrayAdapter = new ArrayAdapter<TeamUserApiDataModel>(
                                requireContext(),
                                android.R.layout.simple_spinner_item,
                                teamUserApiDataModelArrayList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        slabSpinner.setAdapter(arrayAdapter);

                        // The listener is set after the adapter. A Spinner reports its initial
                        // selection, so position 0 ("All") loads the user's own schedule without a
                        // tap.
                        slabSpinner.setOnItemSelectedListener(TodayScheduleFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<TeamUserApiModel> call, Throwable t) {
                    Log.e("Sdsdd", t.toString());
                }
            });

        }

    }

    /**
     * Posts the chosen user id and shows the returned rows. The stored-id check only requires that
     * someone is logged in; the id sent is the one passed in.
     */
    private void fetchTodayAppointmentReport(String userid) {
        if (!sharedPref.getDataFromPref("user.id").isEmpty()) {
            TodaySchedulePostBody todaySchedulePostBody = new TodaySchedulePostBody();
            todaySchedulePostBody.setUserId(userid);

            // Example: choosing A sends request 1 and then choosing B sends request 2. If A's
            // reply arrives last, 1 differs from 2 and it is ignored, so the list keeps B's rows.
            final int request = ++appointmentRequest;
            Call<TodayScheduleApiModel> call = sbAppInterface.todaySchedule(todaySchedulePostBody);
            call.enqueue(new Callback<TodayScheduleApiModel>() {
                @Override
                public void onResponse(Call<TodayScheduleApiModel> call, Response<TodayScheduleApiModel> response) {
                    if (getView() == null || request != appointmentRequest) return;
                    // A response with no body, or with any code other than 1, leaves the list as
                    // it was.
                    if (response.body() != null && response.body().getCode() == 1) {
                        // An empty or missing list clears the previous adapter and its rows.
                        if (response.body().getScheduleApiDataModelArrayList() != null && response.body().getScheduleApiDataModelArrayList().size() > 0) {
                            TodaysAppointmentRVAdapter todaysAppointmentRVAdapter = new TodaysAppointmentRVAdapter(requireActivity(),
                                    response.body().getScheduleApiDataModelArrayList());
                            todaysAppointmentRV.setAdapter(todaysAppointmentRVAdapter);
                        } else {
                            todaysAppointmentRV.setAdapter(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodayScheduleApiModel> call, Throwable t) {
                    Log.e("ssss", t.toString());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding can run only once per bind and a second call throws, so it must stay paired
        // with the bind in onCreateView.
        unbinder.unbind();
    }

    private void recyclerView() {
        todaysAppointmentRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        todaysAppointmentRV.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i maps straight into teamUserApiDataModelArrayList because the adapter was
        // built from that same list.
        fetchTodayAppointmentReport(teamUserApiDataModelArrayList.get(i).getUserid());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
