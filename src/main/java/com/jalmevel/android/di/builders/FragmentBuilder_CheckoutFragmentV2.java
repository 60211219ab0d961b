package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.class)
public abstract class FragmentBuilder_CheckoutFragmentV2 {
  private FragmentBuilder_CheckoutFragmentV2() {}

  @Binds
  @IntoMap
  @ClassKey(CheckoutFragmentV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutFragmentV2Subcomponent.Factory builder);

  @Subcomponent
  public interface CheckoutFragmentV2Subcomponent extends AndroidInjector<CheckoutFragmentV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutFragmentV2> {}
  }
}
