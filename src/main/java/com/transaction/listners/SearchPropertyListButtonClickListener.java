/*
 * Callbacks for the view-contact, arrange-visit, join-channel-partner and cell actions on a
 * property search result, each receiving the tapped view and that result.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.model.SearchPropertyResponseModel;

public interface SearchPropertyListButtonClickListener {
    void onClickViewContact(View view, SearchPropertyResponseModel data);
    void onClickArrangeClientVisit(View view, SearchPropertyResponseModel data);
    void onClickJoinChannelPartner(View view, SearchPropertyResponseModel data);
    void onClickCell(View view, SearchPropertyResponseModel data);

}
