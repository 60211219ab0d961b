/*
 * Provides the string that KeyModule.provide() returns, qualified as an entry in Hilt's view-model
 * key set for ChristmasListViewModel. The factory keeps no state, so create() hands out one shared
 * instance, and get() simply delegates to provide().
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChristmasListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChristmasListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide() raises a NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(ChristmasListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ChristmasListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChristmasListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
