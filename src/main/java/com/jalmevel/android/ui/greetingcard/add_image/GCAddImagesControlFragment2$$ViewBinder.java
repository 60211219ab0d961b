/*
 * Connects GCAddImagesControlFragment2's view fields and click handlers to the views of an
 * inflated layout, using the ButterKnife Finder to look up and cast each id. bind fills all six
 * fields on the target, attaches debounced click listeners to the four clickable views and records
 * those four views in an InnerUnbinder. The returned Unbinder must be called once when the views
 * go away: it clears every field and detaches the listeners, and a second call throws.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.PictureButton;

public class GCAddImagesControlFragment2$$ViewBinder<T extends GCAddImagesControlFragment2>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The description string names the field and method in the failure ButterKnife raises when
		// the id is absent from the layout.
		view = finder.findRequiredView(source, R.id.add_image_recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.add_image_recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.add_image_confirm_template, "field 'confirmTemplate' and method 'onConfirmTemplateClick'");
		target.confirmTemplate = finder.castView(view, R.id.add_image_confirm_template, "field 'confirmTemplate'");
		// The unbinder keeps its own reference to the view because the target field is nulled
		// during unbind, and the listener must still be removed afterwards.
		unbinder.confirmTemplateView = view;
		// The debouncing listener ignores repeat clicks that arrive before its reset runs on the
		// main thread, so a fast double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onConfirmTemplateClick();
			}
		});
		view = finder.findRequiredView(source, R.id.add_image_caption, "field 'addCaption' and method 'onAddCaptionClicked'");
		target.addCaption = finder.castView(view, R.id.add_image_caption, "field 'addCaption'");
		unbinder.addCaptionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onAddCaptionClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.add_image_choose_template, "field 'chooseTemplate' and method 'onChooseTemplateClick'");
		target.chooseTemplate = finder.castView(view, R.id.add_image_choose_template, "field 'chooseTemplate'");
		unbinder.chooseTemplateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onChooseTemplateClick();
			}
		});
		view = finder.findRequiredView(source, R.id.add_image_next, "field 'next' and method 'onNextClick'");
		target.next = finder.castView(view, R.id.add_image_next, "field 'next'");
		unbinder.nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onNextClick();
			}
		});
		// mainButtons and chooseLayout get no listener, so the unbinder needs no view reference
		// for them.
		view = finder.findRequiredView(source, R.id.add_image_main_buttons, "field 'mainButtons'");
		target.mainButtons = finder.castView(view, R.id.add_image_main_buttons, "field 'mainButtons'");
		view = finder.findRequiredView(source, R.id.add_image_choose_layout, "field 'chooseLayout'");
		target.chooseLayout = finder.castView(view, R.id.add_image_choose_layout, "field 'chooseLayout'");
		return unbinder;
	}

	/**
	 * Protected factory so a subclass binder can return its own InnerUnbinder subclass.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends GCAddImagesControlFragment2> implements
			Unbinder {
		private T target;

		/**
		 * Only the clickable views are kept here, since only they carry listeners that unbind must
		 * detach.
		 */
		View confirmTemplateView;
		View addCaptionView;
		View chooseTemplateView;
		View nextView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target is nulled after the first unbind, which is how a repeated call is detected.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Each listener captures the target, so detaching them lets the fragment be collected even
		 * if a view outlives it.
		 */
		protected void unbind(T target) {
			target.recycler = null;
			confirmTemplateView.setOnClickListener(null);
			target.confirmTemplate = null;
			addCaptionView.setOnClickListener(null);
			target.addCaption = null;
			chooseTemplateView.setOnClickListener(null);
			target.chooseTemplate = null;
			nextView.setOnClickListener(null);
			target.next = null;
			target.mainButtons = null;
			target.chooseLayout = null;
		}
	}
}
