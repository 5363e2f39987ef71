// Backend replacement (a stand-in for the app's server): cities, location, filters, restaurant search (wall, map, home, recommendations, type-ahead) and restaurant details.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Router.Auth.NONE;
import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class SearchRoutes {
    private final Model m;
    private final Views v;

    SearchRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v2/cities", NONE, req -> {
            List<JsonObject> out = new ArrayList<>();
            for (Model.City c : m.cities.values()) out.add(v.city(c));
            return out;
        });
        r.add("GET", "/v1/city/{id}/reward-range", REQUIRED, this::rewardRange);
        r.add("GET", "/v1/location/searching-point", REQUIRED, this::searchingPoint);
        r.add("GET", "/v1/places/suggestions", REQUIRED, this::places);
        r.add("GET", "/v2/filters", REQUIRED, this::filters);
        r.add("GET", "/v1/browse/wall", REQUIRED, this::search);
        r.add("GET", "/v1/search/map", REQUIRED, this::search);
        r.add("GET", "/v1/search/home", REQUIRED, this::home);
        r.add("GET", "/v1/businesses/recommendations", REQUIRED, this::recommendations);
        r.add("GET", "/v1/search/popular", REQUIRED, this::popular);
        r.add("GET", "/v1/recent-searches", REQUIRED, this::recent);
        r.add("GET", "/v1/recommendations", REQUIRED, this::typeAhead);
        r.add("GET", "/v1/business/{id}", REQUIRED, req -> v.restaurant(biz(req), req.user()));
        r.add("GET", "/v1/business/{id}/opening-hours", REQUIRED, req -> {
            Model.Biz b = biz(req);
            JsonObject out = new JsonObject();
            for (String day : Views.DAYS) out.add(day, Views.el(Views.hoursOf(b, day)));
            return out;
        });
        r.add("GET", "/v1/business/{id}/reviews", REQUIRED, req -> v.reviews(req, v.reviewsOf(biz(req).id)));
        r.add("GET", "/v1/reservations/promos", REQUIRED, this::dineInPromo);
    }

    private Model.Biz biz(Router.Req req) {
        Model.Biz b = m.restaurants.get(req.intParam("id"));
        if (b == null) throw Router.notFound("Restaurant not found");
        return b;
    }

    private Model.City city(Integer id) {
        Model.City c = id == null ? null : m.cities.get(id);
        if (id != null && c == null) throw Router.notFound("City not found");
        return c;
    }

    private static Set<String> csv(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value != null) for (String s : value.split(",")) if (!s.isBlank()) out.add(s.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    private static boolean has(Set<String> wanted, List<String> values) {
        for (String x : values) if (wanted.contains(x.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private List<String> tagNames(Model.Biz b) {
        List<String> out = new ArrayList<>();
        for (int id : b.tags) out.add(m.tags.get(id).name());
        return out;
    }

    private boolean matchesText(Model.Biz b, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        List<String> words = new ArrayList<>(tagNames(b));
        words.addAll(b.moods);
        words.addAll(b.memberFavorites);
        words.add(b.name);
        words.add(m.cuisines.get(b.cuisineId).name());
        words.add(m.hoods.get(b.neighborhoodId).name());
        for (String w : words) if (w.toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    static int reward(Model.Biz b) { return b.maxReward != null ? b.maxReward : b.baseReward != null ? b.baseReward : 0; }

    /** Applies every filter the app's query maps carry (see SearchQueryParam) and the requested order. */
    List<Model.Biz> filter(Router.Req req, Integer cityId) {
        Model.User u = req.user();
        String query = req.q("query");
        Set<String> tags = csv(req.q("tags")), hoods = csv(req.q("neighborhood")), prices = csv(req.q("priceRating"));
        Set<String> cuisineNames = csv(req.q("cuisineFilters")), moodNames = csv(req.q("moodFilters"));
        Set<String> categories = csv(req.q("categoryFilters")), booking = csv(req.q("booking")), listIds = csv(req.q("marketingListIds"));
        Double min = req.qDouble("minReward"), max = req.qDouble("maxReward");
        String activationType = req.q("activationType");
        boolean activatedOnly = req.qBool("userActivatedOnly"), favouritesOnly = req.qBool("favoritesOnly");
        Model.SList list = null;
        if (req.q("shareableListId") != null) {
            list = m.lists.get(req.qInt("shareableListId", -1));
            if (list == null) throw bad(100004, "This list no longer exists");
        }
        List<Model.Biz> out = new ArrayList<>();
        for (Model.Biz b : m.restaurants.values()) {
            if (cityId != null && b.cityId != cityId) continue;
            if (query != null && !matchesText(b, query)) continue;
            if (!tags.isEmpty() && !has(tags, tagNames(b))) continue;
            if (!hoods.isEmpty() && !hoods.contains(String.valueOf(b.neighborhoodId))) continue;
            if (!prices.isEmpty() && !prices.contains(String.valueOf(b.priceRating))) continue;
            if (!cuisineNames.isEmpty() && !cuisineNames.contains(m.cuisines.get(b.cuisineId).name().toLowerCase(Locale.ROOT))) continue;
            if (!moodNames.isEmpty() && !has(moodNames, b.moods)) continue;
            if (!categories.isEmpty() && !has(categories, tagNames(b)) && !has(categories, b.goodFor)) continue;
            if (booking.stream().anyMatch(s -> s.contains("walk")) && !b.walkInOnly) continue;
            if (booking.stream().anyMatch(s -> s.contains("reserv")) && b.bookingProvider == null) continue;
            if (min != null && reward(b) < min) continue;
            if (max != null && reward(b) > max) continue;
            if (list != null && !list.businessIds.contains(b.id)) continue;
            Model.Activation a = u == null ? null : m.currentActivation(u.id, b);
            boolean favourite = a != null && a.businessId != null;
            if ((activatedOnly && a == null) || (favouritesOnly && !favourite)) continue;
            if ("TOP_ACTIVATION".equals(activationType) && !favourite) continue;
            if ("LIST_ACTIVATION".equals(activationType)) {
                boolean inList = false;
                for (Model.Special s : m.specials.values())
                    if ((listIds.isEmpty() || listIds.contains(String.valueOf(s.id()))) && s.businessIds().contains(b.id)) inList = true;
                if (!inList) continue;
            }
            out.add(b);
        }
        Double lat = req.qDouble("mapLatitude") != null ? req.qDouble("mapLatitude") : req.qDouble("latitude");
        Double lng = req.qDouble("mapLongitude") != null ? req.qDouble("mapLongitude") : req.qDouble("longitude");
        String sort = req.q("sortBy") == null ? "" : req.q("sortBy").toLowerCase(Locale.ROOT);
        Comparator<Model.Biz> order;
        if (sort.contains("reward")) order = Comparator.comparingInt(SearchRoutes::reward).reversed();
        else if (sort.contains("rat")) order = Comparator.comparingDouble((Model.Biz b) -> b.yelpRating).reversed();
        else if (sort.contains("price")) order = Comparator.comparingInt(b -> b.priceRating);
        else if (sort.contains("name") || sort.contains("alpha")) order = Comparator.comparing(b -> b.name);
        else if (lat != null && lng != null) order = Comparator.comparingDouble(b -> Model.km(lat, lng, b.latitude, b.longitude));
        else order = Comparator.comparingInt(b -> b.id);
        out.sort(order);
        return out;
    }

    private Object search(Router.Req req) {
        Integer cityId = req.cityParam();
        city(cityId);
        if (req.q("query") != null) m.searches.add(new Model.Search(req.user().id, cityId, req.q("query"), m.now()));
        Views.Page<Model.Biz> page = Views.page(req, filter(req, cityId), 20);
        return o("metaData", page.meta(), "restaurants", v.restaurants(page.items(), req.user()));
    }

    /** Explore: the city's restaurants the user has not activated this month, best reward first. */
    private Object home(Router.Req req) {
        Integer cityId = req.cityParam();
        city(cityId);
        List<Model.Biz> list = new ArrayList<>();
        for (Model.Biz b : m.restaurants.values())
            if ((cityId == null || b.cityId == cityId) && m.currentActivation(req.user().id, b) == null) list.add(b);
        list.sort(Comparator.comparingInt(SearchRoutes::reward).reversed().thenComparingInt(b -> b.id));
        Views.Page<Model.Biz> page = Views.page(req, list, 10);
        return o("metaData", page.meta(), "restaurants", v.restaurants(page.items(), req.user()));
    }

    /** Favourites near you: restaurants of the city not yet activated, nearest to the given point first. */
    private Object recommendations(Router.Req req) {
        Integer cityId = req.cityParam();
        Model.City c = city(cityId);
        double lat = req.qDouble("latitude") != null ? req.qDouble("latitude") : c == null ? 0 : c.latitude;
        double lng = req.qDouble("longitude") != null ? req.qDouble("longitude") : c == null ? 0 : c.longitude;
        List<Model.Biz> list = new ArrayList<>();
        for (Model.Biz b : m.restaurants.values())
            if ((cityId == null || b.cityId == cityId) && m.currentActivation(req.user().id, b) == null) list.add(b);
        list.sort(Comparator.comparingDouble(b -> Model.km(lat, lng, b.latitude, b.longitude)));
        return o("restaurants", v.restaurants(list.subList(0, Math.min(10, list.size())), req.user()));
    }

    private Object rewardRange(Router.Req req) {
        Model.City c = city(req.intParam("id"));
        int min = Integer.MAX_VALUE, max = 0;
        for (Model.Biz b : m.restaurants.values()) {
            if (b.cityId != c.id) continue;
            min = Math.min(min, b.baseReward);
            max = Math.max(max, reward(b));
        }
        return o("maxReward", (long) max, "minReward", (long) (min == Integer.MAX_VALUE ? 0 : min));
    }

    private Object searchingPoint(Router.Req req) {
        Double lat = req.qDouble("latitude"), lng = req.qDouble("longitude");
        if (lat == null || lng == null) throw bad("latitude and longitude are required");
        Model.City c = m.nearestCity(lat, lng);
        Integer asked = req.q("cityId") == null ? null : req.qInt("cityId", 0);
        Model.City askedCity = asked == null ? null : m.cities.get(asked);
        if (askedCity != null && Model.km(lat, lng, askedCity.latitude, askedCity.longitude) < 60) c = askedCity;
        return o("cityId", c.id, "geoPoint", o("latitude", lat, "longitude", lng));
    }

    private Object places(Router.Req req) {
        String q = req.q("query");
        if (q == null) return List.of();
        String needle = q.toLowerCase(Locale.ROOT);
        Double lat = req.qDouble("latitude"), lng = req.qDouble("longitude");
        List<Object[]> hits = new ArrayList<>();
        for (Model.Biz b : m.restaurants.values())
            if (b.name.toLowerCase(Locale.ROOT).contains(needle) || b.address.toLowerCase(Locale.ROOT).contains(needle))
                hits.add(new Object[]{b.address, b.latitude, b.longitude, "business-" + b.id, m.cities.get(b.cityId)});
        // A neighbourhood is placed at one of its restaurants.
        for (Model.Hood h : m.hoods.values()) {
            Model.Biz any = m.restaurants.values().stream().filter(b -> b.neighborhoodId == h.id()).findFirst().orElse(null);
            if (any != null && h.name().toLowerCase(Locale.ROOT).contains(needle))
                hits.add(new Object[]{h.name() + ", " + m.cities.get(h.cityId()).name, any.latitude, any.longitude, "neighborhood-" + h.id(), m.cities.get(h.cityId())});
        }
        if (lat != null && lng != null) hits.sort(Comparator.comparingDouble(h -> Model.km(lat, lng, (double) h[1], (double) h[2])));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] h : hits.subList(0, Math.min(8, hits.size())))
            out.add(v.address((String) h[0], (double) h[1], (double) h[2], (String) h[3], (Model.City) h[4]));
        return out;
    }

    private List<JsonObject> moodsOf(List<Model.Biz> list, String query) {
        Set<String> used = new LinkedHashSet<>();
        for (String mood : m.moods) for (Model.Biz b : list) if (b.moods.contains(mood)) used.add(mood);
        List<JsonObject> out = new ArrayList<>();
        for (String mood : used)
            if (query == null || mood.toLowerCase(Locale.ROOT).contains(query))
                out.add(o("filterName", mood, "imageUrl", v.abs("media/mood-" + mood.toLowerCase(Locale.ROOT).replace(' ', '-') + ".png")));
        return out;
    }

    private List<JsonObject> cuisinesOf(List<Model.Biz> list, String query) {
        List<Model.Cuisine> used = new ArrayList<>();
        for (Model.Biz b : list) {
            Model.Cuisine c = m.cuisines.get(b.cuisineId);
            if (!used.contains(c) && (query == null || c.name().toLowerCase(Locale.ROOT).contains(query))) used.add(c);
        }
        used.sort(Comparator.comparing((Model.Cuisine c) -> !c.popular()).thenComparing(Model.Cuisine::name));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Cuisine c : used)
            out.add(o("filterName", c.name(), "imageUrl", v.abs("media/cuisine-" + c.id() + ".png"),
                    "isPopularCuisine", c.popular(), "isMerchandiseCuisine", c.merchandise()));
        return out;
    }

    private List<Model.Biz> inCity(Integer cityId) {
        List<Model.Biz> out = new ArrayList<>();
        for (Model.Biz b : m.restaurants.values()) if (cityId == null || b.cityId == cityId) out.add(b);
        return out;
    }

    private Object filters(Router.Req req) {
        Integer cityId = req.cityParam();
        city(cityId);
        List<JsonObject> hoods = new ArrayList<>();
        // A neighbourhood is placed at one of its restaurants.
        for (Model.Hood h : m.hoods.values()) if (cityId == null || h.cityId() == cityId) hoods.add(v.hood(h));
        List<Model.Biz> list = inCity(cityId);
        return o("neighbors", hoods, "filters", o("mood", moodsOf(list, null), "cuisine", cuisinesOf(list, null)));
    }

    /** Most searched queries in the city, topped up with the city's popular cuisines. */
    private Object popular(Router.Req req) {
        Integer cityId = req.cityParam();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Model.Search s : m.searches)
            if (cityId == null || cityId.equals(s.cityId())) counts.merge(s.query().toLowerCase(Locale.ROOT), 1, Integer::sum);
        List<String> out = new ArrayList<>(counts.keySet());
        out.sort(Comparator.comparing((String k) -> -counts.get(k)));
        for (JsonObject c : cuisinesOf(inCity(cityId), null)) {
            String name = c.get("filterName").getAsString();
            if (!out.contains(name.toLowerCase(Locale.ROOT))) out.add(name);
        }
        return out.subList(0, Math.min(6, out.size()));
    }

    private Object recent(Router.Req req) {
        List<String> seen = new ArrayList<>();
        for (int i = m.searches.size() - 1; i >= 0 && seen.size() < 10; i--) {
            Model.Search s = m.searches.get(i);
            if (s.userId() == req.user().id && !seen.contains(s.query())) seen.add(s.query());
        }
        List<JsonObject> out = new ArrayList<>();
        for (String q : seen) out.add(o("query", q));
        return out;
    }

    private Object typeAhead(Router.Req req) {
        Integer cityId = req.cityParam();
        String q = req.q("query");
        List<Model.Biz> list = new ArrayList<>();
        for (Model.Biz b : inCity(cityId)) if (q == null || matchesText(b, q)) list.add(b);
        String needle = q == null ? null : q.toLowerCase(Locale.ROOT);
        List<Model.Biz> city = inCity(cityId);
        return o("businesses", v.restaurants(list.subList(0, Math.min(10, list.size())), req.user()),
                "filters", o("mood", moodsOf(city, needle), "cuisine", cuisinesOf(city, needle)));
    }

    /** The promos waiting for the user's next dine-in meal. */
    private Object dineInPromo(Router.Req req) {
        List<JsonObject> uses = new ArrayList<>();
        double amount = 0;
        for (Model.PromoUse p : m.promoUses) {
            if (p.userId != req.user().id || p.rewarded || p.expires.isBefore(m.now())) continue;
            amount += p.promo.amount;
            uses.add(v.promoUse(p, false));
        }
        if (uses.isEmpty()) return o("amount", null, "message", null, "promoCodeUseList", List.of());
        return o("amount", amount, "message", "You have $" + (long) amount + " in promos for your next dine-in meal",
                "promoCodeUseList", uses);
    }
}
