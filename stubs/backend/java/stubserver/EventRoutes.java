// Backend replacement (a stand-in for the app's server): analytics event sinks, the booking-provider slot cache and its error log.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Router.Auth.OPTIONAL;
import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class EventRoutes {
    private final Model m;

    EventRoutes(Model m) {
        this.m = m;
    }

    void register(Router r) {
        r.add("POST", "/v1/app-events/{eventName}", OPTIONAL, req -> {
            record(req, "app-event", req.param("eventName"));
            return o("statusCode", 200, "message", "Event " + req.param("eventName") + " recorded");
        });
        r.add("POST", "/v1/user-events/{eventName}", OPTIONAL, req -> {
            record(req, "user-event", req.param("eventName"));
            return o("statusCode", 200, "message", "Event " + req.param("eventName") + " recorded");
        });
        r.add("POST", "/v1/external/logs", OPTIONAL, req -> {
            record(req, "external-log", Model.s(req.json(), "type"));
            return o("code", 200, "msg", "Logged");
        });
        r.add("GET", "/v1/cache/{erbType}/slots", REQUIRED, req -> {
            JsonElement slots = m.erbCache.get(req.param("erbType") + "|" + req.q("key"));
            if (slots == null) throw Router.notFound("No cached slots for this key");
            return o("timeSlots", slots);
        });
        r.add("POST", "/v2/cache/{erbType}/slots", REQUIRED, req -> {
            String key = req.q("key");
            if (key == null) throw bad("key is required");
            JsonObject body = req.json();
            JsonArray slots = body.has("timeSlots") && body.get("timeSlots").isJsonArray() ? body.getAsJsonArray("timeSlots") : new JsonArray();
            m.erbCache.put(req.param("erbType") + "|" + key, slots.deepCopy());
            return o("code", 200, "msg", slots.size() + " slots cached");
        });
    }

    private void record(Router.Req req, String kind, String name) {
        if (name == null || name.isBlank()) throw bad("The event needs a name");
        JsonObject query = new JsonObject();
        req.query().forEach(query::addProperty);
        m.events.add(o("kind", kind, "name", name, "userId", req.user() == null ? null : req.user().id,
                "query", query, "body", req.jsonElement(), "at", Model.iso(m.now())));
    }
}
