/*
 * Offers the String returned by RafPopDialogViewModel_HiltModules.KeyModule.provide() as a Dagger
 * binding, qualified for Hilt's view-model key set. get() and the static provide() both delegate
 * to that method. checkNotNullFromProvides throws if the method returns null.
 */
package com.jalmevel.android.ui.referfriend;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RafPopDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RafPopDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RafPopDialogViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the one shared factory is created when InstanceHolder is first loaded on the
  // first create() call, and JVM class initialisation makes that creation thread-safe.
  public static final class InstanceHolder {
    private static final RafPopDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RafPopDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
