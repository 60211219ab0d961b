/*
 * Gives typed access to the views of the fragment_rating_feedback layout: a send button, a text
 * input and its wrapping input layout, two guidelines, a Lottie progress animation and a title.
 * Both inflate overloads inflate the layout and hand the new root to bind. bind can also be used
 * alone on a tree that is already inflated. It resolves every child by id before the private
 * constructor runs, so a finished binding holds seven non-null child views plus the root that
 * getRoot returns.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentRatingFeedbackBinding implements ViewBinding {
  /**
   * Top view of the bound tree and the value of getRoot. bind fills it by casting the view it is
   * given, so a root that is not a ConstraintLayout fails with ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final TextInputEditText feedbackMessage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextInputLayout viewFeedbackMessage;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentRatingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull TextInputEditText feedbackMessage,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull TextView textviewTitle,
      @NonNull TextInputLayout viewFeedbackMessage) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.feedbackMessage = feedbackMessage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
    this.textviewTitle = textviewTitle;
    this.viewFeedbackMessage = viewFeedbackMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // refused here and done on the next lines only when asked for. With attachToParent true and a
    // null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rating_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.button_send;
      // findChildViewById searches the children of rootView and their subtrees, never the root
      // itself. Lookups run in this order and the first miss ends the search, so with both
      // button_send and feedback_message absent only button_send is reported.
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.feedback_message;
      TextInputEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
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

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view_feedback_message;
      TextInputLayout viewFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new FragmentRatingFeedbackBinding((ConstraintLayout) rootView, buttonSend,
          feedbackMessage, guidelineEnd, guidelineStart, lottieProgressBar, textviewTitle,
          viewFeedbackMessage);
    }
    // Converts the id of the first missing view into its resource name in package:type/entry form,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
