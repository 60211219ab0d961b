/*
 * Produces CancelMembershipCoordinator objects for Dagger through the no-argument constructor.
 * get(), create() and newInstance() take no inputs because the coordinator has no dependencies.
 */
package com.jalmevel.android.ui.cancel_membership.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelMembershipCoordinator_Factory implements Factory<CancelMembershipCoordinator> {
  @Override
  public CancelMembershipCoordinator get() {
    return newInstance();
  }

  public static CancelMembershipCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelMembershipCoordinator newInstance() {
    return new CancelMembershipCoordinator();
  }

  public static final class InstanceHolder {
    /**
     * The holder class delays building the single factory until create() first touches it.
     */
    private static final CancelMembershipCoordinator_Factory INSTANCE = new CancelMembershipCoordinator_Factory();

    private InstanceHolder() {}
  }
}
