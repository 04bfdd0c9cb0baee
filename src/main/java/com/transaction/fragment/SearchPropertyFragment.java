/*
 * Shows a searchable list of properties from a remote search for a builder, a city and the stored
 * user, and lets the user act on each row. The list is fetched when the view is created and again
 * on pull-to-refresh, and typed search text goes to the adapter's filter. The adapter sends row
 * taps back here to open a project detail screen, join a project as a channel partner, show
 * contact details, or collect a name, date and time for a client visit. Contact data from a join
 * reply is written into the shared result list, so a later contact tap can show it without another
 * request. The date and time pickers fill shared fields that the visit request reads afterwards.
 */
package com.transaction.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.adapter.SearchPropertyAdapter;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.getset.ArrangeClientResponseModel;
import com.transaction.getset.JoinAsChannelPartnerResponseModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.Utils;
import com.transaction.listners.SearchPropertyListButtonClickListener;
import com.transaction.model.SearchPropertyResponseModel;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.SearchProjectDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter reports each row's button taps through SearchPropertyListButtonClickListener,
 * passing along that row's model.
 */
public class SearchPropertyFragment extends AbstractFragment implements SearchPropertyListButtonClickListener {
    private static final String TAG = "SearchPropertyFragment";
    /**
     * Search filter taken from the arguments. It stays null when the fragment has no arguments;
     * otherwise a missing key becomes an empty string.
     */
    private String builder_id;
    private String city_id;
    /**
     * Picked day of month, where 0 means no date has been picked in the open visit popup. The
     * pickers write day, month, year, hour and minute, and the visit request reads them.
     */
    int day;
    private Dialog dialog;
    FragmentListener fragmentListener;
    /**
     * -1 means no time has been picked. The time picker sets it to a value from 0 to 23.
     */
    int hour = -1;
    /**
     * Holds the latest join reply. It is read only inside the callback that sets it.
     */
    JoinAsChannelPartnerResponseModel joinAsChannelPartnerResponseModel;
    private SearchPropertyAdapter mAdapter;
    int minute;
    int month;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Current search results, replaced on every successful search. Join replies change its items
     * in place.
     */
    List<SearchPropertyResponseModel> searchedPropertyList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Points at the date-time label of the visit popup opened most recently.
     * openArrangeClientPopup reassigns it each time it runs.
     */
    TextView txtDateTimeValue;
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    Unbinder unbinder;
    /**
     * Logged-in user id, read from shared preferences in onCreate and sent with the search and
     * join requests.
     */
    private String user_id = "";
    View view;
    int year;

    public static SearchPropertyFragment getFragment() {
        return new SearchPropertyFragment();
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Reads the user id and the search filters, then sets the app bar title. The host must be an
     * InventoryDashBoardActivity, because the activity is cast to that type.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user_id = this.sharedPref.getDataFromPref("user.id");
        ((InventoryDashBoardActivity) getActivity()).setAppBarTitle("Search Result");
        if (getArguments() != null) {
            // With arguments present, a missing builder or city key becomes an empty string, so
            // the search request never sends null for them.
            this.builder_id = getArguments().getString("builder_id") == null ? "" : getArguments().getString("builder_id");
            this.city_id = getArguments().getString("city_id") != null ? getArguments().getString("city_id") : "";
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_search_project_list, container, false);
        // Binding here makes the annotated view fields usable before the touch listener below is
        // set and the first search starts.
        this.unbinder = ButterKnife.bind(this, this.view);
        this.dialog = this.commonUtils.createCustomLoader(getActivity(), false);
        // Touching the collapsed search view expands it. Returning false lets the touch go on to
        // the view's own handling.
        this.searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SearchPropertyFragment.this.searchView.setIconified(false);
                return false;
            }
        });
        // Starts the first search. The request is enqueued, so its reply comes back later through
        // the callback, which checks the bound views for null before using them.
        apiSearchProperty();
        return this.view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    /**
     * Binds the views and creates the loader dialog, keeping this unbinder for onDestroyView. It
     * then sets up the vertical list, pull-to-refresh and live filtering of the results.
     */
    private void initView() {
        this.unbinder = ButterKnife.bind(this, this.view);
        this.dialog = this.commonUtils.createCustomLoader(getActivity(), false);
        // Tells the RecyclerView that its own size doesn't depend on the adapter contents, so item
        // changes don't force a relayout of the list view itself.
        this.recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh runs the whole search again. Every branch of apiSearchProperty,
        // including offline and failure, turns the spinner off.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                SearchPropertyFragment.this.apiSearchProperty();
            }
        });
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // mAdapter is null before the first non-empty result and after an empty one, so
                // typing then does nothing. Returning false keeps the SearchView's default
                // handling.
                if (SearchPropertyFragment.this.mAdapter != null) {
                    SearchPropertyFragment.this.mAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Keeps the search view collapsed to an icon when the menu is created.
        this.searchView.setIconifiedByDefault(true);
    }

    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, the search view is collapsed again and asks for focus.
        this.searchView.setIconifiedByDefault(true);
        this.searchView.requestFocus();
    }

    /**
     * Fetches results for builder_id, city_id and user_id and rebuilds the adapter from the reply.
     * Offline, it sends nothing and instead stops the refresh spinner and shows a connection
     * snackbar.
     */
    private void apiSearchProperty() {
        if (this.commonUtils.isNetworkAvailable()) {
            Call<List<SearchPropertyResponseModel>> call = this.sbAppInterface.getSearchedPropertyResponse(this.builder_id, this.city_id, this.user_id);
            call.enqueue(new Callback<List<SearchPropertyResponseModel>>() {
                public void onResponse(Call<List<SearchPropertyResponseModel>> call, Response<List<SearchPropertyResponseModel>> response) {
                    // Unbinding sets the bound view fields to null, so each one is checked before
                    // use. A reply that arrives after the view is gone leaves the screen alone.
                    if (SearchPropertyFragment.this.swipeRefreshLayout != null) {
                        SearchPropertyFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                    GlobalLog.e("====" + response.isSuccessful());
                    // An unsuccessful HTTP status leaves the current list, adapter and count text
                    // unchanged.
                    if (response.isSuccessful() && SearchPropertyFragment.this.recyclerView != null) {
                        SearchPropertyFragment.this.searchedPropertyList = response.body();
                        // A null body or an empty list shows the no-result text and clears the
                        // adapter. The query listener checks for that null before filtering.
                        if (SearchPropertyFragment.this.searchedPropertyList == null || SearchPropertyFragment.this.searchedPropertyList.size() <= 0) {
                            SearchPropertyFragment.this.mAdapter = null;
                            SearchPropertyFragment.this.recyclerView.setAdapter(null);
                            SearchPropertyFragment.this.txtResultCount.setText("No Property Found");
                            return;
                        }
                        // The adapter gets this fragment as its listener, which sends row taps to
                        // the onClick methods below.
                        SearchPropertyFragment.this.mAdapter = new SearchPropertyAdapter(SearchPropertyFragment.this.searchedPropertyList, SearchPropertyFragment.this.getActivity(), SearchPropertyFragment.this);
                        SearchPropertyFragment.this.recyclerView.setAdapter(SearchPropertyFragment.this.mAdapter);
                        // Shows the size of the unfiltered reply. For example, three items give "3
                        // Results Found", and filtering doesn't change it.
                        SearchPropertyFragment.this.txtResultCount.setText(SearchPropertyFragment.this.searchedPropertyList.size() + " Results Found");
                    }
                }

                // Network or conversion errors stop the spinner, show a generic error toast and
                // dismiss the loader dialog.
                public void onFailure(Call<List<SearchPropertyResponseModel>> call, Throwable t) {
                    GlobalLog.e(SearchPropertyFragment.TAG, "ERROR : " + t.toString());
                    if (SearchPropertyFragment.this.swipeRefreshLayout != null) {
                        SearchPropertyFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                    SearchPropertyFragment.this.commonUtils.errorToast();
                    SearchPropertyFragment.this.commonUtils.dismissCustomDialog(SearchPropertyFragment.this.dialog);
                }
            });
            return;
        }
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        this.commonUtils.internetConnectionSnackbar(this.rootConstraintLayout);
    }

    /**
     * Joins the stored user to project pId as a channel partner. A reply with a body marks that
     * project's row as joined, copies the returned name, email, mobile and address into it and
     * redraws the list. openContact then decides whether the contact popup opens.
     */
    private void apiJoinAsChannelPartner(final String pId, final boolean openContact) {
        if (this.commonUtils.isNetworkAvailable()) {
            Call<JoinAsChannelPartnerResponseModel> call = this.sbAppInterface.joinAsChannelPartnerResponse(pId, this.user_id);
            call.enqueue(new Callback<JoinAsChannelPartnerResponseModel>() {
                public void onResponse(Call<JoinAsChannelPartnerResponseModel> call, Response<JoinAsChannelPartnerResponseModel> response) {
                    if (SearchPropertyFragment.this.swipeRefreshLayout != null) {
                        SearchPropertyFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        SearchPropertyFragment.this.joinAsChannelPartnerResponseModel = response.body();
                        if (SearchPropertyFragment.this.joinAsChannelPartnerResponseModel != null) {
                            // The row is found by project id, not by position. If a refresh
                            // replaced the list while the request was out and the project is gone,
                            // the index is -1 and the reply is dropped.
                            int index = SearchPropertyFragment.this.getIndexInList(pId);
                            if (index < 0) {
                                return;
                            }
                            SearchPropertyFragment.this.searchedPropertyList.get(index).setJoin_channel_partner_button(true);
                            SearchPropertyFragment.this.searchedPropertyList.get(index).setName(SearchPropertyFragment.this.joinAsChannelPartnerResponseModel.getData().getName());
                            SearchPropertyFragment.this.searchedPropertyList.get(index).setEmail(SearchPropertyFragment.this.joinAsChannelPartnerResponseModel.getData().getEmail());
                            SearchPropertyFragment.this.searchedPropertyList.get(index).setMobile(SearchPropertyFragment.this.joinAsChannelPartnerResponseModel.getData().getMobile());
                            SearchPropertyFragment.this.searchedPropertyList.get(index).setAddress(SearchPropertyFragment.this.joinAsChannelPartnerResponseModel.getData().getAddress());
                            // Redraws every row so the joined state and the new contact data
                            // appear.
                            SearchPropertyFragment.this.mAdapter.notifyDataSetChanged();
                            // The popup opens only when the join was triggered by "view contact".
                            // A plain join just refreshes the list, and so does a join answered
                            // after the user has left the screen.
                            if (openContact && SearchPropertyFragment.this.getActivity() != null) {
                                SearchPropertyFragment.this.openContactPopup(SearchPropertyFragment.this.searchedPropertyList.get(index));
                                return;
                            }
                            return;
                        }
                        // A successful status with no body shows the error toast. An unsuccessful
                        // status shows nothing.
                        SearchPropertyFragment.this.commonUtils.errorToast();
                    }
                }

                public void onFailure(Call<JoinAsChannelPartnerResponseModel> call, Throwable t) {
                    GlobalLog.e(SearchPropertyFragment.TAG, "ERROR : " + t.toString());
                    if (SearchPropertyFragment.this.swipeRefreshLayout != null) {
                        SearchPropertyFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                    SearchPropertyFragment.this.commonUtils.errorToast();
                    SearchPropertyFragment.this.commonUtils.dismissCustomDialog(SearchPropertyFragment.this.dialog);
                }
            });
            return;
        }
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        this.commonUtils.internetConnectionSnackbar(this.rootConstraintLayout);
    }

    /**
     * Scans the list for the first row whose project id equals pId and returns -1 when none
     * matches or no result list has arrived. For ids A, B, C and pId B it returns 1. pId must not
     * be null, since equals is called on it.
     */
    private int getIndexInList(String pId) {
        for (int m = 0; this.searchedPropertyList != null && m < this.searchedPropertyList.size(); m++) {
            if (pId.equals(this.searchedPropertyList.get(m).getProjectId())) {
                return m;
            }
        }
        return -1;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields to null. The request
        // callbacks test some of these fields for null before using them.
        this.unbinder.unbind();
    }

    /**
     * Opens the detail screen for the tapped row, passing its project id, the current city id and
     * the whole row model. putExtra accepts the model because it is Serializable or Parcelable.
     */
    public void onClickCell(View v, SearchPropertyResponseModel searchPropertyResponseModel) {
        Intent i = new Intent(getActivity(), SearchProjectDetailActivity.class);
        i.putExtra("projectId", searchPropertyResponseModel.getProjectId());
        i.putExtra("city_id", this.city_id);
        i.putExtra("searchPropertyResponseModel", searchPropertyResponseModel);
        startActivity(i);
    }

    public void onClickJoinChannelPartner(View v, SearchPropertyResponseModel searchPropertyResponseModel) {
        // A plain join passes false, so the row and list update but no popup opens.
        apiJoinAsChannelPartner(searchPropertyResponseModel.getProjectId(), false);
    }

    public void onClickViewContact(View v, SearchPropertyResponseModel searchPropertyResponseModel) {
        // Cached contact data is shown only when name and mobile are both non-empty. Otherwise the
        // app joins first with openContact true, so the popup opens once the reply fills them in.
        // The "".equals checks come first but can't throw, because "".equals(null) is false.
        if (!"".equals(searchPropertyResponseModel.getName()) && searchPropertyResponseModel.getName() != null && !"".equals(searchPropertyResponseModel.getMobile()) && searchPropertyResponseModel.getMobile() != null) {
            openContactPopup(searchPropertyResponseModel);
        } else {
            apiJoinAsChannelPartner(searchPropertyResponseModel.getProjectId(), true);
        }
    }

    public void onClickArrangeClientVisit(View v, SearchPropertyResponseModel searchPropertyResponseModel) {
        openArrangeClientPopup(searchPropertyResponseModel);
    }

    /**
     * Builds a one-off dialog from the row's contact fields as they are when called. Later changes
     * to the model don't reach an open popup.
     */
    private void openContactPopup(SearchPropertyResponseModel searchPropertyResponseModel) {
        final Dialog mdialog = new Dialog(getActivity());
        mdialog.setContentView(R.layout.view_contact_popup);
        ImageButton ibclose = (ImageButton) mdialog.findViewById(R.id.ib_close);
        TextView txtContactPersonNameValue = (TextView) mdialog.findViewById(R.id.txtContactPersonNameValue);
        TextView txtMobileValue = (TextView) mdialog.findViewById(R.id.txtMobileValue);
        TextView txtEmailValue = (TextView) mdialog.findViewById(R.id.txtEmailValue);
        TextView txtAddressValue = (TextView) mdialog.findViewById(R.id.txtAddressValue);
        txtContactPersonNameValue.setText(searchPropertyResponseModel.getName());
        txtMobileValue.setText(searchPropertyResponseModel.getMobile());
        txtEmailValue.setText(searchPropertyResponseModel.getEmail());
        txtAddressValue.setText(searchPropertyResponseModel.getAddress());
        ibclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        mdialog.show();
    }

    /**
     * Opens the visit form for one project. Tapping the date row hides the keyboard and starts the
     * date picker, which leads into the time picker. Submit checks the name and the picked date
     * and time, then sends the visit request.
     */
    private void openArrangeClientPopup(final SearchPropertyResponseModel searchPropertyResponseModel) {
        final Dialog mdialog = new Dialog(getActivity());
        mdialog.setContentView(R.layout.arrange_client_visit_popup);
        ImageButton ibclose = (ImageButton) mdialog.findViewById(R.id.ib_close);
        final EditText edtName = (EditText) mdialog.findViewById(R.id.edtName);
        LinearLayout linDateTime = (LinearLayout) mdialog.findViewById(R.id.linDateTime);
        // timePicker writes to this field, so only the label of the latest popup shows picked
        // times.
        this.txtDateTimeValue = (TextView) mdialog.findViewById(R.id.txtDateTimeValue);
        this.day = 0;
        this.hour = -1;
        Button btnSubmit = (Button) mdialog.findViewById(R.id.btnSubmit);
        ibclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.hideKeyboard(SearchPropertyFragment.this.getActivity(), edtName);
                mdialog.dismiss();
            }
        });
        linDateTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.hideKeyboard(SearchPropertyFragment.this.getActivity(), edtName);
                SearchPropertyFragment.this.datePicker();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submitting needs a non-blank name and a chosen date and time. The date and time
                // come from the day and hour fields that the pickers fill in. Both fields are reset
                // when the popup opens, so a visit can't be sent before the pickers are used for it.
                if (edtName.getText().toString().trim().length() <= 0 || SearchPropertyFragment.this.day <= 0 || SearchPropertyFragment.this.hour < 0) {
                    // The name error is reported before the date error. An empty name with no date
                    // picked shows only "Please enter name".
                    if (edtName.getText().toString().trim().length() < 1) {
                        Toast.makeText(SearchPropertyFragment.this.getActivity(), "Please enter name", Toast.LENGTH_SHORT).show();
                    } else if (SearchPropertyFragment.this.day < 1 || SearchPropertyFragment.this.hour < 0) {
                        Toast.makeText(SearchPropertyFragment.this.getActivity(), "Please select date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utils.hideKeyboard(SearchPropertyFragment.this.getActivity(), edtName);
                    // The popup closes before the request goes out, so the reply is shown as a
                    // snackbar on the fragment's root layout, not in the form.
                    mdialog.dismiss();
                    SearchPropertyFragment.this.apiArrangeClientVisit(searchPropertyResponseModel.getProjectId(), edtName.getText().toString().trim());
                }
            }
        });
        mdialog.show();
    }

    /**
     * Shows a date picker that opens on today. On a pick it stores the year, a 1-based month and
     * the day, then opens the time picker.
     */
    void datePicker() {
        Calendar c = Calendar.getInstance();
        // MONTH is counted from 0, as the picker expects.
        int cYear = c.get(Calendar.YEAR);
        int cMonth = c.get(Calendar.MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int monthDay) {
                SearchPropertyFragment.this.year = year;
                // The picker gives months counted from 0, while the "MM" pattern used later reads
                // them from 1. The third month arrives as 2 and is stored as 3.
                SearchPropertyFragment.this.month = monthOfYear + 1;
                SearchPropertyFragment.this.day = monthDay;
                SearchPropertyFragment.this.timePicker();
            }
        }, cYear, cMonth, c.get(Calendar.DAY_OF_MONTH));
        // Earlier days can't be picked, but today still can.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a 12-hour time picker that opens on the current time. On a pick it stores the hour
     * from 0 to 23 and the minute, then writes the full date and time to the popup label.
     */
    void timePicker() {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                SearchPropertyFragment.this.hour = hour;
                SearchPropertyFragment.this.minute = minute;
                try {
                    // Fields aren't zero-padded. Hour 14 and minute 7 give a time part "14:7",
                    // which the HH:mm pattern still parses, and format2 shows it as "02:07 PM"
                    // after the month name and day.
                    String strCurrentDate = SearchPropertyFragment.this.day + "/" + SearchPropertyFragment.this.month + "/" + SearchPropertyFragment.this.year + " " + SearchPropertyFragment.this.hour + ":" + SearchPropertyFragment.this.minute;
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    SimpleDateFormat format2 = new SimpleDateFormat("MMM dd,yyyy hh:mm a");
                    String finalDateString = format2.format(format.parse(strCurrentDate));
                    SearchPropertyFragment.this.txtDateTimeValue.setText(finalDateString);
                } catch (Exception e) {
                    // If parsing fails, the label keeps its old text while hour and minute stay
                    // set.
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
    }

    /**
     * Sends a client visit for project pId under the given name, using the date and time stored by
     * the pickers. The server's message or an error is shown as a snackbar on the root layout.
     */
    private void apiArrangeClientVisit(final String pId, String name) {
        if (this.commonUtils.isNetworkAvailable()) {
            String arr_date = "";
            String arr_time = "";
            try {
                // This is the same string that timePicker builds, so the values sent match what
                // the dialog showed. It is split into a date part "dd-MM-yyyy" and a time part
                // "HH:mm" for the request.
                String strCurrentDate = this.day + "/" + this.month + "/" + this.year + " " + this.hour + ":" + this.minute;
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                Date newDate = format.parse(strCurrentDate);
                // Formatting pads the fields, so hour 9 and minute 5 give arr_time "09:05". If
                // parsing fails, both strings stay empty and the request is still sent with them.
                arr_date = new SimpleDateFormat("dd-MM-yyyy").format(newDate);
                arr_time = new SimpleDateFormat("HH:mm").format(newDate);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // Reads the user id from preferences again instead of using the user_id field, which
            // this local variable hides.
            String user_id = this.sharedPref.getDataFromPref("user.id");
            Call<ArrangeClientResponseModel> call = this.sbAppInterface.arrangeClientVisitResponse(pId, user_id, name, arr_date, arr_time);
            call.enqueue(new Callback<ArrangeClientResponseModel>() {
                public void onResponse(Call<ArrangeClientResponseModel> call, Response<ArrangeClientResponseModel> response) {
                    // A body shows the server's message and a missing body shows the error
                    // snackbar. An unsuccessful status shows nothing.
                    if (response.isSuccessful()) {
                        ArrangeClientResponseModel arrangeClientResponseModel = response.body();
                        if (arrangeClientResponseModel != null) {
                            SearchPropertyFragment.this.commonUtils.snackbar(SearchPropertyFragment.this.rootConstraintLayout, arrangeClientResponseModel.getMessage());
                        } else {
                            SearchPropertyFragment.this.commonUtils.errorSnackbar(SearchPropertyFragment.this.rootConstraintLayout);
                        }
                    }
                }

                // Failures show the generic error toast and dismiss the loader dialog, as the
                // other request methods do.
                public void onFailure(Call<ArrangeClientResponseModel> call, Throwable t) {
                    GlobalLog.e(SearchPropertyFragment.TAG, "ERROR : " + t.toString());
                    SearchPropertyFragment.this.commonUtils.errorToast();
                    SearchPropertyFragment.this.commonUtils.dismissCustomDialog(SearchPropertyFragment.this.dialog);
                }
            });
            return;
        }
        // Offline, nothing is sent: the refresh spinner is reset and a connection snackbar
        // appears. The form was already closed, so the user has to open it again to retry.
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        this.commonUtils.internetConnectionSnackbar(this.rootConstraintLayout);
    }
}
