/*
 * Supplies the String key under which TagSearchViewModel is listed in Hilt's view model key set,
 * read from TagSearchViewModel_HiltModules.KeyModule.provide; create always returns one shared
 * factory instance.
 */
package com.jalmevel.android.ui.blocks.tag_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TagSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a missing key fails here instead of later.
    return Preconditions.checkNotNullFromProvides(TagSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one factory, built on first create call.
   */
  public static final class InstanceHolder {
    private static final TagSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
