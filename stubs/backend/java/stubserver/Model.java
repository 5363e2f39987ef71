// Backend replacement (a stand-in for the app's server): the in-memory model that every route reads and changes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Users, sessions, verification codes, the catalogue loaded from seed.json and everything the routes
 * write (ledger, meals, cards, purchases, activations, lists, promos, reviews, links, events). The
 * public methods are the hooks tests use; all of them lock the model, as the server does per request.
 */
public final class Model {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final SecureRandom random = new SecureRandom();
    private Clock clock = Clock.systemUTC();
    private long seq = 100000;
    final String baseUrl;
    final JsonObject config;

    // ---- catalogue (seed.json) ----
    final Map<Integer, City> cities = new LinkedHashMap<>();
    final Map<Integer, Hood> hoods = new LinkedHashMap<>();
    final Map<Integer, Cuisine> cuisines = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final List<String> moods = new ArrayList<>();
    final Map<Integer, Biz> restaurants = new LinkedHashMap<>();
    final Map<Long, Special> specials = new LinkedHashMap<>();
    final Map<Long, Brand> brands = new LinkedHashMap<>();
    final Map<Integer, Brand> experiences = new LinkedHashMap<>();
    final List<Promo> promos = new ArrayList<>();
    final JsonObject variateGroups;
    final JsonObject notificationSettings;
    final JsonObject survey;

    // ---- state ----
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new LinkedHashMap<>();
    final Map<String, Guest> guests = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new LinkedHashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Meal> meals = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<RewardCode> codes = new ArrayList<>();
    final List<Activation> activations = new ArrayList<>();
    final Map<Integer, SList> lists = new LinkedHashMap<>();
    final List<PromoUse> promoUses = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, Link> links = new LinkedHashMap<>();
    final List<Search> searches = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, JsonElement> erbCache = new LinkedHashMap<>();
    final List<JsonObject> surveyResponses = new ArrayList<>();
    /** The engagement SDK's news-feed cards (seed.json's feedCards). */
    final List<JsonObject> feedCards = new ArrayList<>();

    // ---------------------------------------------------------------- records

    public static final class User {
        public final long id;
        public String firstName, lastName, email, phone, phonePrefix = "1", carrier = "";
        String password;
        public Integer cityId, preferredCityId, preferredRewardId;
        public List<String> preferredRewardIds = new ArrayList<>();
        public String notificationToken = "", locationPermissionStatus = "", os = "android", uniqueId = "", ipAddress = "";
        public String referralCode, referralLink, externalId, chatToken;
        public Long referredBy;
        public boolean deleted;
        public String lastLatitude, lastLongitude;
        public final Map<String, String> extra = new LinkedHashMap<>();
        final Map<String, Boolean> notifications = new LinkedHashMap<>();

        User(long id) { this.id = id; }

        public boolean checkPassword(String candidate) { return password != null && password.equals(candidate); }
    }

    // Catalogue classes: field names are the keys of seed.json, which Gson fills in.
    static final class City {
        int id;
        String name, abbreviation, state, timezone, seatingPreferenceType;
        double latitude, longitude, salesTax;
        boolean enabled, chatEnabled, seatingPreference;
        List<String> dineInTags;

        ZoneId zone() { return ZoneId.of(timezone); }
    }

    record Hood(int id, int cityId, String name) {}

    record Cuisine(int id, String name, boolean popular, boolean merchandise) {}

    record Tag(int id, String name) {}

    record Photo(String name, String category) {}

    record Provider(String name, String url) {}

    static final class Biz {
        int id, cityId, neighborhoodId, cuisineId, priceRating, yelpReviewCount, placesReviewCount;
        String name, address, phone, menuUrl, thoughts, seating;
        List<Integer> tags;
        List<String> moods, goodFor, memberFavorites;
        double latitude, longitude, yelpRating, placesRating;
        Integer baseReward, maxReward;
        Map<String, Integer> weeklyRewards;
        boolean walkInOnly, surging;
        Map<String, List<String>> hours;
        List<Photo> photos;
        Provider bookingProvider;
        List<Review> reviews = new ArrayList<>();
    }

    record Special(long id, int cityId, String name, String description, List<Integer> businessIds) {}

    static final class Price {
        int rewardValueId, availabilityCount;
        double price;
    }

    /** A gift-card brand or an experience of the store. */
    static final class Brand {
        long id;
        String name, description, redemptionInstructions, image, subtitle, streetAddress, terms, experienceTime;
        boolean processingFee;
        List<String> secondaryImages = new ArrayList<>();
        List<Integer> cityIds = new ArrayList<>();
        List<Price> pricing = new ArrayList<>();

        Price price(int rewardValueId) {
            for (Price p : pricing) if (p.rewardValueId == rewardValueId) return p;
            return null;
        }
    }

    static final class Promo {
        int id, amount;
        String code, minimumSpendRequired = "0", claimEndTime, additionalTerms = "", partner, segment, message;
        List<String> businessIds = new ArrayList<>();
        Long ownerId;
    }

    record SeedUser(long id, String firstName, String lastName, String email, String phone, String password, int cityId,
                    int balance, List<Integer> favourites, List<SList> lists) {}

    record Seed(JsonObject config, List<City> cities, List<Hood> neighborhoods, List<Cuisine> cuisines, List<Tag> tags,
                List<String> moods, List<Biz> restaurants, List<SeedUser> users, List<Special> monthlySpecials,
                List<Brand> brands, List<Brand> experiences, List<Promo> promos, JsonObject variateGroups,
                JsonObject notifications, JsonObject survey, List<SeedLink> links, List<JsonObject> feedCards) {}

    /** A marketing or partner link: its path under the base URL and the data it opens with. */
    record SeedLink(String path, JsonObject data) {}

    static final class Guest {
        String id, phone, prefix, purpose, code;
        int attempts;
        boolean verified, used;
        Long userId;
    }

    static final class Entry {
        long id, userId, amount, forId;
        String kind, forType, message;
        Instant at;
        Transfer transfer;
        String originalStatus;
    }

    public static final class Meal {
        public long id, userId, reward;
        public int businessId, partySize, percent;
        public double spend;
        public Integer cardId;
        public boolean reservation;
        public String status;
        Instant startTime, createdAt, reviewedAt;
        final List<String> receipts = new ArrayList<>();
        long splitAmount;
    }

    static final class Transfer {
        int id;
        long senderId, amount, sourceId;
        Long receiverId;
        String firstName, lastName, phone, prefix, status, sourceType;
        Instant created, updated, expires, cancelled, accepted;
    }

    static final class Card {
        int id;
        Long userId;
        String sdkId, programId, accountId, bin, last4, expMonth, expYear, network, country;
        // The small charge made to the card when it was linked, under its consent: the amount verifies the card.
        String consentId;
        int chargedCents;
        boolean live, deleted, verified;
        Instant created;
        JsonObject metadata;
    }

    static final class RewardCode {
        int id, rewardValueId, tickets;
        long userId, itemId;
        boolean experience, copied, used;
        double value;
        String code, pin;
        Instant at, usedAt;
    }

    static final class Activation {
        long userId;
        int cityId;
        Integer businessId;
        Long listId;
        Instant at, expires;
    }

    static final class SList {
        int id, cityId;
        String name, type;
        long ownerId;
        List<Integer> businessIds = new ArrayList<>();
        Set<Long> subscribers = new HashSet<>();
    }

    static final class PromoUse {
        int id;
        long userId;
        Promo promo;
        boolean rewarded;
        double earnedBonus;
        Instant at, expires, updated;
    }

    /** A restaurant review; seed.json gives userId, rating, body, comment, willBookAgain and createdAt. */
    static final class Review {
        int id, businessId, rating;
        long userId;
        String body, comment = "", createdAt;
        boolean willBookAgain, smooth = true, approved = true;
    }

    record Link(String url, Long userId, JsonObject params) {}

    record Search(long userId, Integer cityId, String query, Instant at) {}

    // ---------------------------------------------------------------- seed

    Model(JsonObject json, String baseUrl) {
        this.baseUrl = baseUrl;
        Seed seed = new Gson().fromJson(json, Seed.class);
        config = seed.config();
        for (City c : seed.cities()) cities.put(c.id, c);
        for (Hood h : seed.neighborhoods()) hoods.put(h.id(), h);
        for (Cuisine c : seed.cuisines()) cuisines.put(c.id(), c);
        for (Tag t : seed.tags()) tags.put(t.id(), t);
        moods.addAll(seed.moods());
        for (Biz b : seed.restaurants()) restaurants.put(b.id, b);
        for (Special sp : seed.monthlySpecials()) specials.put(sp.id(), sp);
        for (Brand b : seed.brands()) brands.put(b.id, b);
        for (Brand b : seed.experiences()) experiences.put((int) b.id, b);
        promos.addAll(seed.promos());
        variateGroups = seed.variateGroups();
        notificationSettings = seed.notifications();
        survey = seed.survey();
        for (SeedLink l : seed.links()) links.put(baseUrl + l.path(), new Link(baseUrl + l.path(), null, l.data()));
        feedCards.addAll(seed.feedCards());
        for (SeedUser su : seed.users()) {
            User u = newUser(su.id(), su.firstName(), su.lastName(), su.email(), su.phone(), su.password(), su.cityId());
            if (su.balance() != 0) addEntry(u.id, su.balance(), "Adjustment", u.id, "Welcome balance");
            for (int businessId : su.favourites()) activate(u.id, businessId, null, now());
            for (SList l : su.lists() == null ? List.<SList>of() : su.lists()) {
                l.ownerId = u.id;
                lists.put(l.id, l);
            }
        }
        for (Biz b : seed.restaurants()) {
            for (Review rv : b.reviews) {
                rv.id = (int) next();
                rv.businessId = b.id;
                reviews.add(rv);
            }
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- time, ids, randomness

    Instant now() { return clock.instant(); }

    /** Lets a test move the server's clock (e.g. into the next month). */
    public synchronized void setClock(Clock clock) { this.clock = clock; }

    static String iso(Instant t) { return t == null ? null : ISO.format(t); }

    long next() { return ++seq; }

    /** n random characters from the alphabet: SMS codes, tokens, gift-card codes. */
    String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    String digits(int n) { return random("0123456789", n); }

    String token(int n) { return random("0123456789abcdef", n); }

    String code(int n) { return random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", n); }

    static String phoneKey(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9]", ""); }

    int cfgInt(String key) { return config.get(key).getAsInt(); }

    // ---------------------------------------------------------------- users and sessions

    /** Creates a signed-up user (as POST /v1/accounts would) and returns it. */
    public synchronized User createUser(String firstName, String lastName, String email, String phone, String password, int cityId) {
        if (userByPhone(phone) != null) throw new IllegalStateException("phone already registered: " + phone);
        return newUser(next(), firstName, lastName, email, phone, password, cityId);
    }

    private User newUser(long id, String firstName, String lastName, String email, String phone, String password, int cityId) {
        User u = new User(id);
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.phone = phoneKey(phone);
        u.password = password;
        u.cityId = cityId;
        u.preferredCityId = cityId;
        u.externalId = "ext-" + token(12);
        u.chatToken = token(32);
        String stem = (firstName == null ? "" : firstName.replaceAll("[^A-Za-z]", "")).toUpperCase(Locale.ROOT);
        u.referralCode = (stem.length() > 6 ? stem.substring(0, 6) : stem) + id;
        u.referralLink = baseUrl + "links/" + u.referralCode.toLowerCase(Locale.ROOT);
        users.put(id, u);
        Promo p = new Promo();
        p.id = (int) next();
        p.code = u.referralCode;
        p.amount = cfgInt("referralReceiverAmount");
        p.ownerId = u.id;
        p.message = "Referral from " + firstName;
        promos.add(p);
        JsonObject referral = new JsonObject();
        referral.addProperty("~channel", "Referral");
        referral.addProperty("~feature", "referral");
        links.put(u.referralLink, new Link(u.referralLink, u.id, referral));
        return u;
    }

    /** Starts a session for the user and returns the raw token the app sends as Authorization. */
    public synchronized String issueToken(long userId) {
        if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
        String t = token(48);
        sessions.put(t, userId);
        return t;
    }

    public synchronized User user(long id) { return users.get(id); }

    public synchronized User userByPhone(String phone) {
        String key = phoneKey(phone);
        for (User u : users.values()) if (!u.deleted && u.phone.equals(key)) return u;
        return null;
    }

    public synchronized User userForToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** The last code the "SMS gateway" sent to this phone (registration or password reset). */
    public synchronized String lastVerificationCode(String phone) { return lastCodes.get(phoneKey(phone)); }

    // ---------------------------------------------------------------- ledger

    Entry addEntry(long userId, long amount, String forType, long forId, String message) {
        Entry e = new Entry();
        e.id = next();
        e.userId = userId;
        e.amount = amount;
        e.kind = amount >= 0 ? "CREDIT" : "DEBIT";
        e.forType = forType;
        e.forId = forId;
        e.message = message;
        e.at = now();
        ledger.add(e);
        return e;
    }

    public synchronized long balance(long userId) {
        long sum = 0;
        for (Entry e : ledger) if (e.userId == userId) sum += e.amount;
        return sum;
    }

    /** Adds money to the user's balance (an adjustment shown in the history). */
    public synchronized void credit(long userId, long amount, String message) { addEntry(userId, amount, "Adjustment", userId, message); }

    List<Entry> entries(long userId) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : ledger) if (e.userId == userId) out.add(0, e);
        return out;
    }

    // ---------------------------------------------------------------- meals (approved receipts / card spend)

    /**
     * Records an approved meal, as the receipt review or a card transaction would: the reward
     * (the restaurant's rate for the day if the user activated it this month, else its base rate)
     * is credited, pending promo uses that the spend qualifies for pay out, and the referrer of a
     * first-time diner gets the referral bonus. Returns the reservation id.
     */
    public synchronized long recordMeal(long userId, int businessId, double spend, Integer cardId) {
        User u = users.get(userId);
        Biz b = restaurants.get(businessId);
        if (u == null || b == null) throw new IllegalArgumentException("unknown user or restaurant");
        boolean firstMeal = meals.stream().noneMatch(m -> m.userId == userId);
        Meal m = new Meal();
        m.id = next();
        m.userId = userId;
        m.businessId = businessId;
        m.partySize = 2;
        m.spend = spend;
        m.cardId = cardId;
        m.reservation = cardId == null;
        m.percent = rewardRate(u, b);
        m.reward = (long) Math.floor(spend * m.percent / 100.0);
        m.status = "rewards_earned";
        m.createdAt = now();
        m.startTime = m.createdAt.minus(2, ChronoUnit.HOURS);
        m.reviewedAt = m.createdAt;
        if (cardId == null) m.receipts.add("media/receipt-" + m.id + ".png");
        meals.add(m);
        if (m.reward > 0) addEntry(userId, m.reward, "Reservation", m.id, "Reward at " + b.name);
        for (PromoUse p : promoUses) {
            if (p.userId != userId || p.rewarded || p.expires.isBefore(now())) continue;
            if (spend < Double.parseDouble(p.promo.minimumSpendRequired)) continue;
            if (!p.promo.businessIds.isEmpty() && !p.promo.businessIds.contains(String.valueOf(businessId))) continue;
            p.rewarded = true;
            p.updated = now();
            p.earnedBonus = p.promo.amount;
            addEntry(userId, p.promo.amount, "PromoCodeUse", p.id, "Promo " + p.promo.code);
            if (p.promo.ownerId != null && firstMeal) {
                long giver = cfgInt("referralGiverAmount");
                addEntry(p.promo.ownerId, giver, "Referral", p.id, u.firstName + " dined for the first time");
            }
        }
        return m.id;
    }

    int rewardRate(User u, Biz b) {
        if (u != null && findActivation(u.id, b.id, null, b.cityId) != null) {
            String day = ZonedDateTime.now(clock.withZone(zone(b.cityId))).getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
            Integer r = b.weeklyRewards.get(day);
            return r != null ? r : b.maxReward;
        }
        return b.baseReward;
    }

    public synchronized List<Meal> meals(long userId) {
        List<Meal> out = new ArrayList<>();
        for (Meal m : meals) if (m.userId == userId) out.add(0, m);
        return out;
    }

    Meal meal(long id) {
        for (Meal m : meals) if (m.id == id) return m;
        return null;
    }

    // ---------------------------------------------------------------- split rewards

    /** Pending rewards sent to this user's phone are accepted and credited (the recipient signed up or in). */
    void claimTransfers(User u) {
        for (Transfer t : transfers) {
            if (!"PENDING".equals(t.status) || !phoneKey(t.phone).equals(u.phone) || t.senderId == u.id) continue;
            if (t.expires.isBefore(now())) {
                t.status = "EXPIRED";
                continue;
            }
            t.status = "ACCEPTED";
            t.accepted = t.updated = now();
            t.receiverId = u.id;
            User sender = users.get(t.senderId);
            Entry e = addEntry(u.id, t.amount, "UserBalanceTransaction", t.id, "Reward from " + sender.firstName);
            e.transfer = t;
            e.originalStatus = "reward_received";
        }
    }

    // ---------------------------------------------------------------- cities, places, activations

    ZoneId zone(int cityId) {
        City c = cities.get(cityId);
        return c == null ? ZoneOffset.UTC : c.zone();
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    City nearestCity(double lat, double lng) {
        return cities.values().stream().filter(c -> c.enabled)
                .min(java.util.Comparator.comparingDouble(c -> km(lat, lng, c.latitude, c.longitude))).orElseThrow();
    }

    /** Activates a restaurant as one of the user's monthly favourites (as POST /v1/users/activations would). */
    public synchronized void activateFavourite(long userId, int businessId, Instant at) { activate(userId, businessId, null, at); }

    Activation activate(long userId, Integer businessId, Special list, Instant at) {
        int cityId = list != null ? list.cityId() : restaurants.get(businessId).cityId;
        ZoneId zone = zone(cityId);
        Activation a = new Activation();
        a.userId = userId;
        a.cityId = cityId;
        a.businessId = businessId;
        a.listId = list == null ? null : list.id();
        a.at = at;
        a.expires = YearMonth.from(at.atZone(zone)).plusMonths(1).atDay(1).atStartOfDay(zone).toInstant();
        activations.add(a);
        return a;
    }

    boolean inMonth(Activation a, YearMonth month) { return YearMonth.from(a.at.atZone(zone(a.cityId))).equals(month); }

    /** Businesses the user activated one by one in that month (monthly favourites), oldest first. */
    List<Integer> activatedBusinessIds(long userId, int cityId, YearMonth month) {
        List<Integer> out = new ArrayList<>();
        for (Activation a : activations)
            if (a.userId == userId && a.cityId == cityId && a.businessId != null && inMonth(a, month) && !out.contains(a.businessId))
                out.add(a.businessId);
        return out;
    }

    YearMonth month(int cityId) { return YearMonth.now(clock.withZone(zone(cityId))); }

    /** This month's activation of a favourite (businessId) or of a specials list (listId), if any. */
    Activation findActivation(long userId, Integer businessId, Long listId, int cityId) {
        for (Activation a : activations)
            if (a.userId == userId && Objects.equals(a.businessId, businessId) && Objects.equals(a.listId, listId) && inMonth(a, month(cityId)))
                return a;
        return null;
    }

    /** The current activation of a business for this user: a favourite first, else a list that holds it. */
    Activation currentActivation(long userId, Biz b) {
        Activation a = findActivation(userId, b.id, null, b.cityId);
        for (Special s : specials.values())
            if (a == null && s.businessIds().contains(b.id)) a = findActivation(userId, null, s.id(), s.cityId());
        return a;
    }

    // ---------------------------------------------------------------- promos

    /** The data a link opens with (its parameters), or null for a link the model never made. */
    public JsonObject linkData(String url) {
        Link link = links.get(url);
        return link == null ? null : link.params().deepCopy();
    }

    Promo promo(String code) {
        if (code == null) return null;
        for (Promo p : promos) if (p.code.equalsIgnoreCase(code.trim())) return p;
        return null;
    }

    boolean promoUsable(Promo p) {
        return p != null && (p.claimEndTime == null || Instant.parse(p.claimEndTime).isAfter(now()));
    }

    PromoUse applyPromo(User u, Promo p) {
        for (PromoUse x : promoUses)
            if (x.userId == u.id && x.promo == p) throw Router.bad("This promo code has already been applied");
        if (p.ownerId != null && p.ownerId == u.id) throw Router.bad(110001, "You can't use your own referral code");
        PromoUse use = new PromoUse();
        use.id = (int) next();
        use.userId = u.id;
        use.promo = p;
        use.at = use.updated = now();
        use.expires = now().plus(cfgInt("promoExpiryDays"), ChronoUnit.DAYS);
        promoUses.add(use);
        if (p.ownerId != null && u.referredBy == null) u.referredBy = p.ownerId;
        return use;
    }

    // ---------------------------------------------------------------- read-back hooks for tests

    public synchronized List<JsonObject> events() { return new ArrayList<>(events); }

    /** The charge made at linking to [userId]'s card ending in [last4], as the card's statement and the SDK name it. */
    public static final class LinkingCharge {
        public final String cardId, consentId;
        public final double amount;
        public final boolean verified;

        LinkingCharge(Card c) {
            cardId = c.sdkId;
            consentId = c.consentId;
            amount = c.chargedCents / 100.0;
            verified = c.verified;
        }
    }

    public synchronized LinkingCharge linkingCharge(long userId, String last4) {
        for (Card c : cards)
            if (!c.deleted && c.userId != null && c.userId == userId && c.last4.equals(last4)) return new LinkingCharge(c);
        return null;
    }

    /** A charge of 1 to 99 cents, made to a card as it is linked. */
    int chargeCents() { return 1 + random.nextInt(99); }

    public synchronized int cardCount(long userId) {
        int n = 0;
        for (Card c : cards) if (!c.deleted && c.userId != null && c.userId == userId) n++;
        return n;
    }

    public synchronized List<Integer> favourites(long userId, int cityId) {
        return activatedBusinessIds(userId, cityId, month(cityId));
    }
}
