/*
 * Gives StorIO the delete query for a Canvas: rows of the canvases table whose uuid equals the
 * canvas's uuid are removed, so a canvas with no stored row deletes nothing.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.Canvas;

public class CanvasDeleteResolver extends DefaultDeleteResolver<Canvas> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Canvas canvas) {
        return DeleteQuery.builder()
                .table("canvases")
                .where("uuid = ?")
                .whereArgs(canvas.getUuid())
                .build();
    }

}
