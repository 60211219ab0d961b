/*
 * Saves an Experiment into the experiments table, keyed by name. StorIO's DefaultPutResolver uses
 * the update query's table and where clause to choose between updating the matching row and
 * inserting a new one, and both use the values from mapToContentValues. The list fields are
 * flattened to comma-joined strings that ExperimentGetResolver splits back.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.homescreen.Experiment;

public class ExperimentPutResolver extends DefaultPutResolver<Experiment> {
    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Experiment object) {
        return InsertQuery.builder()
                .table("experiments")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Experiment experiment) {
        return UpdateQuery.builder()
                .table("experiments")
                .where("name = ?")
                .whereArgs(experiment.getName())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Experiment exp) {

        ContentValues values = new ContentValues();

        // Null lists become empty strings rather than NULL column values; a present list is joined
        // with commas, e.g. split [50, 50] is stored as "50,50".
        String groups = "";
        if (exp.getGroups() != null) {
            groups = TextUtils.join(",", exp.getGroups());
        }
        String split = "";
        if (exp.getSplit() != null) {
            split = TextUtils.join(",", exp.getSplit());
        }
        values.put("name", exp.getName());
        values.put("type", exp.getType());
        values.put("groups", groups);
        values.put("split", split);
        // The Boolean is bound as 1 or 0, matching the get resolver's test for 1; assigned_group
        // isn't written, so an update leaves it as stored.
        values.put("active", exp.isActive());
        return values;
    }
}
