// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * Project search, project details and inventory. Tables: builders, projects, channel_partners
 * (who joined which project), client_visits, inventories (a project's towers) and flats.
 * A user reaches a project's inventory when they joined it as channel partner or work for its
 * builder; only the builder's own users may change a flat's status.
 */
public class ProjectEndpoints implements Backend.Module {

    static final String[] STATUS_LABELS = {"", "Available", "Not Available", "On-Hold", "Internal Hold"};

    private Store store;

    @Override
    public void register(Backend backend) {
        store = backend.store;

        backend.route("builderListByCity", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : store.where("builders", b -> Store.str(b, "city_id").equals(r.param("city_id")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(b, "id"));
                o.addProperty("userorgname", Store.str(b, "builder_name"));
                out.add(o);
            }
            return out;
        });

        backend.route("projectListingBrokerPanel", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : store.where("projects", p ->
                    (r.param("city_id").isEmpty() || Store.str(p, "city_id").equals(r.param("city_id")))
                            && (r.param("builder_id").isEmpty() || Store.str(p, "builder_id").equals(r.param("builder_id"))))) {
                JsonObject o = summary(p);
                JsonArray images = p.getAsJsonArray("images");
                o.addProperty("project_image", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
                boolean joined = joined(r.param("user_id"), Store.str(p, "id"));
                o.addProperty("join_channel_partner_button", joined);
                if (joined) contact(o, builder(p));
                out.add(o);
            }
            return out;
        });

        backend.route("projectViewBrokerPanelByProjectId", r -> {
            JsonObject p = store.first("projects", "id", r.param("project_id"));
            JsonArray out = new JsonArray();
            if (p == null) return out;
            JsonObject o = summary(p);
            for (String f : new String[]{"project_highlights", "project_type", "builder_info", "launch_date",
                    "expected_completion_date", "land_area", "no_of_towers", "total_units", "rera_id", "office_brochure",
                    "office_brochure_extn", "office_rtcard", "office_rtcard_extn", "office_bba", "youtube_link",
                    "latitude", "longitude"}) {
                o.addProperty(f, Store.str(p, f));
            }
            JsonArray images = new JsonArray();
            if (p.has("images")) {
                for (JsonElement name : p.getAsJsonArray("images")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("project_id", Store.str(p, "id"));
                    image.addProperty("image_name", name.getAsString());
                    images.add(image);
                }
            }
            o.add("project_image", images);
            o.addProperty("join_channel_partner_button", joined(r.param("user_id"), Store.str(p, "id")));
            out.add(o);
            return out;
        });

        backend.route("joinChannelPartner", r -> {
            JsonObject p = store.first("projects", "id", r.param("project_id"));
            if (p == null || store.first("users", "id", r.param("user_id")) == null) return Backend.fail("Project not found");
            if (!joined(r.param("user_id"), r.param("project_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", r.param("user_id"));
                row.addProperty("project_id", r.param("project_id"));
                store.insert("channel_partners", row);
            }
            JsonObject data = new JsonObject();
            contact(data, builder(p));
            return Backend.reply(1, "You are now a channel partner of " + Store.str(p, "project_name"), data);
        });

        backend.route("arrangeClientVisitForm", r -> {
            if (!joined(r.param("user_id"), r.param("project_id"))) return Backend.fail("Join as channel partner first");
            if (r.param("client_name").trim().isEmpty()) return Backend.fail("Client name is required");
            Date when;
            try {
                SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
                f.setLenient(false);
                when = f.parse(r.param("date") + " " + r.param("time"));
            } catch (Exception e) {
                return Backend.fail("Please select a valid date and time");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"project_id", "user_id", "client_name", "date", "time"}) row.addProperty(f, r.param(f));
            store.insert("client_visits", row);
            JsonObject p = store.first("projects", "id", r.param("project_id"));
            return Backend.reply(1, "Site visit for " + r.param("client_name").trim() + " at " + Store.str(p, "project_name")
                    + " on " + new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(when) + " is arranged", null);
        });

        // ---- inventory look-up ----
        backend.route("getBuildersByUserIdInvScreen", r -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject p : inventoryProjects(r.param("user_id"), "")) seen.add(Store.str(p, "builder_id"));
            for (String id : seen) {
                JsonObject b = store.first("builders", "id", id);
                JsonObject o = new JsonObject();
                o.addProperty("builder_name", Store.str(b, "builder_name"));
                o.addProperty("builder_id", id);
                out.add(o);
            }
            return listReply(out, "The builder is not assigned");
        });
        backend.route("getprojectdropdownInv", r -> projectList(inventoryProjects(r.param("user_id"), r.param("builder_id"))));
        backend.route("getTowerDropdownByUserIdInv", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject inv : towers(r.param("user_id"), r.param("project_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("tower_name", Store.str(inv, "tower_name"));
                o.addProperty("inventory_id", Store.str(inv, "id"));
                out.add(o);
            }
            return listReply(out, "The tower is not assigned");
        });
        backend.route("getWingDropdownByUserIdInv", r -> {
            JsonArray out = new JsonArray();
            JsonObject inv = inventory(r.param("user_id"), r.param("inventory_id"));
            if (inv != null && Store.str(inv, "tower_name").equals(r.param("tower_name")) && inv.has("wings")) {
                for (JsonElement w : inv.getAsJsonArray("wings")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("wing", w.getAsString());
                    out.add(o);
                }
            }
            return listReply(out, "No wings");
        });
        backend.route("getInvArea", r -> {
            JsonArray out = new JsonArray();
            Set<String> areas = new LinkedHashSet<>();
            for (JsonObject f : flats(r.param("user_id"), r.param("inventory_id"))) areas.add(Store.str(f, "area"));
            for (String a : areas) {
                JsonObject o = new JsonObject();
                o.addProperty("flat_area", a);
                out.add(o);
            }
            return listReply(out, "The configuration is not assigned");
        });
        backend.route("getInvStatus1", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> flats = flats(r.param("user_id"), r.param("inventory_id"));
            for (int code = 1; code < STATUS_LABELS.length; code++) {
                String c = String.valueOf(code);
                if (flats.stream().anyMatch(f -> Store.str(f, "status_code").equals(c))) out.add(status(STATUS_LABELS[code]));
            }
            if (!flats.isEmpty()) out.add(status("Total"));
            return listReply(out, "The status is not assigned");
        });
        backend.route("getInvDetails1", r -> {
            JsonObject inv = inventory(r.param("user_id"), r.param("inventory_id"));
            if (inv == null || !Store.str(inv, "project_id").equals(r.param("project_id"))) return Backend.fail("No inventory found");
            TreeMap<Integer, JsonArray> floors = new TreeMap<>();
            for (JsonObject f : flats(r.param("user_id"), r.param("inventory_id"))) {
                if (!r.param("inv_area").isEmpty() && !Store.str(f, "area").equals(r.param("inv_area"))) continue;
                if (!"8".equals(r.param("inv_status")) && !Store.str(f, "status_code").equals(r.param("inv_status"))) continue;
                JsonObject child = new JsonObject();
                for (String k : new String[]{"flat_no", "area", "config", "position", "status_code", "editedBy", "updated_date"}) {
                    child.addProperty(k, Store.str(f, k));
                }
                floors.computeIfAbsent(Integer.parseInt(Store.str(f, "floor_id")), k -> new JsonArray()).add(child);
            }
            JsonArray data = new JsonArray();
            for (Integer floor : floors.keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("floor_id", String.valueOf(floor));
                o.add("child", floors.get(floor));
                data.add(o);
            }
            JsonObject reply = Backend.reply(1, floors.isEmpty() ? "No flats found" : "Success", data);
            reply.addProperty("tower", Store.str(inv, "tower_name"));
            reply.addProperty("user_inv_permission_stat", canEdit(r.param("user_id"), inv) ? 1 : 0);
            return reply;
        });
        backend.route("statusUpdateByInv", r -> {
            JsonObject inv = inventory(r.param("user_id"), r.param("inventory_id"));
            if (inv == null || !canEdit(r.param("user_id"), inv)) return Backend.fail("You are not allowed to change this inventory");
            int code;
            try {
                code = Integer.parseInt(r.param("flat_status"));
            } catch (NumberFormatException e) {
                code = 0;
            }
            if (code < 1 || code >= STATUS_LABELS.length) return Backend.fail("Please select a status");
            JsonObject flat = null;
            for (JsonObject f : flats(r.param("user_id"), r.param("inventory_id"))) {
                if (Store.str(f, "floor_id").equals(r.param("floor_no")) && Store.str(f, "flat_no").equals(r.param("flat_no"))) flat = f;
            }
            if (flat == null) return Backend.fail("Flat not found");
            String userName = Store.str(store.first("users", "id", r.param("user_id")), "user_name");
            String now = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(new Date());
            flat.addProperty("status_code", String.valueOf(code));
            flat.addProperty("editedBy", userName);
            flat.addProperty("updated_date", now);
            JsonObject reply = Backend.reply(1, "Flat " + r.param("flat_no") + " is now " + STATUS_LABELS[code], null);
            reply.addProperty("user_name", userName);
            reply.addProperty("updated_date", now);
            return reply;
        });

        // ---- inventory on the web ----
        backend.route("getProjectInvHtmlView", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : inventoryProjects(r.param("user_id"), r.param("builder_id"))) {
                if (!store.where("inventories", i -> Store.str(i, "project_id").equals(Store.str(p, "id"))
                        && i.get("web_enabled").getAsBoolean()).isEmpty()) out.add(p);
            }
            return projectList(out);
        });
        backend.route("getFloorsByProjectIdInvHtmlView", r -> {
            JsonArray out = new JsonArray();
            TreeMap<Integer, String> floors = new TreeMap<>();
            for (JsonObject f : projectFlats(r.param("user_id"), r.param("project_id"))) {
                floors.put(Integer.parseInt(Store.str(f, "floor_id")), Store.str(f, "floor_id"));
            }
            for (String id : floors.values()) out.add(Backend.idName(id, "Floor " + id));
            return listReply(out, "The floor is not assigned");
        });
        backend.route("getDropdownByProjectIdFloorIdInvHtmlView", r -> {
            JsonArray out = new JsonArray();
            Set<String> types = new LinkedHashSet<>();
            for (JsonObject f : projectFlats(r.param("user_id"), r.param("project_id"))) {
                if (Store.str(f, "floor_id").equals(r.param("floor_no"))) types.add(Store.str(f, "config"));
            }
            for (String t : types) out.add(Backend.idName(t, t));
            return listReply(out, "The type is not assigned");
        });
        backend.route("getWebViewScreenInv", r -> {
            JsonObject data = new JsonObject();
            String link = "";
            for (JsonObject f : projectFlats(r.param("user_id"), r.param("project_id"))) {
                JsonObject inv = store.first("inventories", "id", Store.str(f, "inventory_id"));
                if (inv.get("web_enabled").getAsBoolean() && Store.str(f, "floor_id").equals(r.param("floor_id"))
                        && Store.str(f, "config").equals(r.param("inv_type"))) {
                    link = "http://" + r.host + "/servicesv4/inventoryWebPage?project_id=" + r.param("project_id")
                            + "&floor_id=" + r.param("floor_id") + "&inv_type=" + r.param("inv_type").replace(" ", "%20");
                }
            }
            data.addProperty("webview_link", link);
            return Backend.reply(link.isEmpty() ? 0 : 1, link.isEmpty() ? "No web page for this selection" : "Success", data);
        });
        backend.route("inventoryWebPage", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>Floor " + r.param("floor_id") + " - " + r.param("inv_type") + "</h3><table>");
            for (JsonObject f : store.where("flats", f -> Store.str(f, "floor_id").equals(r.param("floor_id"))
                    && Store.str(f, "config").equals(r.param("inv_type")))) {
                JsonObject inv = store.first("inventories", "id", Store.str(f, "inventory_id"));
                if (!Store.str(inv, "project_id").equals(r.param("project_id")) || !inv.get("web_enabled").getAsBoolean()) continue;
                int code = Integer.parseInt(Store.str(f, "status_code"));
                html.append("<tr><td>").append(Store.str(f, "flat_no")).append("</td><td>").append(Store.str(f, "area"))
                        .append(" sq ft</td><td>").append(STATUS_LABELS[code]).append("</td></tr>");
            }
            return html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    private boolean joined(String userId, String projectId) {
        return !store.where("channel_partners", c -> Store.str(c, "user_id").equals(userId)
                && Store.str(c, "project_id").equals(projectId)).isEmpty();
    }

    private JsonObject builder(JsonObject project) {
        return store.first("builders", "id", Store.str(project, "builder_id"));
    }

    private JsonObject summary(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("project_id", Store.str(p, "id"));
        for (String f : new String[]{"project_name", "project_address", "size_range", "availability", "price_start_from"}) {
            o.addProperty(f, Store.str(p, f));
        }
        o.addProperty("builder_name", Store.str(builder(p), "builder_name"));
        return o;
    }

    private static void contact(JsonObject o, JsonObject builder) {
        o.addProperty("name", Store.str(builder, "contact_name"));
        o.addProperty("email", Store.str(builder, "email"));
        o.addProperty("mobile", Store.str(builder, "mobile"));
        o.addProperty("address", Store.str(builder, "address"));
    }

    /** Projects with an inventory that the user reaches: joined ones and their own builder's. */
    private List<JsonObject> inventoryProjects(String userId, String builderId) {
        JsonObject user = store.first("users", "id", userId);
        if (user == null) return new ArrayList<>();
        String own = Store.str(user, "builder_id");
        return store.where("projects", p -> (builderId.isEmpty() || Store.str(p, "builder_id").equals(builderId))
                && (joined(userId, Store.str(p, "id")) || (!own.isEmpty() && own.equals(Store.str(p, "builder_id"))))
                && !store.where("inventories", i -> Store.str(i, "project_id").equals(Store.str(p, "id"))).isEmpty());
    }

    private List<JsonObject> towers(String userId, String projectId) {
        for (JsonObject p : inventoryProjects(userId, "")) {
            if (Store.str(p, "id").equals(projectId)) {
                return store.where("inventories", i -> Store.str(i, "project_id").equals(projectId));
            }
        }
        return new ArrayList<>();
    }

    private JsonObject inventory(String userId, String inventoryId) {
        JsonObject inv = store.first("inventories", "id", inventoryId);
        return inv == null || towers(userId, Store.str(inv, "project_id")).isEmpty() ? null : inv;
    }

    private List<JsonObject> flats(String userId, String inventoryId) {
        if (inventory(userId, inventoryId) == null) return new ArrayList<>();
        return store.where("flats", f -> Store.str(f, "inventory_id").equals(inventoryId));
    }

    private List<JsonObject> projectFlats(String userId, String projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inv : towers(userId, projectId)) out.addAll(flats(userId, Store.str(inv, "id")));
        return out;
    }

    /** Only the builder's own users may change a flat's status. */
    private boolean canEdit(String userId, JsonObject inventory) {
        JsonObject user = store.first("users", "id", userId);
        JsonObject project = store.first("projects", "id", Store.str(inventory, "project_id"));
        return user != null && project != null && !Store.str(user, "builder_id").isEmpty()
                && Store.str(user, "builder_id").equals(Store.str(project, "builder_id"));
    }

    private static JsonObject projectList(List<JsonObject> projects) {
        JsonArray out = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject o = new JsonObject();
            o.addProperty("project_id", Store.str(p, "id"));
            o.addProperty("project_name", Store.str(p, "project_name"));
            out.add(o);
        }
        return listReply(out, "The project is not assigned");
    }

    private static JsonObject listReply(JsonArray list, String emptyMessage) {
        return list.size() == 0 ? Backend.fail(emptyMessage) : Backend.ok(list);
    }

    private static JsonObject status(String label) {
        JsonObject o = new JsonObject();
        o.addProperty("flat_status", label);
        return o;
    }
}
