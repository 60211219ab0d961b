/*
 * Loads photo frame templates once from the card_templates.json asset into a static list and
 * answers lookups on it by collage id, uuid, or frame colour plus mount. getInstance must run
 * before any static lookup, because until then frameTemplates is null and every lookup throws
 * NullPointerException. Parsing walks the JSON top down: startReadingTemplates finds gc_templates,
 * readGCTemplates finds frame_templates, and readFrameTemplates reads each array element with
 * readTemplate, skipping every other key. getPFFrameResource maps the uuid found for a colour and
 * mount to a frame drawable.
 */
package com.jalmevel.android.database.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.JsonReader;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCardTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TNTemplateManager {

    /**
     * Uuids with dedicated drawables in getPFFrameResource; any other uuid falls back to the white
     * frame of the requested orientation.
     */
    private final static String TEMPLATE_WHITE_DEFAULT      = "PF-WHITE-DEFAULT";
    private final static String TEMPLATE_BLACK_DEFAULT      = "PF-BLACK-DEFAULT";
    private final static String TEMPLATE_WHITE_WHITEHEART   = "PF-WHITE-V2-WHITEHEART";
    private final static String TEMPLATE_BLACK_WHITEHEART   = "PF-BLACK-V2-WHITEHEART";
    private final static String TEMPLATE_WHITE_FLORALHEART  = "PF-WHITE-FLORALHEART";
    private final static String TEMPLATE_BLACK_FLORALHEART  = "PF-BLACK-FLORALHEART";
    private final static String TEMPLATE_WHITE_PATTERNHEART = "PF-WHITE-V2-PATTERNHEART";
    private final static String TEMPLATE_BLACK_PATTERNHEART = "PF-BLACK-V2-PATTERNHEART";

    private static TNTemplateManager instance;
    /**
     * Filled by the constructor and read by every static lookup; if parsing fails midway, the
     * templates added before the failure stay in the list.
     */
    private static List<TNCardTemplate> frameTemplates;

    private TNTemplateManager(Context context) {
        frameTemplates = new ArrayList<>();
        loadTemplateData(context);
    }

    public static List<TNCardTemplate> getFrameTemplates() {
        return frameTemplates;
    }

    /**
     * The context is only used on the first call, to open the asset; later calls return the same
     * instance whatever context they pass.
     */
    public static TNTemplateManager getInstance(Context context) {
        if (instance == null) {
            instance = new TNTemplateManager(context);
        }
        return instance;
    }

    /**
     * Given frame details, fetch collageType
     *
     * @param frameColor the frame color in string
     * @param mount      mount color in string
     * @return return collage type int corresponding to the combination of frame and mount
     */
    public static int getPFCollageTypeFromFrameDetails(final String frameColor, String mount) {
        // A null mount is treated as the empty string, so ("white", null) matches a template with
        // frame_color "white" and mount "".
        if (mount == null) {
            mount = "";
        }
        for (TNCardTemplate template : frameTemplates) {
            // The template's frameColor and mount are the receivers of equals, so every loaded
            // template needs both the frame_color and mount keys.
            if (template.frameColor.equals(frameColor) && template.mount.equals(mount)) {
                // The first match in file order wins; -1 means no template has that colour and
                // mount.
                return template.id;
            }
        }
        return -1;
    }

    /**
     * Given frame details, fetch appropriate frame drawable
     */
    public static int getPFFrameResource(final boolean landscape, final String frameColor, final String mount) {
        int res;
        // An empty uuid here means no template matched the colour and mount.
        String uuid = getPFTemplateUuidFromFrameDetails(frameColor, mount);

        // For example, a colour and mount resolving to PF-BLACK-DEFAULT with landscape true gives
        // landscape_black_photoframe; an empty or unlisted uuid gives the white frame in the same
        // orientation.
        if (TextUtils.isEmpty(uuid)) {
            res = (landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
        } else if (uuid.equals(TEMPLATE_WHITE_DEFAULT)) {
            res = (landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
        } else if (uuid.equals(TEMPLATE_BLACK_DEFAULT)) {
            res = (landscape ? R.drawable.landscape_black_photoframe : R.drawable.portrait_black_photoframe);
        } else if (uuid.equals(TEMPLATE_WHITE_WHITEHEART)) {
            res = (landscape ? R.drawable.pf_white_mount_white_frame_landscape_preview : R.drawable.pf_white_mount_white_frame_portrait_preview);
        } else if (uuid.equals(TEMPLATE_BLACK_WHITEHEART)) {
            res = (landscape ? R.drawable.pf_white_mount_black_frame_landscape_preview : R.drawable.pf_white_mount_black_frame_portrait_preview);
        } else if (uuid.equals(TEMPLATE_WHITE_FLORALHEART)) {
            res = (landscape ? R.drawable.pf_mother_mount_white_frame_landscape_preview : R.drawable.pf_mother_mount_white_frame_portrait_preview);
        } else if (uuid.equals(TEMPLATE_BLACK_FLORALHEART)) {
            res = (landscape ? R.drawable.pf_mother_mount_black_frame_landscape_preview : R.drawable.pf_mother_mount_black_frame_portrait_preview);
        } else if (uuid.equals(TEMPLATE_WHITE_PATTERNHEART)) {
            res = (landscape ? R.drawable.pf_gold_mount_white_frame_landscape_preview : R.drawable.pf_gold_mount_white_frame_portrait_preview);
        } else if (uuid.equals(TEMPLATE_BLACK_PATTERNHEART)) {
            res = (landscape ? R.drawable.pf_gold_mount_black_frame_landscape_preview : R.drawable.pf_gold_mount_black_frame_portrait_preview);
        } else {
            res = (landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
        }

        return res;
    }

    /**
     * Given frame details, fetch template uuid
     *
     * @param frameColor the frame color in string
     * @param mount      mount color in string
     * @return return uuid string corresponding to the combination of frame and mount
     */
    public static String getPFTemplateUuidFromFrameDetails(final String frameColor, String mount) {
        // Same matching rules as getPFCollageTypeFromFrameDetails, returning the uuid instead of
        // the collage id.
        if (mount == null) {
            mount = "";
        }
        for (TNCardTemplate template : frameTemplates) {
            if (template.frameColor.equals(frameColor) && template.mount.equals(mount)) {
                return template.templateUUID;
            }
        }
        // The empty string signals no match, and getPFFrameResource turns it into the white
        // default frame.
        return "";
    }

    public static TNCardTemplate getTemplateWithId(int id) {
        // A linear scan that returns the first template whose collage_type equals id, or null if
        // none does.
        for (TNCardTemplate template : frameTemplates) {
            if (template.id == id) {
                return template;
            }
        }
        return null;
    }

    public static TNCardTemplate getTemplateWithUUID(String id) {
        for (TNCardTemplate template : frameTemplates) {
            // templateUUID is the receiver of equals, so each template needs a uuid key; a null id
            // matches nothing and yields null.
            if (template.templateUUID.equals(id)) {
                return template;
            }
        }
        return null;
    }

    /**
     * Template loading stuff
     */
    private void loadTemplateData(Context context) {
        // The streams are closed in reverse order of opening in finally. Any exception, including
        // a malformed JSON error, is only printed, so the constructor still completes with
        // whatever was parsed.
        InputStream in_s = null;
        InputStreamReader reader = null;
        JsonReader jsonReader = null;
        try {
            // The asset is decoded as UTF-8 on the next line.
            in_s = context.getAssets().open("card_templates.json");
            reader = new InputStreamReader(in_s, "UTF-8");
            jsonReader = new JsonReader(reader);
            startReadingTemplates(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (jsonReader != null) {
                    jsonReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (in_s != null) {
                    in_s.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void readFrameTemplates(final JsonReader reader) throws IOException {
        if (reader == null) {
            return;
        }
        reader.beginArray();
        while (reader.hasNext()) {
            // readTemplate returns null only for a null reader, which cannot happen here, so every
            // array element is added in order.
            TNCardTemplate tmp = readTemplate(reader);
            if (tmp != null) {
                frameTemplates.add(tmp);
            }
        }
        reader.endArray();
    }

    private void readGCTemplates(final JsonReader reader) throws IOException {
        if (reader == null) {
            return;
        }
        // Only the frame_templates member is read; skipValue consumes any other member whole,
        // including nested objects and arrays.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "frame_templates":
                    readFrameTemplates(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    private TNCardTemplate readTemplate(final JsonReader reader) throws IOException {
        if (reader == null) {
            return null;
        }
        // Keys absent from the JSON object leave the defaults of a new TNCardTemplate, and unknown
        // keys are skipped.
        TNCardTemplate template = new TNCardTemplate();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "collage_type":
                    // nextInt, nextBoolean and nextDouble throw if the JSON value has another
                    // type, which aborts the rest of the load.
                    template.id = reader.nextInt();
                    break;
                case "is_special_template":
                    template.isSpecialTemplate = reader.nextBoolean();
                    break;
                case "html_url":
                    template.url = reader.nextString();
                    break;
                case "html_file_path":
                    template.htmlPath = reader.nextString();
                    break;
                case "drawable_port":
                    template.drawablePort = reader.nextString();
                    break;
                case "drawable_land":
                    template.drawableLand = reader.nextString();
                    break;
                case "thumb_image":
                    template.thumbImage = reader.nextString();
                    break;
                case "name":
                    template.name = reader.nextString();
                    break;
                case "thumb_image_portrait":
                    template.thumbImagePortrait = reader.nextString();
                    break;
                case "caption_margin_bottom_land":
                    template.captionPositionLand = reader.nextInt();
                    break;
                case "caption_margin_bottom_port":
                    template.captionPositionPortrait = reader.nextInt();
                    break;
                case "full_image":
                    template.fullImage = reader.nextString();
                    break;
                case "full_image_portrait":
                    template.fullImagePortrait = reader.nextString();
                    break;
                case "caption_position_vertical":
                    template.captionPositionVertical = reader.nextDouble();
                    break;
                case "template_path":
                    template.templatePath = reader.nextString();
                    break;
                case "uuid":
                    template.templateUUID = reader.nextString();
                    break;
                case "frame_color":
                    template.frameColor = reader.nextString();
                    break;
                case "mount":
                    template.mount = reader.nextString();
                    break;
                case "full_caption_image_portrait":
                    template.fullCaptionImagePortrait = reader.nextString();
                    break;
                case "full_caption_image":
                    template.fullCaptionImage = reader.nextString();
                    break;
                case "thumb_caption_image":
                    template.thumbCaptionImage = reader.nextString();
                    break;
                case "thumb_caption_image_portrait":
                    template.thumbCaptionImagePortrait = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return template;
    }

    /**
     * The root must be a JSON object; only its gc_templates member is used and every other member
     * is skipped.
     */
    private void startReadingTemplates(final JsonReader reader) throws IOException {
        if (reader == null) {
            return;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("gc_templates")) {
                readGCTemplates(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
