// Stand-in for the engagement SDK's cloud (Braze, com.braze android-sdk-base): its data route, answering a news-feed request with the model's cards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Router.Auth.NONE;

/**
 * The SDK posts its batched events and requests to {custom endpoint}/api/v3/data; a feed refresh
 * asks "respond_with": {"feed": true} (header X-Braze-FeedRequest). The reply's "feed" is the list
 * of news-feed cards (seed.json's feedCards, whose extras cms_channel and cms_template the launch
 * screen reads).
 */
final class BrazeRoutes {
    private final Model m;

    BrazeRoutes(Model m) {
        this.m = m;
    }

    void register(Router r) {
        r.add("POST", "/api/v3/data", NONE, req -> {
            JsonObject body = req.json();
            JsonObject respondWith = body.has("respond_with") && body.get("respond_with").isJsonObject()
                    ? body.getAsJsonObject("respond_with") : new JsonObject();
            JsonObject reply = new JsonObject();
            if ("true".equals(req.header("X-Braze-FeedRequest")) || respondWith.has("feed")) {
                JsonArray feed = new JsonArray();
                for (JsonObject card : m.feedCards) feed.add(card.deepCopy());
                reply.add("feed", feed);
            }
            return reply;
        });
    }
}
