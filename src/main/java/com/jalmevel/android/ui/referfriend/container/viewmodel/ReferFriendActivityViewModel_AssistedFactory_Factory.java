/*
 * Supplies ReferFriendActivityViewModel_AssistedFactory objects to Dagger: get builds a new one on
 * every call, while create hands out one shared instance of this factory itself.
 */
package com.jalmevel.android.ui.referfriend.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferFriendActivityViewModel_AssistedFactory_Factory implements Factory<ReferFriendActivityViewModel_AssistedFactory> {
  @Override
  public ReferFriendActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ReferFriendActivityViewModel_AssistedFactory_Factory create() {
    // InstanceHolder is initialized only on its first access, so the JVM builds the single factory
    // instance lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static ReferFriendActivityViewModel_AssistedFactory newInstance() {
    return new ReferFriendActivityViewModel_AssistedFactory();
  }

  public static final class InstanceHolder {
    @SuppressWarnings("nullness")
    private static final ReferFriendActivityViewModel_AssistedFactory_Factory INSTANCE = new ReferFriendActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
