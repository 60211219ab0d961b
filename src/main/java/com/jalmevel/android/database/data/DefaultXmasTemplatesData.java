/*
 * Builds, once when the class loads, a fixed list of six ContentValues rows that describe the
 * bundled Christmas templates. Each row is keyed by a handle and uuid pair declared as constants.
 * The static block calls the five-argument createTemplateValues, which supplies the default
 * caption name and hands off to the six-argument overload that fills every column.
 * getXmasTemplateData returns that same static list on each call, in the order the rows were
 * added, not sorted by sort_order.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultXmasTemplatesData {

    /**
     * Each handle and uuid pair below belongs to one template row: the handle goes into the
     * "handle" column and the uuid into "uuid".
     */
    public static final String XMAS_NO_BORDER_HANDLE = "2017-XMAS-NO-BORDER";
    public static final String XMAS_NO_BORDER_UUID = "b7f13ea9-1c68-43ef-bbe7-d53f2b57254c";
    public static final String XMAS_ONE_PHOTO_HANDLE = "2017-XMAS-ONE-PHOTO";
    public static final String XMAS_ONE_PHOTO_UUID = "5da87555-a30e-40e0-bc79-b00c673151ac";
    public static final String XMAS_TWO_PHOTOS_HANDLE = "2017-XMAS-TWO-PHOTOS";
    public static final String XMAS_TWO_PHOTOS_UUID = "07a0689a-5eed-4638-903d-c4776b640ce7";
    public static final String XMAS_THREE_PHOTOS_HANDLE = "2017-XMAS-THREE-PHOTOS";
    public static final String XMAS_THREE_PHOTOS_UUID = "828ec40f-6ba2-4abd-9b18-6f77e959a624";
    public static final String XMAS_FOUR_PHOTOS_HANDLE = "2017-XMAS-FOUR-PHOTOS";
    public static final String XMAS_FOUR_PHOTOS_UUID = "016cfbe1-f7df-42d3-b8c4-149682df63dc";
    public static final String XMAS_SIX_PHOTOS_HANDLE = "2017-XMAS-SIX-PHOTOS";
    public static final String XMAS_SIX_PHOTOS_UUID = "3657c487-26ac-4ade-925a-adac88440396";


    /**
     * The static initializer fills this list once and it is never copied, so a caller that changes
     * the returned list changes it for every later caller.
     */
    private static List<ContentValues> values = new ArrayList<>();

    static {
        // The no-border row passes DEFAULT_CAPTION_0_NAME explicitly, which is the value the
        // five-argument overload would supply anyway. Its sort order of 20 puts it after the
        // one-photo row (10) once rows are ordered by sort_order.
        values.add(
                createTemplateValues(XMAS_NO_BORDER_UUID,
                        XMAS_NO_BORDER_HANDLE,
                        "pc_template_no_border",
                        20,
                        "GC-VP-NO-BORDER",
                        DefaultCaptionData.DEFAULT_CAPTION_0_NAME));
        values.add(
                createTemplateValues(XMAS_ONE_PHOTO_UUID,
                        XMAS_ONE_PHOTO_HANDLE,
                        "pc_template_classic",
                        10,
                        "GC-VP-ONE"));
        values.add(
                createTemplateValues(XMAS_TWO_PHOTOS_UUID,
                        XMAS_TWO_PHOTOS_HANDLE,
                        "pc_template_two_images",
                        30,
                        "GC-VP-TWO"));
        values.add(
                createTemplateValues(XMAS_THREE_PHOTOS_UUID,
                        XMAS_THREE_PHOTOS_HANDLE,
                        "pc_template_three_images",
                        40,
                        "GC-VP-THREE"));
        values.add(
                createTemplateValues(XMAS_FOUR_PHOTOS_UUID,
                        XMAS_FOUR_PHOTOS_HANDLE,
                        "pc_template_four_images",
                        50,
                        "GC-VP-FOUR"));
        values.add(
                createTemplateValues(XMAS_SIX_PHOTOS_UUID,
                        XMAS_SIX_PHOTOS_HANDLE,
                        "pc_template_six_images",
                        60,
                        "GC-VP-SIX"));
    }

    /**
     * Convenience overload that fills in DefaultCaptionData.DEFAULT_CAPTION_0_NAME as the captions
     * value.
     */
    private static ContentValues createTemplateValues(
            String uuid,
            String handle,
            String name,
            int sortOrder,
            String viewport) {
        return createTemplateValues(uuid, handle, name, sortOrder, viewport,
                DefaultCaptionData.DEFAULT_CAPTION_0_NAME);
    }


    /**
     * Returns the static list itself, holding six rows in insertion order: no border, then one,
     * two, three, four and six photos.
     */
    public static List<ContentValues> getXmasTemplateData() {
        return values;
    }

    /**
     * The fixed values mark each template as active and bundled, with both full and thumb images
     * already downloaded, in group "TN-XMAS-DEFAULT", and carrying the three Christmas message
     * names from DefaultCaptionData.
     */
    private static ContentValues createTemplateValues(
            String uuid,
            String handle,
            String name,
            int sortOrder,
            String viewport,
            String captions) {
        // This local variable shadows the static list field, so the put calls below touch only
        // this new row.
        ContentValues values = new ContentValues();
        values.put("handle", handle);
        values.put("is_full_image_downloaded", 1);
        values.put("is_thumb_image_downloaded", 1);
        values.put("active", 1);
        values.put("group_uuid", "TN-XMAS-DEFAULT");
        values.put("captions", captions);
        values.put("message1", DefaultCaptionData.XMAS_MESSAGE_1_NAME);
        values.put("message2", DefaultCaptionData.XMAS_MESSAGE_2_NAME);
        values.put("message3", DefaultCaptionData.XMAS_MESSAGE_3_NAME);
        values.put("is_bundled", 1);
        values.put("uuid", uuid);
        values.put("name", name);
        values.put("viewport", viewport);
        values.put("sort_order", sortOrder);
        return values;
    }
}
