// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Price calculator and quote PDFs: the builder / project / unit / payment-plan pickers, the quote
 * computed from what each request asks for, and saved quotes served as PDFs.
 *
 * Tables (seed.json): calc_pricing (per project: floors, floor rise, GST %, stamp duty %,
 * registration, possession, discount cap), calc_units, calc_plans (base rate per sq ft),
 * calc_charges (mandatory / optional, unit_type 1 = per sq ft, 2 = flat, else % of base),
 * calc_quotes (saved quotes).
 */
public class CalculatorEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
        Store store = backend.store;

        backend.route("getBuildersByUserId", r -> {
            if (calcUser(store, r.param("user_id")) == null) return Backend.fail("Price calculator is not enabled");
            JsonArray data = new JsonArray();
            for (JsonObject builder : store.table("builders")) {
                if (calcProjects(store, Store.str(builder, "id")).isEmpty()) continue;
                JsonObject b = new JsonObject();
                b.addProperty("builder_id", Store.str(builder, "id"));
                b.addProperty("builder_name", Store.str(builder, "builder_name"));
                data.add(b);
            }
            return data.size() == 0 ? Backend.fail("The builder is not assigned") : Backend.ok(data);
        });
        backend.route("getProjectsByUserId", r -> {
            JsonObject user = calcUser(store, r.param("user_id"));
            if (user == null) return Backend.fail("Price calculator is not enabled");
            // "0" = the user's own builder (users who pick no builder)
            String builderId = r.param("builder_id").equals("0") ? Store.str(user, "builder_id") : r.param("builder_id");
            JsonArray data = new JsonArray();
            for (JsonObject project : calcProjects(store, builderId)) {
                JsonObject p = new JsonObject();
                p.addProperty("project_id", Store.str(project, "id"));
                p.addProperty("project_name", Store.str(project, "project_name"));
                data.add(p);
            }
            return data.size() == 0 ? Backend.fail("The project is not assigned") : Backend.ok(data);
        });
        backend.route("getUnitsByProjectId1", r -> {
            if (calcUser(store, r.param("user_id")) == null) return Backend.fail("Price calculator is not enabled");
            JsonArray data = new JsonArray();
            for (JsonObject unit : store.where("calc_units", u -> Store.str(u, "project_id").equals(r.param("project_id")))) {
                // "label/propertyId"; the app reads the area from the label's part after "-"
                data.add(Store.str(unit, "unit_no") + " - " + Store.str(unit, "area") + " sqft/" + Store.str(unit, "id"));
            }
            JsonObject reply = data.size() == 0 ? Backend.fail("There is no property in this project") : Backend.ok(data);
            reply.addProperty("code", String.valueOf(reply.get("code").getAsInt()));
            return reply;
        });
        backend.route("getProjectPricingByProjectId", r -> {
            if (calcUser(store, r.param("user_id")) == null) return Backend.fail("Price calculator is not enabled");
            JsonObject unit = store.first("calc_units", "id", r.param("property_id"));
            JsonArray data = new JsonArray();
            if (unit != null && Store.str(unit, "project_id").equals(r.param("project_id"))) {
                for (JsonObject plan : store.where("calc_plans", p -> Store.str(p, "project_id").equals(r.param("project_id")))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("plan_id", Store.str(plan, "id"));
                    p.addProperty("plan_name", Store.str(plan, "plan_name"));
                    data.add(p);
                }
            }
            JsonObject reply = data.size() == 0 ? Backend.fail("The plan is not assigned") : Backend.ok(data);
            reply.addProperty("code", String.valueOf(reply.get("code").getAsInt()));
            return reply;
        });

        // first load: the unit as posted (multipart), every government charge ticked, lowest floor
        backend.route("getCalculatorByProjectId", r -> {
            Quote q = new Quote(store, r.param("user_id"), r.param("project_id"), r.param("properties_id"), r.param("plan_id"));
            if (q.error != null) return Backend.fail(q.error);
            q.area(r.param("property_area"));
            String error = q.compute();
            if (error != null) return Backend.fail(error);
            return firstLoad(q);
        });

        // every recalculation posts the whole state as JSON; all of them answer the same shape
        for (String path : new String[]{"getCalculatorData", "getCalculatorDataByFloor", "getCalculatorDataByDiscount",
                "getCalculatorDataByRegistration", "getCalculatorDataByArea", "getCalculatorDataByGstOnBase",
                "getCalculatorDataByGstOnOthers"}) {
            backend.route(path, r -> {
                Quote q = fromJson(store, r);
                String error = q.error != null ? q.error : q.compute();
                if (error != null) return Backend.fail(error);
                return recalculated(q);
            });
        }

        // the user's leads, to pick the client of a quote (the leads table belongs to LeadEndpoints)
        backend.route("listLeads", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject lead : store.where("leads", l -> Store.str(l, "user_id").equals(r.param("user_id")))) {
                JsonObject l = lead.deepCopy();
                l.addProperty("lead_id", Store.str(lead, "id"));
                data.add(l);
            }
            return Backend.ok(data);
        });

        // saves the quote for the client and serves it as a PDF at the returned link
        backend.route("postCalculatorDataSubmit", r -> {
            Quote q = fromJson(store, r);
            String error = q.error != null ? q.error : q.compute();
            if (error != null) return Backend.fail(error);
            JsonObject client = r.json.has("clientDetails") && r.json.get("clientDetails").isJsonObject()
                    ? r.json.getAsJsonObject("clientDetails") : null;
            if (client == null || Store.str(client, "name").trim().isEmpty() || Store.str(client, "mobile").trim().isEmpty()) {
                return Backend.fail("Client name and mobile are required");
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("user_id", q.userId);
            quote.add("client", client);
            quote.addProperty("lead_id", Store.str(client, "lead_id"));
            quote.addProperty("project_id", q.projectId);
            quote.addProperty("properties_id", q.unitId);
            quote.addProperty("plan_id", q.planId);
            quote.add("figures", q.figures());
            // the same quote for the same client submitted again is the one already saved
            String file = null;
            for (JsonObject saved : store.table("calc_quotes")) {
                JsonObject same = saved.deepCopy();
                same.remove("id");
                same.remove("pdf_file");
                if (same.equals(quote)) file = Store.str(saved, "pdf_file");
            }
            if (file == null) {
                store.insert("calc_quotes", quote);
                file = "quote_" + Store.str(quote, "id") + ".pdf";
                byte[] pdf = pdf(q, client);
                backend.route("files/workorders/" + file, pr -> pdf);
                quote.addProperty("pdf_file", file);
            }
            JsonObject reply = Backend.reply(1, "Quote saved", null);
            reply.addProperty("pdf_link", "http://" + r.host + "/files/workorders/" + file);
            return reply;
        });
    }

    /** The user, when the price calculator is enabled for them. */
    private static JsonObject calcUser(Store store, String userId) {
        JsonObject user = store.first("users", "id", userId);
        return user != null && Store.str(user, "UserCalStatus").equals("1") ? user : null;
    }

    /** The builder's projects that have calculator pricing. */
    private static List<JsonObject> calcProjects(Store store, String builderId) {
        return store.where("projects", p -> Store.str(p, "builder_id").equals(builderId)
                && store.first("calc_pricing", "project_id", Store.str(p, "id")) != null);
    }

    private static Quote fromJson(Store store, Backend.Request r) {
        Quote q = new Quote(store, r.param("user_id"), r.param("project_id"), r.param("properties_id"), r.param("plan_id"));
        if (q.error != null) return q;
        JsonObject detail = r.json.has("property_detail") ? r.json.getAsJsonObject("property_detail") : new JsonObject();
        q.area(Store.str(detail, "property_area"));
        q.floor(Store.str(detail, "floor_no"));
        q.registration = !isZero(Store.str(detail, "registration_charges"));
        q.gstOnBase = !isZero(Store.str(detail, "gst_on_base"));
        q.gstOnOthers = !isZero(Store.str(detail, "gst_on_others"));
        if (r.json.has("optional_charges") && r.json.get("optional_charges").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("optional_charges")) {
                JsonObject charge = e.getAsJsonObject();
                if (charge.has("isChecked") && charge.get("isChecked").getAsBoolean()) q.optional.add(Store.str(charge, "charge_title"));
            }
        }
        if (r.param("showDiscount").equals("true") && r.json.has("discount") && r.json.get("discount").isJsonObject()) {
            q.discount = Store.str(r.json.getAsJsonObject("discount"), "disc_amount").trim();
        }
        return q;
    }

    private static boolean isZero(String v) {
        try {
            return new BigDecimal(v.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return v.trim().isEmpty();
        }
    }

    private static JsonObject firstLoad(Quote q) {
        JsonObject o = Backend.reply(1, "Success", null);
        o.addProperty("final_calculated_price", money(q.total));
        o.addProperty("showDiscount", q.pricing.get("show_discount").getAsBoolean());
        o.addProperty("showInputCredit", q.pricing.get("show_input_credit").getAsBoolean());
        o.addProperty("gstInputCredit", Store.str(q.pricing, "gst_input_credit"));
        JsonArray mandatory = new JsonArray();
        JsonArray optional = new JsonArray();
        for (JsonObject c : q.charges) {
            JsonObject charge = new JsonObject();
            charge.addProperty("charge_title", Store.str(c, "charge_title"));
            charge.addProperty("charge_value", Store.str(c, "charge_value"));
            charge.addProperty("unit_type", c.get("unit_type").getAsInt());
            if (Store.str(c, "kind").equals("mandatory")) {
                mandatory.add(charge);
            } else {
                charge.addProperty("isChecked", false);
                optional.add(charge);
            }
        }
        o.add("mandatory_charges", mandatory);
        o.add("optional_charges", optional);
        JsonObject detail = totals(q);
        detail.addProperty("base_rate_unit", Store.str(q.pricing, "base_rate_unit"));
        detail.addProperty("base_rate", money(q.baseRate));
        detail.addProperty("gst_on_base", Store.str(q.pricing, "gst_on_base"));
        detail.addProperty("gst_on_others", Store.str(q.pricing, "gst_on_others"));
        detail.addProperty("registration_charges", Store.str(q.pricing, "registration_charges"));
        detail.addProperty("stamp_duty", Store.str(q.pricing, "stamp_duty"));
        o.add("property_detail", detail);
        o.add("chart_data", chart(q));
        JsonObject discount = new JsonObject();
        discount.addProperty("disc_unit", Store.str(q.pricing, "disc_unit"));
        discount.addProperty("disc_amount", Store.str(q.pricing, "disc_max"));
        o.add("discount", discount);
        JsonObject options = new JsonObject();
        options.addProperty("property_type", Store.str(q.pricing, "property_type"));
        options.addProperty("lead_type", Store.str(q.pricing, "lead_type"));
        options.addProperty("property_loc", Store.str(q.project, "city_id"));
        options.addProperty("project_id", q.projectId);
        options.addProperty("project_name", Store.str(q.project, "project_name"));
        o.add("addLeadFormsOptionsData", options);
        o.add("floor_choice1", q.pricing.getAsJsonArray("floors"));
        return o;
    }

    private static JsonObject recalculated(Quote q) {
        JsonObject o = Backend.reply(1, "Success", null);
        o.addProperty("Final Calculated Price", money(q.total));
        o.addProperty("base_rate", money(q.baseRate));
        o.add("property_detail", totals(q));
        o.add("chart_data", chart(q));
        return o;
    }

    private static JsonObject totals(Quote q) {
        JsonObject detail = new JsonObject();
        detail.addProperty("property_area", money(q.area));
        detail.addProperty("property_possession_charge_total", money(q.possession));
        detail.addProperty("property_terrace_value_total", q.terrace.setScale(0, RoundingMode.HALF_UP).intValueExact());
        detail.addProperty("property_lawn_value_total", q.lawn.setScale(0, RoundingMode.HALF_UP).intValueExact());
        return detail;
    }

    private static JsonObject chart(Quote q) {
        JsonObject chart = new JsonObject();
        chart.addProperty("base_charges", money(q.netBase));
        chart.addProperty("gst_total", money(q.gst));
        chart.addProperty("additional_charges", money(q.additional));
        chart.addProperty("stamp_plus_registration", money(q.stampPlusRegistration));
        return chart;
    }

    static String money(BigDecimal v) {
        BigDecimal s = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    /** One quote: the unit, plan and choices asked for, and the figures computed from them. */
    static class Quote {
        private static final BigDecimal HUNDRED = new BigDecimal(100);
        final String userId, projectId, unitId, planId;
        String error;
        JsonObject project, pricing, unit, plan;
        List<JsonObject> charges = new ArrayList<>();
        // choices
        BigDecimal area;
        int floorIndex = 0;
        boolean registration = true, gstOnBase = true, gstOnOthers = true;
        Set<String> optional = new HashSet<>();
        String discount = "";
        // figures
        BigDecimal baseRate, base, discountValue, netBase, possession, terrace, lawn, additional, gst,
                stampPlusRegistration, total;

        Quote(Store store, String userId, String projectId, String unitId, String planId) {
            this.userId = userId;
            this.projectId = projectId;
            this.unitId = unitId;
            this.planId = planId;
            if (calcUser(store, userId) == null) {
                error = "Price calculator is not enabled";
                return;
            }
            project = store.first("projects", "id", projectId);
            pricing = store.first("calc_pricing", "project_id", projectId);
            unit = store.first("calc_units", "id", unitId);
            plan = store.first("calc_plans", "id", planId);
            if (project == null || pricing == null || unit == null || plan == null
                    || !Store.str(unit, "project_id").equals(projectId) || !Store.str(plan, "project_id").equals(projectId)) {
                error = "No pricing for this unit and plan";
                return;
            }
            charges = store.where("calc_charges", c -> Store.str(c, "project_id").equals(projectId));
            area = new BigDecimal(Store.str(unit, "area"));
        }

        /** The area asked for; none sent means the unit's own. */
        void area(String value) {
            if (value.trim().isEmpty()) return;
            try {
                area = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                area = BigDecimal.ZERO;
            }
        }

        void floor(String floorNo) {
            JsonArray floors = pricing.getAsJsonArray("floors");
            for (int i = 0; i < floors.size(); i++) if (floors.get(i).getAsString().equals(floorNo)) floorIndex = i;
        }

        private BigDecimal charge(JsonObject c) {
            BigDecimal value = new BigDecimal(Store.str(c, "charge_value"));
            switch (c.get("unit_type").getAsInt()) {
                case 1: return value.multiply(area);                          // per sq ft
                case 2: return value;                                         // flat
                default: return base.multiply(value).divide(HUNDRED);         // % of base (BSP)
            }
        }

        private static BigDecimal num(JsonObject row, String field) {
            String v = Store.str(row, field);
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        }

        /** Computes every figure; returns an error message when a choice is refused. */
        String compute() {
            if (area.signum() <= 0) return "Property area must be more than 0";
            // base rate: the plan's rate plus the floor rise for each floor above the lowest
            baseRate = num(plan, "base_rate").add(num(pricing, "floor_rise").multiply(new BigDecimal(floorIndex)));
            base = area.multiply(baseRate);
            // discount, in its unit (1 = flat, 2 = % of base, else per sq ft), within its cap
            discountValue = BigDecimal.ZERO;
            if (!discount.isEmpty()) {
                BigDecimal d;
                try {
                    d = new BigDecimal(discount);
                } catch (NumberFormatException e) {
                    return "Invalid discount";
                }
                if (d.signum() < 0 || d.compareTo(num(pricing, "disc_max")) > 0) {
                    return "Discount can't be more than " + Store.str(pricing, "disc_max");
                }
                String unit = Store.str(pricing, "disc_unit");
                discountValue = unit.equals("1") ? d : unit.equals("2") ? base.multiply(d).divide(HUNDRED) : d.multiply(area);
            }
            netBase = base.subtract(discountValue);
            possession = num(pricing, "possession_charge");
            terrace = num(unit, "terrace_value");
            lawn = num(unit, "lawn_value");
            additional = possession.add(terrace).add(lawn);
            for (JsonObject c : charges) {
                boolean mandatory = Store.str(c, "kind").equals("mandatory");
                if (mandatory || optional.contains(Store.str(c, "charge_title"))) additional = additional.add(charge(c));
            }
            gst = BigDecimal.ZERO;
            if (gstOnBase) gst = gst.add(netBase.multiply(num(pricing, "gst_on_base")).divide(HUNDRED));
            if (gstOnOthers) gst = gst.add(additional.multiply(num(pricing, "gst_on_others")).divide(HUNDRED));
            // stamp duty on the agreement value, plus the registration fee, when registration is ticked
            stampPlusRegistration = BigDecimal.ZERO;
            if (registration) {
                stampPlusRegistration = netBase.add(additional).multiply(num(pricing, "stamp_duty")).divide(HUNDRED)
                        .add(num(pricing, "registration_charges"));
            }
            total = netBase.add(additional).add(gst).add(stampPlusRegistration);
            return null;
        }

        JsonObject figures() {
            JsonObject f = new JsonObject();
            f.addProperty("area", money(area));
            f.addProperty("floor", pricing.getAsJsonArray("floors").get(floorIndex).getAsString());
            f.addProperty("base_rate", money(baseRate));
            f.addProperty("discount", money(discountValue));
            f.addProperty("base_charges", money(netBase));
            f.addProperty("additional_charges", money(additional));
            f.addProperty("gst_total", money(gst));
            f.addProperty("stamp_plus_registration", money(stampPlusRegistration));
            f.addProperty("final_calculated_price", money(total));
            return f;
        }
    }

    /** A one-page PDF listing the saved quote. */
    static byte[] pdf(Quote q, JsonObject client) {
        JsonObject f = q.figures();
        List<String> lines = new ArrayList<>();
        lines.add("Price quote");
        lines.add("Client: " + Store.str(client, "name") + "  " + Store.str(client, "mobile"));
        lines.add("Project: " + Store.str(q.project, "project_name"));
        lines.add("Unit: " + Store.str(q.unit, "unit_no") + "  Plan: " + Store.str(q.plan, "plan_name"));
        lines.add("Area: " + Store.str(f, "area") + " sq ft  Floor: " + Store.str(f, "floor"));
        lines.add("Base rate: Rs " + Store.str(f, "base_rate") + " / sq ft");
        lines.add("Discount: Rs " + Store.str(f, "discount"));
        lines.add("Base charges: Rs " + Store.str(f, "base_charges"));
        lines.add("Additional charges: Rs " + Store.str(f, "additional_charges"));
        lines.add("GST: Rs " + Store.str(f, "gst_total"));
        lines.add("Stamp duty + registration: Rs " + Store.str(f, "stamp_plus_registration"));
        lines.add("Total: Rs " + Store.str(f, "final_calculated_price"));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
