/*
 * Stands in for the backend's shop: credit bundles, ledger and top-up, payment methods (including
 * the Stripe setup-intent confirmation a payment sheet sends, and Braintree nonces), promotions,
 * the checkout estimate and order, order history and shipment actions, and the image upload host.
 * Nothing that costs money is granted without a payment method the user added through a payment
 * provider; without one the answer is the 402 payment error the app shows as a failed payment.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Serves the shop part of the backend as in-memory routes that routes() registers on the given
 * server. It covers credit bundles and the credit ledger, payment methods made from Braintree
 * nonces or confirmed Stripe setup intents, promotion activation and redemption, checkout
 * estimates that are priced again when ordered, order and shipment actions, and an image upload
 * host. State lives in this object's maps and in each Account, so it lasts only as long as the
 * instance. Purchases take money only through charge(), which raises a 402 payment error when the
 * account lacks the given method. Shipments move to Posted only when orders() runs.
 */
final class Shop {
    private static final long CREDIT_LIFETIME = 2L * 365 * 24 * 3600;
    private static final Set<String> MEMBERSHIP_PROMOTIONS = Set.of("CUSTOM_FREE_TRIAL", "ADD_ON_PRODUCT", "CB_DISCOUNT");

    private final BackendServer server;
    private final List<JsonObject> promotions = objects(load("promotions.json").getAsJsonArray());
    private final Map<String, Integer> activations = new HashMap<>();
    /** setup intent id -> {secret, status, type}, and who asked for it */
    private final Map<String, JsonObject> setupIntents = new HashMap<>();
    private final Map<String, Account> intentOwners = new HashMap<>();
    private final Set<String> usedNonces = new HashSet<>();
    private final Map<String, JsonObject> estimates = new HashMap<>();
    private final Map<String, Account> estimateOwners = new HashMap<>();
    private final Map<String, BackendServer.Raw> files = new HashMap<>();
    private final Map<String, String> signatures = new HashMap<>();
    private long serial = 1000;

    Shop(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("GET", "/bundle", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject bundle : objects(server.catalog.bundles())) {
                // A sale's packs come only with its handle as the feature; without one, the standing packs.
                if (!s(bundle, "feature", "").equals(r.q("feature") == null ? "" : r.q("feature"))) continue;
                JsonObject copy = bundle.deepCopy();
                if (r.q("productId") != null) copy.addProperty("productId", r.q("productId"));
                out.add(copy);
            }
            return obj("bundles", out);
        });
        server.on("GET", "/user/account/log", r -> {
            long after = r.q("expiresAfter") == null ? Long.MIN_VALUE : Long.parseLong(r.q("expiresAfter"));
            return obj("creditLogs", list(r.user().creditLogs.stream()
                    .filter(log -> r.q("type") == null || r.q("type").equals(s(log, "type")))
                    .filter(log -> l(log, "expiresAt") == 0 || l(log, "expiresAt") > after).toList()));
        });
        server.on("POST", "/user/account/calculate-top-up", this::topUp);

        server.on("POST", "/setup-intents", r -> {
            Account a = r.user();
            String id = "seti_" + uuid().replace("-", "").substring(0, 16);
            String secret = id + "_secret_" + uuid().replace("-", "");
            setupIntents.put(id, obj("secret", secret, "status", "requires_payment_method", "type", r.q("type")));
            intentOwners.put(id, a);
            return obj("client_secret", secret);
        });
        server.on("POST", "/v1/setup_intents/{id}/confirm", this::confirmSetupIntent);
        server.on("GET", "/payment/method", r -> obj("paymentMethods", list(r.user().paymentMethods.values())));
        server.on("GET", "/payment/method/{id}", r -> obj("paymentMethod", method(r.user(), r.p("id"), 404)));
        server.on("GET", "/payment/most-recent/method", r -> {
            List<JsonObject> methods = new ArrayList<>(r.user().paymentMethods.values());
            if (methods.isEmpty()) throw new ApiError(404, 0, "No payment method yet");
            return obj("paymentMethod", methods.get(methods.size() - 1));
        });
        server.on("POST", "/payment/method", r -> {
            Account a = r.user();
            String nonce = nonce(r.json());
            String type = nonce.contains("paypal") ? "PayPal" : nonce.contains("android-pay") || nonce.contains("google") ? "AndroidPay" : "Card";
            JsonObject pm = addMethod(a, "braintree", type, "AndroidPay".equals(type) && !b(r.json(), "isRecurring"));
            return obj("paymentMethod", pm, "paymentMethods", list(a.paymentMethods.values()));
        });
        server.on("POST", "/payment/method/{id}/reauthorize", r -> {
            JsonObject pm = method(r.user(), r.p("id"), 404);
            nonce(r.json());
            pm.addProperty("requiresReauthorization", false);
            pm.addProperty("lastAuthorized", now());
            return obj("paymentMethod", pm);
        });
        server.on("DELETE", "/payment/method/{id}", r -> {
            Account a = r.user();
            JsonObject removed = method(a, r.p("id"), 404);
            a.paymentMethods.remove(r.p("id"));
            return obj("paymentMethod", removed, "paymentMethods", list(a.paymentMethods.values()));
        });
        server.on("POST", "/payment/gateway/{provider}/authorize", r -> {
            r.user();
            if (!"braintree".equals(r.p("provider"))) throw new ApiError(404, 0, "Unknown payment provider");
            // The token is base64 of a random UUID, whereas a Braintree client token encodes a
            // JSON configuration with an authorization fingerprint and configuration URL that the
            // Braintree client SDKs read.
            return obj("paymentGatewayToken", java.util.Base64.getEncoder().encodeToString(uuid().getBytes(StandardCharsets.UTF_8)));
        });
        server.on("POST", "/payment/transaction", this::buyCredits);

        server.on("GET", "/promotion", r -> {
            Account a = r.user();
            JsonArray out = new JsonArray();
            a.promotions.forEach((id, up) -> out.add(promotionJson(promotionById(id), up)));
            return obj("promotions", out, "userCodes", new JsonArray());
        });
        server.on("POST", "/promotion/activate", r -> activate(r.user(), s(r.json(), "code")));
        server.on("POST", "/promotion/{promotionId}/redeem", this::redeem);

        server.on("POST", "/checkout/estimate", r -> {
            Account a = r.user();
            JsonObject body = r.json().deepCopy();
            String id = uuid();
            JsonObject estimate = estimate(a, body, id, serial++);
            // Later estimates of the same order keep these shipment ids.
            for (int k = 0; k < body.getAsJsonArray("shipments").size(); k++) {
                JsonObject out = objects(a(estimate, "shipments")).get(k);
                JsonObject in = objects(a(body, "shipments")).get(k);
                in.addProperty("shipmentId", s(out, "shipmentId"));
                in.addProperty("serialId", l(out, "serialId"));
            }
            estimates.put(id, obj("body", body, "estimate", estimate));
            estimateOwners.put(id, a);
            return envelope(estimate);
        });
        server.on("POST", "/checkout/estimate/{estimateId}/order", this::order);

        server.on("GET", "/orders", r -> {
            Account a = r.user();
            boolean asc = "ASC".equalsIgnoreCase(r.q("orderByDate"));
            List<JsonObject> shown = orders(a, asc).stream()
                    .filter(o -> objects(a(o, "shipments")).stream().anyMatch(sh -> !b(sh, "hidden"))).toList();
            return obj("orders", list(page(shown, r.q("offset"), r.q("limit"))));
        });
        server.on("GET", "/order", r -> obj("orders", list(page(orders(r.user(), false), r.q("offset"), r.q("limit"))
                .stream().map(this::legacyOrder).toList())));
        server.on("GET", "/order-event", r -> {
            Account a = r.user();
            long from = r.q("fromTime") == null ? 0 : Long.parseLong(r.q("fromTime"));
            orders(a, false);
            JsonArray events = new JsonArray();
            for (JsonObject e : a.orderEvents) {
                if (l(e, "eventTime") >= from) {
                    events.add(obj("event", s(e, "event"), "orderId", s(e, "orderId"), "eventTime", l(e, "eventTime"),
                            "order", legacyOrder(order(a, s(e, "orderId")))));
                }
            }
            return obj("events", events);
        });
        server.on("POST", "/order/{orderUuid}/hide", r -> {
            Account a = r.user();
            JsonObject order = order(a, r.p("orderUuid"));
            objects(a(order, "shipments")).forEach(sh -> sh.addProperty("hidden", true));
            changed(a, order);
            return obj("orders", list(orders(a, false).stream().map(this::legacyOrder).toList()));
        });
        server.on("GET", "/order/{o}/shipment/{s}/history", r -> {
            JsonObject sh = shipment(r.user(), r.p("o"), r.p("s"));
            return obj("shipmentHistory", sh.get("statusChanges"));
        });
        server.on("PATCH", "/order/{o}/shipment/{s}", r -> {
            Account a = r.user();
            JsonObject sh = shipment(a, r.p("o"), r.p("s"));
            notPosted(sh, "changed");
            patch(sh, r.json());
            sh.addProperty("updatedAt", now());
            changed(a, order(a, r.p("o")));
            return obj("shipment", legacyShipment(sh), "address", sh.get("address"));
        });
        server.on("DELETE", "/order/{o}/shipment/{s}", r -> {
            Account a = r.user();
            JsonObject sh = shipment(a, r.p("o"), r.p("s"));
            notPosted(sh, "cancelled");
            move(sh, "Cancelled");
            a.credit(i(sh, "creditCost"), "refund", s(sh, "shipmentId"), now() + CREDIT_LIFETIME);
            if (i(sh, "monetaryCost") > 0) {
                a.payments.add(obj("paymentId", "refund_" + uuid(), "amount", -i(sh, "monetaryCost"), "for", s(sh, "shipmentId"), "createdAt", now()));
            }
            changed(a, order(a, r.p("o")));
            return obj("shipment", sh);
        });
        server.on("POST", "/order/{o}/shipment/{s}/resend", r -> {
            Account a = r.user();
            JsonObject order = order(a, r.p("o"));
            JsonObject sh = shipment(a, r.p("o"), r.p("s"));
            if ("Cancelled".equals(s(sh, "processStatus"))) throw new ApiError(422, 0, "A cancelled card cannot be resent");
            if (blank(s(r.json(), "reason"))) throw new ApiError(400, 0, "A reason is needed");
            JsonObject copy = sh.deepCopy();
            copy.addProperty("shipmentId", uuid());
            copy.addProperty("serialId", serial++);
            copy.addProperty("creditCost", 0);
            copy.addProperty("resendReason", s(r.json(), "reason"));
            copy.addProperty("createdAt", now());
            copy.add("statusChanges", new JsonArray());
            copy.add("shipmentHistory", new JsonArray());
            copy.addProperty("processStatus", "");
            move(copy, "Initiated");
            order.getAsJsonArray("shipments").add(copy);
            changed(a, order);
            return obj("shipment", legacyShipment(copy));
        });

        server.on("POST", "/image-upload", r -> {
            Account a = r.user();
            JsonArray urls = new JsonArray();
            for (JsonObject img : objects(a(r.json(), "images"))) {
                String key = a.userId + "/" + s(img, "name", uuid() + ".jpg");
                String signature = uuid().replace("-", "");
                signatures.put(key, signature);
                // The URL carries only X-Amz-Signature; an S3 presigned URL also carries
                // X-Amz-Algorithm, X-Amz-Credential, X-Amz-Date and X-Amz-Expires.
                urls.add(obj("name", s(img, "name"), "type", s(img, "type"),
                        "url", r.base() + "/uploads/" + key + "?X-Amz-Signature=" + signature,
                        "thumbnail", r.base() + "/uploads/" + key + "/thumbnail"));
            }
            return obj("uploadUrls", urls);
        });
        server.on("POST", "/upload", r -> obj("url", store(r, owner(r)), "status", "success"));
        server.on("POST", "/image/upload", r -> obj("url", store(r, blank(r.q("userId")) ? owner(r) : r.q("userId"))));
        server.on("POST", "/image/process", this::cutOut);
    }

    // ---- money ----

    int tax(int grossAmount) {
        int rate = i(server.catalog.pricing(), "taxRate");
        return Math.round(grossAmount * rate / (100f + rate));
    }

    static ApiError paymentError(String errorCode, String declineCode, String message) {
        return new ApiError(402, obj("code", 0, "message", message,
                "paymentMethodError", obj("errorCode", errorCode, "declineCode", declineCode, "message", message)));
    }

    /** The user's payment method, or the failure the app expects (a payment error, or the given status). */
    JsonObject method(Account a, String id, int status) {
        JsonObject pm = id == null ? null : a.paymentMethods.get(id);
        if (pm != null) return pm;
        if (status == 402) throw paymentError("resource_missing", "", "No payment method was added");
        throw new ApiError(status, 0, "No such payment method");
    }

    /** Takes a payment; nothing that costs money goes through without a method the user added. */
    String charge(Account a, String methodId, int amount, String what) {
        if (amount <= 0) return null;
        JsonObject pm = method(a, methodId, 402);
        if (b(pm, "requiresReauthorization")) throw paymentError("authentication_required", "authentication_required", "The card needs authorising again");
        String id = "pay_" + uuid().replace("-", "").substring(0, 16);
        a.payments.add(obj("paymentId", id, "amount", amount, "currency", a.currency(), "paymentMethodId", methodId,
                "for", what, "createdAt", now()));
        pm.addProperty("lastAuthorized", now());
        if (b(pm, "useableOnce")) a.paymentMethods.remove(methodId);
        return id;
    }

    private JsonObject addMethod(Account a, String provider, String type, boolean usableOnce) {
        String id = "pm_" + uuid().replace("-", "").substring(0, 16);
        JsonObject pm = obj("paymentMethodId", id, "paymentType", type, "paymentProvider", provider,
                "requiresReauthorization", false, "lastAuthorized", now(), "isAllowedForSubscription", !usableOnce,
                "cardEnding", "Card".equals(type) ? "4242" : "", "cardType", "Card".equals(type) ? "Visa" : type,
                "cardholderName", (s(a.profile, "firstName", "") + " " + s(a.profile, "lastName", "")).trim(),
                "useableOnce", usableOnce, "createdAt", now(), "updatedAt", now());
        a.paymentMethods.put(id, pm);
        return pm;
    }

    /** A Braintree nonce is single-use; the payment SDK hands one over only when the user paid. */
    private String nonce(JsonObject body) {
        String nonce = s(body, "nonce");
        if (blank(nonce)) throw paymentError("payment_method_required", "", "No payment nonce was sent");
        if (!usedNonces.add(nonce)) throw paymentError("card_declined", "duplicate_transaction", "This nonce was already used");
        return nonce;
    }

    /**
     * What a Stripe payment sheet sends to Stripe when the user confirms a setup intent (POST
     * /v1/setup_intents/{id}/confirm with client_secret and payment_method_data[type]); the payment
     * stand-in sends it only when a test set it to paid. The method it makes is the user's most recent.
     */
    private Object confirmSetupIntent(Req r) {
        // No API key is read from the request, and the owner comes from the intent map. Stripe
        // requires a key in the Authorization header on this endpoint, along with the client
        // secret.
        JsonObject intent = setupIntents.get(r.p("id"));
        JsonObject body = r.json();
        if (intent == null || !s(intent, "secret").equals(s(body, "client_secret"))) {
            throw new ApiError(404, 0, "No such setup intent");
        }
        if (!"requires_payment_method".equals(s(intent, "status"))) throw new ApiError(400, 0, "This setup intent was already confirmed");
        String kind = s(body, "payment_method_data[type]", s(body, "type", s(intent, "type", "card"))).toLowerCase(Locale.ROOT);
        String type = kind.contains("paypal") ? "PayPal" : kind.contains("google") ? "GooglePay" : "Card";
        // Confirmation here always succeeds. Stripe can instead answer requires_action, for
        // example when a card needs 3-D Secure authentication before the method is attached.
        JsonObject pm = addMethod(intentOwners.get(r.p("id")), "stripe", type, false);
        intent.addProperty("status", "succeeded");
        // The reply has only five fields, a small subset of the SetupIntent object Stripe returns.
        return obj("id", r.p("id"), "object", "setup_intent", "status", "succeeded",
                "payment_method", s(pm, "paymentMethodId"), "client_secret", s(intent, "secret"));
    }

    private Object buyCredits(Req r) {
        Account a = r.user();
        JsonObject body = r.json();
        int price, credits;
        String bundleId = s(body, "bundleId");
        if (!blank(bundleId)) {
            JsonObject bundle = objects(server.catalog.bundles()).stream().filter(x -> bundleId.equals(s(x, "bundleId")))
                    .findFirst().orElseThrow(() -> new ApiError(404, 0, "No such bundle"));
            price = i(bundle, "bundlePrice");
            credits = i(bundle, "offeredCredits");
        } else {
            credits = i(body, "creditsRequired");
            price = credits * i(server.catalog.pricing(), "creditPrice");
        }
        if (credits <= 0) throw new ApiError(400, 0, "Nothing to buy");
        if (given(body, "confirmPrice") && i(body, "confirmPrice") != price) throw new ApiError(409, 0, "The price has changed");
        boolean first = a.payments.isEmpty();
        String paymentId = charge(a, s(body, "paymentMethodId"), price, "credits");
        a.credit(credits, "purchase", paymentId, now() + CREDIT_LIFETIME);
        return obj("paymentTransaction", obj("currency", a.currency(), "amount", price / 100.0,
                "paymentMethodId", s(body, "paymentMethodId"), "paymentTransactionId", paymentId, "paymentId", paymentId,
                "appliedCredits", credits, "bundleId", bundleId, "isFirstTransaction", first));
    }

    /** What buying the credits an order lacks would cost, and the smallest bundle that covers them. */
    private Object topUp(Req r) {
        Account a = r.user();
        int required = i(r.json(), "creditsRequired");
        int shortfall = Math.max(0, required - a.balance());
        int cost = shortfall * i(server.catalog.pricing(), "creditPrice");
        JsonObject bundle = objects(server.catalog.bundles()).stream().filter(x -> shortfall > 0 && i(x, "offeredCredits") >= shortfall)
                .min(Comparator.comparingInt(x -> i(x, "offeredCredits"))).orElse(null);
        int saving = bundle == null ? 0 : Math.max(0, i(bundle, "offeredCredits") * i(server.catalog.pricing(), "creditPrice") - i(bundle, "bundlePrice"));
        return obj("topUp", obj("bundle", bundle, "resultingCredit", a.balance() + shortfall - required,
                "monetaryCost", cost, "tax", tax(cost), "payload", obj("beforePrice", cost, "totalSavings", saving,
                        "percentageSavings", bundle == null ? 0 : saving * 100 / Math.max(1, saving + i(bundle, "bundlePrice")))));
    }

    // ---- promotions ----

    JsonObject promotionByCode(String code) {
        return code == null ? null : promotions.stream().filter(p -> code.equalsIgnoreCase(s(p, "promotionCode"))).findFirst().orElse(null);
    }

    JsonObject promotionById(String id) {
        return promotions.stream().filter(p -> s(p, "promotionId").equals(id)).findFirst().orElse(null);
    }

    private static boolean running(JsonObject p) {
        return l(p, "runFrom") <= now() && (l(p, "runUntil") == 0 || now() < l(p, "runUntil"));
    }

    private JsonObject promotionJson(JsonObject p, JsonObject up) {
        JsonObject out = p.deepCopy();
        out.remove("maxRedemptions");
        if (up != null) up.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** A gift membership bought for someone else becomes a one-use code for them to redeem. */
    String issueGiftCode(JsonObject addon, String email, String from) {
        String code = "GIFT-" + uuid().substring(0, 8).toUpperCase(Locale.ROOT);
        promotions.add(obj("promotionId", uuid(), "handle", s(addon, "handle"), "type", "ADD_ON_PRODUCT", "runFrom", now(),
                "runUntil", now() + 365L * 24 * 3600, "promotionCode", code, "maxRedemptions", 1,
                "payload", obj("planId", s(addon, "planId"), "plan", server.membership.plan(s(addon, "planId")), "recipientEmail", email, "from", from)));
        return code;
    }

    /** 404 unknown; 422 with 1 expired, 2 limit, 3 already a member, 4 another of its kind active, 5 already active, 6 currency, 7 redeemed. */
    private Object activate(Account a, String code) {
        JsonObject p = promotionByCode(code);
        if (p == null) throw new ApiError(404, 0, "No such promotion code");
        JsonObject up = a.promotions.get(s(p, "promotionId"));
        if (!running(p)) throw new ApiError(422, 1, "This promotion has ended");
        if (up != null) {
            if ("redeemed".equals(s(up, "userPromotionStatus"))) throw new ApiError(422, 7, "Already redeemed");
            throw new ApiError(422, 5, "This promotion is already active");
        }
        if (p.has("maxRedemptions") && activations.getOrDefault(s(p, "promotionId"), 0) >= i(p, "maxRedemptions")) {
            throw new ApiError(422, 2, "This promotion has been used up");
        }
        if (MEMBERSHIP_PROMOTIONS.contains(s(p, "type")) && server.membership.memberOf(a) != null) {
            throw new ApiError(422, 3, "Members cannot use this promotion");
        }
        for (Map.Entry<String, JsonObject> e : a.promotions.entrySet()) {
            if (s(promotionById(e.getKey()), "type").equals(s(p, "type")) && "active".equals(s(e.getValue(), "userPromotionStatus"))) {
                throw new ApiError(422, 4, "Another promotion of this kind is active");
            }
        }
        String currency = s(o(p, "payload"), "currency");
        if (currency != null && !currency.equals(a.currency())) throw new ApiError(422, 6, "This promotion is for another currency");
        activations.merge(s(p, "promotionId"), 1, Integer::sum);
        up = obj("userPromotionId", uuid(), "userPromotionStatus", "active", "userPromotionValidUntil", l(p, "runUntil"));
        a.promotions.put(s(p, "promotionId"), up);
        if ("FREE_CREDITS".equals(s(p, "type"))) {
            a.credit(i(o(p, "payload"), "creditAmount"), "promotion", s(p, "promotionId"), now() + CREDIT_LIFETIME);
            up.addProperty("userPromotionStatus", "redeemed");
        }
        return obj("promotion", promotionJson(p, up));
    }

    /** Gift memberships are prepaid; a free trial keeps a card for its renewals, so it needs one. */
    private Object redeem(Req r) {
        Account a = r.user();
        JsonObject p = promotionById(r.p("promotionId"));
        JsonObject up = p == null ? null : a.promotions.get(s(p, "promotionId"));
        if (up == null) throw new ApiError(404, 0, "Activate the promotion first");
        if ("redeemed".equals(s(up, "userPromotionStatus"))) throw new ApiError(422, 7, "Already redeemed");
        JsonObject payload = o(p, "payload");
        JsonObject plan = server.membership.plan(s(payload, "planId"));
        switch (s(p, "type")) {
            case "ADD_ON_PRODUCT" -> server.membership.grant(a, plan, null, 0, 0, true);
            case "CUSTOM_FREE_TRIAL" -> {
                String methodId = s(r.json(), "paymentMethodId");
                method(a, methodId, 402);
                server.membership.grant(a, plan, methodId, 0, i(payload, "trialDuration"), false);
            }
            default -> throw new ApiError(422, 0, "This promotion is used at checkout");
        }
        up.addProperty("userPromotionStatus", "redeemed");
        return obj("promotion", promotionJson(p, up), "result", null);
    }

    /** Credits a checkout promotion takes off, given the credits of each unit ordered. */
    private static int creditDiscount(JsonObject p, List<Integer> units, List<String> unitProducts) {
        JsonObject payload = o(p, "payload");
        int cheapest = units.stream().mapToInt(u -> u).min().orElse(0);
        return switch (s(p, "type")) {
            case "FIXEDCREDITSINGLE" -> Math.min(i(payload, "creditAmount"), units.stream().mapToInt(u -> u).max().orElse(0));
            case "BOGOFCREDITS" -> units.size() / 2 * cheapest;
            case "PARTNERSHIP_FUNDED_PRODUCT" -> {
                int k = -1;
                for (int n = 0; n < unitProducts.size(); n++) if (a(payload, "productIds").contains(tree(unitProducts.get(n)))) k = n;
                yield k < 0 ? 0 : units.get(k);
            }
            default -> 0;
        };
    }

    // ---- checkout ----

    private static ApiError checkoutError(int status, int code, String type, String message) {
        return new ApiError(status, obj("code", code, "message", message, "status", "error",
                "errors", List.of(obj("message", message, "code", code, "type", type))));
    }

    private static JsonObject envelope(JsonObject estimate) {
        JsonObject out = estimate.deepCopy();
        out.remove("topUp");
        JsonArray errors = out.has("errors") ? out.remove("errors").getAsJsonArray() : new JsonArray();
        return obj("status", "success", "errors", errors, "data", obj("estimate", out));
    }

    /**
     * Prices an order: each unit's credits (product and options) plus delivery from the shipment
     * method for the recipient's country, less a promotion; credits the balance lacks are bought at
     * the credit price unless chosen bundles cover them; gifts and delivery charges are paid in money.
     */
    private JsonObject estimate(Account a, JsonObject body, String id, long serialId) {
        List<JsonObject> shipments = objects(a(body, "shipments"));
        if (shipments.isEmpty()) throw checkoutError(422, 1001, "EMPTY_ORDER", "The order has nothing in it");
        int credits = 0, money = 0, moneyTax = 0;
        List<Integer> units = new ArrayList<>();
        List<String> unitProducts = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonObject in : shipments) {
            JsonObject sh = in.deepCopy();
            JsonObject address = server.accounts.addressById(a, s(in, "addressId"));
            if (address == null || i(address, "countryId") <= 0) throw checkoutError(422, 1002, "NOT_FOUND_ADDRESS", "The address is not in the address book");
            int copies = Math.max(1, i(in, "quantity"));
            JsonObject method = null;
            for (JsonObject p : objects(a(sh, "orderedProducts"))) {
                JsonObject product = server.catalog.product(s(p, "productId"));
                if (product == null) throw checkoutError(422, 1003, "NOT_FOUND_PRODUCT", "Unknown product " + s(p, "productId"));
                int qty = Math.max(1, i(p, "quantity")) * copies;
                int unit = i(o(product, "cost"), "creditCost");
                for (JsonObject opt : objects(a(p, "productOptions"))) {
                    JsonObject v = server.catalog.optionVariant(s(opt, "productOptionVariantId"));
                    if (v == null) continue;
                    unit += i(v, "creditCost");
                    opt.addProperty("creditCost", i(v, "creditCost") * qty);
                    opt.addProperty("monetaryCost", i(v, "monetaryCost") * qty);
                    opt.addProperty("monetaryTax", tax(i(v, "monetaryCost") * qty));
                    money += i(v, "monetaryCost") * qty;
                    moneyTax += tax(i(v, "monetaryCost") * qty);
                }
                for (int n = 0; n < qty; n++) {
                    units.add(unit);
                    unitProducts.add(s(p, "productId"));
                }
                credits += unit * qty;
                p.addProperty("creditCost", i(o(product, "cost"), "creditCost") * qty);
                p.addProperty("paymentType", "credit");
                if (method == null) method = shipmentMethod(product, s(in, "shipmentMethodId"), i(address, "countryId"));
            }
            if (method == null) throw checkoutError(422, 1004, "SHIPMENT_METHOD_UNAVAILABLE", "This cannot be sent to that country");
            int deliveryCredits = i(method, "creditCost") * copies, deliveryMoney = i(method, "monetaryCost") * copies;
            credits += deliveryCredits;
            money += deliveryMoney;
            moneyTax += tax(deliveryMoney);
            for (JsonObject g : objects(a(sh, "orderedGifts"))) {
                JsonObject[] found = server.catalog.giftVariant(s(g, "variantId"));
                if (found == null || i(found[1], "stockQuantity") < copies) {
                    throw checkoutError(422, 1005, "GIFT_OUT_OF_STOCK", "This gift is not available");
                }
                JsonObject v = found[1];
                int price = (i(v, "salePrice") > 0 ? i(v, "salePrice") : i(v, "price")) * copies;
                g.addProperty("productId", s(found[0], "id"));
                g.addProperty("monetaryCost", price);
                g.addProperty("monetaryTax", tax(price));
                g.add("gift", obj("id", s(v, "id"), "title", s(v, "title"), "semiTitle", s(v, "semiTitle"),
                        "description", s(v, "description"), "salePrice", price, "taxPaid", tax(price)));
                money += price;
                moneyTax += tax(price);
            }
            sh.addProperty("shipmentMethodId", s(method, "shipmentMethodId"));
            sh.addProperty("shipmentId", blank(s(in, "shipmentId")) ? uuid() : s(in, "shipmentId"));
            sh.addProperty("serialId", l(in, "serialId") > 0 ? l(in, "serialId") : serial++);
            sh.addProperty("creditCost", deliveryCredits);
            sh.addProperty("monetaryCost", deliveryMoney);
            sh.addProperty("monetaryTax", tax(deliveryMoney));
            LocalDate posted = postingDate(in);
            sh.add("deliveryEstimate", obj("postalService", s(o(o(method, "payload"), "texts"), "titlePostageKey"), "isServiceDisrupted", false,
                    "deliveryDate", posted.plusDays(2 + i(o(method, "payload"), "additionalDeliveryDays")).toString(),
                    "inProductText", "Posted " + posted));
            out.add(sh);
        }

        JsonArray errors = new JsonArray();
        JsonObject promo = null;
        int discount = 0;
        String code = s(body, "promotion");
        if (!blank(code)) {
            JsonObject p = promotionByCode(code);
            JsonObject up = p == null ? null : a.promotions.get(s(p, "promotionId"));
            if (p == null) errors.add(obj("code", 1006, "type", "PROMOTION_NOT_FOUND", "message", "No such promotion code"));
            else if (!running(p)) errors.add(obj("code", 1007, "type", "PROMOTION_EXPIRED", "message", "This promotion has ended"));
            else if (up != null && "redeemed".equals(s(up, "userPromotionStatus"))) {
                errors.add(obj("code", 1009, "type", "PROMOTION_ALREADY_USED", "message", "This promotion was already used"));
            } else if ((discount = Math.min(credits, creditDiscount(p, units, unitProducts))) == 0) {
                errors.add(obj("code", 1008, "type", "PROMOTION_NOT_APPLICABLE", "message", "This promotion does not apply to this order"));
            } else {
                promo = obj("value", s(p, "promotionCode"), "promotionId", s(p, "promotionId"), "type", s(p, "type"),
                        "parameters", obj("creditAmount", String.valueOf(discount)));
            }
        }

        int purchased = 0, bundleCost = 0, bundleTax = 0;
        JsonArray bundlesOut = new JsonArray();
        for (JsonObject wanted : objects(a(body, "bundles"))) {
            JsonObject bundle = objects(server.catalog.bundles()).stream().filter(x -> s(x, "bundleId").equals(s(wanted, "bundleId")))
                    .findFirst().orElseThrow(() -> checkoutError(422, 1011, "NOT_FOUND_BUNDLE", "No such bundle"));
            purchased += i(bundle, "offeredCredits");
            bundleCost += i(bundle, "bundlePrice");
            bundleTax += i(bundle, "bundleTax");
            bundlesOut.add(obj("bundleId", s(bundle, "bundleId"), "offeredCredits", i(bundle, "offeredCredits"),
                    "bundlePrice", i(bundle, "bundlePrice"), "bundleTax", i(bundle, "bundleTax")));
        }
        JsonObject options = o(body, "orderOptions");
        boolean buyCredits = !given(options, "purchaseRequiredCredits") || b(options, "purchaseRequiredCredits");
        int creditPrice = i(server.catalog.pricing(), "creditPrice");
        int required = credits - discount;
        int topUp = Math.max(0, Math.max(0, required - a.balance()) - purchased);
        if (topUp > 0 && !buyCredits) throw checkoutError(422, 1012, "NOT_ENOUGH_CREDITS", "Not enough credits");
        int creditCost = topUp * creditPrice;
        int original = Math.max(0, Math.max(0, credits - a.balance()) - purchased) * creditPrice + bundleCost + money;
        int total = creditCost + bundleCost + money;

        JsonObject account = a.accountJson();
        account.addProperty("serialId", Math.abs(a.userId.hashCode()));
        return obj("serialId", serialId, "orderEstimateId", id, "userId", a.userId,
                "paymentMethodId", options == null ? null : s(options, "paymentMethodId"), "paymentAmount", total,
                "status", "estimated", "createdAt", String.valueOf(now()), "account", account,
                "orderOptions", obj("creditsRequired", required, "paymentMethodId", options == null ? null : s(options, "paymentMethodId"),
                        "purchaseRequiredCredits", buyCredits, "requiredCreditCost", creditCost, "requiredCreditTax", tax(creditCost),
                        "totalCreditCost", credits, "totalMonetaryCost", total, "totalMonetaryTax", tax(creditCost) + bundleTax + moneyTax,
                        "totalPurchasedCredit", purchased, "originalMonetaryCost", original),
                "bundles", bundlesOut, "shipments", out, "promotion", promo, "errors", errors, "topUp", topUp);
    }

    /** The asked-for method if the product has it, else the product's first that goes to the country. */
    private JsonObject shipmentMethod(JsonObject product, String wanted, int countryId) {
        for (JsonObject m : objects(a(product, "shipmentMethods"))) {
            boolean goes = a(m, "supportedCountryIds").isEmpty() || a(m, "supportedCountryIds").contains(tree(countryId));
            if (goes && (blank(wanted) || wanted.equals(s(m, "shipmentMethodId")))) {
                JsonObject out = m.deepCopy();
                objects(server.catalog.shipmentMethods()).stream().filter(x -> s(x, "shipmentMethodId").equals(s(m, "shipmentMethodId")))
                        .findFirst().ifPresent(x -> {
                            out.addProperty("handle", s(x, "handle"));
                            out.add("payload", x.get("payload"));
                        });
                return out;
            }
        }
        return null;
    }

    private static LocalDate postingDate(JsonObject shipment) {
        LocalDate today = today();
        LocalDate asked = l(shipment, "shipmentDate") > 0
                ? LocalDate.ofEpochDay(l(shipment, "shipmentDate") / 86400)
                : blank(s(shipment, "requestedDeliveryDate")) ? today : LocalDate.parse(s(shipment, "requestedDeliveryDate"));
        return asked.isAfter(today) ? asked : today;
    }

    /** Orders the estimate after checking it still holds and taking the payment it needs. */
    private Object order(Req r) {
        Account a = r.user();
        String id = r.p("estimateId");
        JsonObject saved = estimates.get(id);
        if (saved == null || estimateOwners.get(id) != a) throw new ApiError(404, 0, "No such estimate");
        if (saved.has("orderId")) throw new ApiError(409, 0, "This estimate was already ordered");
        JsonObject estimate = estimate(a, o(saved, "body"), id, l(o(saved, "estimate"), "serialId"));
        if (i(estimate, "paymentAmount") != i(o(saved, "estimate"), "paymentAmount")) {
            throw checkoutError(409, 1010, "ESTIMATE_CHANGED", "The price has changed; estimate again");
        }
        String methodId = s(r.json(), "paymentMethodId");
        String paymentId = charge(a, methodId, i(estimate, "paymentAmount"), "order");

        String orderUuid = uuid();
        JsonObject options = o(estimate, "orderOptions");
        a.credit(i(estimate, "topUp") + i(options, "totalPurchasedCredit"), "purchase", orderUuid, now() + CREDIT_LIFETIME);
        a.debit(i(options, "creditsRequired"), "order", orderUuid);
        JsonObject promo = o(estimate, "promotion");
        if (promo != null) {
            JsonObject up = a.promotions.computeIfAbsent(s(promo, "promotionId"), k -> obj("userPromotionId", uuid(),
                    "userPromotionValidUntil", 0));
            up.addProperty("userPromotionStatus", "redeemed");
        }

        long orderId = serial++;
        JsonObject order = obj("id", orderId, "uuid", orderUuid, "createdAt", now(), "updatedAt", now(), "shipments", new JsonArray());
        int discountLeft = promo == null ? 0 : Integer.parseInt(s(o(promo, "parameters"), "creditAmount"));
        for (JsonObject sh : objects(a(estimate, "shipments"))) {
            JsonObject in = objects(a(o(saved, "body"), "shipments")).stream()
                    .filter(x -> s(sh, "shipmentId").equals(s(x, "shipmentId"))).findFirst().orElse(sh);
            int shipmentCredits = i(sh, "creditCost") + objects(a(sh, "orderedProducts")).stream().mapToInt(p -> i(p, "creditCost")
                    + objects(a(p, "productOptions")).stream().mapToInt(v -> i(v, "creditCost")).sum()).sum();
            int discounted = Math.min(discountLeft, shipmentCredits);
            discountLeft -= discounted;
            JsonArray products = new JsonArray();
            for (JsonObject p : objects(a(sh, "orderedProducts"))) {
                JsonObject product = server.catalog.product(s(p, "productId"));
                products.add(obj("serialId", l(sh, "serialId"), "orderedProductId", uuid(), "productId", s(p, "productId"),
                        "product", obj("productId", s(p, "productId"), "handle", s(product, "handle"), "renderType", server.catalog.renderType(s(p, "productId"))),
                        "templateId", s(p, "templateId"), "themeId", s(p, "themeId"), "orientation", s(p, "orientation"),
                        "orderMessage", p.get("orderMessage"), "orderMessageImageUrl", s(p, "orderMessageImageUrl"),
                        "productImages", p.get("productImages"), "productThumbnailImages", p.get("productThumbnailImages"),
                        "productOptions", p.get("productOptions"), "additionalImages", p.get("additionalImages"),
                        "geolocation", p.get("geolocation"), "attributes", p.get("attributes"), "illustrationIds", p.get("illustrationIds"),
                        "sender", s(p, "sender"), "creditCost", i(p, "creditCost")));
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject g : objects(a(sh, "orderedGifts"))) {
                JsonObject v = server.catalog.giftVariant(s(g, "variantId"))[1];
                v.addProperty("stockQuantity", i(v, "stockQuantity") - Math.max(1, i(sh, "quantity")));
                gifts.add(obj("shipment_id", l(sh, "serialId"), "serialId", l(sh, "serialId"), "orderedGiftId", uuid(),
                        "productId", s(g, "productId"), "variantId", s(g, "variantId"), "sku", s(v, "sku"),
                        "monetaryCost", i(g, "monetaryCost"), "monetaryTax", i(g, "monetaryTax"), "originalMonetaryCost", i(g, "monetaryCost"),
                        "creditCost", 0, "originalCreditCost", 0, "weight", 0, "gift", v.deepCopy()));
            }
            JsonObject shipment = obj("orderId", orderId, "orderUuid", orderUuid, "orderCreatedAt", now(), "orderUpdatedAt", now(),
                    "serialId", l(sh, "serialId"), "shipmentId", s(sh, "shipmentId"), "shipmentMethodId", s(sh, "shipmentMethodId"),
                    "shipmentDate", postingDate(in).atStartOfDay().toEpochSecond(ZoneOffset.UTC), "processStatus", "",
                    "address", server.accounts.addressById(a, s(sh, "addressId")).deepCopy(), "quantity", Math.max(1, i(sh, "quantity")),
                    "sendToSelf", b(sh, "sendToSelf"), "hidden", false, "override", sh.get("override"), "createdAt", now(), "updatedAt", now(),
                    "orderedProducts", products, "orderedGifts", gifts, "shipmentHistory", new JsonArray(), "statusChanges", new JsonArray(),
                    "deliveryEstimate", sh.get("deliveryEstimate"), "creditCost", shipmentCredits - discounted,
                    "monetaryCost", i(sh, "monetaryCost") + objects(a(sh, "orderedGifts")).stream().mapToInt(g -> i(g, "monetaryCost")).sum()
                            + objects(a(sh, "orderedProducts")).stream().flatMap(p -> objects(a(p, "productOptions")).stream()).mapToInt(v -> i(v, "monetaryCost")).sum());
            move(shipment, postingDate(in).isAfter(today()) ? "Scheduled" : "Initiated");
            order.getAsJsonArray("shipments").add(shipment);
        }
        a.orders.add(order);
        a.orderEvents.add(obj("eventTime", now(), "event", "created", "orderId", orderUuid));
        saved.addProperty("orderId", orderUuid);

        estimate.addProperty("orderId", orderUuid);
        estimate.addProperty("paymentMethodId", methodId);
        estimate.addProperty("paymentTransactionId", paymentId);
        estimate.addProperty("status", "ordered");
        return envelope(estimate);
    }

    // ---- orders ----

    /** Moves a shipment to a status and records it in both history shapes the app reads. */
    private static void move(JsonObject sh, String status) {
        a(sh, "statusChanges").add(obj("movedAt", now(), "fromStatus", s(sh, "processStatus"), "toStatus", status));
        a(sh, "shipmentHistory").add(obj("status", status, "timestamp", now(), "tracking", new JsonArray()));
        sh.addProperty("processStatus", status);
        sh.addProperty("updatedAt", now());
    }

    /** The account's orders, newest first unless asked otherwise, with due shipments moved to Posted. */
    private List<JsonObject> orders(Account a, boolean ascending) {
        int dispatchDelay = i(server.catalog.pricing(), "dispatchAfterSeconds");
        for (JsonObject order : a.orders) {
            for (JsonObject sh : objects(a(order, "shipments"))) {
                String status = s(sh, "processStatus");
                long due = Math.max(l(sh, "shipmentDate"), l(sh, "createdAt")) + dispatchDelay;
                if (("Initiated".equals(status) || "Scheduled".equals(status)) && now() >= due) {
                    move(sh, "Posted");
                    changed(a, order);
                }
            }
        }
        List<JsonObject> sorted = new ArrayList<>(a.orders);
        sorted.sort(Comparator.comparingLong(o -> l(o, "createdAt")));
        if (!ascending) java.util.Collections.reverse(sorted);
        return sorted;
    }

    private static List<JsonObject> page(List<JsonObject> items, String offset, String limit) {
        int from = Math.min(items.size(), offset == null ? 0 : Integer.parseInt(offset));
        int to = limit == null ? items.size() : Math.min(items.size(), from + Integer.parseInt(limit));
        return items.subList(from, to);
    }

    private static void changed(Account a, JsonObject order) {
        order.addProperty("updatedAt", now());
        a.orderEvents.add(obj("eventTime", now(), "event", "updated", "orderId", s(order, "uuid")));
    }

    private JsonObject order(Account a, String uuid) {
        return a.orders.stream().filter(o -> s(o, "uuid").equals(uuid)).findFirst()
                .orElseThrow(() -> new ApiError(404, 0, "No such order"));
    }

    private JsonObject shipment(Account a, String orderUuid, String shipmentId) {
        orders(a, false);
        return objects(a(order(a, orderUuid), "shipments")).stream().filter(sh -> s(sh, "shipmentId").equals(shipmentId))
                .findFirst().orElseThrow(() -> new ApiError(404, 0, "No such shipment"));
    }

    private static void notPosted(JsonObject sh, String what) {
        String status = s(sh, "processStatus");
        if (!"Initiated".equals(status) && !"Scheduled".equals(status)) {
            throw new ApiError(422, 0, "A " + status.toLowerCase(Locale.ROOT) + " card cannot be " + what);
        }
    }

    /** The older history screens read orders product by product (ApiOrderBody). */
    private JsonObject legacyOrder(JsonObject order) {
        JsonArray products = new JsonArray();
        int credits = 0;
        boolean allCancelled = true;
        for (JsonObject sh : objects(a(order, "shipments"))) {
            credits += i(sh, "creditCost");
            allCancelled &= "Cancelled".equals(s(sh, "processStatus"));
            for (JsonObject p : objects(a(sh, "orderedProducts"))) {
                JsonObject copy = p.deepCopy();
                copy.remove("product");
                copy.add("productOptions", list(objects(a(p, "productOptions")).stream()
                        .map(v -> obj("productOptionVariantId", s(v, "productOptionVariantId"))).toList()));
                copy.add("shipments", list(List.of(legacyShipment(sh))));
                copy.addProperty("createdAt", l(order, "createdAt"));
                copy.addProperty("updatedAt", l(order, "updatedAt"));
                products.add(copy);
            }
        }
        return obj("orderId", s(order, "uuid"), "creditCost", credits, "createdAt", l(order, "createdAt"),
                "updatedAt", l(order, "updatedAt"), "cancelledAt", allCancelled ? l(order, "updatedAt") : null,
                "orderedProducts", products);
    }

    private static JsonObject legacyShipment(JsonObject sh) {
        return obj("shipmentId", s(sh, "shipmentId"), "serialId", l(sh, "serialId"), "addressId", s(o(sh, "address"), "addressId"),
                "address", sh.get("address"), "shipmentMethodId", s(sh, "shipmentMethodId"), "shipmentDate", l(sh, "shipmentDate"),
                "quantity", i(sh, "quantity"), "sendToSelf", b(sh, "sendToSelf"), "processStatus", s(sh, "processStatus"),
                "createdAt", l(sh, "createdAt"), "updatedAt", l(sh, "updatedAt"), "hidden", b(sh, "hidden"),
                "deliveryEstimate", sh.get("deliveryEstimate"), "override", sh.get("override"));
    }

    // ---- image upload host ----

    private String owner(Req r) {
        Account a = r.userOrNull();
        return a == null ? "guest" : a.userId;
    }

    /** PUT to a signed URL from /image-upload: the signature must be the one issued for that key. */
    Object upload(Req r) {
        String key = r.path.substring("/uploads/".length());
        String signature = signatures.get(key);
        // Only the random signature string is compared, and an issued URL never expires. S3 checks
        // a SigV4 signature computed over the request and rejects presigned URLs past their expiry
        // with 403.
        if (signature == null || !signature.equals(r.q("X-Amz-Signature"))) throw new ApiError(403, 0, "The signature does not match");
        String type = r.header("Content-Type");
        files.put(key, new BackendServer.Raw(type == null ? "application/octet-stream" : type, r.body));
        return new BackendServer.Raw("text/plain", new byte[0]);
    }

    Object download(Req r) throws IOException {
        String key = r.path.substring("/uploads/".length());
        BackendServer.Raw file = files.get(key);
        if (file == null && key.endsWith("/thumbnail")) {
            BackendServer.Raw full = files.get(key.substring(0, key.length() - "/thumbnail".length()));
            BufferedImage image = full == null ? null : ImageIO.read(new ByteArrayInputStream(full.bytes()));
            if (image != null) file = new BackendServer.Raw("image/jpeg", jpeg(scale(image, 300)));
            else file = full;
        }
        if (file == null) throw new ApiError(404, 0, "No such file");
        return file;
    }

    private static BufferedImage scale(BufferedImage image, int width) {
        int w = Math.min(width, image.getWidth());
        int h = Math.max(1, image.getHeight() * w / image.getWidth());
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The multipart part "asset" the app's legacy uploads send, stored under the owner. */
    private String store(Req r, String owner) {
        String contentType = r.header("Content-Type");
        if (contentType == null || !contentType.contains("boundary=")) throw new ApiError(400, 0, "Expected a multipart upload");
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"asset\"")) {
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? "asset" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                String key = owner + "/" + uuid().substring(0, 8) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                files.put(key, new BackendServer.Raw(name.endsWith(".png") ? "image/png" : "image/jpeg", data));
                return r.base() + "/uploads/" + key;
            }
            start = next;
        }
        throw new ApiError(400, 0, "No asset part in the upload");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int k = from; k <= data.length - pattern.length; k++) {
            for (int j = 0; j < pattern.length; j++) if (data[k + j] != pattern[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** Cut-out: the colour of the image's corner becomes transparent, wherever it is close to it. */
    private Object cutOut(Req r) throws IOException {
        String url = s(r.json(), "image_s3_url", "");
        int at = url.indexOf("/uploads/");
        BackendServer.Raw file = at < 0 ? null : files.get(url.substring(at + 9).split("\\?")[0]);
        if (file == null) throw new ApiError(404, 0, "No such uploaded image");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes()));
        if (image == null) throw new ApiError(422, 0, "Not an image");
        int background = image.getRGB(0, 0);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int d = Math.abs((rgb >> 16 & 255) - (background >> 16 & 255)) + Math.abs((rgb >> 8 & 255) - (background >> 8 & 255))
                        + Math.abs((rgb & 255) - (background & 255));
                out.setRGB(x, y, d < 48 ? 0 : rgb | 0xff000000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        String key = url.substring(at + 9).split("\\?")[0] + "-cutout.png";
        files.put(key, new BackendServer.Raw("image/png", png.toByteArray()));
        return obj("cutout_s3_url", r.base() + "/uploads/" + key);
    }
}
