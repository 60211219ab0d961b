/*
 * Builds a fresh PaywallV3ViewModel with no arguments on every create() call, and the @Inject
 * constructor lets Dagger build this factory itself.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel;

import javax.inject.Inject;

public final class PaywallV3ViewModel_AssistedFactory implements PaywallV3ViewModel.Factory {
  @Inject
  public PaywallV3ViewModel_AssistedFactory() {
  }

  @Override
  public PaywallV3ViewModel create() {
    return new PaywallV3ViewModel();
  }
}
