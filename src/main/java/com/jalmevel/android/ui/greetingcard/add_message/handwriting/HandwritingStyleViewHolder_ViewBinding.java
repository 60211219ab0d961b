/*
 * Connects a HandwritingStyleViewHolder to the views of its item layout with Butter Knife. The
 * constructor looks up three child views by id and stores them in the holder's fields. It then
 * attaches a click listener on the handwriting layout that forwards to onStyleClicked. unbind
 * reverses both steps and can succeed only once.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevel.android.R;

public class HandwritingStyleViewHolder_ViewBinding implements Unbinder {
  private HandwritingStyleViewHolder target;

  private View handwritingLayout;

  @UiThread
  public HandwritingStyleViewHolder_ViewBinding(final HandwritingStyleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class. The quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.handwriting_image, "field 'image'", ImageView.class);
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.handwriting_selected, "field 'selectedView'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.handwriting_type_text, "field 'type'", TextView.class);
    // The layout view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.handwriting_layout, "method 'onStyleClicked'");
    handwritingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStyleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandwritingStyleViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.selectedView = null;
    target.type = null;

    handwritingLayout.setOnClickListener(null);
    handwritingLayout = null;
  }
}
