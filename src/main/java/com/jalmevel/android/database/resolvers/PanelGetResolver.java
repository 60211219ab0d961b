/*
 * Maps one panels row to a Panel, gathering the five call-to-action columns into a
 * Panel.CallToAction and converting the two integer flags into booleans.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.homescreen.Panel;

public class PanelGetResolver extends DefaultGetResolver<Panel> {
    @NonNull
    @Override
    public Panel mapFromCursor(@NonNull Cursor c) {

        // Constructor arguments are positional: text, text colour, background colour, action type,
        // action metadata, matching the columns PanelPutResolver fills from the corresponding
        // CallToAction getters; reordering them would mix columns without any error.
        final Panel.CallToAction cta = new Panel.CallToAction(
                c.getString(c.getColumnIndex("cta_text")),
                c.getString(c.getColumnIndex("cta_colour")),
                c.getString(c.getColumnIndex("cta_back_colour")),
                c.getString(c.getColumnIndex("action_type")),
                c.getString(c.getColumnIndex("action_meta")));

        // Both flags count as set for any positive value; NULL reads as 0 through getInt and so as
        // false.
        final int requiresImmediateUpdate = c.getInt(c.getColumnIndex("requires_immediate_update"));
        final int isImageDownloaded = c.getInt(c.getColumnIndex("is_image_downloaded"));

        return Panel.newBuilder()
                .name(c.getString(c.getColumnIndex("name")))
                .version(c.getInt(c.getColumnIndex("version")))
                .text1(c.getString(c.getColumnIndex("text1")))
                .text2(c.getString(c.getColumnIndex("text2")))
                .text1Color(c.getString(c.getColumnIndex("text1_color")))
                .imageComposite(c.getString(c.getColumnIndex("image_composite")))
                .background(c.getString(c.getColumnIndex("background_colour")))
                .isImageDownloaded(isImageDownloaded > 0)
                .requiresImmediateUpdate(requiresImmediateUpdate > 0)
                .callToAction(cta)
                .build();
    }
}
