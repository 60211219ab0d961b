/*
 * Deletes fonts by name: the delete removes every row in "fonts" whose name column equals the
 * font's name, so fonts that share a name are removed together.
 */
package com.jalmevel.android.database.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.templates.Font;

public class FontDeleteResolver extends DefaultDeleteResolver<Font> {
    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Font font) {
        return DeleteQuery.builder()
                .table("fonts")
                .where("name = ?")
                .whereArgs(font.getName())
                .build();
    }
}
