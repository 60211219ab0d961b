/*
 * Saves a Panel into the panels table, keyed by name, flattening its CallToAction into five
 * columns that PanelGetResolver reassembles. StorIO's DefaultPutResolver uses the update query's
 * where clause to choose between updating the existing row and inserting a new one, with
 * mapToContentValues supplying the values either way.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.homescreen.Panel;

public class PanelPutResolver extends DefaultPutResolver<Panel> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Panel object) {
        return InsertQuery.builder()
                .table("panels")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Panel object) {
        return UpdateQuery.builder()
                .table("panels")
                .where("name = ?")
                .whereArgs(object.getName())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Panel panel) {
        final ContentValues values = new ContentValues();

        // The flag is stored as 1 or 0, which the get resolver reads as true for any positive
        // value.
        final int requiresImmediateUpdate = (panel.isRequiresImmediateUpdate()) ? 1 : 0;
        // getCallToAction() must return non-null, since its getters are called below without a
        // check.
        final Panel.CallToAction cta = panel.getCallToAction();

        values.put("name", panel.getName());
        values.put("version", panel.getVersion());
        values.put("text1", panel.getText1());
        values.put("text2", panel.getText2());
        values.put("text1_color", panel.getText1Color());
        values.put("background_colour", panel.getBackground());
        values.put("image_composite", panel.getImageComposite());
        values.put("cta_text", cta.getValue());
        values.put("cta_colour", cta.getColour());
        values.put("cta_back_colour", cta.getBackgroundColour());
        values.put("action_type", cta.getActionType());
        values.put("action_meta", cta.getActionMetaData());
        // is_image_downloaded isn't written, so an update keeps the stored value.
        values.put("requires_immediate_update", requiresImmediateUpdate);

        return values;
    }
}
