/*
 * Turns one row of the experiments table into an Experiment, unpacking the comma-joined groups and
 * split columns into lists and the integer active flag into a boolean.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.homescreen.Experiment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExperimentGetResolver extends DefaultGetResolver<Experiment> {
    @NonNull
    @Override
    public Experiment mapFromCursor(@NonNull Cursor c) {

        // String.split drops trailing empty pieces but keeps inner ones, so "50,,50" gives ["50",
        // "", "50"]; the empty piece is skipped below, leaving [50, 50].
        String[] groupsArray = c.getString(c.getColumnIndex("groups")).split(",");
        String[] splitArray = c.getString(c.getColumnIndex("split")).split(",");
        List<Integer> split = new ArrayList<>();
        for (String s : splitArray) {
            // an experiment stored without a split is saved as an empty string
            if (s.isEmpty()) {
                continue;
            }
            // Integer.valueOf throws NumberFormatException for any non-numeric piece, so the split
            // column must hold only comma-separated integers.
            split.add(Integer.valueOf(s));
        }
        // Only a stored 1 counts as active; ExperimentPutResolver writes a Boolean, which SQLite
        // binding stores as 1 or 0.
        return Experiment.newBuilder()
                .name(c.getString(c.getColumnIndex("name")))
                .type(c.getString(c.getColumnIndex("type")))
                .groups(Arrays.asList(groupsArray))
                .split(split)
                .active(c.getInt(c.getColumnIndex("active")) == 1)
                .assignedGroup(c.getString(c.getColumnIndex("assigned_group")))
                .build();
    }
}
