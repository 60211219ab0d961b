/*
 * Binds ThemeInfoFragment's subcomponent factory into Dagger's class-keyed injector map, letting
 * dagger.android find and build the ThemeInfoFragmentSubcomponent that fills the fragment's
 * injected members.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.bottom_sheet.ThemeInfoFragment;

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

@Module(subcomponents = FragmentBuilder_ThemeInfoFragment.ThemeInfoFragmentSubcomponent.class)
public abstract class FragmentBuilder_ThemeInfoFragment {

  private FragmentBuilder_ThemeInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemeInfoFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeInfoFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector<ThemeInfoFragment> gives the subcomponent a single inject method for
   * that fragment type and nothing else.
   */
  @Subcomponent
  public interface ThemeInfoFragmentSubcomponent extends AndroidInjector<ThemeInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeInfoFragment> {
    }
  }

}
