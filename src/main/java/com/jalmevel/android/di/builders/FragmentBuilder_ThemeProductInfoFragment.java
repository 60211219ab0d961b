/*
 * Registers ThemeProductInfoFragment in Dagger's class-keyed map of injector factories, so
 * dagger.android can build a ThemeProductInfoFragmentSubcomponent for each instance it injects and
 * populate that instance's injected fields.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.bottom_sheet.ThemeProductInfoFragment;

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

@Module(subcomponents = FragmentBuilder_ThemeProductInfoFragment.ThemeProductInfoFragmentSubcomponent.class)
public abstract class FragmentBuilder_ThemeProductInfoFragment {

  private FragmentBuilder_ThemeProductInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemeProductInfoFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeProductInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ThemeProductInfoFragmentSubcomponent extends AndroidInjector<ThemeProductInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeProductInfoFragment> {
    }
  }

}
