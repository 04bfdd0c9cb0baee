// Part of the stand-in for the app's backend (see Backend.java).
package com.transaction.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Sign-in, OTP, signup and account status. */
public class AuthEndpoints implements Backend.Module {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        // email + password signs in at once; a mobile number gets a new OTP
        backend.route("validateMobile", r -> {
            if (!r.param("email").isEmpty()) {
                JsonObject user = store.first("users", "email", r.param("email"));
                if (user == null || !Store.str(user, "password").equals(r.param("password"))) {
                    return Backend.fail("Invalid email or password");
                }
                return session(user);
            }
            JsonObject user = store.first("users", "mobile", r.param("mobile"));
            if (user == null) return Backend.fail("Mobile number is not registered");
            String otp = sendOtp(store, user, r.param("app_hash_key"));
            JsonObject reply = Backend.reply(1, "OTP sent", null);
            reply.addProperty("otp", otp);
            return reply;
        });
        backend.route("verifyOtp", r -> {
            JsonObject user = checkOtp(store, r);
            if (user == null) return Backend.fail("Invalid OTP");
            return session(user);
        });
        backend.route("verifyOtpSignup", r -> {
            JsonObject user = checkOtp(store, r);
            if (user == null) return Backend.fail("Invalid OTP");
            user.addProperty("status", "1");
            return Backend.ok(userData(user));
        });
        backend.route("brokerSignup", r -> {
            JsonObject reply = new JsonObject();
            if (r.param("name").isEmpty() || r.param("mobile").isEmpty()) {
                reply.addProperty("status", "failed");
                reply.addProperty("message", "Name and mobile are required");
            } else if (store.first("users", "mobile", r.param("mobile")) != null
                    || (!r.param("email").isEmpty() && store.first("users", "email", r.param("email")) != null)) {
                reply.addProperty("status", "failed");
                reply.addProperty("message", "User already registered");
            } else {
                JsonObject user = new JsonObject();
                for (String field : new String[]{"name", "org_name", "email", "mobile", "city"}) {
                    user.addProperty(field.equals("name") ? "user_name" : field, r.param(field));
                }
                user.addProperty("user_type", "Broker");
                user.addProperty("builder_id", "");
                user.addProperty("status", "0");
                user.addProperty("UserInvStatus", "0");
                user.addProperty("UserCalStatus", "1");
                store.insert("users", user);
                sendOtp(store, user, r.param("app_hash_key"));
                reply.addProperty("status", "success");
                reply.addProperty("message", "OTP sent");
            }
            return reply;
        });
        backend.route("cityListAll", r -> cityList(store));
        backend.route("getUserExistingStatus", r -> {
            JsonObject user = store.first("users", "id", r.param("user_id"));
            if (user == null) return Backend.reply(-1, "User not found", null);
            boolean active = "1".equals(Store.str(user, "status"));
            JsonObject data = new JsonObject();
            data.addProperty("UserStatus", active ? "true" : "false");
            data.addProperty("UserInvStatus", Store.str(user, "UserInvStatus"));
            data.addProperty("UserCalStatus", Store.str(user, "UserCalStatus"));
            return Backend.reply(1, active ? "Account is active" : "Account is not active", data);
        });
    }

    /**
     * A new OTP for the user, kept on the user row and sent by SMS (the "sms" table is the outbox;
     * the app's signature hash ends the text so that the SMS Retriever hands it to the app).
     */
    private String sendOtp(Store store, JsonObject user, String appHashKey) {
        String otp = String.format("%04d", random.nextInt(10000));
        user.addProperty("otp", otp);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", Store.str(user, "mobile"));
        sms.addProperty("message", ("<#> Your OTP is " + otp + " " + appHashKey).trim());
        store.insert("sms", sms);
        return otp;
    }

    /** Every city as {city_name, city_code}. */
    static JsonArray cityList(Store store) {
        JsonArray cities = new JsonArray();
        for (JsonObject city : store.table("cities")) {
            JsonObject c = new JsonObject();
            c.addProperty("city_name", Store.str(city, "name"));
            c.addProperty("city_code", Store.str(city, "id"));
            cities.add(c);
        }
        return cities;
    }

    private static JsonObject checkOtp(Store store, Backend.Request r) {
        JsonObject user = store.first("users", "mobile", r.param("mobile"));
        if (user == null || r.param("otp").isEmpty() || !r.param("otp").equals(Store.str(user, "otp"))) return null;
        user.remove("otp");
        return user;
    }

    /** A signed-in user: active accounts only. */
    private static JsonObject session(JsonObject user) {
        if (!"1".equals(Store.str(user, "status"))) return Backend.fail("Account is not active");
        return Backend.reply(1, "Login successful", userData(user));
    }

    private static JsonObject userData(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Store.str(user, "id"));
        for (String field : new String[]{"user_name", "user_type", "builder_id", "UserInvStatus", "UserCalStatus"}) {
            data.addProperty(field, Store.str(user, field));
        }
        data.addProperty("invHtmlViewModule", user.has("invHtmlViewModule") && user.get("invHtmlViewModule").getAsBoolean());
        return data;
    }
}
