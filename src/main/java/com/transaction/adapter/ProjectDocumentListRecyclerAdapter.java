/*
 * Shows the document fields of one ProjectDocumentsModel as a single row with five slots: image,
 * video link, floor plan, brochure and rate card, each with a share icon. onBindViewHolder writes
 * each value into its slot, or "N/A" with the share icon hidden when the value is null or empty.
 * The holder's click listeners read the same model at click time. Four of them prefix a fixed
 * upload folder path to the stored file name to form a download URL; the video link is passed
 * unchanged. Each listener hands its URL, name, a flag and a label to
 * FileShareClickListener.fileDownload, which does the actual sharing.
 */
package com.transaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transaction.R;
import com.transaction.listners.FileShareClickListener;
import com.transaction.model.ProjectDocumentsModel;

public class ProjectDocumentListRecyclerAdapter extends RecyclerView.Adapter<ProjectDocumentListRecyclerAdapter.ProjectDocumentListRecyclerVH> {

    private Context context;
    /**
     * The one model behind the only row; it is read at bind time and again inside each share
     * click, so the fields must be set before the user taps an icon.
     */
    private ProjectDocumentsModel projectDocumentsModel;
    /**
     * Receives every fileDownload call from the five share icons; the adapter itself performs no
     * download.
     */
    private FileShareClickListener fileShareClickListener;

    public ProjectDocumentListRecyclerAdapter(Context context, ProjectDocumentsModel projectDocumentsModel, FileShareClickListener fileShareClickListener) {
        this.context = context;
        this.projectDocumentsModel = projectDocumentsModel;
        this.fileShareClickListener = fileShareClickListener;
    }

    @NonNull
    @Override
    public ProjectDocumentListRecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the layout parameters their sizes.
        return new ProjectDocumentListRecyclerVH(LayoutInflater.from(context).inflate(R.layout.project_document_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectDocumentListRecyclerVH holder, int position) {
        // Null and empty are treated alike: the text becomes "N/A" and the share icon goes
        // INVISIBLE, which keeps its space so the row layout does not shift.
        if (projectDocumentsModel.getImageName() != null && !projectDocumentsModel.getImageName().isEmpty()) {
            holder.imageNameTV.setText(projectDocumentsModel.getImageName());
        } else {
            holder.imageNameTV.setText("N/A");
            holder.imageShareIV.setVisibility(View.INVISIBLE);
        }
        // Same rule for the video link slot: the raw link is shown as the text.
        if (projectDocumentsModel.getYoutubeLink1() != null && !projectDocumentsModel.getYoutubeLink1().isEmpty()) {
            holder.youtubeLink1TV.setText(projectDocumentsModel.getYoutubeLink1());
        } else {
            holder.youtubeLink1TV.setText("N/A");
            holder.youtubeLink1ShareIV.setVisibility(View.INVISIBLE);
        }
        // Brochure slot, shown by stored file name, or "N/A" with its icon hidden.
        if (projectDocumentsModel.getOfficeBrochure() != null && !projectDocumentsModel.getOfficeBrochure().isEmpty()) {
            holder.officeBrochureTV.setText(projectDocumentsModel.getOfficeBrochure());
        } else {
            holder.officeBrochureTV.setText("N/A");
            holder.officeBrochureShareIV.setVisibility(View.INVISIBLE);
        }
        // Rate card slot, same null-or-empty rule.
        if (projectDocumentsModel.getOfficeRtCard() != null && !projectDocumentsModel.getOfficeRtCard().isEmpty()) {
            holder.officeRtCardTV.setText(projectDocumentsModel.getOfficeRtCard());
        } else {
            holder.officeRtCardTV.setText("N/A");
            holder.officeRtCardShareIV.setVisibility(View.INVISIBLE);
        }
        // The BBA field fills the slot whose share action is labelled "Floor Plan".
        if (projectDocumentsModel.getOfficeBba() != null && !projectDocumentsModel.getOfficeBba().isEmpty()) {
            holder.officeBbaTV.setText(projectDocumentsModel.getOfficeBba());
        } else {
            holder.officeBbaTV.setText("N/A");
            holder.officeBbaShareIV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * onBindViewHolder ignores position, so returning 1 means the model is drawn exactly once.
     */
    @Override
    public int getItemCount() {
        // A single row shows all documents of the one model
        return 1;
    }

    public class ProjectDocumentListRecyclerVH extends RecyclerView.ViewHolder {

        private final TextView imageNameTV;
        private final TextView youtubeLink1TV;
        private final TextView officeBbaTV;
        private final TextView officeBrochureTV;
        private final TextView officeRtCardTV;
        private final ImageView imageShareIV;
        private final ImageView youtubeLink1ShareIV;
        private final ImageView officeBbaShareIV;
        private final ImageView officeBrochureShareIV;
        private final ImageView officeRtCardShareIV;

        /**
         * Listeners are attached once per holder, not on each bind; they take no row position and
         * read projectDocumentsModel when tapped.
         */
        public ProjectDocumentListRecyclerVH(@NonNull View itemView) {
            super(itemView);
            imageNameTV = itemView.findViewById(R.id.image_name_tv);
            youtubeLink1TV = itemView.findViewById(R.id.youtubeLink1_tv);
            officeBbaTV = itemView.findViewById(R.id.officeBba_tv);
            officeBrochureTV = itemView.findViewById(R.id.officeBrochure_tv);
            officeRtCardTV = itemView.findViewById(R.id.officeRtCard_tv);
            imageShareIV = itemView.findViewById(R.id.image_share_iv);
            youtubeLink1ShareIV = itemView.findViewById(R.id.youtubeLink1_share_iv);
            officeBbaShareIV = itemView.findViewById(R.id.officeBba_share_iv);
            officeBrochureShareIV = itemView.findViewById(R.id.officeBrochure_share_iv);
            officeRtCardShareIV = itemView.findViewById(R.id.officeRtCard_share_iv);
            imageShareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is the project_images upload path plus the image name, e.g. name
                    // "a.jpg" ends the URL in "/project_images/a.jpg"; true marks a downloadable
                    // file and "image file" is the label passed along.
                    fileShareClickListener.fileDownload("https://www.listing-host.example/upload/project_images/" + projectDocumentsModel.getImageName(), projectDocumentsModel.getImageName(), true, "image file");
                }
            });
            youtubeLink1ShareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is used both as URL and as name, with no path prefix, and false
                    // tells the listener it is a link rather than a file.
                    fileShareClickListener.fileDownload(projectDocumentsModel.getYoutubeLink1(), projectDocumentsModel.getYoutubeLink1(), false, "videos link");
                }
            });
            officeBbaShareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built from the project_office_bba folder and the BBA file name, labelled
                    // "Floor Plan".
                    fileShareClickListener.fileDownload("https://www.listing-host.example/upload/project_office_bba/" + projectDocumentsModel.getOfficeBba(), projectDocumentsModel.getOfficeBba(), true, "Floor Plan");
                }
            });
            officeBrochureShareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built from the project_office_brochure folder and the brochure file name.
                    fileShareClickListener.fileDownload("https://www.listing-host.example/upload/project_office_brochure/" + projectDocumentsModel.getOfficeBrochure(), projectDocumentsModel.getOfficeBrochure(), true, "Brochure");
                }
            });
            officeRtCardShareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built from the project_office_rtcard folder and the rate card file name.
                    fileShareClickListener.fileDownload("https://www.listing-host.example/upload/project_office_rtcard/" + projectDocumentsModel.getOfficeRtCard(), projectDocumentsModel.getOfficeRtCard(), true, "Rate Card");
                }
            });
        }
    }
}
