// Backend replacement (a stand-in for the app's server): linked cards (/v1/cards), the card SDK's configuration (/sdk/v1/sdk-configurations/{platform}), its enrolment route that links them (/sdk/v1/programs/{programId}/cards) and its verification routes (/sdk/v1/cards/{id}/consents/{consent}/actions/verify, /sdk/v1/cards/{id}/verify).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Router.Auth.NONE;
import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Views.o;

final class CardRoutes {
    private final Model m;
    private final Views v;

    CardRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v1/cards", REQUIRED, this::list);
        r.add("GET", "/v1/card/{id}", REQUIRED, req -> v.card(card(req)));
        r.add("DELETE", "/v1/card/{id}", REQUIRED, req -> {
            Model.Card c = card(req);
            c.deleted = true;
            return o("message", "Card ending in " + c.last4 + " was removed", "code", 200);
        });
        r.add("POST", "/sdk/v1/programs/{programId}/cards", NONE, this::enrol);
        r.add("GET", "/sdk/v1/sdk-configurations/{platform}", NONE, this::sdkConfiguration);
        r.add("POST", "/sdk/v1/cards/{id}/consents/{consent}/actions/verify", NONE, req -> verify(req, req.param("consent")));
        r.add("POST", "/sdk/v1/cards/{id}/verify", NONE, req -> verify(req, null));
    }

    private Object list(Router.Req req) {
        List<Model.Card> mine = new ArrayList<>();
        for (Model.Card c : m.cards) if (!c.deleted && c.userId != null && c.userId == req.user().id) mine.add(0, c);
        Views.Page<Model.Card> page = Views.page(req, mine, 10);
        List<JsonObject> out = new ArrayList<>();
        for (Model.Card c : page.items()) out.add(v.card(c));
        return o("metaData", page.meta(), "objects", out);
    }

    private Model.Card card(Router.Req req) {
        int id = req.intParam("id");
        for (Model.Card c : m.cards)
            if (c.id == id && !c.deleted && c.userId != null && c.userId == req.user().id) return c;
        throw Router.notFound("Card not found");
    }

    // ---------------------------------------------------------------- card SDK enrolment

    private static Router.ApiError sdkError(int http, String code, String message) {
        return new Router.ApiError(http, o("error", o("code", code, "message", message)));
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String scheme(String number) {
        if (number.startsWith("4")) return "visa";
        if (number.startsWith("34") || number.startsWith("37")) return "amex";
        int two = Integer.parseInt(number.substring(0, 2)), four = Integer.parseInt(number.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "mastercard";
        return null;
    }

    /** The SDK's configuration for its platform: the analytics key of the account its SDK key belongs to. */
    private Object sdkConfiguration(Router.Req req) {
        String key = req.header("fidel-key");
        if (key == null || key.isBlank()) throw sdkError(401, "Unauthorized", "Missing SDK key");
        return o("items", List.of(o("platform", req.param("platform"), "apiKey", "wk-" + Integer.toHexString(key.hashCode()))));
    }

    /** The user the card belongs to: "userId" in the SDK metadata, else the app token if one was sent. */
    private Model.User owner(Router.Req req, JsonObject metadata) {
        String id = metadata == null ? null : Model.s(metadata, "userId");
        Model.User u = id != null && id.matches("\\d{1,18}") ? m.users.get(Long.parseLong(id)) : null;
        return u != null && !u.deleted ? u : m.userForToken(req.header("Authorization"));
    }

    /**
     * Enrols a card for the program and links it to its user, so /v1/cards lists it. The fields are
     * told apart by their shape: the card number (12-19 digits), the expiry month and year, the
     * country code, the consent flag and the metadata object.
     */
    private Object enrol(Router.Req req) {
        String key = req.header("fidel-key");
        if (key == null || key.isBlank()) throw sdkError(401, "Unauthorized", "Missing SDK key");
        JsonObject body = req.json();
        // The SDK may send its field names in the form its code keeps them in, so each field is found by its shape.
        String number = null, country = null;
        Integer month = null, year = null;
        JsonObject metadata = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonElement x = e.getValue();
            if (x.isJsonObject()) metadata = x.getAsJsonObject();
            if (!x.isJsonPrimitive()) continue;
            if (x.getAsJsonPrimitive().isBoolean() && !x.getAsBoolean())
                throw sdkError(400, "consent-required", "The terms must be accepted");
            if (x.getAsJsonPrimitive().isString() && x.getAsString().replace(" ", "").matches("\\d{12,19}"))
                number = x.getAsString().replace(" ", "");
            else if (x.getAsJsonPrimitive().isString() && x.getAsString().matches("[A-Z]{2,3}")) country = x.getAsString();
            else if (x.getAsJsonPrimitive().isNumber() || x.getAsString().matches("\\d{1,4}")) {
                int v = x.getAsInt();
                if (month == null && v >= 1 && v <= 12 && !e.getKey().equals("expYear")) month = v; else year = v;
            }
        }
        if (number == null || !luhn(number)) throw sdkError(400, "card-number-invalid", "The card number is not valid");
        String scheme = scheme(number);
        if (scheme == null) throw sdkError(400, "card-scheme-not-supported", "Only Visa, Mastercard and American Express are supported");
        if (month == null || year == null) throw sdkError(400, "card-expiry-invalid", "The expiry date is missing");
        if (year < 100) year += 2000;
        if (YearMonth.of(year, month).isBefore(YearMonth.from(m.now().atZone(java.time.ZoneOffset.UTC))))
            throw sdkError(400, "card-expired", "The card has expired");
        if (country == null) country = "USA";
        Model.User u = owner(req, metadata);
        for (Model.Card c : m.cards)
            if (!c.deleted && u != null && c.userId != null && c.userId == u.id && c.bin.equals(number.substring(0, 6))
                    && c.last4.equals(number.substring(number.length() - 4)) && c.expYear.equals(String.valueOf(year)))
                throw sdkError(400, "card-duplicate", "This card is already linked");
        Model.Card c = new Model.Card();
        c.id = (int) m.next();
        c.userId = u == null ? null : u.id;
        c.sdkId = UUID.randomUUID().toString();
        c.programId = req.param("programId");
        c.accountId = "acc-" + Integer.toHexString(key.hashCode());
        c.bin = number.substring(0, 6);
        c.last4 = number.substring(number.length() - 4);
        c.expMonth = String.valueOf(month);
        c.expYear = String.valueOf(year);
        c.network = scheme.equals("amex") ? "AMEX" : scheme.toUpperCase();
        c.country = country;
        c.live = key.startsWith("pk_live");
        c.created = m.now();
        c.metadata = metadata;
        c.consentId = UUID.randomUUID().toString();
        c.chargedCents = m.chargeCents();
        m.cards.add(c);
        JsonObject item = o("id", c.sdkId, "accountId", c.accountId, "programId", c.programId, "scheme", scheme,
                "created", Model.iso(c.created), "countryCode", country, "lastNumbers", c.last4, "firstNumbers", c.bin,
                "expYear", year, "expMonth", month, "live", c.live, "metadata", metadata == null ? new JsonObject() : metadata);
        return new Router.Reply(201, o("items", List.of(item)));
    }

    // ---------------------------------------------------------------- card SDK verification

    /**
     * Verifies a linked card by the amount charged to it when it was linked; the
     * consent route also names that charge's consent. The amount is the body's one number, whatever
     * the SDK names its field.
     */
    private Object verify(Router.Req req, String consent) {
        String key = req.header("fidel-key");
        if (key == null || key.isBlank()) throw sdkError(401, "Unauthorized", "Missing SDK key");
        Model.Card card = null;
        for (Model.Card c : m.cards)
            if (!c.deleted && c.sdkId.equals(req.param("id"))) card = c;
        if (card == null) throw sdkError(404, "card-not-found", "Card not found");
        if (consent != null && !consent.equals(card.consentId))
            throw sdkError(404, "verification-not-found", "No verification for this consent");
        if (card.verified) throw sdkError(400, "card-already-verified", "The card is already verified");
        Double amount = null;
        for (JsonElement x : req.json().asMap().values())
            if (x.isJsonPrimitive() && x.getAsString().matches("\\d+(\\.\\d+)?")) amount = x.getAsDouble();
        if (amount == null || Math.round(amount * 100) != card.chargedCents)
            throw sdkError(400, "verification-incorrect-amount", "The amount is not the one charged to the card");
        card.verified = true;
        return o("items", List.of(o("id", card.consentId, "cardId", card.sdkId, "verified", true)));
    }
}
