/*
 * Deletes an Experiment from the experiments table by matching the name column against the
 * experiment's name.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.homescreen.Experiment;

public class ExperimentDeleteResolver extends DefaultDeleteResolver<Experiment> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Experiment exp) {
        // Name is the row key here, as in ExperimentPutResolver's update clause, so every row
        // sharing that name is removed.
        return DeleteQuery.builder()
                .table("experiments")
                .where("name = ?")
                .whereArgs(exp.getName())
                .build();
    }
}
