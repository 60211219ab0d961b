/*
 * Binds the icon and text of a tooltip layout that is inflated directly into a caller-supplied
 * parent. inflate adds the layout's content to that parent and binds the parent, so getRoot
 * returns the parent and the lookups search all of it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ViewTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolText;

  private ViewTooltipBinding(@NonNull View rootView, @NonNull ImageView toolIcon,
      @NonNull TextView toolText) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolText = toolText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the annotation, because Java callers can still pass null. The two-argument
    // inflate below attaches to this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tooltip, parent);
    // The parent, not the inflated view, is bound, so tool_icon and tool_text are searched for
    // among all of the parent's views.
    return bind(parent);
  }

  @NonNull
  public static ViewTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_icon;
      ImageView toolIcon = (ImageView) rootView.findViewById(id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = (TextView) rootView.findViewById(id);
      if (toolText == null) {
        break missingId;
      }

      // rootView stays a plain View, so bind accepts any root type and applies no root cast.
      return new ViewTooltipBinding(rootView, toolIcon, toolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
