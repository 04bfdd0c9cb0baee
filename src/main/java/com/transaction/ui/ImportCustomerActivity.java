/*
 * Lets the user pick phone contacts and send the chosen ones to a server as customers. Once the
 * contacts permission is granted, a background task reads every phone row from the contacts
 * provider into listData and sorts it by name. The adapter is then built on the UI thread.
 * listData is the one list shared by the adapter, the select-all box, row clicks and submission.
 * Each contact's selected flag decides what is sent, while selectedContactCount is kept alongside
 * it to drive the counter and the import check. Tapping the import bar serializes the selected
 * contacts with the user id and posts them, showing the shared loader dialog until a reply or
 * failure arrives.
 */
package com.transaction.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.adapter.ImportCustomerAdapter;
import com.transaction.getset.ImportContactsModel;
import com.transaction.global.Constants;
import com.transaction.global.MyDebug;
import com.transaction.listners.ImportContactClickListeners;
import com.transaction.networking.BaseHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportCustomerActivity extends BaseActivity implements ImportContactClickListeners {

    private static final String TAG = "ImportCustomerActivity";
    /**
     * Request body reused for every submission; its user id and contact list are overwritten on
     * each call to apiSubmitContacts.
     */
    ImportContactsModel importContactsModelRequest = new ImportContactsModel();
    /**
     * Every contact read from the phone, in sorted order. It is filled by the background load and
     * handed to the adapter, so flag changes made here appear after notifyDataSetChanged.
     */
    ArrayList<ImportContactsModel.Contacts> listData = new ArrayList<>();
    /**
     * One loader dialog shared by the contact load and the submit request.
     */
    Dialog dialog;
    Unbinder unbinder;
    private String userId = "";
    private ImportCustomerAdapter mAdapter;
    /**
     * Number shown in the import counter, which must be above zero before a submit is sent.
     * Select-all and row clicks update it; it is not recounted from listData.
     */
    private int selectedContactCount = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.txtSelectAllCount)
    TextView txtSelectAllCount;
    @BindView(R.id.txtImportSelectedCount)
    TextView txtImportSelectedCount;
    @BindView(R.id.linImport)
    LinearLayout linImport;
    @BindView(R.id.searchView)
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent later as the request's user id on submit.
        userId = sharedPref.getDataFromPref("user.id");
        setContentView(R.layout.activity_import_customer);
        // Fills the @BindView fields; initView dereferences them, so binding must come before it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        dialog = commonUtils.createCustomLoader(this, false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatImageView ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // The menu icon closes the screen outright, while the toolbar navigation goes through
        // onBackPressed.
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching anywhere on the collapsed search view expands it; returning false lets
                // the view still handle the touch itself.
                searchView.setIconified(false);

                return false;
            }
        });

        recyclerView.setHasFixedSize(true);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts only after the load has created the adapter, so keystrokes
                // before that change nothing. Returning false leaves the default handling to the
                // SearchView.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every contact's flag, including rows hidden by the current search filter,
                // so the count becomes the full list size. With 40 contacts loaded, checking shows
                // (40) and unchecking shows (0).
                updateContactList(isChecked);
                if (isChecked && listData != null)
                    selectedContactCount = listData.size();
                else
                    selectedContactCount = 0;

                txtImportSelectedCount.setText("(" + selectedContactCount + ")");
            }
        });

        linImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count, not the flags, decides whether the request goes out; with a count of
                // zero only a toast is shown.
                if (selectedContactCount > 0)
                    apiSubmitContacts();
                else
                    Toast.makeText(ImportCustomerActivity.this, "Select customer to import", Toast.LENGTH_SHORT).show();
            }
        });

        // Without the permission the load waits for onRequestPermissionsResult; request code 100
        // ties the two together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
            return;
        }
        new FetchContactAsync().execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads only if the single requested permission was granted. A denial or an empty result
        // leaves the list empty and the adapter unset.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new FetchContactAsync().execute();
    }

    /**
     * Called from the select-all listener; the adapter is refreshed only once the contact load
     * has built it.
     */
    private void updateContactList(boolean isChecked) {
        // Walks the whole list, so on an empty list before the load finishes it only skips the
        // loop.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelected(isChecked);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the search view collapsed to its icon until it is touched or typed into.
        searchView.setIconifiedByDefault(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        searchView.setIconifiedByDefault(true);
        searchView.requestFocus();
        return super.onPrepareOptionsMenu(menu);
    }

    private void getContactList() {

        ContentResolver cr = getContentResolver();
        // Querying the phone table gives one row per number, so a contact with two numbers becomes
        // two entries.
        String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        // A null cursor adds nothing, though the list is still sorted below.
        if (cur != null) {
            try {
                // Column indexes are looked up once, outside the row loop.
                int nameIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (cur.moveToNext()) {
                    String name = cur.getString(nameIndex);
                    String number = cur.getString(numberIndex);

                    ImportContactsModel.Contacts contacts = new ImportContactsModel.Contacts();
                    contacts.setName(name);
                    contacts.setMobile(number);
                    // Ids are 1-based positions in read order, assigned before sorting: the third
                    // row read gets "3" wherever it lands after the sort. They stay unique because
                    // rows are only appended.
                    contacts.setId((listData.size() + 1) + "");

                    listData.add(contacts);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cur.close();
            }
        }
        // Sorting compares display names directly, case-sensitively; a contact with no display
        // name is compared as an empty name.
        Collections.sort(listData, new Comparator<ImportContactsModel.Contacts>() {
            public int compare(ImportContactsModel.Contacts obj1, ImportContactsModel.Contacts obj2) {
                // ## Ascending order
                String name1 = obj1.getName() == null ? "" : obj1.getName();
                String name2 = obj2.getName() == null ? "" : obj2.getName();
                // For example "Zoe" sorts before "adam", because uppercase letters have lower char
                // values than lowercase ones.
                return name1.compareTo(name2); // To compare string values
            }
        });
    }

    @Override
    public void onClickCell(View view, ImportContactsModel.Contacts contacts, int position) {

        // The row is found by id, not by the passed position. The count moves according to the
        // clicked object's flag before the flip: an unselected contact adds one, a selected one
        // removes one. The loop stops at the first match, and since ids are unique only one row
        // flips.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getId().equalsIgnoreCase(contacts.getId())) {
                if (contacts.isSelected())
                    selectedContactCount--;
                else
                    selectedContactCount++;

                listData.get(i).setSelected(!listData.get(i).isSelected());
                break;
            }
        }
        txtImportSelectedCount.setText("(" + selectedContactCount + ")");
        // Redraws all rows so the flipped checkbox shows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Api submit contacts
     */
    public void apiSubmitContacts() {
        commonUtils.showCustomDialog(dialog, this);
        importContactsModelRequest.setUser_id(this.userId);

        // Only contacts whose flag is set are copied into the request, in listData order.
        ArrayList<ImportContactsModel.Contacts> selectedContactList = new ArrayList<>();

        for (int i = 0; i < listData.size(); i++) {
            ImportContactsModel.Contacts contact = listData.get(i);
            if (contact.isSelected())
                selectedContactList.add(contact);
        }
        importContactsModelRequest.setContactList(selectedContactList);
        JSONObject jsonObject = null;

        try {

            Gson gson = new Gson();
            // Gson turns the model into a string, which is parsed again so doPost receives a
            // JSONObject; if that parse throws, jsonObject stays null.
            String jsonString = gson.toJson(importContactsModelRequest);
            jsonObject = new JSONObject(jsonString);
            Log.e("apiSubmitContacts", jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String requestUrl = "https://www.service.example//servicesv4/importContacts";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doPost(requestUrl, jsonObject, new BaseHttpClient.TaskCompleteListener<String>() {

            @Override
            public void onFailure() {
                // On failure only the loader is closed; no message is shown and selections are
                // kept.
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {

                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);

                    // A code of 1 means success and sets the shared Constants reload flag. Any
                    // other code shows the server's message. Selections are not cleared either
                    // way.
                    if (jobj.getInt("code") == 1) {

                        commonUtils.dismissCustomDialog(dialog);
                        Toast.makeText(ImportCustomerActivity.this, "Successfully submitted!", Toast.LENGTH_SHORT).show();
                        Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = true;
                    } else {
                        Toast.makeText(ImportCustomerActivity.this, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    // Reached when the reply is not JSON or lacks code or message; the loader is
                    // still dismissed.
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }

            }
        });
    }

    /**
     * Runs in three steps on two threads: the loader shows on the UI thread, contacts are read in
     * the background, then the count label and adapter are set on the UI thread. Its parameter and
     * result values are unused.
     */
    private class FetchContactAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showCustomDialog(dialog, ImportCustomerActivity.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            getContactList();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            commonUtils.dismissCustomDialog(dialog);

            if (listData != null)
                txtSelectAllCount.setText("(" + listData.size() + ")");

            // The adapter is created only here, once the list is full, which is why earlier
            // callers check mAdapter for null. The activity is passed as both arguments after the
            // list.
            mAdapter = new ImportCustomerAdapter(listData, ImportCustomerActivity.this, ImportCustomerActivity.this);
            recyclerView.setAdapter(mAdapter);
        }
    }

}
