/*
 * Dagger factory for the String key, qualified by HiltViewModelMap.KeySet, under which
 * RelationshipPickerActivityViewModel is registered with Hilt's view-model lookup. It has no
 * fields, so create returns a single instance from InstanceHolder, and get simply forwards to
 * provide.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipPickerActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationshipPickerActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the KeyModule's provide returns null, so a missing key
    // fails here instead of becoming a null entry in the key set.
    return Preconditions.checkNotNullFromProvides(RelationshipPickerActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RelationshipPickerActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationshipPickerActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
