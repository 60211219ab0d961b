/*
 * Supplies the String key that registers the text editor view model in Hilt's view-model key set;
 * get and provide both return KeyModule.provide's value after a non-null check, and create always
 * returns one shared factory.
 */
package com.jalmevel.android.ui.text_editors.text_editor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TextEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module returns null, so the key set never receives a null entry.
    return Preconditions.checkNotNullFromProvides(TextEditorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created on create's first use through class initialization, giving one instance without
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final TextEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextEditorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
