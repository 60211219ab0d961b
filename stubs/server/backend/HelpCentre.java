/*
 * Stands in for the support desk the app calls (Freshdesk's API v2 at its own paths, which the app's
 * third-party client sends here when the backend setting is on): help-centre folders and articles
 * from a data file, article search, and support tickets, which are kept and can be listed by email.
 * Every call needs the desk's Basic authorisation, as the real one does.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class HelpCentre {
    private final BackendServer server;
    private final JsonObject data = load("helpcentre.json").getAsJsonObject();
    private final List<JsonObject> tickets = new ArrayList<>();

    HelpCentre(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("GET", "/api/v2/solutions/categories/{categoryId}/folders", r -> {
            signedIn(r);
            JsonArray out = new JsonArray();
            for (JsonObject f : objects(data.getAsJsonArray("folders"))) {
                if (!s(f, "categoryId").equals(r.p("categoryId"))) continue;
                out.add(obj("id", l(f, "id"), "name", s(f, "name"), "description", s(f, "description"),
                        "articles_count", articles(l(f, "id")).size(), "visibility", 1, "icon_url", null,
                        "platforms", List.of(), "tags", List.of(), "created_at", s(f, "created_at"), "updated_at", s(f, "updated_at")));
            }
            return out;
        });
        server.on("GET", "/api/v2/solutions/folders/{folderId}/articles", r -> {
            signedIn(r);
            JsonObject folder = folder(Long.parseLong(r.p("folderId")));
            if (folder == null) throw new ApiError(404, 0, "No such folder");
            return list(articles(l(folder, "id")).stream().map(this::article).toList());
        });
        server.on("GET", "/api/v2/search/solutions", r -> {
            signedIn(r);
            String term = r.q("term") == null ? "" : r.q("term").trim().toLowerCase(Locale.ROOT);
            if (term.isEmpty()) return new JsonArray();
            return list(objects(data.getAsJsonArray("articles")).stream()
                    .filter(x -> (s(x, "title") + " " + s(x, "description_text")).toLowerCase(Locale.ROOT).contains(term))
                    .map(this::article).toList());
        });
        server.on("POST", "/api/v2/tickets", r -> {
            signedIn(r);
            JsonObject body = r.json();
            JsonArray errors = new JsonArray();
            if (blank(s(body, "email")) || !s(body, "email").contains("@")) {
                errors.add(obj("field", "email", "message", "It should be a valid email address", "code", "invalid_value"));
            }
            if (blank(s(body, "subject"))) errors.add(obj("field", "subject", "message", "It should not be blank", "code", "missing_field"));
            if (!errors.isEmpty()) throw new ApiError(400, obj("description", "Validation failed", "errors", errors));
            String at = Instant.ofEpochSecond(now()).toString();
            JsonObject ticket = body.deepCopy();
            ticket.addProperty("id", tickets.size() + 1);
            ticket.addProperty("description_text", s(body, "description", ""));
            ticket.addProperty("created_at", at);
            ticket.addProperty("updated_at", at);
            tickets.add(ticket);
            return new Reply(201, ticket);
        });
        server.on("GET", "/api/v2/tickets", r -> {
            signedIn(r);
            return list(tickets.stream().filter(t -> r.q("email") == null || s(t, "email").equalsIgnoreCase(r.q("email"))).toList());
        });
    }

    private static void signedIn(Req r) {
        String auth = r.header("Authorization");
        // Any header starting with "Basic " is accepted without checking the credentials in it,
        // unlike Freshdesk, which answers 401 when the API key or password is wrong.
        if (auth == null || !auth.startsWith("Basic ")) throw new ApiError(401, 0, "You have to be logged in to perform this action.");
    }

    private JsonObject folder(long id) {
        return objects(data.getAsJsonArray("folders")).stream().filter(f -> l(f, "id") == id).findFirst().orElse(null);
    }

    private List<JsonObject> articles(long folderId) {
        return objects(data.getAsJsonArray("articles")).stream().filter(x -> l(x, "folderId") == folderId).toList();
    }

    private JsonObject article(JsonObject x) {
        JsonObject folder = folder(l(x, "folderId"));
        return obj("id", l(x, "id"), "title", s(x, "title"), "description", "<p>" + s(x, "description_text") + "</p>",
                "description_text", s(x, "description_text"), "category_id", l(folder, "categoryId"), "folder_id", l(folder, "id"),
                "folder_name", s(folder, "name"), "created_at", s(x, "created_at"), "updated_at", s(x, "updated_at"));
    }
}
