package com.jalmevel.android.ui.cancel_membership.container.viewmodel;

import javax.inject.Inject;

/**
 * Takes no assisted arguments; each create call returns a new view model.
 */
public final class CancelMembershipActivityViewModel_AssistedFactory implements CancelMembershipActivityViewModel.Factory {
  @Inject
  public CancelMembershipActivityViewModel_AssistedFactory() {
  }

  @Override
  public CancelMembershipActivityViewModel create() {
    return new CancelMembershipActivityViewModel();
  }
}
