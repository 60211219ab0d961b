/*
 * Declares a subcomponent that injects UnlimitedUpsellModalFragment and binds its factory into the
 * AndroidInjector factory map, keyed by the fragment's class. dagger.android finds the injector
 * for that fragment type through this map.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.main.unlimited_upsell.view.UnlimitedUpsellModalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilder_UnlimitedUpsellModalFragment.UnlimitedUpsellModalFragmentSubcomponent.class
)
public abstract class FragmentBuilder_UnlimitedUpsellModalFragment {
  private FragmentBuilder_UnlimitedUpsellModalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UnlimitedUpsellModalFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnlimitedUpsellModalFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UnlimitedUpsellModalFragmentSubcomponent extends AndroidInjector<UnlimitedUpsellModalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnlimitedUpsellModalFragment> {}
  }
}
