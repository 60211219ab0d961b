/*
 * Supplies the String key that registers PostcardAddMapViewModel in Hilt's view model key set, as
 * the qualifier marks. get delegates to provide, which reads the key from KeyModule and rejects
 * null. create always returns one shared instance, held in InstanceHolder.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostcardAddMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostcardAddMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null,
    // instead of passing null on as the key.
    return Preconditions.checkNotNullFromProvides(PostcardAddMapViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field at most once, when InstanceHolder is first touched, so the
     * first create call builds it lazily.
     */
    private static final PostcardAddMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostcardAddMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
