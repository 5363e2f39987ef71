// Backend replacement (a stand-in for the app's server): balance and its history, reward splitting and take-back, recent meals, reservations, receipts, surveys and the user's reviews.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Router.Auth.REQUIRED;
import static stubserver.Router.bad;
import static stubserver.Views.o;

final class RewardRoutes {
    private final Model m;
    private final Views v;

    RewardRoutes(Model m, Views v) {
        this.m = m;
        this.v = v;
    }

    void register(Router r) {
        r.add("GET", "/v1/user/balance", REQUIRED, req -> v.balance(m.balance(req.user().id), Views.page(req, m.entries(req.user().id), 10)));
        r.add("GET", "/v1/user/balance/history", REQUIRED, req -> v.balance(m.balance(req.user().id), Views.page(req, m.entries(req.user().id), 10)));
        r.add("GET", "/v1/user/referral-bonus", REQUIRED, this::referralBonus);
        r.add("POST", "/v1/user/balance/transaction", REQUIRED, this::split);
        r.add("GET", "/v1/user/balance/transaction/{id}", REQUIRED, req -> v.transfer(transfer(req)));
        r.add("POST", "/v1/user/balance/transaction/{id}/cancel", REQUIRED, this::takeBack);
        r.add("GET", "/v1/users/meals/recent", REQUIRED, this::recentMeals);
        r.add("GET", "/v1/reservation/{id}", REQUIRED, req -> v.booking(meal(req, req.intParam("id"))));
        r.add("GET", "/v1/reservation/{id}/receipt", REQUIRED, this::receipts);
        r.add("GET", "/v1/survey-form", REQUIRED, this::surveyForm);
        r.add("POST", "/v1/survey-response", REQUIRED, this::surveyResponse);
        r.add("GET", "/v1/configs/no-booking-reward-rate", REQUIRED, req -> m.config.get("noBookingRewardRate").getAsDouble());
        r.add("GET", "/v1/user/reviews", REQUIRED, req -> {
            List<Model.Review> mine = new ArrayList<>();
            for (Model.Review r2 : m.reviews) if (r2.userId == req.user().id) mine.add(0, r2);
            return v.reviews(req, mine);
        });
    }

    private Model.Meal meal(Router.Req req, long id) {
        Model.Meal meal = m.meal(id);
        if (meal == null || meal.userId != req.user().id) throw Router.notFound("Reservation not found");
        return meal;
    }

    private Object referralBonus(Router.Req req) {
        List<Model.Entry> list = new ArrayList<>();
        long sum = 0;
        for (Model.Entry e : m.entries(req.user().id)) {
            if (!e.forType.equals("Referral") && !e.forType.equals("PromoCodeUse")) continue;
            list.add(e);
            sum += e.amount;
        }
        return v.balance(sum, Views.page(req, list, 10));
    }

    /** Sends part of a meal's reward to the guests; it leaves the balance, and a guest claims it at their next sign-up or login. */
    private Object split(Router.Req req) {
        JsonObject body = req.json();
        if (!body.has("productId")) throw bad("productId is required");
        Model.Meal meal = meal(req, body.get("productId").getAsLong());
        if (!meal.status.equals("rewards_earned")) throw bad("This reward can't be split yet");
        String productType = Model.s(body, "productType") == null ? "DINE_IN" : Model.s(body, "productType");
        if (!body.has("rewardReceiverList") || !body.get("rewardReceiverList").isJsonArray() || body.getAsJsonArray("rewardReceiverList").isEmpty())
            throw bad("Add at least one guest");
        long total = 0;
        List<JsonObject> receivers = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("rewardReceiverList")) {
            JsonObject x = e.getAsJsonObject();
            long amount = x.has("rewardAmountInDollar") ? x.get("rewardAmountInDollar").getAsLong() : 0;
            String phone = Model.phoneKey(Model.s(x, "phoneNumber"));
            if (amount <= 0) throw bad("Each guest must get at least $1");
            if (phone.length() < 10) throw bad("Each guest needs a valid phone number");
            if (phone.equals(req.user().phone)) throw bad("You can't send a reward to yourself");
            total += amount;
            receivers.add(x);
        }
        if (total > meal.reward - meal.splitAmount) throw bad("You can split at most $" + (meal.reward - meal.splitAmount) + " of this reward");
        if (total > m.balance(req.user().id)) throw bad("Your balance doesn't cover this split");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : receivers) {
            Model.Transfer t = new Model.Transfer();
            t.id = (int) m.next();
            t.senderId = req.user().id;
            t.amount = x.get("rewardAmountInDollar").getAsLong();
            String name = Model.s(x, "name");
            t.firstName = Model.s(x, "firstName") != null ? Model.s(x, "firstName") : name == null ? "" : name.split(" ")[0];
            t.lastName = Model.s(x, "lastName") != null ? Model.s(x, "lastName") : name != null && name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "";
            t.phone = Model.phoneKey(Model.s(x, "phoneNumber"));
            t.prefix = Model.s(x, "phonePrefix") == null ? "1" : Model.s(x, "phonePrefix");
            t.status = "PENDING";
            t.sourceType = productType;
            t.sourceId = meal.id;
            t.created = t.updated = m.now();
            t.expires = m.now().plus(m.cfgInt("splitExpiryDays"), ChronoUnit.DAYS);
            m.transfers.add(t);
            meal.splitAmount += t.amount;
            Model.Entry debit = m.addEntry(req.user().id, -t.amount, "UserBalanceTransaction", t.id, "Reward sent to " + t.firstName);
            debit.transfer = t;
            debit.originalStatus = "reward_sent";
            out.add(v.transfer(t));
        }
        return o("metaData", Views.meta(out.size(), 0, out.size(), false), "objects", out);
    }

    private Model.Transfer transfer(Router.Req req) {
        int id = req.intParam("id");
        for (Model.Transfer t : m.transfers)
            if (t.id == id && (t.senderId == req.user().id || (t.receiverId != null && t.receiverId == req.user().id))) return t;
        throw Router.notFound("Transaction not found");
    }

    /** 200024 (with HTTP 400) tells the app the guest already claimed the reward. */
    private Object takeBack(Router.Req req) {
        Model.Transfer t = transfer(req);
        if (t.senderId != req.user().id) throw Router.notFound("Transaction not found");
        if (t.status.equals("ACCEPTED")) throw bad(200024, "Your guest has already redeemed this reward");
        if (!t.status.equals("PENDING") && !t.status.equals("EXPIRED")) throw bad("This reward was already taken back");
        t.status = "CANCELLED";
        t.cancelled = t.updated = m.now();
        Model.Meal meal = m.meal(t.sourceId);
        if (meal != null) meal.splitAmount -= t.amount;
        Model.Entry refund = m.addEntry(req.user().id, t.amount, "UserBalanceTransaction", t.id, "Reward taken back from " + t.firstName);
        refund.transfer = t;
        refund.originalStatus = "reward_taken_back";
        return o("isSuccessful", true, "rewardAmount", t.amount);
    }

    private Object recentMeals(Router.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Meal meal : m.meals(req.user().id)) {
            if (out.size() == 10) break;
            Model.Biz b = m.restaurants.get(meal.businessId);
            out.add(o("id", meal.id, "amount", (float) meal.spend, "approvedOn", Model.iso(meal.reviewedAt),
                    "reviewedAt", Model.iso(meal.reviewedAt), "mealDate", Model.iso(meal.startTime), "business", v.restaurant(b, req.user()),
                    "card", v.card(v.cardById(meal.cardId)),
                    "mealReward", o("rewardRate", meal.percent, "rewardAmount", (int) meal.reward, "isActivated", meal.percent > b.baseReward),
                    "isCleared", "rewards_earned".equals(meal.status), "isReservation", meal.reservation, "reservationStatus", meal.status));
        }
        return out;
    }

    private Object receipts(Router.Req req) {
        Model.Meal meal = meal(req, req.intParam("id"));
        List<JsonObject> out = new ArrayList<>();
        int order = 0;
        for (String file : meal.receipts) {
            out.add(o("createdAt", Model.iso(meal.createdAt), "id", (int) meal.id * 10 + order, "imageContentType", "image/png",
                    "imageFileName", file.substring(file.lastIndexOf('/') + 1), "imageFileSize", 2048, "imageHeight", 80, "imageWidth", 120,
                    "order", order, "readyUrl", v.abs(file), "updatedAt", Model.iso(meal.createdAt)));
            order++;
        }
        return out;
    }

    private JsonObject surveyJson(Model.Meal meal) {
        return o("questions", m.survey.getAsJsonArray("questions"), "surveyId", m.survey.get("id").getAsLong(),
                "businessName", m.restaurants.get(meal.businessId).name);
    }

    private Object surveyForm(Router.Req req) {
        if (req.q("reservationId") == null) throw bad("reservationId is required");
        return surveyJson(meal(req, req.qInt("reservationId", 0)));
    }

    /** Stores the answers; a rating_and_review answer becomes the user's review of the restaurant. */
    private Object surveyResponse(Router.Req req) {
        JsonObject body = req.json();
        Model.Meal meal = meal(req, body.has("reservationId") ? body.get("reservationId").getAsLong() : 0);
        if (body.has("surveyId") && body.get("surveyId").getAsLong() != m.survey.get("id").getAsLong()) throw bad("Unknown survey");
        if (body.has("userId") && body.get("userId").getAsLong() != 0 && body.get("userId").getAsLong() != req.user().id)
            throw bad("The survey belongs to another user");
        for (JsonObject done : m.surveyResponses)
            if (done.get("reservationId").getAsLong() == meal.id) throw bad("This survey has already been answered");
        List<Long> questionIds = new ArrayList<>();
        for (JsonElement q : m.survey.getAsJsonArray("questions")) questionIds.add(q.getAsJsonObject().get("id").getAsLong());
        if (!body.has("responses") || !body.get("responses").isJsonArray()) throw bad("responses are required");
        for (JsonElement e : body.getAsJsonArray("responses")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("id") || !questionIds.contains(a.get("id").getAsLong())) throw bad("Unknown question in the responses");
            if ("rating_and_review".equals(Model.s(a, "type")) && a.has("answer") && a.get("answer").isJsonObject()) {
                JsonObject ans = a.getAsJsonObject("answer");
                JsonElement stars = ans.has("rating") ? ans.get("rating") : ans.get("star");
                String text = Model.s(ans, "review") != null ? Model.s(ans, "review") : Model.s(ans, "text");
                if (stars == null || stars.getAsInt() < 1 || stars.getAsInt() > 5) throw bad("The rating must be 1 to 5 stars");
                Model.Review rv = new Model.Review();
                rv.id = (int) m.next();
                rv.businessId = meal.businessId;
                rv.userId = req.user().id;
                rv.rating = stars.getAsInt();
                rv.body = text == null ? "" : text;
                rv.willBookAgain = rv.rating >= 4;
                rv.createdAt = Model.iso(m.now());
                m.reviews.add(rv);
            }
        }
        JsonObject stored = body.deepCopy();
        stored.addProperty("reservationId", meal.id);
        stored.addProperty("userId", req.user().id);
        m.surveyResponses.add(stored);
        return surveyJson(meal);
    }
}
