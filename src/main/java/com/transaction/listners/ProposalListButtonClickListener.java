/*
 * Callbacks for the delete, share, view and cell-tap actions on a proposal list row, each
 * receiving the tapped view and that row's proposal data.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.getset.LeadDetailDataModel;

public interface ProposalListButtonClickListener {
    void onClickDelete(View view, LeadDetailDataModel.ProposalData data);
    void onClickShare(View view, LeadDetailDataModel.ProposalData data);
    void onClickView(View view, LeadDetailDataModel.ProposalData data);
    void onClickCell(View view, LeadDetailDataModel.ProposalData data);
}
