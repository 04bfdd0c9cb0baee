/*
 * Reports a tap on one imported-contact row, with its view, contact and list position.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.getset.ImportContactsModel;

public interface ImportContactClickListeners {
    void onClickCell(View view, ImportContactsModel.Contacts responseModel, int position);
}
