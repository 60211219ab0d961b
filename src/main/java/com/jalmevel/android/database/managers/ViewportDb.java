/*
 * Saves and reads ViewportSpec rows through the shared StorIO 1 instance. The update is an upsert
 * done row by row inside one transaction, and the read returns everything in the viewports table.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.jalmevel.android.database.LegacyStorIo;
import com.jalmevel.android.database.tables.ViewportsTable;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;

import java.util.List;

import rx.Observable;

public class ViewportDb {

	private StorIOSQLite database;

	public ViewportDb() {
		database = LegacyStorIo.get();
	}

	public Observable<?> updateViewportsInDb(final List<ViewportSpec> viewports) {
		// defer delays the whole transaction until subscription, and each new subscription runs it
		// again.
		return Observable.defer(() -> {
			database.lowLevel().beginTransaction();

			try {
				for (ViewportSpec viewport : viewports) {

					// Rows are matched by uuid: an existing row is updated through raw SQL, and a
					// new one is inserted with put.
					int count = database.get()
							.numberOfResults()
							.withQuery(LegacyStorIo.query(ViewportsTable.getViewportByUuidQuery(viewport)))
							.prepare()
							.executeAsBlocking();

					if (count > 0) {
						database.executeSQL()
								.withQuery(LegacyStorIo.rawQuery(ViewportsTable.getUpdateQuery(viewport)))
								.prepare()
								.executeAsBlocking();
					} else {
						database.put().object(viewport).prepare().executeAsBlocking();
					}
				}

				// Marked successful only after every viewport is written. An exception skips this
				// line, so endTransaction in finally rolls back the whole batch and the error is
				// emitted instead.
				database.lowLevel().setTransactionSuccessful();

			} catch (Exception e) {
				return Observable.error(e);
			} finally {
				database.lowLevel().endTransaction();
			}

			return Observable.just(null);
		});
	}

	public Observable<List<ViewportSpec>> getAllViewports() {
		return database.get()
				.listOfObjects(ViewportSpec.class)
				.withQuery(Query.builder().table("viewports").build())
				.prepare().asRxObservable();
	}
}
