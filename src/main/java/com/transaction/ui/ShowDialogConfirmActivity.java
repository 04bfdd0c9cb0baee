/*
 * Shows a bottom-anchored dialog over this activity that offers to open a lead's details, and
 * closes itself through a button or after ten seconds. Tapping either the confirm view or the
 * edittext view starts LeadDetailActivity with the leadId extra copied from this activity's own
 * intent. The close view and the timer only dismiss the dialog and finish.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.transaction.R;

public class ShowDialogConfirmActivity extends AppCompatActivity {
    Dialog dialog;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // No parent is given because the dialog becomes the view's container when setContentView
        // runs below.
        View dialogLayout = inflater.inflate(R.layout.dialog_add_comment, null, false);
        AppCompatTextView ok = dialogLayout.findViewById(R.id.confirm);
        AppCompatTextView edittext = dialogLayout.findViewById(R.id.edittext);
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ShowDialogConfirmActivity.this, LeadDetailActivity.class);
                // The leadId is forwarded as received; if the starting intent lacks it, a null
                // extra is passed on.
                intent.putExtra("leadId", getIntent().getStringExtra("leadId"));
                startActivityForResult(intent, 100);
                // Finishing right after starting the detail screen removes this activity from the
                // back stack.
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ShowDialogConfirmActivity.this, LeadDetailActivity.class);
                intent.putExtra("leadId", getIntent().getStringExtra("leadId"));
                startActivityForResult(intent, 100);
                finish();
            }
        });
        AppCompatTextView close = dialogLayout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Ticks every second for ten seconds; onTick shows whole seconds left by integer division,
        // so 7400 ms remaining reads CLOSING ( 7 ).
        timer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                close.setText("CLOSING ( " + millisUntilFinished / 1000 + " )");
            }

            public void onFinish() {
                dialog.dismiss();
                finish();
            }
        }.start();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(dialogLayout);
        Window window = dialog.getWindow();
        // Full width, content height and bottom gravity make the dialog sit as a strip along the
        // screen's bottom edge. The transparent background lets the layout's own drawing show at
        // the edges.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

}
