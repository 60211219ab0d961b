/*
 * Binds PictureButton's four child views by id and clears them again. The constructor looks up
 * each view in source and casts it to the field's type. unbind nulls the fields and may be called
 * only once.
 */
package com.jalmevel.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class PictureButton_ViewBinding implements Unbinder {
	private PictureButton target;

	@UiThread
	public PictureButton_ViewBinding(PictureButton target) {
		// With one argument, the button itself is searched for its children.
		this(target, target);
	}

	@UiThread
	public PictureButton_ViewBinding(PictureButton target, View source) {
		this.target = target;

		// Throws IllegalStateException naming the field if the id is missing or the view has the
		// wrong type.
		target.layout = Utils.findRequiredViewAsType(source, R.id.picture_button_layout, "field 'layout'", LinearLayout.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.picture_button_image, "field 'image'", ImageView.class);
		target.label = Utils.findRequiredViewAsType(source, R.id.picture_button_text, "field 'label'", TextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.picture_button_date, "field 'dateView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PictureButton target = this.target;
		// A second unbind fails here because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layout = null;
		target.image = null;
		target.label = null;
		target.dateView = null;
	}
}
