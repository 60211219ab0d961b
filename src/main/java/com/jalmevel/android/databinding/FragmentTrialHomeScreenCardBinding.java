/*
 * Wraps one card from the fragment_trial_home_screen_card layout, whose root is a
 * MaterialCardView, together with its image, two text views and an extra view. inflate loads the
 * layout and hands its root to bind. bind checks the four inner ids in a fixed order and returns
 * an instance only when all four are present. Otherwise it throws with the name of the first id it
 * could not find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * The home screen binding uses this class once for each of its five card slots.
 */
public final class FragmentTrialHomeScreenCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardviewPanel;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView textviewPanelSubtitle;

  @NonNull
  public final TextView textviewPanelTitle;

  @NonNull
  public final View viewFirstOffer;

  private FragmentTrialHomeScreenCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewPanel, @NonNull ImageView ivCard,
      @NonNull TextView textviewPanelSubtitle, @NonNull TextView textviewPanelTitle,
      @NonNull View viewFirstOffer) {
    this.rootView = rootView;
    this.cardviewPanel = cardviewPanel;
    this.ivCard = ivCard;
    this.textviewPanelSubtitle = textviewPanelSubtitle;
    this.textviewPanelTitle = textviewPanelTitle;
    this.viewFirstOffer = viewFirstOffer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialHomeScreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialHomeScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is true, the root is added by hand so
    // the card root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_trial_home_screen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialHomeScreenCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The panel field and the root are the same object. Because this cast comes before any
      // lookup, a root of another class fails with a ClassCastException rather than the
      // missing-view message.
      MaterialCardView cardviewPanel = (MaterialCardView) rootView;

      // The lookups search only below the card root. When several ids are missing, their order
      // decides which one is reported.
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.textview_panel_subtitle;
      TextView textviewPanelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPanelSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_panel_title;
      TextView textviewPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPanelTitle == null) {
        break missingId;
      }

      id = R.id.view_first_offer;
      View viewFirstOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstOffer == null) {
        break missingId;
      }

      return new FragmentTrialHomeScreenCardBinding((MaterialCardView) rootView, cardviewPanel,
          ivCard, textviewPanelSubtitle, textviewPanelTitle, viewFirstOffer);
    }
    // id holds whichever lookup broke out last, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
