/*
 * Lets CurrencyMismatchErrorActivity be member-injected through Dagger's Android support. The
 * subcomponent declared on the module is reachable through its Factory, which the abstract binding
 * contributes to the injector map keyed by CurrencyMismatchErrorActivity.class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.class
)
public abstract class ActivityBuilder_CurrencyMismatchErrorActivity {
  private ActivityBuilder_CurrencyMismatchErrorActivity() {}

  /**
   * Binds needs no body, because Dagger supplies the subcomponent Factory implementation and only
   * the map entry is declared here.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrencyMismatchErrorActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrencyMismatchErrorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CurrencyMismatchErrorActivitySubcomponent extends AndroidInjector<CurrencyMismatchErrorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CurrencyMismatchErrorActivity> {}
  }
}
