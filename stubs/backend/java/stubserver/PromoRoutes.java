// Backend replacement (a stand-in for the app's server): promo codes and their uses, partner promos, referral links, referrals and partner rewards.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Router.Auth.NONE;
import static stubserver.Router.Auth.OPTIONAL;
import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class PromoRoutes {
    private final Model m;
    private final Views v;

    PromoRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v1/promo-codes", REQUIRED, this::myCodes);
        r.add("GET", "/v1/promo-code-uses", REQUIRED, this::uses);
        r.add("GET", "/v1/promo-code-use/validation", NONE, this::validate);
        r.add("POST", "/v1/promo-code-use", REQUIRED, this::apply);
        r.add("GET", "/v1/promos/partner/{partner}", NONE, req -> partner(req.param("partner"), null));
        r.add("GET", "/v1/promos/partner/{partner}/segment/{segment}", NONE, req -> partner(req.param("partner"), req.param("segment")));
        r.add("GET", "/v1/referral-links", NONE, this::readLink);
        r.add("POST", "/v1/referral-links", OPTIONAL, this::createLink);
        r.add("GET", "/v1/users/referrals", REQUIRED, this::referrals);
        r.add("GET", "/v1/users/partner/rewards", REQUIRED, this::partnerRewards);
    }

    private Object myCodes(Router.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (Model.Promo p : m.promos) if (p.ownerId != null && p.ownerId == req.user().id) list.add(Views.promo(p));
        Views.Page<JsonObject> page = Views.page(req, list, 10);
        return o("metaData", page.meta(), "objects", page.items());
    }

    /** The user's own promo uses, or (with promoCodeId of the user's own code) the uses of that code. */
    private Object uses(Router.Req req) {
        Integer codeId = req.q("promoCodeId") == null ? null : req.qInt("promoCodeId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (int i = m.promoUses.size() - 1; i >= 0; i--) {
            Model.PromoUse x = m.promoUses.get(i);
            if (codeId == null && x.userId == req.user().id) list.add(v.promoUse(x, false));
            if (codeId != null && x.promo.id == codeId && x.promo.ownerId != null && x.promo.ownerId == req.user().id) list.add(v.promoUse(x, true));
        }
        Views.Page<JsonObject> page = Views.page(req, list, 10);
        return o("metaData", page.meta(), "objects", page.items());
    }

    private Object validate(Router.Req req) {
        String code = req.q("code");
        if (code == null) throw bad("code is required");
        Model.Promo p = m.promo(code);
        boolean valid = m.promoUsable(p);
        return o("promoCode", valid ? p.code : code, "promoCodeAmountInDollar", valid ? (double) p.amount : null, "promoCodeValid", valid);
    }

    private Object apply(Router.Req req) {
        JsonObject body = req.json();
        String userId = Model.s(body, "userId");
        if (userId != null && !userId.isBlank() && !userId.equals(String.valueOf(req.user().id))) throw bad("The promo is for another user");
        Model.Promo p = m.promo(Model.s(body, "code"));
        if (!m.promoUsable(p)) throw bad(110001, "This promo code is not valid");
        String segment = Model.s(body, "segment");
        if (p.segment != null && segment != null && !p.segment.equalsIgnoreCase(segment)) throw bad(110001, "This promo code is not valid for this offer");
        return v.promoUse(m.applyPromo(req.user(), p), false);
    }

    private Object partner(String partner, String segment) {
        for (Model.Promo p : m.promos) {
            if (p.partner == null || !p.partner.equalsIgnoreCase(partner) || !m.promoUsable(p)) continue;
            if (segment != null && (p.segment == null || !p.segment.equalsIgnoreCase(segment))) continue;
            return o("amount", p.amount, "message", p.message, "segment", p.segment, "partner", p.partner, "code", p.code);
        }
        throw Router.notFound("No promo for this partner");
    }

    private Object readLink(Router.Req req) {
        String url = req.q("url");
        if (url == null) throw bad("url is required");
        Model.Link link = m.links.get(url);
        if (link == null) {
            for (Model.Link l : m.links.values()) if (url.startsWith(l.url()) || l.url().startsWith(url)) link = l;
        }
        Model.User owner = link == null || link.userId() == null ? null : m.users.get(link.userId());
        if (owner == null || owner.deleted) throw Router.notFound("Unknown referral link");
        return o("referralCode", owner.referralCode, "userID", owner.id);
    }

    /** A share link (restaurant or list) carrying the sender's referral; the body's keys are kept with it. */
    private Object createLink(Router.Req req) {
        JsonObject body = req.json();
        if (body.isEmpty()) throw bad("The link needs parameters");
        Long userId = req.user() == null ? null : req.user().id;
        if (Model.s(body, "userId") != null) {
            try {
                userId = (long) Double.parseDouble(Model.s(body, "userId"));
            } catch (NumberFormatException e) {
                throw bad("userId is not a number");
            }
        }
        if (body.has("navigate_to_business_id") && !m.restaurants.containsKey(body.get("navigate_to_business_id").getAsInt()))
            throw Router.notFound("Restaurant not found");
        if (body.has("shareable_list") && !m.lists.containsKey((int) Double.parseDouble(body.get("shareable_list").getAsString())))
            throw bad(100004, "This list no longer exists");
        String kind = body.has("shareable_list") ? "list" : body.has("navigate_to_business_id") ? "business" : "share";
        String url = m.baseUrl + "links/" + kind + "-" + m.code(8).toLowerCase(Locale.ROOT);
        m.links.put(url, new Model.Link(url, userId, body.deepCopy()));
        return o("url", url);
    }

    private Object referrals(Router.Req req) {
        List<JsonObject> list = new ArrayList<>();
        int dined = 0;
        for (int i = m.promoUses.size() - 1; i >= 0; i--) {
            Model.PromoUse x = m.promoUses.get(i);
            if (x.promo.ownerId == null || x.promo.ownerId != req.user().id) continue;
            list.add(v.promoUse(x, true));
            if (x.rewarded) dined++;
        }
        long bonus = 0;
        for (Model.Entry e : m.entries(req.user().id)) if (e.forType.equals("Referral")) bonus += e.amount;
        Views.Page<JsonObject> page = Views.page(req, list, 10);
        return o("metaData", page.meta(), "promoCodeUseList", page.items(), "referralBonusSum", (int) bonus,
                "referralCode", req.user().referralCode, "totalDined", dined);
    }

    /** One row per referred friend who dined and earned the user a referral bonus. */
    private Object partnerRewards(Router.Req req) {
        List<JsonObject> list = new ArrayList<>();
        int sum = 0;
        for (Model.Entry e : m.entries(req.user().id)) {
            if (!e.forType.equals("Referral")) continue;
            Model.PromoUse use = null;
            for (Model.PromoUse x : m.promoUses) if (x.id == e.forId) use = x;
            Model.User friend = use == null ? null : m.users.get(use.userId);
            list.add(o("firstName", friend == null ? null : friend.firstName, "lastName", friend == null ? null : friend.lastName,
                    "rewardAmount", (int) e.amount, "receiptApprovedAt", Model.iso(e.at)));
            sum += (int) e.amount;
        }
        Views.Page<JsonObject> page = Views.page(req, list, 10);
        return o("chairCount", list.size(), "rewardAmountSum", sum, "partnerStatusRewards", page.items(), "metaData", page.meta());
    }
}
