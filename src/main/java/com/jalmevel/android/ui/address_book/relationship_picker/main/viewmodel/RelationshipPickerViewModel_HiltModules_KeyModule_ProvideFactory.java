/*
 * Supplies the String key under which RelationshipPickerViewModel is entered in the view model key
 * set, as selected by the HiltViewModelMap.KeySet qualifier. The key comes from KeyModule.provide.
 * create() hands out one shared factory that is held in InstanceHolder and created the first time
 * that holder class is initialised.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel;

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
public final class RelationshipPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationshipPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module's provide method returns null, so callers of
    // get() never receive a null key.
    return Preconditions.checkNotNullFromProvides(RelationshipPickerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RelationshipPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationshipPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
