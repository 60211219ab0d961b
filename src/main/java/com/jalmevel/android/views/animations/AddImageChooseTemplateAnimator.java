package com.jalmevel.android.views.animations;

import android.view.View;

/**
 * Swaps the add-image controls for the template picker: the buttons and the next button fade out,
 * the picker (chooseLayout) and its confirm button fade in. AddImageConfirmTemplateAnimator does
 * the reverse.
 */
public class AddImageChooseTemplateAnimator {

	public final static int DURATION = 300;

	private final View chooseTemplate;
	private final View addCaption;
	private final View next;
	private final View chooseLayout;
	private final View confirmTemplate;
	private final View mainButtons;

	/**
	 * For the older add-image controls: the choose-template and add-caption buttons sit in
	 * mainButtons.
	 */
	public AddImageChooseTemplateAnimator(View chooseTemplate, View addCaption, View next, View chooseLayout,
										  View confirmTemplate, View mainButtons) {
		this.chooseTemplate = chooseTemplate;
		this.addCaption = addCaption;
		this.next = next;
		this.chooseLayout = chooseLayout;
		this.confirmTemplate = confirmTemplate;
		this.mainButtons = mainButtons;
	}

	/**
	 * For the controls screen: controlsList is the list of style buttons, mainControls their
	 * container.
	 */
	public AddImageChooseTemplateAnimator(View controlsList, View next, View chooseLayout, View confirmTemplate,
										  View mainControls) {
		this(controlsList, null, next, chooseLayout, confirmTemplate, mainControls);
	}

	public void animate() {
		fadeOut(chooseTemplate);
		fadeOut(addCaption);
		fadeOut(next);
		fadeOut(mainButtons);
		fadeIn(chooseLayout);
		fadeIn(confirmTemplate);
	}

	/**
	 * The controls screen's form of animate(); both swap the same views.
	 */
	public void animateNew() {
		animate();
	}

	static void fadeIn(final View view) {
		if (view == null) {
			return;
		}
		view.animate().cancel();
		view.setAlpha(0f);
		view.setVisibility(View.VISIBLE);
		view.animate().alpha(1f).setDuration(DURATION).start();
	}

	static void fadeOut(final View view) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		view.animate().cancel();
		view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
			view.setVisibility(View.GONE);
			view.setAlpha(1f);
		}).start();
	}
}
