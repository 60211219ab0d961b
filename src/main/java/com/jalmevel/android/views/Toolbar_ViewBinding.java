/*
 * Wires a Toolbar's child views and click handlers by id, and undoes both in unbind. The
 * constructor looks up each required view in source and stores it in the target's field. For the
 * four buttons it also installs a listener that calls the matching target method. It keeps its own
 * references to those four views because unbind must remove their listeners after the target's
 * fields are nulled, and unbind may run only once.
 */
package com.jalmevel.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class Toolbar_ViewBinding implements Unbinder {
	private Toolbar target;

	/**
	 * Held so unbind can detach the listeners; title, shadowView and buttonFlipper get no listener
	 * and need no reference here.
	 */
	private View infoButtonView;
	private View doneButtonView;
	private View backButtonView;
	private View closeButtonView;

	@UiThread
	public Toolbar_ViewBinding(Toolbar target) {
		this(target, target);
	}

	@UiThread
	public Toolbar_ViewBinding(final Toolbar target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
		// Fetched untyped first so the same view can be cast for the field and also given a
		// listener.
		View view = Utils.findRequiredView(source, R.id.toolbar_info_button,
				"field 'infoButton' and method 'onInfoClick'");
		target.infoButton = Utils.castView(view, R.id.toolbar_info_button, "field 'infoButton'", TextView.class);
		infoButtonView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// first, so a quick double tap calls onInfoClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onInfoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.toolbar_done_button,
				"field 'doneButton' and method 'onDoneClick'");
		target.doneButton = Utils.castView(view, R.id.toolbar_done_button, "field 'doneButton'", TextView.class);
		doneButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDoneClick();
			}
		});
		// Kept as a plain View, with no cast and no listener.
		target.shadowView = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'shadowView'");
		view = Utils.findRequiredView(source, R.id.toolbar_back_button,
				"field 'backButton' and method 'onBackClick'");
		target.backButton = Utils.castView(view, R.id.toolbar_back_button, "field 'backButton'", ImageView.class);
		backButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.toolbar_close_button,
				"field 'closeButton' and method 'onCloseClick'");
		target.closeButton = Utils.castView(view, R.id.toolbar_close_button, "field 'closeButton'", ImageView.class);
		closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCloseClick();
			}
		});
		target.buttonFlipper = Utils.findRequiredViewAsType(source, R.id.toolbar_button_flipper, "field 'buttonFlipper'", ViewFlipper.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Toolbar target = this.target;
		// A second call throws here, before it would touch the view fields, which are already
		// null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.title = null;
		target.infoButton = null;
		target.doneButton = null;
		target.shadowView = null;
		target.backButton = null;
		target.closeButton = null;
		target.buttonFlipper = null;

		// Clearing the listeners stops these views from holding the anonymous listeners, each of
		// which references the old target.
		infoButtonView.setOnClickListener(null);
		infoButtonView = null;
		doneButtonView.setOnClickListener(null);
		doneButtonView = null;
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
	}
}
