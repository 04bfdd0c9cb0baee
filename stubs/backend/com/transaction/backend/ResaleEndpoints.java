// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Resale inventory listings, their uploaded images and their status records; the form lookups. */
public class ResaleEndpoints implements Backend.Module {

    private static final String[] FIELDS = {"user_id", "user_type", "name", "email", "mobile", "property_for",
            "property_type", "property_type_option", "city", "project_id", "super_area", "super_area_unit", "price",
            "address", "locality", "lat", "lng", "city_date", "state_date", "pincode"};
    private static final String[] RECORD_FIELDS = {"user_id", "resale_inv_id", "property_status", "current_rent",
            "expected_rent", "date_from", "expected_price", "notes"};

    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        backend.route("ResalePropForList", r -> lookup(store, "resale_property_for"));
        backend.route("ResalePropAreaUnitList", r -> lookup(store, "resale_area_units"));
        backend.route("ResalePropTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : store.table("resale_property_types")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(Store.str(row, "id")));
                o.addProperty("name", Store.str(row, "name"));
                out.add(o);
            }
            return out;
        });
        backend.route("ResalePropTypeOptionsList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : store.where("resale_property_type_options",
                    o -> Store.str(o, "type_id").equals(r.param("propertyid")))) {
                out.add(Backend.idName(Store.str(row, "id"), Store.str(row, "name")));
            }
            return out;
        });
        backend.route("ResalePropCityList", r -> AuthEndpoints.cityList(store));

        backend.route("addResaleProperty", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            if (r.param("name").trim().isEmpty()) return Backend.fail("Name is required");
            if (!r.param("mobile").matches("\\d{10}")) return Backend.fail("Invalid mobile number");
            if (store.first("resale_property_types", "id", r.param("property_type")) == null) {
                return Backend.fail("Invalid property type");
            }
            JsonObject option = store.first("resale_property_type_options", "id", r.param("property_type_option"));
            if (option == null || !Store.str(option, "type_id").equals(r.param("property_type"))) {
                return Backend.fail("Invalid property type option");
            }
            JsonObject row = new JsonObject();
            for (String field : FIELDS) row.addProperty(field, r.param(field));
            row.addProperty("created", now());
            store.insert("resale_properties", row);
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                JsonObject image = new JsonObject();
                image.addProperty("resale_id", Store.str(row, "id"));
                image.addProperty("data", Base64.getEncoder().encodeToString(file.getValue()));
                store.insert("resale_images", image);
            }
            return Backend.ok(null);
        });

        backend.route("listResaleProperty", r -> {
            List<JsonObject> rows = store.where("resale_properties", p -> Store.str(p, "user_id").equals(r.param("user_id")));
            rows.sort((a, b) -> Store.str(b, "created").compareTo(Store.str(a, "created")));
            JsonArray data = new JsonArray();
            for (JsonObject p : rows) data.add(listing(store, p, r.host));
            JsonObject reply = Backend.ok(null);
            reply.add("data", data);
            return reply;
        });

        backend.route("resaleImage", r -> {
            JsonObject image = store.first("resale_images", "id", r.param("id"));
            if (image == null) return Backend.fail("Image not found");
            return Base64.getDecoder().decode(Store.str(image, "data"));
        });

        backend.route("resalerecord", r -> {
            if (store.first("resale_properties", "id", r.param("resale_inv_id")) == null) {
                return Backend.fail("Resale property not found");
            }
            String status = r.param("property_status").toLowerCase(Locale.ROOT);
            if (!status.equals("rent") && !status.equals("buy") && !status.equals("not available")) {
                return Backend.fail("Invalid property status");
            }
            JsonObject record = new JsonObject();
            for (String field : RECORD_FIELDS) {
                if (r.params.containsKey(field)) record.addProperty(field, r.param(field));
            }
            record.addProperty("created", now());
            store.insert("resale_records", record);
            return Backend.ok(null);
        });

        // the records of one listing, newest first, under the key "code"
        backend.route("resalerecordview", r -> {
            List<JsonObject> records = store.where("resale_records",
                    o -> Store.str(o, "resale_inv_id").equals(r.param("resale_inv_id")));
            Collections.reverse(records);
            JsonObject reply = new JsonObject();
            reply.add("code", Store.array(records));
            return reply;
        });

        // the place autocomplete service: seeded places whose description holds the input
        backend.route("maps/api/place/autocomplete/json", r -> {
            String input = r.param("input").toLowerCase(Locale.ROOT);
            JsonArray predictions = new JsonArray();
            for (JsonObject place : store.table("resale_places")) {
                if (!input.isEmpty() && Store.str(place, "description").toLowerCase(Locale.ROOT).contains(input)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("description", Store.str(place, "description"));
                    predictions.add(p);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
            reply.add("predictions", predictions);
            return reply;
        });
    }

    /** A stored listing as the app lists it: lookup names instead of ids, image URLs. */
    private static JsonObject listing(Store store, JsonObject p, String host) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"id", "name", "mobile", "email", "locality", "project_id", "price",
                "super_area", "address", "created"}) {
            o.addProperty(field, Store.str(p, field));
        }
        o.addProperty("property_for", name(store, "resale_property_for", Store.str(p, "property_for")));
        o.addProperty("property_type", name(store, "resale_property_types", Store.str(p, "property_type")));
        o.addProperty("property_type_option", name(store, "resale_property_type_options", Store.str(p, "property_type_option")));
        o.addProperty("super_area_unit", name(store, "resale_area_units", Store.str(p, "super_area_unit")));
        // projects typed in on a form are kept as lead_projects, their ids marked "L"
        String projectId = Store.str(p, "project_id");
        JsonObject project = projectId.startsWith("L") ? store.first("lead_projects", "id", projectId.substring(1))
                : store.first("projects", "id", projectId);
        o.addProperty("project_name", project == null ? "" : Store.str(project, "project_name"));
        JsonArray images = new JsonArray();
        for (JsonObject image : store.where("resale_images", i -> Store.str(i, "resale_id").equals(Store.str(p, "id")))) {
            images.add("http://" + host + "/servicesv4/resaleImage?id=" + Store.str(image, "id"));
        }
        o.add("images", images);
        return o;
    }

    private static String name(Store store, String table, String id) {
        JsonObject row = store.first(table, "id", id);
        return row == null ? null : Store.str(row, "name");
    }

    private static JsonArray lookup(Store store, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table(table)) out.add(Backend.idName(Store.str(row, "id"), Store.str(row, "name")));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
