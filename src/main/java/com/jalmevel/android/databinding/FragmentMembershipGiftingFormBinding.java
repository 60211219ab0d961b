/*
 * Wraps the fragment_membership_gifting_form layout: its ConstraintLayout root and fifteen child
 * views. These are a continue button, two guidelines, a toolbar, a switch, a LinearLayout, three
 * TextInputEditText fields, three TextInputLayout views and three text views. inflate creates the
 * view tree and delegates to bind, which resolves the fifteen ids one after another and fails fast
 * on the first one it cannot find. Each field is final and set once, so callers access any of
 * these views directly on the returned instance without further lookups.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

/**
 * Each TextInputEditText and each TextInputLayout is a separate reference. Both kinds are looked
 * up by their own id under the root rather than one being reached through the other.
 */
public final class FragmentMembershipGiftingFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText recipientEmail;

  @NonNull
  public final TextInputEditText recipientMessage;

  @NonNull
  public final TextInputEditText recipientName;

  @NonNull
  public final SwitchMaterial sendToSelfSwitch;

  @NonNull
  public final LinearLayout switchView;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewStsSwitch;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout viewRecipientEmail;

  @NonNull
  public final TextInputLayout viewRecipientMessage;

  @NonNull
  public final TextInputLayout viewRecipientName;

  /**
   * Takes sixteen views in the order bind finds them. Several share a type (three
   * TextInputEditText, three TextView, three TextInputLayout, two Guideline), so swapped arguments
   * of the same type would still compile and silently bind the wrong view.
   */
  private FragmentMembershipGiftingFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputEditText recipientEmail,
      @NonNull TextInputEditText recipientMessage, @NonNull TextInputEditText recipientName,
      @NonNull SwitchMaterial sendToSelfSwitch, @NonNull LinearLayout switchView,
      @NonNull TextView textviewDescriptionHint, @NonNull TextView textviewStsSwitch,
      @NonNull TextView textviewTitleHint, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout viewRecipientEmail, @NonNull TextInputLayout viewRecipientMessage,
      @NonNull TextInputLayout viewRecipientName) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recipientEmail = recipientEmail;
    this.recipientMessage = recipientMessage;
    this.recipientName = recipientName;
    this.sendToSelfSwitch = sendToSelfSwitch;
    this.switchView = switchView;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewStsSwitch = textviewStsSwitch;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbar = toolbar;
    this.viewRecipientEmail = viewRecipientEmail;
    this.viewRecipientMessage = viewRecipientMessage;
    this.viewRecipientName = viewRecipientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, the same view the caller inflated or supplied.
    return rootView;
  }

  @NonNull
  public static FragmentMembershipGiftingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipGiftingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the inflated layout itself; parent only
    // supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_membership_gifting_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipGiftingFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fifteen checks run in sequence. A layout lacking only view_recipient_name passes the
    // first fourteen lookups and breaks at the last with id = R.id.view_recipient_name. One
    // lacking both guideline_end and toolbar reports guideline_end, the earlier check.
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      id = R.id.recipient_email;
      TextInputEditText recipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }

      id = R.id.recipient_message;
      TextInputEditText recipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (recipientMessage == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextInputEditText recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.send_to_self_switch;
      SwitchMaterial sendToSelfSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendToSelfSwitch == null) {
        break missingId;
      }

      id = R.id.switch_view;
      LinearLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.textview_description_hint;
      TextView textviewDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionHint == null) {
        break missingId;
      }

      id = R.id.textview_sts_switch;
      TextView textviewStsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textviewStsSwitch == null) {
        break missingId;
      }

      id = R.id.textview_title_hint;
      TextView textviewTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_recipient_email;
      TextInputLayout viewRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipientEmail == null) {
        break missingId;
      }

      id = R.id.view_recipient_message;
      TextInputLayout viewRecipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipientMessage == null) {
        break missingId;
      }

      id = R.id.view_recipient_name;
      TextInputLayout viewRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipientName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast requires a
      // ConstraintLayout root, or ClassCastException is thrown.
      return new FragmentMembershipGiftingFormBinding((ConstraintLayout) rootView, buttonContinue,
          guidelineEnd, guidelineStart, recipientEmail, recipientMessage, recipientName,
          sendToSelfSwitch, switchView, textviewDescriptionHint, textviewStsSwitch,
          textviewTitleHint, toolbar, viewRecipientEmail, viewRecipientMessage, viewRecipientName);
    }
    // Converts the failing id to its resource name before throwing, so the error identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
