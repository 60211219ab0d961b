/*
 * Gives typed, non-null access to a membership chart card: a ConstraintLayout root holding a
 * DecoView and five TextViews. Both inflate overloads send the inflated view to bind, which finds
 * the six children by ID in a fixed order and returns the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.membersTabChart.DecoView;

public final class ViewMembershipTabChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A DecoView from the app's own views package, found by the cv_monthly_chart ID.
   */
  @NonNull
  public final DecoView cvMonthlyChart;

  @NonNull
  public final TextView monthlyChartText;

  @NonNull
  public final TextView textviewMonthlyChartTitle;

  @NonNull
  public final TextView tvCardsAmount;

  @NonNull
  public final TextView tvCardsPeriod;

  @NonNull
  public final TextView tvCardsSent;

  private ViewMembershipTabChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoView cvMonthlyChart, @NonNull TextView monthlyChartText,
      @NonNull TextView textviewMonthlyChartTitle, @NonNull TextView tvCardsAmount,
      @NonNull TextView tvCardsPeriod, @NonNull TextView tvCardsSent) {
    this.rootView = rootView;
    this.cvMonthlyChart = cvMonthlyChart;
    this.monthlyChartText = monthlyChartText;
    this.textviewMonthlyChartTitle = textviewMonthlyChartTitle;
    this.tvCardsAmount = tvCardsAmount;
    this.tvCardsPeriod = tvCardsPeriod;
    this.tvCardsSent = tvCardsSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipTabChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached; the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params; the conditional addView
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_membership_tab_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipTabChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set; with the chart and the first two
    // TextViews found but tv_cards_amount missing, the message names tv_cards_amount, and
    // tv_cards_period and tv_cards_sent are never searched.
    missingId: {
      id = R.id.cv_monthly_chart;
      DecoView cvMonthlyChart = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthlyChart == null) {
        break missingId;
      }

      id = R.id.monthly_chart_text;
      TextView monthlyChartText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyChartText == null) {
        break missingId;
      }

      id = R.id.textview_monthly_chart_title;
      TextView textviewMonthlyChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMonthlyChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_cards_amount;
      TextView tvCardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsAmount == null) {
        break missingId;
      }

      id = R.id.tv_cards_period;
      TextView tvCardsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsPeriod == null) {
        break missingId;
      }

      id = R.id.tv_cards_sent;
      TextView tvCardsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsSent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewMembershipTabChartBinding((ConstraintLayout) rootView, cvMonthlyChart,
          monthlyChartText, textviewMonthlyChartTitle, tvCardsAmount, tvCardsPeriod, tvCardsSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
