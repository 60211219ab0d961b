package com.jalmevel.android.utils.rx;

import io.reactivex.functions.Consumer;

/**
 * The action an {@link RxV2ErrorHandler} runs with the error, after it has been logged and reported.
 * It is a Consumer of the error too, so it can also be handed to subscribe directly.
 */
public interface RxErrorRunnable extends Consumer<Throwable> {

	void run(Throwable throwable);

	@Override
	default void accept(Throwable throwable) {
		run(throwable);
	}
}
