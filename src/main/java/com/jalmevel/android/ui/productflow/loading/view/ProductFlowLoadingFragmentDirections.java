/*
 * Lists the navigation actions that leave the product flow loading screen; its one action carries
 * only the action id for the product flow main fragment and takes no arguments.
 */
package com.jalmevel.android.ui.productflow.loading.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class ProductFlowLoadingFragmentDirections {
  private ProductFlowLoadingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductFlowLoadingFragmentToProductFlowMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_productFlowLoadingFragment_to_productFlowMainFragment);
  }
}
