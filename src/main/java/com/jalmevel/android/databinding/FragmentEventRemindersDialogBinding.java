/*
 * Wraps the reminder dialog layout, whose ConstraintLayout root is the only view it holds. Both
 * inflate methods end in bind, which looks up no children; it only checks the root for null and
 * casts it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentEventRemindersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEventRemindersDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRemindersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back, and attachment, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.fragment_event_reminders_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersDialogBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding with a null root,
    // because this bind performs no child lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEventRemindersDialogBinding((ConstraintLayout) rootView);
  }
}
