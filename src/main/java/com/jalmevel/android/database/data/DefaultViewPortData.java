/*
 * Builds a fixed list of default viewport rows once, when the class is first loaded. Each row is a
 * ContentValues holding a group id, a row id, an orientation flag and four fractional coordinates.
 * The first groups are spelled out entry by entry. The caption and GC groups are given as RectF
 * lists and turned into rows by addViewPorts, which names each row from its group prefix,
 * orientation and index and builds it with getContentValues. The two RectF lists are reused
 * between groups and are cleared after each addViewPorts call, and getDefaultData hands out the
 * finished shared list.
 */
package com.jalmevel.android.database.data;

import android.content.ContentValues;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static data: there is no instance state, and every row exists as soon as the static
 * initializer below has run.
 */
public class DefaultViewPortData {

    /**
     * Group ids for the hand-written TN groups. The static block writes the same strings again as
     * literals, so changing a constant alone would not change the stored group_uuid values. The
     * regular group "TN-VP-REGULAR" has no constant here.
     */
    public static final String VP_FOUR = "TN-VP-FOUR";
    public static final String VP_THREE = "TN-VP-THREE";
    public static final String VP_THREE_2 = "TN-VP-THREE-2";
    public static final String VP_TWO = "TN-VP-TWO";
    public static final String VP_ONE = "TN-VP-ONE";
    public static final String VP_NO_BORDER = "TN-VP-NO-BORDER";
    /**
     * The caption ids are passed to addViewPorts as the group prefix, so each becomes both the
     * group_uuid and the start of every row uuid in its group, for example
     * "TN-VP-CAPTION-TEXT-0_PORT_0".
     */
    public static final String CAPTION_IMAGE = "TN-VP-CAPTION-IMAGE-0";
    public static final String CAPTION_TEXT = "TN-VP-CAPTION-TEXT-0";
    public static final String CAPTION_NO_BORDER = "TN-VP-CAPTION-NO-BORDER-IMAGE";
    /**
     * The GC ids are used the same way as the caption ids, and their groups are built only from
     * RectF lists.
     */
    public static final String GC_VP_SIX = "GC-VP-SIX";
    public static final String GC_VP_FOUR = "GC-VP-FOUR";
    public static final String GC_VP_THREE = "GC-VP-THREE";
    public static final String GC_VP_TWO = "GC-VP-TWO";
    public static final String GC_VP_ONE = "GC-VP-ONE";
    public static final String GC_VP_NO_BORDER = "GC-VP-NO-BORDER";


    /**
     * Shared list that every row is appended to. It is filled once during class initialization and
     * returned as it is by getDefaultData.
     */
    private static List<ContentValues> values;

    static {
        // Must exist before any row is added, including the rows added through addViewPorts, which
        // appends to this same field.
        values = new ArrayList<>();
        ContentValues cv1 = new ContentValues();
        // cv1 and cv2 take turns holding the row being built. Each is reassigned to a fresh
        // ContentValues before reuse because the list keeps a reference to the added object, so
        // writing into one already added would change the stored row.
        ContentValues cv2;
        // standard viewports (stored as doubles)
        String groupUuid = "TN-VP-REGULAR";
        String uuid1 = "TN-REGULAR-LAND";
        // Orientation flags kept as ints: 1 marks the landscape rows and 0 the portrait rows in
        // the hand-written groups, matching the values addViewPorts passes.
        int isLandscape1 = 1;
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", uuid1);
        cv1.put("is_landscape", isLandscape1);
        // The four numbers read as a corner plus a width and height. 0.091 + 0.818 = 0.909 leaves
        // a 0.091 margin on the right, equal to the left one, and 0.099 + 0.802 = 0.901 does the
        // same vertically.
        cv1.put("left", 0.091);
        cv1.put("top", 0.099);
        cv1.put("right", 0.818);
        cv1.put("bottom", 0.802);
        values.add(cv1);
        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        String uuid2 = "TN-REGULAR-PORT";
        cv2.put("uuid", uuid2);
        int isLandscape2 = 0;
        cv2.put("is_landscape", isLandscape2);
        // The portrait row swaps the landscape values pairwise, left with top and right with
        // bottom.
        cv2.put("left", 0.099);
        cv2.put("top", 0.091);
        cv2.put("right", 0.802);
        cv2.put("bottom", 0.818);
        values.add(cv2);
        // full-page viewports without border
        groupUuid = "TN-VP-NO-BORDER";
        // A fresh object again, since cv1 from the previous group is already in the list.
        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-NO-BORDER-LAND");
        cv1.put("is_landscape", isLandscape1);
        // Covers the whole page: origin 0,0 with 1.0 in the right and bottom columns.
        cv1.put("left", 0.0);
        cv1.put("top", 0.0);
        cv1.put("right", 1.0);
        cv1.put("bottom", 1.0);
        values.add(cv1);
        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-NO-BORDER-PORT");
        cv2.put("is_landscape", isLandscape2);
        cv2.put("left", 0.0);
        cv2.put("top", 0.0);
        cv2.put("right", 1.0);
        cv2.put("bottom", 1.0);
        values.add(cv2);

        // one photo on every page (stored as floats from here on)
        groupUuid = "TN-VP-ONE";

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-ONE-LAND");
        cv1.put("is_landscape", isLandscape1);
        // These float locals are declared once here and reused by every later hand-written entry.
        // The put overload therefore stores Float values rather than the Double values of the
        // groups above.
        float left1 = 0.0343f;
        float top1 = 0.04573f;
        float right1 = 0.9414f;
        float bottom1 = 0.9154f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);
        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-ONE-PORT");
        cv2.put("is_landscape", isLandscape2);
        // The portrait margins differ from the landscape ones: 0.033775 + 0.93245 = 0.966225
        // across and 0.02633 + 0.94734 = 0.97367 down.
        float left2 = 0.033775f;
        float top2 = 0.02633f;
        float right2 = 0.93245f;
        float bottom2 = 0.94734f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);
        // two photos on every page
        groupUuid = "TN-VP-TWO";

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-TWO-LAND-1");
        cv1.put("is_landscape", isLandscape1);
        // First column: 0.0343 + 0.45855 = 0.49285. The second column starts at 0.51715, leaving a
        // 0.0243 gap, and 0.51715 + 0.45855 = 0.9757 ends where the single landscape frame of
        // TN-VP-ONE ends.
        left1 = 0.0343f;
        top1 = 0.04573f;
        right1 = 0.45855f;
        bottom1 = 0.9154f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-TWO-LAND-2");
        // Still a landscape row: the two LAND entries share flag 1 and differ only in uuid and
        // horizontal start.
        cv2.put("is_landscape", isLandscape1);
        left2 = 0.51715f;
        top2 = 0.04573f;
        right2 = 0.45855f;
        bottom2 = 0.9154f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-TWO-PORT-1");
        cv1.put("is_landscape", isLandscape2);
        // Portrait splits the page into two rows instead. The top frame runs from 0.02633 down by
        // 0.4695 to 0.49583, with the full single-frame width.
        left1 = 0.033775f;
        top1 = 0.02633f;
        right1 = 0.93245f;
        bottom1 = 0.4695f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-TWO-PORT-2");
        cv2.put("is_landscape", isLandscape2);
        left2 = 0.033775f;
        // The lower frame starts at 0.51316, and adding 0.4605 reaches 0.97366, within 0.00001 of
        // the bottom of the TN-VP-ONE portrait frame.
        top2 = 0.51316f;
        right2 = 0.93245f;
        bottom2 = 0.4605f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        // three viewports on every page
        groupUuid = "TN-VP-THREE";

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-LAND-1");
        cv1.put("is_landscape", isLandscape1);
        // Landscape layout: one tall frame in the left column, equal to TN-TWO-LAND-1, and the
        // right column split into two stacked frames.
        left1 = 0.0343f;
        top1 = 0.04573f;
        right1 = 0.45855f;
        bottom1 = 0.9154f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-LAND-2");
        cv2.put("is_landscape", isLandscape1);
        left2 = 0.51715f;
        top2 = 0.04573f;
        right2 = 0.45855f;
        // Half-height frames: 0.04573 + 0.441405 = 0.487135, and the next frame begins at
        // 0.522865, leaving a 0.03573 gap.
        bottom2 = 0.441405f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-LAND-3");
        cv1.put("is_landscape", isLandscape1);
        left1 = 0.51715f;
        top1 = 0.522865f;
        right1 = 0.45855f;
        bottom1 = 0.441405f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-PORT-1");
        cv2.put("is_landscape", isLandscape2);
        // Portrait is split the other way: one full-width frame on top, identical to
        // TN-TWO-PORT-1, and two side-by-side frames below.
        left2 = 0.033775f;
        top2 = 0.02633f;
        right2 = 0.93245f;
        bottom2 = 0.4695f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-PORT-2");
        cv1.put("is_landscape", isLandscape2);
        left1 = 0.033775f;
        top1 = 0.51316f;
        // Bottom-left frame: 0.033775 + 0.4543375 = 0.4881125 across.
        right1 = 0.4543375f;
        bottom1 = 0.4605f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-PORT-3");
        cv2.put("is_landscape", isLandscape2);
        // Bottom-right frame: 0.5168875 + 0.4493375 = 0.966225, the same right edge as the
        // full-width frame above. Its width is therefore slightly smaller than its left
        // neighbour's.
        left2 = 0.5168875f;
        top2 = 0.51316f;
        right2 = 0.4493375f;
        bottom2 = 0.4605f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        // alternative three viewports layout
        groupUuid = "TN-VP-THREE-2";

        // This alternative layout flips the split. Landscape has two half-height frames on top and
        // one wide frame along the bottom. Portrait has two frames side by side on top and one
        // full-width frame below.
        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-2-LAND-1");
        cv1.put("is_landscape", isLandscape1);
        left1 = 0.0343f;
        top1 = 0.04573f;
        right1 = 0.45855f;
        bottom1 = 0.4414f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-2-LAND-2");
        cv2.put("is_landscape", isLandscape1);
        left2 = 0.51715f;
        top2 = 0.04573f;
        right2 = 0.45855f;
        bottom2 = 0.4414f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-2-LAND-3");
        cv1.put("is_landscape", isLandscape1);
        left1 = 0.0343f;
        top1 = 0.522865f;
        // Uses the full width of the single landscape frame, 0.9414, so this frame spans both
        // columns.
        right1 = 0.9414f;
        bottom1 = 0.4414f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-2-PORT-1");
        cv2.put("is_landscape", isLandscape2);
        left2 = 0.033775f;
        top2 = 0.02633f;
        right2 = 0.4543375f;
        bottom2 = 0.4695f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-THREE-2-PORT-2");
        cv1.put("is_landscape", isLandscape2);
        left1 = 0.5168875f;
        top1 = 0.02633f;
        right1 = 0.4493375f;
        bottom1 = 0.4695f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-THREE-2-PORT-3");
        cv2.put("is_landscape", isLandscape2);
        left2 = 0.033775f;
        top2 = 0.51316f;
        right2 = 0.93245f;
        bottom2 = 0.4605f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        // four photos on every page

        groupUuid = "TN-VP-FOUR";

        // Two-by-two grid numbered left to right, then top to bottom. The landscape cells reuse
        // the half-width and half-height values of the three-frame layouts, and the portrait cells
        // do the same.
        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-FOUR-LAND-1");
        cv1.put("is_landscape", isLandscape1);
        left1 = 0.0343f;
        top1 = 0.04573f;
        right1 = 0.45855f;
        bottom1 = 0.4414f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-FOUR-LAND-2");
        cv2.put("is_landscape", isLandscape1);
        left2 = 0.51715f;
        top2 = 0.04573f;
        right2 = 0.45855f;
        bottom2 = 0.4414f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-FOUR-LAND-3");
        cv1.put("is_landscape", isLandscape1);
        left1 = 0.0343f;
        top1 = 0.522865f;
        right1 = 0.45855f;
        bottom1 = 0.4414f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-FOUR-LAND-4");
        cv2.put("is_landscape", isLandscape1);
        left2 = 0.51715f;
        top2 = 0.522865f;
        right2 = 0.45855f;
        bottom2 = 0.4414f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        // Portrait cells keep the uneven widths used above, 0.4543375 on the left and 0.4493375 on
        // the right. Their heights are 0.4695 on the top row and 0.4605 on the bottom row.
        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-FOUR-PORT-1");
        cv1.put("is_landscape", isLandscape2);
        left1 = 0.033775f;
        top1 = 0.02633f;
        right1 = 0.4543375f;
        bottom1 = 0.4695f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-FOUR-PORT-2");
        cv2.put("is_landscape", isLandscape2);
        left2 = 0.5168875f;
        top2 = 0.02633f;
        right2 = 0.4493375f;
        bottom2 = 0.4695f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        cv1 = new ContentValues();
        cv1.put("group_uuid", groupUuid);
        cv1.put("uuid", "TN-FOUR-PORT-3");
        cv1.put("is_landscape", isLandscape2);
        left1 = 0.033775f;
        top1 = 0.51316f;
        right1 = 0.4543375f;
        bottom1 = 0.4605f;
        cv1.put("left", left1);
        cv1.put("top", top1);
        cv1.put("right", right1);
        cv1.put("bottom", bottom1);
        values.add(cv1);

        cv2 = new ContentValues();
        cv2.put("group_uuid", groupUuid);
        cv2.put("uuid", "TN-FOUR-PORT-4");
        cv2.put("is_landscape", isLandscape2);
        left2 = 0.5168875f;
        top2 = 0.51316f;
        right2 = 0.4493375f;
        bottom2 = 0.4605f;
        cv2.put("left", left2);
        cv2.put("top", top2);
        cv2.put("right", right2);
        cv2.put("bottom", bottom2);
        values.add(cv2);

        // adding captions data


        List<RectF> landscapeRects = new ArrayList<>();
        // Scratch lists reused for every remaining group. addViewPorts reads them in full, so each
        // call must follow a clear, or the previous group's rectangles would be added again under
        // the new prefix.
        List<RectF> portraitRects = new ArrayList<>();

        // RectF takes left, top, right and bottom in that order, and getContentValues copies those
        // same four fields into the matching columns. Each caption group has one rectangle per
        // orientation: a full-width band, here starting at 0.873589 down the page.
        landscapeRects.add(
                new RectF(
                        0.000f,
                        0.873589f,
                        1.000f,
                        1.00f)
        );
        portraitRects.add(
                new RectF(
                        0.000f,
                        0.906779f,
                        1.000f,
                        1.00f)
        );
        // Adds two rows under group CAPTION_IMAGE: uuid "TN-VP-CAPTION-IMAGE-0_LAND_0" with flag 1
        // and "TN-VP-CAPTION-IMAGE-0_PORT_0" with flag 0.
        addViewPorts(CAPTION_IMAGE, landscapeRects, portraitRects);

        // Clearing does not touch the rows already stored, since getContentValues copied the float
        // fields of each RectF into new ContentValues.
        landscapeRects.clear();
        portraitRects.clear();

        // Unlike the other caption groups, this band stops short of 1.0 in the bottom column, at
        // 0.990666 in landscape and 0.992948 in portrait.
        landscapeRects.add(
                new RectF(
                        0.000f,
                        0.91904f,
                        1.000f,
                        0.990666f)
        );
        portraitRects.add(
                new RectF(
                        0.000f,
                        0.939255f,
                        1.000f,
                        0.992948f)
        );
        addViewPorts(CAPTION_TEXT, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();

        landscapeRects.add(
                new RectF(
                        0.000f,
                        0.909706f,
                        1.000f,
                        1.00f)
        );
        portraitRects.add(
                new RectF(
                        0.000f,
                        0.932203f,
                        1.000f,
                        1.00f)
        );
        addViewPorts(CAPTION_NO_BORDER, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();

        // GC Viewports
        landscapeRects.add(
                new RectF(
                        0.000f,
                        0.000f,
                        1.000f,
                        1.00f)
        );
        portraitRects.add(
                new RectF(
                        0.000f,
                        0.000f,
                        1.000f,
                        1.00f)
        );
        // One full-page rectangle per orientation, giving the rows GC-VP-NO-BORDER_LAND_0 and
        // GC-VP-NO-BORDER_PORT_0.
        addViewPorts(GC_VP_NO_BORDER, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();

        // The GC frames follow the corner-plus-size pattern. 0.0283 + 0.9434 = 0.9717 leaves a
        // 0.0283 margin on both sides, and 0.0378 + 0.9244 = 0.9622 leaves 0.0378 top and bottom.
        landscapeRects.add(
                new RectF(
                        0.0283f,
                        0.037800f,
                        0.943400f,
                        0.924400f)
        );
        // The portrait values are the landscape ones swapped pairwise, with small differences in
        // the last digits: 0.0284 against 0.0283, and 0.9432 against 0.9434.
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.028400f,
                        0.924400f,
                        0.943200f)
        );
        addViewPorts(GC_VP_ONE, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();

        // List order decides the uuids: the first rectangle added becomes _LAND_0 and the second
        // _LAND_1, so reordering these adds renames rows. Columns: 0.0283 + 0.4575 = 0.4858, and
        // 0.5141 + 0.4575 = 0.9716.
        landscapeRects.add(
                new RectF(
                        0.0283f,
                        0.037800f,
                        0.457500f,
                        0.924400f)
        );
        landscapeRects.add(
                new RectF(
                        0.514100f,
                        0.037800f,
                        0.457500f,
                        0.924400f)
        );
        // Portrait stacks the two frames down the page: 0.0284 + 0.4574 = 0.4858 and 0.5142 +
        // 0.4574 = 0.9716.
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.028400f,
                        0.924400f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.514200f,
                        0.924400f,
                        0.457400f)
        );
        addViewPorts(GC_VP_TWO, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();

        // Landscape: the first frame fills the left column at full height. The other two split the
        // right column, with 0.0378 + 0.4433 = 0.4811 for the upper one and 0.5189 + 0.4433 =
        // 0.9622 for the lower one.
        landscapeRects.add(
                new RectF(
                        0.0283f,
                        0.037800f,
                        0.457500f,
                        0.924400f)
        );
        landscapeRects.add(
                new RectF(
                        0.514100f,
                        0.037800f,
                        0.457500f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.514100f,
                        0.518900f,
                        0.457500f,
                        0.443300f)

        );
        // Portrait: one full-width frame on top and two half-width frames underneath, spanning
        // 0.0378 + 0.4433 = 0.4811 and 0.5189 + 0.4433 = 0.9622 across.
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.028400f,
                        0.924400f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.514200f,
                        0.443300f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.514200f,
                        0.443300f,
                        0.457400f)
        );
        addViewPorts(GC_VP_THREE, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();
        // Two-by-two grid added row by row: _LAND_0 is top-left, _LAND_1 top-right, _LAND_2
        // bottom-left and _LAND_3 bottom-right. The portrait list uses the same order.
        landscapeRects.add(
                new RectF(
                        0.028300f,
                        0.037800f,
                        0.457500f,
                        0.443300f)
        );
        landscapeRects.add(
                new RectF(
                        0.514100f,
                        0.037800f,
                        0.457500f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.028300f,
                        0.518900f,
                        0.457500f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.514100f,
                        0.518900f,
                        0.457500f,
                        0.443300f)

        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.028400f,
                        0.443300f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.028400f,
                        0.443300f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.514200f,
                        0.443300f,
                        0.457400f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.514200f,
                        0.443300f,
                        0.457400f)
        );
        addViewPorts(GC_VP_FOUR, landscapeRects, portraitRects);

        landscapeRects.clear();
        portraitRects.clear();
        // Three columns by two rows in landscape: 0.0283 + 0.2956 = 0.3239, 0.3522 + 0.2956 =
        // 0.6478 and 0.6761 + 0.2956 = 0.9717, with each gap 0.0283 wide.
        landscapeRects.add(
                new RectF(
                        0.028300f,
                        0.037800f,
                        0.295600f,
                        0.443300f)
        );
        landscapeRects.add(
                new RectF(
                        0.352200f,
                        0.037800f,
                        0.295600f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.676100f,
                        0.037800f,
                        0.295600f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.028300f,
                        0.518900f,
                        0.295600f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.352200f,
                        0.518900f,
                        0.295600f,
                        0.443300f)

        );
        landscapeRects.add(
                new RectF(
                        0.676100f,
                        0.518900f,
                        0.295600f,
                        0.443300f)

        );
        // Portrait turns the layout into two columns by three rows, listed row by row. The rows
        // start at 0.0284, 0.3522 and 0.6761, each 0.2956 tall, so the last ends at 0.9717.
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.028400f,
                        0.443300f,
                        0.295600f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.028400f,
                        0.443300f,
                        0.295600f)
        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.352200f,
                        0.443300f,
                        0.295600f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.352200f,
                        0.443300f,
                        0.295600f)
        );
        portraitRects.add(
                new RectF(
                        0.037800f,
                        0.676100f,
                        0.443300f,
                        0.295600f)
        );
        portraitRects.add(
                new RectF(
                        0.518900f,
                        0.676100f,
                        0.443300f,
                        0.295600f)
        );
        // Last group: twelve rows, GC-VP-SIX_LAND_0 to _LAND_5 followed by GC-VP-SIX_PORT_0 to
        // _PORT_5.
        addViewPorts(GC_VP_SIX, landscapeRects, portraitRects);

        // Final reset; nothing after this point in the static block reads the two lists. By here
        // the shared list holds 70 rows: 30 hand-written and 40 from addViewPorts.
        landscapeRects.clear();
        portraitRects.clear();

    }

    /**
     * Turns the two rectangle lists of one group into rows: all landscape rows first, then all
     * portrait rows. Each row is named prefix + "_LAND_" or "_PORT_" + its list index, and the
     * index restarts at 0 for portrait. A two-frame group therefore yields _LAND_0, _LAND_1,
     * _PORT_0 and _PORT_1. Empty lists add nothing, and the lists are only read here.
     */
    private static void addViewPorts(String uuidPrefix, List<RectF> landscapeRects, List<RectF> portraitRects) {
        for (int i = 0; i < landscapeRects.size(); i++) {
            RectF rect = landscapeRects.get(i);
            // The flag is fixed per loop: 1 for every landscape rectangle and 0 for every portrait
            // one.
            ContentValues values = getContentValues(uuidPrefix, uuidPrefix + "_LAND_" + i, rect, 1);
            // Qualified with the class name because the local variable values hides the static
            // field of the same name. Without the qualifier, values here would refer to the local
            // ContentValues.
            DefaultViewPortData.values.add(values);
        }
        for (int i = 0; i < portraitRects.size(); i++) {
            RectF rect = portraitRects.get(i);
            ContentValues values = getContentValues(uuidPrefix, uuidPrefix + "_PORT_" + i, rect, 0);
            DefaultViewPortData.values.add(values);
        }
    }

    /**
     * Builds one row. uuidPrefix becomes group_uuid and uuid is stored as given. The four RectF
     * fields go into the columns of the same name as Float values, like the hand-written float
     * rows. The same builder serves both orientations, with isLandscape setting the flag.
     */
    private static ContentValues getContentValues(String uuidPrefix, String uuid, RectF rect, int isLandscape) {
        ContentValues landscapeContentValues = new ContentValues();
        landscapeContentValues.put("group_uuid", uuidPrefix);
        landscapeContentValues.put("uuid", uuid);
        landscapeContentValues.put("is_landscape", isLandscape);
        landscapeContentValues.put("left", rect.left);
        landscapeContentValues.put("top", rect.top);
        landscapeContentValues.put("right", rect.right);
        landscapeContentValues.put("bottom", rect.bottom);
        return landscapeContentValues;
    }

    /**
     * Returns the shared list itself rather than a copy. Any row a caller adds, removes or edits
     * is therefore seen by every later caller in the same process.
     */
    public static List<ContentValues> getDefaultData() {
        return values;
    }
}
