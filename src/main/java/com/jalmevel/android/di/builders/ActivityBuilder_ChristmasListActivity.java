/*
 * Hooks ChristmasListActivity into Dagger's Android injector map. The module declares a
 * subcomponent for the activity and uses an abstract binding to store that subcomponent's Factory
 * as the entry keyed by ChristmasListActivity.class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.class
)
public abstract class ActivityBuilder_ChristmasListActivity {
  private ActivityBuilder_ChristmasListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChristmasListActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChristmasListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChristmasListActivitySubcomponent extends AndroidInjector<ChristmasListActivity> {
    /**
     * The annotation marks this as the interface Dagger implements to create the subcomponent for
     * one activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChristmasListActivity> {}
  }
}
