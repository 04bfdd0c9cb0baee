/*
 * Shows the home dashboard in the host activity's fragment_holder. It has two tiles that swap in
 * the projects screen or the broker inventory screen, and a property search panel that is shown
 * only when the stored user type is "Broker". For that panel, onCreateView fetches the city list,
 * picking a city fetches that city's builders, and Submit passes the chosen city and the optional
 * builder as arguments to SearchPropertyFragment. Both spinners keep a "Select ..." placeholder at
 * index 0, so spinner index n maps to entry n-1 of cityResponseList or buildersResponseList. Each
 * list must therefore be replaced together with its spinner items. One loader dialog, created in
 * onCreateView, is shown and dismissed around each network call.
 */
package com.transaction.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.BrokerAndBrokerSalesFragment;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.BuilderListByCityModel;
import com.transaction.getset.GetCityListModel;
import com.transaction.getset.GetPaymentPlanModel;
import com.transaction.getset.GetProjectModel;
import com.transaction.global.GlobalLog;
import com.transaction.ui.InventoryDashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends AbstractFragment {

    private static final String TAG = DashboardFragment.class.getSimpleName();
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.spnrSelectBuilder)
    MaterialSpinner spnrSelectBuilder;
    @BindView(R.id.relSearchProperty)
    RelativeLayout relSearchProperty;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.spnrSelectCity)
    MaterialSpinner spnrSelectCity;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.linPriceCalculator)
    LinearLayout linPriceCalculator;
    @BindView(R.id.linInventoryDetail)
    LinearLayout linInventoryDetail;
    Unbinder unbinder;
    String PROJECT_ID, PLAN_ID;
    String userType;

    private Dialog dialog;
    /**
     * Set only when the stored user type equals "Broker", ignoring case. It decides whether the
     * search panel is shown and whether cities are fetched at all.
     */
    boolean isBuilder = false;
    List<GetProjectModel.Data> projectsResponseList = new ArrayList<>();
    List<GetPaymentPlanModel.Data> paymentResponseList = new ArrayList<>();
    List<String> unitsResponseList = new ArrayList<>();
    List<String> unitsResponseList2 = new ArrayList<>();
    /**
     * Replaced by each non-empty city response. Entry i backs spinner index i+1 because index 0 is
     * the "Select City" placeholder.
     */
    List<GetCityListModel> cityResponseList = new ArrayList<>();
    /**
     * Replaced by each successful builder response. Entry i backs builder spinner index i+1, and
     * getProjectDetails reads it with that offset.
     */
    private List<BuilderListByCityModel> buildersResponseList = new ArrayList<>();

    FragmentListener fragmentListener;

    public DashboardFragment() {
        super();
    }

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static DashboardFragment getFragment() {
        return (new DashboardFragment());
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle(getString(R.string.app_name));

        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The loader must exist before getCityList runs below, because that call shows it at once.
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        // Binding has to happen before any @BindView field is touched in the rest of this method.
        unbinder = ButterKnife.bind(this, rootView);

        // The placeholder, the error image and the loaded image are all the same drawable, so the
        // background looks the same whether or not the load succeeds.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.splash_bg).error(R.drawable.splash_bg).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Glide.with(getActivity()).load(R.drawable.splash_bg).apply(options).into(imgBackground);
        // "user.type" is written to shared preferences by EmailLoginFragment after a successful
        // login.
        userType = sharedPref.getDataFromPref("user.type");
        Log.e("userType",userType);
        // For example, "BROKER" or "broker" sets isBuilder and leaves userType as it was, while
        // "Builder" becomes "builder" and isBuilder stays false.
        if (userType.equalsIgnoreCase("Broker")) {
            isBuilder = true;
        } else {
            userType = userType.toLowerCase();
        }
        if (isBuilder) {
            relSearchProperty.setVisibility(View.VISIBLE);
            // Cities are requested only for brokers. For every other user, cityResponseList stays
            // empty and the panel stays hidden.
            getCityList();
        } else {
            relSearchProperty.setVisibility(View.GONE);
        }

        spnrSelectCity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Choosing the placeholder only moves the builder spinner back to its own
                // placeholder; the builder items and list loaded earlier are kept.
                if (position == 0) {
                    spnrSelectBuilder.setSelectedIndex(0);
                } else {
                    loadBuilders();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProjectDetails();
            }
        });

        linPriceCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectsFragment projectsFragment = ProjectsFragment.getFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace removes whatever occupies fragment_holder, and nothing is added to the
                // back stack. commitAllowingStateLoss lets this commit even after the activity
                // state has been saved, but the change may then be lost on restore.
                fragmentTransaction.replace(R.id.fragment_holder, projectsFragment, "my_project");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        linInventoryDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrokerAndBrokerSalesFragment brokerAndBrokerSalesEmployeeFragment = BrokerAndBrokerSalesFragment.getFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Same swap as the price calculator tile, using the "builder_sales" tag.
                fragmentTransaction.replace(R.id.fragment_holder, brokerAndBrokerSalesEmployeeFragment, "builder_sales");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        return rootView;
    }

    /**
     * Reached only from the city listener with a selected index of 1 or more. For example, index 3
     * reads cityResponseList.get(2).
     */
    private void loadBuilders() {
        Integer selectedIndex = spnrSelectCity.getSelectedIndex();
        // index 0 of the spinner is the "Select City" placeholder
        String city_id = cityResponseList.get(selectedIndex - 1).getCityCode();
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());

            // The loader shown above is dismissed in both callbacks, so it never outlives the
            // request.
            Call<List<BuilderListByCityModel>> call = sbAppInterface.getBuilderByCity(city_id);
            call.enqueue(new Callback<List<BuilderListByCityModel>>() {
                @Override
                public void onResponse(Call<List<BuilderListByCityModel>> call, Response<List<BuilderListByCityModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // Replacing the list before rebuilding the spinner keeps builder index n
                        // lined up with entry n-1 for getProjectDetails.
                        buildersResponseList = response.body();

                        // One extra slot holds the placeholder. With two builders the items are
                        // {"Select Builder", name0, name1}.
                        String[] builders = new String[buildersResponseList.size() + 1];
                        builders[0] = "Select Builder";
                        for (int i = 0; i < buildersResponseList.size(); i++) {
                            builders[i + 1] = buildersResponseList.get(i).getUserorgname();
                        }
                        for (int i = 0; i < builders.length; i++)
                            Log.e(TAG, "onResponse: " + builders[i]);
                        spnrSelectBuilder.setItems(builders);
                    } else
                        commonUtils.snackbar(constraintLayout, "The builder is not assigned");
                }

                @Override
                public void onFailure(Call<List<BuilderListByCityModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * A city is required and a builder is optional. For example, city index 2 with builder index 0
     * sends city_id = cityResponseList.get(1).getCityCode() and builder_id = "".
     */
    public void getProjectDetails() {
        if (commonUtils.isNetworkAvailable()) {
            if (spnrSelectCity.getSelectedIndex() == 0) {
                Toast.makeText(getActivity(), "Please select city", Toast.LENGTH_SHORT).show();
            } else {
                String builderId = "";
                if (spnrSelectBuilder.getSelectedIndex() > 0)
                    builderId = buildersResponseList.get(spnrSelectBuilder.getSelectedIndex() - 1).getId();

                Bundle bundle = new Bundle();
                bundle.putString("builder_id",builderId);
                bundle.putString("city_id",cityResponseList.get(spnrSelectCity.getSelectedIndex()-1).getCityCode());
                SearchPropertyFragment fragobj = new SearchPropertyFragment();
                fragobj.setArguments(bundle);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                // With flags 0, this pops every entry above the most recent entry named after
                // SearchPropertyFragment and leaves that entry on top. If one exists, the earlier
                // search screen returns with its old arguments, and the new bundle is dropped.
                final boolean fragmentPopped = fm.popBackStackImmediate(fragobj.getClass().getName(), 0);

                if (!fragmentPopped) {
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // The back stack entry is named after the class so that the pop above can find
                    // it on a later submit. add, not replace, keeps the dashboard underneath.
                    fragmentTransaction.addToBackStack(fragobj.getClass().getName());
                    fragmentTransaction.add(R.id.fragment_holder, fragobj);
                    fragmentTransaction.commit();
                }
            }
        } else {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Runs once from onCreateView, and only for brokers.
     */
    private void getCityList() {
        if (commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog, getActivity());

            Call<List<GetCityListModel>> call = sbAppInterface.getCityList();
            call.enqueue(new Callback<List<GetCityListModel>>() {
                @Override
                public void onResponse(Call<List<GetCityListModel>> call, Response<List<GetCityListModel>> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    // An unsuccessful response only dismisses the loader and leaves the spinner
                    // unchanged.
                    if (response.isSuccessful()) {
                        List<GetCityListModel> cityListModel = response.body();
                        // A null or empty body shows the no-city message and keeps the previous
                        // list and spinner items.
                        if (cityListModel != null && cityListModel.size() > 0) {
                            cityResponseList = cityListModel;
                            // For example, three cities give four items, with "Select City" at
                            // index 0.
                            String[] cityNames = new String[cityResponseList.size() + 1];
                            cityNames[0] = "Select City";
                            for (int i = 0; i < cityResponseList.size(); i++) {
                                cityNames[i + 1] = cityResponseList.get(i).getCityName();
                            }
                            spnrSelectCity.setItems(cityNames);
                        } else
                            commonUtils.snackbar(constraintLayout, getString(R.string.msg_no_city));
                    }
                }

                @Override
                public void onFailure(Call<List<GetCityListModel>> call, Throwable t) {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionToast();
        }
    }
}
