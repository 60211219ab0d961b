/*
 * Binds an InsideColourViewHolder to four child views of its item layout: a colour image, a title,
 * a selection mark and the container around them. The constructor resolves each view by id and
 * assigns it to the holder. unbind nulls the same four fields so the holder no longer references
 * the views. No click handling is set up here.
 */
package com.jalmevel.android.ui.greetingcard.add_message.inside_colour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class InsideColourViewHolder_ViewBinding implements Unbinder {
  private InsideColourViewHolder target;

  @UiThread
  public InsideColourViewHolder_ViewBinding(InsideColourViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.colour = Utils.findRequiredViewAsType(source, R.id.inside_colour, "field 'colour'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.inside_text, "field 'title'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.inside_thumbnail_selected, "field 'selected'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.inside_colour_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InsideColourViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colour = null;
    target.title = null;
    target.selected = null;
    target.container = null;
  }
}
