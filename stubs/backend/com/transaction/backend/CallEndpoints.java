// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Call dashboard, call logs, call history, schedules, sales-user report, contacts import, bulk reassign.
 * Tables: "calls" (the synced device call logs), "call_recordings" (uploaded recordings, their bytes
 * served back under upload/app_user_audio/), and the "leads" and "users" rows of the other areas.
 * A team is the users whose "parent_id" is the lead user's id.
 */
public class CallEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
        Store store = backend.store;

        // ---- device call log sync and the counts/lists computed from it ----
        backend.route("lastcallrecord", r -> {
            String last = "";
            for (JsonObject call : store.where("calls", c -> Store.str(c, "user_id").equals(r.param("user_id")))) {
                if (Store.str(call, "call_time").compareTo(last) > 0) last = Store.str(call, "call_time");
            }
            JsonObject data = new JsonObject();
            data.addProperty("last_calltime", last);
            JsonObject reply = new JsonObject();
            reply.add("code", data);
            return reply;
        });
        backend.route("CalldataApi", r -> {
            String userId = r.param("user_id");
            if (userId.isEmpty() || store.first("users", "id", userId) == null) return Backend.fail("Unknown user");
            int added = 0;
            JsonElement logs = r.json == null ? null : r.json.get("calllogs");
            if (logs != null && logs.isJsonArray()) {
                for (JsonElement e : logs.getAsJsonArray()) {
                    JsonObject log = e.getAsJsonObject();
                    String mobile = Store.str(log, "mobile");
                    String time = Store.str(log, "call_time");
                    boolean known = !store.where("calls", c -> Store.str(c, "user_id").equals(userId)
                            && Store.str(c, "mobile").equals(mobile) && Store.str(c, "call_time").equals(time)).isEmpty();
                    if (known) continue;
                    JsonObject call = new JsonObject();
                    call.addProperty("user_id", userId);
                    for (String f : new String[]{"name", "mobile", "call_duration", "call_type", "call_time"}) {
                        call.addProperty(f, Store.str(log, f));
                    }
                    store.insert("calls", call);
                    added++;
                }
            }
            return Backend.reply(1, added + " calls saved", null);
        });
        backend.route("calldashboardApi", r -> {
            List<JsonObject> calls = calls(store, r);
            JsonObject counts = new JsonObject();
            counts.addProperty("incoming", String.valueOf(ofType(calls, "Incoming").size()));
            counts.addProperty("outgoing", String.valueOf(ofType(calls, "Outgoing").size()));
            counts.addProperty("misscall", String.valueOf(ofType(calls, "Missed").size()));
            counts.addProperty("connectedcall", String.valueOf(ofType(calls, "Connected").size()));
            counts.addProperty("uniquecall", String.valueOf(ofType(calls, "Unique").size()));
            JsonObject reply = new JsonObject();
            reply.add("code", counts);
            return reply;
        });
        String[][] lists = {{"incomingcallapi", "Incoming"}, {"outgoingcallapi", "Outgoing"}, {"misscallapi", "Missed"},
                {"connectedcallapi", "Connected"}, {"uniquecallapi", "Unique"}};
        for (String[] list : lists) {
            backend.route(list[0], r -> {
                JsonArray rows = new JsonArray();
                for (JsonObject call : ofType(calls(store, r), list[1])) {
                    JsonObject row = call.deepCopy();
                    row.remove("user_id");
                    rows.add(row);
                }
                JsonObject reply = new JsonObject();
                reply.add("code", rows);
                return reply;
            });
        }

        // ---- call recordings of a lead ----
        backend.route("audioCallsDataSave", r -> {
            byte[] file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (r.param("user_id").isEmpty() || r.param("lead_id").isEmpty() || file == null) {
                return Backend.fail("user_id, lead_id and a recording are required");
            }
            JsonObject rec = new JsonObject();
            for (String f : new String[]{"user_id", "lead_id", "phoneno", "call_duration", "call_date", "call_time"}) {
                rec.addProperty(f, r.param(f));
            }
            store.insert("call_recordings", rec);
            String name = "rec_" + Store.str(rec, "id") + ".mp3";
            rec.addProperty("file", name);
            backend.route("upload/app_user_audio/" + name, q -> file);
            JsonObject reply = Backend.reply(1, "Recording saved", null);
            reply.addProperty("file_name", name);
            reply.addProperty("web_url", "upload/app_user_audio/" + name);
            return reply;
        });
        backend.route("usersAudioData", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject rec : store.where("call_recordings", c -> Store.str(c, "user_id").equals(r.param("user_id"))
                    && Store.str(c, "lead_id").equals(r.param("lead_id")))) {
                JsonObject row = new JsonObject();
                row.add("AppUserCallRecording", rec);
                rows.add(row);
            }
            return Backend.ok(rows);
        });

        // ---- the team, today's schedule and the sales-user report ----
        backend.route("teamusers", r -> teamReply(store, r.param("user_id")));
        backend.route("teamuserlist", r -> teamReply(store, r.param("user_id")));
        backend.route("todaySchedule_api", r -> {
            JsonObject user = store.first("users", "id", r.param("user_id"));
            if (user == null) return Backend.fail("Unknown user");
            String today = LocalDate.now().toString();
            JsonArray rows = new JsonArray();
            for (JsonObject u : selfAndTeam(store, user)) {
                int newLeads = 0;
                int[] slots = new int[4];
                for (JsonObject lead : store.where("leads", l -> Store.str(l, "user_id").equals(Store.str(u, "id")))) {
                    if (Store.str(lead, "lead_creation_date").startsWith(today)) newLeads++;
                    if (Store.str(lead, "reminder_calendar_date").startsWith(today)) {
                        int slot = slot(Store.str(lead, "reminder_time"));
                        if (slot >= 0) slots[slot]++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("userid", Store.str(u, "id"));
                row.addProperty("name", Store.str(u, "user_name"));
                row.addProperty("newleads", String.valueOf(newLeads));
                row.addProperty("9_to_12", String.valueOf(slots[0]));
                row.addProperty("12_to_3", String.valueOf(slots[1]));
                row.addProperty("3_to_6", String.valueOf(slots[2]));
                row.addProperty("6_to_8", String.valueOf(slots[3]));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        backend.route("dashboardLeadsSalesUser_Api", r -> {
            JsonObject user = store.first("users", "id", r.param("user_id"));
            if (user == null) return Backend.fail("Unknown user");
            String from = r.param("days").isEmpty() ? ""
                    : LocalDate.now().minusDays(Integer.parseInt(r.param("days")) - 1).toString();
            JsonArray rows = new JsonArray();
            for (JsonObject u : selfAndTeam(store, user)) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (String s : new String[]{"New", "Follow-up", "Not Interested", "Junk", "Closed"}) counts.put(s, 0);
                int total = 0;
                for (JsonObject lead : store.where("leads", l -> Store.str(l, "user_id").equals(Store.str(u, "id"))
                        && Store.str(l, "lead_creation_date").compareTo(from) >= 0)) {
                    total++;
                    counts.computeIfPresent(Store.str(lead, "lead_status"), (k, v) -> v + 1);
                }
                JsonObject name = new JsonObject();
                name.addProperty("name", Store.str(u, "user_name"));
                JsonObject c = new JsonObject();
                c.addProperty("su_id", Store.str(u, "id"));
                c.addProperty("su_name", Store.str(u, "user_name"));
                c.addProperty("total_lead", String.valueOf(total));
                c.addProperty("Pending", String.valueOf(counts.get("New")));
                c.addProperty("followup", String.valueOf(counts.get("Follow-up")));
                c.addProperty("not_interested", String.valueOf(counts.get("Not Interested")));
                c.addProperty("Junk", String.valueOf(counts.get("Junk")));
                c.addProperty("Closed", String.valueOf(counts.get("Closed")));
                JsonObject row = new JsonObject();
                row.add("su", name);
                row.add("0", c);
                rows.add(row);
            }
            JsonObject reply = Backend.ok(rows);
            reply.addProperty("code", "1");
            return reply;
        });

        // ---- contacts imported as leads, and leads moved to another user ----
        backend.route("importContacts", r -> {
            String userId = r.param("user_id");
            if (store.first("users", "id", userId) == null) return Backend.fail("Unknown user");
            JsonElement list = r.json == null ? null : r.json.get("contact_list");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return Backend.fail("No contacts to import");
            int added = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject contact = e.getAsJsonObject();
                String mobile = Store.str(contact, "mobile").replaceAll("[^0-9+]", "");
                if (mobile.isEmpty() || !store.where("leads", l -> Store.str(l, "user_id").equals(userId)
                        && Store.str(l, "mobile").equals(mobile)).isEmpty()) continue;
                JsonObject lead = new JsonObject();
                lead.addProperty("user_id", userId);
                lead.addProperty("lead_name", Store.str(contact, "name"));
                lead.addProperty("mobile", mobile);
                lead.addProperty("email", "");
                lead.addProperty("source_of_lead", "Phone contacts");
                lead.addProperty("comments", "");
                LeadEndpoints.insertNewLead(store, lead);
                added++;
            }
            return Backend.reply(1, added + " contacts imported", null);
        });
        backend.route("multileadassign", r -> {
            String salesId = r.param("sales_id");
            if (store.first("users", "id", salesId) == null) return Backend.fail("Unknown sales user");
            JsonElement ids = r.json == null ? null : r.json.get("leadsjson");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Backend.fail("No leads selected");
            int moved = 0;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject lead = store.first("leads", "id", id.getAsString());
                if (lead == null) continue;
                lead.addProperty("user_id", salesId);
                moved++;
            }
            return Backend.reply(1, moved + " leads re-assigned", null);
        });
    }

    /**
     * The user's synced calls within date_from..date_to (yyyy-MM-dd, each optional) and, when
     * "time" is a day count, within that many days up to today.
     */
    private static List<JsonObject> calls(Store store, Backend.Request r) {
        String from = r.param("date_from");
        String to = r.param("date_to");
        String time = r.param("time");
        String since = time.matches("\\d+") ? LocalDate.now().minusDays(Integer.parseInt(time) - 1).toString() : "";
        List<JsonObject> out = store.where("calls", c -> {
            String day = Store.str(c, "call_time");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            return Store.str(c, "user_id").equals(r.param("user_id"))
                    && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)
                    && day.compareTo(since) >= 0;
        });
        out.sort((a, b) -> Store.str(b, "call_time").compareTo(Store.str(a, "call_time")));
        return out;
    }

    /** Calls of one kind: a call type, "Connected" (answered: any duration) or "Unique" (latest call per number). */
    private static List<JsonObject> ofType(List<JsonObject> calls, String kind) {
        List<JsonObject> out = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        for (JsonObject c : calls) {
            boolean match;
            if (kind.equals("Connected")) {
                match = !Store.str(c, "call_type").equals("Missed") && !Store.str(c, "call_duration").matches("0*");
            } else if (kind.equals("Unique")) {
                match = !numbers.contains(Store.str(c, "mobile"));
                numbers.add(Store.str(c, "mobile"));
            } else {
                match = Store.str(c, "call_type").equals(kind);
            }
            if (match) out.add(c);
        }
        return out;
    }

    private static List<JsonObject> selfAndTeam(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        out.add(user);
        out.addAll(store.where("users", u -> Store.str(u, "parent_id").equals(Store.str(user, "id"))));
        return out;
    }

    private static JsonObject teamReply(Store store, String userId) {
        if (store.first("users", "id", userId) == null) return Backend.fail("Unknown user");
        JsonArray team = new JsonArray();
        for (JsonObject u : store.where("users", x -> Store.str(x, "parent_id").equals(userId))) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", Store.str(u, "id"));
            row.addProperty("name", Store.str(u, "user_name"));
            team.add(row);
        }
        return Backend.ok(team);
    }

    /** 0..3 for the 9-12, 12-3, 3-6 and 6-8 slots of a "HH:mm" (or "hh:mm a") time; -1 outside them. */
    private static int slot(String time) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})\\s*([AaPp][Mm])?").matcher(time);
        if (!m.find()) return -1;
        int hour = Integer.parseInt(m.group(1)) % (m.group(3) != null ? 12 : 24);
        if (m.group(3) != null && m.group(3).equalsIgnoreCase("pm")) hour += 12;
        if (hour >= 9 && hour < 12) return 0;
        if (hour >= 12 && hour < 15) return 1;
        if (hour >= 15 && hour < 18) return 2;
        if (hour >= 18 && hour < 20) return 3;
        return -1;
    }
}
