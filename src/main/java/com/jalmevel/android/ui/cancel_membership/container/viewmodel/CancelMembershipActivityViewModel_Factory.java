/*
 * Supplies CancelMembershipActivityViewModel objects through Dagger's Factory interface, using the
 * no-argument constructor because the view model needs no dependencies. One shared factory object
 * lives in a holder class that is loaded lazily.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelMembershipActivityViewModel_Factory implements Factory<CancelMembershipActivityViewModel> {
  @Override
  public CancelMembershipActivityViewModel get() {
    // Each call builds a new view model, and the factory keeps no cached copy.
    return newInstance();
  }

  public static CancelMembershipActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelMembershipActivityViewModel newInstance() {
    return new CancelMembershipActivityViewModel();
  }

  public static final class InstanceHolder {
    private static final CancelMembershipActivityViewModel_Factory INSTANCE = new CancelMembershipActivityViewModel_Factory();

    private InstanceHolder() {}
  }
}
