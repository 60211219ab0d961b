/*
 * Supplies the String key that marks GcPackMessageSelectionViewModel in Hilt's ViewModel key set,
 * taking the value from KeyModule.provide() and rejecting null. create always returns the same
 * factory instance.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GcPackMessageSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GcPackMessageSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If provide() returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null key is ever added to the set.
    return Preconditions.checkNotNullFromProvides(GcPackMessageSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is built only when this holder class is first loaded on the first create() call,
   * relying on class initialisation rather than explicit synchronisation.
   */
  public static final class InstanceHolder {
    private static final GcPackMessageSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GcPackMessageSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
