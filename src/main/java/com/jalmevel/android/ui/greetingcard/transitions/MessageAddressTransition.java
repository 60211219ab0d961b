/*
 * Moves the flow between MESSAGE and ADDRESS, with the card animating from its inside to the
 * envelope. Going forward, the address screen is added, animated in and the end action run only
 * after that move ends. Going back, both the top screen and its inside screen restart, since
 * MESSAGE shows the card's inside, while the address screen exits and is removed.
 */
package com.jalmevel.android.ui.greetingcard.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ui.base.screen.ScreenTransition;
import com.jalmevel.android.ui.greetingcard.GreetingCardScreenProvider;

public class MessageAddressTransition extends ScreenTransition<GreetingCardScreenProvider, GCStates> {

	@NonNull
	@Override
	public GCStates firstState() {
		return GCStates.MESSAGE;
	}

	@Override
	public void fromFirstToSecond(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getTopScreen().stop();

		model.getAddAddressScreen().start();
		model.getTopScreen().move().fromInsideToEnvelope(() -> {
			model.getControls().addView(model.getAddAddressScreen());
			model.getAddAddressScreen().doTransition().enter();
			if (endAction != null) endAction.run();
		});
	}

	@NonNull
	@Override
	public GCStates secondState() {
		return GCStates.ADDRESS;
	}

	@Override
	public void fromSecondToFirst(@NonNull GreetingCardScreenProvider model, @Nullable Runnable endAction) {
		model.getAddAddressScreen().stop();

		model.getTopScreen().start();
		model.getTopScreen().startInsideScreen();

		model.getAddAddressScreen().doTransition().exit(() -> {
			model.getControls().removeView(model.getAddAddressScreen());
		});
	}
}
