// Backend replacement (a stand-in for the app's server): sign-up with SMS code, login, logout, password reset, account, preferences, locations, notification settings.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Router.Auth.NONE;
import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class AccountRoutes {
    private static final int MAX_ATTEMPTS = 5;
    private final Model m;
    private final Views v;

    AccountRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("POST", "/v1/guests/registration", NONE, this::register);
        r.add("POST", "/v1/guests/{id}/verification", NONE, this::verify);
        r.add("POST", "/v1/guests/reset-password", NONE, this::resetOtp);
        r.add("POST", "/v1/guests/{id}/reset-password", NONE, this::resetPassword);
        r.add("POST", "/v1/accounts", NONE, this::signUp);
        r.add("POST", "/v1/accounts/login", NONE, this::login);
        r.add("POST", "/v1/accounts/logout", REQUIRED, this::logout);
        r.add("DELETE", "/v1/account", REQUIRED, this::deleteAccount);
        r.add("GET", "/v1/accounts", REQUIRED, req -> v.account(req.user()));
        r.add("PATCH", "/v1/accounts", REQUIRED, this::patchAccount);
        r.add("PATCH", "/v1/preferences", REQUIRED, this::preferences);
        r.add("GET", "/v1/dranebex/token", REQUIRED, req -> o("jwt", req.user().chatToken));
        r.add("POST", "/v1/users/locations", REQUIRED, this::location);
        r.add("GET", "/v1/notification/status", REQUIRED, this::notifications);
        r.add("POST", "/v1/notification/status", REQUIRED, this::setNotification);
    }

    // ---------------------------------------------------------------- phone codes

    private String phoneOf(JsonObject body) {
        String phone = Model.phoneKey(Model.s(body, "phoneNumber"));
        if (phone.length() < 10 || phone.length() > 11) throw bad("Please enter a valid phone number");
        return phone;
    }

    private Model.Guest newGuest(JsonObject body, String purpose, int digits) {
        Model.Guest g = new Model.Guest();
        g.id = UUID.randomUUID().toString();
        g.phone = phoneOf(body);
        g.prefix = Model.s(body, "phoneNumberCountryCode") == null ? "1" : Model.s(body, "phoneNumberCountryCode");
        g.purpose = purpose;
        g.code = m.digits(digits);
        m.guests.put(g.id, g);
        m.lastCodes.put(g.phone, g.code);
        // The code is only printed to standard output and kept in lastCodes; this stub sends no
        // text message to the phone, unlike the real sign-up service, which delivers the code by
        // SMS.
        System.out.println("[backend-stub] SMS to " + g.phone + ": your code is " + g.code);
        return g;
    }

    /** 120012 tells the app the number already has an account, so it switches to the password screen. */
    private Object register(Router.Req req) {
        JsonObject body = req.json();
        if (m.userByPhone(phoneOf(body)) != null) throw bad(120012, "An account already exists for this phone number");
        return Views.verification(newGuest(body, "REGISTRATION", 4));
    }

    private Object verify(Router.Req req) {
        Model.Guest g = m.guests.get(req.param("id"));
        if (g == null || g.used) throw Router.notFound("Unknown verification");
        JsonObject body = req.json();
        String type = Model.s(body, "verificationType");
        if (type != null && !type.equals(g.purpose)) throw bad("Verification type does not match");
        if (g.attempts >= MAX_ATTEMPTS) throw bad("Too many attempts, please request a new code");
        g.attempts++;
        if (!g.code.equals(Model.s(body, "verificationCode"))) throw bad("The code you entered is incorrect");
        g.verified = true;
        return Views.verification(g);
    }

    private Object resetOtp(Router.Req req) {
        JsonObject body = req.json();
        Model.User u = m.userByPhone(phoneOf(body));
        if (u == null) throw bad(400, "No account found for this phone number");
        Model.Guest g = newGuest(body, "RESET_PASSWORD", 6);
        g.userId = u.id;
        return o("account", v.account(u), "guest", Views.verification(g));
    }

    private Object resetPassword(Router.Req req) {
        Model.Guest g = m.guests.get(req.param("id"));
        if (g == null || g.used || !"RESET_PASSWORD".equals(g.purpose)) throw Router.notFound("Unknown verification");
        JsonObject body = req.json();
        JsonObject gv = body.has("guestVerification") ? body.getAsJsonObject("guestVerification") : new JsonObject();
        JsonObject rp = body.has("resetPassword") ? body.getAsJsonObject("resetPassword") : new JsonObject();
        if (!g.verified || !g.code.equals(Model.s(gv, "verificationCode"))) throw bad("The phone number has not been verified");
        if (!String.valueOf(g.userId).equals(Model.s(rp, "userId"))) throw bad("The code was sent for another account");
        String password = Model.s(rp, "password");
        if (password == null || password.length() < 6) throw bad("The password must have at least 6 characters");
        Model.User u = m.users.get(g.userId);
        u.password = password;
        device(u, rp);
        g.used = true;
        return v.login(u, m.issueToken(u.id), null);
    }

    // ---------------------------------------------------------------- accounts

    private static void device(Model.User u, JsonObject o) {
        if (Model.s(o, "uniqueId") != null) u.uniqueId = Model.s(o, "uniqueId");
        if (Model.s(o, "ipAddress") != null) u.ipAddress = Model.s(o, "ipAddress");
        if (Model.s(o, "os") != null) u.os = Model.s(o, "os");
    }

    private static String emailOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return Model.s(e.getAsJsonObject(), "email");
        return e.getAsString();
    }

    private Object signUp(Router.Req req) {
        JsonObject body = req.json();
        JsonObject a = body.has("account") ? body.getAsJsonObject("account") : new JsonObject();
        JsonObject phone = a.has("phoneNumber") ? a.getAsJsonObject("phoneNumber") : new JsonObject();
        String number = phoneOf(phone);
        if (m.userByPhone(number) != null) throw bad(120012, "An account already exists for this phone number");
        Model.Guest verified = null;
        for (Model.Guest g : m.guests.values())
            if ("REGISTRATION".equals(g.purpose) && g.verified && !g.used && g.phone.equals(number)) verified = g;
        if (verified == null) throw bad("Please verify your phone number first");
        String first = Model.s(a, "firstName"), last = Model.s(a, "lastName"), email = emailOf(a.get("email"));
        String password = Model.s(a, "password");
        if (first == null || first.isBlank() || last == null || last.isBlank()) throw bad("Please enter your first and last name");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Please enter a valid email address");
        if (password == null || password.length() < 6) throw bad("The password must have at least 6 characters");
        String code = Model.s(body, "promoCode");
        Model.Promo promo = null;
        if (code != null && !code.isBlank()) {
            promo = m.promo(code);
            if (!m.promoUsable(promo)) throw bad(110001, "This promo code is not valid");
        }
        // The marketing link the user came by (the link service's link) carries its promo as its channel.
        Model.Link link = Model.s(a, "branchRegistrationLink") == null ? null : m.links.get(Model.s(a, "branchRegistrationLink"));
        if (promo == null && link != null && link.userId() == null && m.promoUsable(m.promo(Model.s(link.params(), "~channel"))))
            promo = m.promo(Model.s(link.params(), "~channel"));
        int cityId = a.has("cityId") ? a.get("cityId").getAsInt() : m.cfgInt("defaultCityId");
        if (!m.cities.containsKey(cityId)) cityId = m.cfgInt("defaultCityId");
        Model.User u = m.createUser(first.trim(), last.trim(), email.trim(), number, password, cityId);
        u.phonePrefix = verified.prefix;
        u.carrier = Model.s(phone, "phoneNumberCarrier") == null ? "" : Model.s(phone, "phoneNumberCarrier");
        if (a.has("preferredCityId") && m.cities.containsKey(a.get("preferredCityId").getAsInt())) u.preferredCityId = a.get("preferredCityId").getAsInt();
        if (a.has("preferredRewardId")) u.preferredRewardId = a.get("preferredRewardId").getAsInt();
        device(u, a);
        verified.used = true;
        verified.userId = u.id;
        if (promo != null) m.applyPromo(u, promo);
        m.claimTransfers(u);
        return v.login(u, m.issueToken(u.id), promo);
    }

    /** HTTP 400 with statusCode 400 means "no account for this number": the app then offers sign-up. */
    private Object login(Router.Req req) {
        JsonObject body = req.json();
        Model.User u = m.userByPhone(Model.s(body, "phoneNumber"));
        if (u == null) throw bad(400, "No account found for this phone number");
        if (!u.checkPassword(Model.s(body, "password"))) throw bad(100401, "The password you entered is incorrect");
        device(u, body);
        m.claimTransfers(u);
        return v.login(u, m.issueToken(u.id), null);
    }

    private Object logout(Router.Req req) {
        m.sessions.remove(req.header("Authorization"));
        return o("statusCode", 200, "message", "Logged out");
    }

    private Object deleteAccount(Router.Req req) {
        req.user().deleted = true;
        m.sessions.values().removeIf(id -> id == req.user().id);
        return o("statusCode", 200, "message", "Account deletion initiated");
    }

    /** Any subset of string fields; known ones change the profile, the rest are kept as sent. */
    private Object patchAccount(Router.Req req) {
        Model.User u = req.user();
        for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
            String value = e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            switch (e.getKey()) {
                case "email" -> {
                    if (value == null || !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Please enter a valid email address");
                    u.email = value.trim();
                }
                case "firstName" -> u.firstName = value;
                case "lastName" -> u.lastName = value;
                case "notificationToken" -> u.notificationToken = value == null ? "" : value;
                case "locationPermissionStatus" -> u.locationPermissionStatus = value == null ? "" : value;
                case "cityId", "preferredCityId" -> {
                    int id = parseCity(value);
                    if (e.getKey().equals("cityId")) u.cityId = id; else u.preferredCityId = id;
                }
                default -> u.extra.put(e.getKey(), value);
            }
        }
        return v.account(u);
    }

    private int parseCity(String value) {
        try {
            int id = Integer.parseInt(value);
            if (m.cities.containsKey(id)) return id;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw bad("Unknown city: " + value);
    }

    private Object preferences(Router.Req req) {
        JsonObject body = req.json();
        Model.User u = req.user();
        if (Model.s(body, "preferredCityId") != null) u.preferredCityId = parseCity(Model.s(body, "preferredCityId"));
        if (body.has("preferredRewardIds") && body.get("preferredRewardIds").isJsonArray()) {
            List<String> ids = Model.strings(body.getAsJsonArray("preferredRewardIds"));
            for (String id : ids) if (!id.matches("\\d{1,9}") || !m.brands.containsKey(Long.parseLong(id))) throw bad("Unknown reward: " + id);
            u.preferredRewardIds = ids;
            if (!ids.isEmpty()) u.preferredRewardId = Integer.parseInt(ids.get(0));
        }
        return o("userId", String.valueOf(u.id), "preferredRewardIds", u.preferredRewardIds,
                "preferredCityId", String.valueOf(u.preferredCityId));
    }

    private Object location(Router.Req req) {
        JsonObject body = req.json();
        String lat = Model.s(body, "latitude"), lng = Model.s(body, "longitude"), number = "-?\\d+(\\.\\d+)?";
        if (lat == null || lng == null || !lat.matches(number) || !lng.matches(number)) throw bad("latitude and longitude are required");
        req.user().lastLatitude = lat;
        req.user().lastLongitude = lng;
        return o("userId", String.valueOf(req.user().id), "latitude", lat, "longitude", lng);
    }

    // ---------------------------------------------------------------- notification settings

    private static String key(JsonElement section, JsonElement item) {
        return Model.s(section.getAsJsonObject(), "subscriptionChannel") + "|" + Model.s(item.getAsJsonObject(), "subscriptionGroup");
    }

    /** The seeded settings (their isSubscribed is the default) with the user's own choices applied. */
    private Object notifications(Router.Req req) {
        JsonObject out = m.notificationSettings.deepCopy();
        for (JsonElement s : out.getAsJsonArray("sectionsList"))
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("sectionItemsList")) {
                Boolean on = req.user().notifications.get(key(s, i));
                if (on != null) i.getAsJsonObject().addProperty("isSubscribed", on);
            }
        return out;
    }

    private Object setNotification(Router.Req req) {
        JsonObject body = req.json();
        String channel = Model.s(body, "subscriptionChannel"), group = Model.s(body, "subscriptionGroup");
        if (body.get("isSubscribed") == null || body.get("isSubscribed").isJsonNull()) throw bad("isSubscribed is required");
        boolean known = false;
        for (JsonElement s : m.notificationSettings.getAsJsonArray("sectionsList"))
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("sectionItemsList")) known |= key(s, i).equals(channel + "|" + group);
        if (!known) throw bad("Unknown subscription " + channel + "/" + group);
        boolean on = body.get("isSubscribed").getAsBoolean();
        req.user().notifications.put(channel + "|" + group, on);
        return o("subscriptionGroup", group, "isSubscribed", on, "channelName", channel);
    }
}
