/*
 * Gives typed access to the reminder list layout: a LinearLayout root holding a call-to-action
 * button, a RecyclerView and two text views. The inflate methods pass the inflated root to bind.
 * bind finds the four children by id in order and fails on the first missing one, naming its
 * resource. The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentEventRemindersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the button_cta id resolves to a MaterialButton, whereas the two create layouts bind an
   * ImageButton under the same id name.
   */
  @NonNull
  public final MaterialButton buttonCta;

  /**
   * Found by the id list, like any other child.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentEventRemindersListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCta, @NonNull RecyclerView list, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.list = list;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRemindersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-based layout params are made and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_event_reminders_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the error path, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEventRemindersListBinding((LinearLayout) rootView, buttonCta, list,
          tvSubtitle, tvTitle);
    }
    // The message gives the full name, such as com.jalmevel.android:id/list, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
