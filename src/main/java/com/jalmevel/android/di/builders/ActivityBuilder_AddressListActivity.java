/*
 * Registers AddressListActivity for member injection. Declaring the subcomponent on the module
 * makes Dagger build it, and the abstract binding exposes its Factory in the injector map keyed by
 * the activity class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.class
)
public abstract class ActivityBuilder_AddressListActivity {
  private ActivityBuilder_AddressListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddressListActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AddressListActivitySubcomponent extends AndroidInjector<AddressListActivity> {
    /**
     * This Factory takes the activity instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressListActivity> {}
  }
}
