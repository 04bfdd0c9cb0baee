// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * Document and media libraries, builder messages, project info for a lead. Tables:
 * library_documents (a project's brochures, price lists and floor plans), library_images,
 * library_files (the uploaded files themselves, served under upload/&lt;folder&gt;/&lt;name&gt;),
 * project_media (video links), builder_messages and builder_message_reads, library_unread (a
 * user's unread badge counts) and share_counts. A user sees the projects of their own city.
 */
public class LibraryEndpoints implements Backend.Module {

    private static final String[] FOLDERS = {"project_office_brochure", "project_office_rtcard", "project_office_bba", "project_images"};
    private static final String[] BADGES = {"price_list", "builder_message", "brochure", "floor_plan"};

    private Store store;

    @Override
    public void register(Backend backend) {
        store = backend.store;

        for (String folder : FOLDERS) {
            backend.route("upload/" + folder + "/*", r -> {
                String name = URLDecoder.decode(r.path.substring(r.path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
                for (JsonObject f : store.where("library_files", f -> folder.equals(Store.str(f, "folder")) && name.equals(Store.str(f, "name")))) {
                    return Base64.getDecoder().decode(Store.str(f, "data"));
                }
                throw new FileNotFoundException("upload/" + folder + "/" + name);
            });
        }

        backend.route("getBrocureListByUserId", r -> documents(r.param("user_id"), "brochure", "brochure_list"));
        backend.route("getFloorPlanListByUserId", r -> documents(r.param("user_id"), "floor_plan", "floor_plan_list"));
        backend.route("getPriceListByUserId", r -> documents(r.param("user_id"), "price_list", "price_list"));

        backend.route("getImagesListByUserId", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            JsonArray data = new JsonArray();
            for (JsonObject p : projects(r.param("user_id"))) {
                List<JsonObject> images = store.where("library_images", i -> Store.str(i, "project_id").equals(Store.str(p, "id")));
                if (images.isEmpty()) continue;
                JsonObject row = row(p);
                JsonObject image = new JsonObject();
                image.addProperty("image_name", Store.str(images.get(0), "image_name"));
                image.addProperty("UpdatedDate", Store.str(images.get(images.size() - 1), "UpdatedDate"));
                image.addProperty("project_id", Store.str(p, "id"));
                row.add("ProjectImage", image);
                data.add(row);
            }
            return Backend.ok(data);
        });
        backend.route("getImagesListByProjectId", r -> Backend.ok(images(r.param("project_id"))));
        backend.route("projectimages", r -> list(images(r.param("project_id"))));

        backend.route("getVideosListByUserId", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            JsonArray data = new JsonArray();
            for (JsonObject p : projects(r.param("user_id"))) {
                for (JsonObject m : store.where("project_media", m -> Store.str(m, "project_id").equals(Store.str(p, "id")))) {
                    JsonObject media = new JsonObject();
                    for (String f : new String[]{"youtube_link1", "youtube_link2", "project_id", "created"}) media.addProperty(f, Store.str(m, f));
                    media.addProperty("youtube_link1_key", videoKey(Store.str(m, "youtube_link1")));
                    media.addProperty("youtube_link2_key", videoKey(Store.str(m, "youtube_link2")));
                    JsonObject row = new JsonObject();
                    row.add("ProjectMedia", media);
                    row.add("Project", row(p).get("ProjectsAndroidApp"));
                    row.add("Websiteuser", row(p).get("Websiteuser"));
                    data.add(row);
                }
            }
            return Backend.ok(data);
        });
        backend.route("projectlink", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : store.where("project_media", m -> Store.str(m, "project_id").equals(r.param("project_id")))) {
                JsonObject links = new JsonObject();
                links.addProperty("youtube_link1", Store.str(m, "youtube_link1"));
                links.addProperty("youtube_link2", Store.str(m, "youtube_link2"));
                out.add(links);
            }
            return list(out);
        });

        backend.route("projectdocs", r -> {
            JsonArray out = new JsonArray();
            if (store.first("projects", "id", r.param("project_id")) != null) out.add(docs(r.param("project_id")));
            return list(out);
        });

        backend.route("customprojectApi", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : projects(r.param("user_id"))) {
                String id = Store.str(p, "id");
                JsonObject o = new JsonObject();
                o.addProperty("project_id", id);
                o.addProperty("project_name", Store.str(p, "project_name"));
                JsonObject docs = docs(id);
                JsonObject documents = new JsonObject();
                JsonArray images = images(id);
                documents.addProperty("image_name", images.size() == 0 ? "" : images.get(0).getAsJsonObject().get("image_name").getAsString());
                JsonObject media = store.first("project_media", "project_id", id);
                documents.addProperty("youtube_link1", media == null ? "" : Store.str(media, "youtube_link1"));
                documents.addProperty("office_brochure", docs.get("office_brochure_1").getAsString());
                documents.addProperty("office_rtcard", docs.get("office_rtcard").getAsString());
                documents.addProperty("office_bba", docs.get("office_bba").getAsString());
                o.add("project_documents", documents);
                out.add(o);
            }
            return list(out);
        });

        backend.route("sharingcount", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            if (store.first("projects", "id", r.param("project_id")) == null) return Backend.fail("Project not found");
            JsonObject share = new JsonObject();
            share.addProperty("user_id", r.param("user_id"));
            share.addProperty("project_id", r.param("project_id"));
            share.addProperty("docs_type", r.param("docs_type"));
            store.insert("share_counts", share);
            JsonObject count = new JsonObject();
            count.addProperty("count", store.where("share_counts", s -> Store.str(s, "project_id").equals(r.param("project_id"))
                    && Store.str(s, "docs_type").equals(r.param("docs_type"))).size());
            return Backend.ok(count);
        });

        backend.route("getBuilderMessage", r -> {
            String user = r.param("user_id");
            if (store.first("users", "id", user) == null) return Backend.fail("User not found");
            JsonArray data = new JsonArray();
            for (JsonObject p : projects(user)) {
                for (JsonObject m : store.where("builder_messages", m -> Store.str(m, "project_id").equals(Store.str(p, "id")))) {
                    JsonObject row = new JsonObject();
                    JsonObject message = new JsonObject();
                    for (String f : new String[]{"id", "message", "created"}) message.addProperty(f, Store.str(m, f));
                    row.add("MessageBoardAppusersAlls", message);
                    JsonObject status = new JsonObject();
                    status.addProperty("status", read(Store.str(m, "id"), user) ? "1" : "0");
                    row.add("Appusermessages", status);
                    row.add("Project", row(p).get("ProjectsAndroidApp"));
                    row.add("Websiteuser", row(p).get("Websiteuser"));
                    data.add(row);
                }
            }
            return Backend.ok(data);
        });
        backend.route("builderMessageRowRead", r -> {
            String user = r.param("user_id");
            String id = r.param("builder_message_row_id");
            if (store.first("users", "id", user) == null) return Backend.fail("User not found");
            if (store.first("builder_messages", "id", id) == null) return Backend.fail("Message not found");
            if (!read(id, user)) {
                JsonObject row = new JsonObject();
                row.addProperty("message_id", id);
                row.addProperty("user_id", user);
                store.insert("builder_message_reads", row);
            }
            return Backend.ok(null);
        });
        // data = {"price_list":n,"builder_message":n,"brochure":n,"floor_plan":n}: n badge items read
        backend.route("getBuilderMessageNotificationsRead", r -> {
            String user = r.param("user_id");
            if (store.first("users", "id", user) == null) return Backend.fail("User not found");
            JsonObject read = new JsonParser().parse(r.param("data")).getAsJsonObject();
            JsonObject unread = store.first("library_unread", "user_id", user);
            if (unread == null) {
                unread = new JsonObject();
                unread.addProperty("user_id", user);
                for (String b : BADGES) unread.addProperty(b, 0);
                store.insert("library_unread", unread);
            }
            int total = 0;
            synchronized (store) {
                for (String b : BADGES) {
                    int left = Math.max(0, unread.get(b).getAsInt() - (read.has(b) ? read.get(b).getAsInt() : 0));
                    unread.addProperty(b, left);
                    total += left;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("counts", String.valueOf(total));
            JsonArray data = new JsonArray();
            data.add(counts);
            return Backend.ok(data);
        });
    }

    /** The projects of the user's city. */
    private List<JsonObject> projects(String userId) {
        JsonObject user = store.first("users", "id", userId);
        String city = user == null ? null : Store.str(user, "city");
        return store.where("projects", p -> Store.str(p, "city_id").equals(city));
    }

    /** The builder and project blocks every library row carries. */
    private JsonObject row(JsonObject project) {
        JsonObject row = new JsonObject();
        JsonObject builder = new JsonObject();
        JsonObject b = store.first("builders", "id", Store.str(project, "builder_id"));
        builder.addProperty("builder_name", b == null ? "" : Store.str(b, "builder_name"));
        row.add("Websiteuser", builder);
        JsonObject p = new JsonObject();
        p.addProperty("project_name", Store.str(project, "project_name"));
        row.add("ProjectsAndroidApp", p);
        return row;
    }

    /** One row per document of the kind in the user's projects; the file name goes under nameKey. */
    private JsonObject documents(String userId, String kind, String nameKey) {
        if (store.first("users", "id", userId) == null) return Backend.fail("User not found");
        JsonArray data = new JsonArray();
        for (JsonObject p : projects(userId)) {
            for (JsonObject d : store.where("library_documents", d -> kind.equals(Store.str(d, "kind"))
                    && Store.str(d, "project_id").equals(Store.str(p, "id")))) {
                JsonObject row = row(p);
                JsonObject use = new JsonObject();
                use.addProperty("UpdatedDate", Store.str(d, "UpdatedDate"));
                use.addProperty("extention_type", Store.str(d, "extention_type"));
                use.addProperty(nameKey, Store.str(d, "file"));
                row.add("ProjectOfficeUse", use);
                data.add(row);
            }
        }
        return Backend.ok(data);
    }

    /** A project's documents: its first three brochures, its rate card and its floor plan ("" when absent). */
    private JsonObject docs(String projectId) {
        JsonObject o = new JsonObject();
        List<JsonObject> brochures = docsOf(projectId, "brochure");
        for (int i = 0; i < 3; i++) o.addProperty("office_brochure_" + (i + 1), i < brochures.size() ? Store.str(brochures.get(i), "file") : "");
        List<JsonObject> rates = docsOf(projectId, "price_list");
        o.addProperty("office_rtcard", rates.isEmpty() ? "" : Store.str(rates.get(0), "file"));
        List<JsonObject> plans = docsOf(projectId, "floor_plan");
        o.addProperty("office_bba", plans.isEmpty() ? "" : Store.str(plans.get(0), "file"));
        return o;
    }

    private List<JsonObject> docsOf(String projectId, String kind) {
        return store.where("library_documents", d -> kind.equals(Store.str(d, "kind")) && Store.str(d, "project_id").equals(projectId));
    }

    private JsonArray images(String projectId) {
        JsonArray out = new JsonArray();
        for (JsonObject i : store.where("library_images", i -> Store.str(i, "project_id").equals(projectId))) {
            JsonObject image = new JsonObject();
            image.addProperty("image_name", Store.str(i, "image_name"));
            image.addProperty("project_id", projectId);
            out.add(image);
        }
        return out;
    }

    /** The project-info endpoints answer with their list under the key "code". */
    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("code", rows);
        return o;
    }

    private boolean read(String messageId, String userId) {
        return !store.where("builder_message_reads", x -> Store.str(x, "message_id").equals(messageId)
                && Store.str(x, "user_id").equals(userId)).isEmpty();
    }

    /** The video id of a YouTube link ("watch?v=ID", "youtu.be/ID"), or "" for no link. */
    static String videoKey(String link) {
        if (link.isEmpty()) return "";
        int v = link.indexOf("v=");
        String id = v >= 0 ? link.substring(v + 2) : link.substring(link.lastIndexOf('/') + 1);
        int end = id.indexOf('&');
        return end >= 0 ? id.substring(0, end) : id;
    }
}
