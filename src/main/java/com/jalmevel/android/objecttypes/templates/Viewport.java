/*
 * Describes a rectangle by left, top, right and bottom floats, plus a group uuid and a landscape
 * flag. Gson reads the edges from the short keys l, t, r and b, and StorIO stores each instance as
 * one row of the viewports table.
 */
package com.jalmevel.android.objecttypes.templates;

import com.google.gson.annotations.SerializedName;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

/**
 * Currently this class is a copy of the mathematical type rect.
 */


@StorIOSQLiteType(table = "viewports")
public class Viewport {

    /**
     * Key column: the update and delete resolvers find the row by this value.
     */
    @StorIOSQLiteColumn(key = true, name = "uuid")
    @SerializedName("uuid")
    String uuid;

    /**
     * Nullable; the get resolver leaves it null when the column holds NULL.
     */
    @StorIOSQLiteColumn(name = "_id")
    Long id;

    @StorIOSQLiteColumn(name = "left")
    @SerializedName("l")
    float left;

    @StorIOSQLiteColumn(name = "top")
    @SerializedName("t")
    float top;

    @StorIOSQLiteColumn(name = "right")
    @SerializedName("r")
    float right;

    @StorIOSQLiteColumn(name = "bottom")
    @SerializedName("b")
    float bottom;

    @StorIOSQLiteColumn(name = "group_uuid")
    @SerializedName("group_uuid")
    String groupUuid;

    /**
     * Stored as an integer; the get resolver reads only 1 as true.
     */
    @StorIOSQLiteColumn(name = "is_landscape")
    @SerializedName("is_landscape")
    boolean isLandscape;

    public Long getId() {
        return id;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

}
