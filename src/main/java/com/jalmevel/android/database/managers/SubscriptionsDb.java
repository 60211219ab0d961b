/*
 * Reads and writes Jalmevel subscriptions (TNSubscription) and the user's subscriptions
 * (UserSubscription) through the shared StorIO 1 instance, with the SQL for each query built by
 * SubscriptionsTable and UserSubscriptionsTable. Every method returns an rx.Observable. The list
 * saves emit the same list they were given, and each get builds a StorIO query observable that
 * runs only when subscribed. Null or empty input short-circuits to Observable.just(null), so
 * subscribers must accept a null emission.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.jalmevel.android.database.tables.SubscriptionsTable;
import com.jalmevel.android.database.tables.UserSubscriptionsTable;
import com.jalmevel.android.network.entities.server_objects.subscription.TNSubscription;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SubscriptionsDb extends BaseDb {

	/** Read and written through StorIO 1 (rx.Observable results). */
	private final StorIOSQLite database = LegacyStorIo.get();

	public SubscriptionsDb() {

	}

	/**
	 * Puts the whole list in one StorIO call and discards the PutResults, re-emitting the caller's
	 * list so the chain can carry on with the saved objects. A null or empty list emits null
	 * without touching the database.
	 */
	public Observable<List<TNSubscription>> saveJalmevelSubscriptions(final List<TNSubscription> subscriptions) {
		if(subscriptions != null && !subscriptions.isEmpty()) {
			return database.put().objects(subscriptions).prepare()
					.asRxObservable().map(putResult -> subscriptions);
		} else {
			return Observable.just(null);
		}

	}

	public Observable<List<TNSubscription>> getJalmevelSubscriptionsStream() {

		return database.get()
				.listOfObjects(TNSubscription.class)
				.withQuery(SubscriptionsTable.getSubscriptions())
				.prepare()
				.asRxObservable();
	}

	public Observable<List<TNSubscription>> getJalmevelSubscriptionsByComponentStream(String component) {

		return database.get()
				.listOfObjects(TNSubscription.class)
				.withQuery(SubscriptionsTable.getSubscriptionWithComponent(component))
				.prepare()
				.asRxObservable();
	}

	public Observable<TNSubscription> getJalmevelSubscriptionByHandleStream(String handle) {

		return database.get()
				.object(TNSubscription.class)
				.withQuery(SubscriptionsTable.getSubscriptionByHandle(handle))
				.prepare()
				.asRxObservable();
	}

	public Observable<List<UserSubscription>> saveUserSubscriptions(final List<UserSubscription> subscriptions) {
		if(subscriptions != null && !subscriptions.isEmpty()) {
			return database.put().objects(subscriptions).prepare()
					.asRxObservable().map(putResult -> subscriptions);
		} else {
			return Observable.just(null);
		}
	}

	public Observable<List<UserSubscription>> getUserSubscriptions() {
		return database.get()
				.listOfObjects(UserSubscription.class)
				.withQuery(UserSubscriptionsTable.getSubscriptions())
				.prepare()
				.asRxObservable();
	}

	/**
	 * A null id emits null instead of building a query around it.
	 */
	public Observable<List<UserSubscription>> getUserSubscriptions(final String subscriptionId) {

		if(subscriptionId == null) {
			return Observable.just(null);
		}

		return database.get()
				.listOfObjects(UserSubscription.class)
				.withQuery(UserSubscriptionsTable.getUserSubscriptionByTNSubId(subscriptionId))
				.prepare()
				.asRxObservable();
	}

	public Observable<List<UserSubscription>> getUserSubscriptions(final List<TNSubscription> tnSubscriptions) {

		Observable<List<UserSubscription>> userSubscriptionsObservable;

		if (tnSubscriptions != null && !tnSubscriptions.isEmpty()) {

			// Each id becomes a quoted SQL string literal, and the literals are joined into one
			// comma-separated text for UserSubscriptionsTable.getUserSubscriptions. For ids 12 and
			// o'k the joined string is '12','o''k'.
			List<String> quotedList = new ArrayList<>();

			for (TNSubscription tnSubscription : tnSubscriptions) {

				// escape single quotes so an id can't break out of the SQL literal
				quotedList.add("'" + String.valueOf(tnSubscription.getSubscriptionId()).replace("'", "''") + "'");
			}

			String tnSubscriptionsIdsString = TextUtils.join(",", quotedList);

			userSubscriptionsObservable = database.get()
					.listOfObjects(UserSubscription.class)
					.withQuery(UserSubscriptionsTable.getUserSubscriptions(tnSubscriptionsIdsString))
					.prepare()
					.asRxObservable();

		} else {
			userSubscriptionsObservable = Observable.just(null);
		}

		return userSubscriptionsObservable;
	}

	/**
	 * Single put that emits StorIO's PutResult rather than the object, so callers can tell from it
	 * whether a row was inserted or updated.
	 */
	public Observable<PutResult> saveUserSubscription(UserSubscription userSubscription) {
		return database.put().object(userSubscription).prepare().asRxObservable();
	}

	/**
	 * Runs a raw SQL statement from UserSubscriptionsTable, keyed by this subscription's user
	 * subscription id. The subscription must be non-null, because its id is read before the query
	 * is built.
	 */
	public Observable<?> setNotRecurring(UserSubscription subscription) {
		return database.executeSQL().withQuery(UserSubscriptionsTable.getSetAsNotRecurring(subscription.getUserSubscriptionId())).prepare().asRxObservable();
	}
}
