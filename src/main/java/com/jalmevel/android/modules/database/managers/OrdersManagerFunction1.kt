/*
 * Wraps a Kotlin function as an RxJava Function. Each apply call hands the value and that function
 * to one of fourteen OrdersManager helpers, chosen by classId.
 */
package com.jalmevel.android.modules.database.managers

import io.reactivex.functions.Function

// Dispatches to the lambda selected by classId.
class OrdersManagerFunction1(val function: Function1<Any?, Any?>,
                             val classId: Int) : Function<Any?, Any?> {
	override fun apply(value: Any?) = when (classId) {
		0 -> OrdersManager.function1Case0(value, function)
		1 -> OrdersManager.function1Case1(value, function)
		2 -> OrdersManager.function1Case2(value, function)
		3 -> OrdersManager.function1Case3(value, function)
		4 -> OrdersManager.function1Case4(value, function)
		5 -> OrdersManager.function1Case5(value, function)
		6 -> OrdersManager.function1Case6(value, function)
		7 -> OrdersManager.function1Case7(value, function)
		8 -> OrdersManager.function1Case8(value, function)
		9 -> OrdersManager.function1Case9(value, function)
		10 -> OrdersManager.function1Case10(value, function)
		11 -> OrdersManager.function1Case11(value, function)
		12 -> OrdersManager.function1Case12(value, function)
		else -> {
			// Reached by every classId other than 0 to 12, including negative ones.
			OrdersManager.function1Case13(value, function)
		}
	}
}
