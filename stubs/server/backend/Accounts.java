/*
 * Stands in for the backend's account services: device registration and tokens, config, sign-up and
 * sign-in with a password check, account settings, the address book with its update events,
 * postcode lookup and relationships; and for Loqate's address search (Capture Interactive Find and
 * Retrieve), which the address form's street search calls, over the same postcodes.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Accounts {
    private final BackendServer server;
    /** device token -> ApiDevice */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** user token -> account */
    private final Map<String, Account> sessions = new HashMap<>();
    private final Set<String> loggedOut = new HashSet<>();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> bySocialId = new HashMap<>();
    private final JsonObject config = load("config.json").getAsJsonObject();

    Accounts(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("POST", "/device", this::registerDevice);
        server.on("GET", "/device", r -> deviceJson(r));
        server.on("PATCH", "/device", r -> {
            patch(device(r), r.json());
            device(r).addProperty("updatedAt", now());
            return deviceJson(r);
        });
        server.on("GET", "/config", r -> {
            JsonObject c = config.deepCopy();
            c.addProperty("serverTime", now());
            return obj("config", c);
        });

        server.on("POST", "/user/signup", this::signUp);
        server.on("POST", "/user/login", this::signIn);
        server.on("GET", "/user/auth/{email}", r -> authInfo(byEmail.get(r.p("email").toLowerCase(Locale.ROOT))));
        server.on("GET", "/user/auth/social/{socialId}", r -> authInfo(bySocialId.get(r.p("socialId"))));
        server.on("POST", "/user/logout", r -> {
            String token = r.header("Authorization");
            if (!blank(token) && sessions.remove(token) != null) loggedOut.add(token);
            return null;
        });
        server.on("GET", "/user", r -> userResponse(r.user()));
        server.on("PATCH", "/user", this::updateUser);
        server.on("PUT", "/user/email", this::changeEmail);
        server.on("PUT", "/user/password", this::changePassword);
        server.on("POST", "/user/reset-password", r -> {
            Account a = byEmail.get(s(r.json(), "email", "").toLowerCase(Locale.ROOT));
            if (a == null) throw new ApiError(404, 0, "No account uses that email");
            a.passwordResetRequestedAt = now();
            return null;
        });
        server.on("GET", "/user/fact", r -> obj("userfacts", facts(r.user())));
        server.on("GET", "/user/permission", r -> obj("permissions", r.user().permissions));
        server.on("POST", "/user/permission", r -> {
            Account a = r.user();
            JsonObject given = o(r.json(), "permissions");
            if (given != null) given.entrySet().forEach(e -> a.permissions.add(e.getKey(), e.getValue()));
            return obj("permissions", a.permissions);
        });
        server.on("GET", "/user/account", r -> obj("account", r.user().accountJson()));
        server.on("GET", "/user/account/removable", r -> {
            boolean renewing = server.membership.current(r.user()) != null && b(server.membership.current(r.user()), "recurring");
            return obj("removable", !renewing, "message",
                    renewing ? "Cancel your membership before deleting your account" : "");
        });
        server.on("POST", "/user/remove", r -> {
            Account a = r.user();
            a.deleted = true;
            byEmail.remove(a.email());
            bySocialId.values().remove(a);
            return null;
        });

        server.on("GET", "/address", r -> {
            Account a = r.user();
            if ("false".equals(r.q("allowEmpty")) && a.addresses.isEmpty()) throw new ApiError(404, 0, "No addresses");
            return obj("addresses", list(a.addresses.values()));
        });
        server.on("GET", "/address-event", r -> {
            long from = Long.parseLong(r.q("fromTime") == null ? "0" : r.q("fromTime"));
            // A device gets the other devices' changes, not the ones it made itself.
            return obj("events", list(r.user().addressEvents.stream().filter(e -> l(e, "eventTime") >= from && !Objects.equals(s(e, "deviceToken"), r.header("Device-Token"))).toList()));
        });
        server.on("POST", "/address", r -> obj("address", saveAddress(r.user(), null, r.json(), r.header("Device-Token"))));
        server.on("PATCH", "/address/{addressId}", r -> obj("address", patchAddress(r.user(), address(r.user(), r.p("addressId")), r.json(), r.header("Device-Token"))));
        server.on("DELETE", "/address/{addressId}", r -> {
            Account a = r.user();
            JsonObject addr = address(a, r.p("addressId"));
            a.addresses.remove(s(addr, "addressId"));
            a.addressEvents.add(obj("eventTime", now(), "event", "removed", "addressId", s(addr, "addressId"), "deviceToken", r.header("Device-Token")));
            return obj("address", addr);
        });
        server.on("PUT", "/address/{addressId}/event/{eventId}", r -> {
            Account a = r.user();
            JsonObject addr = address(a, r.p("addressId"));
            for (JsonObject event : objects(a(addr, "recipientEvents"))) {
                if (r.p("eventId").equals(s(event, "eventId"))) {
                    event.addProperty("status", s(r.json(), "status"));
                    touch(a, addr, "updated", r.header("Device-Token"));
                    return obj("event", event);
                }
            }
            throw new ApiError(404, 0, "No such event");
        });
        server.on("POST", "/user/address", r -> {
            Account a = r.user();
            JsonObject home = home(a);
            JsonObject body = r.json().deepCopy();
            body.addProperty("type", "home");
            return obj("address", saveAddress(a, home == null ? null : s(home, "addressId"), body, r.header("Device-Token")));
        });
        server.on("PATCH", "/user/address", r -> {
            Account a = r.user();
            JsonObject home = home(a);
            if (home == null) throw new ApiError(404, 0, "No home address");
            return obj("address", patchAddress(a, home, r.json(), r.header("Device-Token")));
        });
        server.on("POST", "/address-lookup", r -> {
            JsonObject body = r.json();
            String postCode = s(body, "postCode", "").replace(" ", "").toUpperCase(Locale.ROOT);
            for (JsonObject entry : objects(server.catalog.content("postcodes"))) {
                if (i(entry, "countryId") == i(body, "countryId")
                        && s(entry, "postCode").replace(" ", "").equalsIgnoreCase(postCode)) {
                    JsonArray found = new JsonArray();
                    for (JsonObject line : objects(a(entry, "addresses"))) {
                        JsonObject addr = line.deepCopy();
                        addr.addProperty("postCode", s(entry, "postCode"));
                        addr.addProperty("countryId", i(entry, "countryId"));
                        found.add(addr);
                    }
                    return obj("addresses", found);
                }
            }
            throw new ApiError(404, 0, "No addresses for that postcode");
        });
        // Loqate: text that starts a postcode finds the postcode as a container of its addresses (its Id is the Container
        // of the next Find); other text finds the addresses whose words hold it; Retrieve gives an address's fields.
        server.on("GET", "/Capture/Interactive/Find/v1.10/json3.ws", r -> {
            // No Key parameter is read here, so every request gets results, unlike Loqate, which
            // answers a missing or unknown key with an error item.
            String text = String.valueOf(r.q("Text")).trim().toLowerCase(Locale.ROOT), container = r.q("Container");
            JsonArray items = new JsonArray();
            for (JsonObject entry : objects(server.catalog.content("postcodes"))) {
                // Countries is compared whole against a single country code here, so a
                // comma-separated list such as GB,IE matches nothing, while Loqate accepts such a
                // list.
                if (!blank(r.q("Countries")) && !r.q("Countries").equalsIgnoreCase(s(entry, "countryCode"))) continue;
                String id = s(entry, "countryCode") + "|" + s(entry, "postCode");
                List<JsonObject> lines = objects(a(entry, "addresses"));
                if (blank(container) && !text.isEmpty()
                        && s(entry, "postCode").toLowerCase(Locale.ROOT).replace(" ", "").startsWith(text.replace(" ", ""))) {
                    // Highlight is always empty here, whereas Loqate fills it with the character
                    // ranges of Text and Description that matched the search.
                    items.add(obj("Id", id, "Type", "Postcode", "Text", s(entry, "postCode"), "Highlight", "",
                            "Description", s(lines.get(0), "town") + " - " + lines.size() + " Addresses"));
                    continue;
                }
                for (int n = 0; n < lines.size(); n++) {
                    JsonObject line = lines.get(n);
                    String words = String.join(" ", s(line, "line1"), s(line, "line2"), s(line, "town")).toLowerCase(Locale.ROOT);
                    if (blank(container) ? !text.isEmpty() && words.contains(text) : container.equals(id)) {
                        items.add(obj("Id", id + "|" + n, "Type", "Address", "Text", s(line, "line1"), "Highlight", "",
                                "Description", s(line, "town") + ", " + s(entry, "postCode")));
                    }
                }
            }
            return obj("Items", items);
        });
        server.on("GET", "/Capture/Interactive/Retrieve/v1.00/json3.ws", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject entry : objects(server.catalog.content("postcodes"))) {
                List<JsonObject> lines = objects(a(entry, "addresses"));
                for (int n = 0; n < lines.size(); n++) {
                    if (!(s(entry, "countryCode") + "|" + s(entry, "postCode") + "|" + n).equals(r.q("Id"))) continue;
                    // Type is always Residential and ProvinceCode always empty here, whatever the
                    // address, whereas Loqate sets both from the address it retrieves.
                    items.add(obj("Id", r.q("Id"), "Type", "Residential", "Line1", s(lines.get(n), "line1"),
                            "Line2", s(lines.get(n), "line2"), "City", s(lines.get(n), "town"),
                            "ProvinceName", s(lines.get(n), "countyState"), "ProvinceCode", "",
                            "PostalCode", s(entry, "postCode"), "CountryIso2", s(entry, "countryCode")));
                }
            }
            return obj("Items", items);
        });

        server.on("GET", "/content/relationship", r -> relationships(r.userOrNull()));
        server.on("POST", "/content/relationship", r -> {
            Account a = r.user();
            JsonObject body = r.json();
            String categoryId = s(body, "relationshipCategoryId");
            boolean known = objects(server.catalog.content("relationshipCategories")).stream()
                    .anyMatch(c -> s(c, "id").equals(categoryId));
            if (!known) throw new ApiError(404, 0, "No such relationship category");
            // the app sends title, icon, bgColor and isCustom in the payload and reads the weight from it: custom ones come last
            JsonObject payload = o(body, "payload");
            payload.addProperty("weight", 100 + a.relationships.size());
            JsonObject rel = obj("id", uuid(), "handle", s(body, "handle"), "payload", payload);
            a.relationships.add(obj("categoryId", categoryId, "relationship", rel));
            return obj("userId", a.userId, "relationshipCategoryId", categoryId, "relationship", rel);
        });
        server.on("DELETE", "/content/relationship/{id}", r -> {
            Account a = r.user();
            if (!a.relationships.removeIf(c -> s(o(c, "relationship"), "id").equals(r.p("id")))) {
                throw new ApiError(404, 0, "No such custom relationship");
            }
            return null;
        });
    }

    // ---- devices and tokens ----

    private Object registerDevice(Req r) {
        JsonObject device = r.json().deepCopy();
        String token = uuid();
        device.addProperty("deviceId", uuid());
        device.addProperty("createdAt", now());
        device.addProperty("updatedAt", now());
        devices.put(token, device);
        return obj("token", token, "device", device);
    }

    private JsonObject device(Req r) {
        JsonObject device = devices.get(r.header("Device-Token"));
        if (device == null) throw new ApiError(404, 0, "No device registered");
        return device;
    }

    private JsonObject deviceJson(Req r) {
        return obj("token", r.header("Device-Token"), "device", device(r));
    }

    /** A device token this server never issued gets 401/2, which makes the app register again. */
    void checkDevice(Req r) {
        String token = r.header("Device-Token");
        if (!blank(token) && !devices.containsKey(token)) throw new ApiError(401, 2, "Unknown device token");
    }

    /**
     * 401/3 only for a user token this server never issued and 401/4 only for a deleted account:
     * the app logs out and restarts on those. A token ended by logout counts as no sign-in.
     */
    Account userOrNull(Req r) {
        String token = r.header("Authorization");
        if (blank(token)) return null;
        Account a = sessions.get(token);
        if (a == null) {
            if (loggedOut.contains(token)) return null;
            throw new ApiError(401, 3, "Unknown user token");
        }
        if (a.deleted) throw new ApiError(401, 4, "This account was deleted");
        return a;
    }

    private String session(Account a) {
        String token = uuid();
        sessions.put(token, a);
        return token;
    }

    // ---- sign-up and sign-in ----

    private Object signUp(Req r) {
        JsonObject body = r.json();
        String email = s(body, "email", "").trim().toLowerCase(Locale.ROOT);
        String platform = s(body, "socialPlatform", "");
        String socialId = s(o(body, "socialData"), "socialId");
        if (email.isEmpty() || !email.contains("@")) throw new ApiError(400, 0, "A valid email is needed");
        if (platform.isEmpty() && s(body, "password", "").length() < 6) {
            throw new ApiError(400, 0, "The password needs at least 6 characters");
        }
        if (!platform.isEmpty() && (blank(socialId) || blank(s(o(body, "socialData"), "socialAccessToken")))) {
            throw new ApiError(400, 0, "Social sign-up needs the social id and token");
        }
        if (byEmail.containsKey(email) || (socialId != null && bySocialId.containsKey(socialId))) {
            throw new ApiError(409, 0, "An account already uses that email");
        }
        Account a = new Account();
        JsonObject p = a.profile;
        p.addProperty("userId", a.userId);
        p.addProperty("email", email);
        for (String k : new String[]{"firstName", "lastName", "language"}) p.addProperty(k, s(body, k));
        p.addProperty("countryId", i(body, "countryId") == 0 ? 1 : i(body, "countryId"));
        if (o(body, "billingAddress") != null) p.add("billingAddress", o(body, "billingAddress").deepCopy());
        p.addProperty("socialPlatform", platform);
        if (socialId != null) p.add("socialData", obj("socialId", socialId));
        p.addProperty("status", "active");
        p.addProperty("createdAt", a.createdAt);
        p.addProperty("updatedAt", a.createdAt);
        p.add("settings", obj("newsletterEnabled", false, "postageNotificationEnabled", true));
        if (platform.isEmpty()) a.setPassword(s(body, "password"));
        byEmail.put(email, a);
        if (socialId != null) bySocialId.put(socialId, a);
        return obj("token", session(a), "user", p);
    }

    /** 404 unknown account, 422/1 wrong password, 422/2 an account of another sign-in kind. */
    private Object signIn(Req r) {
        JsonObject body = r.json();
        String email = s(body, "email", "").trim().toLowerCase(Locale.ROOT);
        String platform = s(body, "socialPlatform", "");
        Account a;
        if (platform.isEmpty()) {
            a = byEmail.get(email);
            if (a == null) throw new ApiError(404, 0, "No account uses that email");
            if (!s(a.profile, "socialPlatform", "").isEmpty()) throw new ApiError(422, 2, "This account signs in with " + s(a.profile, "socialPlatform"));
            if (!a.passwordMatches(s(body, "password"))) throw new ApiError(422, 1, "Wrong password");
        } else {
            String socialId = s(o(body, "socialData"), "socialId");
            if (blank(s(o(body, "socialData"), "socialAccessToken"))) throw new ApiError(400, 0, "Social sign-in needs a token");
            a = socialId == null ? null : bySocialId.get(socialId);
            if (a == null) {
                if (byEmail.containsKey(email)) throw new ApiError(422, 2, "This account signs in another way");
                throw new ApiError(404, 0, "No account for that social id");
            }
            if (!platform.equals(s(a.profile, "socialPlatform"))) throw new ApiError(422, 2, "This account signs in another way");
        }
        return obj("token", session(a), "user", a.profile);
    }

    private Object authInfo(Account a) {
        if (a == null || a.deleted) throw new ApiError(404, 0, "No such user");
        return obj("socialPlatform", s(a.profile, "socialPlatform", ""), "socialData", new JsonObject(),
                "userStatus", s(a.profile, "status"));
    }

    private JsonObject userResponse(Account a) {
        return obj("user", a.profile, "account", a.accountJson());
    }

    private Object updateUser(Req r) {
        Account a = r.user();
        for (JsonObject op : objects(a(r.json(), "operations"))) {
            String path = s(op, "path");
            if (path.startsWith("/email") || path.startsWith("/password") || path.startsWith("/userId")) {
                throw new ApiError(400, 0, path + " cannot be patched");
            }
        }
        patch(a.profile, r.json());
        a.profile.addProperty("updatedAt", now());
        return userResponse(a);
    }

    private Object changeEmail(Req r) {
        Account a = r.user();
        String email = s(r.json(), "email", "").trim().toLowerCase(Locale.ROOT);
        if (!a.passwordMatches(s(r.json(), "password"))) throw new ApiError(422, 1, "Wrong password");
        if (!email.contains("@")) throw new ApiError(400, 0, "A valid email is needed");
        Account other = byEmail.get(email);
        if (other != null && other != a) throw new ApiError(409, 0, "That email is in use");
        byEmail.remove(a.email());
        byEmail.put(email, a);
        a.profile.addProperty("email", email);
        return userResponse(a);
    }

    private Object changePassword(Req r) {
        Account a = r.user();
        if (!a.passwordMatches(s(r.json(), "currentPassword"))) throw new ApiError(422, 1, "Wrong password");
        String next = s(r.json(), "newPassword", "");
        if (next.length() < 6) throw new ApiError(400, 0, "The password needs at least 6 characters");
        a.setPassword(next);
        return userResponse(a);
    }

    /** Counts from the account's orders; cancelled shipments do not count. */
    private JsonObject facts(Account a) {
        int postcards = 0, giftcards = 0;
        Map<String, JsonObject> byAddress = new LinkedHashMap<>();
        for (JsonObject order : a.orders) {
            for (JsonObject shipment : objects(a(order, "shipments"))) {
                if ("Cancelled".equals(s(shipment, "processStatus"))) continue;
                String addressId = s(o(shipment, "address"), "addressId", "");
                JsonObject fact = byAddress.computeIfAbsent(addressId, id -> obj("addressId", id, "lastOrderAt", 0,
                        "totalPostcards", 0, "totalGiftcards", 0));
                fact.addProperty("lastOrderAt", Math.max(l(fact, "lastOrderAt"), l(order, "createdAt")));
                for (JsonObject product : objects(a(shipment, "orderedProducts"))) {
                    String key = "PC".equals(s(o(product, "product"), "renderType")) ? "totalPostcards" : "totalGiftcards";
                    fact.addProperty(key, i(fact, key) + 1);
                    if (key.equals("totalPostcards")) postcards++;
                    else giftcards++;
                }
            }
        }
        return obj("totalPostcards", postcards, "totalGiftcards", giftcards, "totalOrders", a.orders.size(),
                "createdAt", Instant.ofEpochSecond(a.createdAt).toString(), "addressFacts", list(byAddress.values()));
    }

    // ---- address book ----

    private JsonObject address(Account a, String id) {
        JsonObject addr = a.addresses.get(id);
        if (addr == null) throw new ApiError(404, 0, "No such address");
        return addr;
    }

    private JsonObject home(Account a) {
        return a.addresses.values().stream().filter(x -> "home".equals(s(x, "type"))).findFirst().orElse(null);
    }

    Account byEmail(String email) {
        return byEmail.get(email);
    }

    JsonObject addressById(Account a, String id) {
        return id == null ? null : a.addresses.get(id);
    }

    private JsonObject saveAddress(Account a, String existingId, JsonObject body, String deviceToken) {
        // A contact kept only for its reminders has no postal lines, and so needs no country.
        boolean postal = List.of("line1", "line2", "line3", "town", "postCode").stream().anyMatch(k -> !blank(s(body, k)));
        if (postal && i(body, "countryId") <= 0) throw new ApiError(422, 0, "The address needs a country");
        JsonObject addr = body.deepCopy();
        String id = existingId == null ? uuid() : existingId;
        addr.addProperty("addressId", id);
        addr.addProperty("createdAt", existingId == null ? now() : l(a.addresses.get(id), "createdAt"));
        a.addresses.put(id, addr);
        touch(a, addr, existingId == null ? "created" : "updated", deviceToken);
        return addr;
    }

    private JsonObject patchAddress(Account a, JsonObject addr, JsonObject body, String deviceToken) {
        String id = s(addr, "addressId");
        patch(addr, body);
        addr.addProperty("addressId", id);
        touch(a, addr, "updated", deviceToken);
        return addr;
    }

    /** Gives new recipient events their ids, stamps the address and records the update event with the device that made it. */
    private void touch(Account a, JsonObject addr, String event, String deviceToken) {
        for (JsonObject e : objects(a(addr, "recipientEvents"))) {
            if (blank(s(e, "eventId"))) e.addProperty("eventId", uuid());
            if (blank(s(e, "status"))) e.addProperty("status", "active");
        }
        addr.addProperty("updatedAt", now());
        a.addressEvents.add(obj("eventTime", now(), "event", event, "addressId", s(addr, "addressId"), "address", addr.deepCopy(), "deviceToken", deviceToken));
    }

    private Object relationships(Account a) {
        JsonArray categories = server.catalog.content("relationshipCategories").deepCopy();
        if (a != null) {
            for (JsonElement c : categories) {
                JsonObject category = c.getAsJsonObject();
                if (!category.has("relationships")) category.add("relationships", new JsonArray());
                for (JsonObject custom : a.relationships) {
                    if (s(custom, "categoryId").equals(s(category, "id"))) a(category, "relationships").add(o(custom, "relationship"));
                }
            }
        }
        return obj("relationshipCategories", categories);
    }
}
