/*
 * Defines four default home panels as ContentValues, one each for PC, GC, CV and PF, and
 * getDefaultPanelData returns them in that order. A shared base row sets the call-to-action
 * colours and marks the image as downloaded. Each panel copies it and adds its name, string-key
 * texts, a local image file, a background colour, and a PRODUCT action whose product code is in
 * action_meta.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultPanelData {

    private static ContentValues pcPanel;
    private static ContentValues gcPanel;
    private static ContentValues cvPanel;
    private static ContentValues pfPanel;

    static {
        ContentValues base = new ContentValues();
        base.put("cta_colour", "#FF0000");
        base.put("cta_back_colour", "#fd2d68");
        base.put("is_image_downloaded", 1);

        // Copies base, so keys set on one panel below stay out of the other panels and out of
        // base.
        pcPanel = new ContentValues(base);
        pcPanel.put("name", "PANEL-PC-DEFAULT");
        pcPanel.put("text1", "product_pc_text1");
        pcPanel.put("text2", "product_pc_text2");
        // image_composite is a file name: the panel name plus .png.
        pcPanel.put("image_composite", "PANEL-PC-DEFAULT.png");
        pcPanel.put("background_colour", "#cbe5e5");
        pcPanel.put("cta_text", "product_pc_text_cta");
        pcPanel.put("action_type", "PRODUCT");
        pcPanel.put("action_meta", "PC");

        gcPanel = new ContentValues(base);
        gcPanel.put("name", "PANEL-GC-DEFAULT");
        gcPanel.put("text1", "product_gc_text1");
        gcPanel.put("text2", "product_gc_text2");
        gcPanel.put("image_composite", "PANEL-GC-DEFAULT.png");
        gcPanel.put("background_colour", "#ede591");
        gcPanel.put("cta_text", "product_gc_text_cta");
        gcPanel.put("action_type", "PRODUCT");
        gcPanel.put("action_meta", "GC");

        cvPanel = new ContentValues(base);
        cvPanel.put("name", "PANEL-CV-DEFAULT");
        cvPanel.put("text1", "product_ca_text1");
        cvPanel.put("text2", "product_ca_text2");
        cvPanel.put("image_composite", "PANEL-CV-DEFAULT.png");
        cvPanel.put("background_colour", "#c4d8db");
        cvPanel.put("cta_text", "product_ca_text_cta");
        cvPanel.put("action_type", "PRODUCT");
        // action_meta is CV-MEDIUM, not CV, while the text keys use the ca prefix.
        cvPanel.put("action_meta", "CV-MEDIUM");

        pfPanel = new ContentValues(base);
        pfPanel.put("name", "PANEL-PF-DEFAULT");
        pfPanel.put("text1", "product_pf_text1");
        pfPanel.put("text2", "product_pf_text2");
        pfPanel.put("image_composite", "PANEL-PF-DEFAULT.png");
        pfPanel.put("background_colour", "#ebc293");
        pfPanel.put("cta_text", "product_pf_text_cta");
        pfPanel.put("action_type", "PRODUCT");
        pfPanel.put("action_meta", "PF");
    }



    /**
     * Returns a fresh list on each call, holding the same four static rows.
     */
    public static List<ContentValues> getDefaultPanelData() {
        List<ContentValues> values = new ArrayList<ContentValues>();

        values.add(pcPanel);

        values.add(gcPanel);

        values.add(cvPanel);

        values.add(pfPanel);

        return values;
    }
}
