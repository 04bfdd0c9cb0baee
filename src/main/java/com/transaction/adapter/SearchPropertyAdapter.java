/*
 * Shows property search results in a RecyclerView and narrows them by a text query. The
 * constructor copies the given results into list, the full set, and again into mFilteredList, the
 * set on screen. Binding, the item count and every click read mFilteredList. getFilter matches the
 * query against list, ignoring case, and publishResults swaps mFilteredList and redraws all rows.
 * Each row's clicks go to the one SearchPropertyListButtonClickListener passed in, together with
 * the model at that row.
 */
package com.transaction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.transaction.R;
import com.transaction.global.Utils;
import com.transaction.listners.SearchPropertyListButtonClickListener;
import com.transaction.model.SearchPropertyResponseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchPropertyAdapter extends RecyclerView.Adapter<SearchPropertyAdapter.ViewHolder> implements Filterable{


    /**
     * SearchPropertyAdapter_ViewBinding fills and clears these adapter-level fields.
     * onBindViewHolder never reads them; it writes only the holder's own views with the same ids.
     */
    @BindView(R.id.imgPropertyImage)
    ImageView imgPropertyImage;
    @BindView(R.id.txtProjectName)
    TextView txtProjectName;
    @BindView(R.id.txtDeveloperName)
    TextView txtDeveloperName;
    @BindView(R.id.txtPropertyArea)
    TextView txtPropertyArea;
    @BindView(R.id.txtBHK)
    TextView txtBHK;
    @BindView(R.id.txtPropertyStatus)
    TextView txtPropertyStatus;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.btnJoinAsChannelPartner)
    Button btnJoinAsChannelPartner;
    /**
     * The full result set, held as this adapter's own copy of the constructor's list, so later
     * changes to the caller's list do not reach it. Each filter pass starts from it.
     */
    ArrayList<SearchPropertyResponseModel> list = new ArrayList<>();
    /**
     * The rows on screen. After an empty query it becomes the same object as list, not a copy.
     */
    ArrayList<SearchPropertyResponseModel> mFilteredList = new ArrayList<>();
    Activity activityContext;
    SearchPropertyListButtonClickListener searchPropertyListButtonClickListener;
    RequestOptions options;
    /**
     * Looks up each row view by id once per inflated row, so binding does no lookups. Unlike the
     * adapter fields above, it also holds the card, the contact and arrange row, and that row's
     * two buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgPropertyImage;
        TextView txtProjectName;
        TextView txtDeveloperName;
        TextView txtPropertyArea;
        TextView txtBHK;
        TextView txtPropertyStatus;
        TextView txtPrice;
        Button btnJoinAsChannelPartner;
        CardView cardView;
        LinearLayout linViewContactNarrangeClient;
        Button btnViewContact;
        Button btnArrangeClient;
        public ViewHolder(View itemView) {
            super(itemView);
            imgPropertyImage =(ImageView)itemView.findViewById(R.id.imgPropertyImage);
            txtProjectName=(TextView)itemView.findViewById(R.id.txtProjectName);
            txtDeveloperName=(TextView)itemView.findViewById(R.id.txtDeveloperName);
            txtPropertyArea=(TextView)itemView.findViewById(R.id.txtPropertyArea);
            txtBHK=(TextView)itemView.findViewById(R.id.txtBHK);
            txtPropertyStatus=(TextView)itemView.findViewById(R.id.txtPropertyStatus);
            txtPrice=(TextView)itemView.findViewById(R.id.txtPrice);
            btnJoinAsChannelPartner=(Button)itemView.findViewById(R.id.btnJoinAsChannelPartner);
            cardView=(CardView)itemView.findViewById(R.id.cardView);
            linViewContactNarrangeClient=(LinearLayout)itemView.findViewById(R.id.linViewContactNarrangeClient);
            btnViewContact=(Button)itemView.findViewById(R.id.btnViewContact);
            btnArrangeClient=(Button)itemView.findViewById(R.id.btnArrangeClient);
        }
    }
    public SearchPropertyAdapter(List<SearchPropertyResponseModel> searchedPropertyList, Activity activityContext, SearchPropertyListButtonClickListener listener){
        this.activityContext=activityContext;
        // Order matters: mFilteredList is filled from list, so both start with the same models in
        // the same order.
        list.addAll(searchedPropertyList);
        mFilteredList.addAll(list);
        searchPropertyListButtonClickListener=listener;
        // Built once and shared by every row. The no_image_found drawable shows while an image
        // loads and when a load fails, fetched images are cached on disk, and requests run at high
        // priority.
        options = new RequestOptions().placeholder(R.drawable.no_image_found).error(R.drawable.no_image_found).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item_view, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String imgSource="";
        // For an empty image name imgSource stays "", so whether the load fails or is still
        // pending, the row shows the no_image_found drawable from options.
        String propertyImg=mFilteredList.get(position).getProjectImage();
        if("".equals(propertyImg)){

        }else{

                        // A non-empty image name is added to the base URL's project images folder; a
                        // null name gets here and becomes the text "null" in the address.
                        imgSource += Utils.toBaseUrl("https://www.listings.example/upload/project_images/" + mFilteredList.get(position).getProjectImage());

        }
        // Loading with the activity ties the request to that activity's lifecycle.
        Glide.with(activityContext).load(imgSource).apply(options).into(holder.imgPropertyImage);
        String projectName=mFilteredList.get(position).getProjectName();
        // Each text field follows the same rule: null or empty shows "NA". Every branch sets the
        // text, so a recycled row never keeps a value from an earlier item.
        if(projectName!=null &&!"".equals(projectName)){
            holder.txtProjectName.setText(projectName);
        }else {
            holder.txtProjectName.setText("NA");
        }

        String developerName=mFilteredList.get(position).getBuilderName();
        if(developerName!=null &&!"".equals(developerName)){
            holder.txtDeveloperName.setText(developerName);
        }else {
            holder.txtDeveloperName.setText("NA");
        }

        String propertyAddress=mFilteredList.get(position).getProjectAddress();
        if(propertyAddress!=null &&!"".equals(propertyAddress)){
            holder.txtPropertyArea.setText(propertyAddress);
        }else {
            holder.txtPropertyArea.setText("NA");
        }


        String propertySize=mFilteredList.get(position).getSizeRange();
        if(propertySize!=null &&!"".equals(propertySize)){
            holder.txtBHK.setText(propertySize);
        }else {
            holder.txtBHK.setText("NA");
        }
        String availability=mFilteredList.get(position).getAvailability();
        // Availability also shows "NA" when it is a lone comma. For example "," gives "NA", while
        // "Ready, Under Construction" is shown as is.
        if(availability!=null &&!"".equals(availability)&&!",".equals(availability)){
            holder.txtPropertyStatus.setText(availability);
        }else {
            holder.txtPropertyStatus.setText("NA");
        }

        String priceStartFrom=mFilteredList.get(position).getPriceStartFrom();
        if(priceStartFrom!=null &&!"".equals(priceStartFrom)){
            holder.txtPrice.setText(priceStartFrom);
        }else {
            holder.txtPrice.setText("NA");
        }

        // True hides the join button and shows the view-contact and arrange-client row; false does
        // the reverse. Both views are set in each branch because rows are recycled.
        if(mFilteredList.get(position).isJoin_channel_partner_button()){
            holder.btnJoinAsChannelPartner.setVisibility(View.GONE);
            holder.linViewContactNarrangeClient.setVisibility(View.VISIBLE);
        }else {
            holder.btnJoinAsChannelPartner.setVisibility(View.VISIBLE);
            holder.linViewContactNarrangeClient.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those of the row's earlier item. Each
        // one reads mFilteredList at the position given to this bind, at the moment of the click.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPropertyListButtonClickListener.onClickCell(v,mFilteredList.get(position));
            }
        });
        holder.btnJoinAsChannelPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPropertyListButtonClickListener.onClickJoinChannelPartner(v,mFilteredList.get(position));
            }
        });
        holder.btnViewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPropertyListButtonClickListener.onClickViewContact(v,mFilteredList.get(position));
            }
        });
        holder.btnArrangeClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPropertyListButtonClickListener.onClickArrangeClientVisit(v,mFilteredList.get(position));
            }
        });




    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of throwing when mFilteredList is null.
        return mFilteredList!=null ? mFilteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lower-cased once here. An empty query returns list itself, so every
                // model shows again. Example: "PARK" becomes "park" and keeps a project whose
                // address is "Green Park Road", even if its name and builder do not match.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<SearchPropertyResponseModel> resultList;
                if (charString.isEmpty()) {
                    resultList = list;
                } else {
                    ArrayList<SearchPropertyResponseModel> filteredList = new ArrayList<>();
                    for (SearchPropertyResponseModel searchPropertyResponseModel : list) {
                        // Both sides are lower-cased, so the match ignores case. A null name,
                        // builder or address does not match.
                        if ((searchPropertyResponseModel.getProjectName() != null && searchPropertyResponseModel.getProjectName().toLowerCase().contains(charString)) ||
                                (searchPropertyResponseModel.getBuilderName() != null && searchPropertyResponseModel.getBuilderName().toLowerCase().contains(charString) ||
                                        (searchPropertyResponseModel.getProjectAddress() != null && searchPropertyResponseModel.getProjectAddress().toLowerCase().contains(charString)))) {
                            filteredList.add(searchPropertyResponseModel);
                        }
                    }
                    // mFilteredList is only set in publishResults on the main thread.
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the reference instead of copying, then redraws every row, since the
                // filtered set can differ at any position.
                mFilteredList = (ArrayList<SearchPropertyResponseModel>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



}
