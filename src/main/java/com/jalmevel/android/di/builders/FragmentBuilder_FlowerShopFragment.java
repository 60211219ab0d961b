package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.class)
public abstract class FragmentBuilder_FlowerShopFragment {
  private FragmentBuilder_FlowerShopFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FlowerShopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FlowerShopFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FlowerShopFragmentSubcomponent extends AndroidInjector<FlowerShopFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlowerShopFragment> {}
  }
}
