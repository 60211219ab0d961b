package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.class)
public abstract class FragmentBuilder_AddCardPaymentMethodFragment {
  private FragmentBuilder_AddCardPaymentMethodFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddCardPaymentMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardPaymentMethodFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddCardPaymentMethodFragmentSubcomponent extends AndroidInjector<AddCardPaymentMethodFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardPaymentMethodFragment> {}
  }
}
