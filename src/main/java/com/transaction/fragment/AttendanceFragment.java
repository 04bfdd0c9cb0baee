/*
 * Records attendance check-ins and check-outs together with the device's location. On creation it
 * restores the persisted checked-in flag, and when the view is built it obtains location
 * permission and a location fix, keeping the latest fix in mLastLocation. The two buttons call
 * sendCheckInOutData, which posts the user id, coordinates, time and date to the server. On the
 * reply it updates the in-memory flag, writes it back to shared preferences and adjusts the
 * check-in button's alpha. The flag decides which button does anything, so its in-memory and
 * stored copies are always changed together.
 */
package com.transaction.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.global.Utils;
import com.transaction.model.AttendanceCheckInModel;
import com.transaction.model.AttendanceCheckInResponseModel;
import com.transaction.standin.location.FusedLocationProviderClient;
import com.transaction.standin.location.LocationServices;
import com.transaction.ui.InventoryDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends AbstractFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private String userId;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to this
     * fragment's location request.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST = 10;
    @BindView(R.id.check_in_btn)
    Button checkInBtn;
    @BindView(R.id.check_out_btn)
    Button checkOutBtn;
    /**
     * Source of location fixes; created in onCreate and replaced by requestNewLocationData.
     */
    FusedLocationProviderClient mFusedLocationClient;

    /**
     * Latest known position, null until a fix arrives; sendCheckInOutData sends nothing while it
     * is null.
     */
    private Location mLastLocation;
    /**
     * Whether the user is currently checked in; loaded from preferences in onCreate and rewritten
     * after each server reply.
     */
    private boolean isUserCheckedIn = false;
    /**
     * Preference key under which the checked-in flag is stored.
     */
    private String isUserCheckedInStatus = "isUserCheckedIn";
    private FragmentListener fragmentListener;

    /**
     * Loader shown while a check-in or check-out request is in flight.
     */
    Dialog dialog;

    public AttendanceFragment() {
    }

    /**
     * Returns an instance without an arguments bundle.
     */
    public static AttendanceFragment getFragment() {
        return new AttendanceFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Puts both strings into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static AttendanceFragment newInstance(String param1, String param2) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // Read before onCreateView runs, so the view can dim the check-in button for a user who is
        // already checked in.
        isUserCheckedIn = sharedPref.getBoolean(isUserCheckedInStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendance, container, false);
        ButterKnife.bind(this, rootView);
        onClickListener();
        // Called once per view creation. If permission is missing, the request is issued here
        // and the location is fetched once it is granted.
        checkLocationServices();
        // Half alpha marks check-in as already used; a successful check-out restores it to 1.
        if(isUserCheckedIn)
            checkInBtn.setAlpha(0.5f);
        // Clicks can only arrive after onCreateView returns, so the loader exists before any click
        // reaches sendCheckInOutData.
        dialog = commonUtils.createCustomLoader(requireActivity(), false);
        ((InventoryDashBoardActivity)getActivity()).setAppBarTitle("Attendance");

        return rootView;
    }

    /**
     * Starts fetching a location at once when fine-location permission is already held; otherwise
     * it asks for the permission and leaves the fetch to onRequestPermissionsResult.
     */
    private void checkLocationServices(){
        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLastLocation();
        } else {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested. An empty
        // result (request cancelled) or a denial leaves mLastLocation null, so any later click
        // reports the missing location.
        if (requestCode == LOCATION_PERMISSIONS_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastLocation();
        }
    }

    /**
     * Single callback instance used for update requests; it overwrites mLastLocation with the
     * newest fix it receives.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            mLastLocation = locationResult.getLastLocation();
        }
    };
    @SuppressLint("MissingPermission")
    private void requestNewLocationData(){
        // This is a one-shot request (setNumUpdates(1)) used only when there is no cached last
        // location. Interval values are in milliseconds.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(5);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        // Obtains a fresh client for this request, replacing the one created in onCreate.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // Updates are delivered on the looper of the calling thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());

    }

    /**
     * Tries the cached last location first and falls back to a one-shot update request when the
     * task's result is null. If no provider is enabled it sends the user to the system location
     * settings instead. Nothing retries afterwards, so a fix is requested again only when the view
     * is recreated or permission is granted.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation(){
        if (isLocationEnabled()) {

            mFusedLocationClient.getLastLocation().addOnCompleteListener(
                    task -> {
                        mLastLocation = task.getResult();
                        if (mLastLocation == null) {
                            requestNewLocationData();
                        }
                    }
            );
        } else {
            Toast.makeText(requireActivity(), "Please turn on your location...", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * True when either the GPS or the network provider is on, so GPS off with network on still
     * counts as enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService( Context.LOCATION_SERVICE );
        return locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) || locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
    }

    /**
     * The checked-in flag makes the two buttons exclusive: check-in sends only while the user is
     * not checked in, and check-out only while they are. Taps on the other button do nothing.
     */
    private void onClickListener(){
        checkInBtn.setOnClickListener(view -> {
            if(isUserCheckedIn)
                return;
            else
                sendCheckInOutData(true);
        });

        checkOutBtn.setOnClickListener(view -> {
            if(isUserCheckedIn) {
                sendCheckInOutData(false);
            }
            else return;
        });
    }

    /**
     * Shows the loader first, and every outcome dismisses it, including the missing-location
     * branch and both callbacks of each request. A true argument sends a check-in and false a
     * check-out; both build the same model type and differ only in which time field is set and
     * which endpoint is called.
     */
    private void sendCheckInOutData(boolean isCheckedIn){
        commonUtils.showCustomDialog(dialog,requireActivity());
        if(mLastLocation != null) {
            // The user id is read from preferences on every send rather than cached.
            userId = sharedPref.getDataFromPref("user.id");
            // The callbacks toast through the application context because requireActivity() throws
            // once the fragment is detached, which can happen before the reply arrives.
            final Context appContext = requireActivity().getApplicationContext();
            if (isCheckedIn) {
                AttendanceCheckInModel attendanceCheckInModel = new AttendanceCheckInModel();
                attendanceCheckInModel.setUserId(userId);
                attendanceCheckInModel.setLatitude(mLastLocation.getLatitude());
                attendanceCheckInModel.setLongitude(mLastLocation.getLongitude());
                attendanceCheckInModel.setCheckinTime(Utils.getCurrentTime1());
                attendanceCheckInModel.setCurrentDate(Utils.getCurrentDate());

                Call<AttendanceCheckInResponseModel> call = sbAppInterface.checkIn(attendanceCheckInModel);
                call.enqueue(new Callback<AttendanceCheckInResponseModel>() {
                    @Override
                    public void onResponse(Call<AttendanceCheckInResponseModel> call, Response<AttendanceCheckInResponseModel> response) {
                        Log.e("sss", response.toString());
                        commonUtils.dismissCustomDialog(dialog);
                        if (response.body() != null) {
                            // Only an exact, case-sensitive message of Success counts; any other
                            // message keeps the user checked out. A null body, for example on a
                            // non-2xx reply, changes neither the flag nor the button and shows no
                            // toast.
                            if (response.body().getMessage().equals("Success")) {
                                checkInBtn.setAlpha(0.5f);
                                isUserCheckedIn = true;
                                sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                                Toast.makeText(appContext, "Check In Successfully done", Toast.LENGTH_SHORT).show();
                            } else {
                                isUserCheckedIn = false;
                                sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                                Toast.makeText(appContext, "Check In Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceCheckInResponseModel> call, Throwable t) {
                        Log.e("sss", t.toString());
                        commonUtils.dismissCustomDialog(dialog);
                        // A network or conversion failure leaves the user recorded as checked out,
                        // so check-in stays available.
                        isUserCheckedIn = false;
                        sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                        Toast.makeText(appContext, "Check In Failed", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                AttendanceCheckInModel attendanceCheckInModel = new AttendanceCheckInModel();
                attendanceCheckInModel.setUserId(userId);
                attendanceCheckInModel.setLatitude(mLastLocation.getLatitude());
                attendanceCheckInModel.setLongitude(mLastLocation.getLongitude());
                attendanceCheckInModel.setCheckoutTime(Utils.getCurrentTime1());
                attendanceCheckInModel.setCurrentDate(Utils.getCurrentDate());

                Call<AttendanceCheckInResponseModel> call = sbAppInterface.checkOut(attendanceCheckInModel);
                call.enqueue(new Callback<AttendanceCheckInResponseModel>() {
                    @Override
                    public void onResponse(Call<AttendanceCheckInResponseModel> call, Response<AttendanceCheckInResponseModel> response) {
                        Log.e("sss", response.toString());
                        commonUtils.dismissCustomDialog(dialog);
                        if (response.body() != null) {
                            if (response.body().getMessage().equals("Success")) {
                                // Restores full alpha so the check-in button looks usable again.
                                checkInBtn.setAlpha(1f);
                                isUserCheckedIn = false;
                                sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                                Toast.makeText(appContext, "Check Out Successfully done", Toast.LENGTH_SHORT).show();
                            } else {
                                // A rejected check-out keeps the user checked in, so check-out can
                                // be tried again.
                                isUserCheckedIn = true;
                                sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                                Toast.makeText(appContext, "Check Out Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceCheckInResponseModel> call, Throwable t) {
                        Log.e("sss", t.toString());
                        isUserCheckedIn = true;
                        sharedPref.setBoolean(isUserCheckedInStatus,isUserCheckedIn);
                        commonUtils.dismissCustomDialog(dialog);
                        Toast.makeText(appContext, "Check Out Failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else{
            // No fix yet: the loader shown above is closed at once and nothing is sent.
            commonUtils.dismissCustomDialog(dialog);
            Toast.makeText(requireActivity(),"Location Missing",Toast.LENGTH_SHORT).show();
        }
    }
}
