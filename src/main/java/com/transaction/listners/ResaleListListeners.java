/*
 * Callbacks for edit, call and cell taps in a resale list, each given the tapped view and that
 * row's data.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.getset.ResaleListResponseModel;

public interface ResaleListListeners {
    void onClickEditButton(View view, ResaleListResponseModel.Data data);
    void onClickCallButton(View view, ResaleListResponseModel.Data data);
    void onClickCell(View view, ResaleListResponseModel.Data data);
}
