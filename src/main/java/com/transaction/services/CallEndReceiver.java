package com.transaction.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.transaction.global.SharedPref;
import com.transaction.ui.ShowDialogConfirmActivity;

/**
 * Watches the phone state: when a call that the app dialled for a lead (the call record saved
 * before dialling) goes from off-hook back to idle, it opens ShowDialogConfirmActivity for that
 * lead and clears the record.
 */
public class CallEndReceiver extends BroadcastReceiver {

    private static boolean isPhoneCalling = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            isPhoneCalling = true;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && isPhoneCalling) {
            isPhoneCalling = false;
            SharedPref sharedPref = new SharedPref(context);
            String leadId = sharedPref.getLeadId();
            if (leadId.isEmpty()) return;
            sharedPref.setCallRecordData(null, null, null, null, null);
            Intent dialog = new Intent(context, ShowDialogConfirmActivity.class);
            dialog.putExtra("leadId", leadId);
            dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialog);
        }
    }
}
