/*
 * Builds a CancelMembershipActivityViewModel with no arguments. The injectable no-argument
 * constructor lets the injector create this factory itself.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewmodel;

import javax.inject.Inject;

public final class CancelMembershipActivityViewModel_AssistedFactory {
  @Inject
  public CancelMembershipActivityViewModel_AssistedFactory() {
  }

  public CancelMembershipActivityViewModel create() {
    return new CancelMembershipActivityViewModel();
  }
}
