/*
 * Adapts a Kotlin one-argument function into an RxJava Function. On each apply call, the classId
 * fixed at construction picks the helper that receives both the input value and the wrapped
 * function. The helpers live in OrdersManager and several sibling objects.
 */
package com.jalmevel.android.modules.database.managers

import io.reactivex.functions.Function

// Dispatches to the lambda selected by classId.
class OrdersManagerFunction0(val function: Function1<Any?, Any?>,
                             val classId: Int) : Function<Any?, Any?> {
	/**
	 * The dispatch happens again on every call and returns Any?, so the caller must cast the
	 * result to whatever the chosen helper yields.
	 */
	override fun apply(value: Any?) = when (classId) {
		0 -> OrdersManager.function0Case0(value, function)
		// Cases 1 and 2 use no helper and return the wrapped function's result as it is.
		1 -> function(value)
		2 -> function(value)
		3 -> GreetingCardsForOrder1.lambda(value, function)
		4 -> GreetingCardsForOrder2.lambda(value, function)
		5 -> GreetingCardsForOrder3.lambda(value, function)
		6 -> GreetingCardsForOrder4.lambda(value, function)
		7 -> GreetingCardsForOrder5.lambda(value, function)
		8 -> GreetingCardsForOrder6.lambda(value, function)
		9 -> GreetingCardsForOrder7.lambda(value, function)
		10 -> GreetingCardsForOrder7.lambda2(value, function)
		11 -> GreetingCardsForOrder8.lambda(value, function)
		12 -> GreetingCardsForOrder8Inner1.lambda(value, function)
		13 -> OrderByServerUuidOnce1.lambda(value, function)
		14 -> GetOrders1.lambda(value, function)
		15 -> PostcardsForOrder1.lambda(value, function)
		16 -> PostcardsForOrder2.lambda(value, function)
		17 -> PostcardsForOrder3.lambda(value, function)
		18 -> PostcardsForOrder4.lambda(value, function)
		19 -> PostcardsForOrder4.lambda2(value, function)
		20 -> PostcardsForOrder5.lambda(value, function)
		21 -> PostcardsForOrder5Inner1.lambda(value, function)
		22 -> OrdersManager.function0Case22(value, function)
		23 -> OrdersManager.function0Case23(value, function)
		24 -> OrdersManager.function0Case24(value, function)
		25 -> OrdersManager.function0Case25(value, function)
		26 -> OrdersManager.function0Case26(value, function)
		27 -> OrdersManager.function0Case27(value, function)
		28 -> OrdersManager.function0Case28(value, function)
		else -> {
			// Any classId outside 0 to 28, including negative values and values of 29 or more,
			// lands here and does not fail.
			OrdersManager.function0Case29(value, function)
		}
	}
}
