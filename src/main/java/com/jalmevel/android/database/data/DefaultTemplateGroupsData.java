/*
 * Defines the three default template groups as ContentValues rows built once at class load, and
 * returns them in a new list on each call to getDefaultGroupData. Each row carries a uuid from the
 * constants here and an s3_id that DefaultTemplatesData writes into each template's group_uuid, so
 * templates point at a group by s3_id rather than by uuid.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class DefaultTemplateGroupsData {
    /**
     * Values stored in each group's uuid column; they are literal labels, not generated UUIDs.
     */
    public static final String TEMPLATE_GROUP_UUID_CLASSIC = "template_group_id_classic";
    public static final String TEMPLATE_GROUP_UUID_XC_CLASSIC = "template_group_id_xc_classic";
    public static final String TEMPLATE_GROUP_UUID_PC_CLASSIC = "template_group_id_pc_classic";
    /**
     * Stored as s3_id; DefaultTemplatesData uses CLASSIC_S3_UUID and PC_CLASSIC_S3_UUID as its
     * group_uuid values.
     */
    public static final String CLASSIC_S3_UUID = "TN-DEFAULT";
    public static final String PC_CLASSIC_S3_UUID = "TN-PC-DEFAULT";
    public static final String XMAS_CLASSIC_S3_UUID = "TN-XMAS-DEFAULT";

    private static ContentValues classic;
    private static ContentValues xcClassic;
    private static ContentValues pcClassic;

    static {
        classic = new ContentValues();
        classic.put("name", "Classic");
        classic.put("uuid", TEMPLATE_GROUP_UUID_CLASSIC);
        classic.put("s3_id", CLASSIC_S3_UUID);
        classic.put("is_default", 1);
        classic.put("sort_order", 10);
        classic.put("is_thumb_downloaded", 1);
        classic.put("active", 1);
        // Template uuids joined by commas with no spaces; all six equal the uuid values of
        // template1 to template6 in DefaultTemplatesData.
        classic.put("templates_ids",
                "4e51acba-937f-4cf1-bb8e-f88033bf2597" + "," +
                        "21ac22cb-0ff0-445e-8cc0-530f1abad209" + "," +
                        "90933035-fc8f-43ee-9151-de2345e83d26" + "," +
                        "3a9ab2d0-9e97-4d86-bf11-37e394c9060d" + "," +
                        "b00eeaff-4b80-4693-8a85-ddae9bd1ca2b" + "," +
                        "11ff5fe3-4bab-4c4d-bf01-e7349ba84692");

        pcClassic = new ContentValues();
        pcClassic.put("name", "PC Classic");
        pcClassic.put("uuid", TEMPLATE_GROUP_UUID_PC_CLASSIC);
        pcClassic.put("s3_id", PC_CLASSIC_S3_UUID);
        pcClassic.put("is_default", 1);
        pcClassic.put("sort_order", 20);
        pcClassic.put("is_thumb_downloaded", 1);
        pcClassic.put("active", 1);
        pcClassic.put("templates_ids",
                "5e901d98-568a-4464-8aab-ba611e15570b" + "," +
                        "d289355a-bf65-474a-9cc2-8965ab399d51" + "," +
                        "5262c0a2-0e9d-4c01-87d9-45b6a2d46d47" + "," +
                        "fb3ce654-ace0-4113-aa64-4c9c596cb7c5" + "," +
                        "ec486f4c-551c-4152-bf90-63431c0e46b4" + "," +
                        "1b9bddf2-5ebc-4968-b65e-e2314428effc");

        // Shares the name Classic and sort_order 10 with the classic row, so only uuid and s3_id
        // tell the two apart.
        xcClassic = new ContentValues();
        xcClassic.put("name", "Classic");
        xcClassic.put("uuid", TEMPLATE_GROUP_UUID_XC_CLASSIC);
        xcClassic.put("s3_id", XMAS_CLASSIC_S3_UUID);
        xcClassic.put("is_default", 1);
        xcClassic.put("sort_order", 10);
        xcClassic.put("is_thumb_downloaded", 1);
        xcClassic.put("active", 1);
        xcClassic.put("templates_ids",
                "b7f13ea9-1c68-43ef-bbe7-d53f2b57254c" + "," +
                        "5da87555-a30e-40e0-bc79-b00c673151ac" + "," +
                        "07a0689a-5eed-4638-903d-c4776b640ce7" + "," +
                        "828ec40f-6ba2-4abd-9b18-6f77e959a624" + "," +
                        "016cfbe1-f7df-42d3-b8c4-149682df63dc" + "," +
                        "3657c487-26ac-4ade-925a-adac88440396");
    }

    /**
     * Builds a new list on each call in the order classic, pcClassic, xcClassic, but the rows are
     * the shared static objects, so edits to them persist across calls.
     */
    public static List<ContentValues> getDefaultGroupData() {
        ArrayList<ContentValues> values = new ArrayList<>();
        values.add(classic);
        values.add(pcClassic);
        values.add(xcClassic);
        return values;
    }
}
