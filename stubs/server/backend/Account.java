/*
 * Stands in for the backend's per-user records: profile and password, permissions, address book,
 * credit ledger, payment methods, orders, promotions and memberships.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Account {
    final String userId = uuid();
    final long createdAt = now();
    /** The ApiUser fields the app reads. */
    final JsonObject profile = new JsonObject();
    String passwordHash;
    boolean deleted;
    long passwordResetRequestedAt;
    final JsonObject permissions = new JsonObject();
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final List<JsonObject> addressEvents = new ArrayList<>();
    final List<JsonObject> relationships = new ArrayList<>();
    final List<JsonObject> creditLogs = new ArrayList<>();
    final Map<String, JsonObject> paymentMethods = new LinkedHashMap<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> orderEvents = new ArrayList<>();
    /** promotionId -> {userPromotionId, userPromotionStatus, userPromotionValidUntil}. */
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final List<JsonObject> subscriptions = new ArrayList<>();

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(String password) {
        passwordHash = hash(userId, password);
    }

    boolean passwordMatches(String password) {
        return passwordHash != null && password != null && passwordHash.equals(hash(userId, password));
    }

    String email() {
        return s(profile, "email");
    }

    int countryId() {
        return i(profile, "countryId");
    }

    /** The currency is fixed by the country the account was opened in. */
    String currency() {
        return switch (i(profile, "countryId")) {
            case 1 -> "GBP";
            case 37 -> "USD";
            default -> "EUR";
        };
    }

    // ---- credit ledger: each grant is a log with what remains of it; debits use the soonest-expiring first ----

    private boolean live(JsonObject log) {
        long exp = l(log, "expiresAt");
        return exp == 0 || exp > now();
    }

    int balance() {
        return creditLogs.stream().filter(this::live).mapToInt(log -> i(log, "remaining")).sum();
    }

    void credit(int credits, String type, String referenceId, long expiresAt) {
        if (credits <= 0) return;
        creditLogs.add(obj("id", creditLogs.size() + 1, "type", type, "referenceId", referenceId,
                "creditted", credits, "remaining", credits, "expiresAt", expiresAt, "createdAt", now(),
                "debits", new ArrayList<>()));
    }

    void debit(int credits, String type, String referenceId) {
        if (credits > balance()) throw new ApiError(402, 0, "Not enough credits");
        List<JsonObject> logs = new ArrayList<>(creditLogs.stream().filter(this::live).toList());
        logs.sort(Comparator.comparingLong(log -> l(log, "expiresAt") == 0 ? Long.MAX_VALUE : l(log, "expiresAt")));
        int left = credits;
        for (JsonObject log : logs) {
            int used = Math.min(left, i(log, "remaining"));
            if (used == 0) continue;
            log.addProperty("remaining", i(log, "remaining") - used);
            a(log, "debits").add(obj("id", a(log, "debits").size() + 1, "creditsUsed", used,
                    "referenceId", referenceId, "type", type, "createdAt", now()));
            left -= used;
            if (left == 0) break;
        }
    }

    JsonObject billingAddress() {
        JsonObject billing = o(profile, "billingAddress");
        return obj("countryId", billing != null && i(billing, "countryId") != 0 ? i(billing, "countryId") : countryId(),
                "countyState", billing == null ? null : s(billing, "countyState"),
                "postCode", billing == null ? "" : s(billing, "postCode", ""));
    }

    /** ApiUserAccount. */
    JsonObject accountJson() {
        return obj("currencyCode", currency(), "creditBalance", balance(), "createdAt", createdAt,
                "updatedAt", now(), "hasLedgerActivity", !creditLogs.isEmpty(), "billingAddress", billingAddress());
    }
}
