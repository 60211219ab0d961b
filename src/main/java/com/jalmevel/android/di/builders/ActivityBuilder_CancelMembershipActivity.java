/*
 * Makes CancelMembershipActivity injectable by Dagger's Android support. The module lists a
 * subcomponent for the activity, and the abstract binding places that subcomponent's Factory in
 * the injector-factory map keyed by CancelMembershipActivity.class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.class
)
public abstract class ActivityBuilder_CancelMembershipActivity {
  private ActivityBuilder_CancelMembershipActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CancelMembershipActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancelMembershipActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is declared without its own modules, so it injects only bindings visible from
   * its parent graph.
   */
  @Subcomponent
  public interface CancelMembershipActivitySubcomponent extends AndroidInjector<CancelMembershipActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelMembershipActivity> {}
  }
}
