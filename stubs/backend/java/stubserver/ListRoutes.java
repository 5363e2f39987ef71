// Backend replacement (a stand-in for the app's server): shareable restaurant lists, their restaurants and their followers.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class ListRoutes {
    private static final int NOT_FOUND = 100004;
    private final Model m;
    private final Views v;

    ListRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("POST", "/v1/shareable-lists", REQUIRED, this::create);
        r.add("GET", "/v1/shareable-lists/{id}", REQUIRED, req -> v.listItem(list(req.intParam("id")), req.user()));
        r.add("PATCH", "/v1/shareable-lists/{id}", REQUIRED, this::rename);
        r.add("DELETE", "/v1/shareable-lists/{id}", REQUIRED, req -> {
            Model.SList l = owned(req, list(req.intParam("id")));
            m.lists.remove(l.id);
            return o("message", "List deleted", "code", 200);
        });
        r.add("GET", "/v1/shareable-lists/subscriptions", REQUIRED, this::mine);
        r.add("POST", "/v1/shareable-lists/subscriptions/add", REQUIRED, req -> {
            Model.SList l = list(req.qInt("shareableListId", -1));
            if (l.ownerId == req.user().id) throw bad("You can't follow your own list");
            l.subscribers.add(req.user().id);
            return o("msg", "You are following " + l.name, "code", 200);
        });
        r.add("POST", "/v1/shareable-lists/subscriptions/remove", REQUIRED, req -> {
            Model.SList l = list(req.qInt("shareableListId", -1));
            if (!l.subscribers.remove(req.user().id)) throw bad("You are not following this list");
            return o("message", "You stopped following " + l.name, "code", 200);
        });
        r.add("GET", "/v1/shareable-lists/businesses", REQUIRED, this::businesses);
        r.add("POST", "/v1/shareable-lists/businesses/add", REQUIRED, req -> {
            Model.SList l = owned(req, list(req.qInt("shareableListId", -1)));
            Model.Biz b = biz(req.qInt("businessId", -1));
            if (l.businessIds.contains(b.id)) throw bad(b.name + " is already in " + l.name);
            l.businessIds.add(b.id);
            return o("code", "200", "msg", b.name + " was added to " + l.name);
        });
        r.add("POST", "/v1/shareable-lists/businesses/remove", REQUIRED, req -> {
            Model.SList l = owned(req, list(req.qInt("shareableListId", -1)));
            Model.Biz b = biz(req.qInt("businessId", -1));
            if (!l.businessIds.remove((Integer) b.id)) throw bad(b.name + " is not in " + l.name);
            return o("message", b.name + " was removed from " + l.name, "code", 200);
        });
    }

    private Model.SList list(int id) {
        Model.SList l = m.lists.get(id);
        if (l == null) throw new Router.ApiError(404, NOT_FOUND, "This list no longer exists");
        return l;
    }

    private static Model.SList owned(Router.Req req, Model.SList l) {
        if (l.ownerId != req.user().id) throw new Router.ApiError(403, 403, "Only the owner can change this list");
        return l;
    }

    private Model.Biz biz(int id) {
        Model.Biz b = m.restaurants.get(id);
        if (b == null) throw Router.notFound("Restaurant not found");
        return b;
    }

    private String checkName(Router.Req req, String name, Integer exceptId) {
        if (name == null || name.isBlank()) throw bad("Please give the list a name");
        if (name.trim().length() > 50) throw bad("The name can have at most 50 characters");
        for (Model.SList l : m.lists.values())
            if (l.ownerId == req.user().id && l.name.equalsIgnoreCase(name.trim()) && (exceptId == null || l.id != exceptId))
                throw bad("You already have a list called " + name.trim());
        return name.trim();
    }

    private Object create(Router.Req req) {
        JsonObject body = req.json();
        String userId = Model.s(body, "userId");
        if (userId != null && !userId.equals(String.valueOf(req.user().id)) && !userId.equals(req.user().id + ".0")) throw bad("The list is for another user");
        Model.SList l = new Model.SList();
        l.name = checkName(req, Model.s(body, "name"), null);
        Model.Biz b = body.has("businessId") ? biz(body.get("businessId").getAsInt()) : null;
        l.cityId = body.has("cityId") ? body.get("cityId").getAsInt() : b != null ? b.cityId : req.cityParam();
        if (!m.cities.containsKey(l.cityId)) throw bad("Unknown city");
        l.id = (int) m.next();
        l.type = "USER_OWNED";
        l.ownerId = req.user().id;
        if (b != null) l.businessIds.add(b.id);
        m.lists.put(l.id, l);
        return o("id", (long) l.id, "name", l.name, "type", l.type, "userId", l.ownerId, "cityId", (long) l.cityId,
                "cityName", m.cities.get(l.cityId).name, "business", b == null ? null : v.restaurant(b, req.user()),
                "businessIds", l.businessIds);
    }

    private Object rename(Router.Req req) {
        Model.SList l = owned(req, list(req.intParam("id")));
        l.name = checkName(req, Model.s(req.json(), "name"), l.id);
        return v.listItem(l, req.user());
    }

    /** The user's own lists and the lists the user follows (optionally of one city), newest first. */
    private Object mine(Router.Req req) {
        Integer cityId = req.q("cityId") == null ? null : req.qInt("cityId", 0);
        List<Model.SList> all = new ArrayList<>();
        for (Model.SList l : m.lists.values())
            if ((l.ownerId == req.user().id || l.subscribers.contains(req.user().id)) && (cityId == null || l.cityId == cityId)) all.add(0, l);
        Views.Page<Model.SList> page = Views.page(req, all, 10);
        List<JsonObject> out = new ArrayList<>();
        for (Model.SList l : page.items()) out.add(v.listItem(l, req.user()));
        return o("metaData", page.meta(), "objects", out);
    }

    private Object businesses(Router.Req req) {
        Model.SList l = list(req.qInt("shareableListId", -1));
        Views.Page<Integer> page = Views.page(req, l.businessIds, 10);
        List<JsonObject> out = new ArrayList<>();
        for (int id : page.items())
            out.add(o("business", v.restaurant(m.restaurants.get(id), req.user()), "shareableListId", l.id,
                    "displayOrder", l.businessIds.indexOf(id)));
        return o("metaData", page.meta(), "objects", out);
    }
}
