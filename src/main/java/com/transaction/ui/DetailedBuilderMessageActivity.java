/*
 * Shows one builder message whose date, text, project and builder name arrive as intent extras,
 * and marks it read when its status extra is "0". Marking read posts two independent multipart
 * requests. One flags the message row as read and, on success, sets the shared
 * Constants.MESSAGE_READ_STATUS to "1"; the other asks for the message count and only logs it.
 * Both are sent back to back without waiting on each other, so their responses may arrive in
 * either order.
 */
package com.transaction.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.global.Constants;
import com.transaction.global.Utils;
import com.transaction.networking.BaseHttpClient;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailedBuilderMessageActivity extends BaseActivity {
    TextView tv_date, tv_message, tv_project_name, tv_builder_name;
    private AppCompatImageView ivHamburgerMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_builder_message);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        // The menu icon only closes this screen.
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle b = new Bundle();
        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to empty text; an empty id is still sent to the read endpoint
        // when the status is "0".
        String id = bundle.getString("id", "");

        tv_date = findViewById(R.id.tv_date);
        tv_message = findViewById(R.id.tv_message);
        tv_project_name = findViewById(R.id.tv_project_name);
        tv_builder_name = findViewById(R.id.tv_builder_name);

        tv_date.setText(bundle.getString("date", ""));
        tv_message.setText(bundle.getString("message", ""));
        tv_project_name.setText(bundle.getString("project_name", ""));
        tv_builder_name.setText(bundle.getString("builder_name", ""));
        // The global status is overwritten with this message's status before any request, so code
        // that reads it sees "0" for an unread message until the read request succeeds.
        Constants.MESSAGE_READ_STATUS = bundle.getString("status", "");
        if (Constants.MESSAGE_READ_STATUS.equalsIgnoreCase("0")) {
            makeMessageRead(id);
            messageBatchCounterAPIcall();
        }

    }

    /**
     * Posts the user id and the value built by Utils.MessageRead as form fields, then logs the
     * first count from the reply; JSON errors are printed and network failures are ignored.
     */
    private void messageBatchCounterAPIcall() {

        String user_id = sharedPref.getDataFromPref("user.id");
        String data = Utils.MessageRead(0, Constants.BUILDER_MESSAGE_BATCH_COUNT, 0, 0);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("data", data)
                .build();

        String url = "https://www.propertyapp.example/servicesv4/getBuilderMessageNotificationsRead";
        Log.e("RequestBody", requestBody.toString());
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(url, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("JSONObject", String.valueOf(result));
                    JSONObject jobj = new JSONObject(result);
                    int code = jobj.getInt("code");
                    // A code of 1 and the message "Success" are both required before the data
                    // array is read.
                    if (code == 1 && jobj.getString("message").equalsIgnoreCase("Success")) {
                        JSONArray jarr = jobj.getJSONArray("data");
                        JSONObject jjobj = jarr.getJSONObject(0);
                        String counts = jjobj.getString("counts");
                        Log.e("Count", counts);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }

        });

    }

    /**
     * Posts the message row id and the user id as form fields; only a reply with code 1 and
     * message "Success" changes the shared read status.
     */
    private void makeMessageRead(String id) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("builder_message_row_id", id)
                .addFormDataPart("user_id", sharedPref.getDataFromPref("user.id"))
                .build();

        String url = "https://www.propertyapp.example/servicesv4/builderMessageRowRead";
        Log.e("RequestBody", requestBody.toString());

        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(url, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("JSONObject", String.valueOf(result));
                    JSONObject jobj = new JSONObject(result);
                    int code = jobj.getInt("code");
                    if (code == 1 && jobj.getString("message").equalsIgnoreCase("Success")) {
                        Constants.MESSAGE_READ_STATUS = "1";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the shared status keeps the value taken from the extras.
            @Override
            public void onFailure() {

            }

        });


    }

}
