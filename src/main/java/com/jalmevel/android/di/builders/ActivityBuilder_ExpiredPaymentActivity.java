/*
 * Registers ExpiredPaymentActivity with Dagger's Android injector map. A subcomponent for the
 * activity is declared on the module, and the abstract binding places its Factory in the map under
 * the ExpiredPaymentActivity class key.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.class
)
public abstract class ActivityBuilder_ExpiredPaymentActivity {
  private ActivityBuilder_ExpiredPaymentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExpiredPaymentActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExpiredPaymentActivitySubcomponent.Factory builder);

  /**
   * This subcomponent is typed to ExpiredPaymentActivity, so it can inject only instances of that
   * activity.
   */
  @Subcomponent
  public interface ExpiredPaymentActivitySubcomponent extends AndroidInjector<ExpiredPaymentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpiredPaymentActivity> {}
  }
}
