// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Leads: dashboards, lists, add, edit, details, follow-ups, site visits, team leads.
 *
 * Table "leads": one row a lead, in the JSON shape of the app's LeadListResponseModel.Data
 * (lead_id, lead_name, mobile, email, property_type[_id], lead_type[_id], property_location[_id],
 * project_name, project_name_id, budget[_id], source_of_lead[_id], comments, lead_status,
 * lead_creation_date "yyyy-MM-dd HH:mm:ss", reminder_date, reminder_calendar_date "yyyy-MM-dd",
 * reminder_time, reminder_purpose, reminder_client_status, reminder_notes, readUnradFlag "1" = not
 * yet opened, self_lead, lead_edit_icon) plus the owner "user_id", "lead_status_id" and
 * "client_status_id". Lists hand rows out as they are, lead_edit_icon set for the asking user.
 * Option tables: lead_property_types, lead_types, lead_budgets (per lead_type_id), lead_sources,
 * lead_statuses ("purpose": Follow-up, Not Interested, Junk, Closed; a new lead is "New"),
 * lead_sub_statuses ("client_status", per status_id). Projects added from the lead form go to
 * "lead_projects" (ids "L" + row id). Follow-ups go to "reminders"; proposals are the price
 * calculator's "calc_quotes" rows of the lead. A team is the users below one by "parent_id";
 * level n = n steps down.
 */
public class LeadEndpoints implements Backend.Module {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Stores a new lead (a new lead, unread, created now) and gives it its lead_id. */
    static JsonObject insertNewLead(Store store, JsonObject lead) {
        lead.addProperty("lead_status", "New");
        lead.addProperty("lead_status_id", "");
        lead.addProperty("client_status_id", "");
        lead.addProperty("lead_creation_date", LocalDateTime.now().format(DATE_TIME));
        lead.addProperty("readUnradFlag", "1");
        lead.addProperty("self_lead", false);
        store.insert("leads", lead);
        lead.addProperty("lead_id", Store.str(lead, "id"));
        return lead;
    }

    @Override
    public void register(Backend backend) {
        Store store = backend.store;

        // ---- options of the lead forms and filters ----
        backend.route("LeadPropertyTypeOptions", r -> options(store, "lead_property_types", x -> true, "name"));
        backend.route("LeadTypeOptions", r -> options(store, "lead_types", x -> true, "name"));
        backend.route("LeadSourceOptions", r -> options(store, "lead_sources", x -> true, "name"));
        backend.route("LeadBudgetOptions", r -> options(store, "lead_budgets", x -> true, "budget_name"));
        backend.route("LeadBudgetlist", r -> options(store, "lead_budgets",
                x -> Store.str(x, "lead_type_id").equals(r.param("status")), "budget_name"));
        backend.route("LeadPurposeOptions", r -> options(store, "lead_statuses", x -> true, "name"));
        backend.route("LeadClientStatusOptions", r -> options(store, "lead_sub_statuses", x -> true, "name"));
        backend.route("substatus", r -> options(store, "lead_sub_statuses",
                x -> Store.str(x, "status_id").equals(r.param("status_id")), "name"));

        // ---- projects of a city for the project autocomplete; a typed name becomes a project ----
        backend.route("leadsProjectsByCity", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : store.where("projects", x -> Store.str(x, "city_id").equals(r.param("prop_loc_id")))) {
                data.add(project(Store.str(p, "id"), Store.str(p, "project_name")));
            }
            for (JsonObject p : store.where("lead_projects", x -> Store.str(x, "city_id").equals(r.param("prop_loc_id")))) {
                data.add(project("L" + Store.str(p, "id"), Store.str(p, "project_name")));
            }
            JsonObject reply = Backend.ok(null);
            reply.add("data", data);
            return reply;
        });
        backend.route("addNewProjectLead", r -> {
            String name = r.param("project_name").trim();
            if (user(store, r.param("user_id")) == null) return Backend.fail("Unknown user");
            if (name.isEmpty() || store.first("cities", "id", r.param("prop_loc_id")) == null) {
                return Backend.fail("Project name and location are required");
            }
            String id = projectId(store, r.param("prop_loc_id"), name);
            if (id == null) {
                JsonObject p = new JsonObject();
                p.addProperty("project_name", name);
                p.addProperty("city_id", r.param("prop_loc_id"));
                p.addProperty("user_id", r.param("user_id"));
                id = "L" + Store.str(store.insert("lead_projects", p), "id");
            }
            JsonObject reply = Backend.reply(1, "Project added", null);
            reply.addProperty("project_id", id);
            return reply;
        });

        // ---- add and edit ----
        backend.route("addLeads", r -> {
            String userId = r.param("user_id");
            if (user(store, userId) == null) return Backend.fail("Unknown user");
            if (r.param("name").trim().isEmpty() || r.param("mobile").trim().isEmpty()) {
                return Backend.fail("Name and mobile are required");
            }
            if (!store.where("leads", l -> Store.str(l, "user_id").equals(userId)
                    && Store.str(l, "mobile").equals(r.param("mobile").trim())).isEmpty()) {
                return Backend.fail("A lead with this mobile number already exists");
            }
            JsonObject lead = new JsonObject();
            lead.addProperty("user_id", userId);
            fill(store, lead, r, "prop_type", "lead_type", "prop_location");
            insertNewLead(store, lead);
            return Backend.reply(1, "Lead added successfully", null);
        });
        backend.route("updateLeadById", r -> {
            JsonObject lead = store.first("leads", "id", r.param("lead_id"));
            if (lead == null || !Store.str(lead, "user_id").equals(r.param("user_id"))) return Backend.fail("Lead not found");
            if (r.param("name").trim().isEmpty() || r.param("mobile").trim().isEmpty()) {
                return Backend.fail("Name and mobile are required");
            }
            fill(store, lead, r, "property_type", "lead_type", "property_loc");
            return Backend.reply(1, "Lead updated successfully", null);
        });
        backend.route("deleteClientInClientList", r -> {
            JsonObject lead = store.first("leads", "id", r.param("client_id"));
            if (lead == null || !Store.str(lead, "user_id").equals(r.param("user_id"))) return Backend.fail("Lead not found");
            synchronized (store) {
                store.table("leads").remove(lead);
            }
            return Backend.reply(1, "Lead deleted", null);
        });

        // ---- lists by category, filtered as LeadFilterActivity hands back ----
        String[][] lists = {{"allleads", ""}, {"newLeads", "New"}, {"followupleads", "Follow-up"},
                {"notinterestedleads", "Not Interested"}, {"junkleads", "Junk"}, {"closedleads", "Closed"}};
        for (String[] list : lists) {
            backend.route(list[0], r -> {
                String userId = r.param("user_id");
                if (user(store, userId) == null) return Backend.fail("Unknown user");
                String from = r.param("date_from");
                String to = r.param("date_to");
                List<JsonObject> rows = store.where("leads", l -> Store.str(l, "user_id").equals(userId)
                        && (list[1].isEmpty() || Store.str(l, "lead_status").equals(list[1]))
                        && matches(Store.str(l, "source_of_lead_id"), r.param("source_lead"))
                        && matches(Store.str(l, "lead_status_id"), r.param("purpose"))
                        && matches(Store.str(l, "client_status_id"), r.param("client_status"))
                        && (from.isEmpty() || day(l).compareTo(from) >= 0)
                        && (to.isEmpty() || day(l).compareTo(to) <= 0));
                return leadList(rows, userId);
            });
        }

        // ---- one lead: details, follow-up history and proposals ----
        backend.route("viewLeadById", r -> {
            JsonObject lead = store.first("leads", "id", r.param("lead_id"));
            if (lead == null || !visible(store, lead, r.param("user_id"))) return Backend.fail("Lead not found");
            if (Store.str(lead, "user_id").equals(r.param("user_id"))) lead.addProperty("readUnradFlag", "0");
            JsonObject details = new JsonObject();
            details.addProperty("name", Store.str(lead, "lead_name"));
            for (String f : new String[]{"mobile", "email", "property_type", "lead_type", "property_location",
                    "project_name", "budget", "source_of_lead", "comments", "lead_creation_date"}) {
                details.addProperty(f, Store.str(lead, f));
            }
            details.addProperty("self_lead", lead.has("self_lead") && lead.get("self_lead").getAsBoolean());
            JsonArray followups = new JsonArray();
            for (JsonObject f : store.where("reminders", x -> Store.str(x, "lead_id").equals(Store.str(lead, "id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("calendar_date", (Store.str(f, "calendar_date") + " " + Store.str(f, "reminder_time")).trim());
                row.addProperty("notes", Store.str(f, "notes"));
                row.addProperty("client_status", Store.str(f, "client_status"));
                row.addProperty("purpose", Store.str(f, "purpose"));
                followups.add(row);
            }
            JsonArray proposals = new JsonArray();
            for (JsonObject q : store.where("calc_quotes", x -> Store.str(x, "lead_id").equals(Store.str(lead, "id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(q, "id"));
                row.addProperty("created", Store.str(q, "created"));
                row.addProperty("pdf_link", "http://" + r.host + "/files/workorders/" + Store.str(q, "pdf_file"));
                proposals.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("lead_details_data", details);
            data.add("lead_followup_reminder_data", followups);
            data.add("proposal_data", proposals);
            return Backend.ok(data);
        });
        backend.route("deleteClientInClientHistoryList", r -> {
            List<JsonObject> quotes = store.where("calc_quotes", q -> Store.str(q, "id").equals(r.param("client_history_id"))
                    && Store.str(q, "lead_id").equals(r.param("client_id")) && Store.str(q, "user_id").equals(r.param("user_id")));
            if (quotes.isEmpty()) return Backend.fail("Proposal not found");
            synchronized (store) {
                store.table("calc_quotes").remove(quotes.get(0));
            }
            return Backend.reply(1, "Proposal deleted", null);
        });

        // a response recorded for the lead: kept as a follow-up reminder and made the lead's status
        backend.route("leadFollowReminderAdd", r -> {
            JsonObject lead = store.first("leads", "id", r.param("lead_id"));
            if (lead == null || !visible(store, lead, r.param("user_id"))) return Backend.fail("Lead not found");
            JsonObject status = store.first("lead_statuses", "id", r.param("purpose"));
            JsonObject sub = store.first("lead_sub_statuses", "id", r.param("client_status"));
            if (status == null) return Backend.fail("Please select the lead status");
            if (sub != null && !Store.str(sub, "status_id").equals(Store.str(status, "id"))) return Backend.fail("Sub status does not match the status");
            if (r.param("calendar_date").isEmpty() || r.param("reminder_time").isEmpty()) return Backend.fail("Please select date and time");
            JsonObject reminder = new JsonObject();
            for (String f : new String[]{"user_id", "lead_id", "calendar_date", "reminder_time", "notes"}) {
                reminder.addProperty(f, r.param(f));
            }
            reminder.addProperty("purpose", Store.str(status, "name"));
            reminder.addProperty("client_status", sub == null ? "" : Store.str(sub, "name"));
            reminder.addProperty("purpose_id", r.param("purpose"));
            reminder.addProperty("client_status_id", r.param("client_status"));
            store.insert("reminders", reminder);
            lead.addProperty("lead_status", Store.str(status, "name"));
            lead.addProperty("lead_status_id", Store.str(status, "id"));
            lead.addProperty("client_status_id", r.param("client_status"));
            lead.addProperty("reminder_date", (r.param("calendar_date") + " " + r.param("reminder_time")).trim());
            lead.addProperty("reminder_calendar_date", r.param("calendar_date"));
            lead.addProperty("reminder_time", r.param("reminder_time"));
            lead.addProperty("reminder_purpose", Store.str(status, "name"));
            lead.addProperty("reminder_client_status", Store.str(reminder, "client_status"));
            lead.addProperty("reminder_notes", r.param("notes"));
            return Backend.reply(1, "Response recorded", null);
        });

        // ---- counts and site visits ----
        backend.route("leaddashboard", r -> {
            List<JsonObject> leads = store.where("leads", l -> Store.str(l, "user_id").equals(r.param("user_id")));
            JsonObject counts = new JsonObject();
            counts.addProperty("total_leads", String.valueOf(leads.size()));
            counts.addProperty("pending", count(leads, "lead_status", "New"));
            counts.addProperty("followup", count(leads, "lead_status", "Follow-up"));
            counts.addProperty("not_interested", count(leads, "lead_status", "Not Interested"));
            counts.addProperty("Junk", count(leads, "lead_status", "Junk"));
            counts.addProperty("Closed", count(leads, "lead_status", "Closed"));
            counts.addProperty("site_visit_planned", count(leads, "reminder_client_status", "Site Visit Planned"));
            counts.addProperty("site_visit_done", count(leads, "reminder_client_status", "Site Visit Done"));
            JsonObject reply = new JsonObject();
            reply.add("code", counts);
            return reply;
        });
        backend.route("sitevisitplanned", r -> siteVisits(store, r.param("user_id"), "Site Visit Planned"));
        backend.route("sitevisitdone", r -> siteVisits(store, r.param("user_id"), "Site Visit Done"));

        // ---- the team: reassign one lead, team levels, members, their leads and counts ----
        backend.route("shareuserslist", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : below(store, r.param("user_id"), 0)) {
                JsonObject row = new JsonObject();
                row.addProperty("sales_id", Store.str(u, "id"));
                row.addProperty("sales_name", Store.str(u, "user_name"));
                users.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("message", users.size() + " users");
            reply.add("code", users);
            return reply;
        });
        backend.route("assignleadsapi", r -> {
            JsonObject lead = store.first("leads", "id", r.param("lead_id"));
            if (lead == null) return Backend.fail("Lead not found");
            if (user(store, r.param("sales_id")) == null) return Backend.fail("Unknown sales user");
            lead.addProperty("user_id", r.param("sales_id"));
            lead.addProperty("readUnradFlag", "1");
            return Backend.reply(1, "Lead re-assigned", null);
        });
        backend.route("getLevelsByUserId", r -> {
            JsonArray levels = new JsonArray();
            for (int level = 1; !below(store, r.param("user_id"), level).isEmpty(); level++) {
                levels.add(Backend.idName(String.valueOf(level), "Level " + level));
            }
            return levels;
        });
        backend.route("getUsersByLevel", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : below(store, r.param("user_id"), level(r.param("level_id")))) {
                users.add(Backend.idName(Store.str(u, "id"), Store.str(u, "user_name")));
            }
            return users;
        });
        backend.route("listLeadsByUserLevelId", r -> leadList(teamLeads(store, r), r.param("user_id")));
        backend.route("listLeadsTest", r -> {
            List<JsonObject> leads = teamLeads(store, r);
            JsonObject counts = new JsonObject();
            counts.addProperty("total_L", String.valueOf(leads.size()));
            counts.addProperty("total_FUP", count(leads, "lead_status", "Follow-up"));
            counts.addProperty("total_NA", count(leads, "lead_status", "Not Interested"));
            counts.addProperty("total_JNK", count(leads, "lead_status", "Junk"));
            counts.addProperty("total_CLSD", count(leads, "lead_status", "Closed"));
            JsonObject reply = Backend.reply(1, "Success", null);
            reply.add("followupdata", counts);
            return reply;
        });
    }

    /** Sets the posted lead fields, with the name of each picked option next to its id. */
    private static void fill(Store store, JsonObject lead, Backend.Request r, String typeKey, String leadTypeKey, String locationKey) {
        lead.addProperty("lead_name", r.param("name").trim());
        lead.addProperty("mobile", r.param("mobile").trim());
        lead.addProperty("email", r.param("email").trim());
        lead.addProperty("comments", r.param("comments").trim());
        named(store, lead, "property_type", "lead_property_types", r.param(typeKey), "name");
        named(store, lead, "lead_type", "lead_types", r.param(leadTypeKey), "name");
        named(store, lead, "property_location", "cities", r.param(locationKey), "name");
        named(store, lead, "budget", "lead_budgets", r.param("budget"), "budget_name");
        named(store, lead, "source_of_lead", "lead_sources", r.param("source_lead"), "name");
        String projectId = r.param("project_id");
        JsonObject project = projectId.startsWith("L")
                ? store.first("lead_projects", "id", projectId.substring(1)) : store.first("projects", "id", projectId);
        lead.addProperty("project_name_id", project == null ? "" : projectId);
        lead.addProperty("project_name", project == null ? "" : Store.str(project, "project_name"));
    }

    private static void named(Store store, JsonObject lead, String field, String table, String id, String nameField) {
        JsonObject option = id.isEmpty() ? null : store.first(table, "id", id);
        lead.addProperty(field + "_id", option == null ? "" : id);
        lead.addProperty(field, option == null ? "" : Store.str(option, nameField));
    }

    private static JsonArray options(Store store, String table, Predicate<JsonObject> test, String nameField) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.where(table, test)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(row, "id"));
            o.addProperty(nameField, Store.str(row, nameField));
            out.add(o);
        }
        return out;
    }

    private static JsonObject project(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("project_id", id);
        o.addProperty("project_name", name);
        return o;
    }

    /** The id of a project of that name in the city, or null. */
    private static String projectId(Store store, String cityId, String name) {
        for (JsonObject p : store.where("projects", x -> Store.str(x, "city_id").equals(cityId))) {
            if (Store.str(p, "project_name").equalsIgnoreCase(name)) return Store.str(p, "id");
        }
        for (JsonObject p : store.where("lead_projects", x -> Store.str(x, "city_id").equals(cityId))) {
            if (Store.str(p, "project_name").equalsIgnoreCase(name)) return "L" + Store.str(p, "id");
        }
        return null;
    }

    /** The rows as the app's lead lists read them; the asking user may edit their own leads. */
    private static JsonObject leadList(List<JsonObject> rows, String userId) {
        JsonArray data = new JsonArray();
        for (JsonObject lead : rows) {
            JsonObject row = lead.deepCopy();
            row.addProperty("lead_id", Store.str(lead, "id"));
            row.addProperty("lead_edit_icon", Store.str(lead, "user_id").equals(userId));
            data.add(row);
        }
        JsonObject reply = Backend.reply(1, data.size() + " leads", null);
        reply.add("data", data);
        return reply;
    }

    /** An unset filter ("", or "0" as LeadFilterActivity hands it back) matches every lead. */
    private static boolean matches(String value, String filter) {
        return filter.isEmpty() || filter.equals("0") || filter.equals(value);
    }

    private static String day(JsonObject lead) {
        String d = Store.str(lead, "lead_creation_date");
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    private static String count(List<JsonObject> leads, String field, String value) {
        int n = 0;
        for (JsonObject l : leads) if (Store.str(l, field).equals(value)) n++;
        return String.valueOf(n);
    }

    private static JsonObject user(Store store, String id) {
        return id.isEmpty() ? null : store.first("users", "id", id);
    }

    private static int level(String id) {
        return id.matches("\\d+") ? Integer.parseInt(id) : -1;
    }

    /** The users exactly {@code level} steps below the user; level 0 = everyone below. */
    private static List<JsonObject> below(Store store, String userId, int level) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        for (int depth = 1; !ids.isEmpty() && (level <= 0 || depth <= level); depth++) {
            List<String> next = new ArrayList<>();
            for (JsonObject u : store.where("users", x -> ids.contains(Store.str(x, "parent_id")))) {
                next.add(Store.str(u, "id"));
                if (level <= 0 || depth == level) out.add(u);
            }
            ids.clear();
            ids.addAll(next);
        }
        return out;
    }

    /** The owner sees a lead, and so does anyone the owner is below. */
    private static boolean visible(Store store, JsonObject lead, String userId) {
        if (Store.str(lead, "user_id").equals(userId)) return true;
        for (JsonObject u : below(store, userId, 0)) if (Store.str(u, "id").equals(Store.str(lead, "user_id"))) return true;
        return false;
    }

    /** The leads of the member picked, when that member is at the picked level below the user. */
    private static List<JsonObject> teamLeads(Store store, Backend.Request r) {
        String member = r.param("sales_user_id");
        boolean inLevel = false;
        for (JsonObject u : below(store, r.param("user_id"), level(r.param("level_id")))) {
            if (Store.str(u, "id").equals(member)) inLevel = true;
        }
        if (!inLevel) return new ArrayList<>();
        return store.where("leads", l -> Store.str(l, "user_id").equals(member));
    }

    private static JsonObject siteVisits(Store store, String userId, String subStatus) {
        JsonArray rows = new JsonArray();
        for (JsonObject lead : store.where("leads", l -> Store.str(l, "user_id").equals(userId)
                && Store.str(l, "reminder_client_status").equals(subStatus))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(lead, "id"));
            row.addProperty("name", Store.str(lead, "lead_name"));
            row.addProperty("mobile", Store.str(lead, "mobile"));
            row.addProperty("client_status", Store.str(lead, "reminder_client_status"));
            row.addProperty("reminder", Store.str(lead, "reminder_date"));
            row.addProperty("purpose", Store.str(lead, "reminder_purpose"));
            row.addProperty("notes", Store.str(lead, "reminder_notes"));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("code", rows);
        return reply;
    }
}
