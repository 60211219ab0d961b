/*
 * Dagger factory for the String key, qualified by HiltViewModelMap.KeySet, under which
 * AddRelationshipViewModel is registered with Hilt's view-model lookup. It holds no state, so
 * create returns one shared instance, and get forwards to provide.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel;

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
public final class AddRelationshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddRelationshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides throws if the KeyModule's provide returns null, so a null key never
  // enters the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddRelationshipViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AddRelationshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddRelationshipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
