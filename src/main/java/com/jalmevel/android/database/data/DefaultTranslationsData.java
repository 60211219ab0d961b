/*
 * Supplies the seed rows for a translations table as Android ContentValues, each with "uuid",
 * "key", "lang" and "translation" columns. Two static initializers build the rows once, at class
 * load, in textual order: the first fills twelve template rows (six English, six German), the
 * second appends forty tab, banner and product rows to a shared list. getDefaultTranslationData
 * then returns a new list holding the template rows followed by the panel rows. Every call hands
 * out the same ContentValues objects, so a caller that edits a returned row changes what later
 * calls return.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static state and one static accessor, so nothing here needs an instance; all rows
 * exist as soon as the class is first touched.
 */
public class DefaultTranslationsData {

    /**
     * One field per template row, set by the first static block and read only by
     * getDefaultTranslationData; the "en" and "de" suffixes match each row's "lang" value.
     */
    private static ContentValues t1en, t2en, t3en, t4en, t5en, t6en, t1de, t2de, t3de, t4de, t5de, t6de;

    static {
        // Base value sets carrying only the language column; each template row starts as a copy of
        // one of them, so the language is set once per group.
        ContentValues enCycle = new ContentValues();
        enCycle.put("lang", "en");
        ContentValues deCycle = new ContentValues();
        deCycle.put("lang", "de");

        // The ContentValues copy constructor gives each row its own map, so the puts below change
        // only this row and leave enCycle holding just "lang" for the next copy.
        t1en = new ContentValues(enCycle);
        // Template uuids are the language code joined to the key, e.g. "en" +
        // "pc_template_no_border" gives "enpc_template_no_border", which keeps the English and
        // German rows for one key distinct.
        t1en.put("uuid", "enpc_template_no_border");
        t1en.put("key", "pc_template_no_border");
        t1en.put("translation", "No border");

        t2en = new ContentValues(enCycle);
        t2en.put("uuid", "enpc_template_classic");
        t2en.put("key", "pc_template_classic");
        t2en.put("translation", "Classic");

        t3en = new ContentValues(enCycle);
        t3en.put("uuid", "enpc_template_two_images");
        t3en.put("key", "pc_template_two_images");
        t3en.put("translation", "Two images");

        t4en = new ContentValues(enCycle);
        t4en.put("uuid", "enpc_template_three_images");
        t4en.put("key", "pc_template_three_images");
        t4en.put("translation", "Three images");

        t5en = new ContentValues(enCycle);
        t5en.put("uuid", "enpc_template_four_images");
        t5en.put("key", "pc_template_four_images");
        t5en.put("translation", "Four images");

        t6en = new ContentValues(enCycle);
        t6en.put("uuid", "enpc_template_six_images");
        t6en.put("key", "pc_template_six_images");
        t6en.put("translation", "Six images");

        // German template rows reuse the same six keys as the English ones; only the uuid prefix,
        // the "lang" value and the text differ, so a key plus a language picks out one row.
        t1de = new ContentValues(deCycle);
        t1de.put("uuid", "depc_template_no_border");
        t1de.put("key", "pc_template_no_border");
        t1de.put("translation", "Kein Rahmen");

        t2de = new ContentValues(deCycle);
        t2de.put("uuid", "depc_template_classic");
        t2de.put("key", "pc_template_classic");
        t2de.put("translation", "Einfach");

        t3de = new ContentValues(deCycle);
        t3de.put("uuid", "depc_template_two_images");
        t3de.put("key", "pc_template_two_images");
        t3de.put("translation", "Zwei Bilder");

        t4de = new ContentValues(deCycle);
        t4de.put("uuid", "depc_template_three_images");
        t4de.put("key", "pc_template_three_images");
        t4de.put("translation", "Drei Bilder");

        t5de = new ContentValues(deCycle);
        t5de.put("uuid", "depc_template_four_images");
        t5de.put("key", "pc_template_four_images");
        t5de.put("translation", "Vier Bilder");

        t6de = new ContentValues(deCycle);
        t6de.put("uuid", "depc_template_six_images");
        t6de.put("key", "pc_template_six_images");
        t6de.put("translation", "Sechs Bilder");
    }


    /**
     * Initialized at its declaration, which runs before the static block below because static
     * initializers execute in source order; moving this line after that block would make the first
     * add throw a NullPointerException.
     */
    private static List<ContentValues> panelTranslations = new ArrayList<>();
    static {
        // One local reference is reused for every row: each row is added to the list before cv is
        // pointed at a fresh ContentValues, so earlier rows are never overwritten; dropping an add
        // would silently lose that row.
        ContentValues cv = new ContentValues();
        cv.put("uuid", "entab_one_name");
        cv.put("key", "tab_one_name");
        cv.put("lang", "en");
        cv.put("translation", "PRODUCTS");

        // The list keeps insertion order, and that order is what getDefaultTranslationData returns
        // after the template rows.
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "entab_two_name");
        cv.put("key", "tab_two_name");
        cv.put("lang", "en");
        cv.put("translation", "CREDITS");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "entab_three_name");
        cv.put("key", "tab_three_name");
        cv.put("lang", "en");
        cv.put("translation", "ORDERS");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enbanner_text");
        cv.put("key", "banner_text");
        cv.put("lang", "en");
        // Stored verbatim, including the "{CREDITS}" placeholder and the HTML bold and font tags;
        // nothing in this class substitutes the placeholder or parses the markup.
        cv.put("translation", "Hi! You have <b>{CREDITS}</b>! <font color=\"#0bb7fc\"><b>Tap to add more</b></font>");


        panelTranslations.add(cv);
        cv = new ContentValues();
        // Here the uuid does not follow the language-plus-key pattern seen elsewhere, so code that
        // needs a row for a key should match on "key" and "lang" rather than rebuild the uuid.
        cv.put("uuid", "enppanel_cta_default");
        cv.put("key", "panel_cta_default");
        cv.put("lang", "en");
        cv.put("translation", "Start");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pc_cta");
        cv.put("key", "product_pc_cta");
        cv.put("lang", "en");
        cv.put("translation", "A thoughtful way to keep in touch, and share pics");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pc_text2");
        cv.put("key", "product_pc_text2");
        cv.put("lang", "en");
        cv.put("translation", "The easiest way to make someone smile");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pc_text1");
        cv.put("key", "product_pc_text1");
        cv.put("lang", "en");
        cv.put("translation", "Fun, photo postcards");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_hb_cta");
        cv.put("key", "product_hb_cta");
        cv.put("lang", "en");
        // Some call-to-action texts carry inline HTML markup while others are plain text; both are
        // kept exactly as written, so whatever displays them must handle either form.
        cv.put("translation", "<b><font color=\"#333333\">Personalised birthday cards</font></b>");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_hb_text2");
        cv.put("key", "product_hb_text2");
        cv.put("lang", "en");
        cv.put("translation", "Gorgeous glossy finish, in premium envelopes");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_hb_text1");
        cv.put("key", "product_hb_text1");
        cv.put("lang", "en");
        cv.put("translation", "Send a birthday card");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_gc_cta");
        cv.put("key", "product_gc_cta");
        cv.put("lang", "en");
        cv.put("translation", "Add a special touch to birthday wishes, congrats, and more");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_gc_text2");
        cv.put("key", "product_gc_text2");
        cv.put("lang", "en");
        cv.put("translation", "Perfect for any special occasion");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_gc_text1");
        cv.put("key", "product_gc_text1");
        cv.put("lang", "en");
        cv.put("translation", "Personal greeting cards");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pf_cta");
        cv.put("key", "product_pf_cta");
        cv.put("lang", "en");
        cv.put("translation", "<b><font color=\"#333333\">Simple, stylish framed photos</font></b>");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pf_text2");
        cv.put("key", "product_pf_text2");
        cv.put("lang", "en");
        cv.put("translation", "Great as a gift or for your home");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_pf_text1");
        cv.put("key", "product_pf_text1");
        cv.put("lang", "en");
        cv.put("translation", "Send a framed photo");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_ca_cta");
        cv.put("key", "product_ca_cta");
        cv.put("lang", "en");
        cv.put("translation", "Turn pics into a work of art and fill your wall with memories");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_ca_text2");
        cv.put("key", "product_ca_text2");
        cv.put("lang", "en");
        cv.put("translation", "Brighten your home with your photos");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enproduct_ca_text1");
        cv.put("key", "product_ca_text1");
        cv.put("lang", "en");
        cv.put("translation", "Top quality canvases");


        panelTranslations.add(cv);
        cv = new ContentValues();
        // The last two English rows, this one and the delivery line, have no German counterparts
        // among the rows below.
        cv.put("uuid", "enscroll_for_more");
        cv.put("key", "scroll_for_more");
        cv.put("lang", "en");
        cv.put("translation", "Or check out our other offers below");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "enselling_point_delivery");
        cv.put("key", "selling_point_delivery");
        cv.put("lang", "en");
        cv.put("translation", "Every card comes with free and speedy delivery!");


        panelTranslations.add(cv);
        // From here on every row has "lang" set to "de"; the German set covers the three tab names
        // and the five product groups, eighteen rows in all, against twenty-two English ones.
        cv = new ContentValues();
        cv.put("uuid", "detab_one_name");
        cv.put("key", "tab_one_name");
        cv.put("lang", "de");
        cv.put("translation", "PRODUKTE");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "detab_two_name");
        cv.put("key", "tab_two_name");
        cv.put("lang", "de");
        cv.put("translation", "CREDIT");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "detab_three_name");
        cv.put("key", "tab_three_name");
        cv.put("lang", "de");
        cv.put("translation", "HISTORISCH");



        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pc_cta");
        cv.put("key", "product_pc_cta");
        cv.put("lang", "de");
        cv.put("translation", "<b><font color=\"#58a9aa\">Ihre Fotos auf echte Postkarten</font></b>");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pc_text2");
        cv.put("key", "product_pc_text2");
        cv.put("lang", "de");
        cv.put("translation", "Der einfachste Weg, um jemanden lächeln");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pc_text1");
        cv.put("key", "product_pc_text1");
        cv.put("lang", "de");
        cv.put("translation", "Sende eine Postkarte");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_hb_cta");
        cv.put("key", "product_hb_cta");
        cv.put("lang", "de");
        cv.put("translation", "<b><font color=\"#f97a26\">Personalisierte Geburtstagskarten</font></b>");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_hb_text2");
        cv.put("key", "product_hb_text2");
        cv.put("lang", "de");
        // The "<wbr>" tag is part of the stored text, the same as the font tags in the other rows.
        cv.put("translation", "Herrliche glänzende Oberfläche,<wbr> in der Premium-Umschläge");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_hb_text1");
        cv.put("key", "product_hb_text1");
        cv.put("lang", "de");
        cv.put("translation", "Sagen Sie alles Gute zum Geburtstag!");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_gc_cta");
        cv.put("key", "product_gc_cta");
        cv.put("lang", "de");
        cv.put("translation", "<b><font color=\"#fd2d68\">Schöne gedruckte Grußkarten</font></b>");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_gc_text2");
        cv.put("key", "product_gc_text2");
        cv.put("lang", "de");
        cv.put("translation", "Perfekt für jeden Anlass");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_gc_text1");
        cv.put("key", "product_gc_text1");
        cv.put("lang", "de");
        cv.put("translation", "Senden Sie eine Grußkarte");


        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pf_cta");
        cv.put("key", "product_pf_cta");
        cv.put("lang", "de");
        cv.put("translation", "<b><font color=\"#333333\">Einfach, stilvoll gerahmte Fotos</font></b>");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pf_text2");
        cv.put("key", "product_pf_text2");
        cv.put("lang", "de");
        cv.put("translation", "Groß, als Geschenk oder für Ihr Zuhause");
        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_pf_text1");
        cv.put("key", "product_pf_text1");
        cv.put("lang", "de");
        cv.put("translation", "Senden Sie ein gerahmtes Foto");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_ca_cta");
        cv.put("key", "product_ca_cta");
        cv.put("lang", "de");
        cv.put("translation", "<b><font color=\"#333333\">Wunderschöne, glänzende Leinwände</font></b>");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_ca_text2");
        cv.put("key", "product_ca_text2");
        cv.put("lang", "de");
        cv.put("translation", "Erhellen Sie das Wohnzimmer mit Ihren Fotos");

        panelTranslations.add(cv);
        cv = new ContentValues();
        cv.put("uuid", "deproduct_ca_text1");
        cv.put("key", "product_ca_text1");
        cv.put("lang", "de");
        cv.put("translation", "Senden Sie eine Leinwand");

        // After this add the list holds forty rows; any row placed after the final add would need
        // its own add call or it would never reach the list.
        panelTranslations.add(cv);
    }



    /**
     * Returns the full seed set: twelve template rows followed by forty panel rows, fifty-two in
     * total, all built before the first call can run because class initialization finishes first.
     */
    public static List<ContentValues> getDefaultTranslationData() {
        // A new list on each call, so callers may add to or remove from it without touching
        // panelTranslations; the row objects inside are still the shared static ones.
        ArrayList<ContentValues> values = new ArrayList<>();
        values.add(t1en);
        values.add(t2en);
        values.add(t3en);
        values.add(t4en);
        values.add(t5en);
        values.add(t6en);
        // The German template rows follow all six English ones, so the first twelve entries are
        // always grouped by language and then ordered by template.
        values.add(t1de);
        values.add(t2de);
        values.add(t3de);
        values.add(t4de);
        values.add(t5de);
        values.add(t6de);
        // addAll appends the panel rows in the order they were added above, after the template
        // rows, giving indexes 12 to 51.
        values.addAll(panelTranslations);
        // The declared return type is List, so callers should not rely on getting an ArrayList.
        return values;
    }
}
