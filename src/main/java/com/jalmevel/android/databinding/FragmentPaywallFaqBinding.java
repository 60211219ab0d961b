/*
 * Binds the paywall FAQ layout. inflate builds R.layout.fragment_paywall_faq and passes its root
 * to bind, which resolves five required descendants: body, title, minimize and two guidelines. It
 * stores them in final public fields, with the root cast to ConstraintLayout. The static factories
 * are the only way to get an instance, and a missing child stops construction with a
 * NullPointerException that names the resource.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentPaywallFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView minimize;

  @NonNull
  public final TextView title;

  private FragmentPaywallFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView minimize, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.minimize = minimize;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so that inflate returns the layout's root and not the parent;
    // the next step adds the view by hand when asked.
    View root = inflater.inflate(R.layout.fragment_paywall_faq, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallFaqBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.body;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of yielding null, so that case never reaches the missing-id
      // message.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.minimize;
      TextView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentPaywallFaqBinding((ConstraintLayout) rootView, body, guidelineEnd,
          guidelineStart, minimize, title);
    }
    // Suppose body and both guidelines are found but minimize is absent: id still holds
    // R.id.minimize, and the message ends with its full resource name even if title is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
