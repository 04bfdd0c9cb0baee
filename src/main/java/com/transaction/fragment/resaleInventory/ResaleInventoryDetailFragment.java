/*
 * Fills the detail page of the resale screen with one record. After the view is created, initView
 * binds the fields, sets up a three-column image grid and creates a loader. It then takes the
 * record from the host ResaleInventoryDetailActivity and writes its fields into text views, adding
 * an image adapter only when the record has images. onDestroyView releases the bindings made in
 * initView.
 */
package com.transaction.fragment.resaleInventory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.ImageGalleryAdapter;
import com.transaction.getset.ResaleListResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResaleInventoryDetailFragment extends AbstractFragment {

    private static final String TAG = "ResaleInventoryDetailFragment";

    /**
     * Bound to the root ConstraintLayout despite its name.
     */
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout coordinatorLayout;

    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtMobile)
    TextView txtMobile;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtPropertyType)
    TextView txtPropertyType;
    @BindView(R.id.txtPropertyTypeOption)
    TextView txtPropertyTypeOption;
    @BindView(R.id.txtPropertyFor)
    TextView txtPropertyFor;
    @BindView(R.id.txtPropertyLocation)
    TextView txtPropertyLocation;
    @BindView(R.id.txtProjectName)
    TextView txtProjectName;
    @BindView(R.id.txtBudget)
    TextView txtBudget;
    @BindView(R.id.txtSourceOfLead)
    TextView txtSourceOfLead;

    @BindView(R.id.txtCreatedDateValue)
    TextView txtCreatedDateValue;
    @BindView(R.id.txtSuperArea)
    TextView txtSuperArea;
    @BindView(R.id.recyclerImageview)
    RecyclerView recyclerImageview;



    Dialog dialog;
    Unbinder unbinder;
    /**
     * Taken from the host activity in initView; null when the activity received no record.
     */
    ResaleListResponseModel.Data resaleData;
    /**
     * Root view saved in onViewCreated so initView can bind against it.
     */
    View view;

    /**
     * Created only when the record has at least one image.
     */
    ImageGalleryAdapter galleryAdapter;

    public static ResaleInventoryDetailFragment newInstance() {
        ResaleInventoryDetailFragment fragment = new ResaleInventoryDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_resale_inventory_detail, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        // The unbinder is kept so that onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        // LinearLayoutManager.VERTICAL has the same value as the staggered manager's own VERTICAL,
        // so the grid scrolls vertically in three columns.
        recyclerImageview.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        dialog = commonUtils.createCustomLoader(getActivity(),false);
        // The host must be ResaleInventoryDetailActivity, otherwise this cast throws
        // ClassCastException.
        resaleData = ((ResaleInventoryDetailActivity)
                getActivity()).getLeadDataModel();
        if (resaleData != null) {
            populateData(resaleData);
            // A null or empty image list sets no adapter, so the grid stays empty.
            if (resaleData.getImages() != null  && resaleData.getImages().size() > 0){
                galleryAdapter = new ImageGalleryAdapter(getContext(),resaleData.getImages());
                recyclerImageview.setAdapter(galleryAdapter);
            }
        }
    }

    private void populateData(ResaleListResponseModel.Data leadDetailsData) {
        txtName.setText(leadDetailsData.getName());
        txtMobile.setText(leadDetailsData.getMobile());
        txtEmail.setText(leadDetailsData.getEmail());
        txtPropertyFor.setText(leadDetailsData.getPropertyFor());
        txtPropertyType.setText(leadDetailsData.getPropertyType());
        txtPropertyTypeOption.setText(leadDetailsData.getPropertyTypeOption());
        txtPropertyLocation.setText(leadDetailsData.getLocality());
        txtProjectName.setText(leadDetailsData.getProjectName());
        txtBudget.setText(leadDetailsData.getPrice());
        // String concatenation turns an area of "1200" and a unit of "sqft" into "1200 sqft"; a
        // null part appears as the text "null".
        txtSuperArea.setText(leadDetailsData.getSuperArea() + " "+ leadDetailsData.getSuperAreaUnit());
        // The source-of-lead view shows the record's address.
        txtSourceOfLead.setText(leadDetailsData.getAddress());
        // An unparsable or null created value shows an empty string.
        txtCreatedDateValue.setText(getFormattedDate(leadDetailsData.getCreated()));
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it as "dd MMM yyyy, hh:mm a", a 12-hour
     * time with an AM/PM marker. A null or unparsable input returns "" instead of throwing.
     */
    private String getFormattedDate(String strCurrentDate) {
        SimpleDateFormat format;
        Date newDate = null;
        String date = "";
        try {
            // Both patterns use the device's default locale for month names and the AM/PM marker;
            // for example, a time of "14:05:00" comes out as "02:05 PM".
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            newDate = format.parse(strCurrentDate);
            format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = format.format(newDate);
        } catch (Exception e) {

        }
        // Still "" whenever parsing or formatting threw, because the catch block swallows the
        // exception.
        return date;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the field bindings when the view is torn down; a fresh view binds again in
        // initView.
        unbinder.unbind();
    }
}
