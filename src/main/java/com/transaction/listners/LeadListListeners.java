/*
 * Callbacks for edit, call and cell taps in a lead list, each given the tapped view and its row's
 * lead data; site-visit cell taps pass a SiteVisitDataModel instead.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.getset.LeadListResponseModel;
import com.transaction.model.SiteVisitDataModel;

public interface LeadListListeners {
    void onClickEditButton(View view, LeadListResponseModel.Data data);
    void onClickCallButton(View view, LeadListResponseModel.Data data);
    void onClickSiteVisitCell(View view, SiteVisitDataModel leadData);
    void onClickCell(View view, LeadListResponseModel.Data data);
}
