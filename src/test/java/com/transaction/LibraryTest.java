package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.transaction.backend.Backend;
import com.transaction.backend.Store;
import com.transaction.global.Constants;
import com.transaction.ui.DetailedBuilderMessageActivity;
import com.transaction.ui.GridImagesActivity;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.PdfViewActivity;
import com.transaction.ui.ProjectBoucherListActivity;
import com.transaction.ui.VideoViewActivity;
import com.transaction.ui.ViewPdfActivity;
import com.transaction.ui.YoutubePlayerActivity;
import com.transaction.ui.ZoomableImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Document and media libraries, builder messages and project info for a lead. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppRun {

    // ---- brochures: list, search, open (PDF and image), share; the badge is marked read ----
    @Test
    public void brochureLibrary() throws Exception {
        Activity hub = openSection(signIn(), R.id.nav_brochure);
        RecyclerView list = hub.findViewById(R.id.rvBrochure);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor(() -> unread("brochure") == 1);
        EditText search = hub.findViewById(R.id.etSearch);
        search.setText("meadows");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Green Meadows", text(card(list, 0), R.id.tv_project_name));
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Skyline Heights", text(card(list, 0), R.id.tv_project_name));
        assertEquals("Skyline Developers", text(card(list, 0), R.id.tv_builder_name));

        card(list, 0).findViewById(R.id.imgViewPdf).performClick();
        finishDownloads(hub);
        Activity pdf = next(hub);
        assertEquals(PdfViewActivity.class, pdf.getClass());
        assertEquals("skyline_brochure.pdf", text(pdf, R.id.appBarTitle));
        assertTrue(new File(pdf.getIntent().getStringExtra("KEY_INTENT_PATH")).length() > 0);

        card(list, 1).findViewById(R.id.imgViewPdf).performClick();
        finishDownloads(hub);
        Activity image = next(hub);
        assertEquals(ZoomableImageViewActivity.class, image.getClass());
        assertNotNull(((android.widget.ImageView) image.findViewById(R.id.myZoomageView)).getDrawable());

        // already downloaded: shared at once
        card(list, 0).findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/skyline_brochure.pdf"));

        // no brochures to be had: the server's message shows, and typing a search changes nothing
        backend.route("getBrocureListByUserId", r -> Backend.fail("No brochures"));
        openSection(hub, R.id.nav_brochure);
        waitForSnackbar(hub, "No brochures");
        ((EditText) hub.findViewById(R.id.etSearch)).setText("sky");
        assertNull(((RecyclerView) hub.findViewById(R.id.rvBrochure)).getAdapter());
    }

    // ---- floor plans ----
    @Test
    public void floorPlanLibrary() throws Exception {
        Activity hub = openSection(signIn(), R.id.nav_floor_plan);
        RecyclerView list = hub.findViewById(R.id.rvBrochure);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor(() -> unread("floor_plan") == 1);
        assertEquals("Skyline Heights", text(card(list, 0), R.id.tv_project_name));
        card(list, 0).findViewById(R.id.imgViewPdf).performClick();
        finishDownloads(hub);
        Activity image = next(hub);
        assertEquals(ZoomableImageViewActivity.class, image.getClass());
        assertTrue(image.getIntent().getStringExtra("KEY_INTENT_PATH").endsWith("/skyline_floor.jpg"));
        // already downloaded: opened and shared as the image it is
        card(list, 0).findViewById(R.id.imgViewPdf).performClick();
        assertEquals(ZoomableImageViewActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        card(list, 0).findViewById(R.id.imgShare).performClick();
        assertEquals("image/jpeg", shadowOf(hub).getNextStartedActivity().getType());

        card(list, 1).findViewById(R.id.imgShare).performClick();
        finishDownloads(hub);
        Intent share = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(file.getPath()).getName().equals("meadows_floor.pdf") && new File(file.getPath()).length() > 0);
    }

    // ---- price lists ----
    @Test
    public void priceListLibrary() throws Exception {
        Activity hub = openSection(signIn(), R.id.nav_price_list);
        RecyclerView list = hub.findViewById(R.id.rvPriceList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor(() -> unread("price_list") == 1);
        card(list, 0).findViewById(R.id.imgViewPdf).performClick();
        finishDownloads(hub);
        Activity pdf = next(hub);
        assertEquals(PdfViewActivity.class, pdf.getClass());
        assertEquals("skyline_rates.pdf", text(pdf, R.id.appBarTitle));

        card(list, 1).findViewById(R.id.imgViewPdf).performClick();
        finishDownloads(hub);
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        assertTrue(new File(view.getData().getPath()).length() > 0);
    }

    // ---- project images ----
    @Test
    public void projectImageLibrary() {
        Activity hub = openSection(signIn(), R.id.nav_images);
        RecyclerView list = hub.findViewById(R.id.rvImages);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Skyline Heights", text(card(list, 0), R.id.tv_project_name));
        card(list, 0).performClick();
        Activity grid = next(hub);
        assertEquals(GridImagesActivity.class, grid.getClass());
        RecyclerView images = grid.findViewById(R.id.gridViewImages);
        waitFor(() -> images.getAdapter() != null);
        assertEquals(2, images.getAdapter().getItemCount());
    }

    // ---- project videos: watch, select, share ----
    @Test
    public void projectVideoLibrary() {
        Activity hub = openSection(signIn(), R.id.nav_videos);
        RecyclerView list = hub.findViewById(R.id.rvVideos);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        card(list, 0).performClick();
        Activity videos = next(hub);
        assertEquals(VideoViewActivity.class, videos.getClass());

        videos.findViewById(R.id.videoShare).performClick();
        assertEquals("Please select at least one video", ShadowToast.getTextOfLatestToast());
        videos.findViewById(R.id.rl1).performClick();
        videos.findViewById(R.id.videoShare).performClick();
        Intent chooser = shadowOf(videos).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=skyline0001\n\n", share.getStringExtra(Intent.EXTRA_TEXT));
        // a second tap deselects
        videos.findViewById(R.id.rl1).performClick();
        videos.findViewById(R.id.videoShare).performClick();
        assertEquals("Please select at least one video", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(videos).getNextStartedActivity());

        videos.findViewById(R.id.linkplay2).performClick();
        Activity player = next(videos);
        assertEquals(YoutubePlayerActivity.class, player.getClass());
        assertEquals("skyline0002", player.getIntent().getStringExtra("video_id"));

        // a project with one video opens without the second tile
        card(list, 1).performClick();
        assertEquals(View.GONE, next(hub).findViewById(R.id.rl_2).getVisibility());
    }

    // ---- builder messages: reading one marks it read ----
    @Test
    public void readBuilderMessage() {
        Activity hub = openSection(signIn(), R.id.nav_builder_messages);
        RecyclerView list = hub.findViewById(R.id.rvBuilderMessage);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = card(list, 0);
        assertEquals("Skyline Heights: Tower B ...", text(row, R.id.tv_message));
        row.performClick();
        Activity detail = next(hub);
        assertEquals(DetailedBuilderMessageActivity.class, detail.getClass());
        assertEquals("Skyline Heights: Tower B bookings open from Monday with a 2% launch discount.", text(detail, R.id.tv_message));
        waitFor(() -> backend.store.table("builder_message_reads").size() == 2 && unread("builder_message") == 0);
        waitFor(() -> "1".equals(Constants.MESSAGE_READ_STATUS));
    }

    // ---- project info for a lead: images, documents and video links to share ----
    @Test
    public void leadProjectImages() {
        // the device's MediaStore, where the screen saves each loaded image
        for (int id = 1; id <= 10; id++) {
            shadowOf(app().getContentResolver()).registerOutputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), java.io.ByteArrayOutputStream::new);
        }
        Activity lead = projectInfoTab();
        View row = card(lead.findViewById(R.id.projectRecycler), 0);
        assertEquals("Skyline Heights", text(row, R.id.project_name_tv));
        row.findViewById(R.id.images_iv).performClick();
        Activity images = next(lead);
        RecyclerView grid = images.findViewById(R.id.gridViewImages);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        images.findViewById(R.id.linImageShare).performClick();
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
        View tile = card(grid, 0);
        waitFor(() -> card(grid, 0).findViewById(R.id.progress).getVisibility() == View.GONE
                && card(grid, 1).findViewById(R.id.progress).getVisibility() == View.GONE);
        tile.findViewById(R.id.image_whatsapp_share).performClick();
        Intent chat = shadowOf(images).getNextStartedActivity();
        assertEquals("http://api.whatsapp.com/send?phone=+919811100001&text="
                + Uri.encode("https://homes-portal.example/upload/project_images/skyline_1.jpg"), chat.getDataString());
        tile.performClick();
        images.findViewById(R.id.linImageShare).performClick();
        Intent share = shadowOf(images).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("open_file_provider", ((Uri) share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void leadProjectDocuments() throws Exception {
        Activity lead = projectInfoTab();
        card(lead.findViewById(R.id.projectRecycler), 0).findViewById(R.id.docs_iv).performClick();
        Activity docs = next(lead);
        waitFor(() -> docs.findViewById(R.id.office_brochure_1_progress).getVisibility() == View.GONE
                && docs.findViewById(R.id.office_rtcard_progress).getVisibility() == View.GONE
                && docs.findViewById(R.id.office_bba_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, docs.findViewById(R.id.office_brochure_2_card_view).getVisibility());
        docs.findViewById(R.id.linImageShare).performClick();
        assertEquals("Please select at least one document", ShadowToast.getTextOfLatestToast());
        docs.findViewById(R.id.office_brochure_1_card_view).performClick();
        docs.findViewById(R.id.office_rtcard_card_view).performClick();
        docs.findViewById(R.id.linImageShare).performClick();
        Intent send = shadowOf(docs).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app().getContentResolver().openInputStream(send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0))) {
            assertTrue(in.read() != -1);
        }
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "officeBrochure1.pdf").length() > 0);
        docs.findViewById(R.id.office_rtcard_whatsapp_share).performClick();
        Intent chat = shadowOf(docs).getNextStartedActivity();
        assertEquals("http://api.whatsapp.com/send?phone=+919811100001&text="
                + Uri.encode("https://www.propertydocs.example/upload/project_office_rtcard/skyline_rates.pdf"), chat.getDataString());
    }

    @Test
    public void leadProjectVideoLinks() {
        Activity lead = projectInfoTab();
        card(lead.findViewById(R.id.projectRecycler), 0).findViewById(R.id.youtube_iv).performClick();
        Activity links = next(lead);
        waitFor(() -> "https://www.youtube.com/watch?v=skyline0001".equals(text(links, R.id.youtube_link_1)));
        links.findViewById(R.id.youtube_link_2_whatsapp_share).performClick();
        Intent send = shadowOf(links).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("https://www.youtube.com/watch?v=skyline0002", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("919811100001@s.whatsapp.net", send.getStringExtra("jid"));
    }

    // ---- share a project's document link; the share is counted ----
    @Test
    public void shareProjectDocumentLink() {
        Activity hub = openSection(signIn(), R.id.nav_project_documents);
        RecyclerView list = hub.findViewById(R.id.projectDocumentRecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        card(list, 0).performClick();
        Activity documents = next(hub);
        assertEquals(ProjectBoucherListActivity.class, documents.getClass());
        RecyclerView rows = documents.findViewById(R.id.projectDocumentRecycler);
        View row = card(rows, 0);
        assertEquals("skyline_brochure.pdf", text(row, R.id.officeBrochure_tv));
        assertEquals("skyline_floor.jpg", text(row, R.id.officeBba_tv));
        row.findViewById(R.id.officeBrochure_share_iv).performClick();
        waitFor(() -> shadowOf(documents).peekNextStartedActivity() != null);
        Intent whatsapp = shadowOf(documents).getNextStartedActivity();
        assertTrue(whatsapp.getDataString().startsWith("http://api.whatsapp.com/send?phone=+91"));
        assertTrue(whatsapp.getData().getQueryParameter("text").endsWith("/upload/project_office_brochure/skyline_brochure.pdf"));
        JsonObject shared = backend.store.table("share_counts").get(0);
        assertEquals("1", Store.str(shared, "project_id"));
        assertEquals("Brochure", Store.str(shared, "docs_type"));
    }

    // ---- view a proposal PDF from the lead's "proposal sent" tab (the zoomable image view is
    // opened by the brochure and floor plan tests) ----
    @Test
    public void viewProposalPdf() {
        // a quote saved earlier for lead 1
        JsonObject quote = new JsonObject();
        quote.addProperty("lead_id", "1");
        quote.addProperty("user_id", "1");
        quote.addProperty("created", "2026-01-09 11:00:00");
        quote.addProperty("pdf_file", "quote_1.pdf");
        backend.store.insert("calc_quotes", quote);
        Activity lead = leadTab(2);
        View proposals = fragmentView(lead, com.transaction.fragment.ProposalSentFragment.class);
        RecyclerView list = proposals.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        card(list, 0).findViewById(R.id.linView).performClick();
        Activity pdf = next(lead);
        assertEquals(ViewPdfActivity.class, pdf.getClass());
        assertEquals("View Pdf", text(pdf, R.id.header));
        String url = shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://docs.google.com/gview?embedded=true&url=http%3A%2F%2F") && url.endsWith("%2Ffiles%2Fworkorders%2Fquote_1.pdf"));
    }

    // ---- helpers ----

    /** Lead 1's detail screen, opened as its lead list row opens it, on the "project info" tab. */
    private Activity projectInfoTab() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        Activity lead = leadTab(5);
        waitFor(() -> {
            RecyclerView projects = lead.findViewById(R.id.projectRecycler);
            return projects != null && projects.getAdapter() != null && projects.getAdapter().getItemCount() == 3;
        });
        return lead;
    }

    /** Lead 1's detail screen, opened as its lead list row opens it, on the given tab. */
    private Activity leadTab(int tab) {
        Activity hub = signIn();
        hub.startActivity(new Intent(hub, LeadDetailActivity.class).putExtra("leadId", "1").putExtra("leadType", 0));
        Activity lead = next(hub);
        TabLayout tabs = lead.findViewById(R.id.tl_signupLogin);
        waitFor(() -> tabs.getTabCount() > tab && ((ViewPager) lead.findViewById(R.id.vp_signupLogin)).getAdapter() != null);
        tabs.getTabAt(tab).select();
        idle();
        return lead;
    }

    private static View fragmentView(Activity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Plays the download service: fetches each pending request into its destination, then reports it done. */
    private void finishDownloads(Activity activity) throws Exception {
        idle();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        for (long id = 0; id <= downloads.getRequestCount() + 1; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null || shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            File destination = new File(shadowOf(request).getDestination().getPath());
            destination.getParentFile().mkdirs();
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            idle();
        }
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private int unread(String badge) {
        return backend.store.first("library_unread", "user_id", "1").get(badge).getAsInt();
    }

    private View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
