/*
 * Builds the bundled template rows once at class load and returns them through
 * getDefaultTemplateData. Six rows belong to the classic group and five to the post-card group,
 * linked through group_uuid set to the groups' s3_id constants from DefaultTemplateGroupsData.
 * Most rows start as copies of a shared base row and then add their own uuid, handle, name,
 * viewport and sort_order; the caption and message keys come from DefaultCaptionData.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultTemplatesData {
    /**
     * Classic-group rows; their uuids match the templates_ids list of the classic group.
     */
    private static ContentValues template1;
    private static ContentValues template2;
    private static ContentValues template3;
    private static ContentValues template4;
    private static ContentValues template5;
    private static ContentValues template6;

    /**
     * Post-card rows; their handles start with PC_ and their viewports with TN-VP, while the
     * classic rows use GC_ and GC-VP.
     */
    private static ContentValues pct0;
    private static ContentValues pct1;
    private static ContentValues pct2;
    private static ContentValues pct3a;
    private static ContentValues pct4;

    static {
        // Base for template2 to template6 only; it is never added to the returned list itself.
        ContentValues defaultTemplateValues = new ContentValues();
        defaultTemplateValues.put("is_full_image_downloaded", 1);
        defaultTemplateValues.put("is_thumb_image_downloaded", 1);
        defaultTemplateValues.put("active", 1);
        // Holds the group's s3_id value TN-DEFAULT, not its uuid column value.
        defaultTemplateValues.put("group_uuid", DefaultTemplateGroupsData.CLASSIC_S3_UUID);
        defaultTemplateValues.put("captions", DefaultCaptionData.DEFAULT_CAPTION_0_NAME);
        defaultTemplateValues.put("message1", DefaultCaptionData.DEFAULT_MESSAGE_1_NAME);
        defaultTemplateValues.put("message2", DefaultCaptionData.DEFAULT_MESSAGE_2_NAME);
        defaultTemplateValues.put("message3", DefaultCaptionData.DEFAULT_MESSAGE_3_NAME);
        defaultTemplateValues.put("is_bundled", 1);

        // Written out key by key rather than copied from the base; it matches the base except that
        // captions uses the no-border caption name.
        template1 = new ContentValues();
        template1.put("is_full_image_downloaded", 1);
        template1.put("is_thumb_image_downloaded", 1);
        template1.put("active", 1);
        template1.put("group_uuid", DefaultTemplateGroupsData.CLASSIC_S3_UUID);
        template1.put("captions", DefaultCaptionData.DEFAULT_CAPTION_NO_BORDER_NAME);
        template1.put("message1", DefaultCaptionData.DEFAULT_MESSAGE_1_NAME);
        template1.put("message2", DefaultCaptionData.DEFAULT_MESSAGE_2_NAME);
        template1.put("message3", DefaultCaptionData.DEFAULT_MESSAGE_3_NAME);
        template1.put("is_bundled", 1);
        template1.put("uuid", "4e51acba-937f-4cf1-bb8e-f88033bf2597");
        template1.put("handle", "GC_BUNDLED_NO_BORDER");
        template1.put("name", "pc_template_no_border");
        template1.put("viewport", "GC-VP-NO-BORDER");
        template1.put("sort_order", 100);

        // The copy constructor gives each template its own map, so the puts below add or replace
        // keys only on this row and leave the base untouched.
        template2 = new ContentValues(defaultTemplateValues);
        template2.put("uuid", "21ac22cb-0ff0-445e-8cc0-530f1abad209");
        template2.put("handle", "GC_BUNDLED_ONE_PIC");
        template2.put("name", "pc_template_classic");
        template2.put("viewport", "GC-VP-ONE");
        template2.put("sort_order", 200);

        template3 = new ContentValues(defaultTemplateValues);
        template3.put("uuid", "90933035-fc8f-43ee-9151-de2345e83d26");
        template3.put("handle", "GC_BUNDLED_TWO_PIC");
        template3.put("name", "pc_template_two_images");
        template3.put("viewport", "GC-VP-TWO");
        template3.put("sort_order", 300);

        template4 = new ContentValues(defaultTemplateValues);
        template4.put("uuid", "3a9ab2d0-9e97-4d86-bf11-37e394c9060d");
        template4.put("handle", "GC_BUNDLED_THREE_PIC");
        template4.put("name", "pc_template_three_images");
        template4.put("viewport", "GC-VP-THREE");
        template4.put("sort_order", 400);

        template5 = new ContentValues(defaultTemplateValues);
        template5.put("uuid", "b00eeaff-4b80-4693-8a85-ddae9bd1ca2b");
        template5.put("handle", "GC_BUNDLED_FOUR_PIC");
        template5.put("name", "pc_template_four_images");
        template5.put("viewport", "GC-VP-FOUR");
        template5.put("sort_order", 500);

        template6 = new ContentValues(defaultTemplateValues);
        template6.put("uuid", "11ff5fe3-4bab-4c4d-bf01-e7349ba84692");
        template6.put("handle", "GC_BUNDLED_SIX_PIC");
        template6.put("name", "pc_template_six_images");
        template6.put("viewport", "GC-VP-SIX");
        template6.put("sort_order", 600);

        // The post-card base has no captions or message keys, so post-card rows carry none of
        // them.
        ContentValues postCardValues = new ContentValues();
        postCardValues.put("is_full_image_downloaded", 1);
        postCardValues.put("is_thumb_image_downloaded", 1);
        postCardValues.put("active", 1);
        postCardValues.put("group_uuid", DefaultTemplateGroupsData.PC_CLASSIC_S3_UUID);
        postCardValues.put("is_bundled", 1);

        pct0 = new ContentValues(postCardValues);
        pct0.put("uuid", "5e901d98-568a-4464-8aab-ba611e15570b");
        pct0.put("handle", "PC_BUNDLED_NO_BORDER");
        // Names repeat across the two sets, for example pc_template_no_border is used by both
        // template1 and pct0, so name cannot identify a row; uuid and handle differ.
        pct0.put("name", "pc_template_no_border");
        pct0.put("sort_order", 100);
        pct0.put("viewport", "TN-VP-NO-BORDER");

        pct1 = new ContentValues(postCardValues);
        pct1.put("uuid", "d289355a-bf65-474a-9cc2-8965ab399d51");
        pct1.put("handle", "PC_BUNDLED_ONE_PIC");
        pct1.put("name", "pc_template_classic");
        pct1.put("sort_order", 200);
        pct1.put("viewport", "TN-VP-ONE");

        pct2 = new ContentValues(postCardValues);
        pct2.put("uuid", "5262c0a2-0e9d-4c01-87d9-45b6a2d46d47");
        pct2.put("handle", "PC_BUNDLED_TWO_PIC");
        pct2.put("name", "pc_template_two_images");
        pct2.put("sort_order", 300);
        pct2.put("viewport", "TN-VP-TWO");

        pct3a = new ContentValues(postCardValues);
        pct3a.put("uuid", "fb3ce654-ace0-4113-aa64-4c9c596cb7c5");
        pct3a.put("handle", "PC_BUNDLED_THREE_PIC");
        pct3a.put("name", "pc_template_three_images");
        pct3a.put("sort_order", 400);
        pct3a.put("viewport", "TN-VP-THREE");

        pct4 = new ContentValues(postCardValues);
        pct4.put("uuid", "1b9bddf2-5ebc-4968-b65e-e2314428effc");
        pct4.put("handle", "PC_BUNDLED_FOUR_PIC");
        pct4.put("name", "pc_template_four_images");
        // sort_order jumps from 400 to 600 here, so sorting by it still puts this row last among
        // the post-card rows.
        pct4.put("sort_order", 600);
        pct4.put("viewport", "TN-VP-FOUR");
    }

    /**
     * Returns a new list on each call with the six classic rows first, then the five post-card
     * rows, each set in ascending sort_order; the row objects are shared statics, so changes to
     * them persist.
     */
    public static List<ContentValues> getDefaultTemplateData() {
        ArrayList<ContentValues> values = new ArrayList<>();
        values.add(template1);
        values.add(template2);
        values.add(template3);
        values.add(template4);
        values.add(template5);
        values.add(template6);

        values.add(pct0);
        values.add(pct1);
        values.add(pct2);
        values.add(pct3a);
        values.add(pct4);
        return values;
    }
}
