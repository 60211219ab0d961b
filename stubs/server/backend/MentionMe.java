/*
 * Stands in for the refer-a-friend service (Mention Me) the app calls at its own paths, which the
 * app's third-party client sends here when the backend setting is on: a customer who asks for the
 * dashboard or a referrer offer is enrolled with a share code, an order recorded with that code by
 * someone else counts as their referral, and the dashboard page shows the code and the referrals.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MentionMe {
    private final BackendServer server;
    /** Referrers by their lowercased email. */
    private final Map<String, JsonObject> referrers = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();

    MentionMe(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("POST", "/api/entry-point/v2/dashboard", r -> {
            JsonObject referrer = enrol(r.json());
            return obj("defaultCallToAction", "Refer a friend", "url", r.base() + "/raf/dashboard/" + s(referrer, "token"));
        });
        server.on("POST", "/api/entry-point/v2/referrer", r -> {
            JsonObject referrer = enrol(r.json());
            String url = r.base() + "/raf/dashboard/" + s(referrer, "token");
            return obj("defaultCallToAction", "Refer a friend", "headline", "Refer a friend",
                    "description", "Share your code " + s(referrer, "offerCode") + " with a friend to use on their first order.",
                    "imageUrl", r.base() + "/assets/raf-offer.png", "localeCode", s(o(r.json(), "request"), "localeCode", "en_GB"),
                    "offerCode", s(referrer, "offerCode"), "privacyNotice", "We share your name with the friends you invite.", "url", url);
        });
        server.on("POST", "/api/consumer/v2/order", r -> {
            JsonObject body = r.json();
            JsonObject customer = customer(body);
            JsonObject order = o(body, "order");
            if (order == null || blank(s(order, "orderIdentifier")) || blank(s(order, "currencyCode")) || blank(s(order, "total"))) {
                throw new ApiError(400, 0, "order.orderIdentifier, currencyCode and total are needed");
            }
            String email = s(customer, "emailAddress").toLowerCase(Locale.ROOT);
            JsonObject referrer = referrers.values().stream()
                    .filter(x -> s(x, "offerCode").equalsIgnoreCase(s(order, "couponCode", ""))).findFirst().orElse(null);
            boolean referred = referrer != null && !s(referrer, "email").equals(email)
                    && orders.stream().noneMatch(x -> email.equals(s(x, "email")) && b(x, "referred"));
            if (referred) a(referrer, "referrals").add(obj("email", email, "firstname", s(customer, "firstname"), "orderedAt", now()));
            JsonObject recorded = obj("orderIdentifier", s(order, "orderIdentifier"), "email", email, "total", s(order, "total"),
                    "currencyCode", s(order, "currencyCode"), "referred", referred, "createdAt", now());
            orders.add(recorded);
            return recorded;
        });
        server.on("GET", "/raf/dashboard/{token}", r -> {
            JsonObject referrer = referrers.values().stream().filter(x -> s(x, "token").equals(r.p("token"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, 0, "No such dashboard"));
            StringBuilder html = new StringBuilder("<html><body><h1>Refer a friend</h1><p>")
                    .append(escape(s(referrer, "firstname"))).append(", your code is <b>").append(s(referrer, "offerCode"))
                    .append("</b></p><p>Friends who ordered: ").append(a(referrer, "referrals").size()).append("</p><ul>");
            objects(a(referrer, "referrals")).forEach(x -> html.append("<li>").append(escape(s(x, "firstname"))).append("</li>"));
            return new BackendServer.Raw("text/html", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The customer of a request, who must be named and have an email. */
    private static JsonObject customer(JsonObject body) {
        JsonObject customer = o(body, "customer");
        if (customer == null || blank(s(customer, "emailAddress")) || !s(customer, "emailAddress").contains("@")
                || blank(s(customer, "firstname")) || blank(s(customer, "surname"))) {
            throw new ApiError(400, 0, "customer.emailAddress, firstname and surname are needed");
        }
        return customer;
    }

    /** The referrer for the request's customer, enrolled with a share code on first sight. */
    private JsonObject enrol(JsonObject body) {
        JsonObject customer = customer(body);
        // partnerCode is only checked for being present, and its value is not matched to any
        // partner; Mention Me uses it to identify the merchant the request belongs to.
        if (blank(s(o(body, "request"), "partnerCode"))) throw new ApiError(400, 0, "request.partnerCode is needed");
        String email = s(customer, "emailAddress").toLowerCase(Locale.ROOT);
        return referrers.computeIfAbsent(email, k -> {
            String name = s(customer, "firstname").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
            return obj("email", k, "firstname", s(customer, "firstname"), "surname", s(customer, "surname"),
                    "uniqueIdentifier", s(customer, "uniqueIdentifier"), "token", uuid(),
                    "offerCode", (name.length() > 6 ? name.substring(0, 6) : name) + (referrers.size() + 1) + "RAF",
                    "referrals", new ArrayList<>(), "createdAt", now());
        });
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
