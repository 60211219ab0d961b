/*
 * Deletes a Panel from the panels table by matching the name column against the panel's handle.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.homescreen.Panel;

public class PanelDeleteResolver extends DefaultDeleteResolver<Panel> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Panel panel) {
        // All panels rows whose name equals that handle are removed.
        return DeleteQuery.builder()
                .table("panels")
                .where("name = ?")
                .whereArgs(panel.getHandle())
                .build();
    }
}
