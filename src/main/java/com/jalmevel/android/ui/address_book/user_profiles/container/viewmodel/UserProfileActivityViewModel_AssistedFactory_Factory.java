/*
 * Dagger Factory for UserProfileActivityViewModel_AssistedFactory. The static create() always
 * returns one shared Factory object, while get() and newInstance() build a new assisted factory on
 * every call.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileActivityViewModel_AssistedFactory_Factory implements Factory<UserProfileActivityViewModel_AssistedFactory> {
  @Override
  public UserProfileActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static UserProfileActivityViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileActivityViewModel_AssistedFactory newInstance() {
    return new UserProfileActivityViewModel_AssistedFactory();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the shared Factory
   * is built lazily and exactly once under Java's class-initialisation rules.
   */
  public static final class InstanceHolder {
    private static final UserProfileActivityViewModel_AssistedFactory_Factory INSTANCE = new UserProfileActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
