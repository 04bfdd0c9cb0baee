/*
 * Fills a read-only lead detail screen from the lead model held by LeadDetailActivity. After the
 * view is created it binds the text views and takes the activity's model. If a model is present it
 * copies each detail string into its view and shows the creation date reformatted for display. The
 * bindings are released in onDestroyView.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.ui.LeadDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LeadDetailFragment extends AbstractFragment
{
    private static final String TAG = "LeadDetailFragment";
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
    @BindView(R.id.txtLeadType)
    TextView txtLeadType;
    @BindView(R.id.txtPropertyLocation)
    TextView txtPropertyLocation;
    @BindView(R.id.txtProjectName)
    TextView txtProjectName;
    @BindView(R.id.txtBudget)
    TextView txtBudget;
    @BindView(R.id.txtSourceOfLead)
    TextView txtSourceOfLead;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtCreatedDateValue)
    TextView txtCreatedDateValue;

    Unbinder unbinder;
    View view;
    Dialog dialog;
    LeadDetailDataModel leadDetailDataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_lead_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView()
    {
        // Binding comes first because populateData writes to bound views that are null until now.
        unbinder = ButterKnife.bind(this, view);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // The model is read only once, so the screen shows the data as it was when the view was
        // created.
        leadDetailDataModel = ((LeadDetailActivity) getActivity()).getLeadDataModel();
        // Without a model the views keep whatever text the layout gives them.
        if (leadDetailDataModel != null)
        {
            populateData();
        }
    }

    private void populateData()
    {
        // Requires getData() and its lead details to be non-null; the caller checks only the model
        // itself.
        LeadDetailDataModel.LeadDetailsData leadDetailsData = leadDetailDataModel.getData().getLeadDetailsData();
        txtName.setText(leadDetailsData.getName());
        txtMobile.setText(leadDetailsData.getMobile());
        txtEmail.setText(leadDetailsData.getEmail());
        txtPropertyType.setText(leadDetailsData.getPropertyType());
        txtLeadType.setText(leadDetailsData.getLeadType());
        txtPropertyLocation.setText(leadDetailsData.getPropertyLocation());
        txtProjectName.setText(leadDetailsData.getProjectName());
        txtBudget.setText(leadDetailsData.getBudget());
        txtSourceOfLead.setText(leadDetailsData.getSourceOfLead());
        txtComments.setText(leadDetailsData.getComments());

        // The stored timestamp is converted to a 12-hour display: for example an hour of 14
        // becomes 02 with PM, and the month number becomes the short month name in the default
        // locale.
        txtCreatedDateValue.setText(getFormattedDate(leadDetailsData.getLeadCreationDate()));

    }

    /**
     * Converts text in the pattern "yyyy-MM-dd HH:mm:ss" into "dd MMM yyyy, hh:mm a", using the
     * default locale and time zone. Null or unparseable input yields an empty string instead of an
     * exception.
     */
    private String getFormattedDate(String strCurrentDate)
    {
        String date = "";
        try
        {
            // DateFormat.parse reads from the start of the text and may ignore trailing characters
            // after the seconds field.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = format.parse(strCurrentDate);

            // hh is the 12-hour clock and a the AM/PM marker; the object is reused only for this
            // second pattern.
            format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = format.format(newDate);
        } catch (Exception e)
        {
            // an unparseable date is shown as empty text
        }
        return date;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the bind in initView; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
