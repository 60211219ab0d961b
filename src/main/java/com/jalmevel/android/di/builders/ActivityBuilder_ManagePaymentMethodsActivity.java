package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.class)
public abstract class ActivityBuilder_ManagePaymentMethodsActivity {
  private ActivityBuilder_ManagePaymentMethodsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ManagePaymentMethodsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManagePaymentMethodsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ManagePaymentMethodsActivitySubcomponent extends AndroidInjector<ManagePaymentMethodsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManagePaymentMethodsActivity> {}
  }
}
