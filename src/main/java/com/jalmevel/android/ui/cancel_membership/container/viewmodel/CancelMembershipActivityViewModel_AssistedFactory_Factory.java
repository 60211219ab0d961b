/*
 * Supplies CancelMembershipActivityViewModel_AssistedFactory objects to the injector. create
 * always hands back the one shared provider held in InstanceHolder, while every get on it builds a
 * fresh factory through newInstance.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelMembershipActivityViewModel_AssistedFactory_Factory implements Factory<CancelMembershipActivityViewModel_AssistedFactory> {
  @Override
  public CancelMembershipActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static CancelMembershipActivityViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelMembershipActivityViewModel_AssistedFactory newInstance() {
    return new CancelMembershipActivityViewModel_AssistedFactory();
  }

  /**
   * The JVM initialises this holder class only when INSTANCE is first read. That happens once, so
   * the shared provider is created lazily and exactly once even under concurrent calls.
   */
  public static final class InstanceHolder {
    private static final CancelMembershipActivityViewModel_AssistedFactory_Factory INSTANCE = new CancelMembershipActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
