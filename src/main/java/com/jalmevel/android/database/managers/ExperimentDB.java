/*
 * Persists home-screen experiments and their assigned groups via StorIO. Experiments can be saved,
 * all marked inactive with one SQL statement, listed as a live stream, or fetched once when they
 * still lack a group, and a chosen group is written back by experiment name.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.jalmevel.android.database.tables.ExperimentsTable;
import com.jalmevel.android.objecttypes.homescreen.Experiment;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import java.util.List;

import rx.Observable;

public final class ExperimentDB extends BaseDb {

    /** The experiments table is read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    public Observable<?> setActiveToFalseForAllExperiments() {
        return database.executeSQL().withQuery(ExperimentsTable.getSetActiveFalseQuery()).prepare().asRxObservable();
    }

    public Observable<?> saveExperiments(List<Experiment> experiments) {
        return database.put().objects(experiments).prepare().asRxObservable();

    }

    /**
     * take(1) turns StorIO's change-watching query into a single snapshot that then completes, so
     * later writes such as setAssignedGroupForExperiment do not feed new lists to the same
     * subscriber.
     */
    public Observable<List<Experiment>> getExperimentsWithoutAnAssignedGroupOnce() {
        return database.get().listOfObjects(Experiment.class)
                .withQuery(ExperimentsTable.getGetExperimentsWithoutAssignedGroupQuery()).prepare().asRxObservable()
                .take(1);
    }

    public Observable<?> setAssignedGroupForExperiment(Experiment experiment, String groupStr) {
        // Rows are matched by experiment.getName(), so experiment must not be null.
        return database.executeSQL().withQuery(ExperimentsTable.getSetAssignedGroupQuery(experiment.getName(), groupStr))
                .prepare().asRxObservable();
    }

    public Observable<List<Experiment>> getExperimentsStream() {
        return database.get().listOfObjects(Experiment.class)
                .withQuery(ExperimentsTable.getAllExperimentsQuery()).prepare().asRxObservable();
    }
}
