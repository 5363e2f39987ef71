// Backend replacement (a stand-in for the app's server): the store of gift-card brands and experiences, purchases paid from the reward balance, codes and their redemption.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

/**
 * Registers the store endpoints on a Router: brand and experience listings (filtered by city and
 * paged 20 at a time), detail lookups, variate-group lookup, purchases, and the listing and
 * redemption of reward codes. A purchase first checks each cart line against its price's
 * availabilityCount. It then adds a processing fee from the variate group whose variateId matches,
 * and compares the total with Model.balance. Only after those checks does it decrement
 * availability, append RewardCode records to Model.codes and write one negative balance entry
 * pointing at the first new code. Gift cards get one code per unit, while experiences get one code
 * per line carrying the ticket count. The purchase listing walks the codes from last added to
 * first and groups gift cards by brand, and redeem marks a code used only the first time.
 */
final class StoreRoutes {
    private final Model m;
    private final Views v;

    StoreRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v1/rewards/brands", REQUIRED, req -> {
            Views.Page<Model.Brand> page = Views.page(req, available(m.brands.values(), req.cityParam()), 20);
            List<JsonObject> list = new ArrayList<>();
            for (Model.Brand b : page.items()) list.add(v.brand(b));
            return o("metaData", page.meta(), "brands", list);
        });
        r.add("GET", "/v1/rewards/brands/{id}", REQUIRED, req -> v.brand(brand(req)));
        r.add("GET", "/v1/rewards/experiences", REQUIRED, req -> {
            Views.Page<Model.Brand> page = Views.page(req, available(m.experiences.values(), req.cityParam()), 20);
            List<JsonObject> list = new ArrayList<>();
            for (Model.Brand b : page.items()) list.add(v.experience(b));
            return o("metaData", page.meta(), "experiences", list);
        });
        r.add("GET", "/v1/rewards/experiences/{id}", REQUIRED, req -> v.experience(experience(req)));
        r.add("POST", "/v1/variate-group", REQUIRED, this::variateGroup);
        r.add("POST", "/v3/user/rewards/brands/{id}/purchase", REQUIRED, req -> buy(req, brand(req), false));
        r.add("POST", "/v2/user/rewards/experiences/{id}/purchase", REQUIRED, req -> buy(req, experience(req), true));
        r.add("GET", "/v1/user/rewards", REQUIRED, this::purchases);
        r.add("POST", "/v1/user/rewards/brands/{rewardCodeId}/redeem", REQUIRED, this::redeem);
    }

    private static List<Model.Brand> available(Iterable<Model.Brand> all, Integer cityId) {
        List<Model.Brand> out = new ArrayList<>();
        for (Model.Brand b : all) if (cityId == null || b.cityIds.isEmpty() || b.cityIds.contains(cityId)) out.add(b);
        return out;
    }

    private Model.Brand brand(Router.Req req) {
        Model.Brand b = m.brands.get((long) req.intParam("id"));
        if (b == null) throw Router.notFound("Brand not found");
        return b;
    }

    private Model.Brand experience(Router.Req req) {
        Model.Brand b = m.experiences.get(req.intParam("id"));
        if (b == null) throw Router.notFound("Experience not found");
        return b;
    }

    private JsonObject group(String testName) {
        JsonObject g = m.variateGroups.getAsJsonObject(testName);
        if (g == null) return null;
        return o("variateId", g.get("variateId").getAsInt(), "variateGroupValue", Model.s(g, "value"),
                "variateGroupType", Model.s(g, "type"), "enabled", g.get("enabled").getAsBoolean());
    }

    private Object variateGroup(Router.Req req) {
        JsonObject g = group(Model.s(req.json(), "testName"));
        if (g == null) throw Router.notFound("Unknown test");
        return g;
    }

    /**
     * The processing fee of the variate group the client was placed in, worked out as the app shows it: an "Integer"
     * group charges its value per code, a "Percentage" group that share of each line, each line rounded up (0 when the
     * group is off or the item has none).
     */
    private long fee(Integer variateId, Model.Brand b, Map<Model.Price, Integer> cart) {
        if (variateId == null || !b.processingFee) return 0;
        for (String name : m.variateGroups.keySet()) {
            JsonObject g = group(name);
            if (g.get("variateId").getAsInt() != variateId) continue;
            if (!g.get("enabled").getAsBoolean()) return 0;
            double value = Double.parseDouble(g.get("variateGroupValue").getAsString());
            boolean percentage = "Percentage".equals(g.get("variateGroupType").getAsString());
            long fee = 0;
            for (Map.Entry<Model.Price, Integer> line : cart.entrySet())
                fee += (long) Math.ceil(percentage ? line.getKey().price * value / 100 * line.getValue() : line.getValue() * value);
            return fee;
        }
        throw bad("Unknown variateId " + variateId);
    }

    /** Deducts the cart (plus any fee) from the balance and issues the codes; refuses when the balance doesn't cover it. */
    private Object buy(Router.Req req, Model.Brand b, boolean experience) {
        JsonObject body = req.json();
        if (!body.has("rewards") || !body.get("rewards").isJsonArray() || body.getAsJsonArray("rewards").isEmpty())
            throw bad("The cart is empty");
        Map<Model.Price, Integer> cart = new LinkedHashMap<>();
        double subtotal = 0;
        for (JsonElement e : body.getAsJsonArray("rewards")) {
            JsonObject line = e.getAsJsonObject();
            Model.Price p = line.has("rewardValueId") ? b.price(line.get("rewardValueId").getAsInt()) : null;
            int qty = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            if (p == null) throw bad("Unknown reward value");
            if (qty <= 0) throw bad("The quantity must be at least 1");
            int wanted = cart.getOrDefault(p, 0) + qty;
            if (wanted > p.availabilityCount) throw bad("Only " + p.availabilityCount + " left of this value");
            cart.put(p, wanted);
            subtotal += p.price * qty;
        }
        Integer variateId = body.has("variateId") && !body.get("variateId").isJsonNull() ? body.get("variateId").getAsInt() : null;
        long total = (long) Math.ceil(subtotal) + fee(variateId, b, cart);
        long balance = m.balance(req.user().id);
        if (total > balance) throw bad("Your balance of $" + balance + " doesn't cover this purchase of $" + total);
        List<JsonObject> out = new ArrayList<>();
        Long firstId = null;
        for (Map.Entry<Model.Price, Integer> line : cart.entrySet()) {
            Model.Price p = line.getKey();
            p.availabilityCount -= line.getValue();
            int units = experience ? 1 : line.getValue();
            for (int i = 0; i < units; i++) {
                Model.RewardCode c = new Model.RewardCode();
                c.id = (int) m.next();
                c.userId = req.user().id;
                c.experience = experience;
                c.itemId = b.id;
                c.rewardValueId = p.rewardValueId;
                c.value = p.price;
                c.tickets = experience ? line.getValue() : 1;
                c.code = m.code(12);
                c.pin = m.digits(4);
                c.at = m.now();
                m.codes.add(c);
                if (firstId == null) firstId = (long) c.id;
                out.add(Views.purchase(c));
            }
        }
        m.addEntry(req.user().id, -total, experience ? "ExperiencePurchase" : "RewardPurchase", firstId,
                (experience ? "Experience: " : "Gift card: ") + b.name);
        return out;
    }

    private Object purchases(Router.Req req) {
        Map<Long, JsonObject> brands = new LinkedHashMap<>();
        List<JsonObject> experiences = new ArrayList<>();
        for (int i = m.codes.size() - 1; i >= 0; i--) {
            Model.RewardCode c = m.codes.get(i);
            if (c.userId != req.user().id) continue;
            if (c.experience) {
                Model.Brand x = m.experiences.get((int) c.itemId);
                experiences.add(o("name", x.name, "data", o("name", x.name, "streetAddress", x.streetAddress, "experienceTerms", x.terms,
                        "subtitle", x.subtitle, "experienceTime", x.experienceTime, "experienceId", (int) x.id, "noOfTickets", c.tickets,
                        "rewardValue", (int) c.value, "pinCode", c.code, "purchasedAt", Model.iso(c.at))));
                continue;
            }
            Model.Brand b = m.brands.get(c.itemId);
            JsonObject group = brands.computeIfAbsent(b.id, id -> o("name", b.name, "id", String.valueOf(b.id),
                    "imageUrl", v.image(b.image, null), "data", List.of()));
            // A gift card's code and PIN stay hidden until the user opens it (redeem), as the app expects.
            group.getAsJsonArray("data").add(o("rewardCodeId", c.id, "rewardCode", c.used ? c.code : "", "name", b.name, "description", b.description,
                    "redemptionInstructions", b.redemptionInstructions == null ? "" : b.redemptionInstructions, "pinCode", c.used ? c.pin : "", "isCopied", c.copied,
                    "purchasedAt", Model.iso(c.at), "rewardValue", c.value));
        }
        return o("brands", new ArrayList<>(brands.values()), "experiences", experiences);
    }

    /** Marks a gift-card code as used (the app's "mark as used"). */
    private Object redeem(Router.Req req) {
        int id = req.intParam("rewardCodeId");
        for (Model.RewardCode c : m.codes) {
            if (c.id != id || c.userId != req.user().id || c.experience) continue;
            if (!c.used) {
                c.used = true;
                c.copied = true;
                c.usedAt = m.now();
            }
            return Views.purchase(c);
        }
        throw Router.notFound("Reward code not found");
    }
}
