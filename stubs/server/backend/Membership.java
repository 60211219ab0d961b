/*
 * Stands in for the backend's membership services: plans, joining, changing, cancelling and renewing
 * a membership with its credits and components, family-plan invites, gift memberships and the
 * cancellation-flow parameters. Joining or upgrading needs a payment method the user added through
 * a payment provider; a recurring membership renews on the card it keeps, and is past due when
 * that card cannot pay.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Membership {
    private final BackendServer server;
    private final JsonObject data = load("membership.json").getAsJsonObject();
    /** Family-plan invites (SharedSubscriptions). */
    private final List<JsonObject> invites = new ArrayList<>();
    private final Map<String, Account> owners = new HashMap<>();
    /** The failed renewal of each past-due membership (PastDueSubscription). */
    private final Map<String, JsonObject> failures = new HashMap<>();

    Membership(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("GET", "/plans", r -> {
            List<String> handles = r.q("handles") == null || r.q("handles").isBlank() ? null : Arrays.asList(r.q("handles").split(","));
            Account a = r.userOrNull();
            JsonObject sub = a == null ? null : current(a);
            JsonArray out = new JsonArray();
            for (JsonObject plan : objects(data.getAsJsonArray("plans"))) {
                if (handles != null && !handles.contains(s(plan, "handle"))) continue;
                JsonObject copy = withChangeCosts(plan, sub);
                int price = price(plan, r.q("stripePromoCode"));
                if (price != i(plan, "monetaryCost")) {
                    copy.addProperty("originalCost", i(plan, "monetaryCost"));
                    copy.addProperty("discountText", Math.round(100 - price * 100.0 / i(plan, "monetaryCost")) + "% off");
                }
                copy.addProperty("monetaryCost", price);
                copy.addProperty("monetaryTax", server.shop.tax(price));
                out.add(copy);
            }
            return obj("plans", out);
        });
        server.on("GET", "/subscription/basic", r -> {
            Account a = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject sub : all(a)) {
                out.add(obj("subscriptionId", s(sub, "subscriptionId"), "externalSubscriptionId", s(sub, "externalSubscriptionId"),
                        "userId", s(sub, "userId"), "planId", s(sub, "planId"), "planHandle", s(plan(s(sub, "planId")), "handle"),
                        "status", s(sub, "status"), "stripeSubscriptionId", s(sub, "stripeSubscriptionId"),
                        "isPaymentFailed", b(sub, "isPaymentFailed")));
            }
            return obj("subscriptions", out);
        });
        server.on("GET", "/subscription/{id}/payment-failure", r -> {
            JsonObject sub = own(r.user(), r.p("id"));
            runs(sub);
            if (!b(sub, "isPaymentFailed")) throw new ApiError(404, 0, "No failed payment");
            return obj("paymentFailure", failures.get(s(sub, "subscriptionId")));
        });
        server.on("GET", "/components", r -> obj("components", components(r.user())));
        server.on("POST", "/subscription/subscribe", this::join);
        server.on("POST", "/subscription/{id}/change-plan/estimate", r -> {
            Account a = r.user();
            JsonObject sub = running(own(a, r.p("id")));
            return obj("changePlanCosts", changeCosts(sub, target(r.json())));
        });
        server.on("POST", "/subscription/{id}/change-plan", this::change);
        server.on("PUT", "/subscription/{id}/payment/method", r -> {
            Account a = r.user();
            JsonObject sub = own(a, r.p("id"));
            runs(sub);
            String methodId = s(r.json(), "paymentMethodId");
            server.shop.method(a, methodId, 404);
            // A past-due membership is charged at once on the new card.
            if ("past_due".equals(s(sub, "status")) && !renew(sub, methodId)) {
                JsonObject failure = o(failures.get(s(sub, "subscriptionId")), "paymentMethodFailure");
                throw new ApiError(402, obj("code", 0, "message", s(failure, "message"), "paymentMethodError", failure));
            }
            JsonObject next = o(sub, "nextPayment") == null ? new JsonObject() : o(sub, "nextPayment");
            next.addProperty("paymentMethodId", methodId);
            sub.add("nextPayment", next);
            return response(a, sub);
        });
        server.on("GET", "/churnkey/auth-hash", r -> {
            Account a = r.user();
            JsonObject sub = current(a);
            if (sub == null) throw new ApiError(404, 0, "No membership to cancel");
            String customer = "cus_" + a.userId.replace("-", "").substring(0, 14);
            return obj("churnkeyAutoHash", hmac(customer), "extCustId", customer, "extSubId", s(sub, "subscriptionId"),
                    "tnChurnkeyPreCancelPageURL", r.base() + "/churnkey/pre-cancel");
        });
        server.on("GET", "/subscription", r -> legacyList(r.user()));
        server.on("POST", "/subscription/{id}/unsubscribe", r -> {
            Account a = r.user();
            JsonObject sub = running(own(a, r.p("id")));
            sub.addProperty("status", "cancelled");
            sub.addProperty("cancelAtPeriodEnd", true);
            sub.addProperty("recurring", false);
            sub.add("nextPayment", null);
            sub.addProperty("updatedAt", now());
            return obj("subscription", json(sub));
        });
        server.on("POST", "/subscription/{id}/renew", r -> {
            Account a = r.user();
            JsonObject sub = running(own(a, r.p("id")));
            sub.addProperty("status", "active");
            sub.addProperty("cancelAtPeriodEnd", false);
            sub.addProperty("recurring", b(plan(s(sub, "planId")), "recurring"));
            sub.addProperty("updatedAt", now());
            return response(a, sub);
        });

        server.on("GET", "/subscription/invite", r -> {
            Account a = r.user();
            for (JsonObject invite : invites) {
                if ("invited".equals(s(invite, "status")) && s(invite, "email").equalsIgnoreCase(a.email())) {
                    JsonObject master = subscription(s(invite, "masterSubscriptionId"));
                    Account owner = owners.get(s(master, "subscriptionId"));
                    return obj("sharedSubscription", invite, "masterSubscription", json(master),
                            "masterUser", obj("userId", owner.userId, "firstName", s(owner.profile, "firstName"),
                                    "lastName", s(owner.profile, "lastName"), "email", owner.email(), "countryId", owner.countryId(),
                                    "serialId", Math.abs(owner.userId.hashCode()), "updatedAt", now()));
                }
            }
            throw new ApiError(404, 0, "No invite");
        });
        server.on("POST", "/subscription/invite/{inviteId}/accept", r -> {
            Account a = r.user();
            JsonObject invite = invite(r.p("inviteId"));
            if (!"invited".equals(s(invite, "status")) || !s(invite, "email").equalsIgnoreCase(a.email())) {
                throw new ApiError(404, 0, "No such invite for this account");
            }
            if (memberOf(a) != null) throw new ApiError(422, 2, "Already a member");
            running(subscription(s(invite, "masterSubscriptionId")));
            invite.addProperty("status", "accepted");
            invite.addProperty("userId", a.userId);
            invite.addProperty("acceptedAt", now());
            invite.addProperty("updatedAt", now());
            return legacyList(a);
        });
        server.on("POST", "/subscription/{id}/invite", this::sendInvite);
        server.on("POST", "/subscription/{id}/invite/{inviteId}/{action}", r -> {
            Account a = r.user();
            own(a, r.p("id"));
            JsonObject invite = invite(r.p("inviteId"));
            if (!r.p("id").equals(s(invite, "masterSubscriptionId"))) throw new ApiError(404, 0, "No such invite");
            String status = s(invite, "status");
            switch (r.p("action")) {
                case "cancel" -> {
                    if (!"invited".equals(status)) throw new ApiError(422, 0, "Only an open invite can be cancelled");
                    invite.addProperty("status", "cancelled");
                    invite.addProperty("cancelledAt", now());
                }
                case "remove" -> {
                    if (!"accepted".equals(status)) throw new ApiError(422, 0, "Only a member can be removed");
                    invite.addProperty("status", "removed");
                    invite.addProperty("removedAt", now());
                }
                case "resend" -> {
                    if (!"invited".equals(status)) throw new ApiError(422, 0, "Only an open invite can be resent");
                    invite.addProperty("invitedAt", now());
                }
                default -> throw new ApiError(404, 0, "No such invite action");
            }
            invite.addProperty("updatedAt", now());
            return legacyList(a);
        });

        server.on("GET", "/addonproduct", r -> obj("addonProducts", data.get("addonProducts"), "addonProductSets", data.get("addonProductSets")));
        server.on("POST", "/addonproduct/{id}/order", r -> {
            Account a = r.user();
            JsonObject addon = objects(data.getAsJsonArray("addonProducts")).stream()
                    .filter(x -> s(x, "addonProductId").equals(r.p("id"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, 0, "No such add-on product"));
            JsonObject body = r.json();
            if (blank(s(body, "email")) || !s(body, "email").contains("@")) throw new ApiError(400, 0, "The recipient's email is needed");
            server.shop.charge(a, s(body, "paymentMethodId"), i(addon, "monetaryCost"), "gift membership");
            String code = server.shop.issueGiftCode(addon, s(body, "email"), a.email());
            return obj("addonProducts", data.get("addonProducts"), "addonProductSets", data.get("addonProductSets"), "giftCode", code);
        });
    }

    JsonObject plan(String planId) {
        return objects(data.getAsJsonArray("plans")).stream().filter(p -> s(p, "planId").equals(planId)).findFirst().orElse(null);
    }

    /** The plan's price, less a Stripe coupon promotion (CB_DISCOUNT) when one is given and running. */
    private int price(JsonObject plan, String promoCode) {
        JsonObject promo = server.shop.promotionByCode(promoCode);
        int cost = i(plan, "monetaryCost");
        if (promo == null || !"CB_DISCOUNT".equals(s(promo, "type")) || l(promo, "runUntil") != 0 && l(promo, "runUntil") < now()) return cost;
        return cost * (100 - i(o(o(promo, "payload"), "coupon"), "discountPercentage")) / 100;
    }

    private JsonObject subscription(String id) {
        Account owner = owners.get(id);
        return owner == null ? null : owner.subscriptions.stream().filter(x -> s(x, "subscriptionId").equals(id)).findFirst().orElse(null);
    }

    private JsonObject own(Account a, String id) {
        JsonObject sub = subscription(id);
        if (sub == null || owners.get(id) != a) throw new ApiError(404, 0, "No such membership");
        return sub;
    }

    /**
     * A membership ends at validUntil, and until then a cancelled one still counts; an active
     * recurring one renews instead, period by period. A past-due one counts until the user cancels it.
     */
    private JsonObject running(JsonObject sub) {
        if (sub == null) throw new ApiError(404, 0, "No such membership");
        // Renewal happens only when a request looks at the membership, and this loop then charges
        // every missed period back to back, one renewal per pass, until validUntil is in the
        // future or a charge fails and the status leaves active; a real billing service renews
        // each membership on its own schedule at the period's end.
        while ("active".equals(s(sub, "status")) && b(sub, "recurring") && l(sub, "validUntil") <= now()) {
            JsonObject next = o(sub, "nextPayment");
            renew(sub, s(next == null ? o(sub, "lastPayment") : next, "paymentMethodId"));
        }
        if (l(sub, "validUntil") <= now() && !"past_due".equals(s(sub, "status"))) sub.addProperty("status", "expired");
        if ("expired".equals(s(sub, "status"))) throw new ApiError(422, 0, "This membership has ended");
        return sub;
    }

    /**
     * Charges the next period (of the plan a downgrade scheduled, if any) on the given card and
     * grants its credits; when the charge fails the membership is past due, and the failure is kept.
     */
    private boolean renew(JsonObject sub, String methodId) {
        String id = s(sub, "subscriptionId");
        Account a = owners.get(id);
        JsonObject change = o(sub, "scheduledPlanChange");
        JsonObject plan = plan(change == null ? s(sub, "planId") : s(change, "toPlanId"));
        int price = i(plan, "monetaryCost");
        try {
            server.shop.charge(a, methodId, price, "membership renewal");
        } catch (ApiError e) {
            JsonObject failure = o(e.body, "paymentMethodError");
            failures.put(id, obj("planId", s(plan, "planId"), "errorCode", s(failure, "errorCode"), "paymentMethodFailure", failure));
            sub.addProperty("status", "past_due");
            sub.addProperty("isPaymentFailed", true);
            sub.addProperty("updatedAt", now());
            return false;
        }
        long from = l(sub, "validUntil");
        long until = Math.max(from + 86400, Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC)
                .plusMonths(i(plan, "validMonths")).plusDays(i(plan, "validDays")).toEpochSecond());
        failures.remove(id);
        sub.addProperty("planId", s(plan, "planId"));
        sub.add("scheduledPlanChange", null);
        sub.add("lastPayment", obj("amount", price, "paymentMethodId", methodId, "paymentGateway", "stripe",
                "billingDate", now(), "taxAmount", server.shop.tax(price)));
        sub.add("nextPayment", obj("amount", price, "paymentMethodId", methodId, "paymentGateway", "stripe",
                "billingDate", until, "taxAmount", i(plan, "monetaryTax")));
        sub.addProperty("billingCycleStartDate", from);
        sub.addProperty("validFrom", from);
        sub.addProperty("validUntil", until);
        sub.addProperty("status", "active");
        sub.addProperty("isTrialer", false);
        sub.addProperty("isPaymentFailed", false);
        sub.addProperty("updatedAt", now());
        a.credit(i(o(plan, "payload"), "creditAmount"), "subscriptionCredit", id, until);
        return true;
    }

    private boolean runs(JsonObject sub) {
        try {
            running(sub);
            return true;
        } catch (ApiError e) {
            return false;
        }
    }

    JsonObject current(Account a) {
        return a.subscriptions.stream().filter(this::runs).findFirst().orElse(null);
    }

    /** Own membership, or one shared with the account through an accepted family invite. */
    JsonObject memberOf(Account a) {
        JsonObject own = current(a);
        if (own != null) return own;
        for (JsonObject invite : invites) {
            JsonObject master = subscription(s(invite, "masterSubscriptionId"));
            if ("accepted".equals(s(invite, "status")) && a.userId.equals(s(invite, "userId")) && runs(master)) return master;
        }
        return null;
    }

    private List<JsonObject> all(Account a) {
        List<JsonObject> out = new ArrayList<>(a.subscriptions);
        a.subscriptions.forEach(this::runs);
        JsonObject shared = memberOf(a);
        if (shared != null && !out.contains(shared)) out.add(shared);
        return out;
    }

    private JsonArray components(Account a) {
        JsonObject sub = memberOf(a);
        List<String> ids = sub == null ? List.of() : a(plan(s(sub, "planId")), "componentIds").asList().stream().map(e -> e.getAsString()).toList();
        return list(objects(data.getAsJsonArray("components")).stream().filter(c -> ids.contains(s(c, "componentId"))).toList());
    }

    private JsonObject json(JsonObject sub) {
        JsonObject out = sub.deepCopy();
        out.add("sharedSubscriptions", list(invites.stream().filter(x -> s(x, "masterSubscriptionId").equals(s(sub, "subscriptionId"))).toList()));
        return out;
    }

    private JsonObject response(Account a, JsonObject sub) {
        return obj("subscription", json(sub), "subscriptions", list(a.subscriptions.stream().map(this::json).toList()));
    }

    /** TNSubscriptionsResponse: own memberships, those shared with the account, plan groups and components. */
    private JsonObject legacyList(Account a) {
        JsonArray masters = new JsonArray();
        for (JsonObject invite : invites) {
            JsonObject master = subscription(s(invite, "masterSubscriptionId"));
            if ("accepted".equals(s(invite, "status")) && a.userId.equals(s(invite, "userId")) && runs(master)) masters.add(json(master));
        }
        JsonObject failure = a.subscriptions.stream().filter(x -> runs(x) && "past_due".equals(s(x, "status")))
                .map(x -> failures.get(s(x, "subscriptionId"))).findFirst().orElse(null);
        JsonArray groups = new JsonArray();
        for (JsonObject group : objects(data.getAsJsonArray("planGroups"))) {
            JsonObject copy = group.deepCopy();
            copy.add("plans", list(objects(a(group, "plans")).stream().map(p -> withChangeCosts(p, current(a))).toList()));
            groups.add(copy);
        }
        return obj("components", components(a), "paymentFailure", failure, "masterSubscriptions", masters,
                "subscriptions", list(a.subscriptions.stream().map(this::json).toList()),
                "subscription", current(a) == null ? null : json(current(a)),
                "planGroups", groups, "planSets", data.get("planSets"));
    }

    /** A plan as the holder of the given membership sees it: what it renews at, and for any other plan what changing to it costs now. */
    private JsonObject withChangeCosts(JsonObject plan, JsonObject sub) {
        JsonObject copy = plan.deepCopy();
        o(copy, "payload").addProperty("renewalPlanPrice", i(plan, "monetaryCost"));
        if (sub != null && !s(plan, "planId").equals(s(sub, "planId"))) copy.add("changePlanCosts", list(List.of(changeCosts(sub, plan))));
        return copy;
    }

    /** Starts a membership and grants its credits until it ends; trialDays > 0 makes the first period free. */
    JsonObject grant(Account a, JsonObject plan, String methodId, int paid, int trialDays, boolean gift) {
        if (plan == null) throw new ApiError(404, 0, "No such plan");
        long start = now();
        long until = trialDays > 0 ? start + trialDays * 86400L
                : Instant.ofEpochSecond(start).atZone(ZoneOffset.UTC).plusMonths(i(plan, "validMonths")).plusDays(i(plan, "validDays")).toEpochSecond();
        boolean recurring = b(plan, "recurring") && !gift;
        String id = "sub_" + uuid().replace("-", "").substring(0, 16);
        JsonObject payment = obj("amount", paid, "paymentMethodId", methodId, "paymentGateway", gift ? "gift" : "stripe",
                "billingDate", start, "taxAmount", server.shop.tax(paid));
        JsonObject sub = obj("subscriptionId", id, "externalSubscriptionId", id, "stripeSubscriptionId", gift ? null : id,
                "userId", a.userId, "planId", s(plan, "planId"), "status", "active", "cancelAtPeriodEnd", false,
                "initialPayment", payment, "lastPayment", payment,
                "nextPayment", recurring ? obj("amount", i(plan, "monetaryCost"), "paymentMethodId", methodId, "paymentGateway", "stripe",
                        "billingDate", until, "taxAmount", i(plan, "monetaryTax")) : null,
                "payload", obj("isGift", gift), "currency", a.currency(),
                "recurrence", obj("count", 0, "months", i(plan, "validMonths"), "days", i(plan, "validDays")),
                "billingCycleStartDate", start, "validFrom", start, "validUntil", until, "createdAt", start, "updatedAt", start,
                "isTrialer", trialDays > 0, "sinceTrialExpire", 0, "recurring", recurring, "isPaymentFailed", false);
        a.subscriptions.add(0, sub);
        owners.put(id, a);
        a.credit(i(o(plan, "payload"), "creditAmount"), "subscriptionCredit", id, until);
        return sub;
    }

    private Object join(Req r) {
        Account a = r.user();
        JsonObject body = r.json();
        JsonObject plan = plan(s(body, "planId"));
        if (plan == null) throw new ApiError(404, 0, "No such plan");
        if (memberOf(a) != null) throw new ApiError(409, 0, "Already a member");
        int price = price(plan, s(body, "stripePromoCode"));
        int trial = i(o(plan, "payload"), "trialDays");
        String methodId = s(body, "paymentMethodId");
        // A recurring plan keeps the card for its renewals, so it needs one even when nothing is due now.
        if (b(plan, "recurring")) server.shop.method(a, methodId, 402);
        int paid = trial > 0 ? 0 : price;
        server.shop.charge(a, methodId, paid, "membership");
        return response(a, grant(a, plan, methodId, paid, trial, false));
    }

    private JsonObject target(JsonObject body) {
        JsonObject next = plan(s(body, "nextPlanId", s(body, "planId")));
        if (next == null) throw new ApiError(404, 0, "No such plan");
        return next;
    }

    /**
     * An upgrade costs the price difference for what is left of the period; to a plan of another length it starts a new
     * period at once, less what is left of the old one. A downgrade waits for the period's end.
     */
    private JsonObject changeCosts(JsonObject sub, JsonObject next) {
        JsonObject current = plan(s(sub, "planId"));
        if (s(next, "planId").equals(s(current, "planId"))) throw new ApiError(422, 0, "That is the current plan");
        int diff = i(next, "monetaryCost") - i(current, "monetaryCost");
        boolean down = diff < 0;
        double left = Math.max(0, l(sub, "validUntil") - now()) / (double) Math.max(1, l(sub, "validUntil") - l(sub, "validFrom"));
        int cost = down ? 0 : (int) Math.round(newPeriod(current, next) ? i(next, "monetaryCost") - i(current, "monetaryCost") * left : diff * left);
        int reward = down ? 0 : Math.max(0, i(o(next, "payload"), "creditAmount") - i(o(current, "payload"), "creditAmount"));
        return obj("subscriptionId", s(sub, "subscriptionId"), "monetaryCost", cost, "monetaryTax", server.shop.tax(cost),
                "originalChangePlanCost", Math.max(0, diff), "rewards", obj("creditAmount", reward, "creditExpiry", obj("months", i(next, "validMonths"))),
                "payload", obj("isDowngrade", down, "priority", 0));
    }

    private static boolean newPeriod(JsonObject from, JsonObject to) {
        return i(from, "validMonths") != i(to, "validMonths") || i(from, "validDays") != i(to, "validDays");
    }

    private Object change(Req r) {
        Account a = r.user();
        JsonObject sub = running(own(a, r.p("id")));
        JsonObject next = target(r.json());
        JsonObject costs = changeCosts(sub, next);
        String methodId = s(r.json(), "paymentMethodId");
        if (b(o(costs, "payload"), "isDowngrade")) {
            sub.add("scheduledPlanChange", obj("fromPlanId", s(sub, "planId"), "toPlanId", s(next, "planId"),
                    "scheduledPayment", obj("amount", i(next, "monetaryCost"), "paymentMethodId", methodId, "billingDate", l(sub, "validUntil"),
                            "taxAmount", i(next, "monetaryTax"))));
        } else {
            String paymentId = server.shop.charge(a, methodId, i(costs, "monetaryCost"), "membership upgrade");
            boolean restart = newPeriod(plan(s(sub, "planId")), next);
            sub.addProperty("planId", s(next, "planId"));
            sub.add("scheduledPlanChange", null);
            if (paymentId != null) {
                sub.add("lastPayment", obj("amount", i(costs, "monetaryCost"), "paymentMethodId", methodId, "paymentGateway", "stripe",
                        "billingDate", now(), "taxAmount", i(costs, "monetaryTax")));
            }
            if (restart) {
                long start = now();
                sub.addProperty("billingCycleStartDate", start);
                sub.addProperty("validFrom", start);
                sub.addProperty("validUntil", Instant.ofEpochSecond(start).atZone(ZoneOffset.UTC)
                        .plusMonths(i(next, "validMonths")).plusDays(i(next, "validDays")).toEpochSecond());
            }
            // The membership renews at the new plan's price, on the card that paid for the change.
            JsonObject renewal = o(sub, "nextPayment");
            if (renewal != null) {
                sub.add("nextPayment", obj("amount", i(next, "monetaryCost"), "paymentMethodId", blank(methodId) ? s(renewal, "paymentMethodId") : methodId,
                        "paymentGateway", "stripe", "billingDate", l(sub, "validUntil"), "taxAmount", i(next, "monetaryTax")));
            }
            a.credit(i(o(costs, "rewards"), "creditAmount"), "subscriptionCredit", s(sub, "subscriptionId"), l(sub, "validUntil"));
        }
        sub.addProperty("updatedAt", now());
        return response(a, sub);
    }

    private JsonObject invite(String id) {
        return invites.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElseThrow(() -> new ApiError(404, 0, "No such invite"));
    }

    /** 400 with code 1 when the plan's sharing capacity is used, 2 when they are a member, 3 when already invited. */
    private Object sendInvite(Req r) {
        Account a = r.user();
        JsonObject sub = running(own(a, r.p("id")));
        String email = s(r.json(), "email", "").trim().toLowerCase(Locale.ROOT);
        if (!email.contains("@")) throw new ApiError(400, 0, "An email is needed");
        List<JsonObject> open = invites.stream().filter(x -> s(x, "masterSubscriptionId").equals(s(sub, "subscriptionId"))
                && ("invited".equals(s(x, "status")) || "accepted".equals(s(x, "status")))).toList();
        if (open.stream().anyMatch(x -> s(x, "email").equals(email))) throw new ApiError(400, 3, "Already invited");
        Account invitee = server.accounts.byEmail(email);
        if (email.equals(a.email()) || invitee != null && memberOf(invitee) != null) throw new ApiError(400, 2, "Already a member");
        if (open.size() >= i(plan(s(sub, "planId")), "sharingCapacity")) throw new ApiError(400, 1, "No places left on this plan");
        invites.add(obj("id", uuid(), "userId", null, "masterSubscriptionId", s(sub, "subscriptionId"), "status", "invited",
                "email", email, "name", s(r.json(), "name"), "invitedAt", now(), "createdAt", now(), "updatedAt", now()));
        return legacyList(a);
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The hash is keyed with a fixed string written into the code, not with an account's
            // secret key as Churnkey's hashes are, so any caller can work out the same value.
            mac.init(new SecretKeySpec("churnkey-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
