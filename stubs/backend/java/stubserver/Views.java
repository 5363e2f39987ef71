// Backend replacement (a stand-in for the app's server): JSON views of the model, with the field names of the app's DTOs (com.bribenor.data.dto).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds Gson JsonObjects from Model records: o(...) turns alternating key and value arguments
 * into an object, and el converts nulls, strings, numbers, booleans, enums, collections and
 * existing JSON elements, throwing for anything else. The page method slices a list by one of two
 * query conventions, page with size counting from 1 (page 2, size 20 starts at offset 20), or
 * pageNumber with pageLimit or pageSize counting from 0. It returns the items with a metadata
 * object, or everything as page 0 when neither convention is given. The per-domain methods resolve
 * ids through the Model maps and nest each other's output; booking and listItem embed restaurant,
 * which embeds city, neighborhood and image views. Relative image paths are prefixed with
 * Model.baseUrl. Opening hours come from "HH:mm-HH:mm" slots keyed by lowercase day name,
 * formatted on a 12-hour clock and scanned up to seven days ahead of Model.now, in the city's
 * zone, to build the open and closed messages.
 */
final class Views {
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter AS_IF_UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    final Model m;

    Views(Model m) { this.m = m; }

    // ---------------------------------------------------------------- generic JSON

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Enum<?> e) return new JsonPrimitive(e.name());
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("no JSON for " + v.getClass());
    }

    static JsonObject meta(long total, long pageNumber, long count, boolean hasMore) {
        return o("totalCount", total, "pageNumber", pageNumber, "currentCount", count, "hasMoreItems", hasMore);
    }

    record Page<T>(List<T> items, JsonObject meta) {}

    /**
     * Pages a list the way the caller asked: "page"+"size" (first page 1), or "pageNumber"+"pageLimit"
     * / "pageSize" (first page 0). Without either, everything comes back as one page.
     */
    static <T> Page<T> page(Router.Req r, List<T> all, int defaultSize) {
        int page, size, offset;
        if (r.q("page") != null) {
            page = Math.max(1, r.qInt("page", 1));
            size = r.qInt("size", defaultSize);
            offset = (page - 1) * size;
        } else if (r.q("pageNumber") != null) {
            page = Math.max(0, r.qInt("pageNumber", 0));
            size = r.q("pageLimit") != null ? r.qInt("pageLimit", defaultSize) : r.qInt("pageSize", defaultSize);
            offset = page * size;
        } else {
            page = 0;
            size = Math.max(1, all.size());
            offset = 0;
        }
        if (size <= 0) throw Router.bad("Page size must be positive");
        List<T> items = offset >= all.size() ? List.of() : all.subList(offset, Math.min(all.size(), offset + size));
        boolean more = offset + items.size() < all.size();
        return new Page<>(new ArrayList<>(items), meta(all.size(), page, items.size(), more));
    }

    String abs(String rel) {
        return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : m.baseUrl + rel;
    }

    JsonObject image(String rel, String category) {
        String url = abs(rel);
        if (url == null) url = "";
        return o("width", 1200, "url", url, "height", 800,
                "style", o("large", url.isEmpty() ? "" : url + "?size=large", "medium", url.isEmpty() ? "" : url + "?size=medium"),
                "category", category);
    }

    // ---------------------------------------------------------------- places

    JsonObject city(Model.City c) {
        return o("id", c.id, "name", c.name, "latitude", c.latitude, "longitude", c.longitude, "enabled", c.enabled,
                "abbreviation", c.abbreviation, "salesTax", c.salesTax, "chatEnabled", c.chatEnabled,
                "timezoneFormatted", c.timezone, "temp_unavailable", !c.enabled,
                "isSeatingPreferenceEnabled", c.seatingPreference, "dineInTags", c.dineInTags,
                "seatingPreferenceType", c.seatingPreferenceType);
    }

    JsonObject hood(Model.Hood h) {
        return o("id", h.id(), "name", h.name(), "branchNavigationLink", m.baseUrl + "links/neighborhood/" + h.id(), "cityId", h.cityId());
    }

    JsonObject address(String text, double lat, double lng, String placeId, Model.City c) {
        String state = c == null ? "" : c.state;
        return o("address", text, "latitude", lat, "longitude", lng, "placeId", placeId, "city", c == null ? "" : c.name,
                "state", state, "isCurrentLocation", false);
    }

    // ---------------------------------------------------------------- restaurants

    /** "11:30-14:30" -> "11:30 AM - 2:30 PM" for each slot of that day. */
    static List<String> hoursOf(Model.Biz b, String day) {
        List<String> out = new ArrayList<>();
        for (String slot : b.hours.getOrDefault(day, List.of())) {
            String[] p = slot.split("-");
            out.add(LocalTime.parse(p[0]).format(CLOCK) + " - " + LocalTime.parse(p[1]).format(CLOCK));
        }
        return out;
    }

    /** Open now: "Open until ..."; closed: "Opens at ..." for the next opening within a week. */
    String[] openState(Model.Biz b) {
        ZonedDateTime now = ZonedDateTime.now(java.time.Clock.fixed(m.now(), m.zone(b.cityId)));
        LocalTime t = now.toLocalTime();
        for (int d = 0; d < 7; d++) {
            DayOfWeek dow = now.getDayOfWeek().plus(d);
            for (String slot : b.hours.getOrDefault(DAYS[dow.getValue() - 1], List.of())) {
                String[] p = slot.split("-");
                LocalTime from = LocalTime.parse(p[0]), to = LocalTime.parse(p[1]);
                if (d == 0 && !t.isBefore(from) && t.isBefore(to)) return new String[]{"Open until " + to.format(CLOCK), ""};
                if (d > 0 || t.isBefore(from)) {
                    String when = d == 0 ? "today" : d == 1 ? "tomorrow" : dow.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                    return new String[]{"", "Closed. Opens " + when + " at " + from.format(CLOCK)};
                }
            }
        }
        return new String[]{"", "Closed"};
    }

    List<Model.Review> reviewsOf(int businessId) {
        List<Model.Review> out = new ArrayList<>();
        for (Model.Review r : m.reviews) if (r.businessId == businessId && r.approved) out.add(r);
        out.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        return out;
    }

    JsonObject restaurant(Model.Biz b, Model.User u) {
        Model.City c = m.cities.get(b.cityId);
        Model.Cuisine cu = m.cuisines.get(b.cuisineId);
        JsonArray images = new JsonArray();
        String hero = null;
        for (Model.Photo p : b.photos) {
            images.add(image(p.name(), p.category()));
            if (hero == null && "hero".equals(p.category())) hero = p.name();
        }
        List<JsonObject> tagList = new ArrayList<>();
        for (int id : b.tags) tagList.add(o("name", m.tags.get(id).name(), "id", id));
        List<JsonObject> featured = new ArrayList<>();
        for (Model.Review r : reviewsOf(b.id)) {
            if (featured.size() == 3) break;
            Model.User w = m.users.get(r.userId);
            featured.add(o("id", r.id, "body", r.body, "rating", (double) r.rating, "firstName", w.firstName, "lastName", w.lastName));
        }
        List<JsonObject> weekly = new ArrayList<>();
        for (Map.Entry<String, Integer> w : b.weeklyRewards.entrySet()) weekly.add(o("day", w.getKey(), "rewardPercentage", w.getValue()));
        JsonObject activation = null;
        boolean visited = false;
        Double averageEarned = null;
        if (u != null) {
            Model.Activation a = m.currentActivation(u.id, b);
            if (a != null && a.listId != null) {
                Model.Special s = m.specials.get(a.listId);
                activation = o("marketingList", o("id", s.id(), "name", s.name(), "activatedAt", Model.iso(a.at), "expiredAt", Model.iso(a.expires)),
                        "activationType", "LIST_ACTIVATION");
            } else if (a != null) {
                activation = o("marketingList", null, "activationType", "TOP_ACTIVATION");
            }
            for (Model.Meal meal : m.meals) if (meal.userId == u.id && meal.businessId == b.id) visited = true;
        }
        long sum = 0, n = 0;
        for (Model.Meal meal : m.meals) if (meal.businessId == b.id) { sum += meal.reward; n++; }
        if (n > 0) averageEarned = (double) sum / n;
        String[] open = openState(b);
        JsonObject provider = b.bookingProvider == null ? null
                : o("businessId", b.id, "name", b.bookingProvider.name(), "url", b.bookingProvider.url(), "order", 1);
        return o("id", b.id, "name", b.name, "priceRating", b.priceRating, "availableSeatingOption", b.seating,
                "neighborhood", hood(m.hoods.get(b.neighborhoodId)),
                "image", image(hero, "hero"), "rdpImage", image(hero, "hero"), "images", images, "tags", tagList,
                "longitude", b.longitude, "latitude", b.latitude, "yelpRating", b.yelpRating, "placesRating", b.placesRating,
                "city", city(c), "baseReward", b.baseReward, "maxReward", b.maxReward,
                "branchNavigationLink", m.baseUrl + "links/business/" + b.id,
                "yelpBusinessUrl", "https://reviews.example/biz/" + b.id, "placesBusinessUrl", "https://maps.example/place/" + b.id,
                "yelpReviewCount", b.yelpReviewCount, "placesReviewCount", b.placesReviewCount,
                "menuUrl", b.menuUrl, "thoughts", b.thoughts, "isSurging", b.surging, "isDineIn", true, "isWalkInOnly", b.walkInOnly,
                "phoneNumbers", List.of(o("phoneNumber", b.phone, "phonePrefix", "1")),
                "providerName", b.bookingProvider == null ? "" : b.bookingProvider.name(),
                "primaryCuisine", o("id", cu.id(), "name", cu.name(), "branchNavigationLink", m.baseUrl + "links/cuisine/" + cu.id()),
                "openMessage", open[0], "closeMessage", open[1], "address", b.address,
                "averageRewardsEarned", averageEarned, "goodFor", b.goodFor, "memberFavorites", b.memberFavorites,
                "businessReviews", featured, "isVisited", visited, "userActivation", activation,
                "primaryBookingProvider", provider, "weeklyRewards", weekly, "matchedTag", null);
    }

    List<JsonObject> restaurants(Collection<Model.Biz> list, Model.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Biz b : list) out.add(restaurant(b, u));
        return out;
    }

    /** BusinessReviewResponse: the average rating and one page of reviews. */
    JsonObject reviews(Router.Req req, List<Model.Review> all) {
        double sum = 0;
        for (Model.Review r : all) sum += r.rating;
        Double avg = all.isEmpty() ? null : Math.round(sum / all.size() * 10) / 10.0;
        Page<Model.Review> page = page(req, all, 10);
        List<JsonObject> list = new ArrayList<>();
        for (Model.Review r : page.items()) list.add(review(r));
        return o("averageRating", avg == null ? null : (int) Math.round(avg), "averageRatingFractional", avg,
                "businessReviews", list, "metaData", page.meta());
    }

    JsonObject review(Model.Review r) {
        Model.Biz b = m.restaurants.get(r.businessId);
        Model.User w = m.users.get(r.userId);
        String name = w.firstName + " " + (w.lastName == null || w.lastName.isEmpty() ? "" : w.lastName.charAt(0) + ".");
        return o("approved", r.approved, "body", r.body, "business", o("id", b.id, "name", b.name, "longitude", b.longitude, "latitude", b.latitude),
                "comment", r.comment, "createdAt", r.createdAt, "id", r.id, "rating", r.rating, "smooth", r.smooth,
                "updatedAt", r.createdAt, "user", o("id", (int) w.id, "image", image(null, null), "name", name.trim()),
                "willBookAgain", r.willBookAgain);
    }

    // ---------------------------------------------------------------- people

    JsonObject account(Model.User u) {
        return o("id", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                "email", o("email", u.email == null ? "" : u.email, "facebookEmail", null),
                "phoneNumber", o("phoneNumber", u.phone, "phoneNumberCountryCode", u.phonePrefix, "phoneNumberCarrier", u.carrier),
                "cityId", u.cityId, "preferredRewardId", u.preferredRewardId, "preferredCityId", u.preferredCityId,
                "isPushNotificationsEnabled", !u.notificationToken.isEmpty(),
                "referralReceiverAmount", (float) m.cfgInt("referralReceiverAmount"), "referralGiverAmount", (float) m.cfgInt("referralGiverAmount"),
                "isCameraRollEnabled", "true".equals(u.extra.get("isCameraRollEnabled")),
                "notificationToken", u.notificationToken, "locationPermissionStatus", u.locationPermissionStatus,
                "os", u.os, "uniqueId", u.uniqueId, "ipAddress", u.ipAddress, "referralLink", u.referralLink, "externalId", u.externalId);
    }

    JsonObject login(Model.User u, String token, Model.Promo promo) {
        return o("account", account(u), "jwt", token, "promoCode", promo == null ? null : promo(promo));
    }

    /** The code itself is only echoed after it was verified (the client sent it); before that it stays empty. */
    static JsonObject verification(Model.Guest g) {
        boolean reg = "REGISTRATION".equals(g.purpose);
        String shown = g.verified ? g.code : "";
        return o("id", g.id, "registerPhonePrefix", reg ? g.prefix : "1", "registerPhoneNumber", reg ? g.phone : "",
                "registerVerificationCode", reg ? shown : "", "resetPasswordPhonePrefix", reg ? "1" : g.prefix,
                "resetPasswordPhoneNumber", reg ? "" : g.phone, "resetPasswordVerificationCode", reg ? "" : shown,
                "verificationAttempts", reg ? g.attempts : 0, "resetPasswordAttempts", reg ? 0 : g.attempts);
    }

    // ---------------------------------------------------------------- money

    JsonObject entry(Model.Entry e) {
        Model.Transfer t = e.transfer;
        Model.User sender = t == null ? null : m.users.get(t.senderId);
        boolean received = "reward_received".equals(e.originalStatus);
        return o("id", e.id, "userId", e.userId, "transactionAmount", e.amount, "transactionKind", e.kind,
                "transactionForType", e.forType, "transactionForId", e.forId, "createdAt", Model.iso(e.at), "updatedAt", Model.iso(e.at),
                "message", e.message,
                "receiverFirstName", t == null || received ? null : t.firstName, "receiverLastName", t == null || received ? null : t.lastName,
                "receiverPhoneNumber", t == null || received ? null : t.phone, "receiverPhonePrefix", t == null || received ? null : t.prefix,
                "rewardCurrentStatus", t == null ? null : t.status, "rewardExpiredAt", t == null ? null : Model.iso(t.expires),
                "rewardOriginalStatus", e.originalStatus,
                "senderFirstName", sender == null ? null : sender.firstName, "senderLastName", sender == null ? null : sender.lastName,
                "sourceId", t == null ? null : t.sourceId, "sourceType", t == null ? null : t.sourceType);
    }

    JsonObject balance(long balance, Page<Model.Entry> page) {
        List<JsonObject> list = new ArrayList<>();
        for (Model.Entry e : page.items()) list.add(entry(e));
        return o("userBalance", balance, "metaData", page.meta(), "userBalanceHistory", list);
    }

    JsonObject transfer(Model.Transfer t) {
        Model.User sender = m.users.get(t.senderId);
        return o("receiverPhoneNumber", t.phone, "receiverPhonePrefix", t.prefix, "receiverFirstName", t.firstName,
                "receiverLastName", t.lastName, "senderFirstName", sender.firstName, "senderLastName", sender.lastName,
                "sourceType", t.sourceType, "sourceId", t.sourceId, "amountInDollar", t.amount,
                "createdAt", Model.iso(t.created), "updatedAt", Model.iso(t.updated), "expiredAt", Model.iso(t.expires),
                "refundedAt", Model.iso(t.cancelled), "cancelledAt", Model.iso(t.cancelled), "acceptedAt", Model.iso(t.accepted),
                "status", t.status, "receiverType", t.receiverId == null ? "GUEST" : "USER");
    }

    JsonObject card(Model.Card c) {
        if (c == null) return null;
        return o("bin", c.bin, "countryCode", c.country, "createdAt", Model.iso(c.created), "dataProvider", "CARD_SDK",
                "expMonth", c.expMonth, "expYear", c.expYear, "id", c.id, "isLinked", !c.deleted, "issuingBank", "",
                "lastFourDigits", c.last4, "paymentNetwork", c.network, "referenceId", c.sdkId, "referenceType", "card",
                "type", "credit", "updatedAt", Model.iso(c.created), "userId", c.userId == null ? null : c.userId.intValue(),
                "linkedIntegrations", List.of(), "isDelayed", false);
    }

    Model.Card cardById(Integer id) {
        if (id == null) return null;
        for (Model.Card c : m.cards) if (c.id == id) return c;
        return null;
    }

    JsonObject booking(Model.Meal meal) {
        Model.User u = m.users.get(meal.userId);
        Model.Biz b = m.restaurants.get(meal.businessId);
        String asIfUtc = meal.startTime.atZone(m.zone(b.cityId)).toLocalDateTime().format(AS_IF_UTC);
        String link = m.baseUrl + "links/reservation/" + meal.id;
        return o("id", meal.id, "userName", u.firstName + " " + u.lastName, "user", u.id, "partySize", meal.partySize,
                "walkInRange", null, "startTime", Model.iso(meal.startTime), "expirationTime", Model.iso(meal.startTime.plusSeconds(7200)),
                "rewardValue", meal.reward, "percentageBack", meal.percent, "status", meal.status, "business", restaurant(b, u),
                "reservationType", meal.reservation ? "reservation" : "walk_in", "rewardState", meal.status,
                "showedUpState", true, "chosenRewardID", 0, "createdAt", Model.iso(meal.createdAt), "updatedAt", Model.iso(meal.reviewedAt),
                "minSpend", 0, "startTimeAsIfUtc", asIfUtc, "createdAtInBusinessTimezone", asIfUtc, "platformBuild", "android",
                "laterWalkIn", false, "invoiceExcluded", false, "rewardModel", "percentage", "repeat", false,
                "preferredSeating", "NO_PREFERENCE", "seatingLabel", null, "reservationInvitees", List.of(),
                "invitationBranchLink", link, "bookingDetailsBranchLink", link, "reservationStateBranchLink", null,
                "isApprovedByAgent", true, "originalReservationId", null, "largeParty", false, "flagMessage", null, "flagName", null,
                "reviewedAt", Model.iso(meal.reviewedAt), "card", card(cardById(meal.cardId)),
                "showedUpSource", meal.cardId == null ? "RECEIPT" : "CARD");
    }

    // ---------------------------------------------------------------- promos

    static JsonObject promo(Model.Promo p) {
        return o("id", p.id, "code", p.code, "amount", p.amount, "minimumSpendRequired", p.minimumSpendRequired,
                "businessIds", p.businessIds, "claimEndTime", p.claimEndTime, "additionalTerms", p.additionalTerms);
    }

    JsonObject promoUse(Model.PromoUse x, boolean withUser) {
        Model.User u = m.users.get(x.userId);
        return o("firstName", withUser ? u.firstName : null, "lastName", withUser ? u.lastName : null, "rewarded", x.rewarded,
                "amount", x.promo.amount, "earnedBonus", x.earnedBonus, "id", x.id, "expiryDate", Model.iso(x.expires),
                "minimumSpend", x.promo.minimumSpendRequired, "updatedAt", Model.iso(x.updated), "promoCode", promo(x.promo),
                "expired", !x.rewarded && x.expires.isBefore(m.now()), "createdAt", Model.iso(x.at));
    }

    // ---------------------------------------------------------------- store

    List<JsonObject> pricing(Model.Brand b) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Price p : b.pricing)
            out.add(o("rewardValueId", p.rewardValueId, "price", p.price, "availabilityCount", p.availabilityCount,
                    "priceString", "$" + (p.price == Math.floor(p.price) ? String.valueOf((long) p.price) : String.valueOf(p.price))));
        return out;
    }

    List<JsonObject> images(List<String> names) {
        List<JsonObject> out = new ArrayList<>();
        for (String n : names) out.add(image(n, null));
        return out;
    }

    JsonObject brand(Model.Brand b) {
        return o("id", b.id, "name", b.name, "description", b.description, "redemptionInstructions", b.redemptionInstructions,
                "pricing", pricing(b), "primaryImage", image(b.image, null), "secondaryImages", images(b.secondaryImages),
                "isProcessingFeeChargeable", b.processingFee);
    }

    JsonObject experience(Model.Brand b) {
        return o("name", b.name, "streetAddress", b.streetAddress, "terms", b.terms, "subtitle", b.subtitle,
                "description", b.description, "experienceTime", b.experienceTime, "pricing", pricing(b), "id", (int) b.id,
                "primaryImage", image(b.image, null), "secondaryImages", images(b.secondaryImages));
    }

    static JsonObject purchase(Model.RewardCode c) {
        return o("code", c.code, "createdAt", Model.iso(c.at), "id", c.id, "isCopied", c.copied, "isUsed", c.used,
                "pinCode", c.pin, "rewardID", c.itemId, "rewardValueID", (long) c.rewardValueId, "rewardValue", (long) c.value,
                "updatedAt", Model.iso(c.usedAt != null ? c.usedAt : c.at), "usedAt", c.usedAt == null ? "" : Model.iso(c.usedAt),
                "usedByID", c.userId, "usedByType", "User", "usedReason", c.used ? "REDEEMED" : "", "userID", c.userId);
    }

    // ---------------------------------------------------------------- lists

    JsonObject listItem(Model.SList l, Model.User u) {
        Model.User owner = m.users.get(l.ownerId);
        Model.Biz first = l.businessIds.isEmpty() ? null : m.restaurants.get(l.businessIds.get(0));
        int visited = 0;
        for (int id : l.businessIds)
            for (Model.Meal meal : m.meals)
                if (u != null && meal.userId == u.id && meal.businessId == id) { visited++; break; }
        Model.City c = m.cities.get(l.cityId);
        String imageUrl = null;
        if (first != null) imageUrl = restaurant(first, u).getAsJsonObject("image").get("url").getAsString();
        return o("id", l.id, "name", l.name, "type", l.type, "userId", (int) l.ownerId, "cityId", l.cityId,
                "cityName", c == null ? "" : c.name, "ownersFirstName", owner.firstName, "isOwner", u != null && u.id == l.ownerId,
                "imageUrl", imageUrl, "businessIds", l.businessIds, "business", first == null ? null : restaurant(first, u),
                "visitedCount", visited);
    }
}
