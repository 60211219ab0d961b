/*
 * Stands in for the backend's content services and the CMS: products and their options, shipment
 * methods, tags, themes, stickers, illustrations, templates, panels, blocks, gifts, the CMS JSON
 * files and the GraphQL CMS endpoint, all served from the data files under backend/data/, and
 * placeholder images for the asset URLs those files name.
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

final class Catalog {
    private final BackendServer server;
    /** Products, options, shipment methods, bundles, gifts and prices (stock changes per server). */
    private final JsonObject shop = load("catalog.json").getAsJsonObject();
    private final JsonObject content = load("content.json").getAsJsonObject();
    private final JsonObject graphqlData = load("graphql.json").getAsJsonObject();
    private final JsonObject strings = load("cms/android/strings/strings.json").getAsJsonObject();
    /** The hue of each placeholder image, by name: each new name turns the colour wheel by the golden ratio, so that images asked for together differ. */
    private final Map<String, Float> hues = new ConcurrentHashMap<>();
    private final AtomicInteger names = new AtomicInteger();

    Catalog(BackendServer server) {
        this.server = server;
    }

    void routes() {
        server.on("GET", "/contents", r -> obj("productGroups", shop.get("productGroups"), "stamps", shop.get("stamps"),
                "specialPlaces", shop.get("specialPlaces"), "productOptions", shop.get("productOptions")));
        server.on("GET", "/product-group", r -> obj("productGroups", shop.get("productGroups")));
        server.on("GET", "/content/shipment-methods", r -> obj("shipmentMethods", shop.get("shipmentMethods")));
        server.on("GET", "/content/tags", r -> obj("tags", content.get("tags")));
        server.on("GET", "/content/themes", r -> obj("themes", select(r, "themes", "themeId")));
        server.on("GET", "/content/stickers", r -> obj("stickers", select(r, "stickers", "stickerId")));
        server.on("GET", "/content/illustrations", r -> obj("illustrations", select(r, "illustrations", "illustrationId")));
        server.on("GET", "/content/templates", r -> obj("templates", select(r, "templates", "templateId")));
        server.on("GET", "/theme-content/recommended", r -> obj("themes", recommended(r.userOrNull())));
        server.on("GET", "/panel", r -> obj("panels", content.get("panels")));
        server.on("GET", "/block-content", r -> obj("blocks", content.get("blocks")));
        server.on("POST", "/gifts/content", r -> gifts(r.json()));
        server.on("POST", "/gifts/tags", r -> obj("gifts", new JsonArray(), "tags", giftTags()));
        server.on("POST", "/gifts/{giftId}/details", r -> {
            JsonObject gift = objects(shop.getAsJsonArray("gifts")).stream()
                    .filter(g -> s(g, "id").equals(r.p("giftId"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, 0, "No such gift")).deepCopy();
            if (r.q("include-additional-products") != null) {
                Set<String> tags = tagSlugs(gift);
                gift.add("relatedGifts", list(objects(shop.getAsJsonArray("gifts")).stream()
                        .filter(g -> !s(g, "id").equals(s(gift, "id")) && tagSlugs(g).stream().anyMatch(tags::contains)).toList()));
            }
            return obj("gift", gift);
        });
        server.on("POST", "/graphql", r -> graphql(s(r.json(), "query")));
    }

    JsonArray content(String kind) {
        return content.getAsJsonArray(kind);
    }

    JsonObject pricing() {
        return shop.getAsJsonObject("pricing");
    }

    JsonArray shipmentMethods() {
        return shop.getAsJsonArray("shipmentMethods");
    }

    JsonArray bundles() {
        return shop.getAsJsonArray("bundles");
    }

    JsonObject product(String productId) {
        for (JsonObject group : objects(shop.getAsJsonArray("productGroups"))) {
            for (JsonObject p : objects(a(group, "products"))) {
                if (s(p, "productId").equals(productId)) return p;
            }
        }
        return null;
    }

    /** The handle of the product's group (PC, GC, ...), which orders report as renderType. */
    String renderType(String productId) {
        for (JsonObject group : objects(shop.getAsJsonArray("productGroups"))) {
            for (JsonObject p : objects(a(group, "products"))) {
                if (s(p, "productId").equals(productId)) return s(group, "handle");
            }
        }
        return "";
    }

    JsonObject optionVariant(String variantId) {
        for (JsonObject option : objects(shop.getAsJsonArray("productOptions"))) {
            for (JsonObject v : objects(a(option, "variants"))) {
                if (s(v, "productOptionVariantId").equals(variantId)) return v;
            }
        }
        return null;
    }

    /** {gift, variant} for a gift variant id, or null. */
    JsonObject[] giftVariant(String variantId) {
        for (JsonObject gift : objects(shop.getAsJsonArray("gifts"))) {
            for (JsonObject v : objects(a(gift, "giftVariant"))) {
                if (s(v, "id").equals(variantId)) return new JsonObject[]{gift, v};
            }
        }
        return null;
    }

    // ---- content lists: by ids or handles, else by tags and search text, then offset/limit ----

    private JsonArray select(Req r, String kind, String idKey) {
        List<JsonObject> items = objects(content(kind));
        if (r.q("ids") != null) {
            List<String> ids = Arrays.asList(r.q("ids").split(","));
            items = items.stream().filter(x -> ids.contains(s(x, idKey))).toList();
        } else if (r.q("handles") != null) {
            List<String> handles = Arrays.asList(r.q("handles").split(","));
            items = items.stream().filter(x -> handles.contains(s(x, "handle"))).toList();
        } else {
            if (!blank(r.q("tags"))) {
                // searchCondition says how the tags combine: AND = every tag, otherwise any of them
                List<String> tags = Arrays.asList(r.q("tags").split(","));
                boolean every = "AND".equalsIgnoreCase(r.q("searchCondition"));
                items = items.stream().filter(x -> {
                    List<String> own = a(x, "tags").asList().stream().map(t -> t.getAsString()).toList();
                    return every ? own.containsAll(tags) : tags.stream().anyMatch(own::contains);
                }).toList();
            }
            int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
            int limit = r.q("limit") == null ? items.size() : Integer.parseInt(r.q("limit"));
            items = items.subList(Math.min(offset, items.size()), Math.min(items.size(), offset + Math.max(limit, 0)));
        }
        return list(items);
    }

    /** Themes scored by how often the user ordered them or themes sharing their tags, then by list order. */
    private JsonArray recommended(Account a) {
        Map<String, Integer> used = new HashMap<>();
        if (a != null) {
            for (JsonObject order : a.orders) {
                for (JsonObject shipment : objects(a(order, "shipments"))) {
                    for (JsonObject p : objects(a(shipment, "orderedProducts"))) {
                        if (s(p, "themeId") != null) used.merge(s(p, "themeId"), 1, Integer::sum);
                    }
                }
            }
        }
        List<JsonObject> themes = objects(content("themes"));
        Map<String, Integer> tagWeight = new HashMap<>();
        for (JsonObject t : themes) {
            int n = used.getOrDefault(s(t, "themeId"), 0);
            a(t, "tags").forEach(tag -> tagWeight.merge(tag.getAsString(), n, Integer::sum));
        }
        List<JsonObject> scored = new ArrayList<>();
        for (int k = 0; k < themes.size(); k++) {
            JsonObject t = themes.get(k);
            double score = used.getOrDefault(s(t, "themeId"), 0) * 2
                    + a(t, "tags").asList().stream().mapToInt(tag -> tagWeight.getOrDefault(tag.getAsString(), 0)).sum()
                    + 1.0 / (k + 2);
            scored.add(obj("themeUuid", s(t, "themeId"), "illustrations", score));
        }
        scored.sort(Comparator.comparingDouble((JsonObject x) -> x.get("illustrations").getAsDouble()).reversed());
        return list(scored);
    }

    // ---- gifts ----

    private static Set<String> tagSlugs(JsonObject gift) {
        return objects(a(gift, "tags")).stream().map(t -> s(t, "slug")).collect(Collectors.toSet());
    }

    private static boolean inStock(JsonObject gift) {
        return objects(a(gift, "giftVariant")).stream().anyMatch(v -> "instock".equals(s(v, "stockStatus")) && i(v, "stockQuantity") > 0);
    }

    private JsonArray giftTags() {
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonObject gift : objects(shop.getAsJsonArray("gifts"))) {
            if (!inStock(gift)) continue;
            for (JsonObject tag : objects(a(gift, "tags"))) {
                JsonObject t = tags.get(s(tag, "slug"));
                if (t == null) tags.put(s(tag, "slug"), t = tag.deepCopy());
                t.addProperty("count", i(t, "count") + 1);
            }
        }
        return list(tags.values());
    }

    /** In-stock gifts that ship to the country, by tag or by the order's tags, a page at a time. */
    private JsonObject gifts(JsonObject body) {
        String tag = s(body, "tag");
        int country = i(body, "deliveryCountryId");
        JsonObject orderContent = o(body, "OrderContent");
        List<String> orderTags = a(orderContent, "tagNames").asList().stream().map(JsonElement::getAsString).toList();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gift : objects(shop.getAsJsonArray("gifts"))) {
            boolean ships = country == 0 || !gift.has("countries") || a(gift, "countries").contains(tree(country));
            boolean tagged = blank(tag) || objects(a(gift, "tags")).stream().anyMatch(t -> tag.equals(s(t, "slug")) || tag.equals(s(t, "id")));
            if (inStock(gift) && ships && tagged) found.add(gift);
        }
        found.sort(Comparator.comparingInt((JsonObject g) -> -(int) objects(a(g, "tags")).stream()
                .filter(t -> orderTags.contains(s(t, "name"))).count()).thenComparingInt(g -> i(g, "priority")));
        int perPage = blank(s(body, "perPage")) ? 10 : Integer.parseInt(s(body, "perPage"));
        int page = blank(s(body, "page")) ? 1 : Integer.parseInt(s(body, "page"));
        int from = Math.min(found.size(), (page - 1) * perPage);
        int to = Math.min(found.size(), from + perPage);
        boolean more = to < found.size();
        return obj("gifts", list(found.subList(from, to)), "tags", giftTags(),
                "pageInfo", obj("hasNextPage", more, "cursor", more ? String.valueOf(page + 1) : null, "page", String.valueOf(page)));
    }

    // ---- CMS files and GraphQL ----

    /** A plain placeholder for an image the content names: one solid shape, a frame's being a border, in a colour of its own; a tag's picture is the tag's own colours with its name. */
    BackendServer.Raw asset(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        String format = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : "png";
        boolean portrait = name.contains("portrait");
        int w = portrait ? 400 : 600, h = portrait ? 600 : 400;
        BufferedImage image = new BufferedImage(w, h, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        JsonObject tag = objects(a(content, "tags")).stream()
                .filter(t -> path.endsWith("/" + s(o(o(t, "payload"), "platformTagImages"), "android"))).findFirst().orElse(null);
        g.setColor(tag != null ? Color.decode(s(tag, "backgroundColor"))
                : Color.getHSBColor(hues.computeIfAbsent(name, n -> names.getAndIncrement() * 0.618034f % 1f), 0.5f, 0.85f));
        if (name.contains("frame")) {
            int t = Math.min(w, h) / 16;
            g.fill(new Rectangle(0, 0, w, t));
            g.fill(new Rectangle(0, h - t, w, t));
            g.fill(new Rectangle(0, 0, t, h));
            g.fill(new Rectangle(w - t, 0, t, h));
        } else {
            g.fillRect(0, 0, w, h);
        }
        if (tag != null) {
            String title = s(o(objects(a(strings, "translation_dictionaries")).get(0), "map"), "tag_custom_title_" + s(tag, "handle"), s(tag, "handle"));
            g.setColor(Color.decode(s(tag, "foregroundColor")));
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 7));
            FontMetrics m = g.getFontMetrics();
            g.drawString(title, (w - m.stringWidth(title)) / 2, (h - m.getHeight()) / 2 + m.getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return new BackendServer.Raw("image/" + (format.equals("jpg") ? "jpeg" : "png"), out.toByteArray());
    }

    private record Selection(String name, String onType, List<Selection> children) {
    }

    /** Answers a query by picking its selection set out of the CMS records in graphql.json. */
    private JsonObject graphql(String query) {
        // The operation keyword, operation name and any variables before the first brace are
        // skipped, so only the selection set decides the answer; unlike a GraphQL server, nothing
        // is validated against a schema.
        if (blank(query) || query.indexOf('{') < 0) throw new ApiError(400, 0, "No query");
        int[] pos = {query.indexOf('{')};
        return obj("data", project(graphqlData, parseSet(query, pos)));
    }

    private static List<Selection> parseSet(String q, int[] pos) {
        List<Selection> out = new ArrayList<>();
        pos[0]++;
        while (true) {
            skip(q, pos);
            if (q.charAt(pos[0]) == '}') {
                pos[0]++;
                return out;
            }
            // A spread is read only as an inline fragment, "... on Type { }": the word right after
            // the dots is passed over as the "on" keyword and the next word is taken as the type,
            // so a named fragment spread, which GraphQL also allows, is not read as one.
            if (q.startsWith("...", pos[0])) {
                pos[0] += 3;
                skip(q, pos);
                word(q, pos);
                skip(q, pos);
                String type = word(q, pos);
                skip(q, pos);
                out.add(new Selection(null, type, parseSet(q, pos)));
                continue;
            }
            String name = word(q, pos);
            skip(q, pos);
            // Field arguments are stepped over by counting parentheses and then dropped, so they
            // never filter or change the records returned, unlike a GraphQL server, which hands
            // them to the field's resolver.
            if (q.charAt(pos[0]) == '(') {
                for (int depth = 0; ; pos[0]++) {
                    char c = q.charAt(pos[0]);
                    if (c == '(') depth++;
                    if (c == ')' && --depth == 0) break;
                }
                pos[0]++;
                skip(q, pos);
            }
            out.add(new Selection(name, null, q.charAt(pos[0]) == '{' ? parseSet(q, pos) : null));
        }
    }

    private static void skip(String q, int[] pos) {
        while (Character.isWhitespace(q.charAt(pos[0])) || q.charAt(pos[0]) == ',') pos[0]++;
    }

    private static String word(String q, int[] pos) {
        int start = pos[0];
        while (Character.isLetterOrDigit(q.charAt(pos[0])) || q.charAt(pos[0]) == '_') pos[0]++;
        return q.substring(start, pos[0]);
    }

    private static JsonElement project(JsonElement value, List<Selection> set) {
        if (value == null || value.isJsonNull() || set == null) return value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(v -> out.add(project(v, set)));
            return out;
        }
        JsonObject source = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Selection sel : set) {
            // Aliases are not read, so each field's own name is its key, and a field the record
            // lacks comes back as null, where a GraphQL server would reject a field its schema
            // does not define.
            if (sel.onType == null) out.add(sel.name, project(source.get(sel.name), sel.children));
            else if (sel.onType.equals(s(source, "__typename"))) {
                project(source, sel.children).getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            }
        }
        return out;
    }
}
