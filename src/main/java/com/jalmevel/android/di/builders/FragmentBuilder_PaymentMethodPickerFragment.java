package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_PaymentMethodPickerFragment {
  private FragmentBuilder_PaymentMethodPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentMethodPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentMethodPickerFragmentSubcomponent extends AndroidInjector<PaymentMethodPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodPickerFragment> {}
  }
}
