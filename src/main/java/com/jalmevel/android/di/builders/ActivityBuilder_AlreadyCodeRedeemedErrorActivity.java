/*
 * Lets AlreadyCodeRedeemedErrorActivity receive injected members. Its subcomponent is declared on
 * this module, and the subcomponent's Factory is added to the injector map, where a lookup by
 * AlreadyCodeRedeemedErrorActivity.class finds it.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.class
)
public abstract class ActivityBuilder_AlreadyCodeRedeemedErrorActivity {
  private ActivityBuilder_AlreadyCodeRedeemedErrorActivity() {}

  /**
   * IntoMap with ClassKey adds one entry to the shared map, and a second binding for the same
   * class key is a duplicate-key error when Dagger builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AlreadyCodeRedeemedErrorActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlreadyCodeRedeemedErrorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AlreadyCodeRedeemedErrorActivitySubcomponent extends AndroidInjector<AlreadyCodeRedeemedErrorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlreadyCodeRedeemedErrorActivity> {}
  }
}
