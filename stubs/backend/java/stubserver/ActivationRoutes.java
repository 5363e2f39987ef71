// Backend replacement (a stand-in for the app's server): monthly favourites ("Top 25"), monthly specials lists and their activation.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class ActivationRoutes {
    private final Model m;
    private final Views v;

    ActivationRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v1/monthly-specials", REQUIRED, this::specials);
        r.add("GET", "/v1/monthly-specials/{id}", REQUIRED, this::special);
        r.add("GET", "/v1/top-activated-metrics", REQUIRED, this::metrics);
        r.add("GET", "/v1/users/top-activated-businesses/{cityId}", REQUIRED, this::favourites);
        r.add("POST", "/v1/users/activations", REQUIRED, this::activate);
    }

    private JsonObject specialJson(Model.Special s, Model.User u, Views.Page<Integer> page) {
        List<Model.Biz> list = new ArrayList<>();
        for (int id : page.items()) list.add(m.restaurants.get(id));
        return o("id", s.id(), "name", s.name(), "description", s.description(), "metaData", page.meta(),
                "businesses", v.restaurants(list, u), "userActivated", m.findActivation(u.id, null, s.id(), s.cityId()) != null,
                "cityId", String.valueOf(s.cityId()));
    }

    private Object specials(Router.Req req) {
        Integer cityId = req.cityParam();
        List<JsonObject> out = new ArrayList<>();
        for (Model.Special s : m.specials.values())
            if (cityId == null || s.cityId() == cityId)
                out.add(specialJson(s, req.user(), Views.page(req, s.businessIds(), s.businessIds().size())));
        return out;
    }

    private Object special(Router.Req req) {
        Model.Special s = m.specials.get((long) req.intParam("id"));
        if (s == null) throw Router.notFound("List not found");
        return specialJson(s, req.user(), Views.page(req, s.businessIds(), 10));
    }

    private Object metrics(Router.Req req) {
        Integer cityId = req.cityParam();
        if (cityId == null || !m.cities.containsKey(cityId)) throw bad("cityId is required");
        return o("numberOfActivatedBusinesses", m.activatedBusinessIds(req.user().id, cityId, m.month(cityId)).size(),
                "activationsLimit", m.cfgInt("activationsLimit"));
    }

    /** This month's (or last month's) favourites; with fallback, an empty current month falls back to the previous one. */
    private Object favourites(Router.Req req) {
        int cityId = req.intParam("cityId");
        if (!m.cities.containsKey(cityId)) throw Router.notFound("City not found");
        String which = req.q("month") == null ? "CURRENT" : req.q("month");
        if (!which.equals("CURRENT") && !which.equals("PREVIOUS")) throw bad("month must be CURRENT or PREVIOUS");
        YearMonth month = which.equals("CURRENT") ? m.month(cityId) : m.month(cityId).minusMonths(1);
        List<Integer> ids = m.activatedBusinessIds(req.user().id, cityId, month);
        if (ids.isEmpty() && which.equals("CURRENT") && req.qBool("fallback")) {
            which = "PREVIOUS";
            ids = m.activatedBusinessIds(req.user().id, cityId, month.minusMonths(1));
        }
        List<Model.Biz> list = new ArrayList<>();
        for (int id : ids) list.add(m.restaurants.get(id));
        return o("month", which, "businesses", v.restaurants(list, req.user()), "topFavouritesLimit", m.cfgInt("topFavouritesLimit"));
    }

    /** One body shape per call: a list of {businessId, cityId, activatedAt} or of {marketingListId, cityId, activatedAt}. */
    private Object activate(Router.Req req) {
        JsonArray body = req.jsonArray();
        if (body.isEmpty()) throw bad("Nothing to activate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : body) {
            JsonObject a = e.getAsJsonObject();
            // The server's clock decides the month; the client's time is only checked for shape.
            Instant at = m.now();
            String sent = Model.s(a, "activatedAt");
            try {
                if (sent != null) Instant.parse(sent);
            } catch (DateTimeParseException ex) {
                throw bad("activatedAt must be an ISO-8601 UTC time");
            }
            if (a.has("marketingListId") && !a.get("marketingListId").isJsonNull()) {
                Model.Special s = m.specials.get(a.get("marketingListId").getAsLong());
                if (s == null) throw Router.notFound("List not found");
                Model.Activation act = m.findActivation(req.user().id, null, s.id(), s.cityId());
                if (act == null) act = m.activate(req.user().id, null, s, at);
                for (int id : s.businessIds())
                    out.add(o("businessId", id, "cityId", s.cityId(), "activatedAt", Model.iso(act.at), "expiredAt", Model.iso(act.expires)));
            } else {
                if (!a.has("businessId")) throw bad("businessId or marketingListId is required");
                Model.Biz b = m.restaurants.get(a.get("businessId").getAsInt());
                if (b == null) throw Router.notFound("Restaurant not found");
                if (a.has("cityId") && a.get("cityId").getAsInt() != b.cityId) throw bad("The restaurant is not in this city");
                Model.Activation act = m.findActivation(req.user().id, b.id, null, b.cityId);
                if (act == null) {
                    if (m.activatedBusinessIds(req.user().id, b.cityId, m.month(b.cityId)).size() >= m.cfgInt("activationsLimit"))
                        throw bad("You have reached this month's limit of " + m.cfgInt("activationsLimit") + " favourites");
                    act = m.activate(req.user().id, b.id, null, at);
                }
                out.add(o("businessId", b.id, "cityId", b.cityId, "activatedAt", Model.iso(act.at), "expiredAt", Model.iso(act.expires)));
            }
        }
        return out;
    }
}
