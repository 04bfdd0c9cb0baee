// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Attendance, reminders, push token. */
public class AttendanceEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        // a check-in opens the user's attendance record for the day; a check-out closes the open one
        backend.route("checkin", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            if (r.param("latitude").isEmpty() || r.param("longitude").isEmpty()) return Backend.fail("Location missing");
            JsonObject record = new JsonObject();
            record.addProperty("user_id", r.param("user_id"));
            record.addProperty("current_date", r.param("current_date"));
            record.addProperty("checkin_time", r.param("checkin_time"));
            record.addProperty("checkin_latitude", r.param("latitude"));
            record.addProperty("checkin_longitude", r.param("longitude"));
            return Backend.ok(store.insert("attendance", record));
        });
        backend.route("checkout", r -> {
            List<JsonObject> open = store.where("attendance", a -> r.param("user_id").equals(Store.str(a, "user_id"))
                    && !a.has("checkout_time"));
            if (open.isEmpty()) return Backend.fail("Not checked in");
            if (r.param("latitude").isEmpty() || r.param("longitude").isEmpty()) return Backend.fail("Location missing");
            JsonObject record = open.get(open.size() - 1);
            record.addProperty("checkout_date", r.param("current_date"));
            record.addProperty("checkout_time", r.param("checkout_time"));
            record.addProperty("checkout_latitude", r.param("latitude"));
            record.addProperty("checkout_longitude", r.param("longitude"));
            return Backend.ok(record);
        });
        // the user's follow-up reminders (table "reminders", filled by leadFollowReminderAdd in LeadEndpoints)
        backend.route("getReminderDataByUserId", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            JsonArray data = new JsonArray();
            for (JsonObject row : store.where("reminders", x -> r.param("user_id").equals(Store.str(x, "user_id")))) {
                JsonObject item = new JsonObject();
                JsonObject lead = store.first("leads", "id", Store.str(row, "lead_id"));
                String text = Stream.of(lead == null ? "" : Store.str(lead, "lead_name"), Store.str(row, "client_status"),
                        Store.str(row, "notes")).filter(s -> !s.isEmpty()).collect(Collectors.joining(" - "));
                item.addProperty("reminder_text", text);
                item.addProperty("reminder_date", (Store.str(row, "calendar_date") + " " + Store.str(row, "reminder_time")).trim());
                data.add(item);
            }
            if (data.size() == 0) return Backend.fail("No reminders found");
            return Backend.ok(data);
        });
        // one push token per user: a new one replaces the old
        backend.route("fp_pn", r -> {
            if (store.first("users", "id", r.param("user_id")) == null) return Backend.fail("User not found");
            if (r.param("token").isEmpty()) return Backend.fail("Token is required");
            JsonObject row = store.first("push_tokens", "user_id", r.param("user_id"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", r.param("user_id"));
                store.insert("push_tokens", row);
            }
            row.addProperty("token", r.param("token"));
            return Backend.ok(null);
        });
    }
}
