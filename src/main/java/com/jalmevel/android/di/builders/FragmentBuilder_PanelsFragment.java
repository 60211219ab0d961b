/*
 * Registers PanelsFragment in Dagger's class-keyed map of injector factories, so dagger.android
 * can create a PanelsFragmentSubcomponent whenever a PanelsFragment instance is injected.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.panels.PanelsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used for creating Fragment injectors for Android framework.
 *
 */

@Module(subcomponents = FragmentBuilder_PanelsFragment.PanelsFragmentSubcomponent.class)
public abstract class FragmentBuilder_PanelsFragment {

  /**
   * The constructor is private on an abstract module, so it cannot be instantiated; Dagger only
   * reads its annotations.
   */
  private FragmentBuilder_PanelsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PanelsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PanelsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PanelsFragmentSubcomponent extends AndroidInjector<PanelsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PanelsFragment> {
    }
  }

}
