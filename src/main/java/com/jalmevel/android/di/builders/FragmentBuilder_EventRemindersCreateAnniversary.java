package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.class)
public abstract class FragmentBuilder_EventRemindersCreateAnniversary {
  private FragmentBuilder_EventRemindersCreateAnniversary() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersCreateAnniversary.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersCreateAnniversarySubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersCreateAnniversarySubcomponent extends AndroidInjector<EventRemindersCreateAnniversary> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersCreateAnniversary> {}
  }
}
