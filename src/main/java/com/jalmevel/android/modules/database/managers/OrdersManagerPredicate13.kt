/*
 * Turns a Kotlin function into an RxJava Predicate, with the test logic chosen by classId.
 */
package com.jalmevel.android.modules.database.managers

import io.reactivex.functions.Predicate

// Dispatches to the predicate selected by classId.
class OrdersManagerPredicate13(val function: Function1<Any?, Any?>,
                               val classId: Int) : Predicate<Any?> {
	override fun test(value: Any?) = when (classId) {
		0 -> OrdersManager.predicate13Case0(value, function)
		// A non-Boolean result here throws ClassCastException.
		1 -> function(value) as Boolean
		2 -> function(value) as Boolean
		else -> {
			// Used for every classId other than 0, 1 and 2.
			GetOrders1.predicate(value, function)
		}
	}
}
