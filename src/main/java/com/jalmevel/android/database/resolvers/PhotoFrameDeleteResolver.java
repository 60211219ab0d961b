/*
 * Builds the delete for a photo frame. It removes the cards row whose local uuid equals the
 * object's uuid, and binds that value as an argument. The server uuid plays no part here.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.objecttypes.products.PhotoFrame;

public class PhotoFrameDeleteResolver extends DefaultDeleteResolver<PhotoFrame> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull PhotoFrame object) {
        return DeleteQuery.builder()
                .table(CardsTable.TABLE_NAME)
                .where(CardsTable.UUID + " = ?")
                .whereArgs(object.getUuid())
                .build();
    }
}
