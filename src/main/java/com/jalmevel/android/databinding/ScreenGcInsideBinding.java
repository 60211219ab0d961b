/*
 * Collects the views of the screen_gc_inside layout into one object: a FrameLayout root, a
 * GreetingCardInsideMessagesView and a ToolTipView. Both inflate overloads create the layout and
 * hand its root to bind. bind looks each child up by id and throws rather than return a binding
 * with a null view. The root fills two slots, since getRoot and insideOfGCContainer refer to the
 * same FrameLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideMessagesView;
import com.jalmevel.android.views.ToolTipView;

@SuppressWarnings("NullableProblems")
public final class ScreenGcInsideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GreetingCardInsideMessagesView gcMessageView;

  /**
   * Not looked up by id: bind stores the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout insideOfGCContainer;

  @NonNull
  public final ToolTipView toolTip;

  private ScreenGcInsideBinding(@NonNull FrameLayout rootView,
      @NonNull GreetingCardInsideMessagesView gcMessageView,
      @NonNull FrameLayout insideOfGCContainer, @NonNull ToolTipView toolTip) {
    this.rootView = rootView;
    this.gcMessageView = gcMessageView;
    this.insideOfGCContainer = insideOfGCContainer;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGcInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGcInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done next by addView, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.screen_gc_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGcInsideBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gc_message_view;
      GreetingCardInsideMessagesView gcMessageView = rootView.findViewById(id);
      if (gcMessageView == null) {
        break missingId;
      }

      // The cast runs before toolTip is checked, so a root that is not a FrameLayout throws
      // ClassCastException even if toolTip is missing.
      FrameLayout insideOfGCContainer = (FrameLayout) rootView;

      id = R.id.toolTip;
      ToolTipView toolTip = rootView.findViewById(id);
      if (toolTip == null) {
        break missingId;
      }

      return new ScreenGcInsideBinding((FrameLayout) rootView, gcMessageView, insideOfGCContainer,
          toolTip);
    }
    // getResourceName turns the saved id into a package:type/entry name, so a missing toolTip
    // yields a message ending in id/toolTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
