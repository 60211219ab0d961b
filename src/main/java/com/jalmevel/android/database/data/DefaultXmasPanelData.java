/*
 * Builds six seasonal home panels once, in the static initializer, into a single static list that
 * getDefaultData hands out directly. A base row supplies the two call-to-action colours. Each
 * panel copies it, then sets its name, string-key texts, a full web address as image_composite,
 * is_image_downloaded 1, a background colour and a lowercase action_type such as postcard or
 * marketing. The list keeps insertion order: PC, GC, CV, the Xmas card, PF, then the info panel.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultXmasPanelData {

    private static List<ContentValues> values = new ArrayList<>();

    static {
        ContentValues base = new ContentValues();
        base.put("cta_colour", "#FF0000");
        base.put("cta_back_colour", "#fd2d68");

        // Copying base keeps each panel's extra keys out of base and out of the other panels.
        ContentValues pcPanel = new ContentValues(base);
        pcPanel.put("name", "PANEL-PC-XMAS");
        pcPanel.put("text1", "product_pc_text1");
        pcPanel.put("text2", "product_pc_text2");
        pcPanel.put("image_composite", "http://mobile-cms.example/android/homescreen/panel_images/xmas-2016/pc_large.png");
        pcPanel.put("is_image_downloaded", 1);
        pcPanel.put("background_colour", "#5fd3eb");
        pcPanel.put("cta_text", "product_pc_text_cta");
        // The postcard, canvas and photoframe panels set no action_meta, unlike the greetingcard
        // and marketing panels.
        pcPanel.put("action_type", "postcard");

        values.add(pcPanel);

        ContentValues gcPanel = new ContentValues(base);
        // Named NORMAL while its neighbours are XMAS; it uses the generic greeting-card texts and
        // action_meta GC.
        gcPanel.put("name", "PANEL-GC-NORMAL");
        gcPanel.put("text1", "product_gc_text1");
        gcPanel.put("text2", "product_gc_text2");
        gcPanel.put("image_composite", "https://images.example/images/large/03_ty.png");
        gcPanel.put("is_image_downloaded", 1);
        gcPanel.put("background_colour", "#aaceb9");
        gcPanel.put("cta_text", "product_gc_text_cta");
        gcPanel.put("action_type", "greetingcard");
        gcPanel.put("action_meta", "GC");

        values.add(gcPanel);

        ContentValues cvPanel = new ContentValues(base);
        cvPanel.put("name", "PANEL-CV-XMAS");
        cvPanel.put("text1", "product_ca_text1");
        cvPanel.put("text2", "product_ca_text2");
        cvPanel.put("image_composite", "http://mobile-cms.example/android/homescreen/panel_images/xmas-2016/cv_large.png");
        cvPanel.put("is_image_downloaded", 1);
        cvPanel.put("background_colour", "#f1c751");
        cvPanel.put("cta_text", "product_ca_text_cta");
        cvPanel.put("action_type", "canvas");

        values.add(cvPanel);

        ContentValues xcPanel = new ContentValues(base);
        xcPanel.put("name", "PANEL-GC-XMAS");
        xcPanel.put("text1", "xmas_card_text1");
        xcPanel.put("text2", "xmas_card_text2");
        xcPanel.put("image_composite", "http://mobile-cms.example/android/homescreen/panel_images/xmas-2016/xgc_large.png");
        xcPanel.put("is_image_downloaded", 1);
        xcPanel.put("background_colour", "#f13452");
        xcPanel.put("cta_text", "xmas_card_cta");
        xcPanel.put("action_type", "greetingcard");
        // Shares action_type greetingcard with the GC panel and differs from it only by
        // action_meta XC.
        xcPanel.put("action_meta", "XC");

        values.add(xcPanel);

        ContentValues pfPanel = new ContentValues(base);
        pfPanel.put("name", "PANEL-PF-XMAS");
        pfPanel.put("text1", "product_pf_text1");
        pfPanel.put("text2", "product_pf_text2");
        pfPanel.put("image_composite", "http://mobile-cms.example/android/homescreen/panel_images/xmas-2016/pf_large.png");
        pfPanel.put("is_image_downloaded", 1);
        pfPanel.put("background_colour", "#4c9453");
        pfPanel.put("cta_text", "product_pf_text_cta");
        pfPanel.put("action_type", "photoframe");

        values.add(pfPanel);

        ContentValues infoPanel = new ContentValues(base);
        infoPanel.put("name", "PANEL-INFO-XMAS");
        infoPanel.put("text1", "xmas_info_text1");
        infoPanel.put("text2", "xmas_info_text2");
        infoPanel.put("image_composite", "http://mobile-cms.example/android/homescreen/panel_images/xmas-2016/PANEL-MARKETING.png");
        infoPanel.put("is_image_downloaded", 1);
        infoPanel.put("background_colour", "#e23f49");
        infoPanel.put("cta_text", "xmas_info_cta_text");
        infoPanel.put("action_type", "marketing");
        // For the marketing panel, action_meta holds a web address instead of a product code.
        infoPanel.put("action_meta", "https://www.shop.example/xmasinfotab.html");

        values.add(infoPanel);
    }

    /**
     * Returns the same list object on every call, so anything a caller adds or removes stays for
     * later callers.
     */
    public static List<ContentValues> getDefaultData() {
        return values;
    }
}
