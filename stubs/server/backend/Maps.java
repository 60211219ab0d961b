/*
 * Stands in for the map services the app's map step reaches, which cannot be had here: Google Places'
 * autocomplete and place details (Places web service paths, read by the Places SDK stand-in), over the
 * small place list in data/places.json, and Mapbox's static map images (a plain solid-colour PNG of
 * the asked size, its colour taken from the map centre).
 */
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import javax.imageio.ImageIO;

final class Maps {
    private final BackendServer server;
    private final JsonArray places = load("places.json").getAsJsonArray();

    Maps(BackendServer server) {
        this.server = server;
    }

    void routes() {
        // Predictions: the places one of whose words starts with the typed text.
        server.on("GET", "/maps/api/place/autocomplete/json", r -> {
            JsonArray out = new JsonArray();
            String input = blank(r.q("input")) ? null : " " + r.q("input").trim().toLowerCase(Locale.ROOT);
            for (JsonObject p : objects(places)) {
                if (input == null || !(" " + s(p, "formatted_address").toLowerCase(Locale.ROOT).replace(",", " ")).contains(input)) continue;
                out.add(obj("place_id", s(p, "place_id"), "description", s(p, "formatted_address"),
                        "structured_formatting", obj("main_text", s(p, "name"))));
            }
            return obj("status", keyed(r, out.isEmpty() ? "ZERO_RESULTS" : "OK"), "predictions", out);
        });
        server.on("GET", "/maps/api/place/details/json", r -> {
            JsonObject p = objects(places).stream().filter(x -> s(x, "place_id").equals(r.q("place_id"))).findFirst().orElse(null);
            if (p == null) return obj("status", keyed(r, "NOT_FOUND"));
            return obj("status", keyed(r, "OK"), "result", obj("place_id", s(p, "place_id"), "name", s(p, "name"),
                    "formatted_address", s(p, "formatted_address"),
                    "geometry", obj("location", obj("lat", p.get("lat"), "lng", p.get("lng")))));
        });
        // Mapbox: /styles/v1/{user}/{style}/static/{overlay}/{lon},{lat},{zoom}/{width}x{height}
        server.on("GET", "/styles/v1/{user}/{style}/static/{overlay}/{centre}/{size}", r -> {
            if (blank(r.q("access_token"))) throw new ApiError(401, 0, "Not Authorized - No Token");
            String[] size = r.p("size").replace("@2x", "").split("x");
            int w = Math.min(1280, Integer.parseInt(size[0])), h = Math.min(1280, Integer.parseInt(size[1]));
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            var g = image.createGraphics();
            g.setColor(Color.getHSBColor((r.p("centre").hashCode() & 0xffff) / 65536f, 0.3f, 0.9f));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Raw("image/png", out.toByteArray());
        });
    }

    /** Places answers REQUEST_DENIED to a call without an API key. */
    private static String keyed(Req r, String status) {
        return blank(r.q("key")) ? "REQUEST_DENIED" : status;
    }
}
