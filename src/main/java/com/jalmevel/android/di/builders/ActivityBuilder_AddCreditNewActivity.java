/*
 * Wires AddCreditNewActivity into Dagger's Android injection. The subcomponent named on the module
 * is created through its Factory, and that Factory goes into the multibound injector-factory map
 * under AddCreditNewActivity.class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.class
)
public abstract class ActivityBuilder_AddCreditNewActivity {
  private ActivityBuilder_AddCreditNewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddCreditNewActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCreditNewActivitySubcomponent.Factory builder);

  /**
   * Because it extends AndroidInjector, calling inject with an activity instance fills that
   * activity's injected members.
   */
  @Subcomponent
  public interface AddCreditNewActivitySubcomponent extends AndroidInjector<AddCreditNewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCreditNewActivity> {}
  }
}
