/*
 * Pairs the ADDRESS state with the PAYMENT state as one ScreenTransition for the greeting card
 * flow, so the flow can match this transition by its two states; both directions receive the
 * shared screen provider and an optional end action.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class AddressPaymentTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.ADDRESS;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {

	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.PAYMENT;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {

	}
}
