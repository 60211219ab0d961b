/*
 * Adds HistoryFragment to Dagger's class-keyed map of injector factories, so dagger.android can
 * build a HistoryFragmentSubcomponent and fill the fragment's injected fields when that fragment
 * is injected.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.history.orders.HistoryFragment;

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

@Module(subcomponents = FragmentBuilder_HistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class FragmentBuilder_HistoryFragment {

  private FragmentBuilder_HistoryFragment() {}

  /**
   * The map key is HistoryFragment.class; binding a second factory under the same key would make
   * Dagger reject the map at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryFragment> {
    }
  }

}
