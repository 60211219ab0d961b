/*
 * Adds AddressFormActivity to the class-keyed map of injector factories used by Dagger's Android
 * support. The module names one subcomponent for the activity and binds that subcomponent's
 * Factory as the map entry.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.class
)
public abstract class ActivityBuilder_AddressFormActivity {
  private ActivityBuilder_AddressFormActivity() {}

  /**
   * The wildcard return type lets factories for different activity types share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressFormActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddressFormActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AddressFormActivitySubcomponent extends AndroidInjector<AddressFormActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressFormActivity> {}
  }
}
