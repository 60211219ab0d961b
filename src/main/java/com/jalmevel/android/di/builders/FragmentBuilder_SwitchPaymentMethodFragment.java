package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.class)
public abstract class FragmentBuilder_SwitchPaymentMethodFragment {
  private FragmentBuilder_SwitchPaymentMethodFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SwitchPaymentMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SwitchPaymentMethodFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SwitchPaymentMethodFragmentSubcomponent extends AndroidInjector<SwitchPaymentMethodFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SwitchPaymentMethodFragment> {}
  }
}
