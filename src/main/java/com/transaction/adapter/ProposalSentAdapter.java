/*
 * Lists sent proposals, showing each one's creation time in a readable form. Taps on the card,
 * view, share and delete areas are each forwarded with the proposal to the matching method of
 * ProposalListButtonClickListener. The adapter does not act on the proposals itself.
 * getFormattedDate turns the stored "yyyy-MM-dd HH:mm:ss" text into "dd MMM yyyy, hh:mm a" and
 * returns an empty string when the text cannot be parsed.
 */
package com.transaction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.getset.LeadDetailDataModel;
import com.transaction.listners.ProposalListButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProposalSentAdapter extends RecyclerView.Adapter<ProposalSentAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument; a null argument is allowed and
     * yields zero rows.
     */
    ArrayList<LeadDetailDataModel.ProposalData> list = new ArrayList<>();
    RequestOptions options;
    Activity activityContext;
    /**
     * Receives all four tap kinds; the adapter only routes them.
     */
    ProposalListButtonClickListener proposalListButtonClickListener;

    public ProposalSentAdapter(ArrayList<LeadDetailDataModel.ProposalData> leadList, Activity activityContext, ProposalListButtonClickListener proposalListButtonClickListener) {
        this.activityContext = activityContext;
        this.list = leadList;
        this.proposalListButtonClickListener = proposalListButtonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.proposal_sent_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The proposal for this row; only its creation time is displayed.
        final LeadDetailDataModel.ProposalData proposalData = list.get(position);

        holder.txtDateTime.setText(getFormattedDate(proposalData.getCreated()));

        // Listeners are set on every bind and capture the position given for this bind, then look
        // the proposal up again in list when tapped.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proposalListButtonClickListener.onClickCell(v, list.get(position));
            }
        });
        holder.linView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proposalListButtonClickListener.onClickView(v, list.get(position));
            }
        });
        holder.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proposalListButtonClickListener.onClickShare(v, list.get(position));
            }
        });
        holder.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proposalListButtonClickListener.onClickDelete(v, list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (list != null ? list.size() : 0);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView txtDateTime;
        LinearLayout linView;
        LinearLayout linShare;
        LinearLayout linDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txtDateTime = (TextView) itemView.findViewById(R.id.txtDateTime);
            linView = (LinearLayout) itemView.findViewById(R.id.linView);
            linShare=(LinearLayout)itemView.findViewById(R.id.linShare);
            linDelete=(LinearLayout)itemView.findViewById(R.id.linDelete);
        }
    }


    /**
     * Parses with a 24-hour pattern and formats with a 12-hour one, so 14:07 becomes 02:07 PM and
     * the month number becomes its short name in the default locale. Both formatters use the
     * default time zone, so no shift is applied. A null or malformed input throws inside the try,
     * and the empty string is returned, leaving the date text blank.
     */
    private String getFormattedDate(String strCurrentDate)
    {
        String date = "";
        try
        {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = format.parse(strCurrentDate);

            format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            date = format.format(newDate);
        }
        catch (Exception e)
        {

        }
        return date;
    }


}
