package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.class)
public abstract class FragmentBuilder_ManagePaymentMethodsFragment {
  private FragmentBuilder_ManagePaymentMethodsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ManagePaymentMethodsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManagePaymentMethodsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ManagePaymentMethodsFragmentSubcomponent extends AndroidInjector<ManagePaymentMethodsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManagePaymentMethodsFragment> {}
  }
}
