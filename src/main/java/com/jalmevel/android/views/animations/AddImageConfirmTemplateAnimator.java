package com.jalmevel.android.views.animations;

import android.view.View;

/**
 * The reverse of AddImageChooseTemplateAnimator: the template picker slides out by layoutWidth
 * (or fades when no width is given) with its confirm button, and the add-image buttons and the
 * next button fade back in.
 */
public class AddImageConfirmTemplateAnimator {

	private final View addCaption;
	private final View chooseLayout;
	private final View chooseTemplate;
	private final View confirmTemplate;
	private final View mainButtons;
	private final View next;
	private final int layoutWidth;

	private AddImageConfirmTemplateAnimator(Builder builder) {
		addCaption = builder.addCaption;
		chooseLayout = builder.chooseLayout;
		// The controls screen passes its style button list and their container instead.
		chooseTemplate = builder.chooseTemplate != null ? builder.chooseTemplate : builder.controlsList;
		confirmTemplate = builder.confirmTemplate;
		mainButtons = builder.mainButtons != null ? builder.mainButtons : builder.mainControls;
		next = builder.next;
		layoutWidth = builder.layoutWidth;
	}

	public void animate() {
		slideOut(chooseLayout);
		AddImageChooseTemplateAnimator.fadeOut(confirmTemplate);
		AddImageChooseTemplateAnimator.fadeIn(mainButtons);
		AddImageChooseTemplateAnimator.fadeIn(chooseTemplate);
		AddImageChooseTemplateAnimator.fadeIn(addCaption);
		AddImageChooseTemplateAnimator.fadeIn(next);
	}

	/**
	 * The controls screen's form of animate(); both swap the same views.
	 */
	public void animateNew() {
		animate();
	}

	private void slideOut(final View view) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (layoutWidth <= 0) {
			AddImageChooseTemplateAnimator.fadeOut(view);
			return;
		}
		view.animate().cancel();
		view.animate().translationX(layoutWidth).setDuration(AddImageChooseTemplateAnimator.DURATION).withEndAction(() -> {
			view.setVisibility(View.GONE);
			view.setTranslationX(0f);
		}).start();
	}

	public static final class Builder {
		private View addCaption;
		private View chooseLayout;
		private View chooseTemplate;
		private View confirmTemplate;
		private View mainButtons;
		private View controlsList;
		private View mainControls;
		private View next;
		private int layoutWidth;

		public Builder() {
		}

		public Builder addCaption(View val) { addCaption = val; return this; }

		public Builder chooseLayout(View val) { chooseLayout = val; return this; }

		public Builder chooseTemplate(View val) { chooseTemplate = val; return this; }

		public Builder confirmTemplate(View val) { confirmTemplate = val; return this; }

		public Builder mainButtons(View val) { mainButtons = val; return this; }

		public Builder controlsList(View val) { controlsList = val; return this; }

		public Builder mainControls(View val) { mainControls = val; return this; }

		public Builder next(View val) { next = val; return this; }

		public Builder layoutWidth(int val) { layoutWidth = val; return this; }

		public AddImageConfirmTemplateAnimator build() {
			return new AddImageConfirmTemplateAnimator(this);
		}
	}
}
