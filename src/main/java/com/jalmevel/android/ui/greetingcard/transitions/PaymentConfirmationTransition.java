/*
 * Moves the flow from PAYMENT to CONFIRMATION. The preview card closes with no callback, the
 * address screen starts its exit animation, and the controls container is then emptied and given
 * only the confirmation screen.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class PaymentConfirmationTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.PAYMENT;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getPreviewCardScreen().closeCard(null);

		model.getAddAddressScreen().doTransition().exit(() -> {
			model.getControls().removeView(model.getAddAddressScreen());
		});
		// Runs at once, not after the exit animation, so the confirmation screen appears without
		// waiting for it.
		model.getControls().removeAllViews();
		model.getControls().addView(model.getConfirmationScreen());
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.CONFIRMATION;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {

	}
}
