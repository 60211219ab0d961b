/*
 * Holds the navigation actions leaving PayWallV3MainFragment as static factory methods, and the
 * private constructor blocks instances.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class PayWallV3MainFragmentDirections {
  private PayWallV3MainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductFlowLoadingFragmentToProductFlowMainFragment() {
    // Carries only the action id, with no arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_productFlowLoadingFragment_to_productFlowMainFragment);
  }
}
