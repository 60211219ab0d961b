/*
 * Binds a MessageTemplateViewHolder to four child views of its item layout: the template title,
 * its thumbnail, a selection mark and the container. The constructor resolves each view by id and
 * stores it in the holder. unbind nulls the same four fields. No listeners are attached, so clicks
 * must be handled elsewhere.
 */
package com.jalmevel.android.ui.greetingcard.add_message.message_template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public final class MessageTemplateViewHolder_ViewBinding implements Unbinder {
  private MessageTemplateViewHolder target;

  @UiThread
  public MessageTemplateViewHolder_ViewBinding(MessageTemplateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, so all four ids
    // must be present in the inflated layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.template_text, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.template_thumbnail, "field 'icon'", ImageView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.template_thumbnail_selected, "field 'selected'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.template_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageTemplateViewHolder target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.selected = null;
    target.container = null;
  }
}
