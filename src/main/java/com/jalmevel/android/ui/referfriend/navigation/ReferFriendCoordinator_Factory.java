/*
 * Builds ReferFriendCoordinator objects for Dagger with no dependencies; get returns a new
 * coordinator per call, and create returns one shared factory held in InstanceHolder.
 */
package com.jalmevel.android.ui.referfriend.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferFriendCoordinator_Factory implements Factory<ReferFriendCoordinator> {
  @Override
  public ReferFriendCoordinator get() {
    // Nothing is cached here, so two get calls yield two distinct coordinators.
    return newInstance();
  }

  public static ReferFriendCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferFriendCoordinator newInstance() {
    return new ReferFriendCoordinator();
  }

  /**
   * The JVM initializes this holder, and so its INSTANCE, on the first create call.
   */
  public static final class InstanceHolder {
    @SuppressWarnings("nullness")
    private static final ReferFriendCoordinator_Factory INSTANCE = new ReferFriendCoordinator_Factory();

    private InstanceHolder() {
    }
  }
}
