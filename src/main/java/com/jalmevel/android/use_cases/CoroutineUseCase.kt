package com.jalmevel.android.use_cases

import kotlinx.coroutines.flow.Flow

interface CoroutineUseCase {
	/**
	 * Params must be a non-null type here; Result may be nullable, as in the no-param variants below.
	 */
	interface UseCase<in Params : Any , out Result> {
		suspend fun getAction ( params : Params ) : Result
	}

	interface NoParamUseCase<out Result> {
		suspend fun getAction() : Result
	}

	interface FlowUseCase<in Params : Any , out Result : Any> {
		suspend fun getAction ( params : Params ) : Flow<Result>
	}

	interface NoParamFlowUseCase<out Result> {
		suspend fun getAction() : Flow<Result>
	}
}
