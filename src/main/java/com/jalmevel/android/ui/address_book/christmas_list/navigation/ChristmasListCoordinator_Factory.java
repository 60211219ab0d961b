/*
 * Dagger factory for ChristmasListCoordinator, whose constructor takes no arguments. Every get()
 * or newInstance() call builds a new coordinator, while create() always returns the same stateless
 * factory held in InstanceHolder.
 */
package com.jalmevel.android.ui.address_book.christmas_list.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChristmasListCoordinator_Factory implements Factory<ChristmasListCoordinator> {
  @Override
  public ChristmasListCoordinator get() {
    return newInstance();
  }

  public static ChristmasListCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChristmasListCoordinator newInstance() {
    return new ChristmasListCoordinator();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is initialized, which happens on first use of create().
     */
    private static final ChristmasListCoordinator_Factory INSTANCE = new ChristmasListCoordinator_Factory();

    private InstanceHolder() {
    }
  }
}
