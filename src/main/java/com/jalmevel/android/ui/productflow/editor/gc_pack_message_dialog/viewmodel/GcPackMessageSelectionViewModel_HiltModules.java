/*
 * Declares two Dagger modules that let Hilt's view-model factory create
 * GcPackMessageSelectionViewModel, each tied to the same fully qualified class name. The map entry
 * lives in ViewModelComponent and the key-set entry in ActivityRetainedComponent. The factory uses
 * the key set to decide whether Hilt owns a class, then takes the instance from the map, so both
 * strings must match each other and the class's real name.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers GcPackMessageSelectionViewModel with Hilt: BindsModule puts it in the view-model map under its class name,
 * KeyModule adds that name to the key set that tells HiltViewModelFactory to create it.
 */
@OriginatingElement(
    topLevelClass = GcPackMessageSelectionViewModel.class
)
public final class GcPackMessageSelectionViewModel_HiltModules {
  private GcPackMessageSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GcPackMessageSelectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Installed in ActivityRetainedComponent so the key set is available before any
     * ViewModelComponent exists.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey above; moving or renaming the view model means changing both
      // strings.
      return "com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel";
    }
  }
}
